package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server, order calls: the shop's orders by status, newest first, paged.
 */
class OrderApi {

    static void register(Backend b) {
        b.shopApi("shopOrder/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String status = r.param("status");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : b.where("orders", "shopId", merchant.get("id").getAsInt())) {
                int s = order.get("status").getAsInt();
                // the cancelled tab (-1) holds every cancelled order: by the merchant, the system, the user
                if (status == null || (status.equals("-1") ? s < 0 : s == Integer.parseInt(status))) {
                    orders.add(order);
                }
            }
            orders.sort((o1, o2) -> o2.get("createDate").getAsString().compareTo(o1.get("createDate").getAsString()));
            return Backend.page(orders, r);
        });
    }
}
