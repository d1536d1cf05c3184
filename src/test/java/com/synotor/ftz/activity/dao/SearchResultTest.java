/*
 * Drives the search results screen under Robolectric against a StubServer that is reset before
 * each test. results() reaches the screen through the search entry, tab() finds one tab's fragment
 * view, and list, row and next read that tab's RecyclerView and the next activity the app started.
 * The tests cover paging the news tab, opening a Q&A answer, following a park behind a login, the
 * empty view in each of three tabs, and searching again from the results box. Server lists such as
 * articles and zoneFollows are edited before the screen opens and read afterwards to check what
 * the app sent.
 */
package com.synotor.ftz.activity.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.fragment.search.SearchResultAnswerFragmentV103;
import com.synotor.ftz.fragment.search.SearchResultFragmentV103;
import com.synotor.ftz.fragment.search.SearchResultYqFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Search results (SearchDataActivity): news with load-more, Q&A, parks with follow; no results; a new search. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Shared handle on the stub server; each test seeds its lists or reads them through it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Reset before every test: the later follow counts of 1 and then 0 assume that no earlier
        // test left records behind.
        server.reset();
    }

    /** Types the words on the search entry and presses search; returns the results screen it opens. */
    static Activity results(String words) throws Exception {
        // SearchEntryTest.search types into this entry screen and returns the intent it started,
        // and that intent is then launched as the results screen.
        Activity entry = AppStarter.start(SearchEntryTest.entry("自贸区"));
        Intent sent = SearchEntryTest.search(entry, words);
        return AppStarter.start(sent);
    }

    /**
     * Looks for the first support fragment whose class is exactly cls and returns its view.
     * Subclasses never match because getClass is compared with ==, and an AssertionError naming
     * the class is thrown when nothing matches.
     */
    static View tab(Activity a, Class<? extends Fragment> cls) throws Exception {
        if (cls == SearchResultYqFragment.class) { // the third tab is made when it is chosen
            ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
            // Waits after switching pages so the newly created third fragment is attached before
            // the fragment list is scanned.
            AppStarter.settle(1500);
        }
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recycler_view);
    }

    /**
     * findViewByPosition returns only rows the layout manager has laid out, so a position beyond
     * those gives null.
     */
    static View row(View tab, int position) {
        RecyclerView rv = list(tab);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so each call returns a
     * later start, or null when none is pending.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newsTabListsMatchesTenAPageAndLoadsMore() throws Exception {
        // Seeded article A001 is the template, and each deepCopy gets its own id and a title
        // holding the keyword. That gives twelve matches on top of the seeded data.
        JsonObject model = server.find("articles", "MESSAGE_ID", "A001");
        for (int i = 1; i <= 12; i++) {
            JsonObject a = model.deepCopy();
            a.addProperty("MESSAGE_ID", "S" + i);
            a.addProperty("MESSAGE_TITLE", "保税维修试点第" + i + "批");
            server.list("articles").add(a);
        }
        Activity a = results("试点第");
        View news = tab(a, SearchResultFragmentV103.class);
        // The first page holds 10 of the 12 matches.
        assertEquals(10, list(news).getAdapter().getItemCount());
        assertEquals(View.GONE, news.findViewById(R.id.ll_no_data).getVisibility());

        SmartRefreshLayout refresh = news.findViewById(R.id.smartRefresh);
        // The first load-more fetches the remaining 2, so 10 + 2 = 12. The second load-more finds
        // nothing new and the count stays at 12.
        refresh.setState(RefreshState.Loading); // pull up
        AppStarter.settle(1500);
        assertEquals(12, list(news).getAdapter().getItemCount());
        refresh.setState(RefreshState.Loading);
        AppStarter.settle(1500);
        assertEquals(12, list(news).getAdapter().getItemCount());

        row(news, 0).performClick();
        Intent detail = next();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the searched words and source flag 5, both as string extras.
        assertEquals("试点第", detail.getStringExtra("SearchData"));
        assertEquals("5", detail.getStringExtra("PLAY_LIST_SOURCE_FLAG"));
    }

    @Test
    public void answerTabListsQuestionsAndOpensTheAnswer() throws Exception {
        Activity a = results("原产地");
        View answers = tab(a, SearchResultAnswerFragmentV103.class);
        // The seeded data is expected to hold exactly one question for this keyword.
        assertEquals(1, list(answers).getAdapter().getItemCount());
        assertEquals("RCEP原产地证书怎么申请？", ((TextView) row(answers, 0).findViewById(R.id.askTitle)).getText().toString());
        row(answers, 0).performClick();
        Intent page = next();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The answer opens in X5WebViewActivity, with the question's id carried in the URL's askId
        // parameter.
        assertEquals("https://www.portal.example/wpV106/#/pages/ask/detail?askId=2", page.getStringExtra("Url"));
    }

    @Test
    public void parkTabFollowsAndUnfollowsOnlyWhenLoggedIn() throws Exception {
        Activity a = results("综合保税区");
        View parks = tab(a, SearchResultYqFragment.class);
        // Three parks match this keyword.
        assertEquals(3, list(parks).getAdapter().getItemCount());
        TextView gz = row(parks, 0).findViewById(R.id.tv_gz);
        assertEquals("关注", gz.getText().toString());
        // While logged out, a tap does not follow. It starts a login screen whose register_from
        // extra names the search screen as its source.
        gz.performClick();
        AppStarter.settle(300);
        Intent login = next();
        assertNotNull(login);
        assertEquals("搜索", login.getStringExtra("register_from"));

        // loginAs returns the user record, and its userId must show up as the owner of the follow
        // that the server stores.
        JsonObject user = AppStarter.loginAs("13800000002");
        String uid = user.get("userId").getAsString();
        gz.performClick();
        AppStarter.settle(1500);
        // Row 0 is looked up again after the change because the adapter may have rebound it.
        gz = row(parks, 0).findViewById(R.id.tv_gz);
        assertEquals("已关注", gz.getText().toString());
        assertEquals(1, server.list("zoneFollows").size());
        assertEquals(uid, server.list("zoneFollows").get(0).getAsJsonObject().get("owner").getAsString());

        // searching again shows the follow the server keeps
        a.findViewById(R.id.buttonback).performClick();
        AppStarter.settle(1500);
        gz = row(parks, 0).findViewById(R.id.tv_gz);
        assertEquals("已关注", gz.getText().toString());

        // A second tap unfollows, so the label reverts and the server's follow list is empty
        // again.
        gz.performClick();
        AppStarter.settle(1500);
        assertEquals("关注", ((TextView) row(parks, 0).findViewById(R.id.tv_gz)).getText().toString());
        assertEquals(0, server.list("zoneFollows").size());
    }

    @Test
    public void noResultsShowTheEmptyViewInEveryTab() throws Exception {
        Activity a = results("不存在的词");
        // Each class goes through tab(), so the third tab is selected and created when its turn
        // comes.
        for (Class<? extends Fragment> c : new Class[]{SearchResultFragmentV103.class, SearchResultAnswerFragmentV103.class, SearchResultYqFragment.class}) {
            View t = tab(a, c);
            // The class name is used as the failure message, so a failure names the tab that
            // failed.
            assertEquals(c.getSimpleName(), View.VISIBLE, t.findViewById(R.id.ll_no_data).getVisibility());
            assertEquals(0, list(t).getAdapter().getItemCount());
        }
    }

    @Test
    public void newKeywordOnTheResultsScreenSearchesAgainAndIsKept() throws Exception {
        Activity a = results("不存在的词");
        EditText box = a.findViewById(R.id.et_searchtext_search);
        box.setText("临港");
        // With text in the box, this button runs a new search on the results screen itself.
        a.findViewById(R.id.buttonback).performClick();
        AppStarter.settle(1500);
        View news = tab(a, SearchResultFragmentV103.class);
        assertEquals(1, list(news).getAdapter().getItemCount());
        assertEquals(View.GONE, news.findViewById(R.id.ll_no_data).getVisibility());
        // The new keyword is saved to search history, and the single record returned by
        // getRecordsByNumber(1) must be that keyword.
        assertEquals("临港", new RecordsDao(a, null).getRecordsByNumber(1).get(0));

        // an empty box leaves the results as they are
        box.setText("");
        a.findViewById(R.id.buttonback).performClick();
        AppStarter.settle(500);
        // The count is still 1, so the empty box neither cleared the list nor started a new
        // search.
        assertEquals(1, list(news).getAdapter().getItemCount());
    }
}
