package backend;

/**
 * Stand-in server, services: categories, units, check items, own, joined and platform services.
 */
class ServiceApi {

    static void register(Backend b) {
    }
}
