/* Part of the stand-in server (see StubServer): start-up endpoints (style file). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommonApi {
    private CommonApi() {
    }

    static void register(StubServer s) {
        // the style file for the screen size nearest to the one the client sends
        s.route(req -> {
            String sys = req.get("SYS_CODE", "AN");
            long w = parse(req.get("H_PIXEL")), h = parse(req.get("V_PIXEL"));
            JsonObject best = null;
            long bestDiff = Long.MAX_VALUE;
            for (JsonElement e : s.list("cssFiles")) {
                JsonObject o = e.getAsJsonObject();
                if (!sys.equals(o.get("SYS_CODE").getAsString())) {
                    continue;
                }
                long diff = Math.abs(parse(o.get("H_PIXEL").getAsString()) - w)
                        + Math.abs(parse(o.get("V_PIXEL").getAsString()) - h);
                if (diff < bestDiff) {
                    best = o;
                    bestDiff = diff;
                }
            }
            return best == null ? StubServer.refuse("没有适配该系统的样式文件") : best;
        }, "GetCssFile");
    }

    static long parse(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
