/*
 * Covers the channel panes of the home tab and the channel manager screen, working against the
 * server object. Tests seed server lists (follows through follow, channels, articles) before
 * openHome, then reach a pane with channel. They read its tabs with tabs, its item count with
 * count, and the started intents with nextStarted. Screens started for a result are built with
 * Robolectric from the captured intent and driven, and their result is fed back to the main
 * activity with receiveResult. layout, tap and cell give grids a fixed size so that their children
 * exist and can be clicked.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ChannelSettingActivity;
import com.synotor.ftz.activity.home.LawSelectActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.callback.RefreshManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The channel panes of the home tab: follow, briefings, parks, topics, policy, special zone; the channel manager. */
public class HomePaneTest extends HomeTestBase {

    /**
     * Pops one recorded activity start per call, or returns null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows off the screen are
     * included.
     */
    private static int count(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        return rv.getAdapter().getItemCount();
    }

    /**
     * Tabs with a custom view give their name from tv_title, and the others give the tab text.
     */
    private static List<String> tabs(View root) {
        TabLayout t = root.findViewById(R.id.tablayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) {
            View c = t.getTabAt(i).getCustomView();
            TextView tv = c == null ? null : c.findViewById(R.id.tv_title);
            out.add(tv == null ? String.valueOf(t.getTabAt(i).getText()) : tv.getText().toString());
        }
        return out;
    }

    /**
     * Measures and lays the view out at a fixed 720 x 4000 so that a RecyclerView creates its
     * child views.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
    }

    /**
     * Adds a follow record with owner, CLASS_CODE and INFO_LABEL_ID straight to the server's
     * follows list, without going through the app.
     */
    private void follow(String owner, String code, String label) {
        JsonObject f = new JsonObject();
        f.addProperty("owner", owner);
        f.addProperty("CLASS_CODE", code);
        f.addProperty("INFO_LABEL_ID", label);
        server.list("follows").add(f);
    }

