package com.obbelia.stub;

/** The stand-in server's endpoints for the marketplace. */
final class MarketplaceRoutes {

    private MarketplaceRoutes() {
    }

    static void register(StandInServer server) {
    }
}
