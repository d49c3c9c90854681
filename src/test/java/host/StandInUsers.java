package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.ApiServer;
import standin.BaseRoutes;
import standin.PayRoutes;

/**
 * The stand-in's users as a test needs them. The stand-in's data starts every user with a wallet
 * of 0 and nothing bought (billing never pays), so a test that needs money or a bought item gives
 * it here, from its own code, to the running stand-in.
 */
public final class StandInUsers {
    private StandInUsers() {
    }

    /** The stand-in's user with this userid, as it holds it now. */
    public static JsonObject user(String userId) {
        for (JsonElement e : BaseRoutes.users(ApiServer.start())) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no stand-in user " + userId);
    }

    /** Puts this much (hundredths, 12800 for 128 点券) in the user's wallet; a wallet that holds it already stays as the data gives it. */
    public static void setWallet(String userId, int amount) {
        JsonObject user = user(userId);
        JsonElement now = user.get("wallet_amount");
        boolean empty = now == null || now.isJsonNull() || now.getAsString().isEmpty();
        if (empty ? amount != 0 : now.getAsInt() != amount) user.addProperty("wallet_amount", amount);
    }

    /**
     * Has the user paid for the item of this type (arts, game, match_payout) and id, at that time:
     * a row of the wallet's history, unless the history has one already.
     */
    public static void bought(String userId, String type, int id, String subject, int amount, String created) {
        JsonArray history = PayRoutes.history(ApiServer.start());
        synchronized (PayRoutes.class) {
            for (JsonElement e : history) {
                JsonObject row = e.getAsJsonObject();
                JsonObject goods = row.getAsJsonObject("goodsInfo");
                if (row.get("userid").getAsString().equals(userId) && goods.get("type").getAsString().equals(type)
                        && goods.get("id").getAsInt() == id) {
                    return;
                }
            }
            history.add(row(userId, subject, -amount, created, type, id));
        }
    }

    /**
     * Makes the user's wallet history these rows alone, each {subject, trend (hundredths, negative
     * for a payment), created, goods type, goods id}.
     */
    public static void setHistory(String userId, Object[]... rows) {
        JsonArray history = PayRoutes.history(ApiServer.start());
        synchronized (PayRoutes.class) {
            for (int i = history.size() - 1; i >= 0; i--) {
                if (history.get(i).getAsJsonObject().get("userid").getAsString().equals(userId)) history.remove(i);
            }
            for (Object[] row : rows) {
                history.add(row(userId, (String) row[0], (Integer) row[1], (String) row[2], (String) row[3], (Integer) row[4]));
            }
        }
    }

    private static JsonObject row(String userId, String subject, int trend, String created, String type, int id) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", userId);
        row.addProperty("subject", subject);
        row.addProperty("trend", trend);
        row.addProperty("created", created);
        JsonObject goods = new JsonObject();
        goods.addProperty("type", type);
        goods.addProperty("id", id);
        row.add("goodsInfo", goods);
        return row;
    }
}
