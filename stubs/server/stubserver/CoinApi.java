package stubserver;

import com.google.gson.JsonObject;

/** The stub server's Coin endpoints. */
class CoinApi {

    static void register(StubServer server, JsonObject seed) {
    }
}
