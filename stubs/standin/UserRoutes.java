package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * The user area's endpoints: log-in and log-out, verify codes (issued per phone and checked),
 * registration, password reset and change, nickname and phone change, third-party accounts
 * (WeChat's code exchange, log-in, registration, binding), the list of followed matches and
 * feedback.
 * The stored users are the base's (BaseRoutes.users: data/users.json, live in api.state), so a
 * registration or a change holds for later requests; this area adds each user's "bindings"
 * (platform -> account id) and "follows" to them. Passwords arrive as the app sends them (MD5).
 * A user's token is its "key" (the Token header, or a "token" field); other areas ask
 * currentUser(call). WeChat's accounts (code -> openid) are in data/weixin_accounts.json.
 */
public final class UserRoutes {
    /** verify_token -> {phone, code, verified}. */
    private static final String CODES = "user.codes";
    /** phone -> the last code sent to it (the stand-in's SMS). */
    private static final String SMS = "user.sms";
    private static final String FEEDBACK = "user.feedback";
    /** userids whose stored follows (users.json) are already in the match area's follows. */
    private static final String FOLLOWS_SEEDED = "user.followsSeeded";
    static final int FOLLOW_PAGE_SIZE = 10;
    private static final String[] PLATFORMS = {"weixin", "qq", "weibo"};

    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("user/login/", UserRoutes::login);
        routes.put("user/logout/", UserRoutes::logout);
        routes.put("user/verify_code/", UserRoutes::sendCode);
        routes.put("user/check_verify_code/", UserRoutes::checkCode);
        routes.put("user/register/", UserRoutes::register);
        routes.put("user/reset_password/", UserRoutes::resetPassword);
        routes.put("user/change_password/", UserRoutes::changePassword);
        routes.put("user/set_profile/", UserRoutes::setProfile);
        routes.put("user/change_phone/", UserRoutes::changePhone);
        routes.put("user/third_party/", UserRoutes::thirdPartyInfo);
        routes.put("user/third_party/login/", UserRoutes::thirdPartyLogin);
        routes.put("user/third_party/register/", UserRoutes::thirdPartyRegister);
        routes.put("user/third_party/bind/", UserRoutes::thirdPartyBind);
        routes.put("user/third_party/cancel/", UserRoutes::thirdPartyCancel);
        routes.put("sns/oauth2/access_token", UserRoutes::weixinAccessToken);
        // match/follow/ (follow, and unfollow from the list here) is the match area's (MatchRoutes).
        routes.put("user/attention_match/", UserRoutes::attentionMatch);
        routes.put("user/feedback/", UserRoutes::feedback);
    }

    // ---- helpers other areas and tests use ----

    /** The logged-in user of this request (its Token header or "token" field), or null. */
    public static JsonObject currentUser(ApiServer.Call call) {
        String token = token(call);
        if (token == null) return null;
        synchronized (call.api.state) {
            for (JsonElement e : users(call.api)) {
                JsonElement key = e.getAsJsonObject().get("key");
                if (key != null && token.equals(key.getAsString())) return e.getAsJsonObject();
            }
            return null;
        }
    }

    /** The last verify code the stand-in "sent" to this phone, or null. */
    public static String sentCode(ApiServer api, String phone) {
        synchronized (api.state) {
            return sms(api).get(phone);
        }
    }

    /** The stored user with this phone (as api.state has it now), or null. */
    public static JsonObject userByPhone(ApiServer api, String phone) {
        synchronized (api.state) {
            for (JsonElement e : users(api)) {
                if (e.getAsJsonObject().get("phone_num").getAsString().equals(phone)) return e.getAsJsonObject();
            }
            return null;
        }
    }

    /** The feedback received so far. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> feedback(ApiServer api) {
        synchronized (api.state) {
            return (List<JsonObject>) api.state.computeIfAbsent(FEEDBACK, k -> new ArrayList<JsonObject>());
        }
    }

    // ---- state ----

    private static JsonArray users(ApiServer api) {
        return BaseRoutes.users(api);
    }

    /** The user's bound accounts, made empty for a user who has none. */
    private static JsonObject bindings(JsonObject user) {
        if (!user.has("bindings") || !user.get("bindings").isJsonObject()) {
            JsonObject bindings = new JsonObject();
            for (String platform : PLATFORMS) bindings.add(platform, JsonNull.INSTANCE);
            user.add("bindings", bindings);
        }
        return user.getAsJsonObject("bindings");
    }

    private static boolean bound(JsonObject user, String platform) {
        JsonElement id = bindings(user).get(platform);
        return id != null && !id.isJsonNull();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JsonObject> codes(ApiServer api) {
        return (Map<String, JsonObject>) api.state.computeIfAbsent(CODES, k -> new HashMap<String, JsonObject>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> sms(ApiServer api) {
        return (Map<String, String>) api.state.computeIfAbsent(SMS, k -> new HashMap<String, String>());
    }

    /**
     * The user's follows (MatchRoutes keeps them per userid); the first time, the user's stored
     * follows from users.json are added to them.
     */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> follows(ApiServer api, JsonObject user) {
        String userId = user.get("userid").getAsString();
        List<JsonObject> follows = MatchRoutes.follows(api, userId);
        Set<String> seeded = (Set<String>) api.state.computeIfAbsent(FOLLOWS_SEEDED, k -> new HashSet<String>());
        if (seeded.add(userId) && user.has("follows")) {
            for (JsonElement e : user.getAsJsonArray("follows")) {
                JsonObject follow = e.getAsJsonObject().deepCopy();
                follow.addProperty("user_id", Integer.parseInt(userId));
                follows.add(follow);
            }
        }
        return follows;
    }

    private static JsonObject userByBinding(ApiServer api, String platform, String id) {
        if (id == null) return null;
        for (JsonElement e : users(api)) {
            JsonObject user = e.getAsJsonObject();
            if (bound(user, platform) && bindings(user).get(platform).getAsString().equals(id)) return user;
        }
        return null;
    }

    private static String token(ApiServer.Call call) {
        String token = call.header("Token");
        if (token == null || token.isEmpty()) token = call.param("token");
        if ((token == null || token.isEmpty()) && isJson(call)) {
            JsonObject body = call.bodyJson();
            if (body.has("token") && !body.get("token").isJsonNull()) token = body.get("token").getAsString();
        }
        return token == null || token.isEmpty() ? null : token;
    }

    private static boolean isJson(ApiServer.Call call) {
        String type = call.header("Content-Type");
        return type != null && type.startsWith("application/json");
    }

    // ---- answers ----

    private static MockResponse ok(JsonElement data) {
        return ApiServer.ok("data", data);
    }

    private static MockResponse error(int status, int code, String msg) {
        return ApiServer.error(status, code, msg);
    }

    private static MockResponse notLoggedIn() {
        return error(403, 403, "登录已过期，请重新登录");
    }

    /** The user as the app's UserResult.Data reads it, with its token (key); no bindings or follows. */
    private static JsonObject userData(JsonObject user) {
        JsonObject data = BaseRoutes.userData(user);
        data.remove("bindings");
        data.remove("follows");
        return data;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- log-in ----

    /** user/login/: phone_num and password (MD5) against the stored users. */
    private static MockResponse login(ApiServer.Call call) {
        String phone = call.param("phone_num");
        String password = call.param("password");
        if (blank(phone) || blank(password)) {
            return error(400, 1001, "请输入手机号和密码");
        }
        synchronized (call.api.state) {
            JsonObject user = userByPhone(call.api, phone);
            if (user == null) {
                return error(400, 1002, "该手机号尚未注册");
            }
            if (!user.get("password").getAsString().equalsIgnoreCase(password)) {
                return error(400, 1003, "密码错误");
            }
            return ok(userData(user));
        }
    }

    /** user/logout/: acknowledges the log-out of the request's user (its token stays its key). */
    private static MockResponse logout(ApiServer.Call call) {
        if (currentUser(call) == null) return notLoggedIn();
        return ok(new JsonObject());
    }

    // ---- verify codes ----

    /**
     * user/verify_code/: sends a 6-digit code to phone_num, or, with token, to the logged-in
     * user's phone. The answer's verify_token stands for that code until it is checked.
     */
    private static MockResponse sendCode(ApiServer.Call call) {
        String phone = call.param("phone_num");
        if (phone == null && call.param("token") != null) {
            JsonObject user = currentUser(call);
            if (user == null) return notLoggedIn();
            phone = user.get("phone_num").getAsString();
        }
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return error(400, 1101, "请输入有效的手机号");
        }
        synchronized (call.api.state) {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            String verifyToken = "vt" + UUID.randomUUID().toString().replace("-", "");
            JsonObject entry = new JsonObject();
            entry.addProperty("phone", phone);
            entry.addProperty("code", code);
            entry.addProperty("verified", false);
            codes(call.api).put(verifyToken, entry);
            sms(call.api).put(phone, code);
            JsonObject data = new JsonObject();
            data.addProperty("verify_token", verifyToken);
            return ok(data);
        }
    }

    /**
     * user/check_verify_code/: verify_token and the code typed in. A right code gives a new
     * verify_token that proves the phone to register, reset, change phone or bind.
     */
    private static MockResponse checkCode(ApiServer.Call call) {
        String verifyToken = call.param("verify_token");
        String code = call.param("verify_code");
        synchronized (call.api.state) {
            JsonObject entry = verifyToken == null ? null : codes(call.api).get(verifyToken);
            if (entry == null || entry.get("verified").getAsBoolean()) {
                return error(400, 1102, "请先获取验证码");
            }
            if (!entry.get("code").getAsString().equals(code)) {
                return error(400, 1103, "验证码错误");
            }
            codes(call.api).remove(verifyToken);
            String proved = "vp" + UUID.randomUUID().toString().replace("-", "");
            JsonObject verified = new JsonObject();
            verified.addProperty("phone", entry.get("phone").getAsString());
            verified.addProperty("verified", true);
            codes(call.api).put(proved, verified);
            JsonObject data = new JsonObject();
            data.addProperty("verify_token", proved);
            return ok(data);
        }
    }

    /** The phone a checked verify_token proves (used up), or null. */
    private static String provedPhone(ApiServer api, String verifyToken) {
        String phone = provedPhoneKept(api, verifyToken);
        if (phone != null) codes(api).remove(verifyToken);
        return phone;
    }

    /** The phone a checked verify_token proves, or null; the proof stays for a later request. */
    private static String provedPhoneKept(ApiServer api, String verifyToken) {
        JsonObject entry = verifyToken == null ? null : codes(api).get(verifyToken);
        if (entry == null || !entry.get("verified").getAsBoolean()) return null;
        return entry.get("phone").getAsString();
    }

    private static JsonObject newUser(ApiServer api, String phone, String password) {
        int max = 10000;
        for (JsonElement e : users(api)) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("userid").getAsString()));
        }
        JsonObject user = new JsonObject();
        String userId = String.valueOf(max + 1);
        user.addProperty("userid", userId);
        user.addProperty("key", "tk-" + userId + "-" + UUID.randomUUID().toString().substring(0, 6));
        user.addProperty("username", phone.substring(0, 3) + "****" + phone.substring(7));
        user.addProperty("phone_num", phone);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("set_pwd", password == null ? 0 : 1);
        user.addProperty("wallet_amount", 0);
        user.addProperty("match_num", 0);
        user.addProperty("leitai_permission", "0");
        user.addProperty("expiration", "2026-12-31 23:59:59");
        JsonObject cookies = new JsonObject();
        cookies.addProperty("u_name", phone);
        cookies.addProperty("u_sess", "s" + userId);
        user.add("cookies", cookies);
        bindings(user);
        user.add("follows", new JsonArray());
        users(api).add(user);
        return user;
    }

    // ---- registration and passwords ----

    /** user/register/: verify_token (checked), password1 = password2; logs the new user in. */
    private static MockResponse register(ApiServer.Call call) {
        String password1 = call.param("password1");
        String password2 = call.param("password2");
        if (blank(password1) || !password1.equals(password2)) {
            return error(400, 1201, "两次输入的密码不一致");
        }
        synchronized (call.api.state) {
            String phone = provedPhone(call.api, call.param("verify_token"));
            if (phone == null) {
                return error(400, 1102, "验证码已失效，请重新获取");
            }
            if (userByPhone(call.api, phone) != null) {
                return error(400, 1202, "该手机号已注册");
            }
            JsonObject user = newUser(call.api, phone, password1);
            return ok(userData(user));
        }
    }

    /** user/reset_password/: verify_token (checked) of a stored phone and the new password. */
    private static MockResponse resetPassword(ApiServer.Call call) {
        String password1 = call.param("password1");
        String password2 = call.param("password2");
        if (blank(password1) || !password1.equals(password2)) {
            return error(400, 1201, "两次输入的密码不一致");
        }
        synchronized (call.api.state) {
            String phone = provedPhone(call.api, call.param("verify_token"));
            if (phone == null) {
                return error(400, 1102, "验证码已失效，请重新获取");
            }
            JsonObject user = userByPhone(call.api, phone);
            if (user == null) {
                return error(400, 1002, "该手机号尚未注册");
            }
            user.addProperty("password", password1);
            user.addProperty("set_pwd", 1);
            return ok(new JsonObject());
        }
    }

    /** user/change_password/: the current password (or, when none is set, the new one) and the new one twice. */
    private static MockResponse changePassword(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        String old = call.param("old_password");
        String password1 = call.param("password1");
        String password2 = call.param("password2");
        if (blank(password1) || !password1.equals(password2)) {
            return error(400, 1201, "两次输入的密码不一致");
        }
        synchronized (call.api.state) {
            if (user.get("set_pwd").getAsInt() == 1 && !user.get("password").getAsString().equalsIgnoreCase(old)) {
                return error(400, 1003, "原密码错误");
            }
            user.addProperty("password", password1);
            user.addProperty("set_pwd", 1);
            return ok(userData(user));
        }
    }

    /** user/set_profile/: action set_username with the new username. */
    private static MockResponse setProfile(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        if (!"set_username".equals(call.param("action"))) {
            return error(400, 1301, "未知操作");
        }
        String name = call.param("username");
        if (blank(name) || name.length() > 16) {
            return error(400, 1302, "昵称须为1-16个字");
        }
        synchronized (call.api.state) {
            user.addProperty("username", name.trim());
            return ok(new JsonObject());
        }
    }

    /**
     * user/change_phone/: old_verify_token proves the user's current phone, new_verify_token the
     * new one, which no other user may have. The proofs are used up only by a change that
     * succeeds, so a refused new phone can be retried with the old phone's proof.
     */
    private static MockResponse changePhone(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        synchronized (call.api.state) {
            String oldToken = call.param("old_verify_token");
            String newToken = call.param("new_verify_token");
            String oldPhone = provedPhoneKept(call.api, oldToken);
            if (oldPhone == null || !oldPhone.equals(user.get("phone_num").getAsString())) {
                return error(400, 1401, "原手机号验证失败，请重新验证");
            }
            String newPhone = provedPhoneKept(call.api, newToken);
            if (newPhone == null) {
                return error(400, 1102, "验证码已失效，请重新获取");
            }
            if (userByPhone(call.api, newPhone) != null) {
                return error(400, 1202, "该手机号已注册");
            }
            provedPhone(call.api, oldToken);
            provedPhone(call.api, newToken);
            user.addProperty("phone_num", newPhone);
            return ok(userData(user));
        }
    }

    // ---- third-party accounts ----

    /**
     * sns/oauth2/access_token: WeChat's exchange of the code its app hands back for an access
     * token and the account's openid, answered as WeChat does (no envelope; errcode on failure).
     */
    private static MockResponse weixinAccessToken(ApiServer.Call call) {
        JsonObject accounts = ApiServer.data("weixin_accounts.json").getAsJsonObject();
        String code = call.param("code");
        if (code == null || !accounts.has(code) || blank(call.param("appid")) || blank(call.param("secret"))) {
            JsonObject body = new JsonObject();
            body.addProperty("errcode", 40029);
            body.addProperty("errmsg", "invalid code");
            return ApiServer.json(body);
        }
        JsonObject account = accounts.getAsJsonObject(code);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", "wxat" + UUID.randomUUID().toString().replace("-", ""));
        body.addProperty("expires_in", 7200);
        body.addProperty("refresh_token", "wxrt" + UUID.randomUUID().toString().replace("-", ""));
        body.addProperty("openid", account.get("openid").getAsString());
        body.addProperty("scope", "snsapi_userinfo");
        body.addProperty("unionid", account.get("unionid").getAsString());
        return ApiServer.json(body);
    }

    /** The account id in login_data: openid (WeChat, QQ) or uid (Weibo). */
    private static String accountId(JsonObject body) {
        JsonObject data = body.has("login_data") && body.get("login_data").isJsonObject()
                ? body.getAsJsonObject("login_data") : new JsonObject();
        for (String key : new String[]{"openid", "uid"}) {
            if (data.has(key) && !data.get(key).isJsonNull()) return data.get(key).getAsString();
        }
        return null;
    }

    private static String platform(JsonObject body) {
        String platform = body.has("login_type") ? body.get("login_type").getAsString() : "";
        for (String p : PLATFORMS) {
            if (p.equals(platform)) return p;
        }
        return null;
    }

    /** user/third_party/: which platforms the logged-in user has bound, 1 or 0 each. */
    private static MockResponse thirdPartyInfo(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        JsonObject data = new JsonObject();
        synchronized (call.api.state) {
            data.addProperty("WeiXin", bound(user, "weixin") ? 1 : 0);
            data.addProperty("QQ", bound(user, "qq") ? 1 : 0);
            data.addProperty("WeiBo", bound(user, "weibo") ? 1 : 0);
        }
        return ok(data);
    }

    /**
     * user/third_party/login/: logs in the user bound to that account; an account bound to nobody
     * answers code 2 (a phone must be bound first).
     */
    private static MockResponse thirdPartyLogin(ApiServer.Call call) {
        JsonObject body = call.bodyJson();
        String platform = platform(body);
        String id = accountId(body);
        if (platform == null || id == null) {
            return error(400, 1501, "第三方登录信息有误");
        }
        synchronized (call.api.state) {
            JsonObject user = userByBinding(call.api, platform, id);
            if (user == null) {
                return error(400, 2, "请绑定手机号");
            }
            return ok(userData(user));
        }
    }

    /**
     * user/third_party/register/: binds the account to the phone its verify_token proves (the
     * stored user of that phone, or a new one without a password) and logs that user in.
     */
    private static MockResponse thirdPartyRegister(ApiServer.Call call) {
        JsonObject body = call.bodyJson();
        String platform = platform(body);
        String id = accountId(body);
        if (platform == null || id == null) {
            return error(400, 1501, "第三方登录信息有误");
        }
        synchronized (call.api.state) {
            String phone = provedPhone(call.api, body.has("verify_token") ? body.get("verify_token").getAsString() : null);
            if (phone == null) {
                return error(400, 1102, "验证码已失效，请重新获取");
            }
            if (userByBinding(call.api, platform, id) != null) {
                return error(400, 1502, "该帐号已绑定其他手机号");
            }
            JsonObject user = userByPhone(call.api, phone);
            if (user == null) {
                user = newUser(call.api, phone, null);
            }
            if (bound(user, platform)) {
                return error(400, 1503, "该手机号已绑定其他帐号");
            }
            bindings(user).addProperty(platform, id);
            return ok(userData(user));
        }
    }

    /** user/third_party/bind/: binds the account to the logged-in user. */
    private static MockResponse thirdPartyBind(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        JsonObject body = call.bodyJson();
        String platform = platform(body);
        String id = accountId(body);
        if (platform == null || id == null) {
            return error(400, 1501, "第三方登录信息有误");
        }
        synchronized (call.api.state) {
            JsonObject owner = userByBinding(call.api, platform, id);
            if (owner != null && owner != user) {
                return error(400, 1502, "该帐号已绑定其他手机号");
            }
            bindings(user).addProperty(platform, id);
            return ok(userData(user));
        }
    }

    /** user/third_party/cancel/: unbinds that platform from the logged-in user. */
    private static MockResponse thirdPartyCancel(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        String platform = platform(call.bodyJson());
        if (platform == null) {
            return error(400, 1501, "第三方登录信息有误");
        }
        synchronized (call.api.state) {
            if (!bound(user, platform)) {
                return error(400, 1504, "尚未绑定该帐号");
            }
            bindings(user).add(platform, JsonNull.INSTANCE);
            return ok(userData(user));
        }
    }

    // ---- followed matches ----

    /** user/attention_match/?page=: the logged-in user's follows, newest first, a page at a time. */
    private static MockResponse attentionMatch(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) return notLoggedIn();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        synchronized (MatchRoutes.class) {
            List<JsonObject> follows = follows(call.api, user);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * FOLLOW_PAGE_SIZE; i < Math.min(follows.size(), page * FOLLOW_PAGE_SIZE); i++) {
                list.add(follows.get(i));
            }
            return ok(list);
        }
    }

    // ---- feedback ----

    /** user/feedback/: the text (not blank), a contact, and the app version, SDK level and model. */
    private static MockResponse feedback(ApiServer.Call call) {
        String content = call.param("content");
        if (blank(content)) {
            return error(400, 1601, "请填写反馈内容");
        }
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        item.addProperty("contact", call.param("contact"));
        item.addProperty("app_version", call.param("app_version"));
        item.addProperty("sdk_version", call.param("sdk_version"));
        item.addProperty("model", call.param("model"));
        JsonObject user = currentUser(call);
        item.addProperty("userid", user == null ? null : user.get("userid").getAsString());
        feedback(call.api).add(item);
        return ok(new JsonObject());
    }
}
