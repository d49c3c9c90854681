package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's own HTTP API (api.matchdata.example), which can't be had here: an
 * okhttp MockWebServer on this machine whose dispatcher answers each endpoint the app calls,
 * computed per request from the data files in stubs/standin/data. Each area of the app registers
 * its endpoints from its own Routes class, listed in AREAS. start() points the app at it through
 * the system property jike.api.url, which constant.URL reads.
 */
public final class ApiServer {
    public static final String URL_PROPERTY = "jike.api.url";
    /** The path the app's versioned API root (constant.URL.V_URL) puts before each endpoint. */
    public static final String API_ROOT = "/api/v2.1.12/";

    /** One answer to one request. */
    public interface Route {
        MockResponse handle(Call call) throws IOException;
    }

    private static final List<Consumer<Map<String, Route>>> AREAS = Arrays.asList(
            ReviewRoutes::register,
            MatchRoutes::register,
            BasketballRoutes::register,
            UserRoutes::register,
            BaseRoutes::register,
            HomeRoutes::register,
            ArticleRoutes::register,
            WebRoutes::register,
            MatchDetailRoutes::register,
            PayRoutes::register,
            ExpertRoutes::register,
            ApiServer::registerNothing
    );

    private static ApiServer running;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** State that requests change (log-ins, follows, orders …), shared by all routes. */
    public final Map<String, Object> state = new HashMap<>();

    private ApiServer() {
        for (Consumer<Map<String, Route>> area : AREAS) {
            area.accept(routes);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Call call = new Call(ApiServer.this, request);
                Route route = routes.get(call.endpoint);
                if (route == null) {
                    return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + call.endpoint);
                }
                try {
                    return route.handle(call);
                } catch (RuntimeException | IOException e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    private static void registerNothing(Map<String, Route> routes) {
    }

    /**
     * Starts the stand-in once for this process and sets jike.api.url to its root
     * (http://127.0.0.1:port); later calls return the running one.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            ApiServer api = new ApiServer();
            try {
                api.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
            running = api;
            HttpUrl url = api.server.url("/");
            System.setProperty(URL_PROPERTY, "http://" + url.host() + ":" + url.port());
        }
        return running;
    }

    public MockWebServer server() {
        return server;
    }

    /** Reads a JSON file of stubs/standin/data from the class path. */
    public static JsonElement data(String name) {
        InputStream in = ApiServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalArgumentException("no stand-in data " + name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** A 200 answer whose body is the given object as JSON. */
    public static MockResponse json(Object body) {
        String text = body instanceof JsonElement ? body.toString() : new Gson().toJson(body);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    /**
     * A success answer in the app's envelope (jike.model.Result): code 0 and msg, with the
     * payload under key ("result" or "data", as the app's result class names it).
     */
    public static MockResponse ok(String key, Object payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("msg", "ok");
        envelope.add(key, payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        return json(envelope);
    }

    /**
     * An error answer: the HTTP status (403 refused, 404 no data, 400 a bad request …) with the
     * envelope's code and msg, which the app's HttpError shows.
     */
    public static MockResponse error(int status, int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return json(envelope).setResponseCode(status);
    }

    /** One request as a route sees it: its endpoint, query and form fields, and headers. */
    public static final class Call {
        public final ApiServer api;
        public final RecordedRequest request;
        /** The path after API_ROOT (or the whole path without its leading '/' outside it). */
        public final String endpoint;
        private final HttpUrl url;
        private final HttpUrl form;

        Call(ApiServer api, RecordedRequest request) {
            this.api = api;
            this.request = request;
            this.url = HttpUrl.parse("http://localhost" + request.getPath());
            String path = url.encodedPath();
            this.endpoint = path.startsWith(API_ROOT) ? path.substring(API_ROOT.length()) : path.substring(1);
            String body = request.getBody() == null ? "" : request.getBody().clone().readUtf8();
            String type = request.getHeader("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? HttpUrl.parse("http://localhost/?" + body) : null;
        }

        /** A query parameter, else a form field, else null. */
        public String param(String name) {
            String value = url.queryParameter(name);
            if (value == null && form != null) value = form.queryParameter(name);
            return value;
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        public JsonObject bodyJson() {
            return new JsonParser().parse(request.getBody().clone().readUtf8()).getAsJsonObject();
        }
    }
}
