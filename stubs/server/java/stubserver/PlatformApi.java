/* Part of the stand-in server (see StubServer): platform endpoints (launch advert, update check, market key, analytics). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

import static stubserver.Data.str;

final class PlatformApi {
    private PlatformApi() {
    }

    static void register(StubServer s) {
        // the launch advert: running adverts for the platform, the nearest screen size first
        s.route(req -> {
            String type = req.get("OPER_TYPE", "2");
            long w = CommonApi.parse(req.get("X_PIXEL", "0"));
            long h = CommonApi.parse(req.get("Y_PIXEL", "0"));
            String today = Data.today();
            List<JsonObject> ads = Data.where(s, "openAds", a -> type.equals(str(a, "OPER_TYPE"))
                    && str(a, "START_DATE").compareTo(today) <= 0 && str(a, "END_DATE").compareTo(today) >= 0);
            ads.sort((a, b) -> Long.compare(diff(a, w, h), diff(b, w, h)));
            return Data.arr(ads);
        }, "FtzcOpenManage/Search");
        // update check (no envelope: the update library reads the fields at the top level)
        s.route(req -> {
            JsonObject latest = null;
            for (JsonObject v : Data.all(s, "appVersions")) {
                if (latest == null || Long.parseLong(str(v, "version")) > Long.parseLong(str(latest, "version"))) {
                    latest = v;
                }
            }
            JsonObject out = latest == null ? new JsonObject() : latest.deepCopy();
            out.addProperty("success", latest != null);
            out.addProperty("message", latest == null ? "没有版本信息" : "");
            return new StubServer.Reply(200, out);
        }, "CheckUpdate");
        // the app market of a phone brand (entity: PARA_CODE model, BRAND_NAME brand)
        s.route(req -> {
            JsonElement e = StubServer.lenient(req.get("entity"));
            JsonObject entity = e != null && e.isJsonObject() ? e.getAsJsonObject() : req.json;
            String brand = str(entity, "BRAND_NAME").toLowerCase();
            return Data.arr(Data.where(s, "sysParas", p -> "PHONE_MARKET".equals(str(p, "PARA_TYPE"))
                    && !brand.isEmpty() && brand.equals(str(p, "PARA_NAME").toLowerCase())));
        }, "getSysPara");
        // analytics events: stored as sent (the payload, unwrapped from entity.jsonStr where wrapped)
        s.route(req -> {
            JsonElement data = StubServer.lenient(req.get("jsonStr"));
            JsonObject ev = Data.rec("event", req.path.substring(req.path.lastIndexOf('/') + 1),
                    "owner", Data.owner(s, req), "TIME", StubServer.now());
            ev.add("data", data != null ? data : req.json);
            s.list("analytics").add(ev);
            return s.list("analytics").size();
        }, "insertDkNewsAnalysis", "insertVipOrderStep", "insertDkTabClick", "insertIeValue", "gjVisited",
                "insertDkStartApp");
    }

    /** The file at an appVersions url (any host): the placeholder apk kept beside the seed. */
    static void download(StubServer s, HttpExchange ex) {
        try {
            StubServer.Req req = new StubServer.Req(ex);
            boolean known;
            synchronized (s) {
                s.log.add(req);
                known = !Data.where(s, "appVersions", v -> req.path.equals(URI.create(str(v, "url")).getPath())).isEmpty();
            }
            File seed = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
            byte[] apk = known ? Files.readAllBytes(new File(seed.getAbsoluteFile().getParentFile(), "update.apk").toPath()) : new byte[0];
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(known ? 200 : 404, known ? apk.length : -1);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }

    static long diff(JsonObject ad, long w, long h) {
        return Math.abs(CommonApi.parse(str(ad, "X_PIXEL")) - w) + Math.abs(CommonApi.parse(str(ad, "Y_PIXEL")) - h);
    }
}
