package backend;

/**
 * Stand-in server, wallet, withdrawals and platform fees.
 */
class MoneyApi {

    static void register(Backend b) {
    }
}
