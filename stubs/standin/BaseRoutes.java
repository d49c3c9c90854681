package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The base's endpoints, and the stand-in's users that other areas' routes share: users.json,
 * copied once into api.state so that what requests change (a registration, a new token, the
 * wallet) lasts while the stand-in runs. A user is known by the Token header the app sends
 * (HeaderInterceptor), matched against the user's "key".
 */
public final class BaseRoutes {
    private BaseRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("user/detail/", BaseRoutes::userDetail);
    }

    /** The stand-in's users (a live list in api.state). */
    public static synchronized JsonArray users(ApiServer api) {
        JsonArray users = (JsonArray) api.state.get("users");
        if (users == null) {
            users = ApiServer.data("users.json").getAsJsonArray();
            api.state.put("users", users);
        }
        return users;
    }

    /** The user whose key the request's Token header carries, or null. */
    public static JsonObject currentUser(ApiServer.Call call) {
        String token = call.header("Token");
        if (token == null) {
            return null;
        }
        for (JsonElement element : users(call.api)) {
            JsonObject user = element.getAsJsonObject();
            if (token.equals(user.get("key").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** A user as the app's UserResult.Data reads it: everything but the password. */
    public static JsonObject userData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        return data;
    }

    /** 用户详情: the logged-in user, or 403 without a valid token. */
    static MockResponse userDetail(ApiServer.Call call) {
        JsonObject user = currentUser(call);
        if (user == null) {
            return ApiServer.error(403, 403, "登录已过期，请重新登录");
        }
        return ApiServer.ok("data", userData(user));
    }
}
