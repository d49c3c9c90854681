package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The home area's endpoints (jike.home): the home page header, betfair data by day, same-month statistics by league and month, and the World Cup
 * schedule and group tables. Match days in the data are offsets from today, so "today's" key
 * matches and the betfair days move with the clock.
 */
public final class HomeRoutes {

    static final String HOME_PAGE = "home/";
    static final String BETFAIR_LIST = "betfair/list/";
    static final String SCHEDULE = "worldcup/schedule/";
    static final String SCOREBOARD_LIST = "scoreboard/list/";
    static final String BOOKS = "same_month/books/";
    static final String BOOK = "same_month/book/";

    private HomeRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put(HOME_PAGE, call -> ApiServer.json(envelope(homePage(call.api, BaseRoutes.currentUser(call), new Date()))));
        routes.put(BETFAIR_LIST, call -> ApiServer.json(envelope(betfair(new Date()))));
        routes.put(SCHEDULE, HomeRoutes::schedule);
        routes.put(SCOREBOARD_LIST, HomeRoutes::scoreboard);
        routes.put(BOOKS, HomeRoutes::books);
        routes.put(BOOK, HomeRoutes::book);
    }

    /** The envelope the app's results read: a code, a message and the payload under "result". */
    static JsonObject envelope(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "success");
        body.add("result", result);
        return body;
    }

    static MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", message);
        return ApiServer.json(body).setResponseCode(code);
    }

    // ---- home page ----

    /**
     * Banners (a match banner with its ticket as match_info), the notices, the key ticket (the one
     * marked key whose match has not started, or an empty ticket) and the key matches (the ones
     * marked key_match whose match has not started), each ticket as this user (or nobody, null) is
     * sent it (ExpertRoutes.forUser).
     */
    static JsonObject homePage(ApiServer api, JsonObject user, Date now) {
        JsonObject home = new JsonObject();
        List<JsonObject> tickets = tickets(api, user, now);
        JsonArray banners = ApiServer.data("home_banners.json").getAsJsonArray();
        for (JsonElement element : banners) {
            JsonObject banner = element.getAsJsonObject();
            if (banner.has("ticket")) {
                // a match banner carries its ticket, whose match the match detail opened from it reads
                int id = banner.remove("ticket").getAsInt();
                for (JsonObject ticket : tickets) {
                    if (ticket.get("id").getAsInt() == id) banner.add("match_info", ticket.deepCopy());
                }
            }
        }
        home.add("featured", banners);
        home.add("scrollMsg", ApiServer.data("home_notice.json"));
        JsonObject keyGame = new JsonObject();
        JsonArray keyMatches = new JsonArray();
        JsonArray sources = ApiServer.data("home_tickets.json").getAsJsonArray();
        for (int i = 0; i < sources.size(); i++) {
            JsonObject source = sources.get(i).getAsJsonObject();
            JsonObject ticket = tickets.get(i);
            if (!startsAfter(ticket.getAsJsonArray("ticket_info").get(0).getAsJsonObject(), now)) {
                continue;
            }
            if (flag(source, "key") && keyGame.size() == 0) {
                keyGame = ticket.deepCopy();
            }
            if (flag(source, "key_match")) {
                keyMatches.add(ticket.deepCopy());
            }
        }
        home.add("keyPointGame", keyGame);
        home.add("keyPointMatch", keyMatches);
        home.add("card", new JsonArray());
        home.addProperty("moreAlgorithmArtId", 301);
        return home;
    }

    /**
     * The home page's tickets (home_tickets.json, in its order), each with its one match and its
     * pick as the match's forecast, as this user (or nobody, null) is sent it.
     */
    static List<JsonObject> tickets(ApiServer api, JsonObject user, Date now) {
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement element : ApiServer.data("home_tickets.json").getAsJsonArray()) {
            JsonObject source = element.getAsJsonObject();
            JsonObject match = matchById(source.get("match").getAsInt(), now);
            if (match == null) {
                throw new IllegalStateException("home ticket " + source.get("id") + ": no match " + source.get("match"));
            }
            tickets.add(ExpertRoutes.forUser(api, user, ticket(source, match)));
        }
        return tickets;
    }

    /** A ticket as the app reads it (TicketInfo), with its one match and the pick as its forecast. */
    static JsonObject ticket(JsonObject source, JsonObject match) {
        JsonObject ticket = source.deepCopy();
        ticket.remove("match");
        ticket.remove("key");
        ticket.remove("key_match");
        JsonObject picked = match.deepCopy();
        picked.addProperty("forecast", ticket.remove("pick").getAsString());
        JsonArray matches = new JsonArray();
        matches.add(picked);
        ticket.add("ticket_info", matches);
        ticket.addProperty("play_type", "fb");
        ticket.addProperty("stop_time", match.get("stop_time").getAsString());
        ticket.addProperty("created_time", format(addDays(parse(match.get("datetime").getAsString()), -1)));
        return ticket;
    }

    /** A match of home_matches.json with its date made from its day offset, or null. */
    static JsonObject matchById(int dataId, Date now) {
        for (JsonElement element : ApiServer.data("home_matches.json").getAsJsonArray()) {
            JsonObject match = element.getAsJsonObject();
            if (match.get("data_id").getAsInt() == dataId) {
                JsonObject copy = match.deepCopy();
                Date when = at(now, copy.remove("day").getAsInt(), copy.remove("time").getAsString());
                copy.addProperty("datetime", format(when));
                copy.addProperty("num", MatchRoutes.num(when, copy.get("num").getAsString()));
                copy.addProperty("stop_time", format(new Date(when.getTime() - 10 * 60 * 1000L)));
                copy.addProperty("isopen", Matches.isOpen(copy, now));
                return copy;
            }
        }
        return null;
    }

    /** A match of the World Cup schedule (its dates are fixed), or null. */
    static JsonObject worldCupMatch(String dataId) {
        for (JsonElement element : ApiServer.data("home_worldcup_schedule.json").getAsJsonArray()) {
            JsonObject match = element.getAsJsonObject();
            if (match.get("data_id").getAsString().equals(dataId)) {
                return withStop(match);
            }
        }
        return null;
    }

    /** A World Cup match as the schedule sends it: stopped at its kick-off, closed once that passed. */
    private static JsonObject withStop(JsonObject match) {
        if (!match.has("stop_time")) match.addProperty("stop_time", match.get("datetime").getAsString());
        return Matches.withIsOpen(match);
    }

    private static boolean startsAfter(JsonObject match, Date now) {
        return parse(match.get("datetime").getAsString()).after(now);
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    // ---- betfair ----

    /** Betfair rows from yesterday to the day after tomorrow, by kick-off time. */
    static JsonArray betfair(Date now) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : ApiServer.data("home_betfair.json").getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            int day = row.remove("day").getAsInt();
            String time = row.remove("time").getAsString();
            if (day < -1 || day > 2) {
                continue;
            }
            Date when = at(now, day, time);
            row.addProperty("datetime", format(when));
            row.addProperty("num", MatchRoutes.num(when, row.get("num").getAsString()));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("datetime").getAsString()));
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        return result;
    }

    // ---- world cup ----

    /** The matches from the start day to the end day (whole days), each as a one-match ticket. */
    static MockResponse schedule(ApiServer.Call call) {
        String end = call.param("end");
        String start = call.param("start");
        if (end == null || start == null || !end.matches("\\d{4}-\\d{2}-\\d{2}") || !start.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return error(400, "日期错误");
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : ApiServer.data("home_worldcup_schedule.json").getAsJsonArray()) {
            JsonObject match = element.getAsJsonObject();
            String day = match.get("datetime").getAsString().substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                JsonObject ticket = new JsonObject();
                JsonArray matches = new JsonArray();
                matches.add(withStop(match));
                ticket.add("ticket_info", matches);
                ticket.addProperty("play_type", "fb");
                result.add(ticket);
            }
        }
        return ApiServer.json(envelope(result));
    }

    /** The group tables of one competition. */
    static MockResponse scoreboard(ApiServer.Call call) {
        String league = call.param("league");
        JsonArray result = new JsonArray();
        for (JsonElement element : ApiServer.data("home_worldcup_groups.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("l_cn").getAsString().equals(league)) {
                result.add(element);
            }
        }
        return ApiServer.json(envelope(result));
    }

    // ---- same month ----

    /** The leagues that have a book for month pn (1 to 12): a bare array. */
    static MockResponse books(ApiServer.Call call) {
        int month = intParam(call, "pn", 0);
        if (month < 1 || month > 12) {
            return error(400, "月份错误");
        }
        JsonArray books = new JsonArray();
        for (JsonElement element : ApiServer.data("home_leagues.json").getAsJsonArray()) {
            JsonObject league = element.getAsJsonObject();
            JsonObject book = new JsonObject();
            book.addProperty("league", league.get("league").getAsString());
            book.addProperty("bookId", league.get("code").getAsString() + "-" + month);
            books.add(book);
        }
        return ApiServer.json(books);
    }

    /**
     * One league's statistics for one month (id "code-month"). A month out of the league's season
     * has empty tables.
     */
    static MockResponse book(ApiServer.Call call) {
        String id = call.param("id");
        int dash = id == null ? -1 : id.lastIndexOf('-');
        if (dash < 0) {
            return error(404, "没有这个统计");
        }
        String code = id.substring(0, dash);
        int month;
        try {
            month = Integer.parseInt(id.substring(dash + 1));
        } catch (NumberFormatException e) {
            return error(404, "没有这个统计");
        }
        for (JsonElement element : ApiServer.data("home_leagues.json").getAsJsonArray()) {
            JsonObject league = element.getAsJsonObject();
            if (!league.get("code").getAsString().equals(code)) {
                continue;
            }
            JsonObject book = new JsonObject();
            boolean inSeason = !league.has("months") || contains(league.getAsJsonArray("months"), month);
            book.add("dataTable", inSeason ? league.get("dataTable") : new JsonArray());
            book.add("currentDataTable", inSeason ? league.get("currentDataTable") : new JsonArray());
            return ApiServer.json(book);
        }
        return error(404, "没有这个统计");
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private static int intParam(ApiServer.Call call, String name, int fallback) {
        String value = call.param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The day `offset` days from now's day, at hh:mm:ss. */
    static Date at(Date now, int offset, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        String[] parts = time.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, Integer.parseInt(parts[2]));
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date addDays(Date date, int days) {
        return new Date(date.getTime() + days * 24L * 3600 * 1000);
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    static Date parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
