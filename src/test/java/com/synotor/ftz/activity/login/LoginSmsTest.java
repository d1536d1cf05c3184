/*
 * Walks through SMS login. openLogin reaches LoginActivity from the my tab, askCode requests a
 * code and reads it from the toast, and submit fills in the code and the agreement box and presses
 * login. The tests then check the saved token and user id, the interests screen a new user is sent
 * to, the refusal toasts, and request counts taken from StubServer's log through calls().
 * loginIntent builds the intent ToolUtils.toLoginPage sends, so a test can start at the login
 * screen without going through MainActivity.
 */
package com.synotor.ftz.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.MyLikeV103Activity;
import com.synotor.ftz.utils.ToolUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** Login with phone and SMS code, from the my tab's login entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {

    @Before
    public void setUp() throws Exception {
        // Reset before each test, so calls() counts only this test's requests.
        StubServer.start().reset();
    }

    /** The login screen the app opens from the my tab (one-tap first, then its fallback). */
    static LoginActivity openLogin() throws Exception {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity home = (MainActivity) AppStarter.start(main);
        // Tab 4 is the my tab, whose login entry ll_go_to_login is clicked next.
        home.switchFragment(4);
        AppStarter.settle(500);
        home.findViewById(R.id.ll_go_to_login).performClick();
        // The entry opens VerifyLoginActivity. Starting that intent through AppStarter ends on
        // LoginActivity, and the instanceof check confirms it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = AppStarter.start(next);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return (LoginActivity) login;
    }

    /** Asks for a code and returns the one the stand-in issued (shown in the toast). */
    static String askCode(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_loginNo)).setText(phone);
        login.findViewById(R.id.tv_yzm).performClick();
        AppStarter.settle(1500);
        // Takes the last four digits of the latest toast as the code. A toast that does not end in
        // four digits fails the test, with its text as the message.
        Matcher m = Pattern.compile("(\\d{4})$").matcher(String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast(), m.find());
        return m.group(1);
    }

    /**
     * Sets the code and the agreement box before clicking. It checks no outcome, so callers read
     * the toast or the stored values afterwards.
     */
    static void submit(LoginActivity login, String code, boolean agree) throws Exception {
        ((EditText) login.findViewById(R.id.et_password)).setText(code);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(agree);
        login.findViewById(R.id.tv_login).performClick();
        AppStarter.settle(1500);
    }

    @Test
    public void newUserLogsInWithIssuedCodeAndGoesToInterests() throws Exception {
        LoginActivity login = openLogin();
        String code = askCode(login, "13900000009");
        submit(login, code, true);

        // find returns the record held in the store, so user later shows the interests the app
        // writes.
        JsonObject user = StubServer.start().find("users", "phone", "13900000009");
        assertNotNull(user);
        assertEquals(user.get("token").getAsString(), SPUtils.getInstance().getString("token"));
        assertEquals(user.get("userId").getAsString(), SPUtils.getInstance().getString("User_Id"));
        // A new user is sent to MyLikeV103Activity, and the login screen finishes.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MyLikeV103Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // the new user picks a first interest
        MyLikeV103Activity like = Robolectric.buildActivity(MyLikeV103Activity.class, next).setup().get();
        AppStarter.settle(1000);
        androidx.recyclerview.widget.RecyclerView list = like.findViewById(R.id.recycler_view);
        // Measured and laid out by hand so that the view holders exist. Picking position 4 and
        // confirming stores the single value "5".
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_item).performClick();
        like.findViewById(R.id.rl_choose_ok).performClick();
        AppStarter.settle(1000);
        assertEquals("[\"5\"]", user.get("interests").toString());
        assertTrue(like.isFinishing());
    }

    /** The checks before and at the server: bad number, no agreement, empty and wrong code. */
    @Test
    public void refusesBadNumberMissingAgreementAndWrongOrEmptyCode() throws Exception {
        // Starts straight at the login screen. The seven-digit number is refused before any
        // request, so GetPhoneValueVode is never called.
        LoginActivity login = (LoginActivity) AppStarter.start(loginIntent());
        StubServer server = StubServer.start();
        ((EditText) login.findViewById(R.id.et_loginNo)).setText("1390000");
        login.findViewById(R.id.tv_yzm).performClick();
        AppStarter.settle(300);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("GetPhoneValueVode"));

        String code = askCode(login, "13900000008");
        // With the agreement unticked, the toast asks for it.
        submit(login, code, false);
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        // The button is disabled with an empty code, yet performClick still runs its click
        // handler, which shows the empty-code toast.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        AppStarter.settle(300);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // The wrong code is chosen to differ from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000. Only this submit reaches PhoneLogin, so the count is 1, and no user
        // record is created.
        submit(login, code.equals("0000") ? "1111" : "0000", true);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("users", "phone", "13900000008"));
        assertFalse(login.isFinishing());
        assertEquals(1, calls("PhoneLogin"));
    }

    /** With the agreement ticked, typing the code before the number still enables login. */
    @Test
    public void loginEnabledWhenNumberIsTypedAfterCode() throws Exception {
        LoginActivity login = (LoginActivity) AppStarter.start(loginIntent());
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_password)).setText("1234");
        // Disabled while only the code is filled in. Once the number is typed and the work
        // settles, the button is enabled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_loginNo)).setText("13900000007");
        AppStarter.settle(500);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
    }

    /**
     * Counts log entries whose path ends in "/" plus the action name, holding the lock of the
     * server that start() returns while it reads the log.
     */
    static long calls(String action) throws Exception {
        synchronized (StubServer.start()) {
            return StubServer.start().log.stream().filter(r -> r.path.endsWith("/" + action)).count();
        }
    }

    /** The intent ToolUtils.toLoginPage sends; the app follows it to the SMS login. */
    static Intent loginIntent() {
        // A plain Activity hosts the call. The intent toLoginPage sends is its next started
        // activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToolUtils.toLoginPage(host, null, "我的", false, "0");
        return shadowOf(host).getNextStartedActivity();
    }
}
