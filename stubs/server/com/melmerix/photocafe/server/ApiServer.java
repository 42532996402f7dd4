package com.melmerix.photocafe.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * A working replacement of the app's API server (the one that API/APIService describes), which
 * can't be had here. It listens on a loopback port and answers every endpoint of APIService from
 * data held in memory: app access tokens, users with passwords, user tokens that expire, refresh
 * tokens, orders, level counters and reviews; the categories, products and slider items come from
 * catalog.json beside this file, and the slider's images from images/.
 * Every answer is {"meta": {"code", "message"}, "data": ...}.
 */
public class ApiServer {

    /** The app id and secret that getauth accepts: the values that the app ships. */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Orders a page of get_orders holds. */
    public int pageSize = 10;
    /** Orders a level takes: each levelMax orders raise the level by one. */
    public int levelMax = 5;
    /** How long a user token is good for. */
    public long userTokenLifetimeMillis = 60 * 60 * 1000;

    /** Each request as "path language", in order. */
    public final List<String> requests = new ArrayList<>();
    /** The reviews that make_review stored, as sent. */
    public final List<JsonObject> reviews = new ArrayList<>();

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final JsonObject catalog;
    private HttpServer http;
    private String baseUrl;

    private final Set<String> accessTokens = new HashSet<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersBySocialToken = new HashMap<>();
    private final Map<String, User> usersByUserToken = new HashMap<>();
    private final Map<String, Long> userTokenExpiry = new HashMap<>();
    private final Map<String, User> usersByRefreshToken = new HashMap<>();

    private static class User {
        String email;
        String password;
        String fullName;
        String mobile;
        String userToken;
        String refreshToken;
        final List<JsonObject> orders = new ArrayList<>();
    }

