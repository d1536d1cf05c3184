/*
 * Tests the filter label tv_sx of PolicyAndLowFragment, hosted on its own in a plain
 * AppCompatActivity and given a ChannelBean that holds only a code and a name. For the JCYJ01
 * channel the label starts ClassificationScreeningActivity with the title 分类筛选. For the law
 * channel code it starts LawSelectActivity for a result. Each test builds the started activity
 * from the captured intent, then drives its lists or radio buttons. It checks the rows shown, the
 * next activity started or the result returned.
 */
package com.synotor.ftz.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.fenlei.ClassificationScreeningActivity;
import com.synotor.ftz.activity.home.LawSelectActivity;
import com.synotor.ftz.activity.home.PushSettingActivity;
import com.synotor.ftz.bean.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The filter label of the policy pane (PolicyAndLowFragment, which the home screen shows for the
 * 法规 channel and the warning panes for 预警): classification screening and law select.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreeningTest {

    /** Shows the pane of this channel and presses its filter label; returns the host. */
    private static AppCompatActivity pressFilter(String code, String name) throws Exception {
        // Starts the stub server but, unlike HomeTestBase, neither resets it nor clears its log.
        StubServer.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChannelBean menu = new ChannelBean();
        menu.setClass_code(code);
        menu.setClass_cname(name);
        // commitNow attaches the pane synchronously inside the content container, so the host can
        // find tv_sx right after the wait.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PolicyAndLowFragment.newInstance(menu)).commitNow();
        AppStarter.settle(500);
        host.findViewById(R.id.tv_sx).performClick();
        return host;
    }

    /**
     * Builds each row through getView with no convertView and reads the text view textId. The
     * ListView is never laid out, yet every adapter position is covered.
     */
    private static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void classificationScreeningSwapsTheRightListByCategory() throws Exception {
        AppCompatActivity host = pressFilter("JCYJ01", "预警");
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals("分类筛选", sent.getStringExtra("title"));
        Activity a = Robolectric.buildActivity(ClassificationScreeningActivity.class, sent).setup().get();
        assertEquals("分类筛选", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        ListView left = a.findViewById(R.id.lv_catogary);
        ListView right = a.findViewById(R.id.lv_good);
        assertEquals(java.util.Arrays.asList("活动物", "活动物", "植物产品", "动植物油"), rows(left, R.id.tv_hot_push_name));
        // Before any category is picked, the right list holds two rows for the first category.
        assertEquals(2, right.getAdapter().getCount());
        assertEquals("gfdfdsdwewe0", rows(right, R.id.tv_youxian_tuisong).get(0));

        // Picks position 3, 动植物油, with id 3; the right list is replaced by that category's four
        // rows.
        left.performItemClick(left.getAdapter().getView(3, null, left), 3, 3);
        assertEquals(4, right.getAdapter().getCount());
        assertEquals("2345670", rows(right, R.id.tv_youxian_tuisong).get(0));

        a.findViewById(R.id.tv_complete).performClick();
        // Completing the screening leads on to PushSettingActivity.
        assertEquals(PushSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lawSelectReturnsTheChosenDate() throws Exception {
        AppCompatActivity host = pressFilter("a0700000000000000000000", "法规");
        ShadowActivity.IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LawSelectActivity.class.getName(), sent.intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(LawSelectActivity.class, sent.intent).setup().get();
        assertEquals("法规筛选", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        RadioGroup dates = a.findViewById(R.id.rg_date);
        dates.getChildAt(2).performClick(); // 近1个月
        // Resetting between the two picks checks that the reset clears 近1个月, leaving only the
        // later 近15天 choice in the result.
        a.findViewById(R.id.btn_reset).performClick();
        dates.getChildAt(1).performClick(); // 近15天
        // OK finishes the activity with RESULT_OK and puts the chosen period, "day15", in the
        // "date" extra.
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("day15", shadowOf(a).getResultIntent().getStringExtra("date"));
    }
}
