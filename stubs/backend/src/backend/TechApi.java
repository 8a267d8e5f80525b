package backend;

/**
 * Stand-in server, technicians.
 */
class TechApi {

    static void register(Backend b) {
    }
}
