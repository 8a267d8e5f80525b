package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend.ApiError;

/**
 * Stand-in server, chat: reporting a user. The chat itself runs on the chat service (the Hyphenate
 * stand-in), not here; the report names the chat peer's user id, a technician or a customer, and is
 * kept in userWarns.
 */
class ChatApi {

    static void register(Backend b) {
        b.shopApi("customUser/warn", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            long userId = r.longParam("userId");
            if (!known(b, "techs", userId) && !known(b, "customers", userId)) {
                throw new ApiError(Backend.ERROR, "用户不存在");
            }
            JsonObject warn = new JsonObject();
            warn.addProperty("id", b.nextId("userWarns"));
            warn.add("shopId", merchant.get("id"));
            warn.addProperty("userId", userId);
            warn.addProperty("warnContent", r.param("warnContent") == null ? "" : r.param("warnContent"));
            warn.addProperty("warnImage", r.param("warnImage") == null ? "" : r.param("warnImage"));
            warn.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.table("userWarns").add(warn);
            return null;
        });
    }

    private static boolean known(Backend b, String table, long id) {
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return true;
            }
        }
        return false;
    }
}
