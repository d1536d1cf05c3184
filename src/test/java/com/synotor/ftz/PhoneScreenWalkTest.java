package com.synotor.ftz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Walks from the launcher by real touches on a 360x740 dp phone: guide, consent, the home coach marks, a 新闻
 * article's 收藏/点赞/分享, the 工具 and 我的 tabs, down the 我的 list to 我的卡券, which opens the sign-in. Each
 * control touched or checked must have a size, lie on the screen and be the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest {
    private Activity screen;

    @Test
    public void controlsFromTheStartAreOnTheScreenAndReachedByTouch() throws Exception {
        StubServer.start().reset();
        screen = AppStarter.start(AppStarter.launcher());
        touch(byId(screen.getWindow().getDecorView(), "tv_jump"));
        touch(byId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_agreement"));
        assertTrue(screen instanceof MainActivity);
        Activity main = screen;
        View root = screen.getWindow().getDecorView();
        for (int page = 0; page < 3; page++) {
            touch(byId(root, "guidView")); // the home tab's coach marks
        }
        reachable(byId(root, "tv_search"));
        touch(tab("新闻"));
        touch(((ViewGroup) byId(root, "recycler_view")).getChildAt(0)); // the channel's first article, at its middle
        assertEquals(SubscriptionDetailYSActivity.class, screen.getClass());
        for (String id : new String[]{"tv_shoucang", "tv_dianzan_number", "tv_share"}) {
            reachable(byId(screen.getWindow().getDecorView(), id));
        }
        screen.finish();
        screen = main;
        touch(tab("工具"));
        touch(byId(root, "guidView"));
        reachable(byId(root, "tv_search"));
        touch(tab("我的"));
        touch(byId(root, "guidView"));
        reachable(byId(root, "ll_go_to_login"));
        NestedScrollView list = (NestedScrollView) byId(root, "netsv_all");
        list.scrollTo(0, 100000); // as a swipe up to the end of the list
        AppStarter.settle(500);
        touch(byId(root, "rl_my_card_coupon"));
        assertEquals(LoginActivity.class, screen.getClass());
        View login = screen.getWindow().getDecorView();
        for (String id : new String[]{"et_loginNo", "tv_yzm", "tv_login", "cb_xieyi"}) {
            reachable(byId(login, id));
        }
    }

    /** The shown view with this id (hidden tabs and the pager's side pages hold views with the same ids). */
    private View byId(View root, String name) {
        frame(root);
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        View v = find(root, view -> view.getId() == id);
        assertNotNull(name, v);
        return v;
    }

    /** The first shown view that matches, leaving out what lies off to the side (a pager's other pages). */
    private static View find(View v, Predicate<View> match) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || at[0] + v.getWidth() <= 0 || at[0] >= v.getRootView().getWidth()) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tab whose word is this. */
    private View tab(String word) {
        View root = frame(screen.getWindow().getDecorView());
        View v = find(root, view -> view instanceof TextView && word.contentEquals(((TextView) view).getText()));
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lays out and draws the window as its next frame does (a pager slides its pages only then); returns its root. */
    private static View frame(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** Fails when the view has no size, lies off its window, or a touch at its centre goes to another view. */
    private static float[] reachable(View v) {
        String name = v.getResources().getResourceEntryName(v.getId() > 0 ? v.getId() : android.R.id.empty);
        View root = frame(v);
        assertTrue(name + " has no size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        assertTrue(name + " is off the screen at " + x + "," + y, x > 0 && y > 0 && x < root.getWidth() && y < root.getHeight());
        View hit = hit(root, (int) x, (int) y); // v, a view inside it, or the row that takes a plain text's touch
        boolean inside = false;
        for (View p = hit; p != null && !inside; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            inside = p == v;
        }
        for (View p = v; !inside && !v.isClickable() && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            inside = p == hit;
        }
        assertTrue(name + " is covered", inside);
        return new float[]{x, y};
    }

    /** The view a touch at this point goes to: the last drawn visible child under it, deepest first, that takes clicks. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View h = hit(((ViewGroup) v).getChildAt(i), x, y);
            if (h != null) {
                return h;
            }
        }
        return v.isClickable() || v instanceof android.widget.EditText ? v : null;
    }

    /** Touches the view at its centre as a finger does and follows the screen that this starts. */
    private void touch(View v) throws Exception {
        float[] c = reachable(v);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, c[0], c[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets a pager or list finish its slide
        AppStarter.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            screen = AppStarter.start(next);
        }
    }
}
