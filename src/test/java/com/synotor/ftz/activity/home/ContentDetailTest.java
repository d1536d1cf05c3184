/*
 * Opens SubscriptionDetailYSActivity with the extras its callers send and checks two things: the
 * URL its X5 WebView was asked to load and what its bridge getters report. Helpers here are also
 * used by other tests. article() turns a seeded server record into a CommonInformationBean,
 * loadedUrl() walks the window's view tree to find the WebView, and readAloud() scans the server's
 * request log. The read-aloud test also clears the floating player's static state, since that
 * state outlives a single test.
 */
package com.synotor.ftz.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.synotor.ftz.yuyin.TTSUtils;
import com.synotor.ftz.bean.CommonInformationBean;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Article detail (H5) as the home feed opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailTest {

    @Before
    public void setUp() throws Exception {
        // Reset before each test; the check that A009 starts with FOLLOW false assumes no follow
        // was left by an earlier test.
        StubServer.start().reset();
    }

    /**
     * Uses the server's own Gson to turn the stored record with this MESSAGE_ID into the bean that
     * the screens take as an extra.
     */
    public static CommonInformationBean article(String id) throws Exception {
        return StubServer.GSON.fromJson(StubServer.start().find("articles", "MESSAGE_ID", id), CommonInformationBean.class);
    }

    /** The X5 WebView of a screen and the URL it was asked to load. */
    public static String loadedUrl(Activity a) {
        // The search starts at the decor view, so a WebView nested inside any layout or fragment
        // is found. The test fails when none exists.
        WebView w = find(a.getWindow().getDecorView());
        assertNotNull("no X5 WebView on " + a, w);
        return w.getUrl();
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null when the
     * subtree holds none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The ids whose text the read-aloud player fetched, in order (the stand-in TTS goes on to the next by itself). */
    static java.util.List<String> readAloud() throws Exception {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Every logged request whose path ends in getInfoReadAppDetail is counted, so an article
        // read twice appears twice, in request order.
        for (StubServer.Req r : StubServer.start().log) {
            if (r.path.endsWith("getInfoReadAppDetail")) {
                ids.add(r.get("id"));
            }
        }
        return ids;
    }

    @Test
    public void feedItemOpensNewsDetailPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", article("A001"));
        // Type 0 and the menu code and name are the home feed's extras. The menu code is expected
        // back as JSON inside getUserInfo.
        intent.putExtra("type", 0);
        intent.putExtra("Menu_Code", "TJ01");
        intent.putExtra("Menu_Name", "推荐");
        SubscriptionDetailYSActivity a = (SubscriptionDetailYSActivity) AppStarter.start(intent);
        String url = loadedUrl(a);
        // The uuid part varies, so only the news-detail route prefix and the wenid suffix carrying
        // the article id are checked.
        assertTrue(url, url.startsWith("https://www.app-host.example/wpV106/#/pages/foreign/news_details/news_details?uuid="));
        assertTrue(url, url.endsWith("&wenid=A001"));
        assertTrue(a.getUserInfo(), a.getUserInfo().contains("\"menuCode\":\"TJ01\""));
        assertTrue(a.getMsgInfo(), a.getMsgInfo().contains("A001"));
    }

    /** The page's read-aloud button (toOpenFloatWindow) reads the article; the floating player's list opens the play list, whose rows read on tap. */
    @Test
    public void readAloudFromDetailThenPlayList() throws Exception {
        FloatingChildKeDaView.mData.clear(); // the player's queue is static: start with nothing playing
        // The current read-aloud id is cleared as well, so the later check against getUserPlayInfo
        // sees the id set by this test's read.
        TTSUtils.MESSAGE_ID = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", article("A001"));
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "3");
        SubscriptionDetailYSActivity a = (SubscriptionDetailYSActivity) AppStarter.start(intent);
        // Calls the bridge method directly with the article id and source flag 3, the way the
        // page's button would.
        a.toOpenFloatWindow("A001", "3", "0");
        AppStarter.settle(2000);
        assertEquals("A001", readAloud().get(0));
        assertTrue(a.getUserPlayInfo(), a.getUserPlayInfo().contains(TTSUtils.MESSAGE_ID));
        FloatingChildKeDaView.get().getView().findViewById(R.id.im_video_list).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListV103Activity.class.getName(), list.getComponent().getClassName());
        PlayListV103Activity p = (PlayListV103Activity) AppStarter.start(list);
        assertTrue(AppStarter.texts(p).toString(), AppStarter.texts(p).contains("播放列表"));
        // Taps row 1, the second row. Its bean is read back from the adapter afterwards, so the
        // test does not assume which article sits there.
        ContentMessageTest.row(p, R.id.recycler_view, 1, R.id.ll_all_item).performClick();
        AppStarter.settle(1500);
        CommonInformationBean row = (CommonInformationBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) p.findViewById(R.id.recycler_view)).getAdapter()).getData().get(1);
        assertTrue("the tapped row is read aloud", readAloud().contains(row.getMESSAGE_ID()));
    }

    /** Bridge calls of the page: follow toggles the item and share needs WeChat, which this device lacks. */
    @Test
    public void followAndShareFromPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", article("A009"));
        SubscriptionDetailYSActivity a = (SubscriptionDetailYSActivity) AppStarter.start(intent);
        assertTrue(a.getMsgInfo(), a.getMsgInfo().contains("\"FOLLOW\":false"));
        a.updateFollow();
        // Idling the main looper lets the posted follow change run before getMsgInfo is read
        // again.
        ShadowLooper.idleMainLooper();
        assertTrue(a.getMsgInfo(), a.getMsgInfo().contains("\"FOLLOW\":true"));
        // The image URL with mode 1 starts a share, and on this device the only outcome is the
        // toast asserted below.
        a.showMessage("https://static.example/img/a9.png", 1);
        AppStarter.settle(1500);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** A briefing (JbChildBean, from the briefing page) and a policy item load their own pages. */
    @Test
    public void detailPageDependsOnItemKind() throws Exception {
        JbChildBean jb = new JbChildBean();
        // A JbChildBean needs only its NEWS_ID to pick the briefing route, whose URL ends in
        // wenid=B101.
        jb.setNEWS_ID("B101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("JbChildBean", jb);
        String url = loadedUrl(AppStarter.start(intent));
        assertTrue(url, url.startsWith("https://www.app-host.example/wpV106/#/pages/foreign/briefing/briefing?uuid=") && url.endsWith("&wenid=B101"));
        intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", article("A005"));
        url = loadedUrl(AppStarter.start(intent));
        // Policy item A005 picks the policy route; only the route prefix is checked.
        assertTrue(url, url.startsWith("https://www.app-host.example/wpV106/#/pages/foreign/Policies/Policies?uuid="));
    }
}
