package com.valmelia.housekeeping.merchant;

import backend.Backend;

/**
 * The one stand-in server of the test JVM, with api.host pointing the app at it.
 */
public final class TestServer {

    private static Backend server;

    private TestServer() {
    }

    public static synchronized Backend get() throws Exception {
        if (server == null) {
            server = Backend.start();
            System.setProperty("api.host", server.url());
        }
        return server;
    }
}
