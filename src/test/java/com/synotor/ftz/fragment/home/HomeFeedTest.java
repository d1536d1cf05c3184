/*
 * Checks how the home tab fills from the server: the channel tab names, the rows each channel
 * shows, the layout of the recommend feed, paging and refresh, and the empty state. Tests edit
 * server.list data before openHome so the fragments load the changed data. They then read rows and
 * views through the HomeTestBase helpers. Load-more is driven by setting the SmartRefreshLayout
 * state to Loading and settling, and a refresh by autoRefresh.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab: channel tabs from the server, the feed per channel, refresh, load-more, empty state. */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void channelTabsComeFromTheServer() throws Exception {
        openHome();
        TabLayout tabs = home.getView().findViewById(R.id.tablayout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The order and names of the tabs come from the server's channel list, and the first tab,
        // 推荐, is shown at start as a TjFragment.
        assertEquals("[推荐, 关注, 新闻, 政策法规, 预警, 简报, 特区号, 问答, 园区]", names.toString());
        assertTrue(home.getCurrentFragment() instanceof TjFragment);
        // each feed tab shows its seed rows, none of them a row of height 0
        for (String code : new String[]{"XW01", "ZCFG01", "JCYJ01", "wenda", "yuanqu"}) {
            Fragment pane = channel(code);
            // Some channels are list fragments themselves, while others hold a
            // CommonInformationFragment as a child; both cases are handled.
            RecyclerView rv = recycler(pane instanceof CommonInformationFragment ? pane : child(pane, CommonInformationFragment.class));
            assertTrue(code, rv.getChildCount() > 0);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // A height of 0 would mean a row was bound with nothing to show, so every laid-out
                // child is checked.
                assertTrue(code + " row " + i, rv.getChildAt(i).getHeight() > 0);
            }
        }
    }

    @Test
    public void recommendFeedHasHeaderPinnedRowAndEveryArticle() throws Exception {
        openHome();
        List<CommonInformationBean> rows = rows(home.getCurrentFragment());
        // the header row of the recommend channel, then the pinned article (A001, IS_TOP), then the 10 newest
        assertEquals(9997, rows.get(0).getItemType());
        // One header plus one pinned row plus 10 newest gives 1 + 1 + 10 = 11 rows.
        assertEquals(11, rows.size());
        // Loading the feed leaves a request parameter set on the TjFragment.
        assertTrue(((TjFragment) home.getCurrentFragment()).getRequestPara() != null);
    }

    /** One article of each feed style in the 问答 channel: every style (and the adapter's $N pieces) binds. */
    @Test
    public void everyItemStyleBinds() throws Exception {
        int[] styles = {0, 1, 2, 3, 4, 7, 9, 10, 11, 12, 20, 81, 82, 83, 84, 85, 86, 87, 88, 9998, 9999, 4242};
        JsonArray articles = server.list("articles");
        // Each style gets its own copy of the first article, moved to the wenda channel with its
        // own id, title and time, so every style lands in one list.
        for (int i = 0; i < styles.length; i++) {
            JsonObject a = articles.get(0).getAsJsonObject().deepCopy();
            a.addProperty("MESSAGE_ID", "S" + styles[i]);
            a.addProperty("MESSAGE_STYLE_TYPE", styles[i]);
            a.addProperty("CLASS_CODE", "wenda");
            a.addProperty("MESSAGE_TITLE", "样式" + styles[i]);
            // The minutes run from 10 upward by index, so every copy has a distinct time; for
            // example index 0 gets 10:10 and index 21 gets 10:31.
            a.addProperty("PUBLICATION_TIME", "2026-01-01 10:" + (10 + i) + ":00");
            articles.add(a);
        }
        openHome();
        Fragment list = channel("wenda");
        assertTrue(list instanceof CommonInformationFragment);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.smartRefresh);
        // More pages are loaded, with a 1500 ms settle for each, until the list holds
        // styles.length + 1 = 23 rows.
        while (rows(list).size() < styles.length + 1) {
            refresh.setState(RefreshState.Loading);
            AppStarter.settle(1500);
        }
        RecyclerView rv = recycler(list);
        // Scrolling to each position and fetching the recycler again makes every row get a view
        // holder, so a style that fails to bind fails the test here.
        for (int i = 0; i < rows(list).size(); i++) {
            rv.scrollToPosition(i);
            recycler(list);
        }
        assertEquals(styles.length + 1, rows(list).size());
    }

    @Test
    public void channelFeedPagesAndLoadsMore() throws Exception {
        JsonArray articles = server.list("articles");
        // Twelve copies of the second article with new ids and titles give the news channel more
        // than one page.
        for (int i = 0; i < 12; i++) {
            JsonObject a = articles.get(1).getAsJsonObject().deepCopy();
            a.addProperty("MESSAGE_ID", "P" + i);
            a.addProperty("MESSAGE_TITLE", "自贸区新闻" + i);
            articles.add(a);
        }
        openHome();
        Fragment news = channel("XW01");
        assertTrue(news instanceof NewestFragment);
        Fragment list = child(news, CommonInformationFragment.class);
        assertNotNull(list);
        // The first page holds 10 rows.
        assertEquals(10, rows(list).size());
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.smartRefresh);
        refresh.setState(RefreshState.Loading);
        AppStarter.settle();
        // Page 2 adds 6 rows for 16 in all, and the last request's Page parameter contains 2.
        assertEquals(16, rows(list).size());
        assertTrue(last("getInformationAppList").get("Page").contains("2"));
        refresh.setState(RefreshState.Loading);
        AppStarter.settle();
        // A further load-more brings nothing new, so the count stays at 16.
        assertEquals(16, rows(list).size());
        // pull to refresh: page 1 again, the rows replaced
        server.list("articles").remove(0);
        refresh.autoRefresh();
        AppStarter.settle();
        // After one seed article is removed, the refresh asks for page 1 again and the list is
        // replaced by its 10 rows instead of being added to.
        assertEquals(10, rows(list).size());
    }

    @Test
    public void emptyChannelShowsTheEmptyStateAndNewDataBannerRefreshes() throws Exception {
        JsonArray articles = server.list("articles");
        // Removing from the end means the indices still to be checked do not shift.
        for (int i = articles.size() - 1; i >= 0; i--) {
            if ("wenda".equals(articles.get(i).getAsJsonObject().get("CLASS_CODE").getAsString())) {
                articles.remove(i);
            }
        }
        openHome();
        Fragment list = channel("wenda");
        View root = list.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_gz_no_data).getVisibility());
        assertEquals("暂时没有新内容", ((TextView) root.findViewById(R.id.tv_warning)).getText().toString());
        // With no rows, the empty-state block shows and the recycler is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.recycler_view).getVisibility());

        JsonObject a = articles.get(0).getAsJsonObject().deepCopy();
        a.addProperty("MESSAGE_ID", "N1");
        a.addProperty("CLASS_CODE", "wenda");
        articles.add(a);
        ((CommonInformationFragment) list).showNewDataView();
        TextView banner = root.findViewById(R.id.tv_newData);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        AppStarter.settle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(1, rows(list).size());
        assertEquals(View.GONE, root.findViewById(R.id.ll_gz_no_data).getVisibility());
    }
}
