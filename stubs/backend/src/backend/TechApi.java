package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import backend.Backend.ApiError;

/**
 * Stand-in server, technicians: the roster and its counts, a technician's profile, pause/resume,
 * termination (kept in techRemovals with its reason), rate, type, hours, services and areas, and
 * the month records of the orders a technician served (techRecords).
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
        // the two counter cards: own (type 1) and part-time (type 2) technicians
        b.shopApi("workUser/workSum", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int exclusive = 0;
            int part = 0;
            for (JsonObject tech : b.where("techs", "shopId", merchant.get("id").getAsInt())) {
                if (tech.get("type").getAsInt() == 1) {
                    exclusive++;
                } else {
                    part++;
                }
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("exclusive", exclusive);
            sum.addProperty("part", part);
            return sum;
        });
        b.shopApi("workUser/info", r -> tech(b, b.auth(r), r.longParam("id")));
        b.shopApi("workUser/status", r -> {
            JsonObject tech = tech(b, AccountApi.self(b, r), r.longParam("id"));
            int status = r.intParam("status", -1);
            if (status != 0 && status != 1) {
                throw new ApiError(Backend.ERROR, "状态错误");
            }
            tech.addProperty("status", status);
            return true;
        });
        // termination: the technician leaves the shop, the reason is kept
        b.shopApi("workUser/delete", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject tech = tech(b, merchant, r.longParam("id"));
            String remark = r.required("remark", "请输入解约原因");
            b.table("techs").remove(tech);
            JsonObject removal = new JsonObject();
            removal.addProperty("id", b.nextId("techRemovals"));
            removal.addProperty("shopId", merchant.get("id").getAsInt());
            removal.addProperty("workUserId", tech.get("id").getAsInt());
            removal.addProperty("userName", tech.get("userName").getAsString());
            removal.addProperty("remark", remark);
            removal.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.table("techRemovals").add(removal);
            return true;
        });
        // the rate alone (a map), or the profile's update data: rate plus one changed field
        b.shopApi("workUser/update", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject tech = tech(b, merchant, r.longParam("id"));
            JsonObject body = r.json().getAsJsonObject();
            String rate = r.param("rate");
            if (rate != null) {
                try {
                    float value = Float.parseFloat(rate);
                    if (!(value > 0 && value <= 100)) {
                        throw new NumberFormatException(rate);
                    }
                } catch (NumberFormatException e) {
                    throw new ApiError(Backend.ERROR, "请输入0~100之间的整数或小数");
                }
                tech.addProperty("rate", rate);
            }
            if (body.has("type")) {
                int type = body.get("type").getAsInt();
                if (type != 1 && type != 2) {
                    throw new ApiError(Backend.ERROR, "技师类型错误");
                }
                tech.addProperty("type", type);
            }
            if (body.has("startDate") || body.has("endDate")) {
                String start = r.required("startDate", "请选择开始时间");
                String end = r.required("endDate", "请选择结束时间");
                if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) {
                    throw new ApiError(Backend.ERROR, "时间格式错误");
                }
                if (start.compareTo(end) > 0) {
                    throw new ApiError(Backend.ERROR, "开始时间不得大于结束时间");
                }
                tech.addProperty("startDate", start);
                tech.addProperty("endDate", end);
                // the day's half-hour slots: booked ones stay, the others follow the new hours
                for (JsonElement e : tech.getAsJsonArray("timeList")) {
                    JsonObject slot = e.getAsJsonObject();
                    if (slot.get("status").getAsInt() != 2) {
                        String time = slot.get("time").getAsString();
                        slot.addProperty("status", time.compareTo(start) >= 0 && time.compareTo(end) < 0 ? 0 : 1);
                    }
                }
            }
            if (body.has("serviceList")) {
                tech.add("servicesList", links(b, merchant, tech, body.getAsJsonArray("serviceList"),
                        "services", "serviceId", false, "请至少选择一个服务", "服务不存在"));
            }
            if (body.has("shopAddressList")) {
                tech.add("addressList", links(b, merchant, tech, body.getAsJsonArray("shopAddressList"),
                        "shopAddresses", "shopAddressId", true, "请至少选择一个服务区域", "服务区域不存在"));
            }
            return true;
        });
        b.shopApi("workUser/workUserOrderData", r -> {
            BigDecimal orderMoney = BigDecimal.ZERO;
            BigDecimal orderRateMoney = BigDecimal.ZERO;
            List<JsonObject> records = records(b, r);
            for (JsonObject record : records) {
                orderMoney = orderMoney.add(record.get("money").getAsBigDecimal());
                orderRateMoney = orderRateMoney.add(record.get("rateMoney").getAsBigDecimal());
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", records.size());
            data.addProperty("orderMoney", orderMoney);
            data.addProperty("orderRateMoney", orderRateMoney);
            return data;
        });
        b.shopApi("workUser/workUserOrderList", r -> Backend.page(records(b, r), r));
    }

    /** The technician of the merchant's shop with this id. */
    private static JsonObject tech(Backend b, JsonObject merchant, long id) {
        JsonObject tech = b.find("techs", id, "技师不存在");
        if (tech.get("shopId").getAsInt() != merchant.get("id").getAsInt()) {
            throw new ApiError(Backend.ERROR, "技师不存在");
        }
        return tech;
    }

    /**
     * The technician's links to the chosen records of the shop ({id} each) in a table, approved
     * ones (status 1) only when asked: [{id, <key>, shopId, workUserId}].
     */
    private static JsonArray links(Backend b, JsonObject merchant, JsonObject tech, JsonArray chosen,
                                   String table, String key, boolean approved, String empty, String missing) {
        if (chosen.size() == 0) {
            throw new ApiError(Backend.ERROR, empty);
        }
        JsonArray links = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject record = b.find(table, e.getAsJsonObject().get("id").getAsLong(), missing);
            if (record.get("shopId").getAsInt() != merchant.get("id").getAsInt()
                    || approved && record.get("status").getAsInt() != 1) {
                throw new ApiError(Backend.ERROR, missing);
            }
            JsonObject link = new JsonObject();
            link.addProperty("id", links.size() + 1);
            link.addProperty(key, record.get("id").getAsInt());
            link.addProperty("shopId", merchant.get("id").getAsInt());
            link.addProperty("workUserId", tech.get("id").getAsInt());
            links.add(link);
        }
        return links;
    }

    /** The shop's records of the technician's orders, in the month asked for when one is, latest first. */
    private static List<JsonObject> records(Backend b, Backend.Request r) {
        JsonObject merchant = AccountApi.self(b, r);
        String month = r.param("monthStr");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : b.where("techRecords", "workUserId", r.longParam("workUserId"))) {
            if (record.get("shopId").getAsInt() == merchant.get("id").getAsInt()
                    && (month == null || record.get("serviceDate").getAsString().startsWith(month + "-"))) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject o) -> o.get("serviceDate").getAsString()).reversed());
        return records;
    }
}
