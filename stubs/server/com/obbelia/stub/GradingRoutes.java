package com.obbelia.stub;

/** The stand-in server's endpoints for grading. */
final class GradingRoutes {

    private GradingRoutes() {
    }

    static void register(StandInServer server) {
    }
}
