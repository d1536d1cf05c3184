package com.synotor.ftz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The host's part, not app logic: starts the app as Android would under Robolectric (the stand-in
 * server first), follows the activities that the app itself starts until one stays, and reads what
 * it shows. Used by the tests and by the start command (StartApp).
 */
public final class AppStarter {

    private AppStarter() {
    }

    /** The launcher intent, resolved from the manifest. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        return intent;
    }

    /** Starts the activity the intent names and follows what it starts until a screen stays. */
    public static Activity start(Intent intent) throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity current = launch(intent);
        for (int hops = 0; hops < 12; hops++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null && next.resolveActivity(app.getPackageManager()) == null) {
                next = shadowOf(app).getNextStartedActivity(); // outside the app (browser, market…)
            }
            if (next == null) {
                break;
            }
            current = launch(next);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName c = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("started " + cls.getName());
        return a;
    }

    /**
     * Test setup for screens behind a login: gives the stand-in's user with this phone a token and
     * saves it as the app's own login does (SaveUtil). Returns the user record.
     */
    public static com.google.gson.JsonObject loginAs(String phone) throws Exception {
        StubServer server = StubServer.start();
        com.google.gson.JsonObject user = server.find("users", "phone", phone);
        user.addProperty("token", "test-token-" + phone);
        com.synotor.ftz.domain.UserBean bean = StubServer.GSON.fromJson(user, com.synotor.ftz.domain.UserBean.class);
        com.synotor.ftz.utils.SaveUtil.saveUser(bean);
        com.synotor.baselibrary.util.SPUtils.getInstance().put("user_name", phone);
        return user;
    }

    /** Makes the stand-in hold its answers to the action until the returned latch opens (10 s at most). */
    @SuppressWarnings("unchecked")
    public static CountDownLatch hold(String action) throws Exception {
        StubServer server = StubServer.start();
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Handler answer = ((Map<String, StubServer.Handler>) routes.get(server)).get(action.toLowerCase());
        CountDownLatch open = new CountDownLatch(1);
        server.route(req -> {
            open.await(10, TimeUnit.SECONDS);
            return answer.handle(req);
        }, action);
        return open;
    }

    /** Runs the main looper, letting background work (network) post back, until it is quiet. */
    public static void settle() throws InterruptedException {
        settle(3000);
    }

    public static void settle(long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the activity and its showing dialog show, in order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the activity's window under target/. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target", name + ".png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }
}
