/*
 * Stand-in for the data side of the app's own server (park and office backend), which can't be
 * had: users with passwords and sessions, and records per collection read from the tester's JSON
 * data file. One generic mechanism serves every namespace: the namespace without "Request" and
 * without its operation suffix names the collection; the suffix names the operation.
 */
package com.renvetia.parksonline.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInStore {
    public static final String LOGIN = "LoginRequest";
    public static final String LOGOUT = "LogoutRequest";
    public static final String SESSION_EXPIRED = "401";

    private static final String[] SUFFIXES = {"InfoList", "List", "Detail", "Query", "Add", "Edit", "Update", "Save",
            "Delete", "Remove", "Move", "Manage"};

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, JsonObject> answers = new HashMap<>();
    private final Map<String, JsonObject> aliases = new HashMap<>();
    private final Map<String, JsonObject> writes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextId = 1;

    /**
     * One answer: the HTTP status, the JSON body and, after a login, the new session id.
     */
    public static class Answer {
        public final int status;
        public final JsonObject body;
        public final String newSession;

        Answer(int status, JsonObject body, String newSession) {
            this.status = status;
            this.body = body;
            this.newSession = newSession;
        }
    }

    public StandInStore(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                users.add(user.getAsJsonObject());
            }
        }
        if (data.has("records")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("records").entrySet()) {
                collections.put(entry.getKey(), entry.getValue().getAsJsonArray());
            }
        }
        if (data.has("answers")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("answers").entrySet()) {
                answers.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        if (data.has("aliases")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("aliases").entrySet()) {
                aliases.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
        if (data.has("writes")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("writes").entrySet()) {
                writes.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
    }

    public synchronized boolean hasSession(String sessionId) {
        return sessionId != null && sessions.containsKey(sessionId);
    }

    public synchronized Answer handle(String namespace, JsonObject request, String sessionId) {
        if (LOGIN.equals(namespace)) {
            return login(request);
        }
        if (LOGOUT.equals(namespace)) {
            sessions.remove(sessionId);
            return new Answer(200, ok(), null);
        }
        if (!hasSession(sessionId)) {
            return new Answer(401, error(SESSION_EXPIRED, "登录已失效，请重新登录"), null);
        }
        if ("ModifyPasswordRequest".equals(namespace)) {
            return new Answer(200, modifyPassword(request, sessions.get(sessionId)), null);
        }
        JsonObject write = writes.get(namespace);
        JsonObject body = write != null ? write(write, request, sessions.get(sessionId)) : operate(namespace, request);
        JsonObject alias = aliases.get(namespace);
        if (alias != null) {
            for (Map.Entry<String, JsonElement> entry : alias.entrySet()) {
                JsonElement value = body.get(entry.getValue().getAsString());
                if (value != null) {
                    body.add(entry.getKey(), value.deepCopy());
                }
            }
        }
        JsonObject extra = answers.get(namespace);
        if (extra != null) {
            for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                body.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return new Answer(200, body, null);
    }

    /**
     * The first record, of any collection, holding one of the values; for the pages that show one.
     */
    public synchronized JsonObject findRecord(Map<String, String> params) {
        for (JsonArray records : collections.values()) {
            for (JsonElement element : records) {
                JsonObject record = element.getAsJsonObject();
                for (String value : params.values()) {
                    for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                        if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().equals(value)) {
                            return record.deepCopy();
                        }
                    }
                }
            }
        }
        return null;
    }

    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonElement element : records(collection)) {
            if (value.equals(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    public synchronized void addRecord(String collection, JsonObject record) {
        records(collection).add(record);
    }

    public synchronized void removeRecords(String collection, String field, List<String> values) {
        Iterator<JsonElement> iterator = records(collection).iterator();
        while (iterator.hasNext()) {
            JsonElement value = iterator.next().getAsJsonObject().get(field);
            if (value != null && values.contains(value.getAsString())) {
                iterator.remove();
            }
        }
    }

    public synchronized String newId() {
        return String.valueOf(nextId++) + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    private Answer login(JsonObject request) {
        String name = text(request, "loginName", "userName", "username", "account");
        String password = text(request, "password", "pwd");
        for (JsonObject user : users) {
            if (name != null && name.equals(text(user, "loginName"))) {
                if (password == null || !password.equals(text(user, "password"))) {
                    break;
                }
                JsonObject result = user.deepCopy();
                result.remove("password");
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sessionId, result);
                JsonObject body = ok();
                body.add("result", result);
                return new Answer(200, body, sessionId);
            }
        }
        return new Answer(200, error("1", "用户名或密码错误"), null);
    }

    /**
     * The signed-in user's password becomes the request's newPassword when its oldPassword is the
     * user's password.
     */
    private JsonObject modifyPassword(JsonObject request, JsonObject session) {
        String old = text(request, "oldPassword");
        for (JsonObject user : users) {
            if (text(session, "loginName").equals(text(user, "loginName"))) {
                if (old == null || !old.equals(text(user, "password"))) {
                    return error("1", "原密码错误");
                }
                user.addProperty(fieldName(user, "password"), text(request, "newPassword"));
                return ok();
            }
        }
        return error("1", "用户不存在");
    }

    private JsonObject operate(String namespace, JsonObject request) {
        String base = namespace.endsWith("Request") ? namespace.substring(0, namespace.length() - "Request".length()) : namespace;
        String suffix = "";
        for (String candidate : SUFFIXES) {
            if (base.endsWith(candidate)) {
                suffix = candidate;
                break;
            }
        }
        String collection = base.length() > suffix.length() ? base.substring(0, base.length() - suffix.length()) : base;
        if (suffix.isEmpty() && base.matches("New[A-Z].*")) {
            return add(base.substring(3), request);
        }
        if (base.equals("ReferenceMaintain")) {
            return maintainReference(request);
        }
        switch (suffix) {
            case "InfoList":
            case "List":
                return list(collection, request);
            case "Add":
                return add(collection, request);
            case "Edit":
            case "Update":
                return edit(collection, request, false);
            case "Save":
                return edit(collection, request, true);
            case "Delete":
            case "Remove":
                return delete(collection, request);
            case "Move":
                return move(collection, request);
            case "Manage":
                String type = text(request, "requestType");
                request = request.deepCopy();
                request.remove(fieldName(request, "requestType"));
                if ("0".equals(type)) {
                    return add(collection, request);
                } else if ("1".equals(type)) {
                    return delete(collection, request);
                }
                return edit(collection, request, false);
            default:
                return detail(collection, request);
        }
    }

    /**
     * Common phrases: items {key, value} of the ReferenceItems record whose requestType is the
     * request's referenceType; requestType 0 adds one under the next number, 1 deletes and 2 edits
     * the one keyed id.
     */
    private JsonObject maintainReference(JsonObject request) {
        for (JsonElement element : records("ReferenceItems")) {
            JsonObject record = element.getAsJsonObject();
            if (!record.has("items") || !String.valueOf(text(request, "referenceType")).equals(text(record, "requestType"))) {
                continue;
            }
            String type = text(request, "requestType");
            int next = 1;
            for (Iterator<JsonElement> iterator = record.getAsJsonArray("items").iterator(); iterator.hasNext(); ) {
                JsonObject item = iterator.next().getAsJsonObject();
                next = Math.max(next, number(text(item, "key"), 0) + 1);
                if (String.valueOf(text(item, "key")).equals(text(request, "id"))) {
                    if ("1".equals(type)) {
                        iterator.remove();
                    } else {
                        item.addProperty("value", text(request, "value"));
                    }
                    return ok();
                }
            }
            if ("0".equals(type)) {
                JsonObject item = new JsonObject();
                item.addProperty("key", String.valueOf(next));
                item.addProperty("value", text(request, "value"));
                record.getAsJsonArray("items").add(item);
                return ok();
            }
        }
        return error("1", "记录不存在");
    }

    /**
     * Stores the request, newest first, in the collection the write names "to", with its "set"
     * fields: "{now:PATTERN}" is the server time so formatted, "{user:FIELD}" the session user's field.
     * A request whose fields match all of the write's "unless" is answered but not stored.
     */
    private JsonObject write(JsonObject write, JsonObject request, JsonObject user) {
        if (write.has("unless")) {
            boolean skip = true;
            for (Map.Entry<String, JsonElement> field : write.getAsJsonObject("unless").entrySet()) {
                skip &= field.getValue().getAsString().equals(text(request, field.getKey()));
            }
            if (skip) {
                return ok();
            }
        }
        JsonObject record = request.deepCopy();
        for (Map.Entry<String, JsonElement> field : write.getAsJsonObject("set").entrySet()) {
            String value = field.getValue().getAsString();
            Matcher stamp = Pattern.compile("\\{(now|user):(.+)}").matcher(value);
            if (stamp.matches()) {
                value = stamp.group(1).equals("now") ? new SimpleDateFormat(stamp.group(2), Locale.CHINA).format(new Date()) : text(user, stamp.group(2));
            }
            record.addProperty(field.getKey(), value);
        }
        String collection = write.get("to").getAsString();
        JsonObject body = add(collection, record);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(records(collection).remove(records(collection).size() - 1));
        newestFirst.addAll(records(collection));
        collections.put(collection, newestFirst);
        return body;
    }

    private JsonObject list(String collection, JsonObject request) {
        List<JsonObject> matches = filter(records(collection), request);
        int page = Math.max(1, number(text(request, "page"), 1));
        int size = number(text(request, "perPageNums"), matches.size());
        JsonArray list = new JsonArray();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; size > 0 && i < Math.min(matches.size(), page * size); i++) {
            JsonObject record = matches.get(i).deepCopy();
            list.add(record);
            JsonArray row = new JsonArray();
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                JsonObject cell = new JsonObject();
                cell.addProperty("name", field.getKey());
                cell.add("value", field.getValue());
                row.add(cell);
            }
            rows.add(row);
        }
        JsonObject body = ok();
        body.add("list", list);
        body.add("items", list.deepCopy());
        JsonObject table = new JsonObject();
        table.add("tableRows", rows);
        body.add("table", table);
        body.addProperty("totalNums", String.valueOf(matches.size()));
        return body;
    }

    private JsonObject detail(String collection, JsonObject request) {
        List<JsonObject> matches = filter(records(collection), request);
        JsonObject body = ok();
        if (!matches.isEmpty()) {
            JsonObject record = matches.get(0).deepCopy();
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                body.add(field.getKey(), field.getValue());
            }
            body.add("detail", record.deepCopy());
            if (!record.has("list")) {
                JsonArray list = new JsonArray();
                list.add(record.deepCopy());
                body.add("list", list);
            }
        } else if (heldKey(records(collection), request)) {
            return error("-95", "该信息已被删除");
        } else {
            body.add("list", new JsonArray());
        }
        return body;
    }

    /**
     * Whether the request names a key (as byKey reads keys) that records of the collection hold: a
     * lookup by it that finds nothing asks for a record that is gone.
     */
    private static boolean heldKey(JsonArray records, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : null;
            if (value != null && !value.isEmpty() && isKey(field.getKey())) {
                for (JsonElement record : records) {
                    if (text(record.getAsJsonObject(), field.getKey()) != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private JsonObject add(String collection, JsonObject request) {
        JsonObject record = new JsonObject();
        boolean keyed = false;
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (isPaging(field.getKey()) || field.getValue().isJsonNull()) {
                continue;
            }
            record.add(field.getKey(), field.getValue().deepCopy());
        }
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String name = field.getKey().toLowerCase(Locale.ROOT);
            if (name.equals("id") || name.endsWith("key") && !isSearch(name)) {
                if (field.getValue().isJsonNull() || field.getValue().getAsString().isEmpty()) {
                    record.addProperty(field.getKey(), newId());
                }
                keyed = true;
            }
        }
        if (!keyed) {
            record.addProperty("masterKey", newId());
        }
        records(collection).add(record);
        JsonObject body = ok();
        body.add("detail", record.deepCopy());
        return body;
    }

    private JsonObject edit(String collection, JsonObject request, boolean addIfMissing) {
        List<JsonObject> matches = byKey(addIfMissing ? records(collection) : writable(collection), request);
        if (matches.isEmpty()) {
            return addIfMissing ? add(collection, request) : error("1", "记录不存在");
        }
        for (JsonObject record : matches) {
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                if (!isPaging(field.getKey()) && !field.getValue().isJsonNull()) {
                    record.add(fieldName(record, field.getKey()), field.getValue().deepCopy());
                }
            }
        }
        JsonObject body = ok();
        body.add("detail", matches.get(0).deepCopy());
        return body;
    }

    private JsonObject move(String collection, JsonObject request) {
        List<JsonObject> matches = byKey(records(collection), request);
        if (matches.isEmpty()) {
            return error("1", "记录不存在");
        }
        for (JsonObject record : matches) {
            record.addProperty(fieldName(record, "parentId"), text(request, "targetFolderId", "targetId"));
        }
        return ok();
    }

    private JsonObject delete(String collection, JsonObject request) {
        List<JsonObject> matches = byKey(writable(collection), request);
        if (matches.isEmpty()) {
            return error("1", "记录不存在");
        }
        for (JsonArray records : collections.values()) {
            Iterator<JsonElement> iterator = records.iterator();
            while (iterator.hasNext()) {
                if (matches.contains(iterator.next().getAsJsonObject())) {
                    iterator.remove();
                }
            }
        }
        return ok();
    }

    /**
     * Records agreeing with every non-empty request field they also hold; a search field matches
     * any value containing it.
     */
    private List<JsonObject> filter(JsonArray records, JsonObject request) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : null;
                if (value == null || value.isEmpty() || isPaging(field.getKey())) {
                    continue;
                }
                if (isSearch(field.getKey())) {
                    match &= contains(record, value);
                } else {
                    String own = text(record, field.getKey());
                    match &= own == null || own.equals(value);
                }
            }
            if (match) {
                matches.add(record);
            }
        }
        return matches;
    }

    /**
     * Records matched by the request's key fields (id, …Id, …Key, a table's first column …00) that
     * they hold; none when the request names no key they hold.
     */
    private List<JsonObject> byKey(JsonArray records, JsonObject request) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            int keys = 0;
            boolean match = true;
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : null;
                String own = text(record, field.getKey());
                if (value != null && (field.getKey().equals("ids") || field.getKey().endsWith("Ids"))) {
                    keys += value.isEmpty() ? 0 : 1;
                    match &= value.isEmpty() || inList(record, value);
                    continue;
                }
                if (value == null || value.isEmpty() || !isKey(field.getKey()) || own == null) {
                    continue;
                }
                keys++;
                match &= own.equals(value);
            }
            if (keys > 0 && match) {
                matches.add(record);
            }
        }
        return matches;
    }

    /**
     * The collection a change goes to; one the data doesn't hold (a table the server edits under
     * another name than it lists it) stands for all records.
     */
    private JsonArray writable(String collection) {
        JsonArray own = collections.get(collection);
        if (own != null && own.size() > 0) {
            return own;
        }
        JsonArray all = new JsonArray();
        for (JsonArray records : collections.values()) {
            all.addAll(records);
        }
        return all;
    }

    private static boolean inList(JsonObject record, String value) {
        List<String> ids = Arrays.asList(value.replace("'", "").split("\\s*,\\s*"));
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            String name = field.getKey().toLowerCase(Locale.ROOT);
            if (name.endsWith("id") && !name.startsWith("parent") && field.getValue().isJsonPrimitive()
                    && ids.contains(field.getValue().getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonArray records(String collection) {
        JsonArray records = collections.get(collection);
        if (records == null) {
            records = new JsonArray();
            collections.put(collection, records);
        }
        return records;
    }

    private static boolean contains(JsonObject record, String value) {
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            if (field.getValue().isJsonPrimitive() && field.getValue().getAsString().contains(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPaging(String name) {
        return name.equalsIgnoreCase("page") || name.equalsIgnoreCase("perPageNums");
    }

    private static boolean isSearch(String name) {
        return name.equalsIgnoreCase("searchKey") || name.equalsIgnoreCase("search") || name.equalsIgnoreCase("keyword");
    }

    private static boolean isKey(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.equals("id") || lower.endsWith("key") && !isSearch(name) || name.endsWith("Id") || name.endsWith("ID")
                || name.matches("[A-Z]+00");
    }

    private static String fieldName(JsonObject record, String name) {
        for (String own : record.keySet()) {
            if (own.equalsIgnoreCase(name)) {
                return own;
            }
        }
        return name;
    }

    /**
     * The first of the names the object holds as a value, matched without regard to case.
     */
    static String text(JsonObject object, String... names) {
        for (String name : names) {
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                if (field.getKey().equalsIgnoreCase(name) && field.getValue().isJsonPrimitive()) {
                    return field.getValue().getAsString();
                }
            }
        }
        return null;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject ok() {
        return error("0", "");
    }

    static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.add("errorCode", new JsonPrimitive(code));
        body.add("errorMessage", new JsonPrimitive(message));
        return body;
    }
}
