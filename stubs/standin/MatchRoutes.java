package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The match tab's endpoints: the matches of a day, the live scores, the right (hit) matches, a
 * match's remind (提点) and following a match. The matches come from data/match_list.json, where
 * each one sits on a day relative to today ("day") at a clock time ("time"), or started
 * "live_minutes" ago; a match of today with a "played_result" has that result once its time has
 * passed. A basketball ticket (play_type "bk") names its match by data_id alone and the match comes
 * from the basketball data (BasketballRoutes.dataMatch), so the basketball detail finds it. The
 * remind and follows look a match up wherever it is held (Matches.football); follows are kept per
 * user in api.state under FOLLOWS.
 */
public final class MatchRoutes {
    /**
     * api.state key of the follows: a Map from the user (the userid of BaseRoutes' user the request's
     * Token names) to that user's list of follows, each {id, data_id, choice_type, choice_detail,
     * user_id, num, h_cn_abbr, a_cn_abbr, final_result, is_right}, newest first. The user area's list
     * of followed matches reads it through follows(api, userid).
     */
    public static final String FOLLOWS = "match.follows";
    static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private MatchRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("match/list/", MatchRoutes::matchList);
        routes.put("match/live/", MatchRoutes::liveList);
        routes.put("match/right/", MatchRoutes::rightMatch);
        routes.put("match/remind/", MatchRoutes::remind);
        routes.put("match/follow/", MatchRoutes::follow);
    }

    /** A match's number on its day: the weekday of its date before its number of the day ("001"). */
    static String num(Date when, String no) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(when);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + no;
    }

    static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Start of today plus the given number of days. */
    static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, offset);
        return calendar;
    }

    /**
     * Every ticket of the data with its match's time, number and state filled in for today: the
     * kick-off "datetime" and "stop_time", the number prefixed with the weekday, and the day
     * (yyyy-MM-dd) under "_day" for the routes' own use.
     */
    static List<JsonObject> tickets() {
        List<JsonObject> tickets = new ArrayList<>();
        SimpleDateFormat dateTime = format("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat date = format("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        for (JsonElement element : ApiServer.data("match_list.json").getAsJsonArray()) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject match = ticket.getAsJsonArray("ticket_info").get(0).getAsJsonObject();
            if (isBasketball(ticket)) {
                basketballMatch(match);
            }
            Calendar kickOff = day(match.get("day").getAsInt());
            Calendar endOfDay = day(match.get("day").getAsInt());
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 59);
            if (match.has("live_minutes")) {
                // Started that many minutes ago, kept on today.
                kickOff.setTimeInMillis(Math.max(kickOff.getTimeInMillis() + 1000, now - match.get("live_minutes").getAsLong() * 60_000));
            } else {
                String[] hms = match.get("time").getAsString().split(":");
                kickOff.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
                kickOff.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
                kickOff.set(Calendar.SECOND, Integer.parseInt(hms[2]));
                boolean notStarted = match.get("final_result").getAsString().isEmpty()
                        || match.get("final_result").getAsString().equals("-");
                if (notStarted && kickOff.getTimeInMillis() <= now && now < endOfDay.getTimeInMillis()) {
                    if (match.has("played_result")) {
                        // Played by now: it ends with the result it was given.
                        match.addProperty("final_result", match.get("played_result").getAsString());
                    } else {
                        // A match of today without a result has not started yet.
                        kickOff.setTimeInMillis(endOfDay.getTimeInMillis());
                    }
                }
            }
            Date kick = kickOff.getTime();
            match.addProperty("datetime", dateTime.format(kick));
            match.addProperty("stop_time", dateTime.format(new Date(kick.getTime() - 5 * 60_000)));
            ticket.addProperty("stop_time", dateTime.format(new Date(kick.getTime() - 5 * 60_000)));
            match.addProperty("num", num(kick, match.get("num").getAsString()));
            Matches.withIsOpen(match);
            ticket.addProperty("_day", date.format(kick));
            tickets.add(ticket);
        }
        return tickets;
    }

    static boolean isBasketball(JsonObject ticket) {
        return ticket.has("play_type") && "bk".equals(ticket.get("play_type").getAsString());
    }

    /**
     * Fills a basketball ticket's match (its data_id, play and pick) from the basketball data: its
     * day and time, league, teams, number and score ("h-a" once it has a result, else "-").
     */
    static void basketballMatch(JsonObject match) {
        JsonObject source = BasketballRoutes.dataMatch(match.get("data_id").getAsString());
        if (source == null) {
            throw new IllegalStateException("no basketball match " + match.get("data_id"));
        }
        for (String key : new String[]{"day", "time", "l_cn_abbr", "h_id", "h_cn_abbr", "a_id", "a_cn_abbr", "h_final", "a_final"}) {
            match.add(key, source.get(key));
        }
        match.addProperty("num", source.get("serial").getAsString());
        boolean ended = !source.get("result").getAsString().isEmpty();
        match.addProperty("final_result", ended ? source.get("h_final").getAsString() + "-" + source.get("a_final").getAsString() : "-");
    }

    static JsonObject matchOf(JsonObject ticket) {
        return ticket.getAsJsonArray("ticket_info").get(0).getAsJsonObject();
    }

    /** GET match/list/?date=yyyy-MM-dd: the day's matches and the last day that has any. */
    static MockResponse matchList(ApiServer.Call call) {
        String date = call.param("date");
        try {
            format("yyyy-MM-dd").parse(date == null ? "" : date);
        } catch (ParseException e) {
            return ApiServer.error(400, 1, "日期格式错误");
        }
        JsonArray matches = new JsonArray();
        String last = "";
        for (JsonObject ticket : tickets()) {
            String day = ticket.get("_day").getAsString();
            if (day.compareTo(last) > 0) last = day;
            if (day.equals(date)) {
                ticket.remove("_day");
                matches.add(ticket);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("last_match_date", last);
        result.add("match", matches);
        return ApiServer.ok("result", result);
    }

    /** GET match/live/: the score, minute and period of every match being played. */
    static MockResponse liveList(ApiServer.Call call) {
        JsonArray live = new JsonArray();
        for (JsonObject ticket : tickets()) {
            JsonObject match = matchOf(ticket);
            if (!match.has("live")) continue;
            JsonObject row = match.getAsJsonObject("live").deepCopy();
            row.addProperty("m_id", String.valueOf(match.get("data_id").getAsInt()));
            row.addProperty("status", "Playing");
            live.add(row);
        }
        return ApiServer.ok("result", live);
    }

    /** GET match/right/?page=n: finished single tickets whose forecast was right, newest first. */
    static MockResponse rightMatch(ApiServer.Call call) {
        String pageParam = call.param("page");
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        List<JsonObject> right = new ArrayList<>();
        for (JsonObject ticket : tickets()) {
            if (ticket.has("is_right") && ticket.get("is_right").getAsInt() == 1) {
                ticket.remove("_day");
                right.add(0, ticket);
            }
        }
        int size = 10;
        JsonArray matches = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(right.size(), page * size); i++) {
            matches.add(right.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("match", matches);
        return ApiServer.ok("result", result);
    }

    /**
     * GET match/remind/?data_id=n: the 提点 of any football match (Matches.football), empty for a
     * match without any.
     */
    static MockResponse remind(ApiServer.Call call) {
        JsonObject match = Matches.football(call.param("data_id"));
        if (match == null) {
            return ApiServer.error(404, 404, "比赛不存在");
        }
        JsonObject tips = new JsonObject();
        if (match.has("remind")) {
            tips.addProperty("type1", match.get("remind").getAsString());
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", match.get("data_id").getAsInt());
        for (JsonObject ticket : tickets()) {
            if (matchOf(ticket).get("data_id").equals(match.get("data_id"))) result.addProperty("id", ticket.get("id").getAsInt());
        }
        result.addProperty("data_id", match.get("data_id").getAsInt());
        result.addProperty("num", match.has("num") ? match.get("num").getAsString() : "");
        result.addProperty("date", match.get("datetime").getAsString().substring(0, 10));
        result.add("tidian", tips);
        result.add("about_arts", new JsonArray());
        return ApiServer.ok("result", result);
    }

    /** The follows of one user (its userid), created empty on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized List<JsonObject> follows(ApiServer api, String userId) {
        Map<String, List<JsonObject>> all = (Map<String, List<JsonObject>>) api.state.computeIfAbsent(FOLLOWS, k -> new HashMap<String, List<JsonObject>>());
        return all.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /**
     * POST match/follow/ with a JSON body {token, action, ...}: action "add" follows each pick of
     * add_match_list ({data_id, choice_type, choice_detail}), action "delete" drops the follows
     * whose ids are in id_list. Without a logged-in user the answer is 403.
     */
    static MockResponse follow(ApiServer.Call call) {
        JsonObject user = BaseRoutes.currentUser(call);
        if (user == null) {
            return ApiServer.error(403, 403, "请先登录");
        }
        JsonObject body = call.bodyJson();
        String action = body.has("action") ? body.get("action").getAsString() : "";
        synchronized (MatchRoutes.class) {
            List<JsonObject> follows = follows(call.api, user.get("userid").getAsString());
            if (action.equals("add")) {
                JsonArray picks = body.getAsJsonArray("add_match_list");
                int added = 0;
                for (JsonElement element : picks) {
                    JsonObject pick = element.getAsJsonObject();
                    JsonObject match = Matches.football(pick.get("data_id").getAsString());
                    if (match == null) continue;
                    JsonObject follow = new JsonObject();
                    int id = (Integer) call.api.state.merge(FOLLOWS + ".id", 1, (a, b) -> (Integer) a + (Integer) b);
                    follow.addProperty("id", id);
                    follow.addProperty("data_id", match.get("data_id").getAsInt());
                    follow.addProperty("choice_type", pick.get("choice_type").getAsString());
                    follow.add("choice_detail", choiceDetail(match, pick));
                    follow.addProperty("user_id", user.get("userid").getAsInt());
                    follow.addProperty("num", match.get("num").getAsString());
                    follow.addProperty("h_cn_abbr", match.get("h_cn_abbr").getAsString());
                    follow.addProperty("a_cn_abbr", match.get("a_cn_abbr").getAsString());
                    follow.addProperty("final_result", match.get("final_result").getAsString());
                    follow.addProperty("is_right", 0);
                    follows.add(0, follow);
                    added++;
                }
                if (added == 0) {
                    return ApiServer.error(400, 2, "没有可关注的比赛");
                }
            } else if (action.equals("delete")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : body.getAsJsonArray("id_list")) {
                    ids.add(id.getAsString());
                }
                follows.removeIf(follow -> ids.contains(follow.get("id").getAsString()));
            } else {
                return ApiServer.error(400, 3, "未知操作");
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", follows.size());
            return ApiServer.ok("result", result);
        }
    }

    /**
     * The picked outcomes with their odds, e.g. choice_detail "h,d" of had gives {"h":"1.85",
     * "d":"3.40"}.
     */
    static JsonObject choiceDetail(JsonObject match, JsonObject pick) {
        JsonObject detail = new JsonObject();
        String type = pick.get("choice_type").getAsString();
        JsonObject odds = match.has("odds") && match.getAsJsonObject("odds").has(type)
                ? match.getAsJsonObject("odds").getAsJsonObject(type) : new JsonObject();
        for (String key : pick.get("choice_detail").getAsString().split(",")) {
            if (key.isEmpty()) continue;
            detail.addProperty(key, odds.has(key) ? String.format(Locale.CHINA, "%.2f", odds.get(key).getAsFloat()) : "");
        }
        return detail;
    }
}
