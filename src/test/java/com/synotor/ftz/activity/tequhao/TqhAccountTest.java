/*
 * Exercises the 特区号 account screens: the overview with counters and status tabs, the apply flow
 * from the maintain page, profile editing and the reapply branch. Each test resets the StubServer
 * and logs in a known user with AppStarter.loginAs. It then starts an activity with the extras the
 * app passes: a TeQuStatusBean built by status, or a menuType. Last, it checks the user's
 * specialZones record on the server or the next started activity.
 */
package com.synotor.ftz.activity.tequhao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.vip.VipPictures;
import com.synotor.ftz.bean.TeQuStatusBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 特区号: overview with counters and status tabs, status pages, apply, edit profile. */
@RunWith(RobolectricTestRunner.class)
public class TqhAccountTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
    }

    /**
     * Casts the view with the given id in a to TextView and returns its text as a string.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The status bean MyFragmentV103 gets from SpecialZoneStatusSearch and hands on. */
    private TeQuStatusBean status(String userId) {
        // Starts from the user's specialZones record, or from an empty object when the user has
        // none. It then sets FTZNO_RUN_STATUS to "1" and sets FTZNO_WH_STATUS to "1" only when
        // absent. Finally it maps the object into the bean with the server's Gson.
        JsonObject z = server.find("specialZones", "USER_ID", userId);
        if (z == null) {
            z = new JsonObject();
        }
        z.addProperty("FTZNO_RUN_STATUS", "1");
        if (!z.has("FTZNO_WH_STATUS")) {
            z.addProperty("FTZNO_WH_STATUS", "1");
        }
        return StubServer.GSON.fromJson(z, TeQuStatusBean.class);
    }

    @Test
    public void overviewShowsCountersAndPostsPerStatusTab() throws Exception {
        AppStarter.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MySpecialAreaCodeListV105Activity.class);
        i.putExtra("TeQuStatusBean", status("u100001"));
        Activity a = AppStarter.start(i);
        // Counters come from this user's posts on the server: two in all, none waiting and one
        // passed.
        assertEquals("2", text(a, R.id.tv_all_public_number));
        assertEquals("0", text(a, R.id.tv_reviewed_number));
        assertEquals("1", text(a, R.id.tv_passed_number));
        assertTrue(AppStarter.texts(a).containsAll(java.util.Arrays.asList("全部", "待审核", "通过审核", "未通过审核")));
        // The first fragment belongs to the 全部 tab, and its list shows both posts.
        Fragment all = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        ((com.google.android.material.tabs.TabLayout) a.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppStarter.settle();
        int seen = 0;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if ("PASSEDNOAPPROVED".equals(f.getArguments().getString("menuType"))) {
                seen++;
                RecyclerView refused = f.getView().findViewById(R.id.recyclerView);
                assertEquals(1, refused.getAdapter().getItemCount()); // tq9002, refused in review
            }
        }
        assertEquals(1, seen);
        // The profile icon opens the edit page and the drafts row opens the drafts box; each click
        // is checked against the next recorded start.
        a.findViewById(R.id.iv_persion_ziliao).performClick();
        assertEquals(FixSpecialAreaCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_my_drafts_v103).performClick();
        assertEquals(SpecialAreaCodeDraftsV105Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyFromTheMaintainPageChecksInputAndGoesUnderReview() throws Exception {
        AppStarter.loginAs("13800000002");
        // Camera and storage are granted beforehand, so the upload click is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // no account: SpecialZoneStatusSearch says WH status 3, MyFragmentV103 opens menuType "99"
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NeedMaintainSpecialAreaCodeActivity.class);
        i.putExtra("menuType", "99");
        Activity m = AppStarter.start(i);
        // Submitting on the maintain page opens the application page, and its recorded intent is
        // built into a live activity here.
        m.findViewById(R.id.tv_submit_maintain).performClick();
        Activity a = Robolectric.buildActivity(NoHaveSpecialAreaCodeActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.et_feedback_contacts)).setText("关");
        ((EditText) a.findViewById(R.id.et_feedback_input)).setText("外贸实务分享");
        a.findViewById(R.id.tv_submit_review).performClick();
        AppStarter.settle(200);
        // A one-character name is refused with this toast and nothing is sent; the name needs 2 to
        // 8 characters, and the five-character name below passes.
        assertEquals("特区号名称需要2-8个字", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_feedback_contacts)).setText("关务小王说");
        a.findViewById(R.id.tv_upload).performClick();
        // Called after tv_upload and before submitting; as the LOGO_IMG check below shows, a logo
        // is then stored with the application.
        VipPictures.pickFromAlbum(a, 1);
        a.findViewById(R.id.tv_submit_review).performClick();
        AppStarter.settle();
        // A valid submit writes the name and a non-empty LOGO_IMG to the user's record and opens
        // UnderReviewActivity, which shows the under-review string.
        JsonObject z = server.find("specialZones", "USER_ID", "u100002");
        assertEquals("关务小王说", z.get("FTZNO_NAME").getAsString());
        assertTrue(z.get("LOGO_IMG").getAsString().length() > 0);
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(UnderReviewActivity.class.getName(), review.getComponent().getClassName());
        Activity u = Robolectric.buildActivity(UnderReviewActivity.class, review).setup().get();
        assertEquals(a.getString(R.string.tequhao_under_review), text(u, R.id.tv_maintain_explain));
    }

    @Test
    public void editProfileNeedsFiveCharactersAndPicksOnePictureAfterPermissions() throws Exception {
        AppStarter.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FixSpecialAreaCodeActivity.class);
        i.putExtra("TeQuStatusBean", status("u100001"));
        Activity a = AppStarter.start(i);
        EditText desc = a.findViewById(R.id.et_feedback_input);
        // A one-character description is refused, so the server keeps the description it already
        // had.
        desc.setText("短");
        a.findViewById(R.id.tv_submit_review).performClick();
        AppStarter.settle(200);
        assertEquals("通关实务每日一讲", server.find("specialZones", "USER_ID", "u100001").get("FTZNO_DESCIPTION").getAsString());
        // the user grants the three permissions asked for: one picker opens, not three
        a.findViewById(R.id.tv_fix).performClick();
        // Grants every permission in the last request and feeds the result back to the activity;
        // exactly one dialog must then be showing.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, granted);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Nine characters pass, so the server record takes the new text and UnderReviewActivity
        // follows.
        desc.setText("通关实务，每日一讲");
        a.findViewById(R.id.tv_submit_review).performClick();
        AppStarter.settle();
        assertEquals("通关实务，每日一讲", server.find("specialZones", "USER_ID", "u100001").get("FTZNO_DESCIPTION").getAsString());
        assertEquals(UnderReviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reapplying (menuType 88) starts a new application when no zone name is stored, else edits the account. */
    @Test
    public void reapplyStartsANewApplicationOnlyWithoutAZoneName() throws Exception {
        AppStarter.loginAs("13800000002");
        // Both pages go through the menuType 88 branch. For each page, an empty stored FTZNO_NAME
        // must lead to NoHaveSpecialAreaCodeActivity and a non-empty one to
        // FixSpecialAreaCodeActivity, four cases in all.
        for (Class<?> page : new Class<?>[]{NeedMaintainSpecialAreaCodeActivity.class, UnderReviewActivity.class}) {
            for (String name : new String[]{"", "关务小王说"}) {
                SPUtils.getInstance().put("FTZNO_NAME", name);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), page);
                i.putExtra("menuType", "88");
                i.putExtra("TeQuStatusBean", status("u100002"));
                Activity a = AppStarter.start(i);
                a.findViewById(R.id.tv_submit_maintain).performClick();
                Class<?> next = name.isEmpty() ? NoHaveSpecialAreaCodeActivity.class : FixSpecialAreaCodeActivity.class;
                assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
