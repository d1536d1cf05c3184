/*
 * Tests the 特区号 drafts box against the StubServer. setUp logs in a user and adds a second draft by
 * copying tq9001 under the id tq9003, so the list holds two entries with tq9003 first. The test
 * reopens a draft, checks the toast for an empty selection, selects one entry, confirms the delete
 * dialog and then checks both the server and the list.
 */
package com.synotor.ftz.activity.tequhao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 特区号 drafts box: list, reopen, select, delete. */
@RunWith(RobolectricTestRunner.class)
public class TqhDraftsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        AppStarter.loginAs("13800000001");
        // The deep copy leaves the stored tq9001 unchanged while the copy gets its own id, title
        // and creation time.
        JsonObject second = server.find("specialZonePosts", "MESSAGE_ID", "tq9001").deepCopy();
        second.addProperty("MESSAGE_ID", "tq9003");
        second.addProperty("MESSAGE_TITLE", "第二篇草稿");
        second.addProperty("CREATE_DATE", "2026-12-11 08:00:00");
        server.list("specialZonePosts").add(second);
    }

    /**
     * Measures the RecyclerView and lays it out at 720 by 2000 px so it binds view holders;
     * without a layout, findViewHolderForAdapterPosition finds none.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list;
    }

    @Test
    public void draftsListReopenSelectAndDelete() throws Exception {
        // as MySpecialAreaCodeListV105Activity (ll_my_drafts_v103) sends it
        Activity a = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), SpecialAreaCodeDraftsV105Activity.class));
        RecyclerView list = list(a);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is tq9003; tapping its tag area reopens that draft in the H5 publish page
        // with its MSG_ID.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all_tag).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TQHPublishAllUseH5Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("tq9003", open.getStringExtra("MSG_ID"));

        // tv_bianji enters select mode, and pressing delete with nothing selected gives a toast
        // and no dialog.
        a.findViewById(R.id.tv_bianji).performClick();
        a.findViewById(R.id.rl_dele).performClick();
        AppStarter.settle(200);
        assertEquals("没有选中要删除的记录", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // past the click filter
        // Checking position 1 (tq9001) counts one selection in the delete label.
        list(a).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ck_select).performClick();
        assertEquals("删除(1)", ((TextView) a.findViewById(R.id.tv_sc)).getText().toString());
        a.findViewById(R.id.rl_dele).performClick();
        AppStarter.settle(300);
        // Confirming removes tq9001 on the server. The list then drops to one entry, and select
        // mode ends with the label back to "编辑".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        assertNull(server.find("specialZonePosts", "MESSAGE_ID", "tq9001"));
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("编辑", ((TextView) a.findViewById(R.id.tv_bianji)).getText().toString());
    }
}
