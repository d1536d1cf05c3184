/* Part of the stand-in server (see StubServer): content endpoints (details, item actions, special zone, topics, messages, play lists, hot list). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Data.str;

final class ContentApi {
    private ContentApi() {
    }

    static void register(StubServer s) {
        // one article (with its text) by id; opening it adds it to the caller's read history
        s.route(req -> {
            String owner = Data.owner(s, req);
            String id = req.get("id", req.get("MESSAGE_ID", req.get("FTZC_INFORMATION_ID", "")));
            JsonObject a = Data.article(s, id);
            if (a == null) {
                return StubServer.refuse("该资讯不存在或已下架");
            }
            Data.read(s, req, id);
            return Data.view(s, a, owner);
        }, "getinformationappdetail", "getInfoReadAppDetail", "getSpecialZoneListDetail");
        // a topic page: its pinned articles and its columns of articles
        s.route(req -> {
            String owner = Data.owner(s, req);
            JsonObject t = s.find("topics", "MESSAGE_ID", req.get("id", req.get("ForumId", "")));
            if (t == null) {
                return StubServer.refuse("该专题不存在");
            }
            JsonObject out = t.deepCopy();
            out.add("TOP_LIST", articles(s, t.getAsJsonArray("TOP_IDS"), owner));
            JsonArray cols = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("COLUMNS")) {
                JsonObject col = e.getAsJsonObject();
                JsonObject c = Data.rec("LM_NAME", str(col, "LM_NAME"), "MESSAGE_ID", str(t, "MESSAGE_ID"));
                c.add("NEWS_LIST", articles(s, col.getAsJsonArray("NEWS_IDS"), owner));
                cols.add(c);
            }
            out.add("CHILD_LIST", cols);
            return out;
        }, "getSeminarAppDetail");

        // collect / un-collect (toggle) an article for the logged-in user
        s.route(req -> {
            String uid = Data.userId(s, req);
            if (uid == null) {
                return StubServer.refuse("请先登录");
            }
            String id = req.get("FTZC_INFORMATION_ID", "");
            JsonObject a = Data.article(s, id);
            if (a == null) {
                return StubServer.refuse("该资讯不存在或已下架");
            }
            if (Data.remove(s, "collects", c -> uid.equals(str(c, "owner")) && id.equals(str(c, "MESSAGE_ID"))) > 0) {
                return "取消收藏成功";
            }
            s.list("collects").add(Data.rec("owner", uid, "MESSAGE_ID", id, "TIME", StubServer.now()));
            return "收藏成功";
        }, "AddCollection");
        // like / un-like (toggle)
        s.route(req -> {
            String owner = Data.owner(s, req);
            String id = req.get("FTZC_INFORMATION_ID", "");
            if (Data.article(s, id) == null) {
                return StubServer.refuse("该资讯不存在或已下架");
            }
            if (Data.remove(s, "likes", c -> owner.equals(str(c, "owner")) && id.equals(str(c, "MESSAGE_ID"))) > 0) {
                return "取消点赞成功";
            }
            s.list("likes").add(Data.rec("owner", owner, "MESSAGE_ID", id, "TIME", StubServer.now()));
            return "点赞成功";
        }, "AddGiveMeFive");
        // a share of an article (counted)
        s.route(req -> {
            String id = req.get("FTZC_INFORMATION_ID", "");
            if (Data.article(s, id) == null) {
                return StubServer.refuse("该资讯不存在或已下架");
            }
            s.list("shares").add(Data.rec("owner", Data.owner(s, req), "MESSAGE_ID", id,
                    "SHARE_TO", req.get("SHARE_TO", ""), "TIME", StubServer.now()));
            return Data.count(s, "shares", "MESSAGE_ID", id);
        }, "AddShare");
        // not interested / report: the article leaves the caller's feeds, the report is kept
        s.route(req -> {
            String owner = Data.owner(s, req);
            String id = req.get("FTZC_INFORMATION_ID", "");
            if (Data.article(s, id) == null) {
                return StubServer.refuse("该资讯不存在或已下架");
            }
            s.list("tipOffs").add(Data.rec("owner", owner, "MESSAGE_ID", id, "TIP_OFF_TYPE",
                    req.get("TIP_OFF_TYPE", ""), "TIP_OFF_CONTENT", req.get("TIP_OFF_CONTENT", ""), "TIME", StubServer.now()));
            if (!Data.has(s, "hidden", owner, "MESSAGE_ID", id)) {
                s.list("hidden").add(Data.rec("owner", owner, "MESSAGE_ID", id));
            }
            return "将减少此类内容推荐";
        }, "TipOffAdd");
        // an editor puts articles on (status 2) or off today's hot list
        s.route(req -> {
            String status = req.get("HOT_NEWS_STATUS", "2");
            JsonElement list = StubServer.lenient(req.params.getOrDefault("ListEntity", req.get("ListEntity")));
            if (list == null || !list.isJsonArray()) {
                return StubServer.refuse("参数错误");
            }
            int n = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = Data.article(s, str(e.getAsJsonObject(), "ID"));
                if (a != null) {
                    a.addProperty("HOT_NEWS_STATUS", status);
                    n++;
                }
            }
            return n == 0 ? StubServer.refuse("该资讯不存在") : "操作成功";
        }, "InfoManageHotStatus");

        // today's hot list: ranked by the computed hot score, ten a page
        s.route(req -> {
            String owner = Data.owner(s, req);
            List<JsonObject> list = Data.visible(s, owner, a -> !"5".equals(str(a, "MESSAGE_TYPE")));
            list.sort((a, b) -> Data.hot(s, b) - Data.hot(s, a));
            JsonArray out = Store.page(Data.views(s, list, owner), req, "Page", 10);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date());
            for (JsonElement e : out) {
                e.getAsJsonObject().addProperty("NEWS_TODAY_HOT_UPDATE_TIME", time);
                e.getAsJsonObject().addProperty("NEWS_TODAY_HOT_STATE", String.valueOf(Data.hot(s, Data.article(s, str(e.getAsJsonObject(), "MESSAGE_ID")))));
            }
            return out;
        }, "getInfoHotList", "getInfoHotReadList");
        // read-aloud lists: the caller's collections and read history, newest first
        s.route(req -> ownedArticles(s, req, "collects"), "myCollectionReadList");
        s.route(req -> ownedArticles(s, req, "readHistory"), "getInfoReadHisReadList");
        s.route(req -> HomeApi.feed(s, req, "TJ01"), "FtzcInformation/getInforReadHisList");

        // special zone (特区号): accounts with their latest items
        s.route(req -> {
            String owner = Data.owner(s, req);
            JsonArray out = new JsonArray();
            for (JsonElement e : Data.page(Data.all(s, "specialZones"), Data.page(req, 10))) {
                JsonObject z = e.getAsJsonObject();
                String account = Data.account(z);
                List<JsonObject> items = Data.visible(s, owner, a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT")));
                JsonObject g = new JsonObject();
                g.add("user", zoneUser(s, z));
                g.add("list", Data.views(s, items.subList(0, Math.min(3, items.size())), owner));
                out.add(g);
            }
            return out;
        }, "getSpecialZoneList");
        // special-zone items with a label
        s.route(req -> {
            String owner = Data.owner(s, req);
            List<String> wanted = Data.strings(req, "Label");
            List<JsonObject> list = Data.visible(s, owner, a -> !str(a, "SPECIAL_ZONE_ACCOUNT").isEmpty()
                    && Data.inChannel("", wanted).test(a));
            return Data.views(s, Data.page(list, Data.page(req, 10)), owner);
        }, "getSpecialZoneListByLabel");
        // one account's items: ReleaseType 0 all, 1 articles, 2 videos; ReadIds left out
        s.route(req -> {
            String owner = Data.owner(s, req);
            String account = req.get("Account", "");
            String type = req.get("ReleaseType", "0");
            List<String> skip = Data.strings(req, "ReadIds");
            List<JsonObject> list = Data.visible(s, owner, a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT"))
                    && !skip.contains(str(a, "MESSAGE_ID")) && releaseType(a, type));
            return Data.views(s, Data.page(list, Data.page(req, 10)), owner);
        }, "getSpecialZoneByAccount");
        // item counts of one account: all, articles, videos
        s.route(req -> {
            String account = req.get("USERID", "");
            JsonObject out = new JsonObject();
            out.addProperty("ALL", Data.where(s, "articles", a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT"))).size());
            out.addProperty("WENZHANG", Data.where(s, "articles", a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT")) && releaseType(a, "1")).size());
            out.addProperty("SHIPIN", Data.where(s, "articles", a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT")) && releaseType(a, "2")).size());
            return out;
        }, "GetAllCountByUserId");

        MessageApi.register(s);
    }

    static boolean releaseType(JsonObject a, String type) {
        boolean video = "5".equals(str(a, "MESSAGE_TYPE"));
        return "1".equals(type) ? !video : !"2".equals(type) || video;
    }

    static JsonObject zoneUser(StubServer s, JsonObject z) {
        JsonObject u = z.deepCopy();
        String account = Data.account(z);
        u.addProperty("FTZNO_ACCOUNT", account);
        u.addProperty("FTZNO_RECODES", Data.where(s, "articles", a -> account.equals(str(a, "SPECIAL_ZONE_ACCOUNT"))).size());
        u.addProperty("FTZNO_SUBSCRIBE", Data.where(s, "follows", f -> "WZ003".equals(str(f, "CLASS_CODE"))
                && account.equals(str(f, "INFO_LABEL_ID"))).size());
        return u;
    }

    static JsonArray articles(StubServer s, JsonArray ids, String owner) {
        List<JsonObject> list = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject a = Data.article(s, id.getAsString());
                if (a != null) {
                    list.add(a);
                }
            }
        }
        return Data.views(s, list, owner);
    }

    /** The articles of the caller's records {owner, MESSAGE_ID, TIME} in a collection, newest first. */
    static Object ownedArticles(StubServer s, StubServer.Req req, String name) {
        String owner = Data.owner(s, req);
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject r : Data.newest(Data.where(s, name, r -> owner.equals(Data.ownerOf(r))), "TIME")) {
            JsonObject a = Data.article(s, str(r, "MESSAGE_ID"));
            if (a != null) {
                byId.put(str(a, "MESSAGE_ID"), a);
            }
        }
        return Data.views(s, Data.page(new ArrayList<>(byId.values()), Data.page(req, 20)), owner);
    }
}
