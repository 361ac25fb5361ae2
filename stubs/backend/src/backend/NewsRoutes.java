package backend;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's calls of the home tab's news: an article, its hits, likes and
 * collections (each member's own, kept as comma lists of member ids on the article row).
 */
final class NewsRoutes {
    private NewsRoutes() {
    }

    static boolean listed(JsonObject row, String key, long id) {
        return ("," + ContentRoutes.str(row, key) + ",").contains("," + id + ",");
    }

    static void list(JsonObject row, String key, long id, boolean add) {
        StringBuilder ids = new StringBuilder();
        for (String each : ContentRoutes.str(row, key).split(",")) {
            if (!each.isEmpty() && !each.equals(String.valueOf(id))) {
                ids.append(ids.length() == 0 ? "" : ",").append(each);
            }
        }
        if (add) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        row.addProperty(key, ids.toString());
    }

    /** The article as the member sees it: whether the member liked and collected it. */
    static JsonObject forUser(JsonObject article, JsonObject user) {
        JsonObject view = article.deepCopy();
        long id = user == null ? -1 : user.get("id").getAsLong();
        view.addProperty("isFavour", listed(article, "favourBy", id) ? 1 : 0);
        view.addProperty("isCollect", listed(article, "collectBy", id) ? 1 : 0);
        view.remove("favourBy");
        view.remove("collectBy");
        return view;
    }

    static JsonObject article(StubBackend b, StubBackend.Req req) {
        JsonObject row = b.find("articles", "id", req.longVar("articleId"));
        if (row == null) {
            throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "文章不存在");
        }
        return row;
    }

    private static void count(JsonObject row, String key, int by) {
        row.addProperty(key, (row.has(key) ? row.get(key).getAsInt() : 0) + by);
    }

    static void register(StubBackend b) {
        b.open("app/cms/article/detail/{articleId}", req ->
                StubBackend.obj("article", forUser(article(b, req), req.user)));

        b.open("app/cms/addArticleHits/{articleId}", req -> {
            count(article(b, req), "hits", 1);
            return null;
        });

        b.member("app/party/cms/addArticleFavor/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (listed(row, "favourBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已点赞");
            }
            list(row, "favourBy", me, true);
            count(row, "favour", 1);
            return null;
        });

        b.member("app/party/cms/addArticleCollect/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (listed(row, "collectBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您已收藏");
            }
            list(row, "collectBy", me, true);
            count(row, "collect", 1);
            return null;
        });

        b.member("app/party/cms/cancelArticleCollect/{articleId}/{partyId}", req -> {
            JsonObject row = article(b, req);
            long me = req.user.get("id").getAsLong();
            if (!listed(row, "collectBy", me)) {
                throw new StubBackend.Refusal(StubBackend.CODE_REFUSED, "您未收藏");
            }
            list(row, "collectBy", me, false);
            count(row, "collect", -1);
            return null;
        });

        // The member's collected articles.
        b.member("app/party/cms/getArticleListCollect", req -> {
            long me = req.user.get("id").getAsLong();
            JsonObject page = b.page(ContentRoutes.rows(b, "articles", o -> listed(o, "collectBy", me)), req.body);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            page.getAsJsonArray("list").forEach(o -> list.add(forUser(o.getAsJsonObject(), req.user)));
            page.add("list", list);
            return StubBackend.obj("articleList", page);
        });
    }
}
