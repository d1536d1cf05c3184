/* Part of the stand-in server (see StubServer): shared helpers over the store (caller, paging, articles). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class Data {
    static final int TAG_PUBLISHER = 90;
    static final int TAG_LIKE = 93;
    static final int TAG_COLLECT = 96;

    private Data() {
    }

    /** The logged-in user's id (users[*].token equals the token header), or null. */
    static String userId(StubServer s, StubServer.Req req) {
        String token = req.token();
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject u = s.find("users", "token", token);
        return u == null ? null : str(u, "userId");
    }

    /** The device id the app sends (AppId header, PHONE_ID, machineCODE), or "". */
    static String device(StubServer.Req req) {
        String d = req.headers.get("appid");
        if (d == null || d.isEmpty()) {
            d = req.get("PHONE_ID", req.get("AppId", req.get("machineCODE", "")));
        }
        return d;
    }

    /** Whose state a request reads and changes: the user, else the device. */
    static String owner(StubServer s, StubServer.Req req) {
        String uid = userId(s, req);
        return uid != null ? uid : "dev:" + device(req);
    }

    /** {index, size} from a Page / paging parameter ({"index":n,"size":m}), 1-based. */
    static int[] page(StubServer.Req req, int defSize) {
        int index = 1;
        int size = defSize;
        for (String key : new String[]{"Page", "paging"}) {
            JsonElement p = StubServer.lenient(req.get(key));
            if (p != null && p.isJsonObject()) {
                index = num(str(p.getAsJsonObject(), "index"), index);
                size = num(str(p.getAsJsonObject(), "size"), size);
                break;
            }
        }
        return new int[]{Math.max(1, index), Math.max(1, size)};
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter that is a JSON list or a comma list, as strings (blank entries dropped). */
    static List<String> strings(StubServer.Req req, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.json.get(name);
        if (e == null || e.isJsonNull()) {
            String v = req.get(name);
            if (v == null) {
                return out;
            }
            JsonElement p = StubServer.lenient(v);
            e = p != null ? p : new JsonPrimitive(v);
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) {
                    out.add(x.getAsString().trim());
                }
            }
        } else if (e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    static List<JsonObject> all(StubServer s, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<JsonObject> where(StubServer s, String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(s, name)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Whose a record is: its "owner", else its USER_ID, else its device (PHONE_ID). */
    static String ownerOf(JsonObject r) {
        if (r.has("owner")) {
            return str(r, "owner");
        }
        return str(r, "USER_ID").isEmpty() ? "dev:" + str(r, "PHONE_ID") : str(r, "USER_ID");
    }

    /** Whether an owner's record in a collection has the field value. */
    static boolean has(StubServer s, String name, String owner, String field, String value) {
        for (JsonObject o : all(s, name)) {
            if (owner.equals(ownerOf(o)) && value.equals(str(o, field))) {
                return true;
            }
        }
        return false;
    }

    /** Removes the records that match; returns how many. */
    static int remove(StubServer s, String name, Predicate<JsonObject> p) {
        JsonArray arr = s.list(name);
        int n = 0;
        for (int i = arr.size() - 1; i >= 0; i--) {
            if (p.test(arr.get(i).getAsJsonObject())) {
                arr.remove(i);
                n++;
            }
        }
        return n;
    }

    static JsonObject rec(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    static JsonArray page(List<JsonObject> list, int[] page) {
        return StubServer.page(arr(list), page[0], page[1]);
    }

    static List<String> labels(JsonObject o) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get("LABELS");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }

    /** Sorts newest first by a time field ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    static List<JsonObject> newest(List<JsonObject> list, String field) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, field)).reversed());
        return list;
    }

    static JsonObject article(StubServer s, String id) {
        return id == null ? null : s.find("articles", "MESSAGE_ID", id);
    }

    static int count(StubServer s, String name, String field, String value) {
        int n = 0;
        for (JsonObject o : all(s, name)) {
            if (value.equals(str(o, field))) {
                n++;
            }
        }
        return n;
    }

    /** Today's hot score: the editor's weight plus what clients did with the article. */
    static int hot(StubServer s, JsonObject a) {
        String id = str(a, "MESSAGE_ID");
        return num(str(a, "HOT"), 0) + 10 * count(s, "likes", "MESSAGE_ID", id)
                + 10 * count(s, "collects", "MESSAGE_ID", id) + count(s, "readHistory", "MESSAGE_ID", id)
                + ("2".equals(str(a, "HOT_NEWS_STATUS")) ? 1000 : 0);
    }

    /** Articles the owner did not mark "not interested", newest first. */
    static List<JsonObject> visible(StubServer s, String owner, Predicate<JsonObject> p) {
        List<JsonObject> out = where(s, "articles",
                a -> !has(s, "hidden", owner, "MESSAGE_ID", str(a, "MESSAGE_ID")) && p.test(a));
        return newest(out, "PUBLICATION_TIME");
    }

    /** Articles of a channel (class code, "" or TJ01 for all) with any of the labels ("全部"/none for all). */
    static Predicate<JsonObject> inChannel(String classCode, List<String> wanted) {
        List<String> ls = new ArrayList<>(wanted);
        ls.removeAll(Arrays.asList("全部", "", null));
        return a -> (classCode == null || classCode.isEmpty() || "TJ01".equals(classCode)
                || classCode.equals(str(a, "CLASS_CODE")))
                && (ls.isEmpty() || !Collections.disjoint(ls, labels(a)));
    }

    /** An article as the owner sees it: collect, like, follow, read flags and tags computed. */
    static JsonObject view(StubServer s, JsonObject a, String owner) {
        JsonObject v = a.deepCopy();
        String id = str(a, "MESSAGE_ID");
        boolean keeped = has(s, "collects", owner, "MESSAGE_ID", id);
        boolean liked = has(s, "likes", owner, "MESSAGE_ID", id);
        v.addProperty("IS_KEEPED", keeped);
        v.addProperty("IS_READ", has(s, "readHistory", owner, "MESSAGE_ID", id));
        v.addProperty("ISREAD", has(s, "readHistory", owner, "MESSAGE_ID", id));
        String account = str(a, "SPECIAL_ZONE_ACCOUNT");
        if (!account.isEmpty()) {
            v.addProperty("FOLLOW", follows(s, owner, "WZ003", account));
            JsonObject zone = zone(s, account);
            if (zone != null) {
                v.addProperty("SPECIAL_ZONE_NAME", str(zone, "FTZNO_NAME"));
                v.addProperty("SPECIAL_ZONE_IMAGE", str(zone, "LOGO_IMG"));
                v.addProperty("SPECIAL_ZONE_DESC", str(zone, "FTZNO_DESCIPTION"));
                v.addProperty("PROFESSIONAL_POST", str(zone, "PROFESSIONAL_POST"));
                v.addProperty("POST_DESC", str(zone, "POST_DESC"));
            }
        }
        v.addProperty("FTZC_INFORMATION_ID", id);
        v.addProperty("FROM_NOW_TIME", fromNow(str(a, "PUBLICATION_TIME")));
        JsonArray tags = new JsonArray();
        JsonObject pub = tag(TAG_PUBLISHER, str(a, "PUBLISHER"), false);
        tags.add(pub);
        tags.add(tag(TAG_LIKE, String.valueOf(count(s, "likes", "MESSAGE_ID", id)), liked));
        JsonObject collect = tag(TAG_COLLECT, "收藏", keeped);
        for (JsonObject c : all(s, "collects")) {
            if (owner.equals(ownerOf(c)) && id.equals(str(c, "MESSAGE_ID"))) {
                collect.addProperty("TIME", str(c, "TIME"));
            }
        }
        tags.add(collect);
        v.add("MESSAGE_TAG", tags);
        return v;
    }

    static JsonArray views(StubServer s, List<JsonObject> list, String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            out.add(view(s, a, owner));
        }
        return out;
    }

    static JsonArray views(StubServer s, JsonArray list, String owner) {
        JsonArray out = new JsonArray();
        for (JsonElement a : list) {
            out.add(view(s, a.getAsJsonObject(), owner));
        }
        return out;
    }

    private static JsonObject tag(int code, String text, boolean liked) {
        JsonObject t = new JsonObject();
        t.addProperty("TAG_CODE", code);
        t.addProperty("TAG_TEXT", text);
        t.addProperty("IS_LIKED", liked);
        t.addProperty("SHOW_TAG", true);
        return t;
    }

    static boolean follows(StubServer s, String owner, String classCode, String labelId) {
        for (JsonObject f : all(s, "follows")) {
            if (owner.equals(str(f, "owner")) && classCode.equals(str(f, "CLASS_CODE"))
                    && labelId.equals(str(f, "INFO_LABEL_ID"))) {
                return true;
            }
        }
        return false;
    }

    /** Notes that the caller opened an article (readHistory, which the history lists show). */
    static void read(StubServer s, StubServer.Req req, String id) {
        String owner = owner(s, req);
        remove(s, "readHistory", r -> owner.equals(ownerOf(r)) && id.equals(str(r, "MESSAGE_ID")));
        s.list("readHistory").add(rec("owner", owner, "MESSAGE_ID", id, "TIME", StubServer.now()));
    }

    /** The special-zone (特区号) account: FTZNO_ACCOUNT, or USER_ID for accounts opened in the app. */
    static JsonObject zone(StubServer s, String account) {
        JsonObject z = account.isEmpty() ? null : s.find("specialZones", "FTZNO_ACCOUNT", account);
        return z != null || account.isEmpty() ? z : s.find("specialZones", "USER_ID", account);
    }

    static String account(JsonObject zone) {
        return str(zone, "FTZNO_ACCOUNT").isEmpty() ? str(zone, "USER_ID") : str(zone, "FTZNO_ACCOUNT");
    }

    static String fromNow(String time) {
        try {
            long ms = System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            long min = ms / 60000;
            if (min < 60) {
                return Math.max(1, min) + "分钟前";
            }
            if (min < 24 * 60) {
                return min / 60 + "小时前";
            }
            return min < 30L * 24 * 60 ? min / (24 * 60) + "天前" : time.substring(0, 10);
        } catch (Exception e) {
            return time;
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
