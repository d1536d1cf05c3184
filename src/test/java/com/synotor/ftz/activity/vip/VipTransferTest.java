/*
 * Follows an enterprise VIP order from GoToPayActivity into TransferPaymentActivity, then on to
 * voucher upload, review and cancellation. It runs against a reset StubServer with a second test
 * account. orderByTransfer builds each screen from the intent its predecessor started, and
 * lastOrder reads the order it created so screen text can be compared with the stored record. The
 * upload test reads ORDER_STATUS on the object fetched before the upload. It therefore relies on
 * the server handing out its stored record.
 */
package com.synotor.ftz.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Bank transfer (tiers 2 and 3): order details, SMS code, cancel; voucher upload; under review. */
@RunWith(RobolectricTestRunner.class)
public class VipTransferTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        server.reset();
        AppStarter.loginAs("13800000002");
    }

    /**
     * Expects at least one order; on an empty list get(-1) throws.
     */
    private JsonObject lastOrder() {
        JsonArray orders = server.list("vipOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Orders enterprise VIP in GoToPayActivity and opens the transfer screen it starts. */
    private Activity orderByTransfer() throws Exception {
        Activity pay = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), GoToPayActivity.class));
        // The enterprise tier is chosen so the order goes to bank transfer.
        pay.findViewById(R.id.rl_vip_business_choose).performClick();
        AppStarter.settle();
        pay.findViewById(R.id.tv_go_to_pay).performClick();
        AppStarter.settle();
        Intent next = shadowOf(pay).getNextStartedActivity();
        Activity t = Robolectric.buildActivity(TransferPaymentActivity.class, next).setup().get();
        AppStarter.settle();
        return t;
    }

    @Test
    public void transferShowsOrderSendsCodeAndUploadsVoucherForReview() throws Exception {
        Activity t = orderByTransfer();
        JsonObject o = lastOrder();
        assertEquals("企业VIP会员", ((TextView) t.findViewById(R.id.VIP_CLASS_NAME)).getText().toString());
        // The validity text is 12 × OPEN_YEARS months, e.g. OPEN_YEARS 1 gives "会员有效期12个月".
        assertEquals("298", ((TextView) t.findViewById(R.id.PAY_AMOUNT)).getText().toString());
        assertEquals("会员有效期" + 12 * o.get("OPEN_YEARS").getAsInt() + "个月",
                ((TextView) t.findViewById(R.id.VIP_E_DATE)).getText().toString());
        // Sending the SMS code shows a message containing the order's REMIT_CODE.
        t.findViewById(R.id.rl_send_code_to_phone).performClick();
        AppStarter.settle();
        assertTrue(((TextView) t.findViewById(R.id.tv_after_send_code)).getText().toString()
                .contains(o.get("REMIT_CODE").getAsString()));

        t.findViewById(R.id.rl_pay_over_upload).performClick();
        Intent up = shadowOf(t).getNextStartedActivity();
        // The upload screen receives the order number it attaches the voucher to.
        assertEquals(o.get("ORDER_NO").getAsString(), up.getStringExtra("ORDER_NO"));
        Activity u = Robolectric.buildActivity(PayOverUploadMsgActivity.class, up).setup().get();
        u.findViewById(R.id.btn_OK).performClick(); // nothing chosen yet
        AppStarter.settle(200);
        // Confirming with no picture only shows the "choose picture or take photo" toast.
        assertEquals("请选择图片或拍照", ShadowToast.getTextOfLatestToast());
        // The camera icon opens the picker dialog, which pickFromAlbum answers with one picture.
        u.findViewById(R.id.im_cammer).performClick();
        VipPictures.pickFromAlbum(u, 1);
        u.findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        // A successful upload sets ORDER_STATUS 2, finishes the transfer screen and opens the
        // review screen.
        assertEquals("2", o.get("ORDER_STATUS").getAsString());
        assertTrue(t.isFinishing());
        Intent review = shadowOf(u).getNextStartedActivity();
        assertEquals(WaitForReviewActivity.class.getName(), review.getComponent().getClassName());
        Activity w = Robolectric.buildActivity(WaitForReviewActivity.class, review).setup().get();
        AppStarter.settle();
        // The review screen shows the service phone number.
        assertEquals("400-000-0000", ((TextView) w.findViewById(R.id.tv_maintain_explain_phone)).getText().toString());
    }

    @Test
    public void cancelledOrderFreesANewPurchase() throws Exception {
        Activity t = orderByTransfer();
        // While the order is open, storage holds its upload-voucher status name.
        assertEquals("上传转账凭证", SPUtils.getInstance().getString("ORDER_STATUS_NAME"));
        // Completing asks for confirmation in a dialog whose OK button cancels the order.
        t.findViewById(R.id.tv_complete).performClick();
        AppStarter.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        AppStarter.settle();
        // Cancellation stores ORDER_STATUS 9, clears the status name and closes the transfer
        // screen.
        assertEquals("9", lastOrder().get("ORDER_STATUS").getAsString());
        assertEquals("", SPUtils.getInstance().getString("ORDER_STATUS_NAME"));
        assertTrue(t.isFinishing());
    }
}
