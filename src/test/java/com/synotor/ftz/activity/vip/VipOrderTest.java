package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;
import com.synotor.ftz.config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        AppStarter.loginAs("13800000002");
        Config.initSdk(RuntimeEnvironment.getApplication());
    }

    static View tabView(Activity a, int tab, int id) {
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        return fs.get(tab).getView().findViewById(id);
    }

    @Test
    public void openVipShowsBothTiersWithPrices() throws Exception {
        Activity a = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class));
        List<String> texts = AppStarter.texts(a);
        System.out.println(texts);
        assertTrue(texts.contains("VIP会员"));
        assertTrue(texts.contains("SVIP会员"));
    }

    @Test
    public void alipayOrderIsStoredUnpaidAndGrantsNothing() throws Exception {
        Activity a = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class));
        tabView(a, 0, R.id.ll_pay).performClick();
        AppStarter.settle();
        JsonObject order = server.list("vipOrders").get(server.list("vipOrders").size() - 1).getAsJsonObject();
        System.out.println(order);
        assertEquals("0", order.get("ORDER_STATUS").getAsString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vip_pay_over_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getString("isVip").isEmpty() || "0".equals(SPUtils.getInstance().getString("isVip")));
    }
}
