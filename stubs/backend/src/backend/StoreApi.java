package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.ApiError;

/**
 * Stand-in server, the store: dashboard, verification, settings, coverage and busy times.
 */
class StoreApi {

    /** What shop/update may change of the shop; the rest of the sent info (stats, states) is the server's. */
    private static final String[] EDITABLE_KEYS = {"shopName", "shopAvatar", "shopImage", "startTime",
            "endTime", "timeNum", "timeUnit", "orderMode", "serviceName", "servicePhone", "serviceAvatar",
            "shopDescription"};

    /** The busy-time screen offers this many days, from today. */
    private static final int BUSY_DAYS = 7;

    static void register(Backend b) {
        // the technician's areas to pick from: approved points only
        b.shopApi("shop/address", r -> byCity(b, AccountApi.self(b, r), true));
        // the coverage screen: every point, with its approval state
        b.shopApi("shop/areaList", r -> byCity(b, AccountApi.self(b, r), false));
        b.shopApi("shop/update", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject info = r.json().getAsJsonObject();
            if (info.has("id") && info.get("id").getAsInt() != merchant.get("id").getAsInt()) {
                throw new ApiError(Backend.ERROR, "无权操作该店铺");
            }
            for (String key : EDITABLE_KEYS) {
                if (info.has(key) && !info.get(key).isJsonNull()) {
                    merchant.add(key, info.get(key));
                }
            }
            return true;
        });
        b.shopApi("shop/authentication", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int status = merchant.get("status").getAsInt();
            if (status == 0) {
                throw new ApiError(Backend.ERROR, "认证审核中，请勿重复提交");
            }
            if (status == 1) {
                throw new ApiError(Backend.ERROR, "店铺已认证");
            }
            JsonObject auth = merchant.has("shopAuthentication")
                    ? merchant.getAsJsonObject("shopAuthentication") : new JsonObject();
            auth.addProperty("licenseImage", r.required("licenseImage", "请上传营业执照"));
            auth.addProperty("otherImage", r.param("otherImage") == null ? "" : r.param("otherImage"));
            auth.addProperty("companyName", r.required("companyName", "请填写公司名称"));
            auth.addProperty("creditCode", r.required("creditCode", "请填写统一社会信用代码"));
            auth.addProperty("corporateName", r.required("name", "请输入公司法人姓名"));
            auth.addProperty("corporateIdcard", r.required("idNo", "请输入法人身份证号码"));
            auth.addProperty("idAImage", r.required("idAImage", "请上传身份证正面照"));
            auth.addProperty("idBImage", r.required("idBImage", "请上传身份证反面照"));
            auth.add("shopId", merchant.get("id"));
            merchant.add("shopAuthentication", auth);
            // awaiting the platform's review
            merchant.addProperty("status", 0);
            merchant.addProperty("refuseReason", "");
            merchant.addProperty("refuseDate", "");
            return true;
        });
        b.shopApi("shop/saveShopAddress", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String city = r.required("city", "请选择服务点位置");
            String detail = r.required("detail", "请选择服务点位置");
            if (r.param("lat") == null || r.param("lng") == null) {
                throw new ApiError(Backend.ERROR, "请选择服务点位置");
            }
            int serviceRange = r.intParam("serviceRange", 0);
            if (serviceRange <= 0) {
                throw new ApiError(Backend.ERROR, "请选择服务范围");
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", b.nextId("shopAddresses"));
            address.add("shopId", merchant.get("id"));
            address.addProperty("province", r.param("province") == null ? "" : r.param("province"));
            address.addProperty("city", city);
            address.addProperty("district", r.param("district") == null ? "" : r.param("district"));
            address.addProperty("detail", detail);
            address.addProperty("lat", Double.parseDouble(r.param("lat")));
            address.addProperty("lng", Double.parseDouble(r.param("lng")));
            address.addProperty("serviceRange", serviceRange);
            // a new point waits for the platform's approval
            address.addProperty("status", 0);
            address.addProperty("remark", "");
            b.table("shopAddresses").add(address);
            return null;
        });
        // approved points and the ones awaiting (or refused) approval are removed by different calls
        b.shopApi("shop/removeShopAddress", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            remove(b, point(b, merchant, r.longParam("addressId"), true));
            return null;
        });
        b.shopApi("shop/removeShopAddressAprv", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            remove(b, point(b, merchant, r.longParam("addressId"), false));
            return null;
        });
        // a whole city: its approved points and the others, all or none
        b.shopApi("shop/removeShopAddressById", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject body = r.json().getAsJsonObject();
            List<JsonObject> points = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("addressList")) {
                points.add(point(b, merchant, id.getAsLong(), true));
            }
            for (JsonElement id : body.getAsJsonArray("addressAprvList")) {
                points.add(point(b, merchant, id.getAsLong(), false));
            }
            if (points.isEmpty()) {
                throw new ApiError(Backend.ERROR, "没有可以删除的服务点数据");
            }
            for (JsonObject point : points) {
                remove(b, point);
            }
            return null;
        });
        b.shopApi("shop/shopSettingList", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            List<String> slots = slots(merchant);
            JsonArray days = new JsonArray();
            for (int i = 0; i < BUSY_DAYS; i++) {
                String date = LocalDate.now().plusDays(i).toString();
                JsonObject busyDay = busyDay(b, merchant, date);
                JsonArray busyTimes = busyDay == null ? new JsonArray() : busyDay.getAsJsonArray("times");
                JsonArray timeList = new JsonArray();
                int busy = 0;
                for (String slot : slots) {
                    JsonObject time = new JsonObject();
                    time.addProperty("time", slot);
                    time.addProperty("status", busyTimes.contains(new JsonPrimitive(slot)) ? 1 : 0);
                    busy += time.get("status").getAsInt();
                    timeList.add(time);
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                // busy: the whole day is taken
                day.addProperty("busy", !slots.isEmpty() && busy == slots.size());
                day.add("timeList", timeList);
                days.add(day);
            }
            return days;
        });
        // the busy slots of one day, replacing what it had
        b.shopApi("shop/settings", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String date = r.required("date", "请选择日期");
            LocalDate day = LocalDate.parse(date);
            if (day.isBefore(LocalDate.now()) || !day.isBefore(LocalDate.now().plusDays(BUSY_DAYS))) {
                throw new ApiError(Backend.ERROR, "只能设置" + BUSY_DAYS + "天内的忙碌时间");
            }
            List<String> slots = slots(merchant);
            JsonArray times = new JsonArray();
            for (String time : r.params("times")) {
                if (!slots.contains(time)) {
                    throw new ApiError(Backend.ERROR, "不在营业时间内: " + time);
                }
                times.add(time);
            }
            JsonObject record = busyDay(b, merchant, date);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", b.nextId("busyTimes"));
                record.add("shopId", merchant.get("id"));
                record.addProperty("date", date);
                b.table("busyTimes").add(record);
            }
            record.add("times", times);
            return true;
        });
    }

    /** The shop's service points grouped by city: [{city, addressList:[...]}]. */
    static JsonArray byCity(Backend b, JsonObject merchant, boolean approvedOnly) {
        Map<String, JsonArray> cities = new LinkedHashMap<>();
        for (JsonObject address : b.where("shopAddresses", "shopId", merchant.get("id").getAsInt())) {
            if (!approvedOnly || address.get("status").getAsInt() == 1) {
                cities.computeIfAbsent(address.get("city").getAsString(), c -> new JsonArray()).add(address);
            }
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

    /** The shop's point with this id, approved or not as the call that removes it expects. */
    private static JsonObject point(Backend b, JsonObject merchant, long id, boolean approved) {
        for (JsonObject address : b.where("shopAddresses", "shopId", merchant.get("id").getAsInt())) {
            if (address.get("id").getAsLong() == id && (address.get("status").getAsInt() == 1) == approved) {
                return address;
            }
        }
        throw new ApiError(Backend.ERROR, approved ? "服务点不存在或未审核通过" : "待审核服务点不存在");
    }

    /** Removes the point, and the shop's technicians no longer serve it. */
    private static void remove(Backend b, JsonObject address) {
        b.table("shopAddresses").remove(address);
        for (JsonObject tech : b.where("techs", "shopId", address.get("shopId").getAsInt())) {
            if (tech.has("addressList")) {
                JsonArray kept = new JsonArray();
                for (JsonElement area : tech.getAsJsonArray("addressList")) {
                    if (area.getAsJsonObject().get("shopAddressId").getAsLong() != address.get("id").getAsLong()) {
                        kept.add(area);
                    }
                }
                tech.add("addressList", kept);
            }
        }
    }

    /** The hour slots of a day: from the opening hour up to closing (00:00–23:00 when unset). */
    private static List<String> slots(JsonObject merchant) {
        LocalTime start = LocalTime.parse(time(merchant, "startTime", "00:00"));
        LocalTime end = LocalTime.parse(time(merchant, "endTime", "23:00"));
        List<String> slots = new ArrayList<>();
        for (int hour = start.getHour(); hour < 24 && LocalTime.of(hour, 0).isBefore(end); hour++) {
            slots.add(LocalTime.of(hour, 0).toString());
        }
        return slots;
    }

    private static String time(JsonObject merchant, String key, String absent) {
        String value = merchant.has(key) && !merchant.get(key).isJsonNull() ? merchant.get(key).getAsString() : "";
        return value.isEmpty() ? absent : value;
    }

    /** The shop's busy slots of the day {id, shopId, date, times:["HH:mm"...]}, or null. */
    private static JsonObject busyDay(Backend b, JsonObject merchant, String date) {
        for (JsonObject busy : b.where("busyTimes", "shopId", merchant.get("id").getAsInt())) {
            if (busy.get("date").getAsString().equals(date)) {
                return busy;
            }
        }
        return null;
    }
}
