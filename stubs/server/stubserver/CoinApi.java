/*
 * The stub server's rebate-coin endpoints (/api/coin/...): the signed-in user, coin accounts by
 * mobile and the user's coin orders; an order's isOver is its status and "已还" once repaid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoinApi {

    private static final String PAID = "已还";

    static void register(StubServer server, JsonObject seed) {
        JsonObject user = seed.getAsJsonObject("user");
        JsonObject accounts = seed.getAsJsonObject("accounts");
        JsonArray orders = seed.getAsJsonArray("orders");

        server.route("/api/coin/app_coin", params -> StubServer.ok(user));
        server.route("/api/coin/coin_check", params -> {
            JsonObject account = accounts.getAsJsonObject(String.valueOf(params.get("mobile")));
            if (account == null) {
                return StubServer.fail("该手机号未开通返利币账户");
            }
            Map<String, Object> quota = new LinkedHashMap<>();
            quota.put("coin", account.get("coin").getAsString());
            quota.put("repayment", sum(orders, false).toPlainString());
            return StubServer.ok(quota);
        });
        server.route("/api/coin/cost_coin", params -> {
            Map<String, Object> cost = new LinkedHashMap<>();
            cost.put("total", sum(orders, false).add(sum(orders, true)).toPlainString());
            cost.put("debt", sum(orders, false).toPlainString());
            cost.put("repayment", sum(orders, true).toPlainString());
            return StubServer.ok(cost);
        });
        server.route("/api/coin/coin_log", params -> {
            boolean paid = "1".equals(params.get("cost_type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : orders) {
                if (isPaid(e.getAsJsonObject()) == paid) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return StubServer.ok(StubServer.page(rows, StubServer.intParam(params, "p", 0), 5, false));
        });
        server.route("/api/coin/coin_id", params -> {
            JsonObject order = find(orders, params.get("id"));
            return order == null ? StubServer.fail("订单不存在") : StubServer.ok(order);
        });
        server.route("/api/coin/repayment", params -> {
            JsonObject order = find(orders, params.get("id"));
            if (order == null) {
                return StubServer.fail("订单不存在");
            }
            if (isPaid(order)) {
                return StubServer.fail("该订单已还款");
            }
            order.addProperty("isOver", PAID);
            return StubServer.ok(null);
        });
    }

    private static boolean isPaid(JsonObject order) {
        return PAID.equals(order.get("isOver").getAsString());
    }

    private static JsonObject find(JsonArray orders, String id) {
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Money + interest + overdue over the paid or the unpaid orders. */
    private static BigDecimal sum(JsonArray orders, boolean paid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (isPaid(o) == paid) {
                for (String key : new String[]{"money", "interestMoney", "overMoney"}) {
                    sum = sum.add(new BigDecimal(o.get(key).getAsString()));
                }
            }
        }
        return sum;
    }
}
