/*
 * Exercises the platform-facing entry points of MainActivity and H5PageActivity under Robolectric:
 * push clicks, notification prompts, analytics, read-aloud, location, speech recognition and route
 * guidance. Before each test the StubServer is reset, ConsentAgreement is stored as 1 and guides
 * GuideP1 to GuideP9 are saved. main builds and sets up a new MainActivity, settles and drains
 * what startup launched; dialog idles the main looper and returns the latest dialog only while it
 * shows; events filters the server's analytics log by event name; webView finds the first WebView
 * in a view tree. Each test calls one bridge method the way a page or the push SDK would and
 * checks intents, dialogs, toasts, server records or evaluated JavaScript.
 */
package com.synotor.ftz.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.PushServiceSetingSwitchV105Activity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.webview.H5PageActivity;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.yuyin.TTSUtils;
import com.synotor.jiguangdemo.jpush.PushMessageReceiver;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;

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

import cn.jpush.android.api.NotificationMessage;
import stubserver.StubServer;

/** Platform jobs: push, notification prompts, analytics, read-aloud, location, speech recognition, route guidance. */
@RunWith(RobolectricTestRunner.class)
public class StartPlatformTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Consent and the nine guide keys are stored before any MainActivity is built, so every
        // test starts from the same saved state; the loop runs i from 1 to 9 inclusive.
        SPUtils.getInstance().put("ConsentAgreement", "1");
        for (int i = 1; i <= 9; i++) {
            GuideConfig.saveGuide("GuideP" + i);
        }
    }

    /**
     * Can be called more than once per test, each call building a new activity; draining the
     * started-activity queue after the 1000 settle means later reads see only intents the test
     * itself triggers.
     */
    private MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppStarter.settle(1000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        return a;
    }

    private Dialog dialog() {
        // Idling first lets a dialog posted by the last action show before the lookup; returning
        // null both when no dialog exists and when the latest was dismissed lets assertNull cover
        // either case.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Depth-first search: the view itself if it is a WebView, otherwise the first match among its
     * children in index order, or null when the tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Keeps matching records in the order server.list returns them, so get(0) in the tests is the
     * first record of that name.
     */
    private List<JsonObject> events(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("analytics")) {
            if (name.equals(e.getAsJsonObject().get("event").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    @Test
    public void pushClickWhileRunningReachesHomeObserverAndOpensItsPage() throws Exception {
        // A notification opened while MainActivity runs: the receiver hands the extras to the app,
        // which starts the article screen with MESSAGE_ID passed on as the Message_Id extra.
        MainActivity a = main();
        NotificationMessage n = new NotificationMessage();
        n.notificationTitle = "政策速递";
        // MESSAGE_TYPE 0 with id A003 is the case the assertion below expects to route to
        // SubscriptionDetailYSActivity.
        n.notificationExtras = "{\"MESSAGE_ID\":\"A003\",\"MESSAGE_TYPE\":0}";
        new PushMessageReceiver().onNotifyMessageOpened(app, n);
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals("com.synotor.ftz.activity.home.SubscriptionDetailYSActivity", article.getComponent().getClassName());
        assertEquals("A003", article.getStringExtra("Message_Id"));
    }

    @Test
    public void notificationPromptsAskAtMostOncePerMonth() throws Exception {
        // Turning notifications off in the shadow NotificationManager before main() is what makes
        // startup show the permission prompt.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity a = main();
        Dialog ask = dialog();
        assertNotNull("permission prompt", ask);
        // hasDialog is true while the prompt is up and is cleared by tapping tv_open.
        assertTrue(a.hasDialog);
        ask.findViewById(R.id.tv_open).performClick();
        assertFalse(a.hasDialog);
        // The prompt's tv_open sends the user to the system's per-app notification settings.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Forgetting earlier dialogs means dialog() below can only find one raised by the second
        // start, which is expected not to ask again.
        ShadowDialog.reset();
        main();
        assertNull(dialog());

        // With notifications on, this part tests the page-requested prompt, whose tip text comes
        // from the JSON passed in.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(true);
        a.showH5PushDialog("{\"pushType\":\"push_notice_kwm\",\"tip\":\"开启看外贸推送\"}");
        Dialog open = dialog();
        assertEquals("开启看外贸推送", ((TextView) open.findViewById(R.id.tv_tip)).getText().toString());
        open.findViewById(R.id.tv_open).performClick();
        // Accepting the page-requested prompt opens the in-app push switch screen instead of
        // system settings.
        assertEquals(PushServiceSetingSwitchV105Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowDialog.reset();
        // The same request after acceptance shows nothing.
        a.showH5PushDialog("{\"pushType\":\"push_notice_kwm\",\"tip\":\"开启看外贸推送\"}");
        assertNull(dialog());
    }

    @Test
    public void analyticsEventsReachTheServerInTheShapeBuilt() throws Exception {
        // The home tab click event comes from main() itself, bizTypeBp records the module visit
        // described by the page JSON, and opening OpenVipActivity records an order step; the 1500
        // settle lets every upload reach the server before events reads the log.
        MainActivity a = main();
        a.bizTypeBp("{\"buriedCode\":\"GJ01\",\"modularName\":\"关税查询\",\"type\":\"1\"}");
        Robolectric.buildActivity(OpenVipActivity.class).setup();
        AppStarter.settle(1500);
        assertEquals("首页", events("insertDkTabClick").get(0).getAsJsonObject("data").get("bottom_tab").getAsString());
        assertEquals("关税查询", events("gjVisited").get(0).getAsJsonObject("data").get("modularName").getAsString());
        JsonObject vip = events("insertVipOrderStep").get(0).getAsJsonObject("data");
        // OPER_STEP 0 is the step expected when the VIP screen has only been opened.
        assertEquals("0", vip.get("OPER_STEP").getAsString());
    }

    @Test
    public void pageAsksReadAloudAndTheArticleIsSpoken() throws Exception {
        com.synotor.ftz.yuyin.FloatingChildKeDaView.mData.clear(); // the player's queue is static: start with nothing playing
        // The read-aloud statics are reset too, so the wait below cannot be satisfied by an
        // earlier test's playback.
        TTSUtils.MESSAGE_ID = null;
        TTSUtils.speakStatus = 0;
        main();
        // The Url extra is itself JSON carrying pageUrl and title.
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, new Intent(app, H5PageActivity.class)
                .putExtra("Url", "{\"pageUrl\":\"https://www.portal.example/wpV106/#/d\",\"title\":\"详情\"}")).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        page.toOpenFloatWindow("A001", "3", "0");
        // Polls for at most 5000 ms of wall time, each round advancing the main looper 50 ms and
        // sleeping 20 ms to give background work time, until the player is SPEAKING article A001;
        // if the deadline passes, the assertions below fail.
        long end = System.currentTimeMillis() + 5000;
        while ((TTSUtils.speakStatus != TTSUtils.SPEAKING || !"A001".equals(TTSUtils.MESSAGE_ID)) && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The article must have been fetched from getInfoReadAppDetail with id A001 for it to be
        // spoken.
        assertTrue(server.log.stream().anyMatch(r -> r.path.endsWith("/getInfoReadAppDetail") && "A001".equals(r.params.get("id"))));
        assertEquals("A001", TTSUtils.MESSAGE_ID);
        // getUserPlayInfo is the JSON the page reads back; SPEAKSTATUS "1" is what it is expected
        // to report while A001 plays.
        JSONObject play = JSON.parseObject(page.getUserPlayInfo());
        assertEquals("1", play.getString("SPEAKSTATUS"));
        assertEquals("A001", play.getString("PLAY_MESSAGE_ID"));
    }

    @Test
    public void pageAsksLocationAndGetsTheDeviceFix() throws Exception {
        MainActivity a = main();
        // Permissions are granted, GPS enabled and a fix simulated in the shadow LocationManager,
        // so the device has a last known location to hand to the page.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        // The first call starts the lookup; after the settle the latitude is stored in SPUtils and
        // a second call returns JSON whose longitude reads 121.47.
        a.h5callLocation();
        AppStarter.settle(300);
        assertEquals("31.23", SPUtils.getInstance().getString("latitude"));
        assertEquals("121.47", JSON.parseObject(a.h5callLocation()).getString("longitude"));
    }

    @Test
    public void pageAsksSpeechRecognitionAndGetsTheOutcomeBack() throws Exception {
        MainActivity a = main();
        // Switches to the foreign-trade tab first, since the recognition answer is sent to the
        // visible WebView hosted in fl_content.
        a.toForeignTradeTab();
        AppStarter.settle(300);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.h5CallSpeechRecognize("kwm");
        // peek returns the request started for a result without removing it, giving the intent the
        // result is delivered against.
        Intent asr = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(BaiduASRDigitalDialog.class.getName(), asr.getComponent().getClassName());
        // A cancelled result with no data is the path expected to produce the 没有结果 text.
        shadowOf(a).receiveResult(asr, android.app.Activity.RESULT_CANCELED, null); // the stand-in recogniser hears nothing
        AppStarter.settle(300);
        WebView web = null;
        // If no visible fragment sits in fl_content, web stays null and the shadowOf call below
        // fails.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_content) {
                web = webView(f.getView());
            }
        }
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:speechRecognizerCallH5("));
        // The argument between the first ( and the last ) is parsed, so for
        // javascript:speechRecognizerCallH5({...}) the text {...} is read, and brackets inside the
        // payload do not cut it short.
        JSONObject answer = JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("kwm", answer.getString("fromH5Page"));
        // fromH5Page carries back the kwm argument passed to h5CallSpeechRecognize.
        assertEquals("没有结果", answer.getString("recognizeResult"));
    }

    @Test
    public void routeGuidanceOffersTheInstalledMapAppsOnly() throws Exception {
        // Installing one package makes only its button visible, the other two map buttons stay
        // GONE, cancel closes the dialog, and an empty request gives a toast instead of a dialog.
        MainActivity a = main();
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(gaode);
        a.openRouteGuide("{\"targetName\":\"洋山港\",\"targetLat\":30.6,\"targetLong\":122.1}");
        Dialog maps = dialog();
        assertEquals(View.VISIBLE, maps.findViewById(R.id.gaode_btn).getVisibility());
        assertEquals(View.GONE, maps.findViewById(R.id.baidu_btn).getVisibility());
        assertEquals(View.GONE, maps.findViewById(R.id.tencent_btn).getVisibility());
        maps.findViewById(R.id.cancel_btn2).performClick();
        assertFalse(maps.isShowing());
        // An empty string carries no target coordinates, so the toast reporting missing location
        // data is expected.
        a.openRouteGuide("");
        assertEquals("未传地点经纬数据", ShadowToast.getTextOfLatestToast());
    }
}
