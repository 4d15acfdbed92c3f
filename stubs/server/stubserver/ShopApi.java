package stubserver;

import com.google.gson.JsonObject;

/** The stub server's Shop endpoints. */
class ShopApi {

    static void register(StubServer server, JsonObject seed) {
    }
}
