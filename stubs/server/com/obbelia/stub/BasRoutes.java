package com.obbelia.stub;

/** The stand-in server's endpoints for authentication services (BAS) and signature review. */
final class BasRoutes {

    private BasRoutes() {
    }

    static void register(StandInServer server) {
    }
}
