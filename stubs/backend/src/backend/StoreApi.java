package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server, the store: dashboard, verification, settings, coverage and busy times.
 */
class StoreApi {

    static void register(Backend b) {
        // a technician's areas to pick from, and the coverage screen
        b.shopApi("shop/address", r -> byCity(b, AccountApi.self(b, r)));
        b.shopApi("shop/areaList", r -> byCity(b, AccountApi.self(b, r)));
    }

    /** The shop's service points grouped by city: [{city, addressList:[...]}]. */
    static JsonArray byCity(Backend b, JsonObject merchant) {
        Map<String, JsonArray> cities = new LinkedHashMap<>();
        for (JsonObject address : b.where("shopAddresses", "shopId", merchant.get("id").getAsInt())) {
            cities.computeIfAbsent(address.get("city").getAsString(), c -> new JsonArray()).add(address);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> city : cities.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("city", city.getKey());
            group.add("addressList", city.getValue());
            list.add(group);
        }
        return list;
    }
}
