/* Part of the stand-in server (see StubServer): park (园区) endpoints: first page, park news, follow, search. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Data.str;

final class ParkApi {
    private ParkApi() {
    }

    static void register(StubServer s) {
        // the park page head: parks of the caller's city (else all), followed parks, area figures
        s.route(req -> {
            String owner = Data.owner(s, req);
            JsonElement loc = StubServer.lenient(req.get("location"));
            String city = loc != null && loc.isJsonObject() ? str(loc.getAsJsonObject(), "city") : "";
            List<JsonObject> near = Data.where(s, "parks", p -> !city.isEmpty() && city.startsWith(str(p, "city")));
            JsonObject out = new JsonObject();
            out.add("zoneList", zones(near.isEmpty() ? Data.all(s, "parks") : near, owner, s));
            out.add("followZoneList", zones(Data.where(s, "parks",
                    p -> Data.has(s, "zoneFollows", owner, "zoneCode", str(p, "zoneCode"))), owner, s));
            JsonObject stats = s.store.has("parkStats") ? s.store.getAsJsonObject("parkStats") : new JsonObject();
            out.add("tsqy", stats.get("tsqy"));
            out.add("qgwm", stats.get("qgwm"));
            out.addProperty("updateDate", str(stats, "updateDate"));
            return out;
        }, "selectFirstPage");
        // park news
        s.route(req -> {
            String owner = Data.owner(s, req);
            List<JsonObject> list = Data.visible(s, owner, a -> "yuanqu".equals(str(a, "CLASS_CODE")));
            return Data.views(s, Data.page(list, Data.page(req, 10)), owner);
        }, "getZoneInfoAppList");
        // follow / unfollow parks (followZones: one code or a comma list)
        s.route(req -> follow(s, req, true), "zoneFollow");
        s.route(req -> follow(s, req, false), "cancelFollow");
        // parks whose name, city or province holds the keyword
        s.route(req -> {
            String owner = Data.owner(s, req);
            String kw = req.get("keyword", "").trim();
            List<JsonObject> found = Data.where(s, "parks", p -> !kw.isEmpty() && (str(p, "zoneName").contains(kw)
                    || str(p, "city").contains(kw) || str(p, "province").contains(kw)));
            JsonObject out = new JsonObject();
            JsonObject stats = s.store.has("parkStats") ? s.store.getAsJsonObject("parkStats") : new JsonObject();
            out.addProperty("updateDate", str(stats, "updateDate"));
            out.add("list", zones(found, owner, s));
            return out;
        }, "searchZone");
    }

    static JsonArray zones(List<JsonObject> parks, String owner, StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject p : parks) {
            JsonObject v = p.deepCopy();
            v.addProperty("isFollow", Data.has(s, "zoneFollows", owner, "zoneCode", str(p, "zoneCode")) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    static Object follow(StubServer s, StubServer.Req req, boolean on) {
        String uid = Data.userId(s, req);
        if (uid == null) {
            return StubServer.refuse("请先登录");
        }
        int n = 0;
        for (String code : Data.strings(req, "followZones")) {
            if (s.find("parks", "zoneCode", code) == null) {
                continue;
            }
            Data.remove(s, "zoneFollows", f -> uid.equals(str(f, "owner")) && code.equals(str(f, "zoneCode")));
            if (on) {
                s.list("zoneFollows").add(Data.rec("owner", uid, "zoneCode", code, "TIME", StubServer.now()));
            }
            n++;
        }
        return n == 0 ? StubServer.refuse("园区不存在") : on ? "关注成功" : "取消关注成功";
    }
}
