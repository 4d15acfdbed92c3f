/*
 * Stand-in for the app server's /api/moneytree/ endpoints. State: the user's points balance and
 * available money-tree balance (cents), the seeded products, the orders with their income rows and
 * the money log; totals and 0-based pages (newest first) are computed from it.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoneyTreeApi {

    private long points;
    private long userMoney;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> income = new ArrayList<>();
    private final List<Map<String, Object>> log = new ArrayList<>();

    static void register(StubServer server, JsonObject seed) {
        MoneyTreeApi api = new MoneyTreeApi();
        api.points = cents(seed.get("points").getAsString());
        api.userMoney = cents(seed.get("userMoney").getAsString());
        for (JsonElement p : seed.getAsJsonArray("products")) {
            api.products.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            String title = api.order(o.get("orderId").getAsString(), o.get("id").getAsString(),
                    cents(o.get("money").getAsString()), o.get("addTime").getAsString());
            for (Map.Entry<String, JsonElement> day : o.getAsJsonObject("income").entrySet()) {
                api.income.add(row("orderId", o.get("orderId").getAsString(), "title", title,
                        "money", day.getValue().getAsString(), "addTime", day.getKey()));
            }
        }
        String path = "/api/moneytree/";
        server.route(path + "total_money", p -> api.totalMoney());
        server.route(path + "moeny_tree_list", p -> StubServer.ok(api.products.values()));
        server.route(path + "money_tree_info", p -> api.products.containsKey(p.get("id"))
                ? StubServer.ok(api.products.get(p.get("id"))) : StubServer.fail("产品不存在"));
        server.route(path + "users_points", api::usersPoints);
        server.route(path + "buy_money_tree", api::buy);
        server.route(path + "get_buy_prodouct", p -> StubServer.ok(page(api.orders, p)));
        server.route(path + "get_money_log", p -> api.incomeLog(null, p));
        server.route(path + "goods_money_log", p -> api.incomeLog(p.get("order_id"), p));
        server.route(path + "total_money_log", p -> StubServer.ok(page(api.log, p)));
    }

    private Object totalMoney() {
        String last = income.isEmpty() ? "" : (String) income.get(income.size() - 1).get("addTime");
        long yesterday = 0;
        for (Map<String, Object> r : income) {
            yesterday += r.get("addTime").equals(last) ? cents((String) r.get("money")) : 0;
        }
        return StubServer.ok(row("yesterdayMoney", yuan(yesterday), "totalMoney", yuan(userMoney + sum(orders) + sum(income)),
                "userMoney", yuan(userMoney), "totalInterest", yuan(sum(income))));
    }

    private Object usersPoints(Map<String, String> p) {
        long money = cents(p.get("points"));
        boolean in = "1".equals(p.get("handle_type"));
        if (money <= 0 || !in && !"2".equals(p.get("handle_type"))) {
            return StubServer.fail("金额有误");
        }
        if (money > (in ? points : userMoney)) {
            return StubServer.fail(in ? "积分不足" : "可用资金不足");
        }
        points -= in ? money : -money;
        userMoney += in ? money : -money;
        log.add(row("desc", in ? "转入" : "转出", "money", (in ? "+" : "-") + yuan(money), "addTime", LocalDate.now().toString()));
        return StubServer.ok(null);
    }

    private Object buy(Map<String, String> p) {
        long money = cents(p.get("money"));
        if (!products.containsKey(p.get("id"))) {
            return StubServer.fail("产品不存在");
        }
        if (money <= 0 || money > userMoney) {
            return StubServer.fail(money <= 0 ? "金额有误" : "可用资金不足");
        }
        userMoney -= money;
        order("MT" + (1001 + orders.size()), p.get("id"), money, LocalDate.now().toString());
        return StubServer.ok(null);
    }

    /** Adds the order and its purchase row of the money log; returns the product title. */
    private String order(String orderId, String id, long money, String time) {
        String title = products.get(id).get("title").getAsString();
        orders.add(row("orderId", orderId, "title", title, "money", yuan(money), "addTime", time));
        log.add(row("desc", "认购" + title, "money", "-" + yuan(money), "addTime", time));
        return title;
    }

    private Object incomeLog(String orderId, Map<String, String> p) {
        if (orderId != null && orders.stream().noneMatch(o -> orderId.equals(o.get("orderId")))) {
            return StubServer.fail("订单不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : income) {
            if (orderId == null || orderId.equals(r.get("orderId"))) {
                rows.add(r);
            }
        }
        Map<String, Object> page = page(rows, p);
        page.put("totalMoney", yuan(sum(income)));
        page.put("goodsMoney", yuan(sum(rows)));
        return StubServer.ok(page);
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p) {
        List<Map<String, Object>> newest = new ArrayList<>(rows);
        Collections.reverse(newest);
        return StubServer.page(newest, StubServer.intParam(p, "p", 0), 10, false);
    }

    private static long sum(List<Map<String, Object>> rows) {
        long total = 0;
        for (Map<String, Object> r : rows) {
            total += cents((String) r.get("money"));
        }
        return total;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static long cents(String s) {
        try {
            return new BigDecimal(s).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
