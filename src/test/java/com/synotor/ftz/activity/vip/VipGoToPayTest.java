/*
 * Exercises GoToPayActivity's order form against a reset StubServer: choosing a tier, adding years
 * and seats, and picking or dropping a coupon in CanUsedCardActivity. It also checks the pay mode
 * the created order records. Orders are read back as the last entry of the server's vipOrders
 * list, so each test asserts on the order its own tap created. setUp also calls Config.initSdk on
 * the test application before any screen opens.
 */
package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Order with options (GoToPayActivity): tier, years, seats, coupon (CanUsedCardActivity), pay mode. */
@RunWith(RobolectricTestRunner.class)
public class VipGoToPayTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        AppStarter.loginAs("13800000001");
        Config.initSdk(RuntimeEnvironment.getApplication());
    }

    private Activity open() throws Exception {
        // as VipCenterActivitry sends it (its VipMsgBean extra is not read here)
        return AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), GoToPayActivity.class));
    }

    /**
     * Returns null when no order exists, which the refused-order and member tests assert on.
     */
    private JsonObject lastOrder() {
        JsonArray orders = server.list("vipOrders");
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void svipWithYearsAndSeatsGoesToBankTransfer() throws Exception {
        Activity a = open();
        a.findViewById(R.id.rl_svip_choose).performClick();
        AppStarter.settle();
        // One extra year and one extra seat on SVIP, with the preselected coupon, must total 1502.
        a.findViewById(R.id.rl_pay_add).performClick();
        a.findViewById(R.id.rl_open_vip_number_add).performClick();
        assertTrue(AppStarter.texts(a).contains("去支付1502元"));
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        JsonObject o = lastOrder();
        // The stored order records SVIP as class 3, two years, two seats, pay mode 4, coupon c3,
        // and unpaid status 0.
        assertEquals("3", o.get("VIP_CLASS").getAsString());
        assertEquals("2", o.get("OPEN_YEARS").getAsString());
        assertEquals("2", o.get("ACCOUNT_NUMBER").getAsString());
        assertEquals("4", o.get("PAY_MODE").getAsString());
        assertEquals("c3", o.get("COUPON_ID").getAsString());
        assertEquals("0", o.get("ORDER_STATUS").getAsString());
        // The transfer screen is started with an EciAliPayBean extra describing the order.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("EciAliPayBean"));
    }

    /** Opens the coupon picker, taps the first row as often as asked, confirms, hands the result back; returns the list. */
    private static RecyclerView pickCoupon(Activity a, int taps) throws Exception {
        // The picker is built from the intent the coupon row started, after checking which
        // activity it targets.
        a.findViewById(R.id.tv_use_card_number).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(CanUsedCardActivity.class.getName(), pick.getComponent().getClassName());
        Activity cards = Robolectric.buildActivity(CanUsedCardActivity.class, pick).setup().get();
        AppStarter.settle();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // A measure and layout pass is needed for findViewHolderForAdapterPosition to return a
        // bound holder; without it the call gives null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Each tap toggles the first row, so 0 taps keep the preselected coupon and 1 tap unticks
        // it.
        for (int i = 0; i < taps; i++) {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        cards.findViewById(R.id.tv_complete).performClick();
        // The picker's result intent is handed back under request code 11.
        shadowOf(a).receiveResult(pick, 11, shadowOf(cards).getResultIntent());
        return list;
    }

    @Test
    public void couponPickedInCanUsedCardIsAppliedOrDropped() throws Exception {
        Activity a = open();
        // The default tier opens with its preselected coupon already applied.
        assertTrue(AppStarter.texts(a).contains("去支付178元"));
        pickCoupon(a, 0); // the preselected coupon stays when confirmed untouched
        assertEquals("20元VIP优惠券", text(a, R.id.tv_use_card_name));
        assertEquals("去支付178元", text(a, R.id.tv_go_to_pay));
        // Unticking drops the coupon: 198 - 178 = 20, matching the 20-yuan coupon's name.
        RecyclerView list = pickCoupon(a, 1); // unticked: no coupon goes back
        assertEquals("", text(a, R.id.tv_use_card_name));
        assertEquals("去支付198元", text(a, R.id.tv_go_to_pay));
        // The list is laid out again because the picker rebinds its rows after the tap.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The unticked first row's status view has no background.
        assertNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_stv_status_name).getBackground());
        // pulling up asks for the next page, which holds none: no row is listed twice
        int rows = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) list.getRootView().findViewById(R.id.smartRefresh)).setState(RefreshState.Loading);
        AppStarter.settle(1500);
        // With no further page, the row count stays unchanged after loading.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedOrderIsShownAndPayCanBeTriedAgain() throws Exception {
        Activity a = open();
        // c2 is the default tier's preselected coupon; marking it used makes pay fail with no
        // order created.
        server.find("coupons", "ID", "c2").addProperty("COUPON_STATUS", "1"); // used meanwhile
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastOrder());
        // Once c2 is unused again the same tap succeeds and stores the discounted 178.
        server.find("coupons", "ID", "c2").addProperty("COUPON_STATUS", "0");
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        assertEquals("178", lastOrder().get("PAY_AMOUNT").getAsString());
    }

    @Test
    public void backToVipAfterSvipPaysOnlineNotByTransfer() throws Exception {
        Activity a = open();
        a.findViewById(R.id.rl_svip_choose).performClick();
        AppStarter.settle();
        // Switching back to VIP after SVIP must reset the options: online pay mode 1 and
        // ACCOUNT_NUMBER 0.
        a.findViewById(R.id.rl_vip_choose).performClick();
        AppStarter.settle();
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        assertEquals("1", lastOrder().get("PAY_MODE").getAsString());
        assertEquals("0", lastOrder().get("ACCOUNT_NUMBER").getAsString());
    }

    @Test
    public void memberCannotBuyAgain() throws Exception {
        // Storage marks the user as an existing member before the screen opens.
        SPUtils.getInstance().put("isVip", "1");
        SPUtils.getInstance().put("VIP_MODE", "0");
        Activity a = open();
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle(500);
        assertEquals("不可以重复购买会员", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastOrder());
    }

    @Test
    public void alipayAnswerUnpaidGrantsNothing() throws Exception {
        Activity a = open();
        // Default pay creates an unpaid mode-1 order, shows the pay-failed message, and leaves
        // isVip at 0.
        a.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        JsonObject o = lastOrder();
        assertEquals("1", o.get("PAY_MODE").getAsString());
        assertEquals("0", o.get("ORDER_STATUS").getAsString());
        assertEquals(a.getString(R.string.vip_pay_over_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("0", SPUtils.getInstance().getString("isVip"));
    }
}
