/*
 * Drives the main screen's tab at fragment index 4 under Robolectric, against a StubServer that is
 * reset before each test, and checks the texts it shows and the activity each tile starts.
 * openMyTab starts MainActivity through AppStarter, switches to that tab and settles, so the tab's
 * data has loaded before any test reads views. opens empties the application's started-activity
 * queue before clicking, so the class name it returns belongs to that click alone. Calling
 * AppStarter.loginAs before openMyTab is what switches a test from the logged-out layout to the
 * logged-in one.
 */
package com.synotor.ftz.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.MessageV103Activity;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.activity.my.CustomerServiceActivity;
import com.synotor.ftz.activity.my.FeedbackActivity;
import com.synotor.ftz.activity.my.FixPersionMsgV103Activity;
import com.synotor.ftz.activity.my.LookHistoryV103Activity;
import com.synotor.ftz.activity.my.MyCardCouponActivity;
import com.synotor.ftz.activity.my.MyCollectListV105Activity;
import com.synotor.ftz.activity.my.SettingV103Activity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.vip.PointsMalActivity;
import com.synotor.ftz.config.CommonDataKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The my tab of the main screen: header, VIP card, tiles, share. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        // reset() clears changes an earlier test made to the shared server data, such as the
        // special zone status edited in the last test, so each test starts from the same records.
        StubServer.start().reset();
    }

    /**
     * Returns the activity with the tab shown and its requests settled; each test gets a fresh
     * MainActivity from AppStarter.start.
     */
    static MainActivity openMyTab() throws Exception {
        MainActivity home = (MainActivity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        home.switchFragment(4);
        AppStarter.settle(500);
        return home;
    }

    /** Clicks the view and returns the class name of the screen it starts. */
    static String opens(MainActivity home, int id) {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue; without this, an intent left by an earlier click in the same test would be read
        // as this click's screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier clicks started
        }
        home.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A null return means the click started nothing, which makes the caller's assertEquals
        // fail and print the expected class name.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsLoginEntryAndTilesOpenTheLoginPage() throws Exception {
        // With no login, the header shows the login prompt and the VIP card shows the literal 开通会员
        // label, and every listed tile, the VIP center link included, routes to
        // VerifyLoginActivity instead of its own screen.
        MainActivity home = openMyTab();
        List<String> texts = AppStarter.texts(home);
        // The full text list is the failure message, so a failing run prints everything the tab
        // showed.
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.click_go_to_login)));
        assertTrue(texts.toString(), texts.contains("开通会员"));
        // Each id goes through opens separately, and each call clears the queue first, so one tile
        // that starts nothing fails the test at that id rather than passing on an older intent.
        for (int id : new int[]{R.id.ll_go_to_login, R.id.rl_message, R.id.rl_my_collect, R.id.rl_my_card_coupon,
                R.id.rl_jfsc, R.id.tv_my_vip_center}) {
            assertEquals(VerifyLoginActivity.class.getName(), opens(home, id));
        }
    }

    @Test
    public void loggedInShowsProfileAndTilesOpenEachScreen() throws Exception {
        // The login comes before the tab opens so the tab loads in the logged-in state for user
        // 13800000001.
        AppStarter.loginAs("13800000001");
        MainActivity home = openMyTab();
        List<String> texts = AppStarter.texts(home);
        // The name the server holds for this user and the non-VIP card text are expected in place
        // of the login prompt.
        assertTrue(texts.toString(), texts.contains("自贸观察员"));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.click_no_login_vip0_show)));
        // The same ids that all led to login above now map one-to-one to their own screens, with
        // the header opening profile editing.
        assertEquals(FixPersionMsgV103Activity.class.getName(), opens(home, R.id.ll_go_to_login));
        assertEquals(MessageV103Activity.class.getName(), opens(home, R.id.rl_message));
        assertEquals(MyCollectListV105Activity.class.getName(), opens(home, R.id.rl_my_collect));
        assertEquals(LookHistoryV103Activity.class.getName(), opens(home, R.id.rl_look_history));
        assertEquals(CustomerServiceActivity.class.getName(), opens(home, R.id.rl_my_service));
        assertEquals(FeedbackActivity.class.getName(), opens(home, R.id.rl_my_feedback));
        assertEquals(MyCardCouponActivity.class.getName(), opens(home, R.id.rl_my_card_coupon));
        assertEquals(PointsMalActivity.class.getName(), opens(home, R.id.rl_jfsc));
        assertEquals(OpenVipActivity.class.getName(), opens(home, R.id.tv_my_vip_center));
        assertEquals(SettingV103Activity.class.getName(), opens(home, R.id.tv_setting));
    }

    @Test
    public void shareTheAppByLinkAndWeChat() throws Exception {
        // Runs without login: copying the link stores the download address on the clipboard and
        // shows the 复制成功 toast, and the WeChat share shows a toast instead, since Robolectric's
        // package manager has no WeChat app installed.
        MainActivity home = openMyTab();
        home.findViewById(R.id.iv_copy_link).performClick();
        AppStarter.settle(200);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The clipboard is read back from the system service, so the stored text is checked and
        // not just the toast.
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.portal.example/appdownload/#/pages/download",
                clip.getPrimaryClip().getItemAt(0).getText().toString());
        home.findViewById(R.id.iv_shareWX).performClick();
        AppStarter.settle(200);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadBadgeShowsTheServersCountAndClearsAfterReadingAll() throws Exception {
        AppStarter.loginAs("13800000001");
        // Built through a controller rather than AppStarter.start so the same MainActivity can
        // later be paused, stopped, restarted and resumed, the way it is when another screen
        // covers it and then closes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity home = main.get();
        home.switchFragment(4);
        AppStarter.settle();
        TextView badge = home.findViewById(R.id.tv_red_rots);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The expected 5 is the unread count the server holds for this user, shown as the badge's
        // text.
        assertEquals("5", badge.getText().toString());

        home.findViewById(R.id.rl_message).performClick();
        // Robolectric only records started intents, so the intent the message tile started is
        // taken here and launched for real.
        Intent centre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Home is paused and stopped before the message screen starts, matching the lifecycle it
        // goes through when covered.
        main.pause().stop();
        MessageV103Activity messages = (MessageV103Activity) AppStarter.start(centre);
        messages.findViewById(R.id.tv_read).performClick();
        AppStarter.settle(500);
        // The read-all tap raises a confirmation dialog; only its btn_OK completes the action, and
        // the settle after it lets the server reply arrive.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        messages.finish();
        // badge is the view found before the message screen opened, so the GONE check passes only
        // if the tab hides that same view when home comes back.
        main.restart().resume();
        AppStarter.settle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** When the 特区号 status is fetched again on a tap, the tapped tile's screen still opens. */
    @Test
    public void tqhTileOpensItsScreenAfterTheStatusIsFetchedAgain() throws Exception {
        // Sets both FTZNO_RUN_STATUS and FTZNO_WH_STATUS to 1 on this user's special zone record
        // before the tab loads, then sets CommonDataKey.Tq_Name_Picture_fix before the tap.
        AppStarter.loginAs("13800000001");
        // find returns the record the server answers from, so editing it changes what the app
        // fetches next.
        JsonObject zone = StubServer.start().find("specialZones", "USER_ID", "u100001");
        zone.addProperty("FTZNO_RUN_STATUS", "1");
        zone.addProperty("FTZNO_WH_STATUS", "1");
        MainActivity home = openMyTab();
        CommonDataKey.Tq_Name_Picture_fix = true;
        // The result of opens is ignored: the tap refetches the status first, and the screen is
        // started only after that reply, which the settle lets arrive.
        opens(home, R.id.rl_tequhao);
        AppStarter.settle();
        // The intent read here is the one started after the refetch; if nothing was started it is
        // null and the chained call throws.
        assertEquals(MySpecialAreaCodeListV105Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
