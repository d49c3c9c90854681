package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The wallet's endpoints. A charge is recorded as an unpaid order (billing never pays, so it never
 * reaches the wallet, and every user of the data starts with 0); an order is for a paid item,
 * priced from the item's own data (item: an article, a ticket, a match's trend chart), and is paid
 * from the wallet by order/pay/, which takes the amount off the user's wallet_amount and adds a
 * history row. The history holds the rows paid while the stand-in runs (none at the start), newest
 * first, a page of PAGE_SIZE at a time; what a user has bought is what its history holds (bought),
 * which the areas that sell read. The discount products of a charge are data/pay_products.json.
 */
public final class PayRoutes {
    static final int PAGE_SIZE = 5;

    private PayRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("pay/charge/", PayRoutes::charge);
        routes.put("order/create/", PayRoutes::createOrder);
        routes.put("order/pay/", PayRoutes::confirmPay);
        routes.put("pay/history/", PayRoutes::history);
    }

    private static JsonObject products() {
        return ApiServer.data("pay_products.json").getAsJsonObject();
    }

    /**
     * The paid item of this type and id as the wallet sells it ({type, id, subject, amount}, the
     * amount in hundredths), from the item's own data: an article for sale ("arts"), a ticket for
     * sale ("game", ExpertRoutes.ticketById), a football match's trend chart ("match_payout");
     * null for anything else.
     */
    static JsonObject item(ApiServer api, String type, String id) {
        if (type == null || id == null) return null;
        String subject = null;
        int amount = 0;
        if (type.equals("arts")) {
            JsonObject article = ArticleRoutes.articleById(id);
            if (article != null && article.has("forsale") && article.get("forsale").getAsInt() == 1) {
                subject = article.get("title").getAsString();
                amount = article.get("amount").getAsInt();
            }
        } else if (type.equals("game")) {
            JsonObject ticket = ExpertRoutes.ticketById(api, null, id);
            if (ticket != null && ExpertRoutes.paid(ticket) && ticket.getAsJsonArray("ticket_info").size() > 0) {
                subject = MatchRoutes.matchOf(ticket).get("num").getAsString() + " 方案";
                amount = ticket.get("amount").getAsInt();
            }
        } else if (type.equals("match_payout")) {
            JsonObject match = Matches.football(id);
            if (match != null) {
                subject = match.get("h_cn_abbr").getAsString() + " VS " + match.get("a_cn_abbr").getAsString() + " 盈指走势图";
                amount = MatchDetailRoutes.trendChartAmount();
            }
        }
        if (subject == null) return null;
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("id", Integer.parseInt(id));
        item.addProperty("subject", subject);
        item.addProperty("amount", amount);
        return item;
    }

    /**
     * Whether the user (null for nobody) has paid for the item of this type and id: a row of the
     * wallet's history with its goodsInfo.
     */
    public static boolean bought(ApiServer api, JsonObject user, String type, String id) {
        if (user == null) return false;
        String userId = user.get("userid").getAsString();
        synchronized (PayRoutes.class) {
            for (JsonElement element : history(api)) {
                JsonObject row = element.getAsJsonObject();
                JsonObject goods = row.getAsJsonObject("goodsInfo");
                if (userId.equals(row.get("userid").getAsString()) && goods != null
                        && type.equals(goods.get("type").getAsString()) && goods.get("id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static synchronized List<JsonObject> orders(ApiServer api) {
        List<JsonObject> orders = (List<JsonObject>) api.state.get("pay.orders");
        if (orders == null) {
            orders = new ArrayList<>();
            api.state.put("pay.orders", orders);
        }
        return orders;
    }

    /**
     * The wallet's history of every user (a live list in api.state, empty at the start): rows
     * {userid, subject, trend (hundredths, negative for a payment), created, goodsInfo {type, id}}.
     */
    public static synchronized JsonArray history(ApiServer api) {
        JsonArray rows = (JsonArray) api.state.get("pay.history");
        if (rows == null) {
            rows = new JsonArray();
            api.state.put("pay.history", rows);
        }
        return rows;
    }

    static int wallet(JsonObject user) {
        JsonElement amount = user.get("wallet_amount");
        if (amount == null || amount.isJsonNull() || amount.getAsString().isEmpty()) return 0;
        return amount.getAsInt();
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** 充值: an unpaid charge for amount (hundredths) or a discount product, via channel. */
    static MockResponse charge(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        if (user == null) return ApiServer.error(403, 403, "登录已过期，请重新登录");
        JsonObject body = call.bodyJson();
        String channel = field(body, "channel");
        if (!"wx".equals(channel) && !"alipay".equals(channel)) return ApiServer.error(400, 400, "不支持的支付渠道");
        int amount;
        String productId = field(body, "product_id");
        if (productId != null) {
            JsonObject product = null;
            for (JsonElement e : products().getAsJsonArray("products")) {
                if (productId.equals(e.getAsJsonObject().get("product_id").getAsString())) product = e.getAsJsonObject();
            }
            if (product == null) return ApiServer.error(404, 404, "商品不存在");
            amount = product.get("amount").getAsInt();
        } else {
            String text = field(body, "amount");
            double value;
            try {
                value = text == null ? 0 : Double.parseDouble(text);
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value <= 0) return ApiServer.error(400, 400, "充值金额不正确");
            amount = (int) Math.round(value);
        }
        List<JsonObject> orders = orders(call.api);
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + (1000 + orders.size()));
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", "R" + user.get("userid").getAsString() + "-" + orders.size());
        charge.addProperty("channel", channel);
        charge.addProperty("amount", amount);
        charge.addProperty("paid", false);
        JsonObject order = charge.deepCopy();
        order.addProperty("userid", user.get("userid").getAsString());
        order.addProperty("kind", "charge");
        orders.add(order);
        return ApiServer.ok("data", charge);
    }

    /** 创建订单 for the paid item of type and id (item), with the user's wallet. */
    static MockResponse createOrder(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        if (user == null) return ApiServer.error(403, 403, "登录已过期，请重新登录");
        JsonObject body = call.bodyJson();
        JsonObject goods = item(call.api, field(body, "type"), field(body, "id"));
        if (goods == null) return ApiServer.error(404, 404, "商品不存在");
        List<JsonObject> orders = orders(call.api);
        JsonObject order = new JsonObject();
        order.addProperty("id_str", "O" + user.get("userid").getAsString() + "-" + orders.size());
        order.addProperty("subject", goods.get("subject").getAsString());
        order.addProperty("amount", goods.get("amount").getAsInt());
        JsonObject stored = order.deepCopy();
        stored.addProperty("userid", user.get("userid").getAsString());
        stored.addProperty("kind", "goods");
        stored.add("goods", goods);
        stored.addProperty("paid", false);
        orders.add(stored);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("amount", wallet(user));
        JsonObject data = new JsonObject();
        data.add("order", order);
        data.add("wallet", wallet);
        return ApiServer.ok("data", data);
    }

    /** 支付订单 from the wallet: code 1 when the wallet is short or the order was paid. */
    static MockResponse confirmPay(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        if (user == null) return ApiServer.error(403, 403, "登录已过期，请重新登录");
        String orderId = call.param("order_id");
        JsonObject order = null;
        for (JsonObject o : orders(call.api)) {
            if (o.has("id_str") && o.get("id_str").getAsString().equals(orderId)
                    && o.get("userid").getAsString().equals(user.get("userid").getAsString())) order = o;
        }
        if (order == null) return ApiServer.error(404, 404, "订单不存在");
        int amount = order.get("amount").getAsInt();
        JsonObject answer = new JsonObject();
        synchronized (PayRoutes.class) {
            if (order.get("paid").getAsBoolean() || wallet(user) < amount) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", order.get("paid").getAsBoolean() ? "订单已支付" : "余额不足");
                return ApiServer.json(answer);
            }
            order.addProperty("paid", true);
            user.addProperty("wallet_amount", wallet(user) - amount);
            JsonObject row = new JsonObject();
            row.addProperty("userid", user.get("userid").getAsString());
            row.addProperty("subject", order.get("subject").getAsString());
            row.addProperty("trend", -amount);
            row.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonObject info = new JsonObject();
            info.add("type", order.getAsJsonObject("goods").get("type"));
            info.add("id", order.getAsJsonObject("goods").get("id"));
            row.add("goodsInfo", info);
            history(call.api).add(row);
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        return ApiServer.json(answer);
    }

    /** 交易历史: the user's rows, newest first, page (from 1) of PAGE_SIZE, with num_pages. */
    static MockResponse history(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        if (user == null) return ApiServer.error(403, 403, "登录已过期，请重新登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : history(call.api)) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(user.get("userid").getAsString())) rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        int page;
        try {
            page = Integer.parseInt(call.param("page"));
        } catch (RuntimeException e) {
            page = 1;
        }
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page < 1 || page > pages) return ApiServer.error(404, 404, "没有更多数据");
        JsonArray result = new JsonArray();
        for (JsonObject row : rows.subList((page - 1) * PAGE_SIZE, Math.min(rows.size(), page * PAGE_SIZE))) {
            JsonObject item = row.deepCopy();
            item.remove("userid");
            result.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("result", result);
        answer.addProperty("num_pages", pages);
        answer.addProperty("page", page);
        return ApiServer.json(answer);
    }
}
