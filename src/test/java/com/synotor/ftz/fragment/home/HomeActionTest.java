/*
 * Exercises the item actions of the home feed lists against the server object that HomeTestBase
 * provides. Each test taps rows or their buttons, then checks the next started intent, the row
 * beans, the server's stored lists and its call counts. indexOf and row find a row by message id
 * and fetch its laid-out view. nextStarted pops recorded activity starts one at a time, so tests
 * drain it before any tap whose intent they read. A logged-out tap is expected to lead to
 * VerifyLoginActivity, while the same tap after AppStarter.loginAs is expected to reach the
 * server.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.timmy.tdialog.TDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Item actions of the home feeds: open by message type, follow, collect, like, delete, share, hot news. */
public class HomeActionTest extends HomeTestBase {

    /**
     * Finds the adapter position of the row whose MESSAGE_ID equals the id by scanning rows(list)
     * in order. A missing id fails the test instead of returning -1, so callers never index with a
     * bad position.
     */
    private static int indexOf(Fragment list, String messageId) {
        List<CommonInformationBean> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (messageId.equals(rows.get(i).getMESSAGE_ID())) {
                return i;
            }
        }
        throw new AssertionError("no row " + messageId);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has no bound holder. So the
     * position is scrolled to and the recycler is fetched again before the holder is read. A row
     * that still cannot be reached fails on the null holder instead of clicking the wrong row.
     */
    private static View row(Fragment list, int position) {
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        rv = recycler(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the oldest recorded activity start from the application's shadow, or returns null when
     * none is left; each call consumes one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Keeps the last TDialog found among the main activity's fragments, so a newer dialog wins
     * over an older one still in the list; returns null when none is attached.
     */
    private TDialog tdialog() {
        TDialog out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog) {
                out = (TDialog) f;
            }
        }
        return out;
    }

