package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import backend.Backend.ApiError;

/**
 * Stand-in server, the merchant feed: categories, posts, likes, comments.
 * <p>
 * Posts (circles) are written by users, merchants and technicians (userType 1/2/3) and keep their
 * author's name, avatar, score, shop type and skill tags, their place (address, lat, lng), their
 * category (type) and media (resUrl: images csv when sourceType 1, a video url when 2). A shop's
 * new post waits for the platform's review (status 0; 1 shown, 2 refused). Comments keep their
 * post (circleId); a reply also keeps the top comment it is listed under (topId) and the comment or
 * reply it answers (parentId). Likes (type 1 post / 2 comment) are kept per liker.
 */
class CircleApi {

    /** The feed's fixed tabs: recommended (all) and the city of the sent location. */
    private static final int RECOMMENDED = -2;
    private static final int SAME_CITY = -1;

    private static final int LIKE_POST = 1;
    private static final int LIKE_COMMENT = 2;

    /** Liker and author type of a shop. */
    private static final int MERCHANT = 2;

    /** A location farther than this from every city centre is in none of them. */
    private static final double CITY_RADIUS = 100_000;

    static void register(Backend b) {
        b.shopApi("communication/types", r -> {
            b.auth(r);
            return b.table("circleTypes");
        });
        b.shopApi("communication/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int shopId = merchant.get("id").getAsInt();
            int type = r.intParam("type", RECOMMENDED);
            Double lat = r.param("lat") == null ? null : Double.parseDouble(r.param("lat"));
            Double lng = r.param("lng") == null ? null : Double.parseDouble(r.param("lng"));
            // mine: every post of the shop, reviewed or not; otherwise the shown posts
            Predicate<JsonObject> filter = r.intParam("isMe", 0) == 1
                    ? c -> isMerchant(c, shopId)
                    : c -> c.get("status").getAsInt() == 1;
            if (type == SAME_CITY) {
                String city = lat == null || lng == null ? null : city(b, lat, lng);
                filter = filter.and(c -> city != null
                        && city.equals(city(b, c.get("lat").getAsDouble(), c.get("lng").getAsDouble())));
            } else if (type != RECOMMENDED) {
                filter = filter.and(c -> c.get("type").getAsInt() == type);
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : b.table("circles")) {
                if (filter.test(e.getAsJsonObject())) {
                    posts.add(e.getAsJsonObject());
                }
            }
            posts.sort(NEWEST_FIRST);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject post : Backend.page(posts, r)) {
                page.add(circle(b, post, shopId, lat, lng));
            }
            return page;
        });
        b.shopApi("communication/publish", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String content = r.required("content", "请输入圈子内容");
            int type = r.intParam("type", 0);
            if (find(b, "circleTypes", type) == null) {
                throw new ApiError(Backend.ERROR, "请选择圈子分类");
            }
            String address = r.required("address", "请选择圈子地址");
            if (r.param("lat") == null || r.param("lng") == null) {
                throw new ApiError(Backend.ERROR, "请选择圈子地址");
            }
            String resUrl = r.param("resUrl") == null ? "" : r.param("resUrl");
            int sourceType = r.intParam("sourceType", 1);
            if (sourceType == 2 && (resUrl.isEmpty() || resUrl.contains(","))) {
                throw new ApiError(Backend.ERROR, "请上传一个视频");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", b.nextId("circles"));
            post.addProperty("type", type);
            post.addProperty("userType", MERCHANT);
            post.add("userId", merchant.get("id"));
            post.add("userName", merchant.get("shopName"));
            post.addProperty("avatar", string(merchant, "shopAvatar"));
            post.addProperty("score", merchant.has("score") ? merchant.get("score").getAsDouble() : 0);
            // a verified company, or a store
            JsonObject auth = merchant.getAsJsonObject("shopAuthentication");
            post.addProperty("shopType", auth != null && !string(auth, "companyName").isEmpty() ? "1" : "2");
            post.addProperty("skillTags", "");
            post.addProperty("address", address);
            post.addProperty("lat", Double.parseDouble(r.param("lat")));
            post.addProperty("lng", Double.parseDouble(r.param("lng")));
            post.addProperty("content", content);
            post.addProperty("resUrl", resUrl);
            post.addProperty("sourceType", sourceType);
            post.addProperty("createDate", now());
            // awaiting the platform's review
            post.addProperty("status", 0);
            post.addProperty("refuseReason", "");
            post.addProperty("refuseDate", "");
            b.table("circles").add(post);
            return true;
        });
        b.shopApi("communication/remove", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject post = b.find("circles", r.longParam("id"), "圈子不存在");
            if (!isMerchant(post, merchant.get("id").getAsInt())) {
                throw new ApiError(Backend.ERROR, "只能删除自己发布的圈子");
            }
            b.table("circles").remove(post);
            List<Integer> gone = new ArrayList<>();
            b.table("circleComments").asList().removeIf(e -> {
                JsonObject comment = e.getAsJsonObject();
                if (comment.get("circleId").getAsInt() != post.get("id").getAsInt()) {
                    return false;
                }
                gone.add(comment.get("id").getAsInt());
                return true;
            });
            b.table("circleLikes").asList().removeIf(e -> {
                JsonObject like = e.getAsJsonObject();
                int target = like.get("targetId").getAsInt();
                return like.get("type").getAsInt() == LIKE_POST ? target == post.get("id").getAsInt() : gone.contains(target);
            });
            return true;
        });
        // toggles the shop's like; answers whether the shop likes it now
        b.shopApi("communication/like", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int type = r.intParam("type", LIKE_POST);
            int id = (int) r.longParam("id");
            long postId = type == LIKE_POST ? id
                    : b.find("circleComments", id, "评论不存在").get("circleId").getAsLong();
            shown(b.find("circles", postId, "圈子不存在"));
            JsonObject like = like(b, type, id, merchant.get("id").getAsInt());
            if (like != null) {
                b.table("circleLikes").remove(like);
                return false;
            }
            like = new JsonObject();
            like.addProperty("id", b.nextId("circleLikes"));
            like.addProperty("type", type);
            like.addProperty("targetId", id);
            like.addProperty("userType", MERCHANT);
            like.add("userId", merchant.get("id"));
            b.table("circleLikes").add(like);
            return true;
        });
        // a post's comments (newest first), or with circleId the replies under that comment (oldest first)
        b.shopApi("communication/commentList", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject post = b.find("circles", r.longParam("id"), "圈子不存在");
            int topId = r.param("circleId") == null ? 0 : (int) r.longParam("circleId");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : b.where("circleComments", "circleId", post.get("id").getAsLong())) {
                if (comment.get("topId").getAsInt() == topId) {
                    comments.add(comment);
                }
            }
            comments.sort(topId == 0 ? NEWEST_FIRST : NEWEST_FIRST.reversed());
            JsonArray records = new JsonArray();
            for (JsonObject comment : Backend.page(comments, r)) {
                records.add(comment(b, comment, merchant.get("id").getAsInt()));
            }
            JsonObject list = new JsonObject();
            list.add("records", records);
            list.addProperty("total", comments.size());
            return list;
        });
        // a comment on the post (pid 0), or with circleId a reply under that comment to it or to one
        // of its replies (pid)
        b.shopApi("communication/comment", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject post = shown(b.find("circles", r.longParam("id"), "圈子不存在"));
            String content = r.required("comment", "请输入评论内容");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", b.nextId("circleComments"));
            comment.add("circleId", post.get("id"));
            if (r.param("circleId") == null) {
                comment.addProperty("topId", 0);
                comment.addProperty("parentId", 0);
            } else {
                JsonObject top = b.find("circleComments", r.longParam("circleId"), "评论不存在");
                JsonObject target = b.find("circleComments", r.longParam("pid"), "评论不存在");
                if (top.get("topId").getAsInt() != 0 || top.get("circleId").getAsInt() != post.get("id").getAsInt()
                        || (target != top && target.get("topId").getAsInt() != top.get("id").getAsInt())) {
                    throw new ApiError(Backend.ERROR, "评论不存在");
                }
                comment.add("topId", top.get("id"));
                comment.add("parentId", target.get("id"));
            }
            comment.addProperty("userType", MERCHANT);
            comment.add("userId", merchant.get("id"));
            comment.add("userName", merchant.get("shopName"));
            comment.addProperty("avatar", string(merchant, "shopAvatar"));
            comment.addProperty("content", content);
            comment.addProperty("createDate", now());
            b.table("circleComments").add(comment);
            return comment(b, comment, merchant.get("id").getAsInt());
        });
    }

    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator
            .comparing((JsonObject c) -> c.get("createDate").getAsString())
            .thenComparing(c -> c.get("id").getAsInt()).reversed();

    /** A post as the feed shows it to the shop: distance from the sent location, counts, its like. */
    private static JsonObject circle(Backend b, JsonObject post, int shopId, Double lat, Double lng) {
        JsonObject circle = post.deepCopy();
        int id = post.get("id").getAsInt();
        circle.addProperty("Distance", lat == null || lng == null ? 0
                : (int) Math.round(distance(lat, lng, post.get("lat").getAsDouble(), post.get("lng").getAsDouble())));
        circle.addProperty("commentCount", b.where("circleComments", "circleId", id).size());
        circle.addProperty("likeCount", likes(b, LIKE_POST, id));
        circle.addProperty("isLike", like(b, LIKE_POST, id, shopId) != null);
        return circle;
    }

    /** A comment or reply as the app reads it (CircleComment). */
    private static JsonObject comment(Backend b, JsonObject comment, int shopId) {
        int id = comment.get("id").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("avatar", comment.get("avatar"));
        out.add("userName", comment.get("userName"));
        out.add("createDate", comment.get("createDate"));
        out.add("content", comment.get("content"));
        out.addProperty("likeCount", likes(b, LIKE_COMMENT, id));
        out.addProperty("isLike", like(b, LIKE_COMMENT, id, shopId) != null);
        out.addProperty("commentCount", b.where("circleComments", "topId", id).size());
        out.add("parentId", comment.get("parentId"));
        int parentId = comment.get("parentId").getAsInt();
        out.addProperty("respondentName", parentId == 0 ? ""
                : b.find("circleComments", parentId, "评论不存在").get("userName").getAsString());
        return out;
    }

    private static boolean isMerchant(JsonObject post, int shopId) {
        return post.get("userType").getAsInt() == MERCHANT && post.get("userId").getAsInt() == shopId;
    }

    /** Only a shown post can be liked or commented on. */
    private static JsonObject shown(JsonObject post) {
        if (post.get("status").getAsInt() != 1) {
            throw new ApiError(Backend.ERROR, "圈子审核通过后才能互动");
        }
        return post;
    }

    private static int likes(Backend b, int type, int targetId) {
        int count = 0;
        for (JsonObject like : b.where("circleLikes", "targetId", targetId)) {
            if (like.get("type").getAsInt() == type) {
                count++;
            }
        }
        return count;
    }

    /** The shop's like of the post or comment, or null. */
    private static JsonObject like(Backend b, int type, int targetId, int shopId) {
        for (JsonObject like : b.where("circleLikes", "targetId", targetId)) {
            if (like.get("type").getAsInt() == type && like.get("userType").getAsInt() == MERCHANT
                    && like.get("userId").getAsInt() == shopId) {
                return like;
            }
        }
        return null;
    }

    /** The name of the city whose centre is nearest to the location, or null when none is near. */
    private static String city(Backend b, double lat, double lng) {
        String city = null;
        double nearest = CITY_RADIUS;
        for (JsonElement e : b.table("circleCities")) {
            JsonObject centre = e.getAsJsonObject();
            double d = distance(lat, lng, centre.get("lat").getAsDouble(), centre.get("lng").getAsDouble());
            if (d <= nearest) {
                nearest = d;
                city = centre.get("name").getAsString();
            }
        }
        return city;
    }

    /** Metres between two points on the earth (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject find(Backend b, String table, int id) {
        return b.where(table, "id", id).stream().findFirst().orElse(null);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
