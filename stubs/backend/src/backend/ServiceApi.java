package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.Backend.ApiError;

/**
 * Stand-in server, services: categories, units, check items, own, joined and platform services.
 * A shop's list ("services") holds its own services (shopServiceId = id) and the platform services
 * it joined (id = the platform service's, shopServiceId = the shop's link to it).
 */
class ServiceApi {

    /** What the merchant sets on its own service; the rest (category names, unit name, audit) follows. */
    private static final String[] EDITABLE_KEYS = {"image", "scrollImg", "imageRemark", "serviceName",
            "serviceDescription", "checkTypes", "salePrice", "vipPrice", "lowNum", "status", "isCharge",
            "chargeList", "serviceChargeList"};

    static void register(Backend b) {
        // the order filter's picker (form) and the services tab (query) call the same path
        b.shopApi("services/page", r -> Backend.page(list(b, AccountApi.self(b, r)), r));
        b.shopApi("services/info", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            long id = r.longParam("id");
            for (JsonObject service : list(b, merchant)) {
                if (service.get("id").getAsLong() == id) {
                    return service;
                }
            }
            // a platform service the shop may join
            return b.find("platformServices", id, "服务不存在");
        });
        b.shopApi("services/sort2", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            for (JsonElement e : r.json().getAsJsonObject().getAsJsonArray("sortList")) {
                JsonObject sort = e.getAsJsonObject();
                shopService(b, merchant, sort.get("id").getAsLong())
                        .addProperty("sort", sort.get("sort").getAsInt());
            }
            return null;
        });
        // the services screens (OkGo) and the join screen (Retrofit) call the same path
        b.shopApi("shop/serviceTypes", r -> {
            String shopTypes = AccountApi.self(b, r).get("shopTypes").getAsString();
            JsonArray types = new JsonArray();
            for (JsonElement e : b.table("serviceTypes")) {
                if (shopTypes.contains("," + e.getAsJsonObject().get("id").getAsInt() + ",")) {
                    types.add(e);
                }
            }
            return types;
        });
        b.shopApi("shop/serviceUnits", r -> {
            b.auth(r);
            return units(b, r.longParam("serviceTypeId"));
        });
        b.shopApi("shop/serviceChecks", r -> {
            b.auth(r);
            return b.where("serviceChecks", "serviceTypeId", r.longParam("serviceTypeId"));
        });
        b.shopApi("services/saveOrUpdate", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject body = r.json().getAsJsonObject();
            JsonObject service;
            if (body.has("id")) {
                service = shopService(b, merchant, body.get("id").getAsLong());
            } else {
                int id = nextServiceId(b);
                service = new JsonObject();
                service.addProperty("id", id);
                service.addProperty("shopId", merchant.get("id").getAsInt());
                service.addProperty("shopServiceId", id);
                service.add("price", JsonNull.INSTANCE);
                service.addProperty("isCharge2", 0);
                // a new service waits for the platform's review
                service.addProperty("auditStatus", 0);
                service.addProperty("refuseReason", "");
                service.addProperty("isJoin", false);
                service.addProperty("sort", nextSort(b, merchant));
            }
            r.required("image", "请选择服务图片");
            r.required("serviceName", "请输入服务名称");
            int typeId = r.intParam("serviceType", 0);
            JsonObject firstType = null;
            JsonObject type = null;
            for (JsonElement e : b.table("serviceTypes")) {
                for (JsonElement child : e.getAsJsonObject().getAsJsonArray("childList")) {
                    if (child.getAsJsonObject().get("id").getAsLong() == typeId) {
                        firstType = e.getAsJsonObject();
                        type = child.getAsJsonObject();
                    }
                }
            }
            if (type == null) {
                throw new ApiError(Backend.ERROR, "请选择服务类型");
            }
            int unitId = r.intParam("unitType", 0);
            JsonObject unit = null;
            for (JsonObject u : units(b, firstType.get("id").getAsLong())) {
                if (u.get("id").getAsLong() == unitId) {
                    unit = u;
                }
            }
            if (unit == null) {
                throw new ApiError(Backend.ERROR, "请选择单价单位类型");
            }
            for (String key : EDITABLE_KEYS) {
                service.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
            }
            service.add("serviceType1", firstType.get("id"));
            service.add("serviceType1Str", firstType.get("name"));
            service.add("serviceType", type.get("id"));
            service.add("serviceTypeStr", type.get("name"));
            service.add("unitType", unit.get("id"));
            service.add("unitTypeStr", unit.get("name"));
            if (!body.has("id")) {
                b.table("services").add(service);
            }
            return service;
        });
        b.shopApi("services/delete", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            long id = r.longParam("id");
            for (JsonObject service : list(b, merchant)) {
                if (service.get("id").getAsLong() == id) {
                    b.table("services").remove(service);
                    return true;
                }
            }
            throw new ApiError(Backend.ERROR, "服务不存在");
        });
        // a joined service: listed (1) or delisted (0) by the shop once the platform approved it
        b.shopApi("services/upOrDownAlliance", r -> {
            JsonObject service = shopService(b, AccountApi.self(b, r), r.longParam("id"));
            if (service.get("auditStatus").getAsInt() != 1) {
                throw new ApiError(Backend.ERROR, "服务审核中或已被拒绝");
            }
            service.addProperty("status", (int) r.longParam("status"));
            return true;
        });
        // the platform services of a category (and of a second-level one when given), each marked
        // whether the shop joined it
        b.shopApi("services/pageCanAlliance", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            long type1 = r.longParam("serviceType1");
            String type2 = r.param("serviceType2");
            List<JsonObject> services = new ArrayList<>();
            for (JsonObject service : b.where("platformServices", "serviceType1", type1)) {
                if (type2 == null || type2.equals(service.get("serviceType").getAsString())) {
                    JsonObject row = service.deepCopy();
                    row.addProperty("isJoin", joined(b, merchant, service.get("id").getAsLong()) != null);
                    services.add(row);
                }
            }
            return Backend.page(services, r);
        });
        // 申请加盟: each platform service not joined yet goes into the shop's list, to be reviewed
        // and off the shelf; true when at least one was joined
        b.shopApi("services/join", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            boolean joinedAny = false;
            for (String id : r.required("ids", "请选择服务").split(",")) {
                JsonObject platform = b.find("platformServices", Long.parseLong(id.trim()), "服务不存在");
                if (joined(b, merchant, platform.get("id").getAsLong()) != null) {
                    continue;
                }
                JsonObject service = platform.deepCopy();
                service.addProperty("shopId", merchant.get("id").getAsInt());
                service.addProperty("shopServiceId", nextServiceId(b));
                service.addProperty("status", 0);
                service.addProperty("auditStatus", 0);
                service.addProperty("refuseReason", "");
                service.addProperty("isJoin", false);
                service.addProperty("sort", nextSort(b, merchant));
                b.table("services").add(service);
                joinedAny = true;
            }
            return joinedAny;
        });
    }

    /** The shop's services in their order. */
    private static List<JsonObject> list(Backend b, JsonObject merchant) {
        List<JsonObject> services = b.where("services", "shopId", merchant.get("id").getAsInt());
        services.sort(Comparator.comparingInt(s -> s.get("sort").getAsInt()));
        return services;
    }

    /** The shop's service with this shopServiceId (for an own service, its id). */
    private static JsonObject shopService(Backend b, JsonObject merchant, long shopServiceId) {
        for (JsonObject service : list(b, merchant)) {
            if (service.get("shopServiceId").getAsLong() == shopServiceId) {
                return service;
            }
        }
        throw new ApiError(Backend.ERROR, "服务不存在");
    }

    /** The shop's row for the platform service with this id, or null when it didn't join it. */
    private static JsonObject joined(Backend b, JsonObject merchant, long id) {
        for (JsonObject service : list(b, merchant)) {
            if (service.get("id").getAsLong() == id) {
                return service;
            }
        }
        return null;
    }

    /** The price units of a first-level category: [{id, name}]. */
    private static List<JsonObject> units(Backend b, long serviceTypeId) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonElement e : b.table("serviceUnits")) {
            JsonObject unit = e.getAsJsonObject();
            if (unit.get("serviceTypes").getAsString().contains("," + serviceTypeId + ",")) {
                JsonObject row = new JsonObject();
                row.add("id", unit.get("id"));
                row.add("name", unit.get("name"));
                units.add(row);
            }
        }
        return units;
    }

    /** A new id for an own service or a shop's link, unused by every service and link. */
    private static int nextServiceId(Backend b) {
        int max = b.nextId("platformServices") - 1;
        for (JsonElement e : b.table("services")) {
            JsonObject service = e.getAsJsonObject();
            max = Math.max(max, Math.max(service.get("id").getAsInt(), service.get("shopServiceId").getAsInt()));
        }
        return max + 1;
    }

    /** After the shop's last service. */
    private static int nextSort(Backend b, JsonObject merchant) {
        int max = 0;
        for (JsonObject service : list(b, merchant)) {
            max = Math.max(max, service.get("sort").getAsInt());
        }
        return max + 1;
    }
}
