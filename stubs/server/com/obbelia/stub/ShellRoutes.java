package com.obbelia.stub;

/** The stand-in server's endpoints for the app shell, login and account. */
final class ShellRoutes {

    private ShellRoutes() {
    }

    static void register(StandInServer server) {
    }
}
