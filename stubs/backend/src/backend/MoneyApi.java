package backend;

import com.google.gson.JsonObject;

/**
 * Stand-in server, wallet, withdrawals and platform fees.
 */
class MoneyApi {

    static void register(Backend b) {
        // the platform fees (management fee, service deposit) the shop owes, paid or not
        b.shopApi("shopAccount/ensure", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            return b.where("fees", "shopId", merchant.get("id").getAsInt());
        });
    }
}
