package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

/**
 * A football match's detail: live events and statistics, line-ups, the league table,
 * the two teams' history and coming matches, the odds of the bookmakers, the same-number and
 * same-odds statistics, the match's tickets and its betfair data. The match is any football match
 * a route hands out, by data_id (Matches.football: the match tab's, the home page's, the review
 * data's, the World Cup's); teams, past games, fixtures and tables come from
 * data/matchdetail_teams.json and data/matchdetail_history.json, the bookmakers' odds and the
 * trend chart's price from data/matchdetail_odds.json (a match it has no odds for has no
 * bookmakers' odds and no betfair money). A trend chart is bought as the wallet's goods
 * "match_payout" of the match's data id (PayRoutes). Everything a match shows is computed for that
 * match when it is asked for; the match's own random numbers (events, statistics, betfair money)
 * are seeded by its data_id, so they stay the same between requests.
 */
public final class MatchDetailRoutes {
    private static final String[] REFEREES = {"马丁·阿特金森", "费利克斯·布里希", "达尼埃莱·奥尔萨托", "马迪奥·拉奥斯", "克莱芒·蒂尔潘", "马宁"};

    private MatchDetailRoutes() {
    }

    public static void register(Map<String, ApiServer.Route> routes) {
        routes.put("match/detail/", MatchDetailRoutes::history);
        routes.put("match/detail/live/", MatchDetailRoutes::live);
        routes.put("match/detail/lineups/", MatchDetailRoutes::lineups);
        routes.put("match/detail/scoreboard/", MatchDetailRoutes::scoreboard);
        routes.put("match/detail/future/", MatchDetailRoutes::future);
        routes.put("match/odds/", MatchDetailRoutes::odds);
        routes.put("match/detail/odds/asian/", MatchDetailRoutes::asianOdds);
        routes.put("match/detail/odds/euro/", MatchDetailRoutes::euroOdds);
        routes.put("match/game/", MatchDetailRoutes::game);
        routes.put("match/same_num/", MatchDetailRoutes::sameNum);
        routes.put("match/same_num/overview/", MatchDetailRoutes::sameNumOverview);
        routes.put("match/detail/same_init_odds/", MatchDetailRoutes::sameInitOdds);
        routes.put("match/detail/book/", MatchDetailRoutes::book);
        routes.put("betfair/overview/", MatchDetailRoutes::betfairOverview);
        routes.put("betfair/trendchart/", MatchDetailRoutes::trendChart);
    }

    // ---- the data ----

    /** The football match of the request's data_id, wherever it is held (Matches.football), or null. */
    static JsonObject match(ApiServer.Call call) {
        return Matches.football(call.param("data_id"));
    }

    static MockResponse noMatch() {
        return ApiServer.error(404, 404, "比赛不存在");
    }

    static MockResponse ok(JsonElement result) {
        return ApiServer.ok("result", result);
    }

    static JsonObject team(String name) {
        JsonObject teams = ApiServer.data("matchdetail_teams.json").getAsJsonObject().getAsJsonObject("teams");
        return teams.has(name) ? teams.getAsJsonObject(name) : null;
    }

    static JsonObject historyData() {
        return ApiServer.data("matchdetail_history.json").getAsJsonObject();
    }

