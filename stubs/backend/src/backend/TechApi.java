package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, technicians.
 */
class TechApi {

    static void register(Backend b) {
        // the order filter's picker (strings) and the roster (a query object) call the same path
        b.shopApi("workUser/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String status = r.param("status");
            String type = r.param("type");
            String nameOrMobile = r.param("nameOrMobile");
            List<JsonObject> techs = new ArrayList<>();
            for (JsonObject tech : b.where("techs", "shopId", merchant.get("id").getAsInt())) {
                if ((status == null || status.equals(tech.get("status").getAsString()))
                        && (type == null || type.equals(tech.get("type").getAsString()))
                        && (nameOrMobile == null || tech.get("userName").getAsString().contains(nameOrMobile)
                        || tech.get("phone").getAsString().contains(nameOrMobile))) {
                    techs.add(tech);
                }
            }
            return Backend.page(techs, r);
        });
    }
}
