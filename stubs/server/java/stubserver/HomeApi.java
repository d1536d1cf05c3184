/* Part of the stand-in server (see StubServer): home tab endpoints (channels, labels, follow, recommend header, feeds). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Data.str;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        // the channel tabs of the home page, in the caller's order, each with its labels
        s.route(req -> userChannels(s, Data.owner(s, req)),
                "UserColumnsSearch", "UserColumnsSearchV014", "UserColumnsSearchV104");
        // every channel for the channel manager: the caller's first, the rest by column type
        s.route(req -> {
            String owner = Data.owner(s, req);
            JsonArray mine = userChannels(s, owner);
            List<String> chosen = new ArrayList<>();
            for (JsonElement e : mine) {
                chosen.add(str(e.getAsJsonObject(), "class_code"));
            }
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject c : Data.all(s, "channels")) {
                String type = str(c, "type_name");
                byType.computeIfAbsent(type, k -> new JsonArray());
                if (!chosen.contains(str(c, "class_code"))) {
                    byType.get(type).add(channel(s, owner, c));
                }
            }
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonArray> t : byType.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("code", t.getKey());
                o.addProperty("name", t.getKey());
                o.add("colunms_select", t.getValue());
                types.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("app_columns", mine);
            out.add("columns_type", types);
            return out;
        }, "UserColumnsSearchAll");
        // saves the caller's channel tabs (listEntity: the chosen channels in order)
        s.route(req -> {
            JsonElement list = StubServer.lenient(req.params.getOrDefault("listEntity", req.get("listEntity")));
            if (list == null || !list.isJsonArray()) {
                return StubServer.refuse("栏目不能为空");
            }
            String owner = Data.owner(s, req);
            JsonArray codes = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                String code = str(e.getAsJsonObject(), "class_code");
                if (s.find("channels", "class_code", code) != null) {
                    codes.add(code);
                }
            }
            Data.remove(s, "userColumns", o -> owner.equals(str(o, "owner")));
            JsonObject rec = Data.rec("owner", owner);
            rec.add("codes", codes);
            s.list("userColumns").add(rec);
            return "保存成功";
        }, "UserColumnsEdit");
        // the label manager of a channel: the caller's labels and every label by category
        s.route(req -> {
            String owner = Data.owner(s, req);
            JsonObject c = s.find("channels", "class_code", req.get("CLASS_CODE", ""));
            if (c == null) {
                return StubServer.refuse("没有该栏目");
            }
            // the caller's labels stay out of the groups; a label's info_label_type names its group
            JsonArray mine = labelsOf(s, owner, c);
            List<String> chosen = new ArrayList<>();
            for (JsonElement e : mine) {
                chosen.add(str(e.getAsJsonObject(), "lable_id"));
                e.getAsJsonObject().addProperty("info_label_type", str(e.getAsJsonObject(), "type_name"));
            }
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject l : allLabels(c)) {
                JsonArray g = groups.computeIfAbsent(str(l, "type_name"), k -> new JsonArray());
                if (!chosen.contains(str(l, "lable_id"))) {
                    JsonObject v = l.deepCopy();
                    v.addProperty("info_label_type", str(l, "type_name"));
                    g.add(v);
                }
            }
            JsonArray defaults = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("type_name", g.getKey());
                o.addProperty("type_code", g.getKey());
                o.addProperty("class_cname", g.getKey());
                o.addProperty("class_code", str(c, "class_code"));
                o.add("defaultLableFL", g.getValue());
                defaults.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("userLable", mine);
            out.add("defaultLable", defaults);
            return out;
        }, "UserLabelFLSearch", "UserLabelSearch");
        // saves the caller's labels of a channel (listEntity, in order)
        s.route(req -> {
            String owner = Data.owner(s, req);
            String code = req.get("CLASS_CODE", "");
            JsonObject c = s.find("channels", "class_code", code);
            JsonElement list = StubServer.lenient(req.params.getOrDefault("listEntity", req.get("listEntity")));
            if (c == null || list == null || !list.isJsonArray()) {
                return StubServer.refuse("保存失败");
            }
            JsonArray keep = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "lable_id");
                for (JsonObject l : allLabels(c)) {
                    if (id.equals(str(l, "lable_id"))) {
                        keep.add(l);
                    }
                }
            }
            Data.remove(s, "userLabels", o -> owner.equals(str(o, "owner")) && code.equals(str(o, "CLASS_CODE")));
            JsonObject rec = Data.rec("owner", owner, "CLASS_CODE", code);
            rec.add("labels", keep);
            s.list("userLabels").add(rec);
            return "保存成功";
        }, "UserLableEdit");
        // the labels and special-zone accounts the user follows (the 关注 tabs)
        s.route(req -> {
            String uid = Data.userId(s, req);
            JsonArray out = new JsonArray();
            if (uid == null) {
                return out;
            }
            for (JsonObject f : Data.all(s, "follows")) {
                if (uid.equals(str(f, "owner"))) {
                    out.add(followedLabel(s, f));
                }
            }
            return out;
        }, "UserFollowLabelSearchV104", "UserFollowLabelSearch");
        // follow (FOLLOW "1") or unfollow a label or a special-zone account (CLASS_CODE WZ003)
        s.route(req -> {
            String uid = Data.userId(s, req);
            if (uid == null) {
                return StubServer.refuse("请先登录");
            }
            String code = req.get("CLASS_CODE", "");
            String label = req.get("INFO_LABEL_ID", "");
            if (label.isEmpty()) {
                return StubServer.refuse("关注对象不能为空");
            }
            Data.remove(s, "follows", f -> uid.equals(str(f, "owner")) && code.equals(str(f, "CLASS_CODE"))
                    && label.equals(str(f, "INFO_LABEL_ID")));
            boolean follow = "1".equals(req.get("FOLLOW", "1"));
            if (follow) {
                s.list("follows").add(Data.rec("owner", uid, "CLASS_CODE", code, "INFO_LABEL_ID", label,
                        "TIME", StubServer.now()));
            }
            return follow ? "关注成功" : "取消关注成功";
        }, "UserFollow");

        // the recommend header: banners (top), icon menu (center), bottom
        s.route(req -> {
            JsonObject out = new JsonObject();
            for (String place : new String[]{"top", "center", "bottom"}) {
                List<JsonObject> items = Data.where(s, "indexItems",
                        o -> place.equals(str(o, "LOCATION")) && "1".equals(str(o, "IS_APP_SHOW")));
                items.sort((a, b) -> Data.num(str(a, "SORT"), 0) - Data.num(str(b, "SORT"), 0));
                out.add(place, Data.arr(items));
            }
            return out;
        }, "FtzcIndexManage/Search");
        // "more" menu: every menu item (but "more" itself) grouped by type
        s.route(req -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject o : Data.all(s, "indexItems")) {
                if (!"center".equals(str(o, "LOCATION")) || "tjMoreMenu".equals(str(o, "CODE"))) {
                    continue;
                }
                JsonObject g = groups.computeIfAbsent(str(o, "TYPE"), k -> {
                    JsonObject n = Data.rec("CODE", k, "TYPE", k, "NAME", str(o, "TYPE_NAME"), "TYPE_NAME", str(o, "TYPE_NAME"));
                    n.add("CHILDLIST", new JsonArray());
                    return n;
                });
                g.getAsJsonArray("CHILDLIST").add(o);
            }
            return Data.arr(new ArrayList<>(groups.values()));
        }, "SearchMore");

        // a channel's feed: by InfoType (class code) and Label; briefings and topics for their channels;
        // the zntj host (recommend) serves every channel
        s.route(req -> feed(s, req, req.path.contains("zntj") ? "TJ01" : req.get("InfoType", "")),
                "getInformationAppList", "getInfoReadAppList");
        // the 关注 feed: articles of the followed labels / accounts
        s.route(req -> {
            String owner = Data.owner(s, req);
            String type = req.get("InfoType", "");
            List<String> wanted = Data.strings(req, "Label");
            List<JsonObject> fs = Data.where(s, "follows", f -> owner.equals(str(f, "owner")));
            List<JsonObject> list = Data.visible(s, owner, a -> {
                if (!type.isEmpty() && !"GZ01".equals(type)) {
                    if ("WZ003".equals(type)) {
                        return Data.follows(s, owner, "WZ003", str(a, "SPECIAL_ZONE_ACCOUNT"));
                    }
                    return Data.inChannel(type, wanted).test(a);
                }
                for (JsonObject f : fs) {
                    JsonObject l = followedLabel(s, f);
                    if ("WZ003".equals(str(f, "CLASS_CODE"))
                            ? str(f, "INFO_LABEL_ID").equals(str(a, "SPECIAL_ZONE_ACCOUNT"))
                            : Data.inChannel(str(f, "CLASS_CODE"), l.has("lable")
                            ? split(str(l, "lable")) : new ArrayList<>()).test(a)) {
                        return true;
                    }
                }
                return false;
            });
            return Data.views(s, Data.page(list, Data.page(req, 10)), owner);
        }, "getInfoFollowAppList", "getInfoFollowAppReadList");
        // pinned rows of the recommend feed
        s.route(req -> {
            String owner = Data.owner(s, req);
            return Data.views(s, Data.visible(s, owner, a -> "1".equals(str(a, "IS_TOP"))), owner);
        }, "getdefaulSetTop");
        // whether a channel has articles newer than the Time the client last saw
        s.route(req -> {
            String since = req.get("Time", "");
            String owner = Data.owner(s, req);
            List<JsonObject> newer = Data.visible(s, owner, a -> str(a, "PUBLICATION_TIME").compareTo(since) > 0
                    && Data.inChannel(req.get("InfoType", ""), Data.strings(req, "Label")).test(a));
            return newer.size();
        }, "hasNewData", "hasFollowNewData");
    }

    static Object feed(StubServer s, StubServer.Req req, String type) {
        String owner = Data.owner(s, req);
        int[] page = Data.page(req, 10);
        List<String> wanted = Data.strings(req, "Label");
        JsonObject c = channelByCode(s, type);
        String kind = c == null ? "" : str(c, "kind");
        if ("jb".equals(kind)) {
            String year = req.get("jbTime", "");
            List<JsonObject> jbs = Data.where(s, "briefings", b -> str(b, "PUBLIC_TIME").startsWith(year)
                    && (wanted.isEmpty() || wanted.contains("全部") || wanted.contains(str(b, "JB_TYPE_NAME"))));
            JsonArray out = new JsonArray();
            for (JsonElement e : Data.page(Data.newest(jbs, "PUBLIC_TIME"), page)) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                for (JsonElement ch : b.getAsJsonArray("CHILDLIST")) {
                    JsonObject child = ch.getAsJsonObject();
                    child.addProperty("IS_READ", Data.has(s, "readHistory", owner, "MESSAGE_ID", str(child, "NEWS_ID")));
                }
                out.add(b);
            }
            return out;
        }
        if ("topic".equals(kind)) {
            List<JsonObject> topics = Data.all(s, "topics");
            topics.sort((a, b) -> Data.num(str(a, "SORT_NO"), 0) - Data.num(str(b, "SORT_NO"), 0));
            return Data.page(topics, page);
        }
        return Data.views(s, Data.page(Data.visible(s, owner,
                Data.inChannel(type, wanted).and(within(req.get("TimeRange", "")))), page), owner);
    }

    /** Published within the span (day15, month1, month3, year1) before now; "" keeps all. */
    static Predicate<JsonObject> within(String range) {
        Calendar since = Calendar.getInstance();
        int[] span = "day15".equals(range) ? new int[]{Calendar.DAY_OF_MONTH, 15}
                : "month1".equals(range) ? new int[]{Calendar.MONTH, 1}
                : "month3".equals(range) ? new int[]{Calendar.MONTH, 3}
                : "year1".equals(range) ? new int[]{Calendar.YEAR, 1} : null;
        if (span == null) {
            return a -> true;
        }
        since.add(span[0], -span[1]);
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(since.getTime());
        return a -> str(a, "PUBLICATION_TIME").compareTo(from) >= 0;
    }

    /** A channel, or a sub-channel (label) found by its class code. */
    static JsonObject channelByCode(StubServer s, String code) {
        return code == null || code.isEmpty() ? null : s.find("channels", "class_code", code);
    }

    static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        for (String x : v.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    static List<JsonObject> allLabels(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (String key : new String[]{"listColumns", "moreLabels"}) {
            if (c.has(key)) {
                for (JsonElement e : c.getAsJsonArray(key)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The caller's labels of a channel: saved ones, else the channel's own. */
    static JsonArray labelsOf(StubServer s, String owner, JsonObject c) {
        for (JsonObject o : Data.all(s, "userLabels")) {
            if (owner.equals(str(o, "owner")) && str(c, "class_code").equals(str(o, "CLASS_CODE"))) {
                return o.getAsJsonArray("labels").deepCopy();
            }
        }
        return c.has("listColumns") ? c.getAsJsonArray("listColumns").deepCopy() : new JsonArray();
    }

    static JsonObject channel(StubServer s, String owner, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("moreLabels");
        // its category (资讯 / 数据 / 服务), by which the channel manager files it
        v.addProperty("class_type", str(c, "type_name"));
        v.add("listColumns", labelsOf(s, owner, c));
        if ("follow".equals(str(c, "kind"))) {
            // the 关注 channel's tabs: what the caller follows
            JsonArray followed = new JsonArray();
            for (JsonObject f : Data.where(s, "follows", f -> owner.equals(str(f, "owner")))) {
                followed.add(followedLabel(s, f));
            }
            v.add("listColumns", followed);
        }
        return v;
    }

    static JsonArray userChannels(StubServer s, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Data.all(s, "userColumns")) {
            if (owner.equals(str(o, "owner"))) {
                for (JsonElement code : o.getAsJsonArray("codes")) {
                    JsonObject c = s.find("channels", "class_code", code.getAsString());
                    if (c != null) {
                        out.add(channel(s, owner, c));
                    }
                }
                return out;
            }
        }
        for (JsonObject c : Data.all(s, "channels")) {
            if ("1".equals(str(c, "SHOW"))) {
                out.add(channel(s, owner, c));
            }
        }
        return out;
    }

    /** A followed label as a tab (ChannelBean): the label of its channel, or the special-zone account. */
    static JsonObject followedLabel(StubServer s, JsonObject f) {
        String code = str(f, "CLASS_CODE");
        String id = str(f, "INFO_LABEL_ID");
        if ("WZ003".equals(code)) {
            JsonObject z = Data.zone(s, id);
            JsonObject o = Data.rec("class_code", code, "lable_id", id, "follow", "1",
                    "lable", z == null ? id : str(z, "FTZNO_NAME"), "class_cname", z == null ? id : str(z, "FTZNO_NAME"));
            if (z != null) {
                o.addProperty("special_zone_name", str(z, "FTZNO_NAME"));
                o.addProperty("special_zone_image", str(z, "LOGO_IMG"));
                o.addProperty("special_zone_desc", str(z, "FTZNO_DESCIPTION"));
                o.addProperty("professional_post", str(z, "PROFESSIONAL_POST"));
            }
            return o;
        }
        JsonObject c = s.find("channels", "class_code", code);
        if (c != null) {
            for (JsonObject l : allLabels(c)) {
                if (id.equals(str(l, "lable_id"))) {
                    JsonObject o = l.deepCopy();
                    o.addProperty("follow", "1");
                    return o;
                }
            }
        }
        return Data.rec("class_code", code, "lable_id", id, "lable", id, "class_cname", id, "follow", "1");
    }
}
