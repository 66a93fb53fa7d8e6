// Stand-in for the shop backend (test side): path -> handler table. Routing is by path only,
// whatever the host: the app names each endpoint under several made-up hosts.
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Routes {
    /** One endpoint: computes its answer from the request and the stand-in's state. */
    interface Handler {
        Reply handle(Req q) throws Exception;
    }

    private final Map<String, Handler> map = new HashMap<>();
    /** Paths served by an area only until the area that owns them registers them with add(). */
    private final Map<String, Handler> fallback = new HashMap<>();

    /**
     * Registers the endpoint path as ApiInterface names it, e.g. "/pdd/mb/sendMeg". Segments after
     * it (doGet2/newGet2/doParaPost arguments) reach the handler as Req.params.
     */
    void add(String path, Handler h) {
        String key = key(Req.segments(path));
        if (map.put(key, h) != null) throw new IllegalStateException("route twice: " + key);
    }

    /** Registers a path another area owns; add() of the same path, in any order, takes its place. */
    void addFallback(String path, Handler h) {
        fallback.put(key(Req.segments(path)), h);
    }

    /** Longest registered path that is a whole-segment prefix of the request path. */
    Handler find(Req q) {
        List<String> segs = q.segs;
        for (int n = segs.size(); n > 0; n--) {
            Handler h = map.get(key(segs.subList(0, n)));
            if (h != null) {
                q.params = new ArrayList<>(segs.subList(n, segs.size()));
                return h;
            }
        }
        for (int n = segs.size(); n > 0; n--) {
            Handler h = fallback.get(key(segs.subList(0, n)));
            if (h != null) {
                q.params = new ArrayList<>(segs.subList(n, segs.size()));
                return h;
            }
        }
        return null;
    }

    List<String> paths() {
        return new ArrayList<>(new TreeSet<>(map.keySet()));
    }

    private static String key(List<String> segs) {
        StringBuilder b = new StringBuilder();
        for (String s : segs) b.append('/').append(s);
        return b.toString();
    }
}
