/*
 * Part of the stand-in server (see StubServer): sign-in. SMS codes are issued here and printed
 * to the server's log (no SMS is sent); a right code signs the phone's user in (creating it when
 * new) with a fresh token, and binds the device for the silent login by device id. One-tap
 * sign-in by an operator token is refused: the stand-in SDK never yields a token.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

final class LoginApi {
    static final String LOGGED_OUT = "请先登录";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] USER_BEAN = {"userId", "nickName", "userName", "token", "isVip", "vipMode",
            "isTeQuHao", "isWorkBench", "zxscy", "VipEndDate", "imagUrl"};

    private LoginApi() {
    }

    static void register(StubServer s) {
        // a code for the phone, valid until used; shown in the log and in the message the app toasts
        s.route(req -> {
            String phone = req.get("PhoneNo", "");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.refuse("请输入正确的手机号码");
            }
            String code = issueCode(s, phone);
            return new StubServer.Reply(200, message(StubServer.ok(null), "验证码已发送，验证码：" + code));
        }, "GetPhoneValueVode");

        s.route(req -> {
            JsonObject user = s.find("users", "phone", req.get("PhoneNo", ""));
            JsonObject out = new JsonObject();
            out.addProperty("isNewUser", user == null);
            out.addProperty("intrestStatus", user != null && user.getAsJsonArray("interests").size() > 0);
            return out;
        }, "JudgeNewUser");

        s.route(req -> {
            String phone = req.get("UserName", "").trim();
            String code = req.get("ValCode", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return StubServer.refuse(phone.isEmpty() ? "请输入手机号码" : "请输入正确的手机号码");
            }
            if (code.isEmpty()) {
                return StubServer.refuse("请输入短信验证码");
            }
            if (!"true".equals(req.get("XIYICHECK"))) {
                return StubServer.refuse("请阅读并勾选协议");
            }
            if (!takeCode(s, phone, code)) {
                return StubServer.refuse("验证码错误或已失效");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = newUser(s, phone, req.get("CITY", ""));
            }
            return signIn(user, req.get("PHONE_ID", ""));
        }, "PhoneLogin");

        // silent sign-in on start: only for a device that signed in with a code before
        s.route(req -> {
            JsonObject user = s.find("users", "phone", req.get("UserName", ""));
            String phoneId = req.get("PHONE_ID", "");
            if (user == null || phoneId.isEmpty() || !user.getAsJsonArray("phoneIds").contains(new JsonPrimitive(phoneId))) {
                return StubServer.refuse("登录已失效，请重新登录");
            }
            return signIn(user, phoneId);
        }, "PhoneIdLogin");

        s.route(req -> StubServer.refuse("一键登录不可用，请使用短信验证码登录"), "GetPhoneNoByJG", "LoginByJGPhoneNo");

        s.route(req -> {
            JsonObject user = user(s, req);
            if (user != null) {
                user.addProperty("token", "");
                user.getAsJsonArray("phoneIds").remove(new JsonPrimitive(Data.device(req)));
            }
            return null;
        }, "LogOut");

        // the district of the caller's address; the stand-in knows no addresses
        s.route(req -> StubServer.refuse("未能获取到地址"), "getIpInfo");
    }

    /** The signed-in user that the request's token names, or null. */
    static JsonObject user(StubServer s, StubServer.Req req) {
        String token = req.token();
        return token.isEmpty() ? null : s.find("users", "token", token);
    }

    static String issueCode(StubServer s, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes(s).addProperty(phone, code);
        codes(s).remove(phone + "#wrong");
        System.out.println("stand-in server: SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when the code is the one issued for the phone; a right code is used up. */
    static boolean takeCode(StubServer s, String phone, String code) {
        JsonElement issued = codes(s).get(phone);
        if (issued != null && issued.getAsString().equals(code)) {
            codes(s).remove(phone);
            codes(s).remove(phone + "#wrong");
            return true;
        }
        // a code tried wrongly five times is void
        JsonElement wrong = codes(s).get(phone + "#wrong");
        int n = wrong == null ? 1 : wrong.getAsInt() + 1;
        codes(s).addProperty(phone + "#wrong", n);
        if (n >= 5) {
            codes(s).remove(phone);
        }
        return false;
    }

    static JsonObject codes(StubServer s) {
        if (!s.store.has("smsCodes")) {
            s.store.add("smsCodes", new JsonObject());
        }
        return s.store.getAsJsonObject("smsCodes");
    }

    static JsonObject message(JsonObject envelope, String msg) {
        envelope.addProperty("Msg", msg);
        return envelope;
    }

    private static JsonObject newUser(StubServer s, String phone, String city) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", Store.newId("u"));
        u.addProperty("phone", phone);
        u.addProperty("nickName", "");
        u.addProperty("imagUrl", "");
        for (String flag : new String[]{"isVip", "vipMode", "isTeQuHao", "isWorkBench", "zxscy"}) {
            u.addProperty(flag, "0");
        }
        u.addProperty("VipEndDate", "");
        u.addProperty("DISTRICT", city == null || "null".equals(city) ? "" : city);
        u.addProperty("CREATE_DATE", StubServer.now());
        u.add("phoneIds", new JsonArray());
        u.add("interests", new JsonArray());
        s.list("users").add(u);
        return u;
    }

    private static JsonObject signIn(JsonObject user, String phoneId) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        if (!phoneId.isEmpty() && !user.getAsJsonArray("phoneIds").contains(new JsonPrimitive(phoneId))) {
            user.getAsJsonArray("phoneIds").add(phoneId);
        }
        JsonObject bean = new JsonObject();
        for (String key : USER_BEAN) {
            bean.add(key, "userName".equals(key) ? user.get("phone") : user.get(key));
        }
        return bean;
    }
}
