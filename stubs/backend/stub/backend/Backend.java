// Stand-in for the shop backend (the outside server behind ApiInterface's URLs, which can't be
// had). Own code, written from what the app's callers send and parse. Serves HTTPS on
// 127.0.0.1:443 and HTTP on 127.0.0.1:80 with the JDK's HttpsServer/HttpServer; the app reaches
// it unchanged through -Djdk.net.hosts.file (every host it names -> 127.0.0.1) and a trust store
// holding this server's certificate (both made by tools/net-prep.sh into target/net/).
//
// Use: Backend.start() in @BeforeClass, Backend.stop() in @AfterClass (both idempotent).
// Tests read what a person would see on a phone from its state, e.g. Backend.lastCode(phone).
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private static Backend running;

    private final Catalogue cat;
    private final Routes routes = new Routes();
    private volatile State state;
    private final LinkedList<String> log = new LinkedList<>();
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;

    private Backend() {
        cat = Catalogue.load();
        state = new State(cat);
        HomeApi.register(routes);
        AccountApi.register(routes);
        MineApi.register(routes);
        CartApi.register(routes);
        UserApi.register(routes);
        CouponApi.register(routes);
        WelfareApi.register(routes);
        ShopApi.register(routes);
        RepairApi.register(routes);
        HomeExtrasApi.register(routes);
        OrdersApi.register(routes);
        CarsApi.register(routes);
        EcmobileApi.register(routes);
        OldApi.register(routes);
        routes.add("/standin/img", OrdersApi::picture);
    }

    // ---- lifecycle ---------------------------------------------------------------------------

    /**
     * Starts the stand-in once; later calls do nothing until stop(). Ports come from
     * -Dstandin.httpsPort (443) and -Dstandin.httpPort (80; -1 = no plain HTTP); the key store from
     * -Dstandin.keystore (target/net/server.p12, password changeit).
     */
    public static synchronized void start() {
        if (running != null) return;
        Backend b = new Backend();
        try {
            b.listen(Integer.getInteger("standin.httpsPort", 443), Integer.getInteger("standin.httpPort", 80));
        } catch (Exception e) {
            b.close();
            throw new IllegalStateException("stand-in backend did not start: " + e, e);
        }
        running = b;
    }

    /** Stops it and frees the ports (so the next test class can start its own); safe to repeat. */
    public static synchronized void stop() {
        if (running == null) return;
        running.close();
        running = null;
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** Forgets every user, code, cart and record (the catalogue stays). */
    public static synchronized void reset() {
        Backend b = live();
        b.state = new State(b.cat);
        synchronized (b.log) {
            b.log.clear();
        }
    }

    /** What the stand-in keeps (users, codes, carts, records); tests may seed or read it. */
    public static State state() {
        return live().state;
    }

    /** The last SMS code issued for the phone — the text the person would read on the phone. */
    public static String lastCode(String phone) {
        return state().lastCode(phone);
    }

    /** The latest requests, "METHOD /path?query", oldest first (at most 500). */
    public static List<String> requests() {
        Backend b = live();
        synchronized (b.log) {
            return new ArrayList<>(b.log);
        }
    }

    /** The endpoint paths served, sorted. */
    public static List<String> paths() {
        return live().routes.paths();
    }

    private static synchronized Backend live() {
        if (running == null) throw new IllegalStateException("stand-in backend not started");
        return running;
    }

    /** Runs it by hand: java -cp ... stub.backend.Backend (stops on Ctrl-C). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[standin] serving " + paths().size() + " endpoints: " + paths());
        Runtime.getRuntime().addShutdownHook(new Thread(Backend::stop));
        Thread.currentThread().join();
    }

    // ---- serving -----------------------------------------------------------------------------

    private void listen(int httpsPort, int httpPort) throws Exception {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        HttpHandler h = this::exchange;
        if (httpsPort >= 0) {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(serverSslContext()));
            https.createContext("/", h);
            https.setExecutor(pool);
            https.start();
        }
        if (httpPort >= 0) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
            http.createContext("/", h);
            http.setExecutor(pool);
            http.start();
        }
    }

    private void close() {
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply rep;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) bos.write(b, 0, n);
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            // A path that starts with "//" ("https://host//myCar/x") reads as "//authority/path".
            java.net.URI uri = ex.getRequestURI();
            String rawPath = uri.getRawAuthority() == null ? uri.getRawPath() : "//" + uri.getRawAuthority() + uri.getRawPath();
            Req q = new Req(ex.getRequestMethod(), rawPath,
                    ex.getRequestHeaders().getFirst("Host"), rawQuery,
                    ex.getRequestHeaders().getFirst("Content-Type"), bos.toByteArray(), state, cat);
            synchronized (log) {
                log.add(q.method + " " + q.path + (rawQuery == null ? "" : "?" + rawQuery));
                if (log.size() > 500) log.removeFirst();
            }
            Routes.Handler handler = routes.find(q);
            rep = handler == null ? Reply.notFound(q.path) : handler.handle(q);
            if (Boolean.getBoolean("standin.log")) {
                System.out.println("[standin] " + q.method + " " + q.path + " " + q.form + q.query + " -> "
                        + (rep.contentType.startsWith("application/json") ? new String(rep.body, "UTF-8") : rep.contentType));
            }
        } catch (Exception e) {
            e.printStackTrace();
            rep = Reply.json(500, J.obj("status", J.obj("succeed", 0, "error_desc", "服务器错误"),
                    "code", 0, "message", "服务器错误", "data", null));
        }
        ex.getResponseHeaders().set("Content-Type", rep.contentType);
        ex.sendResponseHeaders(rep.httpStatus, rep.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(rep.body);
        }
    }

    /**
     * Robolectric puts Conscrypt first among the security providers, and a SunJSSE server in the
     * same JVM then fails its first handshake; so TLS is served with Conscrypt when it is on the
     * class path and Robolectric's conscryptMode is not OFF (-Dstandin.tls=conscrypt|jdk forces).
     * Conscrypt is reached by reflection: it is a runtime-only dependency of Robolectric.
     */
    static SSLContext serverSslContext() throws Exception {
        char[] pass = System.getProperty("standin.keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/net/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        String tls = System.getProperty("standin.tls", "auto");
        Provider conscrypt = null;
        if (!"jdk".equals(tls) && ("conscrypt".equals(tls)
                || !"OFF".equals(System.getProperty("robolectric.conscryptMode", "ON")))) {
            try {
                conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            } catch (ClassNotFoundException e) {
                if ("conscrypt".equals(tls)) throw e;
            }
        }
        SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
