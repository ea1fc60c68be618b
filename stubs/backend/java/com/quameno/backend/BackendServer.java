/*
 * A small working replacement for the app's DreamFactory-style REST server, the one
 * {@code com.quameno.api.RestApi} calls. Everything is under {@code /api/v2/}:
 * <ul>
 * <li>{@code app_mysql/_table/{table}}: GET, POST, PATCH, DELETE (GET and DELETE also on
 * {@code /{id}}) on in-memory tables
 * ({@link Tables}), seeded from {@code stubs/backend/data/tables/*.json};</li>
 * <li>{@code user/register}, {@code user/session} (POST logs in, DELETE logs out),
 * {@code user/password}: the accounts and their session tokens;</li>
 * <li>{@code files/{folder}/}: multipart upload; GET {@code files/{path}} serves a file, from a
 * copy of {@code stubs/backend/files/};</li>
 * <li>the scripts validateUser, resetPassword, QuameNoScript (SMS code), getServerTime,
 * searchProduct and orderPlaced.</li>
 * </ul>
 * Every call but a file GET needs an API key from {@code data/settings.json}. A session token that
 * is unknown or expired answers 401; tables outside the settings' public list need one, and their
 * rows are the caller's own (useridfk, or userid in the user table). Run apart with
 * {@code main(port)}; the data root is {@code stubs/backend} or the system property
 * {@code quameno.backend.root}.
 */
