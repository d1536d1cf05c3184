/*
 * Drives MainActivity under Robolectric against a StubServer and checks what it produces: the
 * fragment shown, the intents it starts, its toasts and dialogs, and the analytics records the
 * server keeps. Each test builds the activity through main(), then clicks tabs, sends key events
 * or calls the methods its web tabs reach through the bridge. setUp resets the server, stores
 * consent and saves the GuideP1 to GuideP9 coach-mark keys before any activity starts, so a coach
 * mark appears only after a test overwrites its key. The helpers find visible views by id, return
 * the one fragment in the content frame, and list the tab names in recorded tab-click events.
 */
package com.synotor.ftz.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.activity.my.PushServiceSetingSwitchV105Activity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.webview.H5PageActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.fragment.home.HomeFragment;
import com.synotor.ftz.fragment.home.ToolFragment;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.fragment.my.MyFragmentV103;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** MainActivity: five tabs, back twice to exit, coach marks, and the bridge its web tabs call. */
@RunWith(RobolectricTestRunner.class)
public class StartShellTest {

    /**
     * Started fresh in setUp; tabEvents reads the analytics records from it.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Reset before the app starts, so the records the tests compare begin from this test's own
        // calls.
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Written before main() builds the activity, so the value is already stored when the
        // activity starts.
        SPUtils.getInstance().put("ConsentAgreement", "1");
        // With these nine keys saved, a test sees a coach mark only after it overwrites a key, as
        // coachMarksShowUntilTappedAndNotAgain does for P2 and P8.
        for (int i = 1; i <= 9; i++) { // coach marks seen
            GuideConfig.saveGuide("GuideP" + i);
        }
    }

    /**
     * Builds MainActivity through setup() (create, start, resume) and lets AppStarter.settle run
     * the pending work. It then empties the queue of started activities, so a later
     * getNextStartedActivity returns only what the test itself triggered.
     */
    private MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppStarter.settle(1000);
        // getNextStartedActivity removes the intent it returns, so looping until null throws away
        // every intent the start produced.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drain what the start itself opened
        }
        return a;
    }

    private static ViewGroup tabs(MainActivity a) {
        return a.findViewById(R.id.ll_tab);
    }

    /**
     * Depth-first walk that adds each view with the given id whose own visibility is VISIBLE. Only
     * the view's own flag is read, so a visible child under a GONE parent still counts. Callers
     * pass a fresh list, so an empty result means no such view was found.
     */
    private static List<View> find(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    private static androidx.fragment.app.Fragment shown(MainActivity a) {
        // Runs the main looper's queued tasks first, so committed fragment transactions have taken
        // effect before visibility is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment out = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_content) {
                // Fails the test if a second fragment in fl_content is visible. The method returns
                // null when none is.
                assertNull(out);
                out = f;
            }
        }
        return out;
    }

    /**
     * Keeps the order in which the server lists its records and takes bottom_tab only from events
     * named insertDkTabClick.
     */
    private List<String> tabEvents() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.list("analytics")) {
            JsonObject ev = e.getAsJsonObject();
            if ("insertDkTabClick".equals(ev.get("event").getAsString())) {
                out.add(ev.getAsJsonObject("data").get("bottom_tab").getAsString());
            }
        }
        return out;
    }

    @Test
    public void tabsSwitchToTheirScreensAndEachSwitchIsRecorded() throws Exception {
        MainActivity a = main();
        // Index i holds the fragment expected for tab i. Tabs 1 and 3 both show X5WebViewFragment,
        // so isInstance alone cannot tell those two apart; lastSelectedIndex does.
        Class<?>[] screens = {HomeFragment.class, X5WebViewFragment.class, ToolFragment.class, X5WebViewFragment.class, MyFragmentV103.class};
        // Clicks from the last tab down to the first, so the loop ends back on tab 0.
        for (int i = 4; i >= 0; i--) {
            tabs(a).getChildAt(i).performClick();
            assertEquals(i, a.lastSelectedIndex);
            assertTrue(screens[i].isInstance(shown(a)));
        }
        // Settled again so that records sent after the last click reach the server before they are
        // read.
        AppStarter.settle(1000);
        // Six entries for five clicks: the first entry is there before any click, and the other
        // five follow the clicks on tabs 4, 3, 2, 1 and 0 in that order.
        assertEquals(java.util.Arrays.asList("首页", "我的", "轻松招", "工具", "看外贸", "首页"), tabEvents());
    }

    @Test
    public void backTwiceExitsAndOnceOnlyWarns() throws Exception {
        MainActivity a = main();
        // The first back press only shows the exit warning and leaves the activity running. The
        // second press comes straight after it with no time advanced, and it finishes the
        // activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void coachMarksShowUntilTappedAndNotAgain() throws Exception {
        // Overwrites the P2 and P8 flags that setUp saved, so these two marks can show in this
        // test.
        SPUtils.getInstance().put(GuideConfig.GuideP2Key, "");
        SPUtils.getInstance().put(GuideConfig.GuideP8Key, "");
        MainActivity a = main();
        a.setGuidViewPage2();
        View decor = a.getWindow().getDecorView();
        // One visible guidView is expected per page. The first tap moves it to the next page, and
        // the second tap removes it.
        List<View> marks = find(decor, R.id.guidView, new ArrayList<>());
        assertEquals(1, marks.size());
        marks.get(0).performClick(); // page p2 → p3
        marks = find(decor, R.id.guidView, new ArrayList<>());
        assertEquals(1, marks.size());
        marks.get(0).performClick();
        assertTrue(find(decor, R.id.guidView, new ArrayList<>()).isEmpty());
        // Once the mark is dismissed, the P2 key reads as seen, and a second setGuidViewPage2 call
        // adds no mark.
        assertFalse(GuideConfig.showGuideView(GuideConfig.GuideP2Key));
        a.setGuidViewPage2();
        assertTrue(find(decor, R.id.guidView, new ArrayList<>()).isEmpty());

        // Tab 2 is the tool tab. One tap on its mark saves the P8 key, as the last assertion
        // checks.
        tabs(a).getChildAt(2).performClick(); // the tool tab's own mark on "add"
        AppStarter.settle(300);
        marks = find(decor, R.id.guidView, new ArrayList<>());
        assertEquals(1, marks.size());
        marks.get(0).performClick();
        assertFalse(GuideConfig.showGuideView(GuideConfig.GuideP8Key));
    }

    @Test
    public void bridgeGivesUserInfoAndKeepsH5Data() throws Exception {
        // loginAs returns the server's user record, and getUserInfo must hand back its token
        // unchanged.
        JsonObject user = AppStarter.loginAs("13800000001");
        MainActivity a = main();
        // getUserInfo returns a JSON string. userId must match the stored User_Id, while phoneId
        // only has to be non-empty.
        JSONObject info = JSON.parseObject(a.getUserInfo());
        assertEquals(user.get("token").getAsString(), info.getString("token"));
        assertEquals("13800000001", info.getString("userName"));
        assertEquals(SPUtils.getInstance().getString("User_Id"), info.getString("userId"));
        assertFalse(info.getString("phoneId").isEmpty());

        // setH5Data takes a JSON object, and getH5Data returns each value as a string: the number
        // 2 comes back as "2", and a missing key gives an empty string rather than null.
        a.setH5Data("{\"city\":\"上海\",\"step\":2}");
        assertEquals("上海", a.getH5Data("city"));
        assertEquals("2", a.getH5Data("step"));
        assertEquals("", a.getH5Data("none"));

        SPUtils.getInstance().put(GuideConfig.GuideP4Key, "");
        // showH5Guide answers with a JSON object whose data flag is true while the key named in
        // bizPara is unseen. After saveH5Guide marks it seen, the same call answers false.
        assertTrue(JSON.parseObject(a.showH5Guide("{\"bizPara\":\"GuideP4\"}")).getBooleanValue("data"));
        a.saveH5Guide("{\"bizPara\":\"GuideP4\"}");
        assertFalse(JSON.parseObject(a.showH5Guide("{\"bizPara\":\"GuideP4\"}")).getBooleanValue("data"));
    }

    @Test
    public void bridgeOpensNativeScreens() throws Exception {
        MainActivity a = main();
        // Each bridge call here starts one activity, and each getNextStartedActivity removes the
        // intent it reads, so the checks must follow the order of the calls. toLogin passes its
        // argument on as register_from.
        a.toLogin("H5看外贸");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("H5看外贸", login.getStringExtra("register_from"));
        a.toRechargeVip();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // openH5Page sends the URL unchanged as the Url extra of X5WebViewActivity.
        a.openH5Page("https://www.portal.example/wpV106/#/x");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/wpV106/#/x", web.getStringExtra("Url"));
        // openH5NaviBarPage takes a JSON string with pageUrl and title and opens H5PageActivity.
        a.openH5NaviBarPage("{\"pageUrl\":\"https://www.portal.example/p\",\"title\":\"T\"}");
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), navi.getComponent().getClassName());
        a.toPushServiceSeting();
        assertEquals(PushServiceSetingSwitchV105Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bridgeSwitchesTabsHidesTheBarAndAMaskBlocksSwitching() throws Exception {
        MainActivity a = main();
        // toForeignTradeTab selects tab 1 and toEasyMoveTab selects tab 3. selectMenu returns to
        // tab 0 and sets the given menu code on HomeFragment.
        a.toForeignTradeTab();
        assertEquals(1, a.lastSelectedIndex);
        a.toEasyMoveTab();
        assertEquals(3, a.lastSelectedIndex);
        a.selectMenu("XW01");
        assertEquals(0, a.lastSelectedIndex);
        assertEquals("XW01", ((HomeFragment) shown(a)).getCurrentMenu());

        // Both calls act on the bar rather than ask about it: the first sets it GONE and the
        // second sets it VISIBLE.
        a.isHideTabBar();
        assertEquals(View.GONE, tabs(a).getVisibility());
        a.isShowTabBar();
        assertEquals(View.VISIBLE, tabs(a).getVisibility());

        // addMaskView takes JSON carrying a colour under bizPara. While the mask is visible,
        // clicking tab 4 leaves the selection at 0; after removeMaskView the same click selects
        // tab 4.
        a.addMaskView("{\"bizPara\":{\"color\":\"#80000000\"}}");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_mask).getVisibility());
        tabs(a).getChildAt(4).performClick();
        assertEquals(0, a.lastSelectedIndex);
        a.removeMaskView();
        tabs(a).getChildAt(4).performClick();
        assertEquals(4, a.lastSelectedIndex);
    }

    @Test
    public void pageBridgeSharesDataWithHomeAndDrivesIt() throws Exception {
        JsonObject user = AppStarter.loginAs("13800000002");
        // Saved before the page starts, because the page's getUserInfo reports this value as
        // CSS_FILE_URL.
        SPUtils.getInstance().put("FILE_URL", "https://static.example/css/an-720.css");
        MainActivity home = main();
        // The page is built on its own while home stays alive. Its Url extra has the same JSON
        // shape that openH5NaviBarPage takes.
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, new Intent(app, H5PageActivity.class)
                .putExtra("Url", "{\"pageUrl\":\"https://www.portal.example/wpV106/#/d\",\"title\":\"详情\"}")).setup().get();
        JSONObject info = JSON.parseObject(page.getUserInfo());
        assertEquals(user.get("token").getAsString(), info.getString("token"));
        assertEquals("https://static.example/css/an-720.css", info.getString("CSS_FILE_URL"));

        // Data set through the page is read back through home, so the two bridges share one store.
        page.setH5Data("{\"from\":\"page\"}");
        assertEquals("page", home.getH5Data("from"));

        // The page's tab call switches home's tab, while goBack finishes only the page.
        page.toForeignTradeTab();
        assertEquals(1, home.lastSelectedIndex);
        page.toLogin("H5详情");
        assertEquals(VerifyLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.goBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeRouteGuideOpensTheInstalledMapWithTheDestination() throws Exception {
        // Installs a single map package before start. The route dialog then hides the other map
        // button, and the remaining button sends a route-plan intent to this package whose data
        // carries targetName as the destination.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
        MainActivity a = main();
        a.openRouteGuide("{\"targetName\":\"外高桥\",\"targetLat\":31.35,\"targetLong\":121.6}");
        AppStarter.settle(300);
        Dialog maps = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, maps.findViewById(R.id.baidu_btn).getVisibility());
        maps.findViewById(R.id.gaode_btn).performClick();
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("amapuri://route/plan?") && navi.getDataString().contains("&dname=外高桥"));
    }
}
