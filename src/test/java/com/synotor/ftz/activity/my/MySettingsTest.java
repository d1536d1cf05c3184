/*
 * Exercises the settings screen and the screens it opens against the stub server, starting each
 * screen through open and reading which screen a click started through started. setUp resets the
 * server for every test; tests that need a session call loginAs themselves, and the push switch,
 * about, agreement and downloads tests run without one. Asserts read server.store, the logged-in
 * user's record or SPUtils to see what an action saved or cleared.
 */
package com.synotor.ftz.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.utils.ListenerManager;
import com.synotor.ftz.utils.ToolUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import stubserver.StubServer;

/** Settings and the screens it opens: push switches, interests, change phone, cancel account, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    /**
     * The one stub server handle; tests read its store for saved data and SMS codes, and its find
     * for user lookups.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
    }

    /**
     * A null intent becomes a plain launch intent; otherwise the caller's extras pass through. The
     * settle after setup lets the first requests answer.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppStarter.settle(1000);
        return a;
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started, so assertNull proves a click opened nothing; each click needs its own call.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutEndsTheSession() throws Exception {
        JsonObject user = AppStarter.loginAs("13800000002");
        SettingV103Activity s = open(SettingV103Activity.class, null);
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so their
        // orders must match.
        int[] rows = {R.id.rl_phone_number, R.id.rl_my_data, R.id.rl_my_like, R.id.rl_push_service,
                R.id.rl_hyxy, R.id.rl_my_setting_cancel_account, R.id.rl_my_about_us};
        Class<?>[] screens = {ChangePhoneActivity.class, FixPersionMsgV103Activity.class, MyLikeV103Activity.class,
                PushServiceSetingSwitchV105Activity.class, com.synotor.ftz.activity.login.LoginXieYiActivity.class,
                CancellationInstructionsActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            s.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(s));
        }

        // Logging out starts the main screen, finishes settings, clears User_Id to "" and empties
        // the token stored on the server.
        s.findViewById(R.id.ll_quit).performClick();
        AppStarter.settle(1000);
        assertEquals(MainActivity.class.getName(), started(s));
        assertTrue(s.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
        assertEquals("", user.get("token").getAsString());
    }

    @Test
    public void pushSwitchIsSavedAndShownAgain() throws Exception {
        PushServiceSetingSwitchV105Activity p = open(PushServiceSetingSwitchV105Activity.class, null);
        ToggleButton kwm = p.findViewById(R.id.iv_switch_kwm);
        // The kwm switch starts on; clicking it stores "0" in kwmSwich of the first userSettings
        // entry.
        assertTrue(kwm.isChecked());
        kwm.performClick();
        AppStarter.settle(1000);
        JsonObject set = server.store.getAsJsonArray("userSettings").get(0).getAsJsonObject();
        assertEquals("0", set.get("kwmSwich").getAsString());
        // A freshly opened switch screen reads the saved value back and shows it off.
        assertFalse(((ToggleButton) open(PushServiceSetingSwitchV105Activity.class, null)
                .findViewById(R.id.iv_switch_kwm)).isChecked());
    }

    @Test
    public void interestsAreSavedFromSettings() throws Exception {
        JsonObject user = AppStarter.loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLikeV103Activity.class).putExtra("flag", "1");
        MyLikeV103Activity like = open(MyLikeV103Activity.class, intent);
        RecyclerView list = like.findViewById(R.id.recycler_view);
        // Measuring and laying the list out by hand makes it bind rows; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        assertEquals(8, list.getAdapter().getItemCount());
        // item 2 (跨境电商) is chosen; choose 自贸区政策 too
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        like.findViewById(R.id.rl_choose_ok).performClick();
        AppStarter.settle(1000);
        // The saved interests hold "1" from the new choice and "2" from the item already chosen.
        JsonArray chosen = user.getAsJsonArray("interests");
        assertTrue(chosen.toString(), chosen.contains(new com.google.gson.JsonPrimitive("1")));
        assertTrue(chosen.toString(), chosen.contains(new com.google.gson.JsonPrimitive("2")));
        assertTrue(like.isFinishing());
    }

    @Test
    public void changePhoneWithCodeSentToTheNewNumber() throws Exception {
        JsonObject user = AppStarter.loginAs("13800000002");
        ChangePhoneActivity c = open(ChangePhoneActivity.class, null);
        EditText phone = c.findViewById(R.id.et_loginNo);
        // This number belongs to another existing user, so the server refuses it with a toast and
        // no screen starts.
        phone.setText("13800000001");
        c.findViewById(R.id.ll_next).performClick();
        AppStarter.settle(1000);
        assertEquals("当前手机号已经存在", ShadowToast.getTextOfLatestToast());
        assertNull(started(c));

        phone.setText("13900000007");
        c.findViewById(R.id.ll_next).performClick();
        AppStarter.settle(1500);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ChangePhoneSendCodeActivity.class.getName(), next.getComponent().getClassName());
        ChangePhoneSendCodeActivity send = open(ChangePhoneSendCodeActivity.class, next);
        // The code is read from the server's smsCodes under the new number, so the code typed is
        // the one sent to that number.
        String code = server.store.getAsJsonObject("smsCodes").get("13900000007").getAsString();
        ((EditText) send.findViewById(R.id.verifyedittext)).setText(code);
        send.findViewById(R.id.ll_sumbit).performClick();
        AppStarter.settle(1000);
        Intent result = shadowOf(send).getNextStartedActivity();
        assertEquals(WaittingChangePhneActivity.class.getName(), result.getComponent().getClassName());
        // The waiting screen is started with menuType "1", and the user's phone is already the new
        // number.
        assertEquals("1", result.getStringExtra("menuType"));
        assertEquals("13900000007", user.get("phone").getAsString());

        WaittingChangePhneActivity done = open(WaittingChangePhneActivity.class, result);
        // Going home from the waiting screen clears User_Id, so the session ends after the phone
        // change.
        done.findViewById(R.id.ll_go_to_home).performClick();
        AppStarter.settle(300);
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
    }

    @Test
    public void cancelAccountBlockedByLocalGatesElseRemovesTheUser() throws Exception {
        AppStarter.loginAs("13800000001"); // has a 特区号 account
        CancellationInstructionsActivity blocked = open(CancellationInstructionsActivity.class, null);
        blocked.findViewById(R.id.ll_cancel_lation).performClick();
        AppStarter.settle(500);
        // The refusal is found among the texts on the screen rather than in a toast.
        List<String> texts = AppStarter.texts(blocked);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("当前账户有特区号权限")));

        // The first user's local data is cleared before the second login so nothing carries over.
        com.synotor.ftz.utils.CleanUserInfo.cleanUserInfo();
        AppStarter.loginAs("13800000002");
        CancellationInstructionsActivity ok = open(CancellationInstructionsActivity.class, null);
        ok.findViewById(R.id.ll_cancel_lation).performClick();
        AppStarter.settle(1500);
        Intent next = shadowOf(ok).getNextStartedActivity();
        assertEquals(CancellationAccountNumberActivity.class.getName(), next.getComponent().getClassName());
        CancellationAccountNumberActivity number = open(CancellationAccountNumberActivity.class, next);
        String code = server.store.getAsJsonObject("smsCodes").get("13800000002").getAsString();
        ((EditText) number.findViewById(R.id.verifyedittext)).setText(code);
        number.findViewById(R.id.ll_sumbit).performClick();
        // The user is gone from the server's users, the local id is cleared and the main screen is
        // started.
        AppStarter.settle(6000);
        assertNull(server.find("users", "phone", "13800000002"));
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
        assertEquals(MainActivity.class.getName(), started(number));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class, null);
        // The version comes from ToolUtils, the same source the page uses, so no number is
        // hard-coded.
        String version = ToolUtils.getVersionName(about);
        assertTrue(AppStarter.texts(about).stream().anyMatch(t -> t.contains(version)));
    }

    /** Turning 智能推荐 off asks first: closing the question by back keeps it on, confirming turns it off. */
    @Test
    public void recommendSwitchStaysOnWhenItsQuestionIsClosed() throws Exception {
        AppStarter.loginAs("13800000002");
        SettingV103Activity s = open(SettingV103Activity.class, null);
        ToggleButton recommend = s.findViewById(R.id.iv_switch);
        assertTrue(recommend.isChecked());
        recommend.performClick();
        AppStarter.settle(300);
        ShadowDialog.getLatestDialog().cancel(); // back, or a touch outside
        AppStarter.settle(300);
        assertTrue(recommend.isChecked());
        recommend.performClick();
        AppStarter.settle(300);
        // btn_OK confirms the question, and only then does the switch turn off.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle(1000);
        assertFalse(recommend.isChecked());
    }

    /** The agreement page shows its title once scrolled down. */
    @Test
    public void agreementTitleShowsWhenScrolled() throws Exception {
        YsXieYiActivity a = open(YsXieYiActivity.class, new Intent(RuntimeEnvironment.getApplication(), YsXieYiActivity.class)
                .putExtra("url", "https://app.example/agreements/#/userAgreement"));
        // the page scrolled 500 px down (the web view here has no content height to scroll by)
        Method scrolled = View.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(a.findViewById(R.id.nsv_show), 0, 500, 0, 0);
        TextView title = a.findViewById(R.id.title);
        // Once scrolled, the title shows the app name followed by the agreement title.
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(a.getString(R.string.app_name) + a.getString(R.string.agreements_confidentiality_title), title.getText().toString());
    }

    /** The downloads screen leaves the refresh registry when it closes. */
    @Test
    public void downloadsScreenLeavesTheRefreshRegistryWhenClosed() throws Exception {
        ActivityController<MyDownLoadActivity> c = Robolectric.buildActivity(MyDownLoadActivity.class).setup();
        c.pause().stop().destroy();
        // The private listener list is read to check that destroying the screen removed its
        // instance from the registry.
        Field listeners = ListenerManager.class.getDeclaredField("iListenerList");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(ListenerManager.getInstance())).contains(c.get()));
    }
}
