/*
 * Covers the list screens of the my section against StubServer data: feedback checks and storage,
 * customer service text, collections with select-all delete and paging, browse history, follows of
 * channels and parks, and coupons. Tests log in with AppStarter.loginAs, add per-user records with
 * own(), and open screens through MySettingsTest.open. list() lays out a RecyclerView so its rows
 * exist, and pressInLatestDialog confirms dialogs. Results are read back from server.store, the
 * adapters and the started activity.
 */
package com.synotor.ftz.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.my.MyCollectListV105Adapter;
import com.synotor.ftz.bean.CommonInformationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Feedback, customer service, collections, history, followed channels, my parks, coupons. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * Reset in setUp. own() and the assertions reach its store directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
    }

    /**
     * Opens with a null intent, for screens that need no extras.
     */
    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        return MySettingsTest.open(cls, null);
    }

    /** The recycler view under the root, laid out so that its rows exist. */
    static RecyclerView list(View root, int id) {
        // Uses EXACTLY specs of 720 by 4000 and lays the list out, so the rows that fit in that
        // height get views. getChildAt and findViewHolderForAdapterPosition can then return them.
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Clicks the view with this id in the most recent dialog's window, then settles so the request
     * that click sends can finish.
     */
    static void pressInLatestDialog(int id) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        d.getWindow().getDecorView().findViewById(id).performClick();
        AppStarter.settle(1000);
    }

    /**
     * Appends one record per id to the named list in server.store, creating the list if it is
     * missing. When the list exists, add stores the same array back under its key. Each record
     * holds owner, MESSAGE_ID and a fixed TIME.
     */
    private void own(String list, String owner, String... messageIds) {
        JsonArray records = server.store.has(list) ? server.store.getAsJsonArray(list) : new JsonArray();
        server.store.add(list, records);
        for (String id : messageIds) {
            JsonObject r = new JsonObject();
            r.addProperty("owner", owner);
            r.addProperty("MESSAGE_ID", id);
            r.addProperty("TIME", "2026-12-16 10:00:00");
            records.add(r);
        }
    }

    @Test
    public void feedbackIsCheckedThenStored() throws Exception {
        AppStarter.loginAs("13800000002");
        FeedbackActivity f = open(FeedbackActivity.class);
        ((EditText) f.findViewById(R.id.et_feedback_contacts)).setText("王先生");
        ((EditText) f.findViewById(R.id.et_feedback_phone)).setText("1380000");
        ((EditText) f.findViewById(R.id.et_feedback_input)).setText("希望增加RCEP专题");
        // A seven-digit phone number is refused first. A valid number with empty text is refused
        // next. Neither submit stores anything, so feedbacks stays empty.
        f.findViewById(R.id.tv_submit).performClick();
        AppStarter.settle(300);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.et_feedback_phone)).setText("13800000002");
        ((EditText) f.findViewById(R.id.et_feedback_input)).setText("");
        f.findViewById(R.id.tv_submit).performClick();
        AppStarter.settle(300);
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.getAsJsonArray("feedbacks").size());

        ((EditText) f.findViewById(R.id.et_feedback_input)).setText("希望增加RCEP专题");
        // The third submit stores one record whose INFO_TEXT is the typed text, and then finishes
        // the screen.
        f.findViewById(R.id.tv_submit).performClick();
        AppStarter.settle(1000);
        JsonArray stored = server.store.getAsJsonArray("feedbacks");
        assertEquals(1, stored.size());
        assertEquals("希望增加RCEP专题", stored.get(0).getAsJsonObject().get("INFO_TEXT").getAsString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void customerServiceShowsPhoneAndHours() throws Exception {
        // TYPE 3 goes in the intent, and the test checks only that the page's texts contain the
        // phone number and the hours.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("TYPE", "3");
        CustomerServiceActivity c = MySettingsTest.open(CustomerServiceActivity.class, intent);
        List<String> texts = AppStarter.texts(c);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("400-000-0000")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("工作日 9:00-18:00")));
    }

    @Test
    public void collectionsListedAndDeleted() throws Exception {
        AppStarter.loginAs("13800000001");
        // Two collections for the logged-in user. Edit mode through tv_bianji, select all, delete
        // and the confirm dialog remove both from the store.
        own("collects", "u100001", "A001", "A002");
        MyCollectListV105Activity c = open(MyCollectListV105Activity.class);
        Fragment shown = shownTab(c);
        RecyclerView rows = list(shown.getView(), R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());

        c.findViewById(R.id.tv_bianji).performClick();
        shown.getView().findViewById(R.id.rl_choose_all).performClick();
        shown.getView().findViewById(R.id.rl_dele).performClick();
        AppStarter.settle(300);
        pressInLatestDialog(R.id.btn_OK);
        assertEquals(0, server.store.getAsJsonArray("collects").size());
    }

    /** The collections tab on show. */
    private static Fragment shownTab(MyCollectListV105Activity c) {
        Fragment shown = null;
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint()) {
                shown = f;
            }
        }
        return shown;
    }

    /** A row deselected after select-all stays collected when a further page is loaded before deleting. */
    @Test
    public void rowDeselectedAfterSelectAllIsKeptAcrossLoadMore() throws Exception {
        AppStarter.loginAs("13800000001");
        // Eleven records, of which the first page loads ten. Setting the state to Loading is how
        // the next page is requested, and it adds the eleventh row.
        own("collects", "u100001", "A001", "A002", "A003", "A004", "A005", "A006", "A007", "A008", "A009", "A010", "A011");
        MyCollectListV105Activity c = open(MyCollectListV105Activity.class);
        Fragment shown = shownTab(c);
        RecyclerView rows = list(shown.getView(), R.id.recycler_view);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The first row's id, read before editing, names the record that must survive the delete.
        String kept = ((MyCollectListV105Adapter) rows.getAdapter()).getData().get(0).getID();
        c.findViewById(R.id.tv_bianji).performClick();
        shown.getView().findViewById(R.id.rl_choose_all).performClick();
        // The list is laid out again before the first row's checkbox is clicked, which unticks
        // that row after select all.
        list(shown.getView(), R.id.recycler_view).getChildAt(0).findViewById(R.id.ck_select).performClick();
        ((SmartRefreshLayout) shown.getView().findViewById(R.id.smartRefresh)).setState(RefreshState.Loading); // pull up
        AppStarter.settle(1500);
        assertEquals(11, list(shown.getView(), R.id.recycler_view).getAdapter().getItemCount());
        shown.getView().findViewById(R.id.rl_dele).performClick();
        AppStarter.settle(300);
        pressInLatestDialog(R.id.btn_OK);
        assertTrue(server.find("collects", "MESSAGE_ID", kept) != null);
    }

    @Test
    public void browseHistoryListed() throws Exception {
        AppStarter.loginAs("13800000001");
        own("readHistory", "u100001", "A002");
        LookHistoryV103Activity h = open(LookHistoryV103Activity.class);
        // Sums rows over every fragment that has a view, and read keeps the first such list.
        int rows = 0;
        RecyclerView read = null;
        for (Fragment f : h.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                RecyclerView r = list(f.getView(), R.id.recycler_view);
                rows += r.getAdapter().getItemCount();
                read = read == null ? r : read;
            }
        }
        assertEquals(3, rows); // one read, two pushed (seeded)
        // The first row of the first list opens SubscriptionDetailYSActivity.
        read.getChildAt(0).performClick();
        assertEquals(com.synotor.ftz.activity.home.SubscriptionDetailYSActivity.class.getName(), MySettingsTest.started(h));
    }

    /** A read topic opens the topic page by its row and its title; another 特区号 article's title opens the detail page. */
    @Test
    public void historyTopicAndSpecialZoneArticleOpenFromRowAndTitle() throws Exception {
        AppStarter.loginAs("13800000001");
        // A001 gets MESSAGE_TYPE 3 and must open TopicActivity from both its row and its title.
        // A003 gets 5, and its title must open SubscriptionDetailYSActivity.
        server.find("articles", "MESSAGE_ID", "A001").addProperty("MESSAGE_TYPE", 3);
        server.find("articles", "MESSAGE_ID", "A003").addProperty("MESSAGE_TYPE", 5);
        own("readHistory", "u100001", "A001", "A003");
        LookHistoryV103Activity h = open(LookHistoryV103Activity.class);
        RecyclerView read = list(h.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recycler_view);
        List<?> rows = ((BaseQuickAdapter<?, ?>) read.getAdapter()).getData();
        // Rows are matched by MESSAGE_ID rather than position, since the order comes from the
        // server. opened must reach 2, so both rows were found.
        int opened = 0;
        for (int i = 0; i < rows.size(); i++) {
            String id = ((CommonInformationBean) rows.get(i)).getMESSAGE_ID();
            View row = read.findViewHolderForAdapterPosition(i).itemView;
            if ("A001".equals(id)) {
                row.performClick();
                assertEquals(TopicActivity.class.getName(), MySettingsTest.started(h));
                row.findViewById(R.id.title).performClick();
                assertEquals(TopicActivity.class.getName(), MySettingsTest.started(h));
                opened++;
            } else if ("A003".equals(id)) {
                row.findViewById(R.id.title).performClick();
                assertEquals(SubscriptionDetailYSActivity.class.getName(), MySettingsTest.started(h));
                opened++;
            }
        }
        assertEquals(2, opened);
    }

    /** A collected 特区号 row reused for an article the user has not liked shows the plain like icon. */
    @Test
    public void reusedCollectedRowShowsEachArticlesOwnLike() throws Exception {
        AppStarter.loginAs("13800000001");
        // Both articles get style 87 and are both collected, but only A001 is liked.
        server.find("articles", "MESSAGE_ID", "A001").addProperty("MESSAGE_STYLE_TYPE", 87);
        server.find("articles", "MESSAGE_ID", "A003").addProperty("MESSAGE_STYLE_TYPE", 87);
        own("collects", "u100001", "A001", "A003");
        own("likes", "u100001", "A001");
        MyCollectListV105Activity c = open(MyCollectListV105Activity.class);
        RecyclerView rows = list(shownTab(c).getView(), R.id.recycler_view);
        MyCollectListV105Adapter adapter = (MyCollectListV105Adapter) rows.getAdapter();
        // liked is the position of A001's row. Rebinding that holder at the other position reuses
        // the view for A003, and its top drawable must then show the colour named in the comment
        // below.
        int liked = "A001".equals(adapter.getData().get(0).getCommonInformationBean().getMESSAGE_ID()) ? 0 : 1;
        BaseViewHolder holder = (BaseViewHolder) rows.findViewHolderForAdapterPosition(liked);
        adapter.onBindViewHolder(holder, 1 - liked); // the row is reused for the other article
        Drawable icon = ((TextView) holder.itemView.findViewById(R.id.tv_dianzan_number)).getCompoundDrawables()[1];
        assertEquals(0xFFC4C7CC, ((GradientDrawable) icon).getColor().getDefaultColor()); // zan_normal
    }

    @Test
    public void followedChannelIsFollowedFromItsPage() throws Exception {
        AppStarter.loginAs("13800000002");
        MyGzActivityV103 g = open(MyGzActivityV103.class);
        // The list found from the decor view must have entries. The first fragment's list then
        // supplies the first row that has a tv_gz view.
        assertTrue(list(g.getWindow().getDecorView(), R.id.recycler_view).getAdapter().getItemCount() > 0);
        Fragment right = g.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(right.getView(), R.id.recycler_view);
        View follow = null;
        for (int i = 0; i < rows.getChildCount() && follow == null; i++) {
            follow = rows.getChildAt(i).findViewById(R.id.tv_gz);
        }
        // Clicking it stores at least one follow record.
        follow.performClick();
        AppStarter.settle(1000);
        assertTrue(server.store.getAsJsonArray("follows").size() > 0);
    }

    @Test
    public void myParksListedAndFollowed() throws Exception {
        AppStarter.loginAs("13800000002");
        MyYqActivity y = open(MyYqActivity.class);
        Fragment right = y.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = list(right.getView(), R.id.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        // The first park row's follow button adds exactly one zoneFollows record.
        rows.getChildAt(0).findViewById(R.id.tv_gz).performClick();
        AppStarter.settle(1000);
        assertEquals(1, server.store.getAsJsonArray("zoneFollows").size());
    }

    @Test
    public void couponsListedAndExperienceCouponGrantsNoVip() throws Exception {
        AppStarter.loginAs("13800000001");
        MyCardCouponActivity m = open(MyCardCouponActivity.class);
        RecyclerView rows = list(m.getWindow().getDecorView(), R.id.recycler_view);
        // The logged-in user has four coupons. The first row's explain view opens a dialog.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_card_coupon_explain1).performClick();
        AppStarter.settle(300);
        pressInLatestDialog(R.id.btn_OK);
        // After the dialog is confirmed, isVip is not "1" locally and stays "0" on the server's
        // user record.
        assertFalse("1".equals(SPUtils.getInstance().getString("isVip")));
        assertEquals("0", server.find("users", "phone", "13800000001").get("isVip").getAsString());
    }
}
