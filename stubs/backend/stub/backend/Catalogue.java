// Stand-in for the shop backend (test side): the seed catalogue (stubs/backend/catalogue.json):
// categories, brands, car makes, products, repair shops, news, banners/service icons/pop-up,
// groupons, regions and the current app version. Read-only; what users change lives in State.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Catalogue {
    static final String RESOURCE = "catalogue.json";
    private final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    /**
     * Looks in -Dstandin.catalogue=FILE, then on the class path (stubs/backend as a test resource
     * dir), then at stubs/backend/catalogue.json under the working directory.
     */
    static Catalogue load() {
        String text = null;
        try {
            String prop = System.getProperty("standin.catalogue");
            if (prop != null) text = read(new FileInputStream(prop));
            if (text == null) {
                InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(RESOURCE);
                if (in != null) text = read(in);
            }
            if (text == null) {
                File f = new File("stubs/backend/" + RESOURCE);
                if (f.isFile()) text = read(new FileInputStream(f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in: cannot read " + RESOURCE, e);
        }
        if (text == null) throw new IllegalStateException("stand-in: " + RESOURCE + " not found");
        JsonElement e = J.parse(text);
        if (e == null || !e.isJsonObject()) throw new IllegalStateException("stand-in: " + RESOURCE + " is not a JSON object");
        return new Catalogue(e.getAsJsonObject());
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = s.read(buf)) > 0) b.write(buf, 0, n);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The named top-level list as objects (deep copies, so callers may change them). */
    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = root.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.deepCopy().getAsJsonObject());
        return out;
    }

    JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.deepCopy().getAsJsonObject() : new JsonObject();
    }

    /** First entry of list `name` whose `key` equals `value` (compared as text), or null. */
    JsonObject find(String name, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject o : list(name)) if (v.equals(J.str(o, key, null))) return o;
        return null;
    }

    JsonObject product(Object id) {
        return find("products", "id", id);
    }

    JsonObject productBySpid(String spid) {
        return find("products", "spid", spid);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement x : items) a.add(x);
        return a;
    }
}
