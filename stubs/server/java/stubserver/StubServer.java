/*
 * Stand-in for the app's back-end server (every host under .example), which can't be had.
 * A small working replacement on the JDK's HTTPS server: it answers the endpoints that the
 * compiled code calls, in the envelope the app parses (IsSuccess, Msg, Result, Data), from its own
 * store, seeded from stubs/server/seed.json. What a client sends changes the store.
 * The JVM reaches it through settings only: -Djdk.net.hosts.file (every *.example host -> stub.ip)
 * and -Djavax.net.ssl.trustStore (its self-signed certificate), both written by build/prepare.sh.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One endpoint: returns the envelope's Result (or a whole {@link Reply}). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply that is not the plain success envelope. */
    public static class Reply {
        final int status;
        final JsonElement body;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    /** Every request seen, newest last: path and its parameters (tests read what the app sent). */
    public final List<Req> log = new ArrayList<>();
    /** The store: named collections and records, seeded from seed.json. */
    public JsonObject store;
    private HttpsServer server;

    /**
     * Starts the server on stub.ip:443 (stub.port overrides the port), once per JVM: each Robolectric sandbox (another
     * graphics mode) loads its own copy of this class, so the copy that starts last takes the port from the one before.
     */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            instance = new StubServer();
        }
        Object owner = System.getProperties().get("stub.owner");
        if (owner != instance.stopper) {
            if (owner instanceof Runnable) {
                ((Runnable) owner).run();
            }
            instance.listen(System.getProperty("stub.ip", "127.0.0.1"),
                    Integer.parseInt(System.getProperty("stub.port", "443")));
            System.getProperties().put("stub.owner", instance.stopper);
        }
        return instance;
    }

    private final Runnable stopper = () -> server.stop(0);

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on " + System.getProperty("stub.ip", "127.0.0.1"));
    }

    StubServer() throws Exception {
        reset();
        Apis.registerAll(this);
    }

    /** Reloads the seed data, dropping what clients changed. */
    public synchronized void reset() throws Exception {
        File seed = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
        try (InputStream in = new FileInputStream(seed)) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        log.clear();
    }

    /**
     * Registers a handler under one or more action names (the last segment of the path), or
     * "Controller/Action" (the last two) where the same action name has several controllers.
     */
    public void route(Handler handler, String... actions) {
        for (String action : actions) {
            routes.put(action.toLowerCase(), handler);
        }
    }

    private void listen(String ip, int port) throws Exception {
        String dir = System.getProperty("stub.dir", "target/stub");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(ip, port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::exchange);
        server.createContext("/appdownload/", ex -> PlatformApi.download(this, ex));
        server.start();
    }

    private void exchange(HttpExchange ex) {
        int status = 200;
        JsonElement body;
        try {
            Req req = new Req(ex);
            synchronized (this) {
                log.add(req);
            }
            String path = req.path.endsWith("/") ? req.path.substring(0, req.path.length() - 1) : req.path;
            if (path.matches(".*\\.(png|jpe?g|gif)") && image(ex, path)) {
                return;
            }
            String action = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
            String parent = path.substring(0, Math.max(0, path.lastIndexOf('/')));
            parent = parent.substring(parent.lastIndexOf('/') + 1).toLowerCase();
            // "Controller/Action" first, where one action name serves several controllers
            Handler h = routes.getOrDefault(parent + "/" + action, routes.get(action));
            if (h == null) {
                System.err.println("stand-in server: no endpoint " + req.path);
                status = 404;
                body = fail("no such endpoint: " + req.path);
            } else {
                Object out;
                synchronized (this) {
                    out = h.handle(req);
                }
                if (out instanceof Reply) {
                    status = ((Reply) out).status;
                    body = ((Reply) out).body;
                } else {
                    body = ok(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = fail(String.valueOf(e));
        }
        try {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    /**
     * An image that the store names (menu icons, banners, covers, avatars): a plain placeholder,
     * one solid colour taken from its file name, so that items tell apart. False if none names it.
     */
    private boolean image(HttpExchange ex, String path) throws Exception {
        synchronized (this) {
            if (!store.toString().contains(path)) {
                return false;
            }
        }
        String format = path.endsWith(".png") ? "png" : path.endsWith(".gif") ? "gif" : "jpg";
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        ex.getResponseHeaders().set("Content-Type", "image/" + ("jpg".equals(format) ? "jpeg" : format));
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
        return true;
    }

    /** The success envelope around a result. */
    public static JsonObject ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", true);
        o.addProperty("Msg", "操作成功");
        o.add("Result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        o.addProperty("Data", now());
        o.addProperty("ErrorCode", "");
        return o;
    }

    /** The refusal envelope: IsSuccess false with the message the app shows. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", false);
        o.addProperty("Msg", msg);
        o.add("Result", null);
        o.addProperty("Data", now());
        o.addProperty("ErrorCode", "1");
        return o;
    }

    /** A refusal as a handler's return value. */
    public static Reply refuse(String msg) {
        return new Reply(200, fail(msg));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A collection of the store, created when absent. */
    public JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The first record of a collection whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One page (1-based index) of a list. */
    public static JsonArray page(JsonArray all, int index, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (index - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Parses text that is JSON or nearly so (unquoted keys, single quotes); null when it is neither. */
    public static JsonElement lenient(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        if (!t.startsWith("{") && !t.startsWith("[")) {
            return null;
        }
        try {
            JsonReader r = new JsonReader(new StringReader(t));
            r.setLenient(true);
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            return null;
        }
    }

    /** One uploaded file of a multipart request. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** One request: path, headers and every parameter from the query string, the form and the body. */
    public static class Req {
        public final String path;
        public final String method;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** The file parts of a multipart body, in the order sent. */
        public final List<Part> files = new ArrayList<>();
        /** The JSON body (or the JSON of the "entity"/"JsonData" parameter), leniently parsed. */
        public final JsonObject json;

        Req(HttpExchange ex) throws Exception {
            path = ex.getRequestURI().getPath();
            method = ex.getRequestMethod();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            String ct = headers.getOrDefault("content-type", "");
            body = ct.startsWith("multipart/") ? "" : buf.toString("UTF-8");
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            } else if (ct.startsWith("multipart/") && ct.contains("boundary=")) {
                multipart(buf.toByteArray(), ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
            }
            JsonElement j = lenient(body);
            JsonObject o = j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
            for (String key : new String[]{"entity", "JsonData", "jsondata", "listEntity"}) {
                JsonElement inBody = o.get(key);
                JsonElement p = lenient(params.containsKey(key) || inBody == null || !inBody.isJsonPrimitive()
                        ? params.get(key) : inBody.getAsString());
                if (p != null && p.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : p.getAsJsonObject().entrySet()) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
            }
            if (o.has("entity") && o.get("entity").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("entity").entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            json = o;
        }

        private void parse(String raw) throws Exception {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                try {
                    v = URLDecoder.decode(v, "UTF-8");
                } catch (IllegalArgumentException keep) {
                    // the app appends some values unencoded
                }
                params.put(URLDecoder.decode(k, "UTF-8"), v);
            }
        }

        /** Text parts go to the parameters, file parts to {@link #files}. */
        private void multipart(byte[] data, String boundary) {
            String all = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(headers, "name");
                String file = attr(headers, "filename");
                if (name == null) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file == null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    files.add(new Part(name, file, bytes));
                }
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        /** A parameter by name from the JSON body or entity first, then the query or form. */
        public String get(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }

        public String get(String name, String def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** The caller's user token (header "token"), or "". */
        public String token() {
            return headers.getOrDefault("token", get("token", ""));
        }
    }
}
