/*
 * Covers the message centre MessageV103Activity and the per-type MessageListActivity, with the
 * messages and their read and delete flags kept on the stub server. openList builds the intent the
 * centre sends for a group. row() forces a RecyclerView layout and returns a bound row or a view
 * inside it, and dialogText() reads the confirm dialog that is showing. State changes are checked
 * in two places: the server's messageStates list, where a field value of "1" marks a message read
 * or deleted, and the texts on screen.
 */
package com.synotor.ftz.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Message centre (from the my tab), the list of one type, read state and delete. */
@RunWith(RobolectricTestRunner.class)
public class ContentMessageTest {

    /**
     * Shared server handle, used to seed messages and to read messageStates.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Reset first, so the unread total of 5 and the absent IS_DEL flag on M002 hold at the
        // start of each test.
        server.reset();
    }

    /** The intent MessageV103Activity sends for a tapped group. */
    private MessageListActivity openList(String title, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("openThisSaveTime", "2026-12-17 08:00:00");
        return (MessageListActivity) AppStarter.start(intent);
    }

    /**
     * Measures with unspecified specs and lays the list out at 720x4000, so only rows within that
     * height get holders. It fails naming the position when no holder exists, and id 0 returns the
     * whole row instead of a child view.
     */
    public static View row(android.app.Activity a, int list, int pos, int id) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return id == 0 ? h.itemView : h.itemView.findViewById(id);
    }

    /** The message of the confirm dialog showing. */
    static String dialogText() {
        // Takes the most recent dialog and fails unless it exists and is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return ((TextView) d.findViewById(R.id.tv_msg)).getText().toString();
    }

    /**
     * True only when some messageStates entry has this MESSAGE_ID and the given field equal to
     * "1". An entry that lacks the field makes get return null, and getAsString then throws
     * instead of returning false.
     */
    private static boolean state(StubServer s, String id, String field) {
        for (com.google.gson.JsonElement e : s.list("messageStates")) {
            JsonObject st = e.getAsJsonObject();
            if (id.equals(st.get("MESSAGE_ID").getAsString()) && "1".equals(st.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void centreGroupsByTypeWithUnreadCountAndOpensList() throws Exception {
        MessageV103Activity a = (MessageV103Activity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MessageV103Activity.class));
        java.util.List<String> texts = AppStarter.texts(a);
        // The header shows 5, the unread total of the seeded messages.
        assertTrue(texts.toString(), texts.contains("我的消息 (5)"));
        assertTrue(texts.toString(), texts.contains("资讯推送"));
        assertTrue(texts.toString(), texts.contains("特区号消息"));
        // Row 0 is the news push group, which the centre sends with type "2".
        row(a, R.id.recycler_view, 0, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("资讯推送", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void readAllAsksFirstThenClearsTheCount() throws Exception {
        MessageV103Activity a = (MessageV103Activity) AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MessageV103Activity.class));
        // Read-all asks for confirmation first. After OK, the header loses its count, and a second
        // tap only shows the nothing-unread toast.
        a.findViewById(R.id.tv_read).performClick();
        AppStarter.settle(500);
        assertEquals("确认要清除所有未读吗", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        assertTrue(AppStarter.texts(a).toString(), AppStarter.texts(a).contains("我的消息"));
        a.findViewById(R.id.tv_read).performClick();
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsTypeAndTapMarksReadAndJumpsToArticle() throws Exception {
        MessageListActivity a = openList("资讯推送", "2");
        assertTrue(AppStarter.texts(a).toString(), AppStarter.texts(a).contains("今日热点"));
        // Row 0 is unread, so its red dot shows until the row is tapped.
        assertEquals(View.VISIBLE, row(a, R.id.recycler_view, 0, R.id.im_red_dot).getVisibility());
        row(a, R.id.recycler_view, 0, R.id.ll_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscriptionDetailYSActivity.class.getName(), next.getComponent().getClassName());
        // The message links to article A001, which the detail screen receives as a serializable
        // bean extra.
        assertEquals("A001", ((com.synotor.ftz.bean.CommonInformationBean) next.getSerializableExtra("CommonInformationBean")).getMESSAGE_ID());
        AppStarter.settle(1000);
        // M003 is the message in row 0, and its read flag is stored on the server, not only on
        // screen.
        assertTrue(state(server, "M003", "IS_READ"));
        assertEquals(View.GONE, row(a, R.id.recycler_view, 0, R.id.im_red_dot).getVisibility());
    }

    /** A message with a link but no text shows its row with just the " >>" link. */
    @Test
    public void linkedMessageWithoutTextStillShows() throws Exception {
        // Copies M004 so the new message keeps its type. Only the id, the title, the empty content
        // and a creation date that places it at row 0 change.
        JsonObject m = server.find("messages", "MESSAGE_ID", "M004").deepCopy();
        m.addProperty("MESSAGE_ID", "M009");
        m.addProperty("MESSAGE_TITLE", "会员续费");
        m.addProperty("MESSAGE_CONTENT", "");
        m.addProperty("CREATE_DATE", "2026-12-16 10:00:00");
        server.list("messages").add(m);
        MessageListActivity a = openList("会员消息", "3");
        assertEquals("会员续费", ((TextView) row(a, R.id.recycler_view, 0, R.id.tv_title)).getText().toString());
        // With empty content, the text view holds only the link marker.
        assertEquals(" >>", ((TextView) row(a, R.id.recycler_view, 0, R.id.tv_content)).getText().toString());
    }

    @Test
    public void deleteNeedsSelectionAndConfirmation() throws Exception {
        MessageListActivity a = openList("系统通知", "1");
        // Edit mode is switched on first. Deleting with nothing checked only shows a toast.
        a.findViewById(R.id.tv_bianji).performClick();
        a.findViewById(R.id.tv_del).performClick();
        assertEquals("没有选中要删除的记录", ShadowToast.getTextOfLatestToast());
        // Row 1 is checked, so the dialog asks to delete one message. Cancel must leave IS_DEL
        // unset on M002, and OK must set it.
        row(a, R.id.recycler_view, 1, R.id.iv_check).performClick();
        a.findViewById(R.id.tv_del).performClick();
        AppStarter.settle(500);
        assertEquals("确认要删除1条消息", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cacle).performClick();
        AppStarter.settle(500);
        assertFalse(state(server, "M002", "IS_DEL"));
        a.findViewById(R.id.tv_del).performClick();
        AppStarter.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        assertTrue(state(server, "M002", "IS_DEL"));
        // After the delete, the deleted row's text is gone while another message's text remains.
        assertFalse(AppStarter.texts(a).toString(), AppStarter.texts(a).contains("版本更新"));
        assertTrue(AppStarter.texts(a).contains("欢迎使用"));
    }

    /** A reply to the user's comment (SKIP_PAGE 3) opens the comment page for that article and comment. */
    @Test
    public void commentMessageOpensCommentPage() throws Exception {
        AppStarter.loginAs("13800000002");
        JsonObject m = server.find("messages", "MESSAGE_ID", "M001").deepCopy();
        m.addProperty("MESSAGE_ID", "M009");
        m.addProperty("MESSAGE_TYPE", "5");
        m.addProperty("MESSAGE_TYPE_NAME", "评论回复");
        m.addProperty("SKIP_PAGE", "3");
        // RETURN_TO is a JSON string. Its article and comment ids reappear as weid and commentid
        // in the page URL, and SKIP_PAGE 3 sends the tap to MessageJumpActivity.
        m.addProperty("RETURN_TO", "{\"FTZC_INFORMATION_ID\": \"A001\", \"COMMENT_ID\": \"C7\"}");
        server.list("messages").add(m);
        MessageListActivity a = openList("评论回复", "5");
        row(a, R.id.recycler_view, 0, R.id.ll_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageJumpActivity.class.getName(), next.getComponent().getClassName());
        // The jump screen is started for real, so its WebView's loaded URL can be read.
        String url = ContentDetailTest.loadedUrl(AppStarter.start(next));
        assertTrue(url, url.startsWith("https://www.news-portal.example/wpV106/#/pages/foreign/page-content/page-content?ids=&uid="));
        assertTrue(url, url.endsWith("&weid=A001&commentid=C7&type=1"));
    }
}
