package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Backend.ApiError;

/**
 * Stand-in server, order calls: the shop's orders by status and filters, newest first, paged; an
 * order's details; accepting (with the assigned technician), rejecting and cancelling with a
 * reason; the technicians that can take an order; print requests. Also the platform's
 * announcements and the app version the manual update check publishes.
 */
class OrderApi {

    static void register(Backend b) {
        b.shopApi("shopOrder/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String status = r.param("status");
            String startTime = r.param("startTime");
            String endTime = r.param("endTime");
            String orderSn = r.param("orderSn");
            String customer = r.param("userNameOrMobile");
            String tech = r.param("workNameOrPhone");
            String serviceId = r.param("serviceId");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : b.where("orders", "shopId", merchant.get("id").getAsInt())) {
                int s = order.get("status").getAsInt();
                String start = order.get("startDate").getAsString();
                // the cancelled tab (-1) holds every cancelled order: by the merchant, the system, the user
                if ((status == null || (status.equals("-1") ? s < 0 : s == Integer.parseInt(status)))
                        // the date range is the service time (yyyy-MM-dd HH:mm:ss compares as text)
                        && (startTime == null || start.compareTo(startTime) >= 0)
                        && (endTime == null || start.compareTo(endTime) <= 0)
                        && (orderSn == null || order.get("orderSn").getAsString().contains(orderSn))
                        && (customer == null || text(order, "contactName").contains(customer)
                        || text(order, "contactPhone").contains(customer))
                        && (tech == null || text(order, "workName").contains(tech)
                        || text(order, "workPhone").contains(tech))
                        && (serviceId == null || hasService(order, Long.parseLong(serviceId)))) {
                    orders.add(order);
                }
            }
            orders.sort((o1, o2) -> o2.get("createDate").getAsString().compareTo(o1.get("createDate").getAsString()));
            return Backend.page(orders, r);
        });
        b.shopApi("shopOrder/info", r -> order(b, r));
        b.shopApi("shopOrder/cancelComment", r -> {
            b.auth(r);
            return b.table("cancelReasons");
        });
        // rejecting a pending order and cancelling an accepted or running one are the same call
        b.shopApi("shopOrder/cancel", r -> {
            JsonObject order = order(b, r);
            int status = order.get("status").getAsInt();
            if (status != 1 && status != 2) {
                throw new ApiError(Backend.ORDER_STATUS_CHANGED, "订单状态已变更");
            }
            order.addProperty("status", -1);
            order.addProperty("refuseReason", r.param("refuseReason") == null ? "" : r.param("refuseReason"));
            return null;
        });
        // accepting (or grabbing) a pending order puts it in progress, waiting for its technician
        b.shopApi("shopOrder/accept", r -> {
            JsonObject order = order(b, r);
            if (order.get("status").getAsInt() != 1 || !text(order, "acceptDate").isEmpty()) {
                throw new ApiError(Backend.ORDER_STATUS_CHANGED, "订单状态已变更");
            }
            String workUserId = r.param("workUserId");
            if (order.get("orderModel").getAsInt() == 2 && workUserId == null) {
                throw new ApiError(Backend.ERROR, "请选择一个服务技师");
            }
            if (workUserId != null) {
                JsonObject tech = b.find("techs", Long.parseLong(workUserId), "技师不存在");
                if (tech.get("shopId").getAsInt() != order.get("shopId").getAsInt()) {
                    throw new ApiError(Backend.ERROR, "技师不存在");
                }
                assign(order, tech);
            }
            order.addProperty("status", 2);
            order.addProperty("acceptDate", now());
            order.addProperty("workOrderStatus", 1);
            return null;
        });
        // the shop's online, verified technicians who offer every service of the order
        b.shopApi("shopOrder/getWorkListByOrder", r -> {
            JsonObject order = order(b, r);
            List<JsonObject> techs = new ArrayList<>();
            for (JsonObject tech : b.where("techs", "shopId", order.get("shopId").getAsInt())) {
                if (tech.get("status").getAsInt() != 1 || tech.get("auditStatus").getAsInt() != 1) {
                    continue;
                }
                boolean offersAll = true;
                for (JsonElement item : order.getAsJsonArray("userOrderItemList")) {
                    long serviceId = item.getAsJsonObject().get("serviceId").getAsLong();
                    boolean offers = false;
                    for (JsonElement service : tech.getAsJsonArray("servicesList")) {
                        offers |= service.getAsJsonObject().get("serviceId").getAsLong() == serviceId;
                    }
                    offersAll &= offers;
                }
                if (offersAll) {
                    techs.add(tech);
                }
            }
            return techs;
        });
        // a print request goes to the shop's bound printer; the server keeps it
        b.shopApi("shopOrder/print", r -> {
            JsonObject order = order(b, r);
            JsonObject merchant = b.find("merchants", order.get("shopId").getAsInt(), "商户不存在");
            String printerSn = text(merchant, "printerSn");
            if (printerSn.isEmpty()) {
                throw new ApiError(Backend.ERROR, "请先绑定打印设备");
            }
            JsonObject print = new JsonObject();
            print.addProperty("id", b.nextId("prints"));
            print.addProperty("shopId", merchant.get("id").getAsInt());
            print.addProperty("orderId", order.get("id").getAsLong());
            print.addProperty("printerSn", printerSn);
            print.addProperty("createDate", now());
            b.table("prints").add(print);
            return null;
        });
        // the platform's announcements, newest first
        b.shopApi("notice/page", r -> {
            AccountApi.self(b, r);
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement notice : b.table("notices")) {
                notices.add(notice.getAsJsonObject());
            }
            notices.sort((n1, n2) -> n2.get("createDate").getAsString().compareTo(n1.get("createDate").getAsString()));
            return Backend.page(notices, r);
        });
        // the manual update check publishes the installed package as the latest version
        b.route("/user-api/user/api/common/saveAppVersion", r -> {
            JsonObject version = new JsonObject();
            version.addProperty("versionCode", r.intParam("versionCode", 0));
            version.addProperty("versionName", r.param("versionName"));
            version.addProperty("versionDesc", r.param("versionDesc"));
            version.addProperty("isForce", r.intParam("isForce", 0));
            version.addProperty("downloadUrl", r.required("downloadUrl", "缺少下载地址"));
            b.db.add("appVersion", version);
            return null;
        });
    }

    /** The order the call's id names, which must be the session's shop's. */
    private static JsonObject order(Backend b, Backend.Request r) {
        JsonObject merchant = AccountApi.self(b, r);
        JsonObject order = b.find("orders", r.longParam("id"), "订单不存在");
        if (order.get("shopId").getAsInt() != merchant.get("id").getAsInt()) {
            throw new ApiError(Backend.ERROR, "订单不存在");
        }
        return order;
    }

    /** The technician's details as the order shows them. */
    private static void assign(JsonObject order, JsonObject tech) {
        int comments = tech.get("percent").getAsInt();
        int good = tech.get("favorablePercent").getAsInt();
        order.addProperty("workUserId", tech.get("id").getAsInt());
        order.addProperty("workName", text(tech, "userName"));
        order.addProperty("workAvatar", text(tech, "avatar"));
        order.addProperty("workPhone", text(tech, "phone"));
        order.addProperty("workTags", text(tech, "skillTags"));
        order.addProperty("workScore", tech.get("score").getAsFloat());
        order.addProperty("workCommentCount", comments);
        // the app's rule: no good comments counted shows 100
        order.addProperty("workGoodCommentRate", good == 0 ? 100f : good * 100f / comments);
    }

    private static boolean hasService(JsonObject order, long serviceId) {
        for (JsonElement item : order.getAsJsonArray("userOrderItemList")) {
            if (item.getAsJsonObject().get("serviceId").getAsLong() == serviceId) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value instanceof JsonNull ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
