package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import backend.Backend.ApiError;

/**
 * Stand-in server, customers, reviews, the printer, the WeChat binding and the support phone.
 */
class CustomerApi {

    static void register(Backend b) {
        // the shop's customers, by name or phone when the call asks
        b.shopApi("customUser/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String phoneOrName = r.param("phoneOrName");
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : b.where("customers", "shopId", merchant.get("id").getAsInt())) {
                if (phoneOrName == null || customer.get("displayName").getAsString().contains(phoneOrName)
                        || customer.get("phone").getAsString().contains(phoneOrName)) {
                    customers.add(customer);
                }
            }
            return Backend.page(customers, r);
        });
        // the shop's reviews by score level, newest first; or, with pid, a review's replies in order
        b.shopApi("comment/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String pid = r.param("pid");
            List<JsonObject> comments = new ArrayList<>();
            if (pid != null) {
                comments.addAll(b.where("comments", "pid", Long.parseLong(pid)));
                comments.removeIf(c -> c.get("shopId").getAsInt() != merchant.get("id").getAsInt());
                comments.sort(Comparator.comparing(c -> c.get("createDate").getAsString()));
            } else {
                int level = r.intParam("scoreLevel", 0);
                for (JsonObject comment : reviews(b, merchant)) {
                    if (level == 0 || level == level(comment) || level == 4 && hasImages(comment)) {
                        comments.add(comment);
                    }
                }
                comments.sort(Comparator.comparing((JsonObject c) -> c.get("createDate").getAsString()).reversed());
            }
            JsonArray page = new JsonArray();
            for (JsonObject comment : Backend.page(comments, r)) {
                page.add(withLike(b, comment, merchant));
            }
            return page;
        });
        b.shopApi("comment/sum", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int[] counts = new int[5];
            for (JsonObject comment : reviews(b, merchant)) {
                counts[0]++;
                counts[level(comment)]++;
                if (hasImages(comment)) {
                    counts[4]++;
                }
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("all", counts[0]);
            sum.addProperty("good", counts[1]);
            sum.addProperty("jast", counts[2]);
            sum.addProperty("wrong", counts[3]);
            sum.addProperty("image", counts[4]);
            return sum;
        });
        b.shopApi("comment/info", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            return withLike(b, review(b, merchant, r.longParam("id")), merchant);
        });
        // the shop likes a review, or takes its like back
        b.shopApi("comment/like", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject comment = review(b, merchant, r.longParam("id"));
            JsonObject like = like(b, comment, merchant);
            if (like != null) {
                b.table("commentLikes").remove(like);
                comment.addProperty("likeCount", comment.get("likeCount").getAsInt() - 1);
            } else {
                like = new JsonObject();
                like.addProperty("id", b.nextId("commentLikes"));
                like.add("commentId", comment.get("id"));
                like.add("shopId", merchant.get("id"));
                b.table("commentLikes").add(like);
                comment.addProperty("likeCount", comment.get("likeCount").getAsInt() + 1);
            }
            return null;
        });
        // the shop's reply to a review, under the shop's name
        b.shopApi("comment/comment", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject comment = review(b, merchant, r.longParam("id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", b.nextId("comments"));
            reply.add("shopId", merchant.get("id"));
            reply.add("pid", comment.get("id"));
            reply.addProperty("avatar", string(merchant, "shopAvatar"));
            reply.addProperty("displayName", string(merchant, "shopName"));
            reply.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            reply.addProperty("content", r.required("comment", "请输入回复内容"));
            reply.addProperty("commentCount", 0);
            reply.addProperty("likeCount", 0);
            b.table("comments").add(reply);
            comment.addProperty("commentCount", comment.get("commentCount").getAsInt() + 1);
            return withLike(b, reply, merchant);
        });
        // the receipt printer the shop prints its orders with; shop/info gives it back
        b.shopApi("shopOrder/bindPrinter", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            merchant.addProperty("printerSn", r.required("printerSn", "请输入打印机编号"));
            return null;
        });
        // WeChat's auth code names the WeChat user whose openId gets the shop's order pushes; a code
        // serves once. The user follows the official account afterwards (publicOpenId).
        b.shopApi("commons/bindWecatInfo", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String code = r.required("code", "微信授权失败");
            JsonArray used = b.table("wechatCodes");
            if (used.contains(new JsonPrimitive(code))) {
                throw new ApiError(Backend.ERROR, "授权码已使用，请重新授权");
            }
            used.add(code);
            // WeChat turns an auth code into an openId at its own OAuth endpoint, and one user
            // keeps the same openId for an app however many codes they grant. This stub instead
            // derives the openId from the code alone, as a name-based UUID. Each new code
            // therefore gives a different openId, even when the same user grants it.
            merchant.addProperty("openId", "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", ""));
            merchant.addProperty("publicOpenId", "");
            return null;
        });
        b.shopApi("commons/getCustomerPhone", r -> {
            JsonObject phone = new JsonObject();
            phone.add("value", b.db.get("customerPhone"));
            return phone;
        });
    }

    /** The shop's reviews (not the replies to them). */
    private static List<JsonObject> reviews(Backend b, JsonObject merchant) {
        List<JsonObject> reviews = b.where("comments", "shopId", merchant.get("id").getAsInt());
        reviews.removeIf(c -> c.get("pid").getAsLong() != 0);
        return reviews;
    }

    /** The shop's review with this id. */
    private static JsonObject review(Backend b, JsonObject merchant, long id) {
        JsonObject comment = b.find("comments", id, "评价不存在");
        if (comment.get("shopId").getAsInt() != merchant.get("id").getAsInt()) {
            throw new ApiError(Backend.ERROR, "评价不存在");
        }
        return comment;
    }

    /** 1 good (4-5 stars), 2 medium (3), 3 bad (below 3). */
    private static int level(JsonObject comment) {
        float score = comment.get("score").getAsFloat();
        return score >= 4 ? 1 : score >= 3 ? 2 : 3;
    }

    private static boolean hasImages(JsonObject comment) {
        return !string(comment, "imageUrl").isEmpty();
    }

    private static JsonObject like(Backend b, JsonObject comment, JsonObject merchant) {
        for (JsonObject like : b.where("commentLikes", "commentId", comment.get("id").getAsLong())) {
            if (like.get("shopId").getAsInt() == merchant.get("id").getAsInt()) {
                return like;
            }
        }
        return null;
    }

    /** The comment as this shop sees it: isLike tells whether the shop liked it. */
    private static JsonObject withLike(Backend b, JsonObject comment, JsonObject merchant) {
        JsonObject seen = comment.deepCopy();
        seen.addProperty("isLike", like(b, comment, merchant) != null);
        return seen;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
