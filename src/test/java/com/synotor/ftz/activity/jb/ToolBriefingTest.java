/*
 * Opens the briefing screen from a recommend-menu item on MainActivity and follows the path
 * through it. The test checks the intent's gatewayCode, the first list request logged by
 * StubServer, the year tabs and issue titles shown, and that a news row on one year's page opens
 * SubscriptionDetailYSActivity. SearchEntryTest.find locates views by their text, and each match
 * is climbed up to its row, the direct child of a RecyclerView, so the click lands on the row
 * itself.
 */
package com.synotor.ftz.activity.jb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.SearchEntryTest;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** 两区简报 (JbActivityV106) from the recommend menu: briefings by year, a briefing's news opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolBriefingTest {

    @Test
    public void recommendMenuOpensBriefingsByYear() throws Exception {
        Activity main = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View item = SearchEntryTest.find(main.getWindow().getDecorView(), "两区简报");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JbActivityV106.class.getName(), sent.getComponent().getClassName());
        // The briefing screen must send this same code with its first list request, which the loop
        // below checks.
        assertEquals("12", sent.getStringExtra("gatewayCode"));

        StubServer server = StubServer.start();
        // Cleared before JbActivityV106 starts, so the loop sees only that screen's requests. It
        // iterates over a copy of the log.
        server.log.clear();
        Activity jb = AppStarter.start(sent);
        boolean gateway = false;
        for (StubServer.Req r : new java.util.ArrayList<>(server.log)) {
            gateway |= r.path.endsWith("getInformationAppList") && "12".equals(r.get("gatewayCode"));
        }
        assertTrue("gatewayCode sent with the first page", gateway);
        List<String> texts = AppStarter.texts(jb);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("全部", "2026年", "2025年", "2024年", "第48期", "第12期")));
        assertTrue(texts.toString(), texts.contains("上海自贸区临港新片区新增外资项目"));
        assertTrue(texts.toString(), !texts.contains("第47期")); // 海关简报 is not a 两区简报

        ((ViewPager) jb.findViewById(R.id.viewPager)).setCurrentItem(2); // 2025年
        AppStarter.settle(1500);
        // Several pages can be attached at once. The wanted page is the one holding the older
        // issue but not the newer one; the last page that matches is kept.
        View year = null;
        for (int i = 0; i < ((ViewGroup) jb.findViewById(R.id.viewPager)).getChildCount(); i++) {
            View page = ((ViewGroup) jb.findViewById(R.id.viewPager)).getChildAt(i);
            if (SearchEntryTest.find(page, "第12期") != null && SearchEntryTest.find(page, "第48期") == null) {
                year = page;
            }
        }
        assertTrue("a page with 2025's briefing only", year != null);
        // Climbed to its row for the same reason as the menu item above.
        View news = SearchEntryTest.find(year, "综合保税区新政助力加工贸易转型");
        while (!(news.getParent() instanceof RecyclerView)) {
            news = (View) news.getParent();
        }
        news.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), detail.getComponent().getClassName());
    }
}
