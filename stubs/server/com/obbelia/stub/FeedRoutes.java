package com.obbelia.stub;

/** The stand-in server's endpoints for the public feed and price guide (OPG). */
final class FeedRoutes {

    private FeedRoutes() {
    }

    static void register(StandInServer server) {
    }
}
