/*
 * Stand-in for the data side of the app's own server (park and office backend), which can't be
 * had: users with passwords and sessions, and records per collection read from the tester's JSON
 * data file. One generic mechanism serves every namespace: the namespace without "Request" and
 * without its operation suffix names the collection; the suffix names the operation.
 */
package com.renvetia.parksonline.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.Collection;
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
    public static final String ATTACHMENTS = "Attachment";

    private static final String[] SUFFIXES = {"InfoList", "List", "Detail", "Query", "Add", "Edit", "Update", "Save",
            "Delete", "Remove", "Move", "Manage"};

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, JsonArray> removed = new HashMap<>();
    private final Map<String, JsonObject> answers = new HashMap<>();
    private final Map<String, JsonObject> aliases = new HashMap<>();
    private final Map<String, JsonObject> writes = new HashMap<>();
    private final Map<String, JsonObject> selects = new HashMap<>();
    private final Map<String, JsonObject> groups = new HashMap<>();
    private final Map<String, JsonObject> joins = new HashMap<>();
    private final Map<String, String> named = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final List<String> urls = new ArrayList<>();
    private String base = "";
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
        section(data, "answers", answers);
        section(data, "aliases", aliases);
        if (data.has("writes")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("writes").entrySet()) {
                JsonObject rules = new JsonObject();
                rules.add("rules", entry.getValue().isJsonArray() ? entry.getValue() : single(entry.getValue()));
                writes.put(entry.getKey(), rules);
            }
        }
        section(data, "match", selects);
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("collections").entrySet()) {
                named.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        section(data, "groups", groups);
        section(data, "joins", joins);
        if (data.has("urls")) {
            data.getAsJsonArray("urls").forEach(field -> urls.add(field.getAsString()));
        }
    }

    /** The server's own address (http://host:port), put before the paths of the "urls" fields. */
    public void setBase(String base) {
        this.base = base;
    }

    /** Keeps each entry of the data file's section (a namespace and its object) in the map. */
    private static void section(JsonObject data, String name, Map<String, JsonObject> into) {
        if (data.has(name)) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject(name).entrySet()) {
                into.put(entry.getKey(), entry.getValue().getAsJsonObject());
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
        JsonObject query = query(request, selects.get(namespace), sessions.get(sessionId));
        JsonObject body = write != null ? write(write, request, sessions.get(sessionId), namespace, query) : operate(namespace, query);
        if (joins.containsKey(namespace)) {
            for (Map.Entry<String, JsonElement> entry : joins.get(namespace).entrySet()) {
                String[] each = entry.getKey().split("\\[]\\.", 2);
                if (each.length == 1) {
                    merge(body, each[0].split("\\."), joined(entry.getValue(), query, selects.get(namespace), body));
                } else if (body.get(each[0]) instanceof JsonArray) {
                    for (JsonElement item : body.getAsJsonArray(each[0])) {
                        item.getAsJsonObject().add(each[1], joined(entry.getValue(), query, selects.get(namespace), item.getAsJsonObject()));
                    }
                }
            }
        }
        JsonObject alias = aliases.get(namespace);
        if (alias != null) {
            for (Map.Entry<String, JsonElement> entry : alias.entrySet()) {
                JsonElement value = path(body, entry.getValue().getAsString());
                if (value != null) {
                    merge(body, entry.getKey().split("\\."), value.deepCopy());
                }
            }
        }
        JsonObject extra = answers.get(namespace);
        if (extra != null) {
            for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                merge(body, new String[]{entry.getKey()}, fill(entry.getValue(), request, sessions.get(sessionId)));
            }
        }
        absolute(body);
        return new Answer(200, body, null);
    }

    /** Each "urls" field in the answer (at any depth) that holds a path of this server holds its full URL. */
    private void absolute(JsonElement answer) {
        if (answer.isJsonArray()) {
            answer.getAsJsonArray().forEach(this::absolute);
        } else if (answer.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : answer.getAsJsonObject().entrySet()) {
                if (urls.contains(field.getKey()) && field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("/")) {
                    field.setValue(new JsonPrimitive(base + field.getValue().getAsString()));
                } else {
                    absolute(field.getValue());
                }
            }
        }
    }

    /**
     * The first record, of any collection, or one held in a record's lists, holding one of the
     * values; for the pages that show one.
     */
    public synchronized JsonObject findRecord(Map<String, String> params) {
        for (JsonArray records : collections.values()) {
            JsonObject record = holding(records, params.values());
            if (record != null) {
                return record.deepCopy();
            }
        }
        return null;
    }

    private static JsonObject holding(JsonElement in, Collection<String> values) {
        List<JsonElement> held = new ArrayList<>();
        if (in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : in.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive() && values.contains(field.getValue().getAsString())) {
                    return in.getAsJsonObject();
                }
                held.add(field.getValue());
            }
        } else if (in.isJsonArray()) {
            in.getAsJsonArray().forEach(held::add);
        }
        for (JsonElement element : held) {
            JsonObject found = holding(element, values);
            if (found != null) {
                return found;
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
        String collection = named.containsKey(namespace) ? named.get(namespace)
                : base.length() > suffix.length() ? base.substring(0, base.length() - suffix.length()) : base;
        if (suffix.isEmpty() && base.matches("New[A-Z].*")) {
            return add(base.substring(3), request);
        }
        if (base.equals("ReferenceMaintain")) {
            return maintainReference(request);
        }
        JsonObject select = selects.get(namespace);
        switch (suffix) {
            case "InfoList":
            case "List":
                return list(filter(records(collection), request, select), request, groups.get(namespace));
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
                return detail(collection, request, select);
        }
    }

    /**
     * The request with each field whose "match" rule names a "user" field, when empty, holding
     * that field of the signed-in user.
     */
    private static JsonObject query(JsonObject request, JsonObject select, JsonObject user) {
        if (select == null || user == null) {
            return request;
        }
        JsonObject query = request.deepCopy();
        for (Map.Entry<String, JsonElement> rule : select.entrySet()) {
            String own = text(query, rule.getKey());
            if (rule.getValue().getAsJsonObject().has("user") && (own == null || own.isEmpty())) {
                query.addProperty(fieldName(query, rule.getKey()), text(user, rule.getValue().getAsJsonObject().get("user").getAsString()));
            }
        }
        return query;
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
     * An answer field from other collections: the records of "from" that the request selects (and
     * that hold the "when" fields), each with, under "as", the number of the selected records of
     * "count" whose fields named by "on" agree with its fields they name; without "from", that
     * number with "on" naming fields of the answer (or of the answer's list element) and "count"
     * one collection or a list of them (their sum); "size" the number of elements of the answer's
     * list field; "exists" whether the request selects any record of that collection. A list or an
     * object of other fields is the same shape with each value joined.
     */
    private JsonElement joined(JsonElement spec, JsonObject request, JsonObject select, JsonObject answer) {
        if (spec.isJsonArray()) {
            JsonArray all = new JsonArray();
            spec.getAsJsonArray().forEach(each -> all.add(joined(each, request, select, answer)));
            return all;
        }
        if (!spec.isJsonObject()) {
            return spec;
        }
        JsonObject join = spec.getAsJsonObject();
        if (!join.has("from") && !join.has("count") && !join.has("size") && !join.has("exists")) {
            JsonObject all = new JsonObject();
            join.entrySet().forEach(field -> all.add(field.getKey(), joined(field.getValue(), request, select, answer)));
            return all;
        }
        if (join.has("exists")) {
            return new JsonPrimitive(!filter(records(join.get("exists").getAsString()), request, select).isEmpty());
        }
        if (join.has("size")) {
            JsonElement held = answer.get(join.get("size").getAsString());
            return new JsonPrimitive(String.valueOf(held instanceof JsonArray ? held.getAsJsonArray().size() : 0));
        }
        if (!join.has("from")) {
            return new JsonPrimitive(String.valueOf(counted(join, request, select, answer)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject record : filter(records(join.get("from").getAsString()), request, select)) {
            if (!holds(record, join.getAsJsonObject("when"), true, null)) {
                continue;
            }
            JsonObject copy = record.deepCopy();
            if (join.has("count")) {
                copy.addProperty(join.get("as").getAsString(), String.valueOf(counted(join, request, select, record)));
            }
            list.add(copy);
        }
        return list;
    }

    /**
     * The number of the records of the join's "count" collections that the request selects with
     * the fields named by "on" taken from the given object (and that hold the "when" fields).
     */
    private int counted(JsonObject join, JsonObject request, JsonObject select, JsonObject of) {
        JsonObject each = request.deepCopy();
        if (join.has("on")) {
            for (Map.Entry<String, JsonElement> on : join.getAsJsonObject("on").entrySet()) {
                each.addProperty(on.getKey(), text(of, on.getValue().getAsString()));
            }
        }
        int count = 0;
        for (JsonElement name : join.get("count").isJsonArray() ? join.getAsJsonArray("count") : single(join.get("count"))) {
            for (JsonObject record : filter(records(name.getAsString()), each, select)) {
                count += holds(record, join.getAsJsonObject("when"), true, null) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Stores the request, newest first, in the collection the first matching rule names "to", with
     * its "set" fields filled (see fill), and merges the rule's "answer" into the answer. A rule
     * matches a request that holds all its "when" fields and not all its "unless" fields; a request
     * no rule matches is answered but not stored. A rule "under" a record of the collection (its
     * fields named by request fields, the "set" fields among them) adds the request to that
     * record's "list" field (with "first" before the others), or without "list" sets the "set"
     * fields on that record (the request's fields and the "set" fields it lacks name the record);
     * when no record is there the next rule is tried, and without one the record is gone; after a
     * rule with "also" the next rules are tried as well (the last one applied answers). A rule's
     * "user" fields are set on the signed-in user; a rule without "to" stores nothing itself and
     * answers as the namespace's operation does on the request with its "set" fields, its "answer"
     * filled from the record found. A rule's "set" reads the records its "record" names (see
     * looked).
     */
    private JsonObject write(JsonObject write, JsonObject request, JsonObject user, String namespace, JsonObject query) {
        boolean gone = false;
        JsonObject done = null;
        for (JsonElement element : write.getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            if (!holds(request, rule.getAsJsonObject("when"), true, user) || holds(request, rule.getAsJsonObject("unless"), false, user)) {
                continue;
            }
            if (rule.has("user")) {
                JsonObject set = fill(rule.get("user"), request, user).getAsJsonObject();
                for (JsonObject stored : users) {
                    if (text(user, "loginName").equals(text(stored, "loginName"))) {
                        merge(stored, new String[0], set);
                    }
                }
                merge(user, new String[0], set);
            }
            JsonObject looked = rule.has("record") ? looked(rule.getAsJsonObject("record"), request) : null;
            if (!rule.has("to")) {
                JsonObject asked = query.deepCopy();
                if (rule.has("set")) {
                    merge(asked, new String[0], fill(rule.get("set"), request, user, looked));
                }
                JsonObject found = rule.has("user") ? changed() : operate(namespace, asked);
                merge(found, new String[0], rule.has("answer") ? fill(rule.get("answer"), request, user, found) : new JsonObject());
                return found;
            }
            JsonObject record = request.deepCopy();
            JsonObject set = new JsonObject();
            for (Map.Entry<String, JsonElement> field : rule.getAsJsonObject("set").entrySet()) {
                set.add(field.getKey(), fill(field.getValue(), request, user, looked));
                record.add(field.getKey(), set.get(field.getKey()).deepCopy());
            }
            String collection = rule.get("to").getAsString();
            JsonObject body;
            if (rule.has("under")) {
                JsonObject key = record.deepCopy();
                request.entrySet().forEach(field -> key.add(field.getKey(), field.getValue()));
                JsonObject parent = under(records(collection), rule.getAsJsonObject("under"), key);
                if (parent == null) {
                    gone = true;
                    continue;
                }
                if (rule.has("list")) {
                    if (!parent.has(rule.get("list").getAsString()) || !parent.get(rule.get("list").getAsString()).isJsonArray()) {
                        parent.add(rule.get("list").getAsString(), new JsonArray());
                    }
                    JsonArray list = parent.getAsJsonArray(rule.get("list").getAsString());
                    list.add(record);
                    for (int i = list.size() - 1; rule.has("first") && i > 0; i--) {
                        list.set(i, list.set(i - 1, list.get(i)));
                    }
                } else {
                    merge(parent, new String[0], set);
                }
                body = changed();
                body.add("detail", (rule.has("list") ? record : parent).deepCopy());
            } else {
                body = add(collection, record);
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(records(collection).remove(records(collection).size() - 1));
                newestFirst.addAll(records(collection));
                collections.put(collection, newestFirst);
            }
            if (rule.has("answer")) {
                merge(body, new String[0], fill(rule.get("answer"), request, user));
            }
            if (!rule.has("also")) {
                return body;
            }
            done = body;
        }
        return done != null ? done : gone ? error("1", "记录不存在") : ok();
    }

    /**
     * A rule's "record": under each of its names, the first record of the collection "from" whose
     * fields named by "on" hold the request's fields they name (the project a note or track is
     * for); its "set" reads them as {record:NAME.FIELD}.
     */
    private JsonObject looked(JsonObject named, JsonObject request) {
        JsonObject looked = new JsonObject();
        for (Map.Entry<String, JsonElement> each : named.entrySet()) {
            JsonObject join = each.getValue().getAsJsonObject();
            for (JsonElement element : records(join.get("from").getAsString())) {
                boolean same = true;
                for (Map.Entry<String, JsonElement> on : join.getAsJsonObject("on").entrySet()) {
                    same &= String.valueOf(text(request, on.getValue().getAsString())).equals(text(element.getAsJsonObject(), on.getKey()));
                }
                if (same) {
                    looked.add(each.getKey(), element.deepCopy());
                    break;
                }
            }
        }
        return looked;
    }

    /**
     * The first object, a record or one held in a record's lists, whose fields named by "under"
     * hold the request's fields that name them (one of the values of a request field holding a list).
     */
    private static JsonObject under(JsonElement in, JsonObject under, JsonObject request) {
        List<JsonElement> held = new ArrayList<>();
        if (in.isJsonObject()) {
            boolean same = true;
            for (Map.Entry<String, JsonElement> key : under.entrySet()) {
                String own = text(in.getAsJsonObject(), key.getValue().getAsString());
                JsonElement asked = request.get(key.getKey());
                same &= asked instanceof JsonArray ? asked.getAsJsonArray().contains(new JsonPrimitive(String.valueOf(own)))
                        : String.valueOf(text(request, key.getKey())).equals(own);
            }
            if (same) {
                return in.getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> field : in.getAsJsonObject().entrySet()) {
                held.add(field.getValue());
            }
        } else if (in.isJsonArray()) {
            for (JsonElement element : in.getAsJsonArray()) {
                held.add(element);
            }
        }
        for (JsonElement element : held) {
            JsonObject found = under(element, under, request);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Whether the request holds every field of the given values; none given answers the default.
     */
    private boolean holds(JsonObject request, JsonObject values, boolean none, JsonObject user) {
        if (values == null) {
            return none;
        }
        boolean all = true;
        for (Map.Entry<String, JsonElement> field : values.entrySet()) {
            JsonElement value = fill(field.getValue(), request, user);
            all &= !value.isJsonNull() && value.getAsString().equals(text(request, field.getKey()));
        }
        return all;
    }

    /**
     * The value with its placeholders filled: "{now:PATTERN}" the server time so formatted,
     * "{user:FIELD}" the session user's field, "{request:FIELD}" the request's (FIELD may be a
     * path), "{new}" a new id, "{files:FIELD}" that field of each file uploaded under a GUID the
     * request holds (its attachmentGUID, a mail's sa01), "{files}" their count and "{record:FIELD}"
     * the found record's field; placeholders inside a text are replaced by their values' text, and
     * a list's objects are spread over the lists they were filled with (see spread).
     */
    private JsonElement fill(JsonElement value, JsonObject request, JsonObject user) {
        return fill(value, request, user, null);
    }

    private JsonElement fill(JsonElement value, JsonObject request, JsonObject user, JsonObject record) {
        if (value.isJsonObject()) {
            JsonObject filled = new JsonObject();
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                filled.add(field.getKey(), fill(field.getValue(), request, user, record));
            }
            return filled;
        }
        if (value.isJsonArray()) {
            JsonArray filled = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                spread(item, fill(item, request, user, record), filled);
            }
            return filled;
        }
        Matcher stamp = Pattern.compile("\\{(now|user|request|files|record):([^}]+)}|\\{(new|files)}").matcher(value.isJsonPrimitive() ? value.getAsString() : "");
        if (!stamp.matches()) {
            StringBuffer text = new StringBuffer();
            boolean filled = false;
            for (stamp.reset(); stamp.find(); ) {
                filled = true;
                JsonElement part = fill(new JsonPrimitive(stamp.group()), request, user, record);
                stamp.appendReplacement(text, Matcher.quoteReplacement(part.isJsonNull() ? "" : part.getAsString()));
            }
            return filled ? new JsonPrimitive(stamp.appendTail(text).toString()) : value.deepCopy();
        }
        if ("new".equals(stamp.group(3))) {
            return new JsonPrimitive(newId());
        }
        String name = stamp.group(2);
        switch (stamp.group(1) == null ? "files" : stamp.group(1)) {
            case "now":
                return new JsonPrimitive(new SimpleDateFormat(name, Locale.CHINA).format(new Date()));
            case "files":
                JsonArray files = new JsonArray();
                List<JsonElement> held = new ArrayList<>();
                request.entrySet().forEach(field -> held.add(field.getValue()));
                for (JsonElement file : records(ATTACHMENTS)) {
                    String guid = text(file.getAsJsonObject(), "attachmentGUID");
                    if (guid != null && !guid.isEmpty() && held.contains(new JsonPrimitive(guid)) && (name == null || file.getAsJsonObject().has(name))) {
                        files.add(name == null ? file : file.getAsJsonObject().get(name).deepCopy());
                    }
                }
                return name == null ? new JsonPrimitive(String.valueOf(files.size())) : files;
            default:
                JsonObject from = stamp.group(1).equals("user") ? user : stamp.group(1).equals("record") ? record : request;
                JsonElement field = from == null ? null : name.contains(".") ? path(from, name) : from.get(fieldName(from, name));
                return field != null ? field.deepCopy() : name.contains("[]") ? new JsonArray() : JsonNull.INSTANCE;
        }
    }

    /**
     * Adds the filled element of a list to the list; an object whose placeholders filled some of
     * its fields with lists stands for as many objects as the shortest of them holds, each with
     * their next elements (an uploaded file's fields, a flow's receivers).
     */
    private static void spread(JsonElement template, JsonElement filled, JsonArray into) {
        List<String> lists = new ArrayList<>();
        int count = Integer.MAX_VALUE;
        for (Map.Entry<String, JsonElement> field : filled.isJsonObject() ? filled.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
            if (field.getValue().isJsonArray() && template.getAsJsonObject().get(field.getKey()).isJsonPrimitive()) {
                lists.add(field.getKey());
                count = Math.min(count, field.getValue().getAsJsonArray().size());
            }
        }
        for (int i = 0; i < (lists.isEmpty() ? 1 : count); i++) {
            JsonElement each = filled.deepCopy();
            for (String list : lists) {
                each.getAsJsonObject().add(list, filled.getAsJsonObject().getAsJsonArray(list).get(i));
            }
            into.add(each);
        }
    }

    /**
     * A page of the records as "list", "items" and table rows (of their text fields), with their
     * count; a group (by a record field, over its values) adds each value's page and count under
     * "into" as list + value and count + value, and the count of all as count.
     */
    private JsonObject list(List<JsonObject> matches, JsonObject request, JsonObject group) {
        JsonArray list = page(matches, request);
        JsonArray rows = new JsonArray();
        for (JsonElement record : list) {
            JsonArray row = new JsonArray();
            for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonPrimitive()) {
                    continue;
                }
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
        int size = number(text(request, "perPageNums"), matches.size());
        body.addProperty("totalPage", size > 0 ? (matches.size() + size - 1) / size : Math.min(1, matches.size()));
        if (group != null) {
            JsonObject into = new JsonObject();
            String count = group.get("count").getAsString();
            for (JsonElement value : group.getAsJsonArray("values")) {
                List<JsonObject> part = new ArrayList<>();
                for (JsonObject record : matches) {
                    if (value.getAsString().equals(text(record, group.get("by").getAsString()))) {
                        part.add(record);
                    }
                }
                into.add(group.get("list").getAsString() + value.getAsString(), page(part, request));
                into.addProperty(count + value.getAsString(), String.valueOf(part.size()));
            }
            into.addProperty(count, String.valueOf(matches.size()));
            body.add(group.get("into").getAsString(), into);
        }
        return body;
    }

    private static JsonArray page(List<JsonObject> matches, JsonObject request) {
        int page = Math.max(1, number(text(request, "page"), 1));
        int size = number(text(request, "perPageNums"), matches.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; size > 0 && i < Math.min(matches.size(), page * size); i++) {
            list.add(matches.get(i).deepCopy());
        }
        return list;
    }

    /**
     * The first matching record's fields, also as "detail"; the list answer of all of them adds the
     * fields the record doesn't hold itself. No match answers the empty list with a "detail" that
     * holds the list fields of the collection's records as empty lists.
     */
    private JsonObject detail(String collection, JsonObject request, JsonObject select) {
        List<JsonObject> matches = filter(records(collection), request, select);
        JsonObject body = ok();
        if (!matches.isEmpty()) {
            JsonObject record = matches.get(0).deepCopy();
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                body.add(field.getKey(), field.getValue());
            }
            body.add("detail", record.deepCopy());
            for (Map.Entry<String, JsonElement> field : list(matches, request, null).entrySet()) {
                if (!body.has(field.getKey())) {
                    body.add(field.getKey(), field.getValue());
                }
            }
        } else if (heldKey(collection, request)) {
            return error("-95", "该信息已被删除");
        } else {
            body = list(matches, request, null);
            JsonObject empty = new JsonObject();
            for (JsonElement record : records(collection)) {
                for (Map.Entry<String, JsonElement> field : record.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonArray()) {
                        empty.add(field.getKey(), new JsonArray());
                    }
                }
            }
            body.add("detail", empty);
        }
        return body;
    }

    /**
     * Whether the request names a key (as byKey reads keys) that records of the collection hold or
     * held before they were deleted: a lookup or edit by it that finds nothing asks for a record
     * that is gone.
     */
    private boolean heldKey(String collection, JsonObject request) {
        JsonArray records = records(collection).deepCopy();
        records.addAll(removed.getOrDefault(collection, new JsonArray()));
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
        JsonObject body = changed();
        body.add("detail", record.deepCopy());
        return body;
    }

    private JsonObject edit(String collection, JsonObject request, boolean addIfMissing) {
        List<JsonObject> matches = byKey(addIfMissing ? records(collection) : writable(collection), request);
        if (matches.isEmpty()) {
            return addIfMissing ? add(collection, request) : heldKey(collection, request) ? error("-95", "该信息已被删除") : error("1", "记录不存在");
        }
        for (JsonObject record : matches) {
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                if (!isPaging(field.getKey()) && !field.getValue().isJsonNull()) {
                    record.add(fieldName(record, field.getKey()), field.getValue().deepCopy());
                }
            }
        }
        JsonObject body = changed();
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
        return changed();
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
        matches.forEach(removed.computeIfAbsent(collection, name -> new JsonArray())::add);
        return changed();
    }

    /**
     * Records agreeing with every non-empty request field they also hold; a search field matches
     * any value containing it. The namespace's "match" rule for a field names the record fields
     * ("on") it may agree with, or with "contains" be part of, or with "any" (a comma list) hold,
     * and a value ("all") that selects every record; with "first" the records agreeing come first
     * and the others follow.
     */
    private List<JsonObject> filter(JsonArray records, JsonObject request, JsonObject select) {
        List<JsonObject> matches = new ArrayList<>();
        List<JsonObject> after = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean match = true;
            boolean later = false;
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : null;
                JsonObject rule = select != null && select.has(field.getKey()) ? select.getAsJsonObject(field.getKey()) : new JsonObject();
                if (value == null || value.isEmpty() || isPaging(field.getKey()) || rule.has("all") && value.equals(rule.get("all").getAsString())) {
                    continue;
                }
                if (isSearch(field.getKey())) {
                    match &= contains(record, value);
                    continue;
                }
                boolean held = false;
                boolean same = false;
                for (JsonElement name : rule.has("on") ? rule.getAsJsonArray("on") : single(new JsonPrimitive(field.getKey()))) {
                    String own = text(record, name.getAsString());
                    held |= own != null;
                    same |= value.equals(own) || rule.has("contains") && own != null && own.contains(value)
                            || rule.has("any") && Arrays.asList(value.split(",")).contains(own);
                }
                later |= rule.has("first") && held && !same;
                match &= !held || same || rule.has("first");
            }
            if (match) {
                (later ? after : matches).add(record);
            }
        }
        matches.addAll(after);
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

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /**
     * The value at a dotted path; "name[]" takes the rest of the path from each element of the
     * array there (one list however many "[]" it passes).
     */
    private static JsonElement path(JsonElement from, String path) {
        if (path.isEmpty()) {
            return from;
        }
        String name = path.split("\\.", 2)[0];
        String rest = path.substring(name.length()).replaceFirst("^\\.", "");
        boolean each = name.endsWith("[]");
        JsonElement value = from.isJsonObject() ? from.getAsJsonObject().get(each ? name.substring(0, name.length() - 2) : name) : null;
        if (value == null || !each || !value.isJsonArray()) {
            return value == null ? null : path(value, rest);
        }
        JsonArray all = new JsonArray();
        for (JsonElement item : value.getAsJsonArray()) {
            JsonElement found = path(item, rest);
            if (found != null && found.isJsonArray() && rest.contains("[]")) {
                all.addAll(found.getAsJsonArray());
            } else if (found != null) {
                all.add(found);
            }
        }
        return all;
    }

    /**
     * Puts the value at the path below the object, merging objects into the objects already there.
     */
    private static void merge(JsonObject into, String[] path, JsonElement value) {
        for (int i = 0; i < path.length - 1; i++) {
            if (!into.has(path[i]) || !into.get(path[i]).isJsonObject()) {
                into.add(path[i], new JsonObject());
            }
            into = into.getAsJsonObject(path[i]);
        }
        if (path.length > 0 && (!value.isJsonObject() || !into.has(path[path.length - 1]) || !into.get(path[path.length - 1]).isJsonObject())) {
            into.add(path[path.length - 1], value);
            return;
        }
        JsonObject target = path.length == 0 ? into : into.getAsJsonObject(path[path.length - 1]);
        for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
            merge(target, new String[]{field.getKey()}, field.getValue());
        }
    }

    /**
     * The first of the names the object holds as a value, matched as written, else without regard
     * to case.
     */
    static String text(JsonObject object, String... names) {
        for (String name : names) {
            if (object.has(name) && object.get(name).isJsonPrimitive()) {
                return object.get(name).getAsString();
            }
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

    /**
     * The answer to a change the store made.
     */
    static JsonObject changed() {
        JsonObject body = ok();
        body.addProperty("isSuccess", true);
        return body;
    }

    static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.add("errorCode", new JsonPrimitive(code));
        body.add("errorMessage", new JsonPrimitive(message));
        return body;
    }
}
