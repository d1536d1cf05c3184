/*
 * Tests the label manager of the news channel. openManager opens its popup from the channel's
 * manage icon and stores the popup's grid in a field. cell then finds a label's cell in that grid
 * by the name it shows. Tests click cells to add, remove or reorder labels. They then compare the
 * label ids the server stored in userLabels with the tabs of the news channel.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CategoryAdapterV103;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The label manager of the news channel (NewestFragment, MyPopupWindow, CategoryAdapterV103). */
public class HomeLabelTest extends HomeTestBase {

    /**
     * This is the label grid of the popup most recently opened by openManager; cell reads it, so
     * openManager must run first.
     */
    private RecyclerView grid;

    private Fragment openManager() throws Exception {
        openHome();
        Fragment news = channel("XW01");
        news.getView().findViewById(R.id.iv_tabLayoutManageTitle).performClick();
        AppStarter.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        grid = popup.getContentView().findViewById(R.id.recyclerView);
        return news;
    }

    /**
     * Lays the grid out at 720 x 4000 before each search so that all its cells exist as children;
     * fails the test when no cell shows the name.
     */
    private View cell(String name) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(R.id.channel_name);
            if (t != null && name.equals(t.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + name);
    }

    private static List<String> tabs(Fragment news) {
        TabLayout tabs = news.getView().findViewById(R.id.tablayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs with a custom view show their name in tv_title, and the others fall back to the
            // tab text.
            TextView t = tabs.getTabAt(i).getCustomView() == null ? null : tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
            out.add(t == null ? String.valueOf(tabs.getTabAt(i).getText()) : t.getText().toString());
        }
        return out;
    }

    /**
     * Collects the lable_id values of every saved userLabels record, in record order and then
     * label order.
     */
    private List<String> saved() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.list("userLabels")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("labels")) {
                out.add(l.getAsJsonObject().get("lable_id").getAsString());
            }
        }
        return out;
    }

    @Test
    public void addedLabelIsSavedAndBecomesATab() throws Exception {
        Fragment news = openManager();
        cell("跨境电商").findViewById(R.id.ll_channel_name).performClick();
        AppStarter.settle();
        // 跨境电商 is added after the labels already shown, so it becomes the fourth tab, at index 3.
        assertEquals("[123456, XW0101, XW0102, XW0103]", saved().toString());
        assertEquals(4, tabs(news).size());
        assertEquals("跨境电商", tabs(news).get(3));
        // the next start of the app shows the saved labels
        openHome();
        assertEquals(4, tabs(channel("XW01")).size());
    }

    @Test
    public void removedAndReorderedLabelsAreSavedAndTabsRebuilt() throws Exception {
        Fragment news = openManager();
        cell("海关");
        // The first grid child's tv_manage puts the grid into edit mode, where cells show
        // channel_delete.
        grid.getChildAt(0).findViewById(R.id.tv_manage).performClick();
        cell("海关").findViewById(R.id.channel_delete).performClick();
        AppStarter.settle();
        // Removing 海关 takes XW0101 out of the saved ids and leaves 2 tabs.
        assertEquals("[123456, XW0102]", saved().toString());
        assertEquals(2, tabs(news).size());
        assertTrue(!tabs(news).contains("海关"));

        // dragging "跨境电商" in, then "自贸区" behind it, as the drag callback does
        cell("跨境电商").findViewById(R.id.ll_channel_name).performClick();
        AppStarter.settle();
        ((CategoryAdapterV103) grid.getAdapter()).itemMove(2, 3);
        AppStarter.settle();
        assertEquals("[123456, XW0103, XW0102]", saved().toString());
        assertEquals("[跨境电商, 自贸区]", tabs(news).subList(1, 3).toString());
    }

    /** Two labels with no group to return to, removed one right after the other, both leave the saved list and the others stay. */
    @Test
    public void twoLabelsRemovedInQuickSuccessionAreSaved() throws Exception {
        AppStarter.loginAs("13800000001");
        // The user's saved labels are built from the channel's listColumns in this order: the
        // first column, then two 专题 labels copied from the second column, then the second and
        // third columns.
        JsonArray columns = server.find("channels", "class_code", "XW01").getAsJsonArray("listColumns");
        JsonArray mine = new JsonArray();
        mine.add(columns.get(0));
        for (String name : new String[]{"进博会", "广交会"}) { // labels of a category the channel no longer offers
            JsonObject l = columns.get(1).getAsJsonObject().deepCopy();
            // mine holds one label on the first pass and two on the second, so the ids become ZT1
            // and ZT2.
            l.addProperty("lable_id", "ZT" + mine.size());
            l.addProperty("class_cname", name);
            l.addProperty("type_name", "专题");
            mine.add(l);
        }
        mine.add(columns.get(1));
        mine.add(columns.get(2));
        JsonObject rec = new JsonObject();
        rec.addProperty("owner", "u100001");
        rec.addProperty("CLASS_CODE", "XW01");
        rec.add("labels", mine);
        server.list("userLabels").add(rec);
        openManager();
        cell("海关");
        grid.getChildAt(0).findViewById(R.id.tv_manage).performClick();
        cell("进博会").findViewById(R.id.channel_delete).performClick();
        cell("广交会").findViewById(R.id.channel_delete).performClick(); // before the first one has faded out
        AppStarter.settle();
        // Both 专题 labels are gone, and the three column labels stay in their order.
        assertEquals("[123456, XW0101, XW0102]", saved().toString());
    }
}
