package standin;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The one place that finds a football match by its data_id, whichever data file holds it, as a
 * server would answer from one store: the match tab's (data/match_list.json, MatchRoutes), the
 * home page's (data/home_matches.json, HomeRoutes), the review data's (data/review_matches.json and
 * data/review_history.json, ReviewRoutes) and the World Cup schedule's
 * (data/home_worldcup_schedule.json). Each match comes as the route that hands it out sends it,
 * timed for today: with its "datetime", "stop_time" and "isopen". The match detail's routes, the
 * remind, following a match and the wallet's trend charts look matches up here. Basketball matches
 * are BasketballRoutes' (data/basketball_matches.json), which the match tab's basketball tickets
 * read too.
 */
public final class Matches {
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Matches() {
    }

    /** The football match with this data_id (a copy), or null when no data file has it. */
    public static JsonObject football(String dataId) {
        if (dataId == null || !dataId.matches("\\d+")) return null;
        for (JsonObject ticket : MatchRoutes.tickets()) {
            JsonObject match = MatchRoutes.matchOf(ticket);
            if (!MatchRoutes.isBasketball(ticket) && match.get("data_id").getAsString().equals(dataId)) {
                return match.deepCopy();
            }
        }
        JsonObject match = HomeRoutes.matchById(Integer.parseInt(dataId), new Date());
        if (match == null) match = ReviewRoutes.matchById(dataId);
        if (match == null) match = HomeRoutes.worldCupMatch(dataId);
        return match;
    }

    /** Whether the match has a result (a final score such as "2-1" or "2:1"). */
    static boolean ended(JsonObject match) {
        String result = match.has("final_result") && !match.get("final_result").isJsonNull()
                ? match.get("final_result").getAsString() : "";
        return !result.isEmpty() && !result.equals("-");
    }

    /**
     * isopen as the app reads it (0: still on sale, its picks can be followed; 1: closed): 1 for a
     * match that has ended or whose stop time has passed.
     */
    static int isOpen(JsonObject match, Date now) {
        String stop = match.has("stop_time") ? match.get("stop_time").getAsString() : match.get("datetime").getAsString();
        return ended(match) || !parse(stop).after(now) ? 1 : 0;
    }

    /** Sets the match's isopen for now (see isOpen) and returns it. */
    static JsonObject withIsOpen(JsonObject match) {
        match.addProperty("isopen", isOpen(match, new Date()));
        return match;
    }

    /** The kick-off, its "datetime". */
    static Date kickOff(JsonObject match) {
        return parse(match.get("datetime").getAsString());
    }

    /** The kick-off's day as a number of days from today (-1 yesterday, 1 tomorrow). */
    static int dayOffset(JsonObject match) {
        Calendar today = Calendar.getInstance();
        Calendar kick = Calendar.getInstance();
        kick.setTime(kickOff(match));
        long a = Date.UTC(today.get(Calendar.YEAR) - 1900, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long b = Date.UTC(kick.get(Calendar.YEAR) - 1900, kick.get(Calendar.MONTH), kick.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (int) ((b - a) / 86_400_000L);
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date);
    }

    static Date parse(String text) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
