/*
 * Stand-in for the door-control vendor's server that cn.renvetia.function.watchdog talks to: plain HTTP on loopback.
 *   POST /doormaster/connection              {"username","password"} -> {"ret":0,"data":{"client_id"}} | {"ret":1,"msg"}
 *   GET  /doormaster/users/userinfo/rid?client_id=C -> {"ret":0,"data":[{"show_name","reader":[...]}]} | {"ret":2,"data":[]}
 * Accounts and their doors (devices as in the answer above) come from door-accounts.json (path: argument, -Ddoor.data,
 * else DEFAULT_DATA if present) or addAccount. Port 0 takes a free port.
 * Start alone: java ... com.renvetia.parksonline.standin.door.DoorServer [port] [data.json]; point the app at it with
 * -Dwatchdog.server=http://127.0.0.1:PORT.
 */
package com.renvetia.parksonline.standin.door;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DoorServer {
    public static final String DATA_PROPERTY = "door.data";
    public static final String DEFAULT_DATA = "stubs/com/renvetia/parksonline/standin/door/door-accounts.json";

    private final HttpServer http;
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> clients = new ConcurrentHashMap<>();

    private DoorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/doormaster/connection", this::login);
        http.createContext("/doormaster/users/userinfo/rid", this::devices);
        http.start();
    }

    public static DoorServer start(int port, String dataFile) throws IOException {
        DoorServer server = new DoorServer(port);
        String path = dataFile != null ? dataFile : System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        if (dataFile != null || Files.exists(Paths.get(path))) {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                JsonObject a = account.getAsJsonObject();
                server.addAccount(a.get("account").getAsString(), a.get("password").getAsString(), a.getAsJsonArray("devices"));
            }
        }
        return server;
    }

    public void addAccount(String account, String password, JsonArray devices) {
        JsonObject a = new JsonObject();
        a.addProperty("password", password);
        a.add("devices", devices);
        accounts.put(account, a);
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DoorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9099, args.length > 1 ? args[1] : null);
        System.out.println("Door stand-in on " + server.baseUrl() + " (run the app with -Dwatchdog.server=" + server.baseUrl() + ")");
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, answer);
            return;
        }
        String account = request.has("username") ? request.get("username").getAsString() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        JsonObject stored = accounts.get(account);
        if (stored == null || !stored.get("password").getAsString().equals(password)) {
            answer.addProperty("ret", 1);
            answer.addProperty("msg", "wrong account or password");
        } else {
            String clientId = UUID.randomUUID().toString().replace("-", "");
            clients.put(clientId, account);
            JsonObject data = new JsonObject();
            data.addProperty("client_id", clientId);
            answer.addProperty("ret", 0);
            answer.add("data", data);
        }
        send(exchange, 200, answer);
    }

    private void devices(HttpExchange exchange) throws IOException {
        String clientId = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("client_id=")) clientId = URLDecoder.decode(pair.substring(10), "UTF-8");
            }
        }
        String account = clientId == null ? null : clients.get(clientId);
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.addProperty("ret", 2);
            answer.addProperty("msg", "invalid client_id");
            answer.add("data", new JsonArray());
        } else {
            answer.addProperty("ret", 0);
            answer.add("data", accounts.get(account).getAsJsonArray("devices"));
        }
        send(exchange, 200, answer);
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
