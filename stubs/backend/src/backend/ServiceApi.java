package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server, services: categories, units, check items, own, joined and platform services.
 */
class ServiceApi {

    static void register(Backend b) {
        // the order filter's picker (form) and the services tab (query) call the same path
        b.shopApi("services/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            List<JsonObject> services = b.where("services", "shopId", merchant.get("id").getAsInt());
            services.sort(Comparator.comparingInt(s -> s.get("sort").getAsInt()));
            return Backend.page(services, r);
        });
    }
}