    /** The past games, newest first, each with its date (yyyy-MM-dd) counted back from today. */
    static List<JsonObject> games() {
        List<JsonObject> games = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonElement element : historyData().getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            game.addProperty("date", format.format(day(-game.get("days_ago").getAsInt()).getTime()));
            games.add(game);
        }
        return games;
    }

    static JsonObject oddsData() {
        return ApiServer.data("matchdetail_odds.json").getAsJsonObject();
    }

    /** The bookmakers' odds of the match, or null for a match that has none. */
    static JsonObject matchOdds(JsonObject match) {
        JsonObject matches = oddsData().getAsJsonObject("matches");
        String id = match.get("data_id").getAsString();
        return matches.has(id) ? matches.getAsJsonObject(id) : null;
    }

    /** What a match's betfair trend chart costs (hundredths), the wallet's price of its goods "match_payout". */
    static int trendChartAmount() {
        return oddsData().get("trend_chart_amount").getAsInt();
    }

    static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, offset);
        return calendar;
    }

    /** The kick-off, as the route that hands the match out times it. */
    static Date kickOff(JsonObject match) {
        return Matches.kickOff(match);
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** Whether a result is a score, "2-1" (the match tab's) or "2:1" (the home page's and the review's). */
    static boolean isScore(String result) {
        return result.matches("\\d+[-:]\\d+");
    }

    /** The score so far: the final result, the live score, or null before kick-off. */
    static int[] score(JsonObject match) {
        String result = text(match, "final_result");
        if (isScore(result)) {
            String[] parts = result.split("[-:]");
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        }
        if (match.has("live")) {
            JsonObject live = match.getAsJsonObject("live");
            return new int[]{Integer.parseInt(text(live, "fs_h")), Integer.parseInt(text(live, "fs_a"))};
        }
        return null;
    }

    /** Minutes played: 90 for a finished match, the live minute, 0 before kick-off. */
    static int minutesPlayed(JsonObject match) {
        if (isScore(text(match, "final_result"))) return 90;
        if (match.has("live")) return Integer.parseInt(text(match.getAsJsonObject("live"), "minute"));
        return 0;
    }

    // ---- live events and statistics ----

    /** GET match/detail/live/?data_id: the events so far, grouped by minute (latest first), and the statistics. */
    static MockResponse live(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject result = new JsonObject();
        int[] score = score(match);
        int played = minutesPlayed(match);
        if (score == null || played == 0) {
            result.add("event", new JsonArray());
            result.add("statistics", new JsonArray());
            return ok(result);
        }
        Random random = new Random(match.get("data_id").getAsInt());
        JsonObject home = team(text(match, "h_cn_abbr"));
        JsonObject away = team(text(match, "a_cn_abbr"));
        Map<Integer, JsonArray> byMinute = new LinkedHashMap<>();
        for (int side = 0; side < 2; side++) {
            JsonObject team = side == 0 ? home : away;
            String ha = side == 0 ? "h" : "a";
            for (int goal = 0; goal < score[side]; goal++) {
                int minute = 1 + random.nextInt(Math.max(1, played));
                addEvent(byMinute, minute, player(team, 5 + random.nextInt(6)), random.nextInt(8) == 0 ? "PG" : "G", ha);
                addEvent(byMinute, minute, player(team, 2 + random.nextInt(9)), "AS", ha);
            }
            for (int card = random.nextInt(3); card >= 0; card--) {
                addEvent(byMinute, 1 + random.nextInt(Math.max(1, played)), player(team, 1 + random.nextInt(10)), "YC", ha);
            }
            for (int sub = 0; sub < 3 && 60 + sub * 10 <= played; sub++) {
                int minute = 60 + sub * 10 + random.nextInt(5);
                addEvent(byMinute, minute, player(team, 11 + sub), "SI", ha);
                addEvent(byMinute, minute, player(team, 10 - sub * 2), "SO", ha);
            }
        }
        List<Integer> minutes = new ArrayList<>(byMinute.keySet());
        Collections.sort(minutes, Collections.reverseOrder());
        JsonArray events = new JsonArray();
        for (Integer minute : minutes) events.add(byMinute.get(minute));
        result.add("event", events);

        JsonObject statistics = new JsonObject();
        int possession = 38 + random.nextInt(25);
        String[][] values = {
                {"shots_on_target", String.valueOf(score[0] + random.nextInt(5)), String.valueOf(score[1] + random.nextInt(5))},
                {"shots_off_target", String.valueOf(random.nextInt(8)), String.valueOf(random.nextInt(8))},
                {"shots_blocked", String.valueOf(random.nextInt(5)), String.valueOf(random.nextInt(5))},
                {"corners", String.valueOf(random.nextInt(9)), String.valueOf(random.nextInt(9))},
                {"free_kicks", String.valueOf(5 + random.nextInt(10)), String.valueOf(5 + random.nextInt(10))},
                {"offsides", String.valueOf(random.nextInt(4)), String.valueOf(random.nextInt(4))},
                {"fouls", String.valueOf(5 + random.nextInt(10)), String.valueOf(5 + random.nextInt(10))},
                {"dangerous_attacks", String.valueOf(20 + random.nextInt(40)), String.valueOf(20 + random.nextInt(40))},
                {"possession", String.valueOf(possession), String.valueOf(100 - possession)},
        };
        for (String[] value : values) {
            JsonObject pair = new JsonObject();
            pair.addProperty("team_h_data", value[1]);
            pair.addProperty("team_a_data", value[2]);
            statistics.add(value[0], pair);
        }
        result.add("statistics", statistics);
        return ok(result);
    }

    static String player(JsonObject team, int index) {
        if (team == null) return "";
        JsonArray players = team.getAsJsonArray("players");
        return players.get(index % players.size()).getAsJsonObject().get("name").getAsString();
    }

    static void addEvent(Map<Integer, JsonArray> byMinute, int minute, String person, String code, String ha) {
        JsonObject event = new JsonObject();
        event.addProperty("person", person);
        event.addProperty("code", code);
        event.addProperty("minute", String.valueOf(minute));
        event.addProperty("is_ha", ha);
        byMinute.computeIfAbsent(minute, m -> new JsonArray()).add(event);
    }

    // ---- line-ups ----

    /** GET match/detail/lineups/?data_id: each team's eleven placed by its formation, then its bench. */
    static MockResponse lineups(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject result = new JsonObject();
        result.addProperty("m_id", match.get("data_id").getAsString());
        result.addProperty("referee_name", REFEREES[match.get("data_id").getAsInt() % REFEREES.length]);
        result.add("h_lineups_info", lineupsInfo(team(text(match, "h_cn_abbr")), "h"));
        result.add("a_lineups_info", lineupsInfo(team(text(match, "a_cn_abbr")), "a"));
        return ok(result);
    }

    static JsonObject lineupsInfo(JsonObject team, String side) {
        JsonObject info = new JsonObject();
        JsonArray lineups = new JsonArray();
        JsonArray bench = new JsonArray();
        info.add("lineups", lineups);
        info.add("lineups_bench", bench);
        if (team == null) return info;
        String formation = team.get("formation").getAsString();
        info.addProperty("formation_team_" + side, formation);
        info.addProperty("coach_team_" + side, team.get("coach").getAsString());
        List<String[]> positions = positions(formation);
        JsonArray players = team.getAsJsonArray("players");
        for (int i = 0; i < players.size(); i++) {
            JsonObject source = players.get(i).getAsJsonObject();
            JsonObject player = new JsonObject();
            player.addProperty("person", source.get("name").getAsString());
            player.addProperty("shirtnumber", source.get("n").getAsString());
            player.addProperty("appearances", source.get("apps").getAsInt());
            player.addProperty("substitute_in", source.get("subs").getAsInt());
            player.addProperty("goals", source.get("goals").getAsInt());
            player.addProperty("assists", source.get("assists").getAsInt());
            player.addProperty("yellow_cards", source.get("yc").getAsInt());
            player.addProperty("red_cards", source.get("rc").getAsInt());
            if (i < positions.size()) {
                player.addProperty("event_type", "lineups");
                player.addProperty("position_x", positions.get(i)[0]);
                player.addProperty("position_y", positions.get(i)[1]);
                lineups.add(player);
            } else {
                player.addProperty("event_type", "lineups_bench");
                bench.add(player);
            }
        }
        return info;
    }

    /** The eleven positions of a formation such as "4-2-3-1": the keeper, then each line from the back. */
    static List<String[]> positions(String formation) {
        String[] counts = formation.split("-");
        String[] lines = counts.length == 4 ? new String[]{"D1", "DM", "AM", "A"} : new String[]{"D1", "M", "A"};
        String[][] lanes = {{}, {"C"}, {"CL", "CR"}, {"CL", "C", "CR"}, {"L", "CL", "CR", "R"}, {"L", "CL", "C", "CR", "R"}};
        List<String[]> positions = new ArrayList<>();
        positions.add(new String[]{"GK", "C"});
        for (int i = 0; i < counts.length && i < lines.length; i++) {
            for (String lane : lanes[Math.min(5, Integer.parseInt(counts[i]))]) {
                positions.add(new String[]{lines[i], lane});
            }
        }
        return positions;
    }

    // ---- league table and coming matches ----

    /** GET match/detail/scoreboard/?data_id: the table of the match's league, best first. */
    static MockResponse scoreboard(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject standings = historyData().getAsJsonObject("standings");
        String league = text(match, "l_cn_abbr");
        List<JsonObject> rows = new ArrayList<>();
        if (standings.has(league)) {
            for (JsonElement element : standings.getAsJsonArray(league)) {
                JsonObject source = element.getAsJsonObject();
                int win = source.get("win").getAsInt();
                int draw = source.get("draw").getAsInt();
                int lose = source.get("lose").getAsInt();
                int goal = source.get("goal").getAsInt();
                int losegoal = source.get("losegoal").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("cn_abbr", source.get("team").getAsString());
                row.addProperty("tid", source.get("tid").getAsInt());
                row.addProperty("l_cn", league);
                row.addProperty("count", win + draw + lose);
                row.addProperty("win", win);
                row.addProperty("draw", draw);
                row.addProperty("lose", lose);
                row.addProperty("goal", goal);
                row.addProperty("losegoal", losegoal);
                row.addProperty("gd", goal - losegoal);
                row.addProperty("score", win * 3 + draw);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> a.get("score").getAsInt() != b.get("score").getAsInt()
                ? b.get("score").getAsInt() - a.get("score").getAsInt()
                : b.get("gd").getAsInt() - a.get("gd").getAsInt());
        JsonArray table = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            table.add(rows.get(i));
        }
        return ok(table);
    }

    /** GET match/detail/future/?data_id: each team's coming matches ("h" and "a"), soonest first. */
    static MockResponse future(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        int matchDay = Matches.dayOffset(match);
        JsonObject result = new JsonObject();
        result.add("h", futureOf(text(match, "h_cn_abbr"), matchDay));
        result.add("a", futureOf(text(match, "a_cn_abbr"), matchDay));
        return ok(result);
    }

    static JsonArray futureOf(String team, int matchDay) {
        JsonArray list = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        for (JsonElement element : historyData().getAsJsonArray("fixtures")) {
            JsonObject fixture = element.getAsJsonObject();
            int day = fixture.get("day").getAsInt();
            if (day <= matchDay || (!team.equals(text(fixture, "home")) && !team.equals(text(fixture, "away")))) continue;
            Calendar date = day(day);
            JsonObject row = new JsonObject();
            row.addProperty("date_cn", format.format(date.getTime()) + " " + MatchRoutes.WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1]);
            row.addProperty("date_diff", day - Math.max(0, matchDay));
            row.addProperty("l_cn_abbr", text(fixture, "league"));
            row.addProperty("h_cn_abbr", text(fixture, "home"));
            row.addProperty("a_cn_abbr", text(fixture, "away"));
            list.add(row);
        }
        return list;
    }

    // ---- history ----

    /** Win, draw or loss ("W", "D", "L") of a game for the given team, with the handicap added to the game's home side. */
    static String wdl(JsonObject game, String team, int handicap) {
        String[] goals = game.get("final").getAsString().split("-");
        int diff = Integer.parseInt(goals[0]) + handicap - Integer.parseInt(goals[1]);
        if (!team.equals(text(game, "home"))) diff = -diff;
        return diff > 0 ? "W" : diff == 0 ? "D" : "L";
    }

    static JsonObject record(JsonObject game, String team) {
        JsonObject record = new JsonObject();
        record.addProperty("a_team_name", text(game, "home"));
        record.addProperty("b_team_name", text(game, "away"));
        record.addProperty("final_result", text(game, "final"));
        record.addProperty("match_name", text(game, "league"));
        record.addProperty("date", text(game, "date"));
        record.addProperty("fixedodds", game.get("fixedodds").getAsString());
        record.addProperty("had_wdl_result", wdl(game, team, 0));
        record.addProperty("hhad_wdl_result", wdl(game, team, game.get("fixedodds").getAsInt()));
        return record;
    }

    static String counts(JsonArray records) {
        int w = 0, d = 0, l = 0;
        for (JsonElement element : records) {
            String result = element.getAsJsonObject().get("had_wdl_result").getAsString();
            if (result.equals("W")) w++;
            else if (result.equals("D")) d++;
            else l++;
        }
        return w + "胜 " + d + "平 " + l + "负";
    }

    /** GET match/detail/?data_id: the two teams' meetings and each team's last ten games, with the special data. */
    static MockResponse history(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        String home = text(match, "h_cn_abbr");
        String away = text(match, "a_cn_abbr");
        JsonArray meetings = new JsonArray();
        JsonArray homeGames = new JsonArray();
        JsonArray awayGames = new JsonArray();
        int homeScored = 0, homeConceded = 0, awayScored = 0, awayConceded = 0;
        for (JsonObject game : games()) {
            boolean hasHome = home.equals(text(game, "home")) || home.equals(text(game, "away"));
            boolean hasAway = away.equals(text(game, "home")) || away.equals(text(game, "away"));
            String[] goals = text(game, "final").split("-");
            if (hasHome && hasAway && meetings.size() < 10) meetings.add(record(game, home));
            if (hasHome && homeGames.size() < 10) {
                homeGames.add(record(game, home));
                boolean atHome = home.equals(text(game, "home"));
                homeScored += Integer.parseInt(goals[atHome ? 0 : 1]);
                homeConceded += Integer.parseInt(goals[atHome ? 1 : 0]);
            }
            if (hasAway && awayGames.size() < 10) {
                awayGames.add(record(game, away));
                boolean atHome = away.equals(text(game, "home"));
                awayScored += Integer.parseInt(goals[atHome ? 0 : 1]);
                awayConceded += Integer.parseInt(goals[atHome ? 1 : 0]);
            }
        }
        JsonObject result = new JsonObject();
        result.add("h_a", meetings);
        result.add("h_n", homeGames);
        result.add("a_n", awayGames);
        result.addProperty("s_ha", counts(meetings));
        result.addProperty("s_hn", counts(homeGames));
        result.addProperty("s_an", counts(awayGames));
        StringBuilder special = new StringBuilder();
        if (meetings.size() > 0) {
            special.append("<p>").append(home).append("近").append(meetings.size()).append("次交锋").append(counts(meetings).replace(" ", "")).append("</p>");
        }
        special.append("<p>").append(home).append("近").append(homeGames.size()).append("场进").append(homeScored).append("球，失").append(homeConceded).append("球</p>");
        special.append("<p>").append(away).append("近").append(awayGames.size()).append("场进").append(awayScored).append("球，失").append(awayConceded).append("球</p>");
        result.addProperty("special_data", special.toString());
        return ok(result);
    }

    // ---- odds ----

    static double[] had(JsonObject match) {
        JsonObject had = match.getAsJsonObject("odds").getAsJsonObject("had");
        return new double[]{had.get("h").getAsDouble(), had.get("d").getAsDouble(), had.get("a").getAsDouble()};
    }

    /** Odds as the lottery prints them, at most 500.00. */
    static String money(double odds) {
        return String.format(Locale.US, "%.2f", Math.min(500, odds));
    }

    static double poisson(double lambda, int k) {
        double p = Math.exp(-lambda);
        for (int i = 1; i <= k; i++) p = p * lambda / i;
        return p;
    }

    /**
     * GET match/odds/?data_id: the lottery's odds of every play (win/draw/lose with and
     * without the handicap, scores, total goals, half/full time), priced from the match's
     * win/draw/lose odds, and the results of a finished match (Okooo).
     */
    static MockResponse odds(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        if (!match.has("odds")) return ApiServer.error(404, 404, "暂无赔率");
        JsonObject result = new JsonObject();
        result.add("Odds", match.getAsJsonObject("odds"));
        double[] had = had(match);
        // Expected goals of each side from the win/draw/lose odds.
        double lambdaH = Math.max(0.4, 1.35 * Math.pow(had[2] / had[0], 0.45));
        double lambdaA = Math.max(0.3, 1.35 * Math.pow(had[0] / had[2], 0.45));
        JsonObject crs = new JsonObject();
        // 胜其他 / 平其他 / 负其他: every score that has no cell of its own.
        double winOther = 0, drawOther = 0, loseOther = 0;
        for (int h = 0; h <= 10; h++) {
            for (int a = 0; a <= 10; a++) {
                boolean listed = h > a ? (h <= 5 && a <= 2) : h == a ? h <= 3 : (a <= 5 && h <= 2);
                double p = poisson(lambdaH, h) * poisson(lambdaA, a);
                if (listed) {
                    crs.addProperty(String.format(Locale.US, "n_%02d%02d", h, a), money(0.7 / p));
                } else if (h > a) {
                    winOther += p;
                } else if (h == a) {
                    drawOther += p;
                } else {
                    loseOther += p;
                }
            }
        }
        crs.addProperty("h", money(0.7 / winOther));
        crs.addProperty("d", money(0.7 / drawOther));
        crs.addProperty("a", money(0.7 / loseOther));
        double pWin = 1 / had[0] / (1 / had[0] + 1 / had[1] + 1 / had[2]);
        double pDraw = 1 / had[1] / (1 / had[0] + 1 / had[1] + 1 / had[2]);
        double pLose = 1 - pWin - pDraw;
        result.add("Crs", crs);
        JsonObject ttg = new JsonObject();
        double rest = 1;
        for (int goals = 0; goals < 7; goals++) {
            double p = poisson(lambdaH + lambdaA, goals);
            rest -= p;
            ttg.addProperty("s" + goals, money(0.72 / p));
        }
        ttg.addProperty("s7", money(0.72 / Math.max(0.005, rest)));
        result.add("Ttg", ttg);
        JsonObject hafu = new JsonObject();
        double[] full = {pWin, pDraw, pLose};
        double[] half = {pWin * 0.8, 0.2 + pDraw, pLose * 0.8};
        String keys = "hda";
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double p = half[i] / (half[0] + half[1] + half[2]) * full[j] * (i == j ? 1.6 : 0.7);
                hafu.addProperty("" + keys.charAt(i) + keys.charAt(j), money(0.7 / p));
            }
        }
        result.add("Hafu", hafu);
        JsonObject okooo = new JsonObject();
        String finalResult = text(match, "final_result");
        if (isScore(finalResult)) {
            String[] goals = finalResult.split("[-:]");
            int h = Integer.parseInt(goals[0]);
            int a = Integer.parseInt(goals[1]);
            int fixed = match.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsInt();
            okooo.addProperty("final_result", finalResult);
            okooo.addProperty("had_result", h > a ? "3" : h == a ? "1" : "0");
            okooo.addProperty("hhad_result", h + fixed > a ? "3" : h + fixed == a ? "1" : "0");
            okooo.addProperty("final_count", h + a >= 7 ? "7+" : String.valueOf(h + a));
            okooo.addProperty("fixedodds", String.valueOf(fixed));
            String[] halfGoals = text(match, "half_result").split("[-:]");
            if (halfGoals.length == 2) {
                int hh = Integer.parseInt(halfGoals[0]);
                int ha = Integer.parseInt(halfGoals[1]);
                okooo.addProperty("half_final_result_key", "" + keys.charAt(hh > ha ? 0 : hh == ha ? 1 : 2) + keys.charAt(h > a ? 0 : h == a ? 1 : 2));
            }
        }
        result.add("Okooo", okooo);
        return ok(result);
    }

    /** GET match/detail/odds/euro/?data_id: each bookmaker's win/draw/lose odds, first and now. */
    static MockResponse euroOdds(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject odds = matchOdds(match);
        JsonArray list = new JsonArray();
        if (odds != null) {
            String[] names = {"win", "draw", "lose"};
            int order = 1;
            for (JsonElement element : oddsData().getAsJsonArray("companies")) {
                JsonObject company = element.getAsJsonObject();
                double shift = company.get("euro").getAsDouble();
                JsonObject row = new JsonObject();
                row.addProperty("cn", company.get("cn").getAsString());
                row.addProperty("area", company.get("area").getAsString());
                row.addProperty("order", order++);
                row.addProperty("data_id", match.get("data_id").getAsInt());
                for (int i = 0; i < 3; i++) {
                    double first = odds.getAsJsonArray("euro_init").get(i).getAsDouble() + shift * (i == 1 ? 0.5 : 1);
                    double now = odds.getAsJsonArray("euro_now").get(i).getAsDouble() + shift * (i == 1 ? 0.5 : 1);
                    row.addProperty(names[i] + "_s", Math.round(first * 100) / 100.0);
                    row.addProperty(names[i], Math.round(now * 100) / 100.0);
                    row.addProperty(names[i] + "_change", now > first + 0.001 ? "up" : now < first - 0.001 ? "down" : "");
                }
                list.add(row);
            }
        }
        return ok(list);
    }

    /** GET match/detail/odds/asian/?data_id: each bookmaker's handicap line with the home and away water, first and now. */
    static MockResponse asianOdds(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject odds = matchOdds(match);
        JsonArray list = new JsonArray();
        if (odds != null) {
            int order = 1;
            for (JsonElement element : oddsData().getAsJsonArray("companies")) {
                JsonObject company = element.getAsJsonObject();
                double shift = company.get("asian").getAsDouble();
                double o1s = odds.getAsJsonArray("asian_init").get(0).getAsDouble() + shift;
                double o2s = odds.getAsJsonArray("asian_init").get(1).getAsDouble() - shift;
                double o1 = odds.getAsJsonArray("asian_now").get(0).getAsDouble() + shift;
                double o2 = odds.getAsJsonArray("asian_now").get(1).getAsDouble() - shift;
                JsonObject row = new JsonObject();
                row.addProperty("cn", company.get("cn").getAsString());
                row.addProperty("area", company.get("area").getAsString());
                row.addProperty("order", order++);
                row.addProperty("data_id", match.get("data_id").getAsInt());
                row.addProperty("o1_s", Math.round(o1s * 100) / 100.0);
                row.addProperty("o2_s", Math.round(o2s * 100) / 100.0);
                row.addProperty("o3_s", odds.get("line_init").getAsString());
                row.addProperty("o1", Math.round(o1 * 100) / 100.0);
                row.addProperty("o2", Math.round(o2 * 100) / 100.0);
                row.addProperty("o3", odds.get("line").getAsString());
                row.addProperty("o1_change", o1 > o1s + 0.001 ? "up" : o1 < o1s - 0.001 ? "down" : "");
                row.addProperty("o2_change", o2 > o2s + 0.001 ? "up" : o2 < o2s - 0.001 ? "down" : "");
                list.add(row);
            }
        }
        return ok(list);
    }

    // ---- tickets of the match ----

    /**
     * GET match/game/?data_id: the single-match tickets on this match (the experts' and the home
     * page's), as the request's user is sent them (ExpertRoutes.forUser).
     */
    static MockResponse game(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        String id = match.get("data_id").getAsString();
        JsonObject user = BaseRoutes.currentUser(call);
        List<JsonObject> all = ExpertRoutes.allTickets(call.api, user);
        all.addAll(HomeRoutes.tickets(call.api, user, new Date()));
        JsonArray tickets = new JsonArray();
        for (JsonObject ticket : all) {
            if (!MatchRoutes.isBasketball(ticket) && ExpertRoutes.isSingle(ticket)
                    && MatchRoutes.matchOf(ticket).get("data_id").getAsString().equals(id)) {
                tickets.add(ticket);
            }
        }
        return ok(tickets);
    }

    // ---- same number ----

    /** The match's number without its weekday ("001" of "周一001"). */
    static String number(JsonObject match) {
        return text(match, "num").replaceAll("\\D", "");
    }

    /** The past games with the match's number (e.g. every "001"), newest first. */
    static List<JsonObject> sameNumGames(JsonObject match) {
        List<JsonObject> same = new ArrayList<>();
        String num = number(match);
        for (JsonObject game : games()) {
            if (num.equals(text(game, "num"))) same.add(game);
        }
        return same;
    }

    /** "3", "1" or "0": the home side won, drew or lost, with the handicap added. */
    static String result310(JsonObject game, int handicap) {
        String wdl = wdl(game, text(game, "home"), handicap);
        return wdl.equals("W") ? "3" : wdl.equals("D") ? "1" : "0";
    }

    /** GET match/same_num/?data_id: the last ten games with the match's number. */
    static MockResponse sameNum(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonArray list = new JsonArray();
        for (JsonObject game : sameNumGames(match)) {
            if (list.size() == 10) break;
            JsonObject row = new JsonObject();
            row.addProperty("match_name", text(game, "league"));
            row.addProperty("a_team_name", text(game, "home"));
            row.addProperty("b_team_name", text(game, "away"));
            row.addProperty("date", text(game, "date"));
            row.addProperty("final_result", text(game, "final"));
            row.addProperty("had_result", result310(game, 0));
            row.addProperty("hhad_result", result310(game, game.get("fixedodds").getAsInt()));
            row.addProperty("fixedodds", game.get("fixedodds").getAsString());
            list.add(row);
        }
        return ok(list);
    }

    /**
     * GET match/same_num/overview/?data_id: for the games with the match's number, each
     * result's current and longest run of hits (连红) and of misses (连黑), without and with the
     * handicap.
     */
    static MockResponse sameNumOverview(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        List<JsonObject> games = sameNumGames(match);
        JsonObject result = new JsonObject();
        if (!games.isEmpty()) {
            result.add("had", runs(games, false, number(match)));
            result.add("hhad", runs(games, true, number(match)));
        }
        return ok(result);
    }

    static JsonObject runs(List<JsonObject> games, boolean handicap, String num) {
        JsonObject runs = new JsonObject();
        runs.addProperty("num", num);
        runs.addProperty("count", games.size());
        String[] codes = {"3", "1", "0"};
        String[] keys = {"h", "d", "a"};
        for (int k = 0; k < 3; k++) {
            int recentShot = -1, recentLose = -1, shot = 0, lose = 0, maxShot = 0, maxLose = 0;
            for (JsonObject game : games) {
                boolean hit = codes[k].equals(result310(game, handicap ? game.get("fixedodds").getAsInt() : 0));
                if (hit) {
                    shot++;
                    if (recentLose < 0) recentLose = lose;
                    lose = 0;
                } else {
                    lose++;
                    if (recentShot < 0) recentShot = shot;
                    shot = 0;
                }
                maxShot = Math.max(maxShot, shot);
                maxLose = Math.max(maxLose, lose);
            }
            runs.addProperty("recently_shot_" + keys[k], recentShot < 0 ? shot : recentShot);
            runs.addProperty("recently_lose_" + keys[k], recentLose < 0 ? lose : recentLose);
            runs.addProperty("max_shot_" + keys[k], maxShot);
            runs.addProperty("max_lose_" + keys[k], maxLose);
        }
        return runs;
    }

    // ---- same initial odds and the same month ----

    /**
     * GET match/detail/same_init_odds/?data_id: the match with its initial odds, their rates, and
     * how past games with about the same home odds ended (sameodds).
     */
    static MockResponse sameInitOdds(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        if (!match.has("odds")) return ApiServer.error(404, 404, "暂无赔率");
        JsonObject entity = new JsonObject();
        for (String key : new String[]{"data_id", "num", "l_cn_abbr", "h_cn_abbr", "a_cn_abbr", "h_id", "a_id", "final_result", "half_result", "had_result_key", "hhad_result_key"}) {
            if (match.has(key)) entity.add(key, match.get(key));
        }
        entity.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(kickOff(match)));
        JsonObject source = match.getAsJsonObject("odds");
        JsonObject odds = new JsonObject();
        String[][] plays = {{"had", "h_rate", "d_rate", "a_rate"}, {"hhad", "hh_rate", "hd_rate", "ha_rate"}};
        for (String[] play : plays) {
            JsonObject from = source.getAsJsonObject(play[0]);
            JsonObject to = from.deepCopy();
            double sum = 1 / from.get("h").getAsDouble() + 1 / from.get("d").getAsDouble() + 1 / from.get("a").getAsDouble();
            to.addProperty(play[1], rate(1 / from.get("h").getAsDouble() / sum));
            to.addProperty(play[2], rate(1 / from.get("d").getAsDouble() / sum));
            to.addProperty(play[3], rate(1 / from.get("a").getAsDouble() / sum));
            odds.add(play[0], to);
        }
        double home = source.getAsJsonObject("had").get("h").getAsDouble();
        int[] hadCounts = new int[3];
        int[] hhadCounts = new int[3];
        int count = 0;
        for (JsonObject game : games()) {
            if (Math.abs(game.getAsJsonObject("had").get("h").getAsDouble() - home) > 0.2) continue;
            count++;
            String had = result310(game, 0);
            hadCounts[had.equals("3") ? 0 : had.equals("1") ? 1 : 2]++;
            String hhad = result310(game, game.get("fixedodds").getAsInt());
            hhadCounts[hhad.equals("3") ? 0 : hhad.equals("1") ? 1 : 2]++;
        }
        JsonObject sameodds = new JsonObject();
        sameodds.addProperty("had_count", count);
        sameodds.addProperty("hhad_count", count);
        String[] hadKeys = {"h_rate", "d_rate", "a_rate"};
        String[] hhadKeys = {"hh_rate", "hd_rate", "ha_rate"};
        for (int i = 0; i < 3; i++) {
            sameodds.addProperty(hadKeys[i], count == 0 ? 0 : rate((double) hadCounts[i] / count));
            sameodds.addProperty(hhadKeys[i], count == 0 ? 0 : rate((double) hhadCounts[i] / count));
        }
        odds.add("sameodds", sameodds);
        entity.add("odds", odds);
        return ok(entity);
    }

    /** A share as a fraction (0.3456 for 34.56%), as ReviewRoutes sends the same rates and the app reads them. */
    static double rate(double share) {
        return Math.round(share * 10000) / 10000.0;
    }

    /** The home odds' range as the app's 同月统计 names it (five steps without the handicap, four with it). */
    static String scope(boolean had, double odds) {
        if (had) {
            return odds <= 1.4 ? "≤ 1.4" : odds <= 1.7 ? "1.4-1.7" : odds <= 1.9 ? "1.7-1.9" : odds <= 2.4 ? "1.9-2.4" : odds <= 3.0 ? "2.4-3.0" : "> 3";
        }
        return odds <= 1.7 ? "≤ 1.7" : odds <= 2.4 ? "1.7-2.4" : odds <= 3.5 ? "2.4-3.5" : "> 3.5";
    }

    /**
     * GET match/detail/book/?data_id: 同月统计 of the match's league, for the month of the match in
     * earlier years (dataTable) and this month so far (currentDataTable): how the games ended,
     * grouped by the home odds' range, by weekday and by handicap, and how many were upsets
     * (the side with the higher odds not losing).
     */
    static MockResponse book(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        Calendar kick = Calendar.getInstance();
        kick.setTime(kickOff(match));
        List<JsonObject> earlier = new ArrayList<>();
        List<JsonObject> current = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (JsonObject game : games()) {
            if (!text(match, "l_cn_abbr").equals(text(game, "league"))) continue;
            Calendar date = Calendar.getInstance();
            try {
                date.setTime(format.parse(text(game, "date")));
            } catch (java.text.ParseException e) {
                continue;
            }
            if (date.get(Calendar.MONTH) != kick.get(Calendar.MONTH)) continue;
            if (date.get(Calendar.YEAR) == kick.get(Calendar.YEAR)) current.add(game);
            else if (date.get(Calendar.YEAR) < kick.get(Calendar.YEAR)) earlier.add(game);
        }
        JsonObject result = new JsonObject();
        result.add("dataTable", tables(earlier));
        result.add("currentDataTable", tables(current));
        return ok(result);
    }

    static JsonArray tables(List<JsonObject> games) {
        String[] types = {"爆冷统计", "让球爆冷统计", "竞彩日期爆冷统计", "竞彩让球日期爆冷统计", "让球数爆冷统计"};
        JsonArray tables = new JsonArray();
        for (int type = 0; type < types.length; type++) {
            Map<String, int[]> groups = new LinkedHashMap<>();
            for (JsonObject game : games) {
                boolean handicap = type == 1 || type == 3 || type == 4;
                JsonObject odds = game.getAsJsonObject(handicap ? "hhad" : "had");
                String key;
                if (type == 0 || type == 1) {
                    key = scope(type == 0, odds.get("h").getAsDouble());
                } else if (type == 2 || type == 3) {
                    Calendar date = day(-game.get("days_ago").getAsInt());
                    key = MatchRoutes.WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1];
                } else {
                    int fixed = game.get("fixedodds").getAsInt();
                    key = (fixed > 0 ? "受" : "") + "让" + Math.abs(fixed) + "球";
                }
                String result = result310(game, handicap ? game.get("fixedodds").getAsInt() : 0);
                int[] counts = groups.computeIfAbsent(key, k -> new int[5]);
                counts[result.equals("3") ? 0 : result.equals("1") ? 1 : 2]++;
                // An upset: the side the odds favoured (the lower of home and away) did not win.
                boolean homeFavoured = odds.get("h").getAsDouble() <= odds.get("a").getAsDouble();
                boolean upset = homeFavoured ? !result.equals("3") : !result.equals("0");
                counts[upset ? 3 : 4]++;
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, int[]> group : groups.entrySet()) {
                int[] c = group.getValue();
                JsonObject row = new JsonObject();
                if (type == 0 || type == 1) row.addProperty("hRate", group.getKey());
                else if (type == 4) row.addProperty("fixedodds", group.getKey());
                else row.addProperty("dayOfWeek", group.getKey());
                String[] countKeys = type == 4 ? new String[]{"hhCount", "hdCount", "haCount"} : new String[]{"hCount", "dCount", "aCount"};
                for (int i = 0; i < 3; i++) row.addProperty(countKeys[i], c[i]);
                row.addProperty("highCount", c[3]);
                row.addProperty("lowCount", c[4]);
                row.addProperty("highRateP", String.format(Locale.US, "%.2f%%", 100.0 * c[3] / Math.max(1, c[3] + c[4])));
                rows.add(row);
            }
            JsonObject table = new JsonObject();
            table.addProperty("dtype", types[type]);
            table.add("data", rows);
            tables.add(table);
        }
        return tables;
    }

    // ---- betfair ----

    /**
     * GET betfair/overview/?data_id: the betfair exchange's money on each result (胜 平 负) and on
     * over/under 2.5 goals: traded volume, its share (market index), how much hotter than the odds
     * say (hot/cold index), the main money's side, kelly, the exchange odds and the exchange's
     * profit or loss if that result comes in. Matches without odds have none.
     */
    static MockResponse betfairOverview(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        JsonObject odds = matchOdds(match);
        JsonObject result = new JsonObject();
        if (odds != null) {
            Random random = new Random(match.get("data_id").getAsLong() * 31);
            double total = 800_000 + random.nextInt(2_400_000);
            String[] keys = {"h", "d", "a"};
            double[] now = new double[3];
            double sum = 0;
            for (int i = 0; i < 3; i++) {
                now[i] = odds.getAsJsonArray("euro_now").get(i).getAsDouble();
                sum += 1 / now[i];
            }
            double[] volume = new double[3];
            double[] share = new double[3];
            double shareSum = 0;
            for (int i = 0; i < 3; i++) {
                share[i] = (1 / now[i] / sum) * (0.75 + random.nextDouble() * 0.5);
                shareSum += share[i];
            }
            for (int i = 0; i < 3; i++) {
                share[i] = share[i] / shareSum;
                volume[i] = Math.round(total * share[i]);
            }
            for (int i = 0; i < 3; i++) {
                double exchangeOdds = Math.round(now[i] * 1.04 * 100) / 100.0;
                double implied = 1 / now[i] / sum;
                result.add(keys[i], bean(volume[i], share[i], implied, exchangeOdds, total));
            }
            double over = Math.round(total * (0.3 + random.nextDouble() * 0.4));
            double overOdds = (185 + random.nextInt(20)) / 100.0;
            double underOdds = (185 + random.nextInt(20)) / 100.0;
            double goalsTotal = over / 0.5;
            result.add("big", bean(over, over / goalsTotal, 1 / overOdds / (1 / overOdds + 1 / underOdds), overOdds, goalsTotal));
            result.add("small", bean(goalsTotal - over, 1 - over / goalsTotal, 1 / underOdds / (1 / overOdds + 1 / underOdds), underOdds, goalsTotal));
        }
        return ok(result);
    }

    static JsonObject bean(double volume, double share, double implied, double exchangeOdds, double total) {
        JsonObject bean = new JsonObject();
        double hotCold = Math.round((share - implied) * 1000) / 10.0;
        bean.addProperty("all_deal", volume);
        bean.addProperty("market_index", Math.round(share * 1000) / 10.0);
        bean.addProperty("hc_index", hotCold);
        bean.addProperty("investment", hotCold > 3 ? "买" : hotCold < -3 ? "卖" : "");
        bean.addProperty("kelly", Math.round(exchangeOdds * implied * 100) / 100.0);
        bean.addProperty("odds", exchangeOdds);
        bean.addProperty("win_loss", Math.round(total - volume * exchangeOdds));
        return bean;
    }

    /** Whether the user has paid for this match's trend chart (the wallet's goods "match_payout", PayRoutes.bought). */
    static boolean hasBought(ApiServer api, JsonObject user, int dataId) {
        return PayRoutes.bought(api, user, "match_payout", String.valueOf(dataId));
    }

    /**
     * GET betfair/trendchart/?data_id: the profit/loss index of 胜 平 负 every half hour over the
     * 48 hours before kick-off (or before now for a match not yet started), newest first. It is
     * paid content: 403 for a user who has not bought it, and for nobody logged in.
     */
    static MockResponse trendChart(ApiServer.Call call) {
        JsonObject match = match(call);
        if (match == null) return noMatch();
        if (!hasBought(call.api, BaseRoutes.currentUser(call), match.get("data_id").getAsInt())) {
            return ApiServer.error(403, 403, "购买后可查看盈指走势图");
        }
        JsonObject odds = matchOdds(match);
        JsonArray points = new JsonArray();
        if (odds != null) {
            Random random = new Random(match.get("data_id").getAsLong() * 17);
            long end = Math.min(System.currentTimeMillis(), kickOff(match).getTime());
            end = end - end % (30 * 60_000L);
            double[] value = {random.nextInt(60) - 30, random.nextInt(40) - 20, random.nextInt(60) - 30};
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            for (int i = 0; i < 96; i++) {
                JsonObject point = new JsonObject();
                point.addProperty("h", Math.round(value[0] * 10) / 10.0);
                point.addProperty("d", Math.round(value[1] * 10) / 10.0);
                point.addProperty("a", Math.round(value[2] * 10) / 10.0);
                point.addProperty("datetime", format.format(new Date(end - i * 30 * 60_000L)));
                points.add(point);
                for (int k = 0; k < 3; k++) value[k] = Math.max(-150, Math.min(150, value[k] + random.nextInt(21) - 10));
            }
        }
        return ok(points);
    }
}
