/*
 * Checks the other routes into an account. VerifyLoginActivity finishes at once and forwards its
 * extras to LoginActivity, a WeChat sign-in without the app is refused, a launch logs in by device
 * id, and the agreement links and tabs load their pages in web views. Most tests start from
 * LoginSmsTest.loginIntent(), and setUp resets StubServer first.
 */
package com.synotor.ftz.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.AgreementActivity;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.utils.UniqueIDUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** One-tap login's fallback, WeChat sign-in, the silent login at start, and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginWaysTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start().reset();
    }

    @Test
    public void oneTapIsUnavailableSoSmsLoginOpensWithTheSameExtras() throws Exception {
        Intent intent = LoginSmsTest.loginIntent();
        // Url is added to the toLoginPage intent so the test can check that it is passed on along
        // with Jump_Flag and register_from.
        intent.putExtra("Url", "https://www.trade-news.example/page");
        Activity verify = Robolectric.buildActivity(VerifyLoginActivity.class, intent).setup().get();
        // VerifyLoginActivity finishes during setup, and the one activity it starts is
        // LoginActivity.
        assertTrue(verify.isFinishing());
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("Jump_Flag"));
        assertEquals("我的", next.getStringExtra("register_from"));
        assertEquals("https://www.trade-news.example/page", next.getStringExtra("Url"));
    }

    @Test
    public void weChatSignInWithoutWeChatAppIsRefusedBySdkAnswer() throws Exception {
        LoginActivity login = (LoginActivity) AppStarter.start(LoginSmsTest.loginIntent());
        login.findViewById(R.id.im_login_weixin).performClick();
        AppStarter.settle(300);
        // With no WeChat app installed, the click shows this toast and starts no activity.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** A second start with a saved user name logs in by device; an unbound device goes to login. */
    @Test
    public void silentLoginByDeviceAtStart() throws Exception {
        StubServer server = StubServer.start();
        JsonObject user = server.find("users", "phone", "13800000002");
        // Binds this device's unique id to the seeded user. Together with the saved start guide,
        // consent and user_name, this sets up login by device at launch.
        user.getAsJsonArray("phoneIds").add(UniqueIDUtils.getUniqueID(RuntimeEnvironment.getApplication()));
        GuideConfig.saveGuide(GuideConfig.GuideStartKey);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        SPUtils.getInstance().put("user_name", "13800000002");

        Activity shown = AppStarter.start(AppStarter.launcher());
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        assertEquals(user.get("token").getAsString(), SPUtils.getInstance().getString("token"));
        assertEquals("u100002", SPUtils.getInstance().getString("User_Id"));

        // Removing the id unbinds the device. The next launch lands on LoginActivity and clears
        // User_Id.
        user.getAsJsonArray("phoneIds").remove(0);
        shown = AppStarter.start(AppStarter.launcher());
        assertTrue(String.valueOf(shown), shown instanceof LoginActivity);
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
    }

    @Test
    public void agreementsOpenFromLoginAndFromTheAgreementScreen() throws Exception {
        LoginActivity login = (LoginActivity) AppStarter.start(LoginSmsTest.loginIntent());
        TextView explain = login.findViewById(R.id.tv_explain_xiyi);
        Spanned text = (Spanned) explain.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The explanation text carries exactly two clickable spans. The second one opens
        // LoginXieYiActivity with a url ending in privacyAgreement, which its web view loads.
        assertEquals(2, links.length);
        links[1].onClick(explain);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginXieYiActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(LoginXieYiActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_show);
        assertEquals(next.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertTrue(next.getStringExtra("url").endsWith("privacyAgreement"));

        // selectIndex 2 selects the third of the three tabs.
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("selectIndex", 2);
        AgreementActivity agreements = Robolectric.buildActivity(AgreementActivity.class, tabs).setup().get();
        AppStarter.settle(300);
        com.google.android.material.tabs.TabLayout tabLayout = agreements.findViewById(R.id.tablayout);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals(2, tabLayout.getSelectedTabPosition());
        String shown = null;
        for (androidx.fragment.app.Fragment f : agreements.getSupportFragmentManager().getFragments()) {
            // The fragment whose type argument is "2" has a WebView as its root view, and that
            // view must have loaded the page ending in vipAgreement.
            if ("2".equals(f.getArguments().getString("type"))) {
                shown = shadowOf((WebView) f.getView()).getLastLoadedUrl();
            }
        }
        assertTrue(shown, shown.endsWith("vipAgreement"));
    }
}
