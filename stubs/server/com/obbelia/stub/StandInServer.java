package com.obbelia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own server, which can't be had: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver). This core class routes a request by its path (such as
 * "api/user_login") to the answer that an area class registered, reads JSON, form and multipart
 * bodies into one field map, checks the session token of the routes that need one, and keeps the
 * records in memory, loaded from the JSON files in stubs/server/data (one array of records a
 * file), and serves the pictures that it keeps under the URLs that it handed out for them.
 * Answers take the app's shape: {"status":true,"msg":…,"result":…} or, for an error,
 * {"status":false,"status_code":…,"msg":…}.
 */
public class StandInServer {

    /** An endpoint's answer to one request. */
    public interface Route {
        JsonObject answer(Request request);
    }

    /** One request: its path and its fields, whatever the body's encoding. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return fields.get(name);
        }
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> secured = new HashMap<>();
    /** Records by kind (the data file's name): users, cards, news … */
    public final Map<String, JsonArray> records = new HashMap<>();
    /** Session tokens handed out at login, by user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Pictures (the data folder's avatars, uploaded avatars and feed photos), by the path they are served under. */
    public final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;

    public StandInServer(File dataDir) {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    records.put(f.getName().replace(".json", ""), JsonParser.parseReader(r).getAsJsonArray());
                } catch (IOException e) {
                    throw new IllegalStateException("can't read " + f, e);
                }
            }
        }
        File[] pictures = new File(dataDir, "avatars").listFiles();
        if (pictures != null) {
            for (File f : pictures) {
                try {
                    this.files.put("avatars/" + f.getName(), Files.readAllBytes(f.toPath()));
                } catch (IOException e) {
                    throw new IllegalStateException("can't read " + f, e);
                }
            }
        }
        ShellRoutes.register(this);
        FeedRoutes.register(this);
        OrgRoutes.register(this);
        BasRoutes.register(this);
        GradingRoutes.register(this);
        MarketplaceRoutes.register(this);
        StorefrontRoutes.register(this);
    }

    /** Registers an endpoint open to anyone (login, sign-up, password reset …). */
    public void open(String path, Route route) {
        routes.put(path, route);
        secured.put(path, false);
    }

    /** Registers an endpoint that needs the userId and token of a live session. */
    public void secured(String path, Route route) {
        routes.put(path, route);
        secured.put(path, true);
    }

    /** The answer registered for the endpoint (a test wraps it or puts it back). */
    public Route route(String path) {
        return routes.get(path);
    }

    /** Starts on this machine (loopback), on the given port (0: any free one); returns the root URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Starts a session for the user and returns its new token. */
    public String login(String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(userId, token);
        return token;
    }

    /** The first record of a kind whose field has the value, or null. */
    public JsonObject find(String kind, String field, String value) {
        for (JsonElement e : records.getOrDefault(kind, new JsonArray())) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject ok(String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        o.add("result", result == null ? new JsonObject() : result);
        return o;
    }

    public static JsonObject error(String statusCode, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("status_code", statusCode);
        o.addProperty("msg", msg);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        byte[] file = null;
        try {
            Request request = read(exchange);
            Route route = routes.get(request.path);
            file = files.get(request.path);
            if (file != null) {
                answer = null;
            } else if (route == null) {
                answer = error("E_404", "Unknown endpoint " + request.path);
            } else if (secured.get(request.path) && !signedIn(request)) {
                answer = error("E_105", "It seems like you are logged in from some other device, please login again.");
            } else {
                answer = route.answer(request);
            }
        } catch (RuntimeException e) {
            answer = error("E_500", String.valueOf(e.getMessage()));
        }
        byte[] body = file != null ? file : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", file != null ? "image/" + (file.length > 1 && file[1] == 'P' ? "png" : "jpeg") : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean signedIn(Request request) {
        String userId = request.get("userId") != null ? request.get("userId") : request.get("user_id");
        String token = request.get("token");
        return userId != null && token != null && token.equals(sessions.get(userId));
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request request = new Request(path);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, request.fields);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, request.fields);
        } else if (text.trim().startsWith("{")) {
            request.json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                JsonElement v = e.getValue();
                request.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return request;
    }

    private static void form(String text, Map<String, String> fields) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
