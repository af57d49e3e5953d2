// Stand-in for the school's backend: a small HTTP server (JDK HttpServer, state in memory) that the app is pointed at.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refused request: answered as {"ret":"0","err_type":type,"err_msg":msg}. */
    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String type;
        final int status;
        Refuse(String type, String msg) { this(400, type, msg); }
        Refuse(int status, String type, String msg) { super(msg); this.type = type; this.status = status; }
    }

    static final class Req {
        final String method, path, base;
        final Map<String, String> p = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        final List<String> setCookies = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String k) { return p.get(k); }

        String get(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.isBlank()) throw new Refuse("param_missing", "缺少参数 " + k);
            return v.trim();
        }

        String cookie(String name) {
            List<String> all = ex.getRequestHeaders().get("Cookie");
            if (all != null) for (String line : all)
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            return null;
        }
    }

    final Store store = new Store();
    private final Api api = new Api(store);
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private final String seedPath;

    private Server(int port, String seedPath) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        this.seedPath = seedPath;
        store.loadSeed(seedPath);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); seedPath may be null. */
    public static Server start(int port, String seedPath) throws IOException {
        return new Server(port, seedPath);
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test only (no HTTP route reaches it): the state back to the seed's, so that each test starts from it. */
    public void reset() throws IOException {
        synchronized (store) {
            store.clear();
            store.loadSeed(seedPath);
        }
    }

    /** Test only (no HTTP route reaches it): turns a branch's paid face service on or off. */
    public void setFaceService(String branchId, boolean on) {
        synchronized (store) { branch(branchId).faceService = on; }
    }

    /** Test only (no HTTP route reaches it): makes a branch VIP until the given day, or not VIP with null. */
    public void setVip(String branchId, LocalDate until) {
        synchronized (store) { branch(branchId).vipUntil = until; }
    }

    /** Test only: the clock that stamps signs and decides "today". */
    public void setClock(Clock clock) {
        synchronized (store) { store.clock = clock; }
    }

    /** Test only: the SMS code last sent to a mobile and not yet used, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            Store.Code c = store.codes.get(mobile);
            return c == null ? null : c.code();
        }
    }

    private Store.Branch branch(String id) {
        Store.Branch b = store.branches.get(Integer.parseInt(id));
        if (b == null) throw new IllegalArgumentException("no branch " + id);
        return b;
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("[server] listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        boolean envelope = false;
        try {
            Req r = new Req(ex);
            String path = r.path;
            if (path.startsWith("/cos/")) cos(r, path.substring(5));
            else if (path.matches("/[^/]+/d") && r.get("host") != null) {
                Object dns = Api.o("host", r.get("host"), "ips", List.of("127.0.0.1"), "ttl", 600, "origin_ttl", 600);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(dns).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/user/app/xlsx/face_log_excel")) {
                byte[] x;
                synchronized (store) { x = api.xlsx(r); }
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"face_log_" + r.get("start") + "_" + r.get("end") + ".xlsx\"");
                send(ex, 200, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", x);
            } else if (path.equals("/web/tab")) {
                String html;
                synchronized (store) { html = api.tabPage(r); }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/pay/vip")) {
                String html;
                synchronized (store) { html = api.payPage(r); }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/web/icon.png")) {
                send(ex, 200, "image/png", Media.pattern("icon", 6, r.get("sel") != null ? new Color(0x1E88E5) : Color.GRAY));
            } else if (path.equals("/wx/qrcode.png")) {
                send(ex, 200, "image/png", Media.pattern("bind:" + r.get("branch_id") + ":" + r.get("mem_id") + ":" + r.get("code"), 25, Color.BLACK));
            } else if (r.method.equals("GET") && stored(path.substring(1))) {
                cos(r, path.substring(1));
            } else {
                String route = path.replaceAll("^/+|/+$", "");
                envelope = true;
                Object data;
                synchronized (store) { data = api.call(route, r); }
                for (String c : r.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Api.o("ret", "1", "err_type", "", "err_msg", "", "data", data)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refuse e) {
            send(ex, envelope && e.status != 404 ? 200 : e.status, "application/json; charset=utf-8", error(e.type, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", error("server_error", String.valueOf(e)));
        }
    }

    /** An upload is also served at /KEY, the path that the app's upload URLs keep. */
    private boolean stored(String key) {
        synchronized (store) { return store.objects.containsKey(URLDecoder.decode(key, StandardCharsets.UTF_8)); }
    }

    private static byte[] error(String type, String msg) {
        return GSON.toJson(Api.o("ret", "0", "err_type", type, "err_msg", msg)).getBytes(StandardCharsets.UTF_8);
    }

    private void cos(Req r, String key) throws IOException {
        key = URLDecoder.decode(key, StandardCharsets.UTF_8);
        if (r.method.equals("PUT")) {
            String token = r.ex.getRequestHeaders().getFirst("x-cos-security-token");
            synchronized (store) {
                Long exp = token == null ? null : store.uploadTokens.get(token);
                if (exp == null || exp * 1000 < store.clock.millis()) throw new Refuse(403, "upload_denied", "上传凭证无效");
                String type = r.ex.getRequestHeaders().getFirst("Content-Type");
                store.objects.put(key, new Store.Blob(r.body, type != null ? type : "application/octet-stream"));
            }
            r.ex.getResponseHeaders().set("ETag", "\"" + Media.sha256(r.body).substring(0, 32) + "\"");
            send(r.ex, 200, null, new byte[0]);
            return;
        }
        Store.Blob b;
        synchronized (store) { b = store.objects.get(key); }
        if (b == null) throw new Refuse(404, "not_found", "文件不存在");
        send(r.ex, 200, b.type(), r.method.equals("HEAD") ? null : b.data());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
        ex.close();
    }
}
