package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The stand-in's data agrees with itself, as one server's store would (issue 18): every match a
 * route hands out opens its detail, tickets carry what the app reads, every paid item can be
 * ordered, and no user starts with money or a bought item. Asked over HTTP, as the app asks.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInDataTest {
    static ApiServer api;
    static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void startStandIn() {
        api = ApiServer.start();
    }

    static Response get(String endpoint) throws IOException {
        return HTTP.newCall(new Request.Builder().url(api.server().url(ApiServer.API_ROOT + endpoint)).build()).execute();
    }

    static JsonObject result(String endpoint) throws IOException {
        try (Response response = get(endpoint)) {
            assertEquals(endpoint, 200, response.code());
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The ticket_info matches of the tickets in this array. */
    static List<JsonObject> matchesOf(JsonArray tickets) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement ticket : tickets) {
            if (!ticket.getAsJsonObject().has("ticket_info")) continue;
            for (JsonElement match : ticket.getAsJsonObject().getAsJsonArray("ticket_info")) matches.add(match.getAsJsonObject());
        }
        return matches;
    }

    static boolean basketball(JsonObject ticket) {
        return ticket.has("play_type") && ticket.get("play_type").getAsString().equals("bk");
    }

    @Test
    public void everyMatchARouteHandsOutOpensItsDetail() throws IOException {
        Set<String> football = new LinkedHashSet<>();
        Set<String> basketball = new LinkedHashSet<>();
        JsonObject home = result("home/").getAsJsonObject("result");
        JsonArray tickets = new JsonArray();
        tickets.add(home.get("keyPointGame"));
        tickets.addAll(home.getAsJsonArray("keyPointMatch"));
        for (JsonElement banner : home.getAsJsonArray("featured")) {
            if (banner.getAsJsonObject().get("gameid").getAsInt() == 0) continue;
            JsonObject info = banner.getAsJsonObject().getAsJsonObject("match_info");
            assertTrue("the banner's match has a stop time", info.has("stop_time") && info.has("ratio"));
            tickets.add(info);
        }
        for (JsonObject match : matchesOf(tickets)) football.add(match.get("data_id").getAsString());
        for (int offset = -4; offset <= 2; offset++) {
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(MatchRoutes.day(offset).getTime());
            for (JsonElement ticket : result("match/list/?date=" + day).getAsJsonObject("result").getAsJsonArray("match")) {
                String id = MatchRoutes.matchOf(ticket.getAsJsonObject()).get("data_id").getAsString();
                (basketball(ticket.getAsJsonObject()) ? basketball : football).add(id);
            }
            try (Response review = get("review/history?bet_time=" + day)) {
                JsonElement matches = new JsonParser().parse(review.body().string()).getAsJsonObject().getAsJsonObject("result").get("match");
                for (JsonElement match : matches.getAsJsonArray()) football.add(match.getAsJsonObject().get("data_id").getAsString());
            }
        }
        for (JsonElement ticket : result("match/right/?page=1").getAsJsonObject("result").getAsJsonArray("match")) {
            String id = MatchRoutes.matchOf(ticket.getAsJsonObject()).get("data_id").getAsString();
            (basketball(ticket.getAsJsonObject()) ? basketball : football).add(id);
        }
        assertTrue(football.containsAll(java.util.Arrays.asList("2002", "2003", "7013", "70101")));
        for (String id : football) {
            for (String endpoint : new String[]{"match/remind/", "match/detail/", "match/detail/future/", "match/odds/",
                    "betfair/overview/", "match/game/", "match/detail/live/", "match/detail/lineups/", "match/detail/scoreboard/"}) {
                try (Response response = get(endpoint + "?data_id=" + id)) {
                    assertEquals(endpoint + " of " + id, 200, response.code());
                }
            }
        }
        assertTrue(basketball.size() >= 2);
        for (String id : basketball) {
            try (Response response = get("bk/info/" + id + "/")) {
                assertEquals("bk/info of " + id, 200, response.code());
            }
        }
    }

    @Test
    public void ticketsCarryTheirRatioAndEndedMatchesAreClosed() throws IOException {
        JsonObject home = result("home/").getAsJsonObject("result");
        List<JsonObject> tickets = new ArrayList<>();
        if (home.getAsJsonObject("keyPointGame").has("ticket_info")) tickets.add(home.getAsJsonObject("keyPointGame"));
        for (JsonElement ticket : home.getAsJsonArray("keyPointMatch")) tickets.add(ticket.getAsJsonObject());
        tickets.addAll(ExpertRoutes.allTickets(api, null));
        for (String id : new String[]{"7013", "7018", "7005", "2002"}) {
            for (JsonElement ticket : result("match/game/?data_id=" + id).getAsJsonArray("result")) tickets.add(ticket.getAsJsonObject());
        }
        for (JsonObject ticket : tickets) {
            assertTrue("ratio of " + ticket.get("id"), ticket.has("ratio") && !ticket.get("ratio").isJsonNull());
            for (JsonElement element : ticket.getAsJsonArray("ticket_info")) {
                JsonObject match = element.getAsJsonObject();
                assertTrue("isopen of " + match.get("data_id"), match.has("isopen"));
                if (Matches.ended(match)) assertEquals("isopen of " + match.get("data_id"), 1, match.get("isopen").getAsInt());
            }
        }
        // a paid home ticket's price in hundredths, as the app divides it
        assertEquals(3800, HomeRoutes.tickets(api, null, new java.util.Date()).get(1).get("amount").getAsInt());
    }

    @Test
    public void everyPaidItemCanBeOrderedAndNothingIsBoughtAtTheStart() {
        List<JsonObject> tickets = ExpertRoutes.allTickets(api, null);
        tickets.addAll(HomeRoutes.tickets(api, null, new java.util.Date()));
        int paid = 0;
        for (JsonObject ticket : tickets) {
            if (!ExpertRoutes.paid(ticket)) continue;
            paid++;
            JsonObject item = PayRoutes.item(api, "game", ticket.get("id").getAsString());
            assertNotNull("ticket " + ticket.get("id"), item);
            assertEquals(ticket.get("amount").getAsInt(), item.get("amount").getAsInt());
            for (JsonElement match : ticket.getAsJsonArray("ticket_info")) {
                assertEquals("the pick of unbought " + ticket.get("id"), "", match.getAsJsonObject().get("forecast").getAsString());
            }
        }
        assertTrue(paid >= 6);
        for (JsonElement article : ArticleRoutes.articles()) {
            JsonObject data = article.getAsJsonObject();
            if (data.has("forsale") && data.get("forsale").getAsInt() == 1) {
                assertNotNull("article " + data.get("id"), PayRoutes.item(api, "arts", data.get("id").getAsString()));
            }
        }
        assertNotNull(PayRoutes.item(api, "match_payout", "7009"));
        for (JsonElement user : ApiServer.data("users.json").getAsJsonArray()) {
            String wallet = user.getAsJsonObject().get("wallet_amount").getAsString();
            assertTrue("wallet of " + user.getAsJsonObject().get("userid"), wallet.isEmpty() || Integer.parseInt(wallet) == 0);
        }
    }
}
