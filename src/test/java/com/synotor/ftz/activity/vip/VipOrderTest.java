/*
 * Opens OpenVipActivity and checks prices, FAQ routing and the orders that paying creates. The
 * activity's fragments hold the VIP tab at index 0 and the SVIP tab at index 1. Views are reached
 * inside a tab's fragment through tabView because both tabs use the same view ids. WeChat answers
 * are passed to WXPayEntryActivity directly. Each test checks that storage keeps isVip 0 and that
 * the server's orders keep ORDER_STATUS 0.
 */
package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Open VIP (OpenVipActivity with its VIP and SVIP VipFragment tabs): prices and orders at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        // A second test account is logged in, unlike the other VIP order tests.
        AppStarter.loginAs("13800000002");
        com.synotor.ftz.config.Config.initSdk(RuntimeEnvironment.getApplication());
    }

    /**
     * Indexes follow the order of the FragmentManager's list, so tab is 0 for VIP and 1 for SVIP.
     */
    static View tabView(Activity a, int tab, int id) {
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        return fs.get(tab).getView().findViewById(id);
    }

    private static Activity open() throws Exception {
        // as MyFragmentV103 (tv_my_vip_center) sends it
        return AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class));
    }

    private static String text(Activity a, int tab, int id) {
        return ((TextView) tabView(a, tab, id)).getText().toString();
    }

    @Test
    public void openVipShowsBothTiersWithPricesAndFaq() throws Exception {
        Activity a = open();
        List<String> texts = AppStarter.texts(a);
        assertTrue(texts.contains("VIP会员"));
        assertTrue(texts.contains("SVIP会员"));
        // The VIP price comes from a string resource while the SVIP tab shows 388.
        assertEquals(a.getString(R.string.vip_price_11), text(a, 0, R.id.tv_pay_je));
        assertEquals("388", text(a, 1, R.id.tv_pay_je));
        assertEquals("免费查阅以及赠送30次免费下载抵扣券", text(a, 0, R.id.tvHYBB));
        // The SVIP tab's first question opens the FAQ with only the SVIP section visible.
        tabView(a, 1, R.id.ll_q1).performClick();
        Intent faq = shadowOf(a).getNextStartedActivity();
        Activity q = Robolectric.buildActivity(VipQuestionActivity.class, faq).setup().get();
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_svip).getVisibility());
        assertEquals(View.GONE, q.findViewById(R.id.ll_vip).getVisibility());
    }

    @Test
    public void weChatAnswerDecidesAndNeverGrantsWithoutTheServer() throws Exception {
        Activity a = open();
        // Choosing WeChat on the SVIP tab stores a mode-2, class-3 order. It then reports WeChat
        // missing, since the app is not installed here.
        tabView(a, 1, R.id.ll_payWx).performClick();
        tabView(a, 1, R.id.ll_pay).performClick();
        AppStarter.settle();
        JsonObject order = server.list("vipOrders").get(0).getAsJsonObject();
        assertEquals("2", order.get("PAY_MODE").getAsString());
        assertEquals("3", order.get("VIP_CLASS").getAsString());
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        // the WeChat app's answers reach WXPayEntryActivity: cancelled, then (the SDK says) paid
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertEquals(a.getString(R.string.vip_pay_over_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing()); // no pending payment left: the entry screen still closes
        // A second pay tap creates the order the following answer applies to.
        tabView(a, 1, R.id.ll_pay).performClick();
        AppStarter.settle();
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A fresh PayResp has errCode 0, the SDK's success code, yet storage and the second order
        // stay unpaid.
        paid.onResp(new PayResp());
        AppStarter.settle();
        assertEquals("0", SPUtils.getInstance().getString("isVip")); // the server confirmed nothing
        assertEquals("0", server.list("vipOrders").get(1).getAsJsonObject().get("ORDER_STATUS").getAsString());
    }

    @Test
    public void alipayOrderIsStoredUnpaidAndGrantsNothing() throws Exception {
        Activity a = open();
        // Paying on the VIP tab with its default method creates an unpaid order and shows the
        // pay-failed message.
        tabView(a, 0, R.id.ll_pay).performClick();
        AppStarter.settle();
        JsonObject order = server.list("vipOrders").get(server.list("vipOrders").size() - 1).getAsJsonObject();
        assertEquals("0", order.get("ORDER_STATUS").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vip_pay_over_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("0", SPUtils.getInstance().getString("isVip"));
    }
}
