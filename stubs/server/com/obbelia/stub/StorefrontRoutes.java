package com.obbelia.stub;

/** The stand-in server's endpoints for dealer storefronts. */
final class StorefrontRoutes {

    private StorefrontRoutes() {
    }

    static void register(StandInServer server) {
    }
}
