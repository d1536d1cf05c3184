/*
 * Drives SearchHostoryActivity2, the search entry screen, through its hot words, its two article
 * tabs, the search history it keeps, the dialogs that delete that history, and the fallback to the
 * hint when the box is empty. The helper entry builds the launch intent. The helper search types a
 * word, presses the search button and returns the intent that press started. The helper history
 * reads the tag texts. The helpers find and answer locate a view by its text and press a dialog
 * button. After each action the helpers run AppStarter.settle, so posted work finishes before
 * anything is checked.
 */
package com.synotor.ftz.activity.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Search entry (SearchHostoryActivity2): hot words, the two tabs, local history, the hint fallback. */
@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start().reset();
    }

    /** The intent HomeFragment's search box sends. */
    static Intent entry(String hint) {
        // The hint may be null; emptyKeywordFallsBackToTheHint uses that to check what happens
        // when there is no fallback.
        return new Intent(RuntimeEnvironment.getApplication(), SearchHostoryActivity2.class).putExtra("searchKey", hint);
    }

    /** The first view under root showing exactly this text. */
    public static View find(View root, String text) {
        // The search is depth-first in child order, and the text must match exactly, with no
        // trimming.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Presses the button of the showing confirm dialog. */
    public static void answer(int button) throws Exception {
        // The first settle lets the dialog appear before getLatestDialog reads it. The second lets
        // the dismissal and the history refresh run.
        AppStarter.settle(300);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        AppStarter.settle(400);
    }

    static List<String> history(Activity a) {
        List<String> out = new ArrayList<>();
        ViewGroup tags = a.findViewById(R.id.fl_search_records);
        // While ll_his is hidden, the result is an empty list even if tags remain under
        // fl_search_records.
        if (a.findViewById(R.id.ll_his).getVisibility() == View.VISIBLE) {
            for (int i = 0; i < tags.getChildCount(); i++) {
                out.add(((TextView) tags.getChildAt(i)).getText().toString());
            }
        }
        return out;
    }

    static Intent search(Activity a, String words) throws Exception {
        ((EditText) a.findViewById(R.id.et_searchtext_search)).setText(words);
        a.findViewById(R.id.buttonback).performClick();
        AppStarter.settle(400);
        // Returns null when the press started nothing. Reading the intent also consumes it, so the
        // next call sees only later starts.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeSearchBoxOpensEntryWithHotWordsAndBothTabs() throws Exception {
        Activity main = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tv_search).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        Activity entry = AppStarter.start(sent);
        assertTrue(entry instanceof SearchHostoryActivity2);
        EditText box = entry.findViewById(R.id.et_searchtext_search);
        // The hint that MainActivity's search box sends becomes the hint of the entry screen's
        // box.
        assertEquals(sent.getStringExtra("searchKey"), box.getHint().toString());
        assertTrue(AppStarter.texts(entry).contains("国务院关于同意在雄安新区")); // hot words

        // 大家都在搜 and 今日热榜 list the server's articles; a row opens the article
        View everyone = SearchResultTest.tab(entry, com.synotor.ftz.fragment.search.SearchEveryoneSearchingFragmentV103.class);
        assertTrue(SearchResultTest.list(everyone).getAdapter().getItemCount() > 0);
        SearchResultTest.row(everyone, 0).performClick();
        Intent detail = SearchResultTest.next();
        assertEquals("大家都在搜", detail.getStringExtra("SearchData"));
        assertEquals("4", detail.getStringExtra("PLAY_LIST_SOURCE_FLAG"));

        View hot = SearchResultTest.tab(entry, com.synotor.ftz.fragment.search.SearchTodayHotFragmentV103.class);
        assertTrue(SearchResultTest.list(hot).getAdapter().getItemCount() > 0);
        SearchResultTest.row(hot, 0).performClick();
        detail = SearchResultTest.next();
        assertEquals("今日热榜", detail.getStringExtra("Menu_Name"));
        assertEquals("3", detail.getStringExtra("PLAY_LIST_SOURCE_FLAG"));
    }

    @Test
    public void searchesAreKeptNewestFirstAndAtMostFive() throws Exception {
        Activity a = AppStarter.start(entry("自贸区"));
        assertEquals(new ArrayList<String>(), history(a));
        // Six searches fill a history that holds at most five, so after the sixth it reads 六 五 四 三
        // 二, and 一 has dropped out.
        for (String w : new String[]{"一", "二", "三", "四", "五", "六"}) {
            Intent results = search(a, w);
            assertEquals(w, results.getStringExtra("SearchData"));
            assertEquals("自贸区", results.getStringExtra("SearchHint"));
        }
        // Searching 三 again moves it to the front without duplicating it, which gives 三 六 五 四 二.
        search(a, "三");
        assertEquals(java.util.Arrays.asList("三", "六", "五", "四", "二"), history(a));

        // tapping a tag searches it again
        find(a.findViewById(R.id.fl_search_records), "五").performClick();
        AppStarter.settle(400);
        assertEquals("五", shadowOf(a).getNextStartedActivity().getStringExtra("SearchData"));
        assertEquals("五", history(a).get(0));
    }

    @Test
    public void emptyKeywordFallsBackToTheHint() throws Exception {
        Activity a = AppStarter.start(entry("海关"));
        // A keyword of only spaces counts as empty, so the hint 海关 is searched and is also
        // recorded in the history.
        Intent results = search(a, "  ");
        assertEquals("海关", results.getStringExtra("SearchData"));
        assertEquals(java.util.Arrays.asList("海关"), history(a));

        // without a hint nothing is searched
        Activity b = AppStarter.start(entry(null));
        // With no hint and an empty box, no results screen is started.
        assertNull(search(b, ""));
    }

    @Test
    public void deleteOneAndAllWithConfirmation() throws Exception {
        Activity a = AppStarter.start(entry("自贸区"));
        search(a, "RCEP");
        search(a, "关税");
        // A long press on a tag asks for confirmation; confirming removes only that tag and leaves
        // 关税.
        find(a.findViewById(R.id.fl_search_records), "RCEP").performLongClick();
        answer(R.id.btn_OK);
        assertEquals(java.util.Arrays.asList("关税"), history(a));

        a.findViewById(R.id.iv_del).performClick();
        AppStarter.settle(300);
        assertEquals("确定要删除全部历史记录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // Cancelling the delete-all dialog must leave the history untouched.
        answer(R.id.btn_cacle);
        assertEquals(java.util.Arrays.asList("关税"), history(a));

        a.findViewById(R.id.iv_del).performClick();
        answer(R.id.btn_OK);
        assertEquals(new ArrayList<String>(), history(a));
        // Once the history is empty, the whole history section is hidden, not just its tags.
        assertEquals(View.GONE, a.findViewById(R.id.rl_his).getVisibility());
    }

    @Test
    public void hotWordFillsTheBoxOnly() throws Exception {
        Activity a = AppStarter.start(entry("自贸区"));
        ViewGroup list = a.findViewById(R.id.rv_hot);
        View row = find(list, "国务院关于同意在雄安新区");
        // The loop climbs from the matching text view to the list's direct child, so that the
        // row's getLeft and getTop are in the list's own coordinates.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        long t = android.os.SystemClock.uptimeMillis();
        // Touching 2 px inside the row's top-left corner makes the point fall on the row itself.
        float x = row.getLeft() + 2, y = row.getTop() + 2;
        // A real down/up pair is sent to the list instead of calling performClick, so the list's
        // own touch handling decides what the tap does.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppStarter.settle(200);
        assertEquals("国务院关于同意在雄安新区", ((EditText) a.findViewById(R.id.et_searchtext_search)).getText().toString());
        // Unlike a search, a hot-word tap only fills the box and starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
