package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The article area's endpoints: the columns (专栏) with their cards, the article lists (by
 * category and page, by tag, by column) and an article's content. The data are
 * data/articles.json (each article's column, category, tag, price, times relative to now and the
 * ids of its tickets), data/article_columns.json and data/article_authors.json. Per user (the
 * request's Token) an article carries whether its author is followed (the tickets area's follows,
 * ExpertRoutes); the articles a user has bought are the "arts" rows of the wallet's history
 * (PayRoutes.bought), and a paid article the user has not bought comes without its content. Nothing here buys: the wallet sells an article (its goods) from the user's balance, and
 * the billing stand-in that would fill the balance answers unpaid.
 */
public final class ArticleRoutes {
    /** The categories the article tab lists. */
    static final List<String> LIST_CATEGORIES = java.util.Arrays.asList("recom", "essence", "others");
    /** Articles per page of a list. */
    static final int PAGE_SIZE = 10;

    /** A 1x1 grey PNG: the pictures and logos the lists show. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");

    private ArticleRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("article/columns/", ArticleRoutes::columns);
        routes.put("article/column/", ArticleRoutes::column);
        routes.put("article/list/", ArticleRoutes::list);
        routes.put("article/tag/", ArticleRoutes::listByTag);
        routes.put("article/content/", ArticleRoutes::content);
        for (JsonElement article : articles()) {
            routes.put(picturePath("article", article.getAsJsonObject().get("id").getAsString()), ArticleRoutes::picture);
        }
        for (JsonElement column : columns()) {
            routes.put(picturePath("column", column.getAsJsonObject().get("expert_id").getAsString()), ArticleRoutes::picture);
        }
        for (JsonElement author : authors()) {
            routes.put(picturePath("expert", author.getAsJsonObject().get("id").getAsString()), ArticleRoutes::picture);
        }
    }

    static JsonArray articles() {
        return ApiServer.data("articles.json").getAsJsonArray();
    }

    static JsonArray columns() {
        return ApiServer.data("article_columns.json").getAsJsonArray();
    }

    static JsonArray authors() {
        return ApiServer.data("article_authors.json").getAsJsonArray();
    }

    private static String picturePath(String kind, String id) {
        return "img/" + kind + "/" + id + ".png";
    }

    /** The URL of a picture on this stand-in, as the request reached it. */
    private static String pictureUrl(ApiServer.Call call, String kind, String id) {
        HttpUrl url = call.request.getRequestUrl();
        return "http://" + url.host() + ":" + url.port() + "/" + picturePath(kind, id);
    }

