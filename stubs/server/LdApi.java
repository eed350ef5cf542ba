// Stand-in for the road-rescue backend (the real server can't be had): the alternative consultation
// registration (POST auth/ld, collection ld).
package server;

import static server.BackendServer.route;

final class LdApi {

    private LdApi() {
    }

    static void register() {
        route("POST", "/succour/v1/auth/ld", r -> {
            WorkflowApi.worker(r.need("loginUserId"));
            BackendServer.store().insert("ld", r.form());
            return null;
        });
    }
}
