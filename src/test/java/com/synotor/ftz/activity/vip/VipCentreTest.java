/*
 * Covers the screens around membership: the invitation-code page opened from GoToPayActivity, the
 * VIP centre with an open transfer order, and the centre's state after a logout in settings. It
 * also covers the points sign-in page. Each test starts from a reset StubServer with the same
 * account logged in and drives activities with Robolectric. It checks both view text and values
 * the app writes to SPUtils storage. Server records are edited directly through find and list to
 * set up cases the UI does not produce.
 */
package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.my.SettingV103Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Invitation code, VIP centre, points record and mall. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        AppStarter.loginAs("13800000001");
    }

    /**
     * Plain intent with no extras, built on the test application.
     */
    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /**
     * Reads a TextView's current text; the id must name a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void invitationCodeOfAPaidOrderShowsItsTierAndAWrongCodeDisablesPay() throws Exception {
        // a paid enterprise order of another user (test data: the stand-in itself never marks one paid)
        JsonObject paid = new JsonObject();
        // Only the fields the invitation page is checked against are set: code, tier VIP_CLASS 2,
        // OPEN_YEARS 2, the owner's mobile and paid ORDER_STATUS 1.
        paid.addProperty("ORDER_NO", "VO9");
        paid.addProperty("USER_ID", "u100002");
        paid.addProperty("USER_MOBILE", "13800000002");
        paid.addProperty("VIP_CLASS", "2");
        paid.addProperty("OPEN_YEARS", "2");
        paid.addProperty("PAY_MODE", "4");
        paid.addProperty("INVITATION_CODE", "123456");
        paid.addProperty("ORDER_STATUS", "1");
        server.list("vipOrders").add(paid);

        Activity pay = AppStarter.start(intent(GoToPayActivity.class));
        pay.findViewById(R.id.rl_invitation_code).performClick();
        // The invitation page is built from the intent GoToPayActivity started when its invitation
        // row was clicked.
        Activity a = Robolectric.buildActivity(InvitationCodeActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        EditText code = a.findViewById(R.id.et_input_code);
        // The full six-digit code plus a settle lets the lookup answer. Pay is then enabled and
        // shows 2 years, the mobile masked as 138****0002 and the enterprise tier name.
        code.setText("123456");
        AppStarter.settle();
        assertTrue(a.findViewById(R.id.rl_goto_pay).isEnabled());
        assertEquals("2", text(a, R.id.tv_pay_vip_year_show));
        assertEquals("138****0002", text(a, R.id.tv_zhu_open_vip_zhanghao));
        assertTrue(text(a, R.id.tv_go_to_pay).endsWith("企业VIP会员"));
        // A five-digit value is typed first, then an unknown six-digit code. After the lookup, pay
        // is disabled and the years fall back to 1.
        code.setText("12345");
        code.setText("654321"); // unknown code
        AppStarter.settle();
        assertFalse(a.findViewById(R.id.rl_goto_pay).isEnabled());
        assertEquals("1", text(a, R.id.tv_pay_vip_year_show));
    }

    @Test
    public void vipCentreShowsTheOpenTransferOrderAndLeadsToIt() throws Exception {
        Activity pay = AppStarter.start(intent(GoToPayActivity.class));
        // Ordering SVIP in GoToPayActivity creates the open transfer order the centre is expected
        // to report.
        pay.findViewById(R.id.rl_svip_choose).performClick();
        AppStarter.settle();
        pay.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        // The transfer screen started here is discarded so later reads of started activities see
        // only the centre's own launches.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the transfer screen GoToPay opened
        // VipCenterActivitry has no live caller (MainActivity.getUsertData and MyFragment are unused)
        Activity c = AppStarter.start(intent(VipCenterActivitry.class));
        // Loading the centre stores the open order's status name and isVip 0 in SPUtils.
        assertEquals("上传转账凭证", SPUtils.getInstance().getString("ORDER_STATUS_NAME"));
        assertEquals("0", SPUtils.getInstance().getString("isVip"));
        c.findViewById(R.id.rl_go_to_transfer).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        Activity t = Robolectric.buildActivity(TransferPaymentActivity.class, next).setup().get();
        AppStarter.settle();
        // The transfer screen reached from the centre shows the SVIP order at 338.
        assertTrue(text(t, R.id.VIP_CLASS_NAME).startsWith("SVIP"));
        assertEquals("338", text(t, R.id.PAY_AMOUNT));
        // The points-mall entry on the same centre opens a page titled with the mall's name.
        c.findViewById(R.id.rl_jfsc).performClick();
        Activity mall = Robolectric.buildActivity(PointsMalActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        assertEquals("积分商城", text(mall, R.id.title));
    }

    /** A VIP centre returned to after logging out keeps the former user's VIP data out of storage and shows the logged-out card. */
    @Test
    public void vipCentreResumedAfterLogoutShowsTheLoggedOutCard() throws Exception {
        // The user record is changed on the server before the centre loads, so the centre stores
        // isVip 1 from it.
        JsonObject user = server.find("users", "phone", "13800000001");
        user.addProperty("isVip", "1");
        user.addProperty("VipEndDate", "2027-12-31");
        // The controller is kept so the same centre instance can be paused, stopped and later
        // resumed.
        ActivityController<VipCenterActivitry> c = Robolectric.buildActivity(VipCenterActivitry.class, intent(VipCenterActivitry.class)).setup();
        AppStarter.settle();
        assertEquals("1", SPUtils.getInstance().getString("isVip"));
        // Pausing and stopping models leaving the centre to open settings.
        c.pause().stop();
        Activity settings = Robolectric.buildActivity(SettingV103Activity.class, intent(SettingV103Activity.class)).setup().get();
        AppStarter.settle();
        settings.findViewById(R.id.ll_quit).performClick();
        // Logout is given a longer settle for its requests to finish before returning.
        AppStarter.settle(1000);
        // Returning to the stopped centre must clear isVip and VipEndDate to empty strings and
        // show the login/register card.
        c.restart().resume();
        AppStarter.settle(1000);
        assertEquals("", SPUtils.getInstance().getString("isVip"));
        assertEquals("", SPUtils.getInstance().getString("VipEndDate"));
        assertEquals("登录/注册", text(c.get(), R.id.tv_go_tologin));
    }

    @Test
    public void pointsSignInOncePerDay() throws Exception {
        // PointsRecordActivity has no caller in the tree; started as its siblings would
        Activity p = AppStarter.start(intent(PointsRecordActivity.class));
        // Reset data gives 25 points; one sign-in raises it to 30 and relabels the button as
        // signed in.
        assertEquals("当前积分 25", text(p, R.id.tv_dqjf));
        p.findViewById(R.id.tv_vip_user_exp_add).performClick();
        AppStarter.settle();
        assertEquals("当前积分 30", text(p, R.id.tv_dqjf));
        assertEquals("已签到", text(p, R.id.tv_vip_user_exp_add));
        RecyclerView list = p.findViewById(R.id.rcy_points_detail);
        // The detail list shows one row per server pointsRecords entry.
        int records = server.list("pointsRecords").size();
        assertEquals(records, list.getAdapter().getItemCount());
        Thread.sleep(1100); // past the click filter
        // A second tap on the same day adds no new points record.
        p.findViewById(R.id.tv_vip_user_exp_add).performClick();
        AppStarter.settle(300);
        assertEquals(records, server.list("pointsRecords").size());
    }
}
