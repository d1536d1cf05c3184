/* Part of the stand-in server (see StubServer): search endpoints (news, Q&A, everyone-searching). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Data.str;

final class SearchApi {
    private SearchApi() {
    }

    static void register(StubServer s) {
        // news whose title, text or publisher holds the keyword: {COUNT, DATA}; the keyword is logged
        s.route(req -> {
            String owner = Data.owner(s, req);
            String kw = req.get("KeyWords", "").trim();
            if (!kw.isEmpty()) {
                s.list("searchLog").add(Data.rec("owner", owner, "keyword", kw, "TIME", StubServer.now()));
            }
            List<JsonObject> found = Data.visible(s, owner, a -> !kw.isEmpty() && matches(a, kw));
            JsonObject out = new JsonObject();
            out.addProperty("COUNT", found.size());
            out.add("DATA", Data.views(s, Data.page(found, Data.page(req, 10)), owner));
            return out;
        }, "getAllInfoAppList");
        // questions and answers holding the words (msg), paged by pageNum / pageSize
        s.route(req -> {
            String kw = req.get("msg", "").trim();
            List<JsonObject> found = Data.where(s, "answers", q -> !kw.isEmpty()
                    && (str(q, "askTitle").contains(kw) || str(q, "answerContent").contains(kw)));
            return Data.page(found, new int[]{Data.num(req.get("pageNum", "1"), 1), Data.num(req.get("pageSize", "10"), 10)});
        }, "ask/search");
        // 大家都在搜: the articles that the logged searches hit most, then the most read
        s.route(req -> {
            String owner = Data.owner(s, req);
            List<JsonObject> list = Data.visible(s, owner, a -> !"5".equals(str(a, "MESSAGE_TYPE")));
            list.sort((a, b) -> score(s, b) - score(s, a));
            return Data.views(s, list.subList(0, Math.min(10, list.size())), owner);
        }, "MoreAttentionSearch", "MoreAttentionLDSearch");
    }

    static boolean matches(JsonObject a, String kw) {
        return str(a, "MESSAGE_TITLE").contains(kw) || str(a, "MESSAGE_DETAIL").contains(kw)
                || str(a, "PUBLISHER").contains(kw) || Data.labels(a).contains(kw);
    }

    static int score(StubServer s, JsonObject a) {
        int n = 0;
        for (JsonObject q : Data.all(s, "searchLog")) {
            n += matches(a, str(q, "keyword")) ? 10 : 0;
        }
        return n + Data.count(s, "readHistory", "MESSAGE_ID", str(a, "MESSAGE_ID"));
    }
}
