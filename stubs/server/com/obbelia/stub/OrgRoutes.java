package com.obbelia.stub;

/** The stand-in server's endpoints for Organize (collections). */
final class OrgRoutes {

    private OrgRoutes() {
    }

    static void register(StandInServer server) {
    }
}
