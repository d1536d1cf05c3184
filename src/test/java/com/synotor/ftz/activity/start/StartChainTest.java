/*
 * Drives the app's start path under Robolectric against a StubServer that every test resets. Each
 * test then checks which activity is started next, what the server logged and what was stored in
 * SPUtils. Tests build GuideActivity, JumpActivity, MainActivity or OpenClickActivity with crafted
 * intents and preferences: the consent flag, the guide-seen mark, a logged-in user or added server
 * entries. They then advance the main looper until a condition holds or time runs out. The next
 * helper removes each recorded intent as it reads it, so assertions on started activities must
 * follow the order in which they were launched.
 */
package com.synotor.ftz.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.synotor.jiguangdemo.jpush.OpenClickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The cold start: guide, consent, update check, launch advert, silent login, home; deep links and push clicks. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Tests read its request log and edit its lists through server.list before the activity under
     * test asks for them.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Reset before every test, since several tests append entries to server lists or rely on
        // the server's initial records.
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Static flag read by the start code; two tests set it to 1 to make the app count as
        // running, so it must go back to 0 or later tests would take the running-app path.
        MainActivity.startedMainActivity = 0;
    }

    /**
     * Removes and returns the application's next recorded activity start, so two calls give two
     * different intents and null once none are left. The until conditions use
     * peekNextStartedActivity instead, which looks without removing.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Polls done in real time: each round runs main-looper work due within the next 100 ms of
     * looper clock, then sleeps 20 ms so work on other threads can post back. With realMillis 8000
     * there are at most about 8000 / 20 = 400 rounds, so the looper clock may move up to about 40
     * s. A caller that ignores the result simply waits up to realMillis.
     */
    private static boolean until(BooleanSupplier done, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that turned true during the last idle
        // still counts.
        return done.getAsBoolean();
    }

    /**
     * Only the most recent dialog is looked at, and one that is dismissed reads as null, so
     * assertNull(dialog()) means no dialog is currently up.
     */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void firstRunShowsGuidePagesThenConsentThenHomeChannels() throws Exception {
        // Nothing is stored yet, so the launcher intent lands on the guide pages with the skip
        // control tv_jump visible.
        Activity guide = AppStarter.start(AppStarter.launcher());
        assertTrue(guide instanceof GuideActivity);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_jump).getVisibility());
        assertTrue(AppStarter.texts(guide).contains("自贸资讯，一手掌握"));

        // Skipping raises the consent dialog, and no activity may start until it is accepted, as
        // the assertNull checks.
        guide.findViewById(R.id.tv_jump).performClick();
        AppStarter.settle(300);
        Dialog consent = dialog();
        assertNotNull("consent dialog", consent);
        assertNull(next());
        // Accepting stores ConsentAgreement "1" and marks the guide as seen; by the time
        // MainActivity is recorded, the server has also logged the CheckUpdate request.
        consent.findViewById(R.id.tv_agreement).performClick();
        AppStarter.settle();

        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", SPUtils.getInstance().getString("ConsentAgreement"));
        assertTrue(!GuideConfig.showGuideView(GuideConfig.GuideStartKey));
        assertTrue(server.log.stream().anyMatch(r -> r.path.endsWith("/UserHandle/CheckUpdate")));
        // Robolectric only records the start, so the home activity is launched here by hand from
        // that intent.
        Activity home = AppStarter.start(main);
        List<String> texts = AppStarter.texts(home);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "新闻", "首页", "看外贸", "工具", "轻松招", "我的")));
        // Settled before the lookup so that posted work adding the coach-mark view has run.
        AppStarter.settle();
        assertNotNull("home coach mark", home.findViewById(R.id.guidView));
    }

    @Test
    public void laterRunShowsLaunchAdvertCountdownThenHomeOncePerDay() throws Exception {
        // Guide seen and consent given: the later-run path, which asks for the launch advert
        // through FtzcOpenManage/Search instead of showing guide pages.
        GuideConfig.saveGuide(GuideConfig.GuideStartKey);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, AppStarter.launcher()).setup().get();
        TextView tvJump = guide.findViewById(R.id.tvJump);
        // Text beginning with "跳过 " means the advert is up and its countdown is running; tvJump is
        // a different view from the guide's tv_jump, which stays hidden.
        assertTrue("countdown", until(() -> tvJump.getText().toString().startsWith("跳过 "), 8000));
        assertEquals(View.GONE, guide.findViewById(R.id.tv_jump).getVisibility());
        assertTrue(server.log.stream().anyMatch(r -> r.path.endsWith("/FtzcOpenManage/Search")));
        // Nothing has started while the countdown runs; the next wait lets it end and open
        // MainActivity.
        assertNull(next());
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // OPEN_RATE "1": the advert was shown today, so the next start goes straight on
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, AppStarter.launcher()).setup().get();
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        // No space in tvJump means no countdown ran on this second start.
        assertTrue(((TextView) again.findViewById(R.id.tvJump)).getText().toString().indexOf(' ') < 0);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void advertTapOpensItsArticleFromHome() throws Exception {
        GuideConfig.saveGuide(GuideConfig.GuideStartKey);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, AppStarter.launcher()).setup().get();
        TextView tvJump = guide.findViewById(R.id.tvJump);
        assertTrue(until(() -> tvJump.getText().toString().startsWith("跳过 "), 8000));
        // Tapping the advert goes home with the advert's message as BannerData JSON. On setup,
        // MainActivity reads that extra and opens the article with Message_Id A001.
        guide.findViewById(R.id.tvClick).performClick();
        AppStarter.settle(500);
        Intent main = next();
        assertEquals("{\"MESSAGE_ID\":\"A001\",\"MESSAGE_TYPE\":0}", main.getStringExtra("BannerData"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent article = next();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A001", article.getStringExtra("Message_Id"));
    }

    /** Skipping the launch advert before its image has arrived opens home once, not again when the image comes. */
    @Test
    public void advertSkippedBeforeItsImageArrivesOpensHomeOnce() throws Exception {
        GuideConfig.saveGuide(GuideConfig.GuideStartKey);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        // Every open advert in the server list gets an image URL before the guide asks for it, so
        // showing the advert waits on that image load.
        for (JsonElement ad : server.list("openAds")) {
            ad.getAsJsonObject().addProperty("IMG_URL", "https://static.example/img/open-new-year.png");
        }
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, AppStarter.launcher()).setup().get();
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 8000;
        while (pager.getCurrentItem() != 1 && System.currentTimeMillis() < end) { // one task at a time: stop as the advert shows
            // A zero next-task time is treated as an empty queue: wait in real time for other
            // threads to post, rather than advance the clock past the moment under test.
            if (main.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        assertEquals("advert", 1, pager.getCurrentItem());
        TextView tvJump = guide.findViewById(R.id.tvJump);
        assertTrue(tvJump.getText().toString().indexOf(' ') < 0); // no countdown yet: the image is still loading
        // Skipping before any countdown must produce exactly one MainActivity start.
        tvJump.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Waits up to 6 s for a second start that must not come; the result is ignored because
        // assertNull checks the queue itself.
        until(() -> shadowOf(app).peekNextStartedActivity() != null, 6000);
        assertNull(next());
    }

    /**
     * Appends a version entry to the server's appVersions list and copies description from the
     * first entry. mayKeep goes into androidVersionInfo: in the update test an empty value gives a
     * forced dialog with tv_cancel gone, and "2023010901,2023010801" gives one that can be
     * cancelled.
     */
    private JsonObject newVersion(String mayKeep) {
        JsonObject v = new JsonObject();
        v.addProperty("version", "2099010101");
        v.addProperty("url", "https://www.portal.example/appdownload/ftz-9.apk");
        v.addProperty("updateMsg", "新版本说明");
        v.add("description", server.list("appVersions").get(0).getAsJsonObject().get("description")); // brand → market
        v.addProperty("androidVersionInfo", mayKeep);
        v.addProperty("qrCode", "https://www.portal.example/qr.png");
        server.list("appVersions").add(v);
        return v;
    }

    /**
     * Builds GuideActivity from the launcher intent, clicks tv_jump and lets 1.5 s of looper time
     * pass, so the update check and login that follow can finish before the caller inspects
     * dialogs or starts.
     */
    private GuideActivity skipGuide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, AppStarter.launcher()).setup().get();
        guide.findViewById(R.id.tv_jump).performClick();
        AppStarter.settle(1500);
        return guide;
    }

    @Test
    public void forcedUpdateHoldsTheStartAndOptionalOneIsOfferedOncePerWeek() throws Exception {
        SPUtils.getInstance().put("ConsentAgreement", "1");
        // Empty androidVersionInfo: the update cannot be declined, so tv_cancel is gone and no
        // activity starts behind the dialog.
        newVersion("");
        skipGuide();
        Dialog forced = dialog();
        assertNotNull(forced);
        assertEquals("新版本说明", ((TextView) forced.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        assertNull(next());
        forced.dismiss();

        // Reset drops the version added above before an optional one is appended.
        server.reset();
        newVersion("2023010901,2023010801");
        skipGuide();
        Dialog optional = dialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.tv_cancel).getVisibility());
        // Cancelling the optional update lets the start carry on to MainActivity.
        optional.findViewById(R.id.tv_cancel).performClick();
        AppStarter.settle(500);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        skipGuide(); // the same version again within the week: not offered
        assertNull(dialog());
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOpensTheBrandsMarketWhenInstalled() throws Exception {
        // Device brand set and that brand's market package installed, so confirming a forced
        // update opens the market details page for the app's package instead of downloading.
        ShadowBuild.setBrand("HUAWEI");
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        shadowOf(app.getPackageManager()).installPackage(market);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        newVersion("");
        skipGuide();
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        Intent open = next();
        assertEquals("com.huawei.appmarket", open.getPackage());
        assertEquals("market://details?id=com.synotor.ftz", open.getDataString());
    }

    @Test
    public void forcedUpdateWithoutMarketDownloadsTheApkAndStartsItsInstall() throws Exception {
        // Storage and install permissions are granted up front and no market package is installed.
        // Confirming therefore downloads the APK into the downloadApk external files dir, named
        // after the URL's last path segment.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SPUtils.getInstance().put("ConsentAgreement", "1");
        newVersion("");
        skipGuide();
        TextView confirm = dialog().findViewById(R.id.tv_confirm);
        confirm.performClick();
        // The confirm text changes to "去安装" once the file is written. A second click on the same
        // button then starts ACTION_VIEW with the APK MIME type.
        assertTrue(until(() -> "去安装".equals(confirm.getText().toString()), 8000));
        assertTrue(new File(app.getExternalFilesDir("downloadApk"), "ftz-9.apk").length() > 0);
        confirm.performClick();
        assertTrue(until(() -> shadowOf(app).peekNextStartedActivity() != null, 8000));
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/ftz-9.apk"));
    }

    @Test
    public void savedUserLogsInByDeviceAndAFailedLoginOpensTheLoginPage() throws Exception {
        // Logs the user in locally and returns the server's record for them; adding this device's
        // unique ID to phoneIds lets the device login succeed.
        JsonObject user = AppStarter.loginAs("13800000001");
        SPUtils.getInstance().put("ConsentAgreement", "1");
        user.getAsJsonArray("phoneIds").add(com.synotor.ftz.utils.UniqueIDUtils.getUniqueID(app)); // signed in here before
        skipGuide();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("u100001", SPUtils.getInstance().getString("User_Id"));

        server.reset(); // the device is no longer bound: the stand-in refuses the device login
        // Clears the guide-seen mark so this start repeats the path of the first one.
        SPUtils.getInstance().put(GuideConfig.GuideStartKey, "");
        skipGuide();
        // After reset this device's ID is no longer on the user's record, so the PhoneIdLogin call
        // is refused. The refusal empties User_Id and routes to VerifyLoginActivity.
        assertTrue(server.log.stream().anyMatch(r -> r.path.endsWith("/PhoneIdLogin")));
        assertEquals(VerifyLoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("User_Id"));
    }

    /**
     * Builds an ACTION_VIEW intent for uri and addresses it explicitly to JumpActivity.
     */
    private Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(app, JumpActivity.class.getName());
    }

    @Test
    public void deepLinkStartsTheAppWithItsMessageAndHomeOpensIt() throws Exception {
        // startedMainActivity is 0, so the link cold-starts the app: JumpActivity starts
        // GuideActivity carrying the link as an EciPushMessage whose extra JSON holds the message
        // id.
        Robolectric.buildActivity(JumpActivity.class, link("ftz://open?pageType=2&messageId=A001&messageType=1")).setup();
        Intent guide = next();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        EciPushMessage msg = (EciPushMessage) guide.getSerializableExtra("EciPushMessage");
        assertTrue(msg.getExtra().contains("\"MESSAGE_ID\":\"A001\""));
        // Given that message, MainActivity opens the article, and messageType 1 from the link
        // arrives as the int extra "type".
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("EciPushMessage", msg)).setup();
        Intent article = next();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A001", article.getStringExtra("Message_Id"));
        assertEquals(1, article.getIntExtra("type", -1));
    }

    @Test
    public void deepLinkWhileRunningIsRoutedAtOnceAndANewLinkReplacesTheOld() throws Exception {
        // Marks the app as running, so JumpActivity routes links straight to their page instead of
        // through GuideActivity.
        MainActivity.startedMainActivity = 1;
        ActivityController<JumpActivity> jump = Robolectric.buildActivity(JumpActivity.class,
                link("ftz://open?pageType=3&url=https://www.portal.example/page&chanelCode=XW01")).setup();
        Intent web = next();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/page", web.getStringExtra("Url"));

        // A second link delivered to the same JumpActivity is routed at once; pageType 1 opens an
        // article with its own message id.
        jump.newIntent(link("ftz://open?pageType=1&messageId=A002&messageType=0"));
        Intent article = next();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A002", article.getStringExtra("Message_Id"));
    }

    @Test
    public void pushClickNeedingLoginGoesToLoginFirst() throws Exception {
        // Notification click extras whose n_extras ask for login (NEED_LOGIN true).
        Intent click = new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"1\",\"n_title\":\"会员消息\",\"n_content\":\"c\",\"n_extras\":{\"MESSAGE_ID\":\"A001\",\"MESSAGE_TYPE\":1,\"NEED_LOGIN\":true}}");
        // Cold start through OpenClickActivity: the activity it starts carries the parsed
        // EciPushMessage.
        Robolectric.buildActivity(OpenClickActivity.class, new Intent(click).setClass(app, OpenClickActivity.class)).setup();
        Intent started = next();
        assertNotNull(started.getSerializableExtra("EciPushMessage"));

        // With the app marked as running, the same extras sent to JumpActivity go to
        // VerifyLoginActivity first, and the message travels along in the intent.
        MainActivity.startedMainActivity = 1;
        Robolectric.buildActivity(JumpActivity.class, new Intent(click).setClass(app, JumpActivity.class)).setup();
        Intent login = next();
        assertEquals(VerifyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull(login.getSerializableExtra("EciPushMessage"));
    }
}
