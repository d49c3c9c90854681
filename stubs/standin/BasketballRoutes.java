package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The basketball module's endpoints (basketballmodule.ApiService under its net.URL.V_URL):
 * matches by status (started / not_started), by day one page at a time, and one match's detail.
 * The data file gives each match's day as an offset from today, so the lists always hold recent
 * results and coming matches; a match counts as started once it has a result or its start time
 * has passed.
 */
public final class BasketballRoutes {
    /** Matches per page of bk/info/ (by day). */
    static final int PAGE_SIZE = 3;

    private BasketballRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("bk/info/started/", call -> list(call, true));
        routes.put("bk/info/not_started/", call -> list(call, false));
        routes.put("bk/info/", BasketballRoutes::byDate);
        // one route per match for bk/info/{dataId}/
        for (JsonElement e : ApiServer.data("basketball_matches.json").getAsJsonArray()) {
            String dataId = e.getAsJsonObject().get("data_id").getAsString();
            routes.put("bk/info/" + dataId + "/", call -> detail(dataId));
        }
    }

    /**
     * The data file's entry of this match (its "day" offset, "time", "serial", teams and scores),
     * or null: the one lookup of a basketball match, which the match tab's basketball tickets read
     * (MatchRoutes).
     */
    static JsonObject dataMatch(String dataId) {
        for (JsonElement e : ApiServer.data("basketball_matches.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("data_id").getAsString().equals(dataId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stand-in's matches with their dates made from today, latest day first. */
    static List<JsonObject> matches() {
        List<JsonObject> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : ApiServer.data("basketball_matches.json").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, m.remove("day").getAsInt());
            m.addProperty("date", day.format(c.getTime()));
            m.addProperty("num", MatchRoutes.num(c.getTime(), m.remove("serial").getAsString()));
            m.addProperty("created_time", m.get("date").getAsString() + " 00:00:00");
            m.addProperty("last_updated", m.get("date").getAsString() + " " + m.get("time").getAsString());
            m.getAsJsonObject("odds").addProperty("data_id", m.get("data_id").getAsInt());
            out.add(m);
        }
        out.sort((a, b) -> (b.get("date").getAsString() + b.get("time").getAsString())
                .compareTo(a.get("date").getAsString() + a.get("time").getAsString()));
        return out;
    }

    static boolean started(JsonObject m) {
        if (!m.get("result").getAsString().isEmpty()) return true;
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(m.get("date").getAsString() + " " + m.get("time").getAsString());
            return !start.after(new Date());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** bk/info/{type}/?date=: the matches of that status, of the given day when one is given. */
    private static MockResponse list(ApiServer.Call call, boolean started) {
        String date = call.param("date");
        JsonArray results = new JsonArray();
        for (JsonObject m : matches()) {
            if (started(m) != started) continue;
            if (date != null && !date.isEmpty() && !date.equals(m.get("date").getAsString())) continue;
            results.add(m);
        }
        return ApiServer.json(page(results, results.size(), null, null));
    }

    /** bk/info/?date=&page=: every match of that day, PAGE_SIZE a page, with the next page's link. */
    private static MockResponse byDate(ApiServer.Call call) {
        String date = call.param("date");
        if (date == null || date.isEmpty()) {
            return new MockResponse().setResponseCode(400).setBody("{\"detail\":\"date is required\"}");
        }
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject m : matches()) {
            if (date.equals(m.get("date").getAsString())) day.add(0, m); // earliest first
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || (from >= day.size() && page != 1)) {
            return new MockResponse().setResponseCode(404).setBody("{\"detail\":\"Invalid page.\"}");
        }
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, day.size()); i++) {
            results.add(day.get(i));
        }
        String base = call.api.server().url(ApiServer.API_ROOT + "bk/info/") + "?date=" + date + "&page=";
        String next = from + PAGE_SIZE < day.size() ? base + (page + 1) : null;
        String previous = page > 1 ? base + (page - 1) : null;
        return ApiServer.json(page(results, day.size(), next, previous));
    }

    private static JsonObject page(JsonArray results, int count, String next, String previous) {
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        body.addProperty("next", next);
        body.addProperty("previous", previous);
        body.add("results", results);
        return body;
    }

    /** bk/info/{dataId}/: one match with its scores and odds. */
    private static MockResponse detail(String dataId) {
        for (JsonObject m : matches()) {
            if (dataId.equals(m.get("data_id").getAsString())) {
                JsonObject body = new JsonObject();
                body.addProperty("code", 200);
                body.add("result", m);
                return ApiServer.json(body);
            }
        }
        return new MockResponse().setResponseCode(404).setBody("{\"detail\":\"Not found.\"}");
    }
}