    /** An answer that ends a request early with an error code. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Reads catalog.json and images/ from the folder that the system property
     * "photocafe.server.data" names, by default stubs/server under the working directory.
     */
    public ApiServer() throws IOException {
        dataDir = Paths.get(System.getProperty("photocafe.server.data", "stubs/server"));
        catalog = new Gson().fromJson(new String(Files.readAllBytes(dataDir.resolve("catalog.json")),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts listening on 127.0.0.1 at the port (0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        requests.add(path + " " + query.get("language"));
        try {
            if (path.startsWith("images/")) {
                Path image = dataDir.resolve("images").resolve(Paths.get(path).getFileName());
                if (!Files.isRegularFile(image)) {
                    throw new Refusal(404, "no such image");
                }
                byte[] bytes = Files.readAllBytes(image);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            JsonObject body = body(exchange);
            if (!path.equals("getauth") && !path.equals("get_categories")
                    && !accessTokens.contains(exchange.getRequestHeaders().getFirst("accessToken"))) {
                throw new Refusal(403, "access token missing or unknown");
            }
            send(exchange, 200, answer(path, exchange, body, query));
        } catch (Refusal refusal) {
            send(exchange, refusal.code, null, refusal.getMessage());
        } catch (RuntimeException malformed) {
            send(exchange, 400, null, "malformed request: " + malformed);
        }
    }

    private Object answer(String path, HttpExchange exchange, JsonObject body, Map<String, String> query)
            throws Refusal {
        switch (path) {
            case "getauth":
                if (!APP_ID.equals(string(body, "appId")) || !APP_SECRET.equals(string(body, "secret"))) {
                    throw new Refusal(401, "wrong app id or secret");
                }
                String accessToken = UUID.randomUUID().toString();
                accessTokens.add(accessToken);
                Map<String, Object> auth = new LinkedHashMap<>();
                auth.put("accessToken", accessToken);
                return auth;
            case "get_categories":
                return catalog.get("categories");
            case "get_slider":
                JsonArray slider = new JsonArray();
                for (JsonElement item : catalog.getAsJsonArray("slider")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("type", string(item.getAsJsonObject(), "type"));
                    slide.addProperty("url", baseUrl + "images/" + string(item.getAsJsonObject(), "image"));
                    slider.add(slide);
                }
                return slider;
            case "login": {
                User user = usersByEmail.get(string(body, "email"));
                if (user == null || !Objects.equals(user.password, string(body, "password"))) {
                    throw new Refusal(401, "wrong e-mail or password");
                }
                return logData(user, true);
            }
            case "signup": {
                String email = string(body, "email");
                String password = string(body, "password");
                if (email == null || !EMAIL.matcher(email).matches() || password == null || password.isEmpty()) {
                    throw new Refusal(400, "e-mail and password are needed");
                }
                if (usersByEmail.containsKey(email)) {
                    throw new Refusal(409, "e-mail taken");
                }
                User user = new User();
                user.email = email;
                user.password = password;
                user.fullName = string(body, "full_name");
                user.mobile = string(body, "mobile");
                usersByEmail.put(email, user);
                return logData(user, true);
            }
            case "fb_login":
                return logData(socialUser("facebook:" + string(body, "token")), true);
            case "google_login_android":
                return logData(socialUser("google:" + string(body, "idToken")), true);
            case "forgetpassword": {
                String email = string(body, "email");
                if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                    throw new Refusal(410, "malformed e-mail");
                }
                if (!usersByEmail.containsKey(email.trim())) {
                    throw new Refusal(404, "unknown e-mail");
                }
                return new ArrayList<>();
            }
            case "refresh_token": {
                User user = usersByRefreshToken.get(bearer(exchange, "refreshToken"));
                if (user == null || !Objects.equals(string(body, "userToken"), user.userToken)) {
                    throw new Refusal(401, "unknown refresh token");
                }
                newUserToken(user);
                Map<String, Object> refreshed = new LinkedHashMap<>();
                refreshed.put("userToken", user.userToken);
                return refreshed;
            }
            default:
                return userAnswer(path, user(exchange), body, query);
        }
    }

    /** The endpoints that act for the user whose token came in the userToken header. */
    private Object userAnswer(String path, User user, JsonObject body, Map<String, String> query) throws Refusal {
        switch (path) {
            case "edit_profile":
                user.fullName = string(body, "full_name");
                user.mobile = string(body, "mobile");
                return logData(user, false);
            case "reset":
                if (!Objects.equals(user.password, string(body, "old_password"))) {
                    throw new Refusal(401, "wrong old password");
                }
                String newPassword = string(body, "new_password");
                if (newPassword == null || newPassword.isEmpty()) {
                    throw new Refusal(400, "new password is needed");
                }
                user.password = newPassword;
                return new ArrayList<>();
            case "get_orders":
                int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
                int from = Math.max(page - 1, 0) * pageSize;
                return user.orders.subList(Math.min(from, user.orders.size()),
                        Math.min(from + pageSize, user.orders.size()));
            case "make_orders":
                user.orders.add(order(body));
                return logData(user, false);
            case "make_review":
                reviews.add(body);
                return logData(user, false);
            default:
                throw new Refusal(404, "no such endpoint");
        }
    }

    /** An order from the products and quantities sent, priced and named from the catalog. */
    private JsonObject order(JsonObject body) throws Refusal {
        JsonArray products = new JsonArray();
        double total = 0;
        if (body.get("products") == null || body.getAsJsonArray("products").size() == 0) {
            throw new Refusal(400, "an order needs products");
        }
        for (JsonElement sent : body.getAsJsonArray("products")) {
            JsonObject product = product(sent.getAsJsonObject().get("productId").getAsInt()).deepCopy();
            int quantity = sent.getAsJsonObject().get("orderQuantity").getAsInt();
            if (quantity < 1) {
                throw new Refusal(400, "a quantity must be at least 1");
            }
            product.addProperty("orderQuantity", quantity);
            total += quantity * product.get("productPrice").getAsDouble();
            products.add(product);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderDate", System.currentTimeMillis() / 1000);
        order.addProperty("orderTotal", total);
        order.add("products", products);
        return order;
    }

    private JsonObject product(int id) throws Refusal {
        for (JsonElement product : catalog.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("productId").getAsInt() == id) {
                return product.getAsJsonObject();
            }
        }
        throw new Refusal(400, "no product " + id);
    }

    private User socialUser(String key) {
        User user = usersBySocialToken.get(key);
        if (user == null) {
            user = new User();
            usersBySocialToken.put(key, user);
        }
        return user;
    }

    /** The user of the "Bearer" user token: 405 once it has expired, 401 when unknown. */
    private User user(HttpExchange exchange) throws Refusal {
        String token = bearer(exchange, "userToken");
        User user = usersByUserToken.get(token);
        if (user == null) {
            throw new Refusal(401, "unknown user token");
        }
        if (System.currentTimeMillis() > userTokenExpiry.get(token)) {
            throw new Refusal(405, "user token expired");
        }
        return user;
    }

    private void newUserToken(User user) {
        usersByUserToken.remove(user.userToken);
        userTokenExpiry.remove(user.userToken);
        user.userToken = UUID.randomUUID().toString();
        usersByUserToken.put(user.userToken, user);
        userTokenExpiry.put(user.userToken, System.currentTimeMillis() + userTokenLifetimeMillis);
    }

    /** {"userData": ...}; a log-in gives the user a new user token and refresh token. */
    private Map<String, Object> logData(User user, boolean logIn) {
        if (logIn) {
            newUserToken(user);
            usersByRefreshToken.remove(user.refreshToken);
            user.refreshToken = UUID.randomUUID().toString();
            usersByRefreshToken.put(user.refreshToken, user);
        }
        int orders = user.orders.size();
        Map<String, Object> userData = new LinkedHashMap<>();
        userData.put("email", user.email);
        userData.put("fullName", user.fullName);
        userData.put("mobile", user.mobile);
        userData.put("userToken", user.userToken);
        userData.put("refreshToken", user.refreshToken);
        userData.put("orders", orders);
        userData.put("level", 1 + orders / levelMax);
        userData.put("orderRemain", levelMax - orders % levelMax);
        userData.put("levelMax", levelMax);
        Map<String, Object> logData = new LinkedHashMap<>();
        logData.put("userData", userData);
        return logData;
    }

    private static String bearer(HttpExchange exchange, String header) {
        String value = exchange.getRequestHeaders().getFirst(header);
        return value != null && value.startsWith("Bearer ") ? value.substring("Bearer ".length()) : null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonObject body(HttpExchange exchange) {
        JsonElement body = gson.fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, Object data) throws IOException {
        send(exchange, code, data, "OK");
    }

    private void send(HttpExchange exchange, int code, Object data, String message) throws IOException {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("data", gson.toJsonTree(data));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
