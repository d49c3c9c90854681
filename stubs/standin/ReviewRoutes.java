/*
 * Serves the review routes of a mock HTTP server from three JSON data files, matching a requested
 * day to the data's days by its calendar-day offset from the current date. Each match of a day
 * gets its odds set's prices, its scores only once its kick-off time has passed, and had and hhad
 * rates counted from the past matches sharing its odds set key. A board then picks the highest-
 * and lowest-rated match for each of the six rates. The sameodds route lists those past matches,
 * and samenum adds streaks looked up by the match number minus its first two characters.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Review data (jike.review): a day's matches with their same-opening-odds rates and probability
 * board, the matches of past seasons with the same opening odds, and the per-number (竞彩号)
 * streak statistics of today's matches. Days in review_matches.json are offsets from today, so
 * "today" and "yesterday" always have data; a day not listed (offset -2, or any earlier day) has
 * none. Rates are counted from review_history.json, streaks from review_samenum.json.
 */
public final class ReviewRoutes {

    private ReviewRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("review/today", call -> day(call, today()));
        routes.put("review/history", call -> {
            Date date = parseDate(call.param("bet_time"));
            if (date == null) {
                return error(400, "日期格式错误");
            }
            return day(call, date);
        });
        routes.put("review/samenum", ReviewRoutes::sameNum);
        routes.put("review/sameodds", ReviewRoutes::sameOdds);
    }

    // ---- days ----

    private static MockResponse day(ApiServer.Call call, Date date) {
        JsonArray matches = matchesOf(date);
        JsonObject result = new JsonObject();
        result.add("board", matches.size() == 0 ? JsonNull.INSTANCE : board(matches));
        result.add("match", matches);
        return ok(result);
    }

    /** The matches of one day as Match.Entity JSON, with odds and same-odds rates filled in. */
    private static JsonArray matchesOf(Date date) {
        JsonObject data = ApiServer.data("review_matches.json").getAsJsonObject();
        int offset = daysBetween(today(), date);
        JsonArray out = new JsonArray();
        for (JsonElement d : data.getAsJsonArray("days")) {
            if (d.getAsJsonObject().get("offset").getAsInt() != offset) continue;
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("matches")) {
                out.add(entity(m.getAsJsonObject(), date, data.getAsJsonObject("odds")));
            }
        }
        return out;
    }

    private static JsonObject entity(JsonObject m, Date date, JsonObject oddsTable) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        JsonObject e = new JsonObject();
        e.addProperty("data_id", m.get("data_id").getAsInt());
        e.addProperty("num", MatchRoutes.num(date, m.get("no").getAsString()));
        e.addProperty("l_cn_abbr", m.get("league").getAsString());
        e.addProperty("datetime", day + " " + m.get("time").getAsString());
        e.addProperty("stop_time", day + " " + m.get("time").getAsString());
        e.addProperty("h_cn_abbr", m.get("home").getAsString());
        e.addProperty("a_cn_abbr", m.get("away").getAsString());
        e.addProperty("h_id", m.get("h_id").getAsInt());
        e.addProperty("a_id", m.get("a_id").getAsInt());
        e.addProperty("h_rank", m.get("h_rank").getAsInt());
        e.addProperty("a_rank", m.get("a_rank").getAsInt());
        e.addProperty("h_competition", m.get("h_competition").getAsString());
        e.addProperty("a_competition", m.get("a_competition").getAsString());
        e.addProperty("single", m.get("single").getAsInt());
        e.addProperty("hot", m.get("hot").getAsInt());
        String set = m.get("odds").getAsString();
        JsonObject odds = oddsTable.getAsJsonObject(set);
        // a match has its scores only once it has kicked off
        boolean kickedOff = !Matches.kickOff(e).after(new Date());
        results(e, kickedOff ? m.get("half").getAsString() : "", kickedOff ? m.get("final").getAsString() : "", odds);
        e.add("odds", odds(set, odds, day));
        return Matches.withIsOpen(e);
    }

    /**
     * The review data's match with this data_id, as its route sends it (a day's match for its
     * day, or a past match with the same opening odds), or null. Matches.football looks here.
     */
    static JsonObject matchById(String id) {
        JsonObject data = ApiServer.data("review_matches.json").getAsJsonObject();
        for (JsonElement d : data.getAsJsonArray("days")) {
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("matches")) {
                if (id.equals(m.getAsJsonObject().get("data_id").getAsString())) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DATE, d.getAsJsonObject().get("offset").getAsInt());
                    return entity(m.getAsJsonObject(), day.getTime(), data.getAsJsonObject("odds"));
                }
            }
        }
        for (JsonElement el : ApiServer.data("review_history.json").getAsJsonArray()) {
            if (id.equals(el.getAsJsonObject().get("data_id").getAsString())) {
                return pastMatch(el.getAsJsonObject(), data.getAsJsonObject("odds"));
            }
        }
        return null;
    }

    /** Scores and the had / hhad result keys (H, D, A) a final score gives; none before the end. */
    private static void results(JsonObject e, String half, String fin, JsonObject odds) {
        e.addProperty("half_result", half);
        e.addProperty("final_result", fin);
        if (fin.isEmpty()) return;
        String[] goals = fin.split(":");
        int h = Integer.parseInt(goals[0]);
        int a = Integer.parseInt(goals[1]);
        int handicap = odds.getAsJsonArray("hhad").get(0).getAsInt();
        e.addProperty("had_result_key", key(h - a));
        e.addProperty("hhad_result_key", key(h + handicap - a));
    }

    private static String key(int diff) {
        return diff > 0 ? "H" : diff == 0 ? "D" : "A";
    }

    /** Odds of a set plus the rates of the past matches opened at the same odds. */
    private static JsonObject odds(String set, JsonObject o, String day) {
        JsonArray had = o.getAsJsonArray("had");
        JsonArray hhad = o.getAsJsonArray("hhad");
        List<JsonObject> same = history(set);
        int n = same.size();
        float[] hadRates = rates(same, "had_result_key");
        float[] hhadRates = rates(same, "hhad_result_key");

        JsonObject h = new JsonObject();
        h.addProperty("fixedodds", 0);
        h.addProperty("h", had.get(0).getAsFloat());
        h.addProperty("d", had.get(1).getAsFloat());
        h.addProperty("a", had.get(2).getAsFloat());
        h.addProperty("h_rate", hadRates[0]);
        h.addProperty("d_rate", hadRates[1]);
        h.addProperty("a_rate", hadRates[2]);

        JsonObject hh = new JsonObject();
        hh.addProperty("fixedodds", hhad.get(0).getAsInt());
        hh.addProperty("h", hhad.get(1).getAsFloat());
        hh.addProperty("d", hhad.get(2).getAsFloat());
        hh.addProperty("a", hhad.get(3).getAsFloat());
        hh.addProperty("hh_rate", hhadRates[0]);
        hh.addProperty("hd_rate", hhadRates[1]);
        hh.addProperty("ha_rate", hhadRates[2]);

        JsonObject s = new JsonObject();
        s.addProperty("h_rate", hadRates[0]);
        s.addProperty("d_rate", hadRates[1]);
        s.addProperty("a_rate", hadRates[2]);
        s.addProperty("had_count", n);
        s.addProperty("hh_rate", hhadRates[0]);
        s.addProperty("hd_rate", hhadRates[1]);
        s.addProperty("ha_rate", hhadRates[2]);
        s.addProperty("hhad_count", n);
        s.addProperty("last_updated", day + " 09:00:00");

        JsonObject out = new JsonObject();
        out.add("had", h);
        out.add("hhad", hh);
        out.add("sameodds", s);
        return out;
    }

    private static float[] rates(List<JsonObject> same, String field) {
        float[] r = new float[3];
        if (same.isEmpty()) return r;
        for (JsonObject m : same) {
            String k = m.get(field).getAsString();
            r["HDA".indexOf(k)]++;
        }
        for (int i = 0; i < 3; i++) {
            r[i] = Math.round(r[i] * 10000f / same.size()) / 10000f;
        }
        return r;
    }

    /** Past matches opened at the odds of a set, as Match.Entity JSON (odds without rates). */
    private static List<JsonObject> history(String set) {
        JsonObject oddsTable = ApiServer.data("review_matches.json").getAsJsonObject().getAsJsonObject("odds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : ApiServer.data("review_history.json").getAsJsonArray()) {
            JsonObject m = el.getAsJsonObject();
            if (!set.equals(m.get("odds").getAsString())) continue;
            out.add(pastMatch(m, oddsTable));
        }
        return out;
    }

    /** A past match of review_history.json as Match.Entity JSON (odds without rates). */
    private static JsonObject pastMatch(JsonObject m, JsonObject oddsTable) {
        JsonObject o = oddsTable.getAsJsonObject(m.get("odds").getAsString());
        JsonObject e = new JsonObject();
        e.addProperty("data_id", m.get("data_id").getAsInt());
        e.addProperty("datetime", m.get("datetime").getAsString());
        e.addProperty("stop_time", m.get("datetime").getAsString());
        e.addProperty("l_cn_abbr", m.get("league").getAsString());
        e.addProperty("h_cn_abbr", m.get("home").getAsString());
        e.addProperty("a_cn_abbr", m.get("away").getAsString());
        results(e, m.get("half").getAsString(), m.get("final").getAsString(), o);
        JsonObject odds = new JsonObject();
        JsonObject had = new JsonObject();
        had.addProperty("h", o.getAsJsonArray("had").get(0).getAsFloat());
        had.addProperty("d", o.getAsJsonArray("had").get(1).getAsFloat());
        had.addProperty("a", o.getAsJsonArray("had").get(2).getAsFloat());
        JsonObject hhad = new JsonObject();
        hhad.addProperty("fixedodds", o.getAsJsonArray("hhad").get(0).getAsInt());
        hhad.addProperty("h", o.getAsJsonArray("hhad").get(1).getAsFloat());
        hhad.addProperty("d", o.getAsJsonArray("hhad").get(2).getAsFloat());
        hhad.addProperty("a", o.getAsJsonArray("hhad").get(3).getAsFloat());
        odds.add("had", had);
        odds.add("hhad", hhad);
        e.add("odds", odds);
        return Matches.withIsOpen(e);
    }

    /** The match with the highest and the lowest rate of each of the six results. */
    private static JsonObject board(JsonArray matches) {
        JsonObject b = new JsonObject();
        String[][] fields = {{"h", "had", "h_rate"}, {"d", "had", "d_rate"}, {"a", "had", "a_rate"},
                {"hh", "hhad", "hh_rate"}, {"hd", "hhad", "hd_rate"}, {"ha", "hhad", "ha_rate"}};
        for (String[] f : fields) {
            JsonObject max = null;
            JsonObject min = null;
            for (JsonElement el : matches) {
                JsonObject m = el.getAsJsonObject();
                float rate = m.getAsJsonObject("odds").getAsJsonObject(f[1]).get(f[2]).getAsFloat();
                if (max == null || rate > max.getAsJsonObject("odds").getAsJsonObject(f[1]).get(f[2]).getAsFloat()) max = m;
                if (min == null || rate < min.getAsJsonObject("odds").getAsJsonObject(f[1]).get(f[2]).getAsFloat()) min = m;
            }
            b.add("max_" + f[0], max);
            b.add("min_" + f[0], min);
        }
        return b;
    }

    // ---- same opening odds ----

    private static MockResponse sameOdds(ApiServer.Call call) {
        String id = call.param("data_id");
        String type = call.param("type");
        if (id == null || !("had".equals(type) || "hhad".equals(type))) {
            return error(400, "参数错误");
        }
        JsonObject data = ApiServer.data("review_matches.json").getAsJsonObject();
        for (JsonElement d : data.getAsJsonArray("days")) {
            for (JsonElement m : d.getAsJsonObject().getAsJsonArray("matches")) {
                if (id.equals(m.getAsJsonObject().get("data_id").getAsString())) {
                    // had and hhad odds of a set open together, so both play types list the same matches
                    JsonArray list = new JsonArray();
                    for (JsonObject e : history(m.getAsJsonObject().get("odds").getAsString())) {
                        list.add(e);
                    }
                    return ok(list);
                }
            }
        }
        return error(404, "比赛不存在");
    }

    // ---- same number statistics ----

    private static MockResponse sameNum(ApiServer.Call call) {
        JsonObject streaks = ApiServer.data("review_samenum.json").getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement el : matchesOf(today())) {
            JsonObject m = el.getAsJsonObject();
            JsonObject bean = m.deepCopy();
            JsonObject odds = new JsonObject();
            for (String play : new String[]{"had", "hhad"}) {
                JsonObject o = m.getAsJsonObject("odds").getAsJsonObject(play);
                JsonObject p = new JsonObject();
                p.add("h", o.get("h"));
                p.add("d", o.get("d"));
                p.add("a", o.get("a"));
                p.add("fixedodds", o.get("fixedodds"));
                odds.add(play, p);
            }
            bean.add("odds", odds);
            String num = m.get("num").getAsString();
            String no = num.substring(2);
            if (streaks.has(no)) {
                JsonObject overview = new JsonObject();
                overview.add("had", streak(streaks.getAsJsonObject(no).getAsJsonArray("had"), num));
                overview.add("hhad", streak(streaks.getAsJsonObject(no).getAsJsonArray("hhad"), num));
                bean.add("SameNumOverview", overview);
            }
            list.add(bean);
        }
        return ok(list);
    }

    /** Current and longest runs of hits and misses of H, D and A over a number's results, latest first. */
    private static JsonObject streak(JsonArray results, String num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("count", results.size());
        for (char k : new char[]{'h', 'd', 'a'}) {
            String key = String.valueOf(Character.toUpperCase(k));
            int recentShot = 0, recentLose = 0, maxShot = 0, maxLose = 0, shot = 0, lose = 0;
            boolean head = true, headShot = true;
            for (JsonElement r : results) {
                boolean hit = key.equals(r.getAsString());
                if (hit) {
                    shot++;
                    lose = 0;
                } else {
                    lose++;
                    shot = 0;
                }
                maxShot = Math.max(maxShot, shot);
                maxLose = Math.max(maxLose, lose);
                if (head) {
                    if (recentShot == 0 && recentLose == 0) headShot = hit;
                    if (hit == headShot) {
                        if (hit) recentShot++; else recentLose++;
                    } else {
                        head = false;
                    }
                }
            }
            o.addProperty("recently_shot_" + k, recentShot);
            o.addProperty("recently_lose_" + k, recentLose);
            o.addProperty("max_shot_" + k, maxShot);
            o.addProperty("max_lose_" + k, maxLose);
        }
        return o;
    }

    // ---- helpers ----

    private static Date today() {
        return new Date();
    }

    private static Date parseDate(String s) {
        if (s == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int daysBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        long da = Date.UTC(a.get(Calendar.YEAR) - 1900, a.get(Calendar.MONTH), a.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long db = Date.UTC(b.get(Calendar.YEAR) - 1900, b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (int) ((db - da) / 86400000L);
    }

    private static MockResponse ok(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "ok");
        body.add("result", result);
        return ApiServer.json(body);
    }

    private static MockResponse error(int status, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("msg", msg);
        return ApiServer.json(body).setResponseCode(status);
    }
}
