package backend;

/**
 * Stand-in server, chat: reporting a user.
 */
class ChatApi {

    static void register(Backend b) {
    }
}