package com.quameno.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class BackendServer {

    private static final String API_KEY_HEADER = "X-DreamFactory-Api-Key";
    private static final String SESSION_HEADER = "X-DreamFactory-Session-Token";
    private static final String PREFIX = "/api/v2/";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Tables tables;
    private final Path filesRoot;
    private final List<String> apiKeys = new ArrayList<>();
    private final long sessionMillis;
    /** Accounts (the server's own users, apart from the app's user table) by id. */
    private final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    /** Session token to {user id, expiry time}. */
    private final Map<String, long[]> sessions = new HashMap<>();

    private BackendServer(int port) throws IOException {
        Path root = Paths.get(System.getProperty("quameno.backend.root", "stubs/backend"));
        JsonObject settings = new JsonParser().parse(Files.readString(root.resolve("data/settings.json"))).getAsJsonObject();
        settings.getAsJsonArray("api_keys").forEach(key -> apiKeys.add(key.getAsString()));
        List<String> publicTables = new ArrayList<>();
        settings.getAsJsonArray("public_tables").forEach(table -> publicTables.add(table.getAsString()));
        sessionMillis = settings.get("session_minutes").getAsLong() * 60_000L;
        tables = new Tables(root.resolve("data/tables"), publicTables, TimeZone.getTimeZone(settings.get("timezone").getAsString()));
        filesRoot = Files.createTempDirectory("quameno-backend-files");
        Path seedFiles = root.resolve("files");
        try (Stream<Path> walk = Files.walk(seedFiles)) {
            for (Path file : walk.filter(Files::isRegularFile).toList()) {
                Path target = filesRoot.resolve(seedFiles.relativize(file).toString());
                Files.createDirectories(target.getParent());
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PREFIX, this::handle);
        server.setExecutor(executor);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening at " + backend.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(PREFIX.length()), StandardCharsets.UTF_8);
            if (method.equals("GET") && path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            String apiKey = exchange.getRequestHeaders().getFirst(API_KEY_HEADER);
            if (apiKey == null || !apiKeys.contains(apiKey)) {
                throw new Tables.ApiException(403, "Invalid API key.");
            }
            Long userId = sessionUser(exchange.getRequestHeaders().getFirst(SESSION_HEADER));
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String[] parts = path.split("/");
            Object answer;
            if (parts.length >= 3 && parts[0].equals("app_mysql") && parts[1].equals("_table")) {
                answer = table(method, parts[2], parts.length > 3 ? parts[3] : null, params, body, userId);
            } else if (path.startsWith("files/") && method.equals("POST")) {
                answer = upload(exchange, path.substring("files/".length()), body, userId);
            } else {
                answer = call(method + " " + path, body.length == 0 ? new JsonObject() : json(body).getAsJsonObject(), exchange, userId);
            }
            send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Tables.ApiException e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, 500, String.valueOf(e));
        }
    }

    private Object table(String method, String name, String id, Map<String, String> params, byte[] body, Long userId) {
        tables.table(name);
        boolean publicRead = method.equals("GET") && tables.isPublic(name);
        if (!publicRead && userId == null) {
            throw new Tables.ApiException(401, "There is no valid session for the current request.");
        }
        JsonObject answer = new JsonObject();
        switch (method) {
            case "GET":
                if (id != null) {
                    return tables.get(name, id, params, userId);
                }
                answer.add("resource", tables.query(name, params, userId));
                return answer;
            case "POST":
                answer.add("resource", tables.create(name, resource(body), userId));
                break;
            case "PATCH":
                answer.add("resource", tables.update(name, resource(body), userId));
                break;
            case "DELETE":
                if (id != null) {
                    return tables.delete(name, List.of(id), userId).get(0);
                }
                answer.add("resource", tables.delete(name, tables.keys(name, resource(body)), userId));
                break;
            default:
                throw new Tables.ApiException(405, "Method " + method + " is not allowed here.");
        }
        answer.addProperty("status", "success");
        return answer;
    }

    /** The account, user and script calls. */
    private synchronized Object call(String route, JsonObject body, HttpExchange exchange, Long userId) {
        switch (route) {
            case "POST user/register": {
                String email = text(body, "email");
                if (findAccount(email) != null) {
                    throw new Tables.ApiException(400, "The email has already been taken.");
                }
                long id = accounts.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                JsonObject account = new JsonObject();
                account.addProperty("id", id);
                account.addProperty("name", text(body, "user_name"));
                account.addProperty("email", email);
                account.addProperty("password", text(body, "new_password"));
                accounts.put(id, account);
                return login(account);
            }
            case "POST user/session": {
                JsonObject account = findAccount(body.has("email") ? text(body, "email") : text(body, "phonenumber"));
                if (account == null || !account.get("password").getAsString().equals(text(body, "password"))) {
                    throw new Tables.ApiException(401, "Invalid credentials supplied.");
                }
                return login(account);
            }
            case "DELETE user/session":
                sessions.remove(exchange.getRequestHeaders().getFirst(SESSION_HEADER));
                return success();
            case "POST user/password": {
                if (userId == null) {
                    throw new Tables.ApiException(401, "There is no valid session for the current request.");
                }
                JsonObject account = accounts.get(userId);
                if (!account.get("password").getAsString().equals(text(body, "old_password"))) {
                    throw new Tables.ApiException(400, "The old password is not correct.");
                }
                account.addProperty("password", text(body, "new_password"));
                sessions.remove(exchange.getRequestHeaders().getFirst(SESSION_HEADER));
                JsonObject answer = success();
                answer.addProperty("session_token", login(account).get("session_token").getAsString());
                return answer;
            }
            case "POST validateUser": {
                JsonObject answer = new JsonObject();
                String name = body.has("email") ? text(body, "email") : text(body, "phonenumber");
                answer.addProperty("isexist", findAccount(name) != null ? "TRUE" : "FALSE");
                return answer;
            }
            case "POST resetPassword": {
                JsonObject account = findAccount(text(body, "phonenumber"));
                if (account == null) {
                    throw new Tables.ApiException(404, "No account with this phone number.");
                }
                String password = "Fl" + (100000 + random.nextInt(900000));
                account.addProperty("password", password);
                JsonObject answer = success();
                answer.addProperty("password", password);
                return answer;
            }
            case "POST QuameNoScript": {
                // The SMS script: no SMS is sent, the code is only answered (and logged).
                JsonObject answer = success();
                answer.addProperty("otp", String.valueOf(1000 + random.nextInt(9000)));
                System.out.println("Backend replacement: one-time code " + answer.get("otp").getAsString() + " for " + text(body, "phonenumber"));
                return answer;
            }
            case "POST getServerTime": {
                // Epoch milliseconds: Gson reads it into a long or a String field alike.
                JsonObject answer = new JsonObject();
                answer.addProperty("time", System.currentTimeMillis());
                return answer;
            }
            case "POST searchProduct": {
                String key = text(body, "searchkey") == null ? "" : text(body, "searchkey").replace("'", "");
                Map<String, String> params = new HashMap<>();
                params.put("filter", "((productname like '%" + key + "%') or (productname_hindi like '%" + key + "%') or (shortdescription like '%"
                        + key + "%') or (hashtag like '%" + key + "%')) and (isactive = true)");
                params.put("related", "productadditionalimage_by_productidfk");
                params.put("order", "productname");
                JsonObject answer = new JsonObject();
                answer.add("resource", tables.query("product", params, userId));
                return answer;
            }
            case "POST orderPlaced": {
                // Records the order's mail in the ordermail table; no mail is sent.
                JsonObject order = null;
                for (JsonObject row : tables.table("myorder").rows.values()) {
                    if (RecordFilter.compare(row.get("orderid"), String.valueOf(text(body, "orderid"))) == 0) {
                        order = row;
                    }
                }
                if (order == null) {
                    throw new Tables.ApiException(404, "Order '" + text(body, "orderid") + "' not found.");
                }
                JsonObject mail = new JsonObject();
                mail.add("orderidfk", order.get("orderid"));
                mail.add("useridfk", order.get("useridfk"));
                JsonObject account = order.get("useridfk").isJsonNull() ? null : accounts.get(order.get("useridfk").getAsLong());
                mail.addProperty("sentto", account == null ? null : account.get("email").getAsString());
                JsonArray records = new JsonArray();
                records.add(mail);
                JsonObject answer = success();
                answer.add("resource", tables.create("ordermail", records, null));
                return answer;
            }
            default:
                throw new Tables.ApiException(404, "Route '" + route + "' not found.");
        }
    }

    /** Stores the multipart "files" part under files/{folder}/ and answers its path. */
    private Object upload(HttpExchange exchange, String folder, byte[] body, Long userId) {
        if (userId == null) {
            throw new Tables.ApiException(401, "There is no valid session for the current request.");
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the text can be cut and turned back into bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray stored = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String fileName = Paths.get(part.substring(nameAt + 10, part.indexOf('"', nameAt + 10))).getFileName().toString();
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String path = (folder.endsWith("/") ? folder : folder + "/") + fileName;
            try {
                Path target = filesRoot.resolve(path).normalize();
                Files.createDirectories(target.getParent());
                Files.write(target, content.getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new Tables.ApiException(500, "Could not store " + path + ": " + e.getMessage());
            }
            JsonObject file = new JsonObject();
            file.addProperty("name", fileName);
            file.addProperty("path", path);
            file.addProperty("type", "file");
            stored.add(file);
        }
        if (stored.size() == 0) {
            throw new Tables.ApiException(400, "No file in the upload.");
        }
        JsonObject answer = new JsonObject();
        answer.add("resource", stored);
        return answer;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        Path file = filesRoot.resolve(path).normalize();
        if (!file.startsWith(filesRoot) || !Files.isRegularFile(file)) {
            sendError(exchange, 404, "File '" + path + "' not found.");
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
    }

    /** The user of a live session; null without a token; 401 for an unknown or expired one. */
    private synchronized Long sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        long[] session = sessions.get(token);
        if (session == null || session[1] < System.currentTimeMillis()) {
            sessions.remove(token);
            throw new Tables.ApiException(401, "Token has expired or is invalid. Please log in again.");
        }
        return session[0];
    }

    /** Opens a session and answers the account's fields with its session_token. */
    private JsonObject login(JsonObject account) {
        // The token is 48 random hex characters, whereas a DreamFactory session_token is a JWT, so
        // code that decodes the token finds nothing in it here.
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        long id = account.get("id").getAsLong();
        sessions.put(token.toString(), new long[]{id, System.currentTimeMillis() + sessionMillis});
        JsonObject answer = account.deepCopy();
        answer.remove("password");
        // is_sys_admin is always false in this stub, whereas DreamFactory reports true for a
        // system admin's session.
        answer.addProperty("is_sys_admin", false);
        answer.addProperty("last_login_date", tables.now());
        answer.addProperty("session_token", token.toString());
        answer.addProperty("session_id", token.toString());
        return answer;
    }

    /** An account by its e-mail (the mobile number, as the app registers) or its user row's phone number. */
    private JsonObject findAccount(String name) {
        if (name == null) {
            return null;
        }
        for (JsonObject account : accounts.values()) {
            if (name.equalsIgnoreCase(account.get("email").getAsString())) {
                return account;
            }
        }
        for (JsonObject row : tables.table("user").rows.values()) {
            if (name.equals(RecordFilter.asText(row.get("phonenumber"))) || name.equalsIgnoreCase(RecordFilter.asText(row.get("email")))) {
                return accounts.get(row.get("userid").getAsLong());
            }
        }
        return null;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    /**
     * The body's records: its "resource" list, a bare list or one record. PaymentActivity sends
     * its order items as one list inside "resource", so such a list's records count as the
     * resource's own.
     */
    private static JsonArray resource(byte[] body) {
        JsonElement json = json(body);
        if (json.isJsonObject() && json.getAsJsonObject().has("resource")) {
            JsonArray records = new JsonArray();
            for (JsonElement record : json.getAsJsonObject().getAsJsonArray("resource")) {
                if (record.isJsonArray()) {
                    records.addAll(record.getAsJsonArray());
                } else {
                    records.add(record);
                }
            }
            return records;
        }
        JsonArray single = new JsonArray();
        single.add(json);
        return json.isJsonArray() ? json.getAsJsonArray() : single;
    }

    private static JsonElement json(byte[] body) {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Tables.ApiException(400, "The request body is not valid JSON.");
        }
    }

    private static String text(JsonObject body, String name) {
        return RecordFilter.asText(body.get(name));
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        send(exchange, status, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
