/*
 * Tests the 工具 tab against the tool list kept in SQLite through ToolDao. It covers the default
 * tools stored on first visit, opening a tool in a web page, long-press edit mode with its delete
 * cross, and adding or removing tools in MoreToolActivity with the grid reloaded on return. Each
 * test starts MainActivity, taps the view tagged Main_Tool and reads two sources: names gives the
 * grid adapter's data and stored gives the database rows. Comparing the two shows that the grid
 * and the store agree. Rows are fetched by position from the layout manager, so only positions
 * that have been laid out can be clicked.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.ToolDao;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.tool.MoreToolActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.bean.ToolBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The 工具 tab (ToolFragment): the user's tools in SQLite, open, edit and delete, add from more tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolGridTest {

    /**
     * Kept so the add-tools test can read the for-result intent sent from this activity and
     * deliver the result back to the same instance.
     */
    private Activity main;

    /** Starts the app's main screen and chooses the 工具 tab; returns the tab's view. */
    private View toolTab() throws Exception {
        main = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.getWindow().getDecorView().findViewWithTag("Main_Tool").performClick();
        // The wait lets the tab switch attach ToolFragment before the fragment manager is
        // searched.
        AppStarter.settle(500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no tool tab");
    }

    private static List<String> names(View tab) {
        RecyclerView rv = tab.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // Reads the adapter's data instead of its views, so the list includes rows that were never
        // laid out.
        for (Object t : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((ToolBean) t).getToolName());
        }
        return out;
    }

    private static View row(View tab, int position) {
        // findViewByPosition returns null for a position that is not currently laid out.
        return ((RecyclerView) tab.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(position);
    }

    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        // Uses a new ToolDao on each call, so the list always reflects what is in the database at
        // that moment.
        for (ToolBean t : new ToolDao(RuntimeEnvironment.getApplication()).getToolList()) {
            out.add(t.getToolName());
        }
        return out;
    }

    @Test
    public void firstVisitStoresTheDefaultToolsAndATapOpensOne() throws Exception {
        View tab = toolTab();
        List<String> defaults = java.util.Arrays.asList("RCEP税率", "税目结构", "AEO合规", "商编查询", "FTZ入区评测", "归类裁定");
        // The check uses list equality, so the grid and the database must hold the same six names
        // in the same order.
        assertEquals(defaults, names(tab));
        assertEquals(defaults, stored());

        // Row 1 is 税目结构; the expected "Url" extra points to its query page and carries
        // gatewayCode=25.
        row(tab, 1).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.tools.example/GJ/V106/#/pages/taxItemStructureQuery/query?gatewayCode=25", page.getStringExtra("Url"));
    }

    @Test
    public void longPressEditsAndTheCrossDeletes() throws Exception {
        View tab = toolTab();
        // The delete cross stays hidden until a long press switches the grid into edit mode.
        assertEquals(View.GONE, row(tab, 0).findViewById(R.id.iv_del).getVisibility());
        row(tab, 0).performLongClick();
        AppStarter.settle(200);
        assertEquals(View.VISIBLE, row(tab, 0).findViewById(R.id.iv_del).getVisibility());

        row(tab, 0).findViewById(R.id.iv_del).performClick();
        AppStarter.settle(200);
        // Deleting row 0 removes RCEP税率 from the adapter, which leaves five tools, and from the
        // database.
        assertEquals(5, names(tab).size());
        assertTrue(!stored().contains("RCEP税率"));

        // a tap while editing only ends edit mode
        row(tab, 0).performClick();
        AppStarter.settle(200);
        // A null here means no activity was started anywhere in this test, the tap on the new row
        // 0 included.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, row(tab, 0).findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void moreToolsAddsAndRemovesAndTheGridReloadsOnReturn() throws Exception {
        View tab = toolTab();
        tab.findViewById(R.id.ll_add).performClick();
        // Tapping ll_add starts MoreToolActivity for a result, so the request is read from the
        // main activity's shadow.
        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MoreToolActivity.class.getName(), sent.intent.getComponent().getClassName());

        Activity more = Robolectric.buildActivity(MoreToolActivity.class, sent.intent).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        AppStarter.settle(300);
        // The more-tools list shows eight tools, and the six already stored start checked, row 0
        // among them.
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(((CheckBox) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_select)).isChecked());
        int checked = 0;
        for (Object t : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            checked += ((ToolBean) t).isSelect() ? 1 : 0;
        }
        assertEquals(6, checked);

        // add 预归类查询 (row 6) by its row, drop RCEP税率 (row 0) by its box
        list.scrollToPosition(6);
        AppStarter.settle(200);
        list.getLayoutManager().findViewByPosition(6).performClick();
        list.scrollToPosition(0);
        AppStarter.settle(200);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_select).performClick();
        AppStarter.settle(200);
        // Both changes reach the database while MoreToolActivity is still open, before any result
        // is returned.
        assertTrue(stored().contains("预归类查询"));
        assertTrue(!stored().contains("RCEP税率"));

        more.onBackPressed();
        // Pressing back finishes with result code 9, which the tool tab receives as its cue to
        // reload.
        assertEquals(9, shadowOf(more).getResultCode());
        // Delivers that result code to the main activity, which then reloads the grid from the
        // database. One tool added and one removed leaves six.
        shadowOf(main).receiveResult(sent.intent, shadowOf(more).getResultCode(), null);
        AppStarter.settle(300);
        List<String> now = names(tab);
        assertEquals(6, now.size());
        assertTrue(now.contains("预归类查询"));
        assertTrue(!now.contains("RCEP税率"));
    }
}
