// Stand-in for the road-rescue backend (the real server can't be had): one small HTTPS server on
// 127.0.0.1:18000 that answers the five hosts the app names (api.roadrescue.example, upload.example,
// attach.example, rescue-server.example, portal.example) by path, in the envelope {code, message, data}.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server: routing, request parsing, envelope. The endpoints live in the *Api classes of this package;
 * every class here with a {@code static void register()} is registered at start.
 */
public final class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18000;
    public static final String DATA_FILE = "stubs/server/data.json";
    /** Its key and self-signed certificate for the five hosts (keytool); the tests' JVM trusts it (pom.xml). */
    public static final String KEY_FILE = "stubs/server/stand-in.p12";
    private static final char[] KEY_PASSWORD = "stand-in".toCharArray();

    private static HttpsServer http;
    private static Store store;
    private static final List<Route> ROUTES = new ArrayList<>();
    private static final List<Consumer<Store>> ON_LOAD = new ArrayList<>();

    private BackendServer() {
    }

    /** Starts the server once per JVM (later calls do nothing) and loads stubs/server/data.json. */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        if (System.getProperties().containsKey("server.BackendServer.started")) {
            return; // started by another class loader of this JVM
        }
        try {
            store = new Store(new File(DATA_FILE));
            registerModules();
            store.load();
            http = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(tls()));
            http.createContext("/", BackendServer::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            System.getProperties().put("server.BackendServer.started", Boolean.TRUE);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in cannot start on " + HOST + ":" + PORT, e);
        }
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_FILE)) {
            keys.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    /** The in-memory data the server works on (null before start()). */
    public static Store store() {
        return store;
    }

    /** Throws away everything stored during the run and reloads data.json. */
    public static void reset() {
        synchronized (store) {
            store.load();
        }
    }

    // ------------------------------------------------------------------ routing

    /** An endpoint: returns a {@link Reply}, or any other object that becomes {@code data} of a code-200 envelope. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** Registers an endpoint; {@code pattern} may hold path variables, e.g. "/succour/v1/news/{id}". */
    public static void route(String method, String pattern, Endpoint endpoint) {
        ROUTES.add(new Route(method, pattern, endpoint));
    }

    /** Runs {@code hook} each time data.json is (re)loaded, after the collections are read (e.g. to build derived data). */
    public static void onLoad(Consumer<Store> hook) {
        ON_LOAD.add(hook);
    }

    static void loaded(Store s) {
        for (Consumer<Store> hook : ON_LOAD) {
            hook.accept(s);
        }
    }

    /** An error answer: {code, message} with code != 200. */
    public static Fail fail(String message) {
        return new Fail(500, message);
    }

    public static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    public static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void registerModules() {
        ROUTES.clear();
        ON_LOAD.clear();
        String[] names;
        try {
            names = new File(BackendServer.class.getResource("").toURI()).list();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            try {
                Class<?> cls = Class.forName("server." + name.substring(0, name.length() - 6));
                Method register = cls.getDeclaredMethod("register");
                if (Modifier.isStatic(register.getModifiers())) {
                    register.setAccessible(true);
                    register.invoke(null);
                }
            } catch (NoSuchMethodException ignored) {
                // not an endpoint module
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean literal;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.literal = !pattern.contains("{");
            this.endpoint = endpoint;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.parse(ex);
            String[] path = req.path.split("/", -1);
            Route found = null;
            Map<String, String> vars = null;
            for (int pass = 0; pass < 2 && found == null; pass++) {
                for (Route route : ROUTES) {
                    if (route.literal == (pass == 0)) {
                        vars = route.match(req.method, path);
                        if (vars != null) {
                            found = route;
                            break;
                        }
                    }
                }
            }
            if (found == null) {
                reply = Reply.status(404, "no such endpoint: " + req.method + " " + req.path);
            } else {
                req.vars.putAll(vars);
                Object result;
                try {
                    synchronized (store) {
                        result = found.endpoint.handle(req);
                    }
                } catch (Fail f) {
                    result = Reply.error(f.code, f.getMessage());
                }
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "服务器内部错误");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ------------------------------------------------------------------ answers

    /** An HTTP answer. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** {code: 200, message, data}. */
        public static Reply ok(Object data) {
            JSONObject env = new JSONObject(true);
            env.put("code", 200);
            env.put("message", "操作成功");
            env.put("data", data);
            return json(env);
        }

        /** {code, message} with code != 200. */
        public static Reply error(int code, String message) {
            JSONObject env = new JSONObject(true);
            env.put("code", code);
            env.put("message", message);
            return json(env);
        }

        /** A JSON body without the envelope. */
        public static Reply json(Object body) {
            return new Reply(200, "application/json;charset=UTF-8",
                    JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(byte[] body, String type) {
            return new Reply(200, type, body);
        }

        public static Reply status(int status, String text) {
            return new Reply(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One page of rows as {list, total, page, size}; {@code page} counts from 1 (0 is read as 1). */
    public static JSONObject page(List<?> rows, Req req, int defaultSize) {
        int size = Math.max(1, req.intP("size", defaultSize));
        int page = Math.max(1, req.intP("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        JSONObject out = new JSONObject(true);
        out.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        out.put("total", rows.size());
        out.put("page", page);
        out.put("size", size);
        return out;
    }

    // ------------------------------------------------------------------ requests

    /** One uploaded file of a multipart request. */
    public static final class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] content;

        Part(String fileName, String contentType, byte[] content) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** A parsed request: query string, form-urlencoded or multipart fields, path variables, headers. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        public final Map<String, String> vars = new LinkedHashMap<>();
        private final HttpExchange exchange;

        private Req(HttpExchange ex) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req req = new Req(ex);
            // the app does not url-encode GET values; OkHttp percent-encodes what it must, '+' stays '+'
            decodePairs(ex.getRequestURI().getRawQuery(), false, req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                decodePairs(new String(body, StandardCharsets.UTF_8), true, req.params);
            }
            return req;
        }

        /** A field, or null. */
        public String p(String name) {
            return params.get(name);
        }

        /** A field; absent or empty gives {@code def}. */
        public String p(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intP(String name, int def) {
            try {
                return Integer.parseInt(p(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A field that must be given (else a "缺少参数" error). */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw fail(400, "缺少参数" + name);
            }
            return v;
        }

        /** A path variable. */
        public String var(String name) {
            return vars.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** All fields as a JSON object (a copy), without the loginUserId that HttpClient.post adds. */
        public JSONObject form() {
            JSONObject o = new JSONObject(true);
            o.putAll(params);
            o.remove("loginUserId");
            return o;
        }

        public Part file(String name) {
            return files.get(name);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a&b=c pairs; percent-decodes as UTF-8 ('+' is a space only in form bodies). */
    static void decodePairs(String s, boolean plusIsSpace, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(percentDecode(k, plusIsSpace), percentDecode(v, plusIsSpace));
        }
    }

    static String percentDecode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < s.length()) {
                    b = s.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                    i++;
                }
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2); // strip CRLF before the delimiter
            String name = null;
            String fileName = null;
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = quoted(line, "name");
                    fileName = quoted(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    req.files.put(name, new Part(fileName, partType, content));
                } else {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String quoted(String line, String key) {
        int i = line.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        int to = line.indexOf('"', from);
        return to < 0 ? null : line.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
