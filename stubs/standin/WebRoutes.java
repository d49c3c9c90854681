package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The wallet site's pages (constant.URL's wallet host, which jike.api.url points here too): its
 * home with the lottery (what the lottery page opens), its sign-up page, and the account pages
 * (charge, withdraw, betting and withdraw history, real-name info), as simple HTML computed per
 * request for the account whose session cookie the web view sends (web_accounts.json). It also
 * serves user/link_lottery/, which links a wallet account name to the app's user.
 */
public final class WebRoutes {
    private WebRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("", WebRoutes::home);
        routes.put("sites", WebRoutes::signUp);
        routes.put("account/user/reg", WebRoutes::signUp);
        routes.put("account/user/charge", call -> accountPage(call, "充值"));
        routes.put("account/user/withdraw", call -> accountPage(call, "提现"));
        routes.put("account/user/betting_history", call -> accountPage(call, "投注记录"));
        routes.put("account/user/withdraw_history", call -> accountPage(call, "提现记录"));
        routes.put("account/user/realinfo", call -> accountPage(call, "实名信息"));
        routes.put("user/link_lottery/", WebRoutes::linkLottery);
    }

    /** The wallet account whose sessionid the request's Cookie header carries, or null. */
    static JsonObject account(ApiServer.Call call) {
        String cookies = call.header("Cookie");
        if (cookies == null) return null;
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("sessionid")) {
                for (JsonElement element : ApiServer.data("web_accounts.json").getAsJsonArray()) {
                    if (pair[1].equals(element.getAsJsonObject().get("sessionid").getAsString())) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static MockResponse html(ApiServer.Call call, String title, String body) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body>");
        if (!"1".equals(call.param("noheader"))) {
            page.append("<header><a href=\"/\">钱包</a></header>");
        }
        page.append("<h1>").append(title).append("</h1>").append(body).append("</body></html>");
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.toString());
    }

    /** 首页: a signed-in account gets its name as the u_name cookie, which the lottery page links to the app's user. */
    static MockResponse home(ApiServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return html(call, "购彩", "<p><a href=\"/account/user/login\">登录</a> <a href=\"/account/user/reg\">注册</a></p>");
        }
        String name = account.get("u_name").getAsString();
        return html(call, "购彩", "<p>欢迎 " + name + "，余额 " + account.get("balance").getAsString() + " 元</p>"
                + "<p><a href=\"/account/user/charge\">充值</a> <a href=\"/account/user/betting_history\">投注记录</a></p>")
                .addHeader("Set-Cookie", "u_name=" + name + "; Path=/");
    }

    static MockResponse signUp(ApiServer.Call call) {
        return html(call, "注册", "<form method=\"post\" action=\"/account/user/reg\"><p>手机号 <input name=\"phone\"></p>"
                + "<p>密码 <input name=\"password\" type=\"password\"></p><input type=\"hidden\" name=\"cd\" value=\""
                + (call.param("cd") == null ? "" : call.param("cd")) + "\"><button>注册</button></form>");
    }

    static MockResponse accountPage(ApiServer.Call call, String title) {
        JsonObject account = account(call);
        if (account == null) {
            return html(call, title, "<p>请先登录</p><p><a href=\"/account/user/login\">登录</a></p>");
        }
        StringBuilder body = new StringBuilder("<p>" + account.get("u_name").getAsString() + "</p>");
        switch (title) {
            case "充值":
            case "提现":
                body.append("<p>余额 ").append(account.get("balance").getAsString()).append(" 元</p>")
                        .append("<form method=\"post\"><input name=\"amount\"><button>").append(title).append("</button></form>");
                break;
            case "投注记录":
                rows(body, account, "bets", "game");
                break;
            case "提现记录":
                rows(body, account, "withdrawals", "amount");
                break;
            default:
                String realName = account.get("real_name").getAsString();
                body.append(realName.isEmpty() ? "<p>未实名认证</p>"
                        : "<p>" + realName + " " + account.get("id_card").getAsString() + "</p>");
        }
        return html(call, title, body.toString());
    }

    private static void rows(StringBuilder body, JsonObject account, String list, String what) {
        if (account.getAsJsonArray(list).size() == 0) {
            body.append("<p>暂无记录</p>");
            return;
        }
        body.append("<ul>");
        for (JsonElement element : account.getAsJsonArray(list)) {
            JsonObject row = element.getAsJsonObject();
            body.append("<li>").append(row.get("time").getAsString()).append(' ').append(row.get(what).getAsString())
                    .append(' ').append(row.get("state").getAsString()).append("</li>");
        }
        body.append("</ul>");
    }

    /** 关联购彩账号: the user of the token gets the wallet account name; 403 for an unknown token. */
    static synchronized MockResponse linkLottery(ApiServer.Call call) {
        String token = call.param("token");
        String name = call.param("lottery_name");
        for (JsonElement element : BaseRoutes.users(call.api)) {
            JsonObject user = element.getAsJsonObject();
            if (token != null && token.equals(user.get("key").getAsString())) {
                if (name == null || name.isEmpty()) {
                    return ApiServer.error(400, 400, "账号为空");
                }
                links(call.api).put(user.get("userid").getAsString(), name);
                return ApiServer.ok("result", new JsonObject());
            }
        }
        return ApiServer.error(403, 403, "登录已过期，请重新登录");
    }

    /** Wallet account names linked so far, by user id. */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, String> links(ApiServer api) {
        return (Map<String, String>) api.state.computeIfAbsent("lottery_links", key -> new java.util.HashMap<String, String>());
    }
}
