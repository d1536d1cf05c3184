/*
 * Opens the today-hot ranking screen against a reset StubServer and checks its heading and "更新时间 "
 * update-time text. It then taps the first ranked row and checks the detail intent's source
 * extras. Finally it loads the next page and checks that the list grows without repeating an
 * article.
 */
package com.synotor.ftz.activity.todayHot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ContentMessageTest;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** Today hot list as the feed's "更多热榜" opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentTodayHotTest {

    @Test
    public void hotListShowsRankedArticlesAndOpensDetail() throws Exception {
        // Only a reset is done; no account is logged in for this screen.
        StubServer.start().reset();
        TodayHotActivityV103 a = (TodayHotActivityV103) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), TodayHotActivityV103.class));
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.toString(), texts.contains("今日热榜"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("更新时间 ")));
        // Reuses ContentMessageTest's row helper to reach the first ranked row in the recycler
        // view.
        ContentMessageTest.row(a, R.id.recycler_view, 0, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries source flag 3 and the list's own title as click_source.
        assertEquals("3", next.getStringExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG));
        assertEquals("今日热榜", next.getStringExtra("click_source"));
        // pulling up adds the next page of the ranking, no article twice
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The count is taken before loading so that growth of the list can be measured.
        int first = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefresh)).setState(RefreshState.Loading);
        // Setting the state to Loading acts as a pull-up. The 1500 ms settle gives the next-page
        // request time to answer.
        AppStarter.settle(1500);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertTrue(rows.size() > first);
        // Comparing distinct MESSAGE_IDs with the row count catches a page that repeats an earlier
        // article.
        assertEquals(rows.size(), rows.stream().map(r -> ((CommonInformationBean) r).getMESSAGE_ID()).distinct().count());
    }
}