    @Test
    public void followPageAsksToLogInWhenLoggedOut() throws Exception {
        openHome();
        Fragment gz = channel("GZ01");
        // When logged out, the follow pane shows the ll_login block, and its tv_login opens the
        // login screen.
        assertEquals(View.VISIBLE, gz.getView().findViewById(R.id.ll_login).getVisibility());
        while (nextStarted() != null) {
        }
        gz.getView().findViewById(R.id.tv_login).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void followPageShowsFollowedLabelsAndUpdates() throws Exception {
        // loginAs returns the user record, and its userId becomes the owner of the seeded follow.
        String uid = AppStarter.loginAs("13800000001").get("userId").getAsString();
        follow(uid, "XW01", "XW0101");
        openHome();
        Fragment gz = channel("GZ01");
        assertEquals(View.GONE, gz.getView().findViewById(R.id.ll_login).getVisibility());
        // The single follow of label XW0101 gives one tab named 海关.
        assertEquals("[海关]", tabs(gz.getView()).toString());
        Fragment list = child(gz, CommonInformationFragment.class);
        assertTrue(count(list) > 0);
        // The list request carries the followed label's name in JsonData.
        assertTrue(last("getInfoFollowAppList").get("JsonData").contains("海关"));
        // a follow elsewhere tells the page (RefreshManager "GZFragment"); twice in a row as well
        follow(uid, "WZ003", "TQ001");
        RefreshManager.getInstance().refreshItemData("GZFragment", null);
        AppStarter.settle();
        RefreshManager.getInstance().refreshItemData("GZFragment", null);
        AppStarter.settle();
        // After the second follow, the two refreshes leave exactly 2 tabs, so a repeated refresh
        // does not add tabs twice.
        assertEquals(2, tabs(gz.getView()).size());
    }

    @Test
    public void briefingsListByTypeAndFold() throws Exception {
        openHome();
        Fragment jb = channel("JB01");
        // Briefing types become tabs after a leading 全部 tab, and the 全部 list holds every briefing
        // on the server.
        assertEquals("[全部, 海关简报, 两区简报, 贸易展会]", tabs(jb.getView()).toString());
        Fragment all = child(jb, JBFragment.class);
        assertNotNull(all);
        int briefings = server.list("briefings").size();
        assertEquals(briefings, count(all));
        RecyclerView rv = recycler(all);
        com.synotor.ftz.bean.JbBean first = (com.synotor.ftz.bean.JbBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().get(0);
        // Tapping ll_zd flips the bean's fold state in place; the assertion compares it with the
        // value read before the tap.
        boolean folded = first.isCurrentZDStatus();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zd).performClick();
        assertEquals(!folded, first.isCurrentZDStatus());
    }

    @Test
    public void parksShowHeadBriefsAndNewsAndOneClickFollow() throws Exception {
        openHome();
        Fragment yq = channel("yuanqu");
        assertTrue(yq instanceof YqFragment);
        List<com.synotor.ftz.bean.CommonInformationBean> rows = rows(yq);
        // Item type 15 is the head row at position 0, and it holds the one-click follow button.
        assertEquals(15, rows.get(0).getItemType());
        // The park pane makes both the first-page request and the zone-info request.
        assertTrue(calls("selectFirstPage") > 0 && calls("getZoneInfoAppList") > 0);
        RecyclerView rv = recycler(yq);
        View head = rv.findViewHolderForAdapterPosition(0).itemView;
        while (nextStarted() != null) {
        }
        head.findViewById(R.id.tv_oneKeyGz).performClick();
        assertEquals(VerifyLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppStarter.loginAs("13800000002");
        head.findViewById(R.id.tv_oneKeyGz).performClick();
        AppStarter.settle();
        // Once logged in, the one-click follow stores at least one zoneFollows record.
        assertTrue(server.list("zoneFollows").size() > 0);
    }

    /** A finger tap where the view shows, dispatched to the group that holds it. */
    private static void tap(android.view.ViewGroup group, View v) throws Exception {
        // Starts at the view's centre and adds each view's left and top until the group is
        // reached, which gives the point in the group's coordinates. For example, a 100 x 40 view
        // at (10, 20) inside a child placed at (0, 300) gives (50 + 10 + 0, 20 + 20 + 300) = (60,
        // 340).
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (View p = v; p != group; p = (View) p.getParent()) {
            x += p.getLeft();
            y += p.getTop();
        }
        // A down and an up at the same point, 50 ms apart, are dispatched through the group so
        // that its own touch handling receives them.
        long t = android.os.SystemClock.uptimeMillis();
        group.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        group.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppStarter.settle();
    }

    /** The cell of the channel manager's grid that shows this channel. */
    private static View cell(RecyclerView grid, String name) {
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(R.id.channel_name);
            if (t != null && name.equals(t.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        // Returns null instead of failing, so a missing channel surfaces as a NullPointerException
        // at the caller.
        return null;
    }

    @Test
    public void channelManagerEditsTheTabsWhichStay() throws Exception {
        openHome();
        while (nextStarted() != null) {
        }
        home.getView().findViewById(R.id.iv_channel).performClick();
        Intent request = nextStarted();
        assertEquals(ChannelSettingActivity.class.getName(), request.getComponent().getClassName());
        // The manager screen is built from the captured request intent so that its result can be
        // returned for that request.
        Activity manager = Robolectric.buildActivity(ChannelSettingActivity.class, request).setup().get();
        AppStarter.settle();
        RecyclerView grid = manager.findViewById(R.id.recyclerView);
        layout(grid);
        android.view.ViewGroup categories = grid.findViewById(R.id.rv_channel);
        // The third category in rv_channel is tapped with touch events, and then 专题 and 法规 are
        // added by tapping their names.
        tap(categories, categories.getChildAt(2).findViewById(R.id.tv_value));
        cell(grid, "专题").findViewById(R.id.channel_name).performClick();
        cell(grid, "法规").findViewById(R.id.channel_name).performClick();
        // edit mode: 推荐 is fixed, 预警 goes
        TextView manage = grid.findViewById(R.id.tv_manage);
        manage.performClick();
        // In edit mode 推荐 has no delete icon, and tapping its name does not remove it.
        assertEquals(View.GONE, cell(grid, "推荐").findViewById(R.id.channel_delete).getVisibility());
        cell(grid, "推荐").findViewById(R.id.channel_name).performClick();
        cell(grid, "预警").findViewById(R.id.channel_delete).performClick();
        AppStarter.settle();
        // A second tap on tv_manage leaves edit mode before back is pressed.
        manage.performClick();
        AppStarter.settle();
        manager.findViewById(R.id.iv_back).performClick();
        // The manager's result intent is delivered to the main activity for the captured request,
        // and the home tabs are rebuilt from it.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        AppStarter.settle();
        // the tabs, and again after a new start
        for (HomeFragment h : new HomeFragment[]{home, openHome()}) {
            // TJ01 is kept, ZT01 is added and JCYJ01 is removed, both in the live home and in a
            // fresh one from openHome.
            assertNotNull(h.getMenuByCode("TJ01"));
            assertNotNull(h.getMenuByCode("ZT01"));
            assertEquals(null, h.getMenuByCode("JCYJ01"));
        }

        Fragment topics = channel("ZT01");
        // The first load holds every topic the server has.
        assertEquals(server.list("topics").size(), count(topics));
        ((SmartRefreshLayout) topics.getView().findViewById(R.id.smartRefresh)).setState(RefreshState.Loading); // pull up
        AppStarter.settle(1500);
        assertEquals(server.list("topics").size(), count(topics)); // the next page holds none
        while (nextStarted() != null) {
        }
        recycler(topics).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TopicActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a reload with a search text and an import/export type sends both
        InformationParameter filter = new InformationParameter();
        filter.setSearchData("自贸");
        filter.setIEtype("1");
        ((TopicFragment) topics).refresh(filter);
        AppStarter.settle();
        // The filtered reload sends both the search text and the import/export type as request
        // parameters.
        assertEquals("自贸", last("getInformationAppList").get("searchData"));
        assertEquals("1", last("getInformationAppList").get("IEtype"));

        // The policy channel shows the 法规筛选... filter, and its rows have a non-zero height; tv_sx
        // opens LawSelectActivity.
        Fragment law = channel("a0700000000000000000000");
        assertEquals("法规筛选...", ((TextView) law.getView().findViewById(R.id.tv_sx)).getText().toString());
        TextView row = recycler(child(law, CommonInformationFragment.class)).getChildAt(0).findViewById(R.id.title);
        assertEquals("中华人民共和国海关法", row.getText().toString());
        assertTrue(row.getHeight() > 0);
        law.getView().findViewById(R.id.tv_sx).performClick();
        assertEquals(LawSelectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 法规筛选: the chosen release-date range reloads the 法规 list; 全部 keeps all. */
    @Test
    public void lawFilterReloadsTheListByReleaseDate() throws Exception {
        // Setting SHOW to 1 on the channel record makes the 法规 channel appear among the home tabs
        // for this test.
        server.find("channels", "class_code", "a0700000000000000000000").addProperty("SHOW", "1");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject recent = server.find("articles", "MESSAGE_ID", "A016");
        // One copy is dated one day back and the other 60 days back, so a one-month range keeps
        // the first and drops the second.
        recent.addProperty("PUBLICATION_TIME", f.format(System.currentTimeMillis() - 24 * 3600 * 1000L));
        JsonObject older = recent.deepCopy();
        older.addProperty("MESSAGE_ID", "A016old");
        older.addProperty("PUBLICATION_TIME", f.format(System.currentTimeMillis() - 60 * 24 * 3600 * 1000L));
        server.list("articles").add(older);
        openHome();
        Fragment law = channel("a0700000000000000000000");
        Fragment list = child(law, CommonInformationFragment.class);
        assertEquals(2, rows(list).size());
        while (nextStarted() != null) {
        }
        // Choice 2 of rg_date sends TimeRange month1 and leaves 1 row. Choice 0, 全部, sends an
        // empty or absent TimeRange and brings both rows back.
        for (int choice : new int[]{2, 0}) {
            law.getView().findViewById(R.id.tv_sx).performClick();
            Intent request = nextStarted();
            Activity select = Robolectric.buildActivity(LawSelectActivity.class, request).setup().get();
            ((android.widget.RadioGroup) select.findViewById(R.id.rg_date)).getChildAt(choice).performClick();
            select.findViewById(R.id.btn_ok).performClick();
            // Each round starts the select screen from the captured intent and returns its result
            // to the main activity, as the channel manager test does.
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
            AppStarter.settle();
            assertEquals(choice == 2 ? 1 : 2, rows(list).size());
            assertEquals(choice == 2 ? "month1" : "", last("getInformationAppList").get("TimeRange", ""));
        }
    }

    @Test
    public void specialZonePaneSurvivesSwipingAwayAndBack() throws Exception {
        openHome();
        Fragment zone = channel("WZ003");
        // The pane's title is 特区号, and its list holds one row per special-zone account on the
        // server.
        assertEquals("特区号", ((TextView) zone.getView().findViewById(R.id.tv_title)).getText().toString());
        int accounts = server.list("specialZones").size();
        assertEquals(accounts, rows(child(zone, CommonInformationFragment.class)).size());
        // Switching to TJ01 and back reloads the pane, and its row count must still equal the
        // number of accounts.
        channel("TJ01");
        zone = channel("WZ003");
        assertEquals(accounts, rows(child(zone, CommonInformationFragment.class)).size());
    }
}
