/*
 * The stub server's shop endpoints, from the seeded goods (id, category, name, price, media):
 * Goods/similarGoods (goods_id, p) answers one 1-based page of the other goods of that good's
 * category; Goods/goodsMedia (goods_id) answers that good's images and videos.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi {

    private static final int PAGE_SIZE = 4;

    static void register(StubServer server, JsonObject seed) {
        final List<JsonObject> goods = new ArrayList<>();
        if (seed.has("goods")) {
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                goods.add(e.getAsJsonObject());
            }
        }
        server.route("Goods/similarGoods", params -> {
            JsonObject good = find(goods, params.get("goods_id"));
            if (good == null) {
                return StubServer.fail("商品不存在");
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonObject g : goods) {
                if (g != good && g.get("catId").equals(good.get("catId"))) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (String key : new String[]{"goodsId", "goodsName", "shopPrice"}) {
                        row.put(key, g.get(key).getAsString());
                    }
                    rows.add(row);
                }
            }
            return StubServer.ok(StubServer.page(rows, StubServer.intParam(params, "p", 1), PAGE_SIZE, true).get("list"));
        });
        server.route("Goods/goodsMedia", params -> {
            JsonObject good = find(goods, params.get("goods_id"));
            return good == null ? StubServer.fail("商品不存在") : StubServer.ok(good.get("media"));
        });
    }

    private static JsonObject find(List<JsonObject> goods, String goodsId) {
        for (JsonObject g : goods) {
            if (g.get("goodsId").getAsString().equals(goodsId)) {
                return g;
            }
        }
        return null;
    }
}
