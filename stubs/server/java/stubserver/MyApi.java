/*
 * Part of the stand-in server (see StubServer): the personal area. Profile read and edit,
 * settings and push switches, interests, change of phone, account cancellation, feedback,
 * customer service, collections and history. The stand-in has no reviewer: a nickname or avatar
 * change passes review at once, within the monthly limits that the app shows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

final class MyApi {
    private static final String[][] SWITCHES = {{"TJSwith", "tjSwich"}, {"TSSwith", "tsSwich"},
            {"WDSwith", "wdSwich"}, {"KWMSwith", "kwmSwich"}, {"CLDQSwith", "cldqSwich"}, {"DZZTSwith", "dzztSwich"}};
    private static final int MAX_NICK_NAME_CHANGES = 1;
    private static final int MAX_HEAD_IMG_CHANGES = 2;

    private MyApi() {
    }

    interface UserHandler {
        Object handle(StubServer.Req req, JsonObject user) throws Exception;
    }

    /** A handler for signed-in users only; others are refused as the app expects. */
    static StubServer.Handler signedIn(StubServer s, UserHandler h) {
        return req -> {
            JsonObject user = LoginApi.user(s, req);
            return user == null ? StubServer.refuse(LoginApi.LOGGED_OUT) : h.handle(req, user);
        };
    }

    static void register(StubServer s) {
        profile(s);
        settings(s);
        account(s);
        lists(s);
    }

    private static void profile(StubServer s) {
        s.route(signedIn(s, (req, u) -> {
            JsonObject p = new JsonObject();
            p.add("USER_ID", u.get("userId"));
            p.addProperty("NICK_NAME", Store.str(u, "nickName"));
            p.addProperty("HEAD_IMG", Store.str(u, "imagUrl"));
            for (String key : new String[]{"NICK_NAME_STATUS_CODE", "HEAD_IMG_STATUS_CODE", "BIRTHDAY", "JOB",
                    "DISTRICT", "DISTRICT_CODE"}) {
                p.addProperty(key, Store.str(u, key));
            }
            p.addProperty("NICK_NAME_COUNT", changes(u, "NICK_NAME"));
            p.addProperty("HEAD_IMG_COUNT", changes(u, "HEAD_IMG"));
            String sex = Store.str(u, "SEX");
            p.addProperty("SEX_NAME", "1".equals(sex) ? "男" : "0".equals(sex) ? "女" : "");
            return p;
        }), "VipEmployeeSearch");

        s.route(signedIn(s, (req, u) -> {
            String birthday = req.get("BIRTHDAY");
            String sex = req.get("SEX");
            if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return StubServer.refuse("生日格式不正确");
            }
            if (sex != null && !sex.matches("[01]")) {
                return StubServer.refuse("性别不正确");
            }
            for (String key : new String[]{"BIRTHDAY", "JOB", "SEX", "DISTRICT", "DISTRICT_CODE"}) {
                if (req.get(key) != null) {
                    u.addProperty(key, req.get(key));
                }
            }
            return "保存成功";
        }), "MyInformationSave");

        s.route(signedIn(s, (req, u) -> {
            String name = req.get("NICK_NAME", "").trim();
            if (name.isEmpty() || name.length() > 12) {
                return StubServer.refuse("昵称为1到12个字");
            }
            if (Integer.parseInt(changes(u, "NICK_NAME")) >= MAX_NICK_NAME_CHANGES) {
                return StubServer.refuse("本月昵称修改次数已用完");
            }
            count(u, "NICK_NAME");
            u.addProperty("nickName", name);
            u.addProperty("NICK_NAME_STATUS_CODE", "1");
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(name), "昵称修改成功"));
        }), "UpdateNickName");

        // avatar: a picture from the album or one of the built-in ones, as a multipart "file"
        s.route(signedIn(s, (req, u) -> {
            if (req.files.isEmpty() || req.files.get(0).data.length == 0) {
                return StubServer.refuse("请选择头像图片");
            }
            if (Integer.parseInt(changes(u, "HEAD_IMG")) >= MAX_HEAD_IMG_CHANGES) {
                return StubServer.refuse("本月头像修改次数已用完");
            }
            count(u, "HEAD_IMG");
            String url = upload(s, req.files.get(0));
            u.addProperty("imagUrl", url);
            u.addProperty("HEAD_IMG_STATUS_CODE", "1");
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(url), "头像上传成功"));
        }), "AddEmployeeHeadImg");

        // the region tree for the address picker
        s.route(req -> s.store.get("regions"), "GetMapBaiduRegion");
    }

    /** Changes made this month to a field ("NICK_NAME", "HEAD_IMG"), as text. */
    private static String changes(JsonObject u, String field) {
        String month = StubServer.now().substring(0, 7);
        return month.equals(Store.str(u, field + "_MONTH")) ? Store.str(u, field + "_COUNT") : "0";
    }

    private static void count(JsonObject u, String field) {
        u.addProperty(field + "_COUNT", String.valueOf(Integer.parseInt(changes(u, field)) + 1));
        u.addProperty(field + "_MONTH", StubServer.now().substring(0, 7));
    }

    /** Keeps an uploaded file's size and name in the store and gives the address it stands under. */
    static String upload(StubServer s, StubServer.Part part) {
        String name = Store.newId("f") + part.fileName.replaceAll("^.*(\\.[A-Za-z0-9]+)$", "$1");
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("size", part.data.length);
        s.list("uploads").add(f);
        return "https://www.trade-news.example/upload/" + name;
    }

    private static void settings(StubServer s) {
        s.route(req -> shown(settingsOf(s, req)), "UserSettingSearch");
        for (String[] sw : SWITCHES) {
            s.route(req -> {
                String value = req.get(sw[0], "");
                if (!value.matches("[01]")) {
                    return StubServer.refuse("参数错误");
                }
                JsonObject set = settingsOf(s, req);
                set.addProperty(sw[1], value);
                set.addProperty(sw[1].replace("Swich", "ClossTime"), "0".equals(value) ? StubServer.now() : "");
                return shown(set);
            }, sw[0]);
        }

        // interests: all of them, with the caller's choice marked
        s.route(req -> {
            JsonArray mine = interestsOf(s, req);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("interests")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("MY_INTEREST", mine.contains(i.get("INTEREST_ID")) ? "1" : "0");
                out.add(i);
            }
            return out;
        }, "InterestSearch");
        s.route(req -> {
            JsonArray chosen = new JsonArray();
            JsonElement list = StubServer.lenient(req.get("ListEntity", req.get("listEntity", "")));
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonElement id = e.getAsJsonObject().get("INTEREST_ID");
                    if (id != null && s.find("interests", "INTEREST_ID", id.getAsString()) != null && !chosen.contains(id)) {
                        chosen.add(id);
                    }
                }
            }
            if (chosen.size() == 0) {
                return StubServer.refuse("请至少选择一个兴趣");
            }
            JsonObject owner = LoginApi.user(s, req);
            (owner != null ? owner : settingsOf(s, req)).add("interests", chosen);
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "保存成功"));
        }, "InterestAdd");
    }

    private static JsonObject shown(JsonObject settings) {
        JsonObject out = settings.deepCopy();
        out.remove("interests");
        return out;
    }

    /** The device's settings record (push switches, and interests before sign-in). */
    private static JsonObject settingsOf(StubServer s, StubServer.Req req) {
        String phoneId = req.get("PhoneId", req.get("PHONE_ID", req.headers.getOrDefault("appid", "")));
        JsonObject set = s.find("userSettings", "phoneId", phoneId);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("phoneId", phoneId);
            for (String[] sw : SWITCHES) {
                set.addProperty(sw[1], "1");
            }
            set.add("interests", new JsonArray());
            s.list("userSettings").add(set);
        }
        JsonObject user = LoginApi.user(s, req);
        set.addProperty("userId", user == null ? "" : Store.str(user, "userId"));
        return set;
    }

    private static JsonArray interestsOf(StubServer s, StubServer.Req req) {
        JsonObject user = LoginApi.user(s, req);
        JsonObject owner = user != null ? user : settingsOf(s, req);
        return owner.has("interests") ? owner.getAsJsonArray("interests") : new JsonArray();
    }

    private static void account(StubServer s) {
        s.route(signedIn(s, (req, u) -> {
            String newPhone = req.get("NewPhoneNo", "");
            if (!newPhone.matches("1\\d{10}")) {
                return StubServer.refuse("请输入正确的手机号码");
            }
            if (!Store.str(u, "phone").equals(req.get("OldPhoneNo", ""))) {
                return StubServer.refuse("原手机号码不正确");
            }
            if (s.find("users", "phone", newPhone) != null) {
                return StubServer.refuse("该手机号码已注册");
            }
            if (!LoginApi.takeCode(s, newPhone, req.get("ValCode", ""))) {
                return StubServer.refuse("验证码错误或已失效");
            }
            u.addProperty("phone", newPhone);
            u.addProperty("token", "");
            u.add("phoneIds", new JsonArray());
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(newPhone), "手机号码修改成功"));
        }), "ChangePhoneNo");

        // cancellation in two calls with the code sent to the account's phone: check, then remove
        s.route(signedIn(s, (req, u) -> {
            String code = req.get("PHONE_CODE", "");
            if (!req.path.toLowerCase().contains("/m/")) {
                if (!LoginApi.takeCode(s, Store.str(u, "phone"), code)) {
                    return StubServer.refuse("验证码错误或已失效");
                }
                u.addProperty("LOG_OFF_CODE", code);
                return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "验证通过"));
            }
            if (code.isEmpty() || !code.equals(Store.str(u, "LOG_OFF_CODE"))) {
                return StubServer.refuse("验证码错误或已失效");
            }
            s.list("users").remove(u);
            String id = Store.str(u, "userId");
            for (String list : new String[]{"feedbacks", "coupons", "pointsRecords"}) {
                removeWhere(s.list(list), "USER_ID", id);
            }
            for (String list : new String[]{"collects", "likes", "follows", "zoneFollows", "readHistory", "pushHistory"}) {
                removeWhere(s.list(list), "owner", id);
            }
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "账号已注销"));
        }), "LogOff");

        s.route(req -> {
            String text = req.get("INFO_TEXT", "").trim();
            String tel = req.get("CONTACT_TEL", "").trim();
            if (text.isEmpty() || text.length() > 2000) {
                return StubServer.refuse("请输入反馈内容（2000字以内）");
            }
            if (!tel.isEmpty() && !tel.matches("1\\d{10}")) {
                return StubServer.refuse("请输入正确的手机号码");
            }
            JsonObject user = LoginApi.user(s, req);
            JsonObject f = new JsonObject();
            f.addProperty("ID", Store.newId("fb"));
            f.addProperty("USER_ID", user == null ? "" : Store.str(user, "userId"));
            f.addProperty("CONTACT", req.get("CONTACT", "").trim());
            f.addProperty("CONTACT_TEL", tel);
            f.addProperty("INFO_TEXT", text);
            f.addProperty("CREATE_DATE", StubServer.now());
            s.list("feedbacks").add(f);
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "感谢您的反馈"));
        }, "FeedBackAdd");

        s.route(req -> {
            JsonArray out = new JsonArray();
            out.add(s.store.get("serviceInfo"));
            return out;
        }, "VipWeChatSearch", "VipPaymentInfomationSearch");
    }

    static void removeWhere(JsonArray list, String field, String value) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (value.equals(Store.str(it.next().getAsJsonObject(), field))) {
                it.remove();
            }
        }
    }

    private static void lists(StubServer s) {
        // collections: the caller's records of "collects" {owner, MESSAGE_ID, TIME}, newest first
        s.route(signedIn(s, (req, u) -> {
            String type = req.get("COLLECTION_TYPE", "");
            JsonArray mine = new JsonArray();
            for (JsonObject c : Data.newest(Data.where(s, "collects", r -> Store.str(u, "userId").equals(Store.str(r, "owner"))), "TIME")) {
                JsonObject a = Data.article(s, Store.str(c, "MESSAGE_ID"));
                String kind = a == null ? "" : !Store.str(a, "ASK_URL").isEmpty() ? "0" : "ZCFG01".equals(Store.str(a, "CLASS_CODE")) ? "3" : "1";
                if (a == null || !type.isEmpty() && !type.equals(kind)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("ID", c.get("MESSAGE_ID"));
                row.add("FTZC_INFORMATION_ID", c.get("MESSAGE_ID"));
                row.add("USER_ID", u.get("userId"));
                row.add("CREATE_DATE", c.get("TIME"));
                row.addProperty("COLLECTION_TYPE", kind);
                row.addProperty("COLLECTION_TYPE_NAME", "0".equals(kind) ? "问答" : "3".equals(kind) ? "政策解读" : "资讯");
                row.addProperty("INFO_TITLE", Store.str(a, "MESSAGE_TITLE"));
                row.addProperty("CREATE_USER", Store.str(a, "MESSAGE_TITLE"));
                row.addProperty("MESSAGE_TYPE", Store.str(a, "MESSAGE_TYPE"));
                row.addProperty("INFO_LABEL", Store.str(a, "CLASS_CNAME"));
                row.addProperty("ASK_URL", Store.str(a, "ASK_URL"));
                row.addProperty("IMG_URL", a.getAsJsonArray("IMAGE_URLS") == null || a.getAsJsonArray("IMAGE_URLS").size() == 0
                        ? "" : a.getAsJsonArray("IMAGE_URLS").get(0).getAsString());
                row.addProperty("MESSAGE_JSON", Data.view(s, a, Store.str(u, "userId")).toString());
                mine.add(row);
            }
            return Store.page(mine, req, "paging", 10);
        }), "myCollectionList");
        s.route(signedIn(s, (req, u) -> {
            List<String> ids = Store.ids(req.get("list", req.get("ID", "")));
            if (ids.isEmpty()) {
                return StubServer.refuse("请选择要删除的收藏");
            }
            String userId = Store.str(u, "userId");
            Data.remove(s, "collects", c -> userId.equals(Store.str(c, "owner")) && ids.contains(Store.str(c, "MESSAGE_ID")));
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "删除成功"));
        }), "delCollection");

        // reading and push history: the caller's records {owner, MESSAGE_ID, TIME} of
        // "readHistory" and "pushHistory"
        s.route(req -> ContentApi.ownedArticles(s, req, "readHistory"), "getInfoReadHisList");
        s.route(req -> deleteHistory(s, req, "readHistory"), "InfoReadHisDelete");
        s.route(req -> ContentApi.ownedArticles(s, req, "pushHistory"), "GetPushHistory/getInforReadHisList");
        s.route(req -> deleteHistory(s, req, "pushHistory"), "DelPushHistory/getInforReadHisList");

        // followed channels: the followable labels of each channel (and the 特区号 accounts)
        s.route(req -> {
            String owner = Data.owner(s, req);
            String code = req.get("CLASS_CODE", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : Data.all(s, "channels")) {
                JsonArray labels = new JsonArray();
                boolean zone = "WZ003".equals(Store.str(c, "class_code"));
                for (JsonObject l : zone ? Data.all(s, "specialZones") : objects(c.getAsJsonArray("listColumns"), c.getAsJsonArray("moreLabels"))) {
                    String id = Store.str(l, zone ? "FTZNO_ACCOUNT" : "lable_id");
                    if (id.isEmpty() || "123456".equals(id)) {
                        continue;
                    }
                    JsonObject v = new JsonObject();
                    v.addProperty("lable_id", id);
                    v.addProperty("lable", Store.str(l, zone ? "FTZNO_NAME" : "lable"));
                    v.add("class_code", c.get("class_code"));
                    v.addProperty("class_cname", Store.str(l, zone ? "FTZNO_NAME" : "class_cname"));
                    v.addProperty("banner_img", zone ? Store.str(l, "LOGO_IMG") : "");
                    v.addProperty("follow", Data.follows(s, owner, Store.str(c, "class_code"), id) ? "1" : "0");
                    labels.add(v);
                }
                if (labels.size() > 0 && (code.isEmpty() || code.equals(Store.str(c, "class_code")))) {
                    JsonObject ch = new JsonObject();
                    ch.add("class_code", c.get("class_code"));
                    ch.add("class_cname", c.get("class_cname"));
                    ch.addProperty("banner_img", "");
                    ch.add("listColumns", labels);
                    out.add(ch);
                }
            }
            return out;
        }, "UserColumnsSearchGZ");

        // my parks: every park by province, with the caller's follow marks
        s.route(req -> {
            String owner = Data.owner(s, req);
            java.util.Map<String, JsonArray> byProvince = new java.util.LinkedHashMap<>();
            for (JsonObject p : Data.all(s, "parks")) {
                byProvince.computeIfAbsent(Store.str(p, "province"), k -> new JsonArray());
            }
            for (JsonElement z : ParkApi.zones(Data.all(s, "parks"), owner, s)) {
                byProvince.get(Store.str(z.getAsJsonObject(), "province")).add(z);
            }
            JsonArray list = new JsonArray();
            byProvince.forEach((name, parks) -> {
                JsonObject g = new JsonObject();
                g.addProperty("name", name);
                g.add("value", parks);
                list.add(g);
            });
            JsonObject out = new JsonObject();
            JsonObject stats = s.store.has("parkStats") ? s.store.getAsJsonObject("parkStats") : new JsonObject();
            out.addProperty("updateDate", Store.str(stats, "updateDate"));
            out.add("list", list);
            return out;
        }, "moreZone");
    }

    private static List<JsonObject> objects(JsonArray... arrays) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonArray a : arrays) {
            if (a != null) {
                a.forEach(e -> out.add(e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static Object deleteHistory(StubServer s, StubServer.Req req, String list) {
        List<String> ids = Store.ids(req.get("FTZC_INFORMATION_ID"));
        if (ids.isEmpty()) {
            return StubServer.refuse("没有选中要删除的记录");
        }
        String owner = Data.owner(s, req);
        Data.remove(s, list, h -> owner.equals(Store.str(h, "owner")) && ids.contains(Store.str(h, "MESSAGE_ID")));
        return new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "删除成功"));
    }
}
