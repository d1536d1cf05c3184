/* Part of the stand-in server (see StubServer): helpers shared by the groups of the personal area. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() % 1000000000L);

    private Store() {
    }

    static String newId(String prefix) {
        return prefix + IDS.incrementAndGet();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The 1-based page index and size of a paging parameter ({index,size} or {Index,Size}). */
    static int[] paging(StubServer.Req req, String key, int size) {
        JsonElement p = StubServer.lenient(req.get(key));
        int index = 1;
        if (p != null && p.isJsonObject()) {
            JsonObject o = p.getAsJsonObject();
            index = (int) CommonApi.parse(str(o, o.has("Index") ? "Index" : "index"));
            long n = CommonApi.parse(str(o, o.has("Size") ? "Size" : "size"));
            size = n > 0 ? (int) n : size;
        }
        return new int[]{Math.max(1, index), size};
    }

    static JsonArray page(JsonArray all, StubServer.Req req, String key, int size) {
        int[] p = paging(req, key, size);
        return StubServer.page(all, p[0], p[1]);
    }

    /** The ids of a list parameter that the app sends as JSON text ("[\"a\",\"b\"]") or "a,b". */
    static List<String> ids(String value) {
        List<String> out = new ArrayList<>();
        JsonElement e = StubServer.lenient(value);
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                out.add(id.getAsString());
            }
        } else if (value != null) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /** Records of a collection whose field equals the value. */
    static JsonArray where(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The records that match the filter the app sends: each field that "__QUERY" names
     * ("FIELD@A.FIELD|string|=,…") and that has a value in the request must be equal.
     */
    static JsonArray query(JsonArray all, StubServer.Req req) {
        JsonArray out = all;
        for (String term : req.get("__QUERY", "").split(",")) {
            String field = term.contains("@") ? term.substring(0, term.indexOf('@')).trim() : "";
            String value = field.isEmpty() ? "" : req.get(field, "");
            if (!value.isEmpty()) {
                JsonArray next = new JsonArray();
                for (JsonElement e : out) {
                    JsonObject o = e.getAsJsonObject();
                    String v = str(o, o.has(field) ? field : field.toUpperCase());
                    if (value.equals(v)) {
                        next.add(e);
                    }
                }
                out = next;
            }
        }
        return out;
    }

    /** Sorted copy by a sort expression such as "COUPON_STATUS,DISCOUNT DESC". */
    static JsonArray sort(JsonArray all, String expression) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        Comparator<JsonElement> order = (a, b) -> 0;
        for (String term : expression.split(",")) {
            String[] t = term.trim().split("\\s+");
            if (t[0].isEmpty()) {
                continue;
            }
            Comparator<JsonElement> c = (a, b) -> compare(str(a.getAsJsonObject(), t[0]), str(b.getAsJsonObject(), t[0]));
            order = order.thenComparing(t.length > 1 && "DESC".equalsIgnoreCase(t[1]) ? c.reversed() : c);
        }
        list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** The article of the feed's store ("articles") with this MESSAGE_ID, or null. */
    static JsonObject article(StubServer s, String id) {
        return s.find("articles", "MESSAGE_ID", id);
    }

    static String today() {
        return StubServer.now().substring(0, 10);
    }
}
