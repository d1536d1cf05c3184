/*
 * Drives the recommend channel's header on the home tab under Robolectric, checking which activity
 * each tap starts or which channel the home fragment switches to. Each test opens MainActivity
 * through the base class and takes the header as the first row of the current channel's list. It
 * finds an item by its exact text with item and find, then clicks that item's row. Started intents
 * wait in the application shadow's queue, so some tests drain it first, which makes the next
 * intent read belong to the click.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.jb.JbActivityV106;
import com.synotor.ftz.activity.login.VerifyLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The recommend channel's header: banner news, icon menu and its "more" dialog. */
public class HomeRecommendTest extends HomeTestBase {

    /**
     * Removes and returns the oldest unread started intent from the application's queue, or null
     * once the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Position 0 exists only because recycler() measured and laid out the list at 720 by 20000;
     * without a view holder there, this line throws a NullPointerException.
     */
    private View header() {
        RecyclerView rv = recycler(home.getCurrentFragment());
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The item of a list inside the header (or dialog) whose text is this. */
    private static View item(RecyclerView list, String text) {
        // A RecyclerView creates child views only after measure and layout, so rows placed below
        // 4000 px never become children and would end in "no item".
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = find(list.getChildAt(i), text);
            if (v != null) {
                // Returns the direct child (the whole row), not the matching TextView, so
                // performClick reaches the row's click listener.
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose entire text equals the
     * given string; returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void bannerNewsAndMenuOpenTheirTargets() throws Exception {
        openHome();
        // The empty loop drains any intents started while the home screen opened, so nextStarted
        // after a click returns that click's own intent.
        while (nextStarted() != null) {
        }
        View head = header();
        item(head.findViewById(R.id.recyclerViewBanner), "RCEP专题").performClick();
        Intent detail = nextStarted();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), detail.getComponent().getClassName());

        RecyclerView menu = head.findViewById(R.id.recycler_view);
        item(menu, "两区简报").performClick();
        Intent jb = nextStarted();
        assertEquals(JbActivityV106.class.getName(), jb.getComponent().getClassName());
        // The gateway code travels as the string extra "12", not as an int.
        assertEquals("12", jb.getStringExtra("gatewayCode"));

        item(menu, "关税查询").performClick();
        assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        item(menu, "问答").performClick();
        // The wait lets the channel switch finish before the current menu code, expected to be
        // "wenda", is read.
        AppStarter.settle(500);
        assertEquals("wenda", home.getCurrentMenu());
    }

    @Test
    public void moreMenuShowsEveryGroupAndSwitchesChannel() throws Exception {
        openHome();
        item(header().findViewById(R.id.recycler_view), "更多").performClick();
        AppStarter.settle();
        // The "更多" tap makes exactly one request to the stub server whose path ends with
        // SearchMore.
        assertEquals(1, calls("SearchMore"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertNotNull(find(content, "常用"));
        assertNotNull(find(content, "工具"));
        RecyclerView groups = content.findViewById(R.id.recycler_view);
        // Each group row holds its own nested recycler_view; item first picks the row titled 常用,
        // then the search runs inside that nested list.
        RecyclerView common = item(groups, "常用").findViewById(R.id.recycler_view);
        item(common, "特区号").performClick();
        AppStarter.settle(500);
        assertEquals("WZ003", home.getCurrentMenu());
        // Choosing 特区号 both switches the channel to WZ003 and dismisses the popup.
        assertFalse(popup.isShowing());
    }

    /** The briefing page the menu opens (JBFragmentV106, JbAdapterV106 and its $1 click). */
    @Test
    public void briefingPageFromTheMenuListsAndOpensBriefings() throws Exception {
        openHome();
        while (nextStarted() != null) {
        }
        item(header().findViewById(R.id.recycler_view), "两区简报").performClick();
        // The activity is built from the intent the click produced, so its extras, such as
        // gatewayCode, reach it; setup runs create, start and resume.
        android.app.Activity jb = org.robolectric.Robolectric.buildActivity(JbActivityV106.class, nextStarted()).setup().get();
        AppStarter.settle();
        RecyclerView list = jb.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // The nested list uses the id recyclerView, not recycler_view; its first child is one
        // briefing, and clicking it should open the detail page.
        RecyclerView children = list.getChildAt(0).findViewById(R.id.recyclerView);
        children.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), open.getComponent().getClassName());
    }
}
