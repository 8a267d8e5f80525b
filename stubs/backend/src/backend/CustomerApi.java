package backend;

/**
 * Stand-in server, customers, reviews, the printer, the WeChat binding and the support phone.
 */
class CustomerApi {

    static void register(Backend b) {
    }
}
