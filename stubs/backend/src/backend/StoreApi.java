package backend;

/**
 * Stand-in server, the store: dashboard, verification, settings, coverage and busy times.
 */
class StoreApi {

    static void register(Backend b) {
    }
}
