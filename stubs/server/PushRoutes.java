// Part of the local replacement server (working replacement): the push calls. bd_cid stores the device's push token,
// ts_news records it as subscribed to news pushes (only a token bound before is accepted).
package server;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PushRoutes {

    /** Bound push tokens, and those subscribed to news pushes. */
    public static final Set<String> cids = ConcurrentHashMap.newKeySet();
    public static final Set<String> newsTokens = ConcurrentHashMap.newKeySet();

    static void register(LocalServer server) {
        server.route("/api/bd_cid", request -> {
            String cid = request.get("cid");
            if (cid.isEmpty()) {
                return LocalServer.answer(0, "cid为空", null);
            }
            cids.add(cid);
            return LocalServer.answer(200, "绑定成功", null);
        });
        server.route("/api/ts_news", request -> {
            String token = request.get("token");
            if (!cids.contains(token)) {
                return LocalServer.answer(0, "token未绑定", null);
            }
            newsTokens.add(token);
            return LocalServer.answer(200, "订阅成功", (Map<String, Object>) null);
        });
    }
}
