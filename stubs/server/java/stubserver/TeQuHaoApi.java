/*
 * Part of the stand-in server (see StubServer): the creator account (特区号). Accounts live in
 * "specialZones", their posts in "specialZonePosts". The stand-in has no reviewer: an application
 * or profile edit and a post sent for publishing pass review at once; a published post joins the
 * feed's "articles" and leaves it when deleted.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

final class TeQuHaoApi {
    static final String DRAFT = "-1";
    static final String WAITING = "0";
    static final String PASSED = "2";
    static final String REFUSED = "3";

    private TeQuHaoApi() {
    }

    static void register(StubServer s) {
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject z = zone(s, u);
            if (z != null) {
                return z.deepCopy();
            }
            JsonObject none = new JsonObject();
            none.addProperty("FTZNO_RUN_STATUS", "1");
            none.addProperty("FTZNO_WH_STATUS", "3");
            return none;
        }), "SpecialZoneStatusSearch");

        // apply for an account, or edit its description and avatar (the name stays)
        s.route(MyApi.signedIn(s, (req, u) -> {
            JsonObject z = zone(s, u);
            String name = req.get("FTZNO_NAME", "").trim();
            String desc = req.get("FTZNO_DESCIPTION", "").trim();
            if (z == null || Store.str(z, "FTZNO_NAME").isEmpty()) {
                if (name.length() < 2 || name.length() > 8) {
                    return StubServer.refuse("特区号名称为2到8个字");
                }
                JsonObject same = s.find("specialZones", "FTZNO_NAME", name);
                if (same != null && same != z) {
                    return StubServer.refuse("该特区号名称已被使用");
                }
            }
            if (desc.length() < 5) {
                return StubServer.refuse("简介不少于5个字");
            }
            if (z == null) {
                z = new JsonObject();
                z.addProperty("ID", Store.newId(""));
                z.add("USER_ID", u.get("userId"));
                z.addProperty("FTZNO_ACCOUNT", Store.newId("TQ"));
                z.addProperty("LOGO_IMG", "");
                z.addProperty("PROFESSIONAL_POST", "");
                z.addProperty("POST_DESC", "");
                z.addProperty("AUTH_FLAG", "1");
                z.addProperty("INFO_TYPE", "0");
                z.addProperty("CREATE_DATE", StubServer.now());
                s.list("specialZones").add(z);
            }
            if (Store.str(z, "FTZNO_NAME").isEmpty()) {
                z.addProperty("FTZNO_NAME", name);
            }
            z.addProperty("FTZNO_DESCIPTION", desc);
            if (!req.files.isEmpty() && req.files.get(0).data.length > 0) {
                z.addProperty("LOGO_IMG", MyApi.upload(s, req.files.get(0)));
            }
            z.addProperty("FTZNO_RUN_STATUS", "1");
            z.addProperty("FTZNO_WH_STATUS", "1");
            z.addProperty("RMK", "");
            u.addProperty("isTeQuHao", "1");
            return new StubServer.Reply(200, LoginApi.message(StubServer.ok(Store.str(z, "FTZNO_NAME")), "提交成功"));
        }), "SpecialZoneSave");

        s.route(MyApi.signedIn(s, (req, u) -> {
            int all = 0;
            int waiting = 0;
            int passed = 0;
            int refused = 0;
            for (JsonElement e : posts(s, u)) {
                String st = Store.str(e.getAsJsonObject(), "STATUS");
                all += DRAFT.equals(st) ? 0 : 1;
                waiting += WAITING.equals(st) ? 1 : 0;
                passed += PASSED.equals(st) ? 1 : 0;
                refused += REFUSED.equals(st) ? 1 : 0;
            }
            JsonObject c = new JsonObject();
            c.addProperty("ALL_COUNT", String.valueOf(all));
            c.addProperty("NO_AUDIT_COUNT", String.valueOf(waiting));
            c.addProperty("AUDIT_COUNT", String.valueOf(passed));
            c.addProperty("NO_PASS_COUNT", String.valueOf(refused));
            return c;
        }), "getSpecialZoneListCount");

        // the user's posts by status ("" all but drafts, "-1" drafts), newest first
        s.route(MyApi.signedIn(s, (req, u) -> {
            String status = req.get("Status", "");
            JsonArray out = new JsonArray();
            JsonArray mine = Store.sort(posts(s, u), "CREATE_DATE DESC");
            for (JsonElement e : mine) {
                String st = Store.str(e.getAsJsonObject(), "STATUS");
                if (status.isEmpty() ? !DRAFT.equals(st) : status.equals(st)) {
                    out.add(e);
                }
            }
            return Store.page(out, req, "paging", 10);
        }), "SpecialZoneInfoSearch");

        s.route(MyApi.signedIn(s, (req, u) -> delete(s, u, Store.ids(req.get("ID")), false)), "DelSpecialZoneApp");
        s.route(MyApi.signedIn(s, (req, u) -> delete(s, u, Store.ids(req.get("list")), true)), "DelSpecialZoneAppCG");

        s.route(MyApi.signedIn(s, (req, u) -> save(s, req, u)), "AddSpecialZoneApp");
    }

    /** The user's account; one without review fields (seeded for the feed) counts as running. */
    private static JsonObject zone(StubServer s, JsonObject u) {
        JsonObject z = s.find("specialZones", "USER_ID", Store.str(u, "userId"));
        if (z != null) {
            for (String key : new String[]{"FTZNO_RUN_STATUS", "FTZNO_WH_STATUS"}) {
                if (!z.has(key)) {
                    z.addProperty(key, "1");
                }
            }
        }
        return z;
    }

    private static JsonArray posts(StubServer s, JsonObject u) {
        return Store.where(s.list("specialZonePosts"), "CREATE_USER", Store.str(u, "userId"));
    }

    private static Object delete(StubServer s, JsonObject u, List<String> ids, boolean draftsOnly) {
        if (ids.isEmpty()) {
            return StubServer.refuse("请选择要删除的内容");
        }
        int n = 0;
        for (Iterator<JsonElement> it = s.list("specialZonePosts").iterator(); it.hasNext(); ) {
            JsonObject p = it.next().getAsJsonObject();
            if (Store.str(u, "userId").equals(Store.str(p, "CREATE_USER")) && ids.contains(Store.str(p, "MESSAGE_ID"))
                    && (!draftsOnly || DRAFT.equals(Store.str(p, "STATUS")))) {
                it.remove();
                n++;
                MyApi.removeWhere(s.list("articles"), "MESSAGE_ID", Store.str(p, "MESSAGE_ID"));
            }
        }
        return n == 0 ? StubServer.refuse("内容不存在") : new StubServer.Reply(200, LoginApi.message(StubServer.ok(null), "删除成功"));
    }

    /** Saves a post as a draft (STATUS "-1") or publishes it ("0"), with 0, 1 or 3 pictures. */
    private static Object save(StubServer s, StubServer.Req req, JsonObject u) {
        JsonObject z = zone(s, u);
        if (z == null || !"1".equals(Store.str(z, "FTZNO_WH_STATUS")) || !"1".equals(Store.str(z, "FTZNO_RUN_STATUS"))) {
            return StubServer.refuse("特区号未开通或正在审核");
        }
        String status = req.get("STATUS", "");
        String title = req.get("INFO_TITLE", "").trim();
        String text = req.get("INFO_TEXT", "");
        int pictures = req.files.size();
        if (!DRAFT.equals(status) && !WAITING.equals(status)) {
            return StubServer.refuse("参数错误");
        }
        if (title.isEmpty()) {
            return StubServer.refuse("请输入标题");
        }
        if (WAITING.equals(status) && text.trim().isEmpty()) {
            return StubServer.refuse("请输入正文");
        }
        if (pictures != 0 && pictures != 1 && pictures != 3) {
            return StubServer.refuse("封面图片为0张、1张或3张");
        }
        String id = req.get("ID", "");
        JsonObject p = id.isEmpty() ? null : s.find("specialZonePosts", "MESSAGE_ID", id);
        if (p != null && !Store.str(u, "userId").equals(Store.str(p, "CREATE_USER"))) {
            return StubServer.refuse("内容不存在");
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("MESSAGE_ID", id.isEmpty() || "null".equals(id) ? Store.newId("tq") : id);
            p.add("CREATE_USER", u.get("userId"));
            p.addProperty("CREATE_DATE", StubServer.now());
            s.list("specialZonePosts").add(p);
        }
        JsonArray images = new JsonArray();
        for (StubServer.Part f : req.files) {
            images.add(MyApi.upload(s, f));
        }
        p.addProperty("MESSAGE_TITLE", title);
        p.addProperty("INFO_TEXT", text);
        p.addProperty("INFO_LABEL", req.get("REFERENCE_LABEL", ""));
        p.addProperty("IS_ORIG", req.get("IS_ORIG", "0"));
        p.addProperty("RELEASE_TYPE", req.get("RELEASE_TYPE", "1"));
        p.add("IMAGE_URLS", images);
        p.addProperty("MESSAGE_STYLE_TYPE", pictures == 0 ? 1 : pictures == 1 ? 82 : 83);
        boolean publish = WAITING.equals(status);
        p.addProperty("STATUS", publish ? PASSED : DRAFT);
        p.addProperty("STATUS_NAME", publish ? "已发布" : "草稿");
        p.addProperty("PUBLICATION_TIME", StubServer.now());
        MyApi.removeWhere(s.list("articles"), "MESSAGE_ID", Store.str(p, "MESSAGE_ID"));
        if (publish) {
            s.list("articles").add(article(p, z, pictures));
        }
        return new StubServer.Reply(200, LoginApi.message(StubServer.ok(Store.str(p, "MESSAGE_ID")),
                publish ? "发布成功" : "已保存到草稿箱"));
    }

    /** The feed's form of a published post (the fields of the feed's "articles"). */
    private static JsonObject article(JsonObject p, JsonObject z, int pictures) {
        JsonObject a = new JsonObject();
        a.add("MESSAGE_ID", p.get("MESSAGE_ID"));
        a.addProperty("MESSAGE_TYPE", 1);
        a.addProperty("MESSAGE_STYLE_TYPE", 81 + Math.min(pictures, 2));
        a.add("MESSAGE_TITLE", p.get("MESSAGE_TITLE"));
        a.addProperty("CLASS_CODE", "WZ003");
        a.addProperty("CLASS_CNAME", "特区号");
        JsonArray labels = new JsonArray();
        if (!Store.str(p, "INFO_LABEL").isEmpty()) {
            labels.add(p.get("INFO_LABEL"));
        }
        a.add("LABELS", labels);
        a.add("PUBLISHER", z.get("FTZNO_NAME"));
        a.add("PUBLICATION_TIME", p.get("PUBLICATION_TIME"));
        a.add("MESSAGE_DETAIL", p.get("INFO_TEXT"));
        a.add("IMAGE_URLS", p.get("IMAGE_URLS"));
        a.add("SPECIAL_ZONE_ACCOUNT", z.get("FTZNO_ACCOUNT"));
        a.addProperty("WORD_COUNT", String.valueOf(Store.str(p, "INFO_TEXT").replaceAll("<[^>]*>", "").length()));
        a.addProperty("TIME_SECONDS", 60);
        a.add("IS_ORIG", p.get("IS_ORIG"));
        a.addProperty("HOT", 0);
        a.addProperty("IS_TOP", "0");
        a.addProperty("HOT_NEWS_STATUS", "0");
        return a;
    }
}
