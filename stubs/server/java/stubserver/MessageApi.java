/* Part of the stand-in server (see StubServer): message centre endpoints (groups, list, read, delete, unread count). */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Data.str;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
        // one page of the caller's messages (entity: MESSAGE_TYPE, IS_READ; deleted ones never)
        s.route(req -> {
            String owner = Data.owner(s, req);
            String type = req.get("MESSAGE_TYPE", "");
            String isRead = req.get("IS_READ", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine(s, req, owner)) {
                if ((type.isEmpty() || type.equals(str(m, "MESSAGE_TYPE"))) && (isRead.isEmpty() || isRead.equals(str(m, "IS_READ")))) {
                    list.add(m);
                }
            }
            return Data.page(list, Data.page(req, 20));
        }, "SysMessageSearch");
        // one row per message type: newest message, unread count, whether within 15 days
        s.route(req -> {
            String owner = Data.owner(s, req);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(System.currentTimeMillis() - 15L * 24 * 3600 * 1000);
            for (JsonObject m : mine(s, req, owner)) {
                JsonObject g = groups.get(str(m, "MESSAGE_TYPE"));
                if (g == null) {
                    g = m.deepCopy();
                    g.addProperty("MESSAGE_CONTENT_NEW", str(m, "MESSAGE_CONTENT"));
                    g.addProperty("MESSAGE_CREATE_DATE_NEW", str(m, "CREATE_DATE"));
                    g.addProperty("DAYS_15", str(m, "CREATE_DATE").compareTo(limit) >= 0 ? "0" : "1");
                    g.addProperty("UN_READ_COUNT", 0.0);
                    groups.put(str(m, "MESSAGE_TYPE"), g);
                }
                if ("0".equals(str(m, "IS_READ"))) {
                    g.addProperty("UN_READ_COUNT", g.get("UN_READ_COUNT").getAsDouble() + 1);
                    g.addProperty("IS_READ", "0");
                }
            }
            return Data.arr(new ArrayList<>(groups.values()));
        }, "SysMessageGroupSearch");
        s.route(req -> {
            int n = 0;
            for (JsonObject m : mine(s, req, Data.owner(s, req))) {
                n += "0".equals(str(m, "IS_READ")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("HAS_UNREAD", n > 0);
            o.addProperty("UNREAD_COUNT", String.valueOf(n));
            return o;
        }, "UnReadCount");
        // mark read (MESSAGE_ID: one id or a comma list), all read, delete
        s.route(req -> mark(s, req, "IS_READ", ids(req)), "SysMessageRead");
        s.route(req -> {
            List<String> all = new ArrayList<>();
            for (JsonObject m : mine(s, req, Data.owner(s, req))) {
                all.add(str(m, "MESSAGE_ID"));
            }
            return mark(s, req, "IS_READ", all);
        }, "SysMessageReadAll");
        s.route(req -> mark(s, req, "IS_DEL", ids(req)), "SysMessageDelete");
    }

    static List<String> ids(StubServer.Req req) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(req.get("MESSAGE_ID", "").split(","))) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** The messages addressed to the caller (or to everyone), with the caller's read flag, not deleted, newest first. */
    static List<JsonObject> mine(StubServer s, StubServer.Req req, String owner) {
        String uid = Data.userId(s, req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Data.all(s, "messages")) {
            String to = str(m, "USER_ID");
            if (!"*".equals(to) && !to.equals(uid)) {
                continue;
            }
            JsonObject st = state(s, owner, str(m, "MESSAGE_ID"), false);
            if (st != null && "1".equals(str(st, "IS_DEL"))) {
                continue;
            }
            JsonObject v = m.deepCopy();
            v.addProperty("IS_READ", st != null && "1".equals(str(st, "IS_READ")) ? "1" : "0");
            out.add(v);
        }
        return Data.newest(out, "CREATE_DATE");
    }

    static JsonObject state(StubServer s, String owner, String id, boolean create) {
        for (JsonObject st : Data.all(s, "messageStates")) {
            if (owner.equals(str(st, "owner")) && id.equals(str(st, "MESSAGE_ID"))) {
                return st;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject st = Data.rec("owner", owner, "MESSAGE_ID", id, "IS_READ", "0", "IS_DEL", "0");
        s.list("messageStates").add(st);
        return st;
    }

    static Object mark(StubServer s, StubServer.Req req, String field, List<String> ids) {
        String owner = Data.owner(s, req);
        int n = 0;
        for (JsonObject m : mine(s, req, owner)) {
            if (ids.contains(str(m, "MESSAGE_ID"))) {
                state(s, owner, str(m, "MESSAGE_ID"), true).addProperty(field, "1");
                n++;
            }
        }
        if (n == 0 && !ids.isEmpty()) {
            return StubServer.refuse("消息不存在");
        }
        return "IS_DEL".equals(field) ? "删除成功" : "操作成功";
    }
}