    static MockResponse picture(ApiServer.Call call) {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PICTURE));
    }

    private static String time(long hoursFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + hoursFromNow * 3600_000L));
    }

    private static String userId(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        return user == null ? null : user.get("userid").getAsString();
    }

    /** Whether this user follows the expert (the tickets area's follows, ExpertRoutes). */
    private static boolean follows(ApiServer.Call call, String expertId) {
        String userId = userId(call);
        return userId != null && ExpertRoutes.follows(call.api, userId).contains(expertId);
    }

    /** Whether the wallet's history has this user paying for the article. */
    private static boolean bought(ApiServer.Call call, String articleId) {
        return PayRoutes.bought(call.api, BaseRoutes.currentUser(call), "arts", articleId);
    }

    /** The article with this id in the data, or null. */
    static JsonObject articleById(String id) {
        return find(articles(), "id", id);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key, String otherwise) {
        return object.has(key) ? object.get(key).getAsString() : otherwise;
    }

    private static int integer(JsonObject object, String key, int otherwise) {
        return object.has(key) ? object.get(key).getAsInt() : otherwise;
    }

    /** A column's card as the app's Card reads it; its version is its newest article's id. */
    private static JsonObject card(ApiServer.Call call, JsonObject column) {
        String type = column.get("type").getAsString();
        int newest = 0;
        for (JsonElement element : articles()) {
            JsonObject article = element.getAsJsonObject();
            if (type.equals(string(article, "column", ""))) {
                newest = Math.max(newest, article.get("id").getAsInt());
            }
        }
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", column.get("name").getAsString());
        attribute.addProperty("type", type);
        attribute.addProperty("logo", pictureUrl(call, "column", column.get("expert_id").getAsString()));
        attribute.addProperty("status", string(column, "status", ""));
        attribute.addProperty("ratio", column.get("ratio").getAsFloat());
        JsonObject card = new JsonObject();
        card.add("attribute", attribute);
        card.addProperty("version", String.valueOf(newest));
        return card;
    }

    /** An author as the app's Header reads it, with this user's follow status. */
    private static JsonObject expertInfo(ApiServer.Call call, JsonObject author) {
        JsonObject header = author.deepCopy();
        header.addProperty("logo", pictureUrl(call, "expert", author.get("id").getAsString()));
        header.addProperty("follow_status", follows(call, author.get("id").getAsString()) ? 1 : 0);
        return header;
    }

    /**
     * The article's tickets under key (game, history_game): the tickets area's tickets
     * (ExpertRoutes) with the ids the data lists, as this request's user is sent them.
     */
    private static JsonArray tickets(ApiServer.Call call, JsonObject article, String key) {
        JsonArray tickets = new JsonArray();
        if (article.has(key)) {
            List<JsonObject> all = ExpertRoutes.allTickets(call.api, BaseRoutes.currentUser(call));
            for (JsonElement id : article.getAsJsonArray(key)) {
                for (JsonObject ticket : all) {
                    if (ticket.get("id").getAsInt() == id.getAsInt()) {
                        tickets.add(ticket);
                    }
                }
            }
        }
        return tickets;
    }

    /**
     * An article as the app's Article reads it, for this user. With full, also its content (kept
     * back from a paid article this user has not bought), its author's header, its related
     * articles and its tickets.
     */
    private static JsonObject article(ApiServer.Call call, JsonObject data, boolean full) {
        String id = data.get("id").getAsString();
        String columnType = string(data, "column", "");
        // a site page (关于我们 …) has no column, and its own author
        JsonObject column = find(columns(), "type", columnType);
        JsonObject author = find(authors(), "id", data.has("author_id") ? data.get("author_id").getAsString()
                : column.get("author_id").getAsString());
        String authorId = author.get("id").getAsString();
        boolean forSale = integer(data, "forsale", 0) == 1;
        boolean bought = forSale && bought(call, id);
        JsonObject article = new JsonObject();
        article.addProperty("id", data.get("id").getAsInt());
        article.addProperty("tag", string(data, "tag", ""));
        article.addProperty("title", data.get("title").getAsString());
        article.addProperty("brief", string(data, "brief", ""));
        article.addProperty("author", author.get("name").getAsString());
        article.addProperty("author_id", author.get("id").getAsInt());
        article.addProperty("author_logo", pictureUrl(call, "expert", authorId));
        article.addProperty("picurl", pictureUrl(call, "article", id));
        article.addProperty("hits", integer(data, "hits", 0));
        article.addProperty("lasteditdate", time(-integer(data, "hours_ago", 0)));
        article.addProperty("share_url", "https://m.matchdata.example/article/" + id + "/");
        article.addProperty("setheadline", integer(data, "setheadline", 0));
        article.addProperty("settop", integer(data, "settop", 0));
        article.addProperty("columnid", columnType);
        article.addProperty("forsale", forSale ? 1 : 0);
        article.addProperty("is_buy", bought ? 1 : 0);
        article.addProperty("amount", integer(data, "amount", 0));
        article.addProperty("sellCount", integer(data, "sell_count", 0));
        article.addProperty("is_right", integer(data, "is_right", -1));
        article.addProperty("valid_time", data.has("valid_hours") ? time(data.get("valid_hours").getAsLong()) : "");
        article.addProperty("followStatus", follows(call, authorId) ? 1 : 0);
        if (full) {
            article.addProperty("content", !forSale || bought ? data.get("content").getAsString() : "");
            article.add("expert_info", expertInfo(call, author));
            JsonArray about = new JsonArray();
            if (data.has("about")) {
                for (JsonElement related : data.getAsJsonArray("about")) {
                    JsonObject other = find(articles(), "id", related.getAsString());
                    if (other != null) {
                        about.add(article(call, other, false));
                    }
                }
            }
            article.add("about_art", about);
            article.add("game", tickets(call, data, "game"));
            article.add("history_game", tickets(call, data, "history_game"));
        }
        return article;
    }

    /** The articles the filter keeps, the pinned (settop 2) first, then the newest first. */
    private static List<JsonObject> select(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : articles()) {
            JsonObject article = element.getAsJsonObject();
            if (filter.test(article)) {
                selected.add(article);
            }
        }
        selected.sort((a, b) -> {
            int top = Integer.compare(integer(b, "settop", 0) == 2 ? 1 : 0, integer(a, "settop", 0) == 2 ? 1 : 0);
            return top != 0 ? top : Integer.compare(integer(a, "hours_ago", 0), integer(b, "hours_ago", 0));
        });
        return selected;
    }

    private static int page(ApiServer.Call call) {
        String page = call.param("page");
        try {
            return page == null ? 1 : Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * One page of the articles, for this user; null when the page lies past the last one (the
     * app's PageManager reads the 404 that follows as the end of the list).
     */
    private static JsonArray page(ApiServer.Call call, List<JsonObject> articles) {
        int from = (page(call) - 1) * PAGE_SIZE;
        if (from >= articles.size()) {
            return null;
        }
        JsonArray page = new JsonArray();
        for (JsonObject article : articles.subList(from, Math.min(from + PAGE_SIZE, articles.size()))) {
            page.add(article(call, article, false));
        }
        return page;
    }

    private static MockResponse noMore() {
        return ApiServer.error(404, 404, "没有更多文章了");
    }

    /** The columns as cards (专栏列表). */
    static MockResponse columns(ApiServer.Call call) {
        JsonArray cards = new JsonArray();
        for (JsonElement column : columns()) {
            cards.add(card(call, column.getAsJsonObject()));
        }
        return ApiServer.ok("result", cards);
    }

    /** A column's header and one page of its articles; 404 for an unknown column. */
    static MockResponse column(ApiServer.Call call) {
        String type = call.param("type");
        JsonObject column = type == null ? null : find(columns(), "type", type);
        if (column == null) {
            return ApiServer.error(404, 404, "专栏不存在");
        }
        JsonArray page = page(call, select(article -> type.equals(string(article, "column", ""))));
        if (page == null) {
            return noMore();
        }
        JsonObject header = new JsonObject();
        header.addProperty("logo", pictureUrl(call, "column", column.get("expert_id").getAsString()));
        header.addProperty("describe", column.get("describe").getAsString());
        JsonObject result = new JsonObject();
        result.add("header", header);
        result.add("normal", page);
        return ApiServer.ok("result", result);
    }

    /**
     * One page of the articles of a category (recom, essence, others; none or "" for all three:
     * the site's own pages are in none).
     */
    static MockResponse list(ApiServer.Call call) {
        String tag = call.param("tag");
        JsonArray page = page(call, select(article -> tag == null || tag.isEmpty()
                ? LIST_CATEGORIES.contains(string(article, "category", "")) : tag.equals(string(article, "category", ""))));
        if (page == null) {
            return noMore();
        }
        JsonObject result = new JsonObject();
        result.add("normal", page);
        return ApiServer.ok("result", result);
    }

    /** All the articles with a tag (e.g. 世界杯), in one list. */
    static MockResponse listByTag(ApiServer.Call call) {
        String tag = call.param("tag");
        JsonArray articles = new JsonArray();
        for (JsonObject article : select(article -> tag != null && tag.equals(string(article, "tag", "")))) {
            articles.add(article(call, article, false));
        }
        if (articles.size() == 0) {
            return noMore();
        }
        JsonObject result = new JsonObject();
        result.add("normal", articles);
        return ApiServer.ok("result", result);
    }

    /** An article in full; 404 for an unknown id. */
    static MockResponse content(ApiServer.Call call) {
        String id = call.param("id");
        JsonObject article = id == null ? null : find(articles(), "id", id);
        if (article == null) {
            return ApiServer.error(404, 404, "文章不存在");
        }
        return ApiServer.ok("result", article(call, article, true));
    }
}
