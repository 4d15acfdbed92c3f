package stubserver;

import com.google.gson.JsonObject;

/** The stub server's MoneyTree endpoints. */
class MoneyTreeApi {

    static void register(StubServer server, JsonObject seed) {
    }
}
