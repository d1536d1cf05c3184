/*
 * Part of the stand-in server (see StubServer): VIP membership, orders, coupons and points.
 * Orders are priced here from the seeded products (the amounts the app sends are not trusted)
 * and stay unpaid: the stand-in confirms no payment, grants no VIP and opens no experience VIP.
 * A bank-transfer order goes from "to pay" to "under review" when its voucher is uploaded; no
 * one reviews it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

final class VipApi {
    static final String TO_PAY = "0";
    static final String PAID = "1";
    static final String REVIEWING = "2";
    static final String CANCELLED = "9";
    private static final String TRANSFER = "4";
    private static final SecureRandom RANDOM = new SecureRandom();

    private VipApi() {
    }

    static void register(StubServer s) {
        s.route(req -> Store.query(s.list("sysParameters"), req), "SysParametersSearch");

        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonArray mine = Store.query(Store.where(s.list("coupons"), "USER_ID", Store.str(u, "userId")), req);
            JsonElement paging = StubServer.lenient(req.get("paging"));
            String sort = paging != null && paging.isJsonObject() ? Store.str(paging.getAsJsonObject(), "SortExpression") : "";
            return Store.page(Store.sort(mine, sort.isEmpty() ? "COUPON_STATUS" : sort), req, "paging", 100);
        }), "VipTryCouponSearch");

        s.route(MyApi.signedIn(s, (req, u) -> StubServer.refuse("体验会员暂不能开通")), "OpenExperienceVip");

        s.route(MyApi.signedIn(s, (req, u) -> addOrder(s, req, u)), "VipOrderAdd");

        // order info for the payment apps; issuing it confirms nothing
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = openOrder(s, req, u);
            if (o == null) {
                return StubServer.refuse("订单不存在或已失效");
            }
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + Store.str(o, "ORDER_NO")
                    + "&total_amount=" + Store.str(o, "PAY_AMOUNT") + "&subject=" + Store.str(o, "VIP_CLASS_NAME")
                    + "&sign=" + sign(o);
        }), "PayByAli");
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = openOrder(s, req, u);
            if (o == null) {
                return StubServer.refuse("订单不存在或已失效");
            }
            JsonObject p = new JsonObject();
            p.addProperty("prepayid", "wx" + Store.str(o, "THIRD_PARTY_NO"));
            p.addProperty("nonce", Long.toHexString(RANDOM.nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", sign(o));
            return p;
        }), "PayByWx");

        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = order(s, u, req.get("ORDER_NO", ""));
            if (o == null || !TO_PAY.equals(Store.str(o, "ORDER_STATUS"))) {
                return StubServer.refuse("订单不存在或不能取消");
            }
            status(o, CANCELLED);
            o.addProperty("CANCEL_DATE", StubServer.now());
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(Store.str(o, "ORDER_NO")), "订单已取消"));
        }), "VipOrderCancel");

        // bank transfer: the open order, its remittance code, the voucher
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonArray out = new JsonArray();
            JsonObject o = transferOrder(s, u);
            if (o != null && TO_PAY.equals(Store.str(o, "ORDER_STATUS"))) {
                out.add(o);
            }
            return out;
        }), "TransferAccountSearch");
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = transferOrder(s, u);
            if (o == null || !TO_PAY.equals(Store.str(o, "ORDER_STATUS"))) {
                return StubServer.refuse("没有待转账的订单");
            }
            int sent = (int) CommonApi.parse(Store.str(o, "SMS_COUNT"));
            if (sent >= 4) {
                return StubServer.refuse("发送次数已达上限");
            }
            if (Store.str(o, "REMIT_CODE").isEmpty()) {
                o.addProperty("REMIT_CODE", String.format("%06d", RANDOM.nextInt(1000000)));
            }
            o.addProperty("SMS_COUNT", String.valueOf(sent + 1));
            System.out.println("stand-in server: transfer code for order " + Store.str(o, "ORDER_NO") + " to "
                    + Store.str(u, "phone") + ": " + Store.str(o, "REMIT_CODE"));
            return Store.str(o, "REMIT_CODE");
        }), "SendShouldPaySMS");
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = order(s, u, req.get("ORDER_NO", ""));
            if (o == null || !TRANSFER.equals(Store.str(o, "PAY_MODE")) || !TO_PAY.equals(Store.str(o, "ORDER_STATUS"))) {
                return StubServer.refuse("订单不存在或不需要上传凭证");
            }
            if (req.files.isEmpty() || req.files.get(0).data.length == 0) {
                return StubServer.refuse("请选择转账凭证");
            }
            o.addProperty("CERTIFICATE_URL", MyApi.upload(s, req.files.get(0)));
            o.addProperty("SUBMIT_DATE", StubServer.now());
            status(o, REVIEWING);
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(Store.str(o, "ORDER_NO")), "上传成功，请等待审核"));
        }), "UploadPaymentCertificate");

        // the VIP card: the user's membership as stored, and the open transfer order if any
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject v = new JsonObject();
            v.addProperty("NICK_NAME", Store.str(u, "nickName"));
            v.addProperty("USER_NAME", Store.str(u, "phone"));
            v.addProperty("HEAD_IMG", Store.str(u, "imagUrl"));
            v.addProperty("VIP_CLASS", Store.str(u, "isVip").isEmpty() ? "0" : Store.str(u, "isVip"));
            v.addProperty("VIP_CLASS_NAME", className(s, Store.str(u, "isVip")));
            v.addProperty("VIP_E_DATE", Store.str(u, "VipEndDate"));
            v.addProperty("IS_EXPERIENCE_VIP", Store.str(u, "vipMode"));
            JsonObject o = transferOrder(s, u);
            v.addProperty("ORDER_STATUS_CODE", o == null ? "" : Store.str(o, "ORDER_STATUS"));
            v.addProperty("ORDER_STATUS_NAME", o == null ? "" : Store.str(o, "ORDER_STATUS_NAME"));
            v.addProperty("ORDER_NO", o == null ? "" : Store.str(o, "ORDER_NO"));
            v.addProperty("ORDER_VIP_CLASS", o == null ? "" : Store.str(o, "VIP_CLASS"));
            JsonArray out = new JsonArray();
            out.add(v);
            return out;
        }), "VipEmployeeOrderSearch");

        // sub-accounts join a paid enterprise order by its invitation code
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonArray out = new JsonArray();
            JsonObject o = invited(s, req.get("INVITATION_CODE", ""));
            if (o != null) {
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"VIP_CLASS", "USER_MOBILE", "ORDER_NO", "VIP_B_DATE", "VIP_E_DATE", "OPEN_YEARS"}) {
                    bean.addProperty(key, Store.str(o, key));
                }
                out.add(bean);
            }
            return out;
        }), "InvitationCodeCheck");
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject o = invited(s, req.get("INVITATION_CODE", ""));
            return o == null ? StubServer.refuse("邀请码无效") : StubServer.refuse("子账号名额已满");
        }), "VipOrderSonAdd");

        points(s);
    }

    private static Object addOrder(StubServer s, StubServer.Req req, JsonObject u) {
        String vipClass = req.get("Vip_class", "");
        JsonObject product = s.find("vipProducts", "VIP_CLASS", vipClass);
        String payMode = req.get("Pay_mode", "");
        int years = (int) CommonApi.parse(req.get("OPEN_YEARS", ""));
        int seats = (int) CommonApi.parse(req.get("Account_number", "0"));
        if (product == null) {
            return StubServer.refuse("请选择会员类型");
        }
        if (!payMode.matches("[124]")) {
            return StubServer.refuse("请选择支付方式");
        }
        if (years < 1 || years > 3) {
            return StubServer.refuse("开通年限为1到3年");
        }
        if (!"0".equals(Store.str(u, "isVip")) && !Store.str(u, "isVip").isEmpty() && !"3".equals(Store.str(u, "vipMode"))) {
            return StubServer.refuse("不可以重复购买会员");
        }
        if (transferOrder(s, u) != null) {
            return StubServer.refuse("您有未完成的订单");
        }
        if ("1".equals(vipClass)) {
            seats = 0;
        } else if (seats < 0 || seats > 99) {
            return StubServer.refuse("开通账号数量不正确");
        }
        BigDecimal amount = new BigDecimal(Store.str(product, "PRICE")).multiply(BigDecimal.valueOf(years))
                .multiply(BigDecimal.valueOf(Math.max(1, seats)));
        BigDecimal pay = amount;
        String couponId = req.get("Coupon_ID", "");
        if (!couponId.isEmpty()) {
            JsonObject c = s.find("coupons", "ID", couponId);
            if (c == null || !Store.str(u, "userId").equals(Store.str(c, "USER_ID")) || !"0".equals(Store.str(c, "COUPON_STATUS"))
                    || !"1".equals(Store.str(c, "DISCOUNT_EXPLAIN")) || !vipClass.equals(Store.str(c, "VIP_CLASS"))) {
                return StubServer.refuse("优惠券不可用");
            }
            pay = amount.subtract(new BigDecimal(Store.str(c, "DISCOUNT"))).max(BigDecimal.ZERO);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ID", Store.newId("o"));
        o.addProperty("ORDER_NO", "VO" + Store.newId(""));
        o.addProperty("THIRD_PARTY_NO", "TP" + Store.newId(""));
        o.addProperty("USER_ID", Store.str(u, "userId"));
        o.addProperty("USER_MOBILE", Store.str(u, "phone"));
        o.addProperty("VIP_CLASS", vipClass);
        o.addProperty("VIP_CLASS_NAME", Store.str(product, "VIP_CLASS_NAME"));
        o.addProperty("OPEN_YEARS", String.valueOf(years));
        o.addProperty("ACCOUNT_NUMBER", String.valueOf(seats));
        o.addProperty("PAY_MODE", payMode);
        o.addProperty("ORDER_AMOUNT", amount.toPlainString());
        o.addProperty("PAY_AMOUNT", pay.toPlainString());
        o.addProperty("COUPON_ID", couponId);
        o.addProperty("INVITATION_CODE", "1".equals(vipClass) ? "" : String.format("%06d", RANDOM.nextInt(1000000)));
        o.addProperty("CREATE_DATE", StubServer.now());
        o.addProperty("CREATE_USER", Store.str(u, "userId"));
        // the period it buys: from now, OPEN_YEARS long
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, years);
        o.addProperty("VIP_B_DATE", StubServer.now());
        o.addProperty("VIP_E_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
        status(o, TO_PAY);
        s.list("vipOrders").add(o);
        return o;
    }

    private static void status(JsonObject o, String status) {
        o.addProperty("ORDER_STATUS", status);
        o.addProperty("ORDER_STATUS_NAME", TO_PAY.equals(status)
                ? (TRANSFER.equals(Store.str(o, "PAY_MODE")) ? "上传转账凭证" : "待支付")
                : REVIEWING.equals(status) ? "审核中" : PAID.equals(status) ? "已支付" : "已取消");
    }

    private static String className(StubServer s, String vipClass) {
        JsonObject p = s.find("vipProducts", "VIP_CLASS", vipClass);
        return p == null ? "" : Store.str(p, "VIP_CLASS_NAME");
    }

    private static JsonObject order(StubServer s, JsonObject u, String orderNo) {
        JsonObject o = s.find("vipOrders", "ORDER_NO", orderNo);
        return o != null && Store.str(u, "userId").equals(Store.str(o, "USER_ID")) ? o : null;
    }

    /** The user's unpaid order for online payment (pay mode "1" Alipay or "2" WeChat). */
    private static JsonObject openOrder(StubServer s, StubServer.Req req, JsonObject u) {
        JsonObject o = order(s, u, req.get("ORDER_NO", ""));
        return o != null && TO_PAY.equals(Store.str(o, "ORDER_STATUS")) && !TRANSFER.equals(Store.str(o, "PAY_MODE"))
                && Store.str(o, "THIRD_PARTY_NO").equals(req.get("THIRD_PARTY_NO", "")) ? o : null;
    }

    /** The user's bank-transfer order that is waiting for money or for review, or null. */
    private static JsonObject transferOrder(StubServer s, JsonObject u) {
        for (JsonElement e : s.list("vipOrders")) {
            JsonObject o = e.getAsJsonObject();
            String st = Store.str(o, "ORDER_STATUS");
            if (Store.str(u, "userId").equals(Store.str(o, "USER_ID")) && TRANSFER.equals(Store.str(o, "PAY_MODE"))
                    && (TO_PAY.equals(st) || REVIEWING.equals(st))) {
                return o;
            }
        }
        return null;
    }

    /** The paid enterprise or SVIP order with this invitation code, or null. */
    private static JsonObject invited(StubServer s, String code) {
        JsonObject o = code.isEmpty() ? null : s.find("vipOrders", "INVITATION_CODE", code);
        return o != null && PAID.equals(Store.str(o, "ORDER_STATUS")) ? o : null;
    }

    private static String sign(JsonObject o) throws RuntimeException {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((Store.str(o, "ORDER_NO") + Store.str(o, "PAY_AMOUNT")
                    + Store.str(o, "THIRD_PARTY_NO")).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                hex.append(String.format("%02x", d[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void points(StubServer s) {
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonArray mine = Store.sort(Store.where(s.list("pointsRecords"), "USER_ID", Store.str(u, "userId")), "CREATE_DATE DESC");
            return Store.page(mine, req, "paging", 10);
        }), "VipUserExpSearch");

        // daily sign-in; the score is the server's: 5, or 10 for enterprise VIP and SVIP
        s.route(MyApi.signedIn(s, (req, u) -> {
            if (Store.today().equals(lastSignIn(s, u))) {
                return StubServer.refuse("今天已经签到过了");
            }
            String vip = Store.str(u, "isVip");
            boolean plus = "2".equals(vip) || "3".equals(vip);
            JsonObject r = new JsonObject();
            r.addProperty("ID", Store.newId("p"));
            r.addProperty("USER_ID", Store.str(u, "userId"));
            r.addProperty("SCORE", plus ? "10" : "5");
            r.addProperty("CHANNEL", plus ? "3" : "2");
            r.addProperty("CHANNEL_NAME", plus ? "会员签到" : "每日签到");
            r.addProperty("CREATE_DATE", StubServer.now());
            s.list("pointsRecords").add(r);
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(r.get("SCORE")), "签到成功"));
        }), "VipUserExpAdd");

        s.route(MyApi.signedIn(s, (req, u) -> {
            int total = 0;
            int current = 0;
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (JsonElement e : Store.where(s.list("pointsRecords"), "USER_ID", Store.str(u, "userId"))) {
                int score = (int) CommonApi.parse(Store.str(e.getAsJsonObject(), "SCORE"));
                current += score;
                total += Math.max(0, score);
                if ("2".equals(Store.str(e.getAsJsonObject(), "CHANNEL")) || "3".equals(Store.str(e.getAsJsonObject(), "CHANNEL"))) {
                    days.add(Store.str(e.getAsJsonObject(), "CREATE_DATE").substring(0, 10));
                }
            }
            int streak = 0;
            java.time.LocalDate day = java.time.LocalDate.parse(Store.today());
            if (!days.contains(day.toString())) {
                day = day.minusDays(1);
            }
            while (days.contains(day.toString())) {
                streak++;
                day = day.minusDays(1);
            }
            String last = lastSignIn(s, u);
            JsonObject a = new JsonObject();
            a.addProperty("ACCUMULATE_SCORE", String.valueOf(total));
            a.addProperty("CURRENT_SCORE", String.valueOf(current));
            a.addProperty("CONTINUTY_SIGN_DAYS", String.valueOf(streak));
            a.addProperty("SIGN_DATEDIFF", last.isEmpty() ? "" : String.valueOf(java.time.temporal.ChronoUnit.DAYS
                    .between(java.time.LocalDate.parse(last), java.time.LocalDate.parse(Store.today()))));
            JsonArray out = new JsonArray();
            out.add(a);
            return out;
        }), "AccumulateScoreSearch");
    }

    private static String lastSignIn(StubServer s, JsonObject u) {
        String last = "";
        for (Iterator<JsonElement> it = Store.where(s.list("pointsRecords"), "USER_ID", Store.str(u, "userId")).iterator(); it.hasNext(); ) {
            JsonObject r = it.next().getAsJsonObject();
            String day = Store.str(r, "CREATE_DATE").length() >= 10 ? Store.str(r, "CREATE_DATE").substring(0, 10) : "";
            if (("2".equals(Store.str(r, "CHANNEL")) || "3".equals(Store.str(r, "CHANNEL"))) && day.compareTo(last) > 0) {
                last = day;
            }
        }
        return last;
    }
}
