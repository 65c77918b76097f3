/*
 * Stand-in for the app's own server (park and office backend), which can't be had: a plain HTTP
 * server on loopback speaking the wire format of cn.telvobex.feep.core.network.NetworkManager.
 *   POST /servlet/mobile/{namespace}   JSON of the request's fields, or multipart (parts "request",
 *                                      "fileContent", "file"…) for uploads; answers JSON
 *   GET  /servlet/mobileAttachmentServlet?fileGuid=G | ?attachPK=P, /AttachmentServlet39?attachPK=P
 *                                      uploaded files and the data file's (Attachment records
 *                                      naming a "file" beside it), with Range
 *   GET  any other path                plain HTML page (forms, news, activity pages)
 * Start alone: java ... com.renvetia.parksonline.standin.server.StandInServer [port] [data.json]
 * (port 0 = a free port; data file also by -Dstandin.data).
 */
package com.renvetia.parksonline.standin.server;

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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String DATA_PROPERTY = "standin.data";
    public static final String DEFAULT_DATA = "stubs/com/renvetia/parksonline/standin/server/standin-data.json";
    public static final String SESSION_COOKIE = "JSESSIONID";
    private static final String SERVICE_PATH = "/servlet/mobile/";
    private static final String ATTACHMENTS = StandInStore.ATTACHMENTS;
    private static final List<StandInServer> RUNNING = new ArrayList<>();

    private final HttpServer http;
    private final StandInStore store;
    private final Path uploadDir;
    private final Path dataDir;

    private StandInServer(int port, Path dataFile) throws IOException {
        store = new StandInStore(dataFile);
        dataDir = dataFile.toAbsolutePath().getParent();
        uploadDir = Files.createTempDirectory("standin-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(SERVICE_PATH, this::service);
        http.createContext("/servlet/mobileAttachmentServlet", this::attachment);
        http.createContext("/AttachmentServlet39", this::attachment);
        http.createContext("/", this::page);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        store.setBase("http://" + getHost() + ":" + getPort());
    }

    /**
     * Starts a server on loopback. Port 0 takes a free port; a null data file means the
     * standin.data property, else the shipped default.
     */
    public static synchronized StandInServer start(int port, String dataFile) throws IOException {
        String path = dataFile != null ? dataFile : System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        StandInServer server = new StandInServer(port, Paths.get(path));
        RUNNING.add(server);
        return server;
    }

    public static synchronized void stop() {
        for (StandInServer server : RUNNING) {
            server.http.stop(0);
            ((ExecutorService) server.http.getExecutor()).shutdownNow();
        }
        RUNNING.clear();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getHost() {
        return http.getAddress().getAddress().getHostAddress();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Stand-in server on http://" + server.getHost() + ":" + server.getPort());
    }

    private void service(HttpExchange exchange) throws IOException {
        String namespace = exchange.getRequestURI().getPath().substring(SERVICE_PATH.length());
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject request;
        JsonObject fileContent = null;
        List<Part> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            request = new JsonObject();
            for (Part part : multipart(bytes, type)) {
                if (part.fileName != null) {
                    files.add(part);
                } else if ("request".equals(part.name)) {
                    request = parseObject(new String(part.data, StandardCharsets.UTF_8));
                } else if ("fileContent".equals(part.name)) {
                    fileContent = parseObject(new String(part.data, StandardCharsets.UTF_8));
                }
            }
        } else {
            request = parseObject(new String(bytes, StandardCharsets.UTF_8));
        }

        String session = sessionOf(exchange);
        JsonArray stored = new JsonArray();
        if (fileContent != null && store.hasSession(session)) {
            stored = keepFiles(fileContent, files);
            String guid = StandInStore.text(fileContent, "attachmentGUID");
            if (guid != null && StandInStore.text(request, "attachmentGUID") == null) {
                request.addProperty("attachmentGUID", guid);
            }
        }
        StandInStore.Answer answer = store.handle(namespace, request, session);
        if (fileContent != null && answer.status == 200) {
            answer.body.add("attachments", stored);
            String updateType = StandInStore.text(fileContent, "updateType");
            if (updateType != null && stored.size() > 0) {
                JsonObject result = answer.body.has("result") ? answer.body.getAsJsonObject("result") : new JsonObject();
                result.add(updateType, stored.get(0).getAsJsonObject().get("url"));
                answer.body.add("result", result);
            }
        }
        if (answer.newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + answer.newSession + "; Path=/; HttpOnly");
        }
        send(exchange, answer.status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(answer.body).getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray keepFiles(JsonObject fileContent, List<Part> files) throws IOException {
        JsonElement deleted = fileContent.get("deleteFileIds");
        if (deleted != null && deleted.isJsonArray()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : deleted.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            store.removeRecords(ATTACHMENTS, "fileGuid", ids);
        }
        JsonArray stored = new JsonArray();
        for (Part part : files) {
            String id = store.newId();
            Files.write(uploadDir.resolve(id), part.data);
            JsonObject record = new JsonObject();
            record.addProperty("fileGuid", id);
            record.addProperty("attachPK", id);
            record.addProperty("attachmentGUID", StandInStore.text(fileContent, "attachmentGUID"));
            record.addProperty("name", part.fileName);
            record.addProperty("contentType", part.contentType);
            record.addProperty("size", String.valueOf(part.data.length));
            record.addProperty("url", "/servlet/mobileAttachmentServlet?fileGuid=" + id);
            store.addRecord(ATTACHMENTS, record);
            stored.add(record.deepCopy());
        }
        return stored;
    }

    private void attachment(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String id = query.containsKey("fileGuid") ? query.get("fileGuid") : query.get("attachPK");
        JsonObject record = id == null ? null : store.find(ATTACHMENTS, "fileGuid", id);
        String named = record == null ? null : StandInStore.text(record, "file");
        Path file = named != null ? dataDir.resolve(named) : id == null || id.contains("/") || id.contains("\\") ? null : uploadDir.resolve(id);
        if (record == null || file == null || !Files.exists(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = Files.readAllBytes(file);
        String name = StandInStore.text(record, "name");
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        String type = StandInStore.text(record, "contentType");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", 2);
            int from = bounds[0].isEmpty() ? 0 : Integer.parseInt(bounds[0].trim());
            int to = bounds.length < 2 || bounds[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(bounds[1].trim()));
            if (from > to || from >= data.length) {
                exchange.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
                send(exchange, 416, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(exchange, 206, type, Arrays.copyOfRange(data, from, to + 1));
            return;
        }
        send(exchange, 200, type, data);
    }

    private void page(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject record = query.isEmpty() ? null : store.findRecord(query);
        String path = exchange.getRequestURI().getPath();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(path)).append("</title></head><body><h1>").append(escape(path)).append("</h1><table>");
        Map<String, String> rows = new LinkedHashMap<>(query);
        if (record != null) {
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                rows.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
            }
        }
        for (Map.Entry<String, String> row : rows.entrySet()) {
            html.append("<tr><th>").append(escape(row.getKey())).append("</th><td>").append(escape(row.getValue())).append("</td></tr>");
        }
        html.append("</table></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String sessionOf(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                if (!parts[0].isEmpty()) {
                    params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                }
            }
        }
        return params;
    }

    private static JsonObject parseObject(String text) {
        JsonElement element = text.trim().isEmpty() ? null : new JsonParser().parse(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    private static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("boundary")) {
                boundary = pair[1].replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            position = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String[] pair = piece.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1].replace("\"", "");
            }
        }
        return null;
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
