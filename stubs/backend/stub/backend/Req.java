// Stand-in for the shop backend (test side): one incoming request, read the ways the app's
// NetWorker sends: form field "json" (doPost), a JSON body (doPost2, doPostWithObject), other form
// fields (doPost2(Map), newPost), the query string (doGet) and path segments (doGet2, newGet2,
// doParaPost, doNewsDetailPost).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** Path with repeated slashes folded ("//myCar/x" -> "/myCar/x") and no trailing slash. */
    final String path;
    /** The path's decoded, non-empty segments. */
    final List<String> segs;
    final String host;
    final Map<String, String> query;
    final Map<String, String> form;
    /** The JSON the request carries: form field "json", else the body when it is JSON; may be null. */
    final JsonElement json;
    final String body;
    /** The body as sent (a multipart upload's picture is not text). */
    final byte[] bytes;
    final State state;
    final Catalogue cat;
    /** Decoded path segments after the matched route, e.g. /pdd/mb/sendMeg/138.../abc -> [138..., abc]. */
    List<String> params = Collections.emptyList();

    Req(String method, String rawPath, String host, String rawQuery, String contentType, byte[] bodyBytes,
        State state, Catalogue cat) {
        this.method = method;
        this.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        this.state = state;
        this.cat = cat;
        this.segs = segments(rawPath);
        StringBuilder p = new StringBuilder();
        for (String seg : segs) p.append('/').append(seg);
        this.path = p.length() == 0 ? "/" : p.toString();
        this.query = parseForm(rawQuery);
        this.bytes = bodyBytes;
        this.body = new String(bodyBytes, StandardCharsets.UTF_8);
        boolean isForm = contentType != null && contentType.toLowerCase().contains("x-www-form-urlencoded");
        this.form = isForm ? parseForm(body) : Collections.<String, String>emptyMap();
        JsonElement j = null;
        if (form.containsKey("json")) j = J.parse(form.get("json"));
        else if (!isForm) j = J.parse(body);
        this.json = j;
    }

    /** Splits a raw path into percent-decoded, non-empty segments ('+' stays '+', as in paths). */
    static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        if (rawPath == null) return out;
        for (String s : rawPath.split("/")) if (!s.isEmpty()) out.add(percentDecode(s));
        return out;
    }

    static String percentDecode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: keep the '%'
                }
            }
            byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            b.write(bytes, 0, bytes.length);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                m.put(k, v);
            } catch (Exception ignored) {
                // malformed pair: skip it
            }
        }
        return m;
    }

    JsonObject jsonObj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /** Path segment i after the route, or "" when there is none. */
    String param(int i) {
        return i < params.size() ? params.get(i) : "";
    }

    /** A named value from the JSON, then the form, then the query; def when absent. */
    String str(String name, String def) {
        String v = J.str(jsonObj(), name, null);
        if (v == null) v = form.get(name);
        if (v == null) v = query.get(name);
        return v == null ? def : v;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The signed-in user's id as the app sends it: "uid"/"userId" at the top (SESSION.toJson2()
     * bodies, userId fields, ?userId= queries) or inside "session" (SESSION.toJson()).
     */
    String uid() {
        for (String k : new String[] {"uid", "userId", "user_id"}) {
            String v = str(k, null);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        JsonObject o = jsonObj();
        if (o != null && o.has("session")) {
            JsonElement s = o.get("session");
            if (s.isJsonPrimitive()) s = J.parse(s.getAsString());   // put as a string by some callers
            if (s != null && s.isJsonObject()) {
                String v = J.str(s.getAsJsonObject(), "uid", null);
                if (v != null && !v.isEmpty()) return v;
            }
        }
        return null;
    }

    /** The user named by uid(), or null when it names nobody. */
    State.User user() {
        return state.userById(uid());
    }

    /** https://<the host the app called>; used for links the stand-in itself answers. */
    String base() {
        return "https://" + (host.isEmpty() ? "localhost" : host);
    }
}