    @Test
    public void rowsOpenTheScreenOfTheirMessageType() throws Exception {
        openHome();
        Fragment tj = home.getCurrentFragment();
        // Empties the queue of earlier starts so that the next read sees only the intent of this
        // tap.
        while (nextStarted() != null) {
        }
        row(tj, indexOf(tj, "A001")).performClick();
        Intent detail = nextStarted();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A001", detail.getStringExtra("Message_Id"));
        // Opening the row also marks its bean as read in the list.
        assertTrue(rows(tj).get(indexOf(tj, "A001")).isIS_READ());

        // A010 opens the video screen, and its video address is passed as the url extra.
        row(tj, indexOf(tj, "A010")).performClick();
        Intent video = nextStarted();
        assertEquals(SpecialZoneVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://static.example/video/a10.mp4", video.getStringExtra("url"));

        // Rows of the wenda channel open the web page, and the Url extra carries the ask detail
        // address with the v=V106 parameter.
        Fragment ask = channel("wenda");
        row(ask, indexOf(ask, "A015")).performClick();
        Intent web = nextStarted();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/wpV106/#/pages/ask/detail?askId=1&v=V106", web.getStringExtra("Url"));
    }

    @Test
    public void followNeedsLoginThenIsStored() throws Exception {
        openHome();
        Fragment zone = channel("WZ003");
        Fragment list = child(zone, CommonInformationFragment.class);
        // Item type 8 is the special-zone card whose follow button is tv_gz; the rest of the test
        // depends on row 0 being that card.
        assertEquals(8, rows(list).get(0).getItemType());
        while (nextStarted() != null) {
        }
        row(list, 0).findViewById(R.id.tv_gz).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The logged-out tap must not store a follow on the server.
        assertEquals(0, server.list("follows").size());

        AppStarter.loginAs("13800000002");
        // The account is read before the tap so the stored follow can be matched to this row's
        // account.
        String account = rows(list).get(0).getSPECIAL_ZONE_ACCOUNT();
        row(list, 0).findViewById(R.id.tv_gz).performClick();
        AppStarter.settle();
        assertEquals(1, server.list("follows").size());
        assertEquals(account, server.list("follows").get(0).getAsJsonObject().get("INFO_LABEL_ID").getAsString());
        assertTrue(rows(list).get(0).isFOLLOW());
        // a followed row is left alone: no second request
        int before = calls("UserFollow");
        row(list, 0).findViewById(R.id.tv_gz).performClick();
        // The 500 ms settle gives any request from the repeat tap time to arrive before the counts
        // are compared.
        AppStarter.settle(500);
        assertEquals(before, calls("UserFollow"));
    }

    @Test
    public void videoBarCollectsLikesAndShares() throws Exception {
        // Setting A001's style to 87 in the server data before openHome makes the feed show the
        // row with the video bar that holds collect, like and share.
        JsonObject a = server.find("articles", "MESSAGE_ID", "A001");
        a.addProperty("MESSAGE_STYLE_TYPE", 87);
        openHome();
        Fragment tj = home.getCurrentFragment();
        int p = indexOf(tj, "A001");
        while (nextStarted() != null) {
        }
        row(tj, p).findViewById(R.id.tv_shoucang).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppStarter.loginAs("13800000001");
        row(tj, p).findViewById(R.id.tv_shoucang).performClick();
        AppStarter.settle();
        assertEquals(1, server.list("collects").size());
        assertEquals("已收藏", ((TextView) row(tj, p).findViewById(R.id.tv_shoucang)).getText().toString());
        // After one like the count text reads 1; a second tap on it removes the stored like again.
        row(tj, p).findViewById(R.id.tv_dianzan_number).performClick();
        AppStarter.settle();
        assertEquals(1, server.list("likes").size());
        assertEquals("1", ((TextView) row(tj, p).findViewById(R.id.tv_dianzan_number)).getText().toString());
        row(tj, p).findViewById(R.id.tv_dianzan_number).performClick();
        AppStarter.settle();
        assertEquals(0, server.list("likes").size());

        row(tj, p).findViewById(R.id.tv_share).performClick();
        // Share opens a popup window rather than another activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The opened article's own 收藏 and 点赞 (a login first, then stored, shown and undone by a second tap) and 分享. */
    @Test
    public void articlePageCollectsLikesAndShares() throws Exception {
        openHome();
        Fragment tj = home.getCurrentFragment();
        while (nextStarted() != null) {
        }
        row(tj, indexOf(tj, "A001")).performClick();
        SubscriptionDetailYSActivity d = (SubscriptionDetailYSActivity) AppStarter.start(nextStarted());
        TextView keep = d.findViewById(R.id.tv_shoucang);
        TextView zan = d.findViewById(R.id.tv_dianzan_number);
        // Index 1 of the compound drawables is the top icon; it shows the keep drawable before any
        // collect.
        assertEquals(R.drawable.keep, shadowOf(keep.getCompoundDrawables()[1]).getCreatedFromResId());
        keep.performClick();
        // Only the end of the class name is checked, so any activity whose name ends in
        // LoginActivity passes this step.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LoginActivity"));

        AppStarter.loginAs("13800000001");
        // Both taps go out before a single settle, and both requests must be stored.
        keep.performClick();
        zan.performClick();
        AppStarter.settle();
        assertEquals(1, server.list("collects").size());
        assertEquals(1, server.list("likes").size());
        assertEquals(R.drawable.keeped, shadowOf(keep.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(R.drawable.zan_selected, shadowOf(zan.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals("1", zan.getText().toString());
        keep.performClick();
        zan.performClick();
        AppStarter.settle();
        // Summing both lists checks in one assertion that the collect and the like were both
        // undone.
        assertEquals(0, server.list("collects").size() + server.list("likes").size());
        assertEquals(R.drawable.keep, shadowOf(keep.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals("0", zan.getText().toString());

        d.findViewById(R.id.tv_share).performClick();
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Copying the link puts the share page address for this message id on the clipboard and
        // closes the popup.
        share.getContentView().findViewById(R.id.ll_copy_url).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) d.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.app-host.example/wxShareV106/#/pages/share?messageId=A001",
                clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(share.isShowing());
    }

    @Test
    public void notInterestedRemovesTheRowAndHidesIt() throws Exception {
        openHome();
        Fragment tj = home.getCurrentFragment();
        int p = indexOf(tj, "A002");
        int size = rows(tj).size();
        // The delete icon opens a TDialog; the 500 ms settle lets it attach before tdialog looks
        // for it.
        row(tj, p).findViewById(R.id.iv_delete).performClick();
        AppStarter.settle(500);
        TDialog d = tdialog();
        assertNotNull(d);
        d.getView().findViewById(R.id.ll_noSee).performClick();
        AppStarter.settle();
        assertEquals(size - 1, rows(tj).size());
        // The not-interested choice is reported through TipOffAdd with TIP_OFF_TYPE 4, and the row
        // leaves the list right away.
        assertEquals("4", last("TipOffAdd").get("TIP_OFF_TYPE"));
        ((CommonInformationFragment) tj).smartRefresh.autoRefresh();
        AppStarter.settle();
        for (CommonInformationBean b : rows(tj)) {
            assertFalse("A002".equals(b.getMESSAGE_ID()));
        }
    }

    @Test
    public void longPressOnNewsOffersHotNewsWhenAllowed() throws Exception {
        openHome();
        Fragment list = child(channel("XW01"), CommonInformationFragment.class);
        int p = indexOf(list, "A002");
        // Until the zxscy preference is 1, the long press is not handled and returns false.
        assertFalse(row(list, p).performLongClick());
        SPUtils.getInstance().put("zxscy", "1");
        assertTrue(row(list, p).performLongClick());
        AppStarter.settle(500);
        // The dialog's tv_open sets the article's HOT_NEWS_STATUS to 2 on the server and shows a
        // toast.
        tdialog().getView().findViewById(R.id.tv_open).performClick();
        AppStarter.settle();
        assertEquals("2", server.find("articles", "MESSAGE_ID", "A002").get("HOT_NEWS_STATUS").getAsString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** The special-zone card's nested list opens its posts (SpecialZonePostClickListener). */
    @Test
    public void specialZoneCardOpensItsPosts() throws Exception {
        openHome();
        Fragment list = child(channel("WZ003"), CommonInformationFragment.class);
        // The nested list is measured and laid out at a fixed 720 x 4000 so that its child views
        // exist and can be clicked.
        RecyclerView nested = row(list, 0).findViewById(R.id.child_recycler_view);
        nested.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        nested.layout(0, 0, 720, 4000);
        while (nextStarted() != null) {
        }
        // Each post opens one screen: item type 85 goes to the video activity and any other type
        // goes to the article detail.
        for (int i = 0; i < nested.getChildCount(); i++) {
            nested.getChildAt(i).performClick();
            Intent open = nextStarted();
            CommonInformationBean post = (CommonInformationBean) open.getSerializableExtra("CommonInformationBean");
            assertEquals(post.getItemType() == 85 ? SpecialZoneVideoActivity.class.getName()
                    : SubscriptionDetailYSActivity.class.getName(), open.getComponent().getClassName());
        }
        // This is checked after the loop so that an empty nested list fails instead of passing
        // with no clicks.
        assertTrue(nested.getChildCount() > 0);
    }

    /** A follow the server refuses (token no longer valid) leaves the row as it was. */
    @Test
    public void refusedFollowLeavesTheRowUnfollowed() throws Exception {
        AppStarter.loginAs("13800000002");
        // The user's stored token is changed on the server after login, so the follow request is
        // still sent but refused.
        server.find("users", "phone", "13800000002").addProperty("token", "expired");
        openHome();
        Fragment list = child(channel("WZ003"), CommonInformationFragment.class);
        row(list, 0).findViewById(R.id.tv_gz).performClick();
        AppStarter.settle();
        assertFalse(rows(list).get(0).isFOLLOW());
        assertEquals(0, server.list("follows").size());
        // Exactly one UserFollow request arrived: the tap is neither blocked locally nor retried.
        assertEquals(1, calls("UserFollow"));
    }
}
