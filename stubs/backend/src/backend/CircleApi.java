package backend;

/**
 * Stand-in server, the merchant feed: categories, posts, likes, comments.
 */
class CircleApi {

    static void register(Backend b) {
    }
}
