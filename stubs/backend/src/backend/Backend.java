package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers every call the app makes, with its state in memory, seeded
 * from seed.json beside it. It routes on the path alone (every host in the app is this server),
 * answers HTTP 200 with the envelope {code, message, data, success}, checks uid/token on every
 * call that sends them (20107 when they don't match a session), and reads query, form, multipart
 * and JSON bodies alike. Each area of the app has its routes in a class of its own.
 */
public class Backend {

    public static final int OK = 10200;
    public static final int TOKEN_INVALID = 20107;
    public static final int ORDER_STATUS_CHANGED = 20101;
    public static final int ERROR = 10001;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler's refusal: answered as an envelope with this code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Request request) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Path uploadDir;
    private final String seed;

    /** The state: the seed's collections, changed by the calls. */
    public JsonObject db;
    /** token → merchant id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone → the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();

    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastAnswer;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        uploadDir = Files.createTempDirectory("backend-uploads");
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            seed = new String(readAll(in), StandardCharsets.UTF_8);
        }
        reset();
        AccountApi.register(this);
        OrderApi.register(this);
        TechApi.register(this);
        ServiceApi.register(this);
        StoreApi.register(this);
        MoneyApi.register(this);
        CustomerApi.register(this);
        ChatApi.register(this);
        CircleApi.register(this);
    }

    /** Starts a server on a free port of this machine. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(0);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's api.host setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Back to the seed: every change and session is dropped. "{server}" in the seed is url(). */
    public synchronized void reset() {
        db = JsonParser.parseString(seed.replace("{server}", url())).getAsJsonObject();
        sessions.clear();
        smsCodes.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The app's paths under /shop-api/shop/api/. */
    public void shopApi(String path, Route route) {
        route("/shop-api/shop/api/" + path, route);
    }

    /** True when no call is being answered and none was for this long (the app's answers are in). */
    public boolean quiet(long millis) {
        return active.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswer = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        String type = "application/json;charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                Path file = uploadDir.resolve(path.substring("/files/".length())).normalize();
                if (!file.startsWith(uploadDir) || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                answer = Files.readAllBytes(file);
                type = "application/octet-stream";
            } else {
                answer = GSON.toJson(call(path, new Request(exchange))).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(String path, Request request) {
        Route route = routes.get(path);
        synchronized (this) {
            try {
                if (route == null) {
                    throw new ApiError(404, "no such call: " + path);
                }
                return envelope(OK, "操作成功", GSON.toJsonTree(route.handle(request)));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器错误: " + e, null);
            }
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        envelope.addProperty("success", code == OK);
        return envelope;
    }

    // ---- state helpers shared by the areas ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The record of the table with this id, or an error with the message. */
    public JsonObject find(String table, long id, String missing) {
        for (JsonElement e : table(table)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(ERROR, missing);
    }

    public List<JsonObject> where(String table, String key, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == value) {
                found.add(o);
            }
        }
        return found;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /**
     * The merchant whose session the request's uid/token headers name; 20107 when they name none.
     */
    public JsonObject auth(Request request) {
        String token = request.header("token");
        String uid = request.header("uid");
        Integer id = token == null ? null : sessions.get(token);
        if (id == null || uid == null || !uid.equals(String.valueOf(id))) {
            throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return find("merchants", id, "商户不存在");
    }

    /** The page of the list that pageNum (from 1) and pageSize ask for. */
    public static <T> List<T> page(List<T> all, Request request) {
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", all.size());
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public String saveUpload(String name, byte[] content) throws IOException {
        String stored = UUID.randomUUID() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploadDir.resolve(stored), content);
        return url() + "/files/" + stored;
    }

    /** One call: its headers, and its parameters from the query, a form, multipart or JSON body. */
    public static class Request {
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        private final Map<String, String> fileNames = new HashMap<>();
        private final HttpExchange exchange;
        private JsonElement json;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0 && type.contains("json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            add(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The parameter, or null when the call doesn't send it. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        }

        public List<String> params(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        /** A parameter the call must send: an error with the message when it is missing or empty. */
        public String required(String name, String missing) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(ERROR, missing);
            }
            return value.trim();
        }

        public int intParam(String name, int absent) {
            String value = param(name);
            return value == null || value.isEmpty() ? absent : (int) Double.parseDouble(value);
        }

        public long longParam(String name) {
            return (long) Double.parseDouble(required(name, "缺少参数" + name));
        }

        /** The JSON body (null for other bodies). */
        public JsonElement json() {
            return json;
        }

        public byte[] file(String name) {
            return files.get(name);
        }

        public String fileName(String name) {
            return fileNames.get(name);
        }

        private void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2; // past the CRLF
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String attribute(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int from = i + key.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
