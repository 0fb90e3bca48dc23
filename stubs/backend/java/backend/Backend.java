package backend;

// Stand-in for the court's server (http://203.0.113.x/Api/index.php/...), which can't be had: a small HTTP server on
// 127.0.0.1 that the JVM's proxy setting points the app at. Routes and seed rows are data: backend/routes-*.json and
// backend/data-*.json on the class path (format: stubs/backend/README.md).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    // Shared through the system properties: tests may load this class in more than one class loader (Robolectric's sandbox).
    private static final String STATE = "backend.tables", SERVER = "backend.server", LOG = "backend.requests";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Map<String, JsonObject> routes = new LinkedHashMap<>();

    /** Starts the server once per JVM (daemon threads) at the port of system property backend.port. */
    public static void start() {
        synchronized (System.class) {
            if (System.getProperties().get(SERVER) != null) return;
            tables();
            try {
                for (File f : files("routes-"))
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject().entrySet())
                        routes.put(e.getKey().toLowerCase(), e.getValue().getAsJsonObject());
                int port = Integer.parseInt(System.getProperty("backend.port", "18080"));
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
                server.createContext("/", Backend::handle);
                Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon from its creator
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.getProperties().put(SERVER, server);
            } catch (Exception e) {
                throw new RuntimeException("backend stand-in did not start", e);
            }
        }
    }

    /** Reloads the seed rows of every table and forgets the paths asked for. */
    public static void reset() {
        requests().clear();
        Map<String, List<Map<String, Object>>> t = tables();
        Map<String, Object> today = Collections.singletonMap("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        synchronized (t) {
            t.clear();
            try {
                for (File f : files("data-"))
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject().entrySet())
                        for (JsonElement r : e.getValue().getAsJsonArray()) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            for (Map.Entry<String, JsonElement> v : r.getAsJsonObject().entrySet())
                                row.put(v.getKey(), v.getValue().isJsonPrimitive() ? fill(v.getValue(), today).getAsString() : GSON.fromJson(v.getValue(), Object.class));
                            table(e.getKey()).add(row);
                        }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The live rows of a table (created empty if unknown); values are strings (or nested lists/maps). */
    public static List<Map<String, Object>> table(String name) {
        return tables().computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The paths asked for so far (lower case), in order: what the app loaded. */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        synchronized (System.class) {
            return (List<String>) System.getProperties().computeIfAbsent(LOG, k -> Collections.synchronizedList(new ArrayList<String>()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<Map<String, Object>>> tables() {
        synchronized (System.class) {
            Object t = System.getProperties().get(STATE);
            if (t == null) {
                System.getProperties().put(STATE, t = Collections.synchronizedMap(new LinkedHashMap<>()));
                reset();
            }
            return (Map<String, List<Map<String, Object>>>) t;
        }
    }

    private static List<File> files(String prefix) throws IOException {
        List<File> found = new ArrayList<>();
        for (URL u : Collections.list(Backend.class.getClassLoader().getResources("backend"))) {
            File[] fs = "file".equals(u.getProtocol()) ? new File(URLDecoder.decode(u.getPath(), StandardCharsets.UTF_8)).listFiles() : null;
            if (fs != null) for (File f : fs) if (f.getName().startsWith(prefix) && f.getName().endsWith(".json") && !found.contains(f)) found.add(f);
        }
        found.sort(null);
        return found;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            JsonObject route = routes.get(path.toLowerCase());
            requests().add(path.toLowerCase());
            // a file the app shows (the home carousel's pictures) is served from backend/files/<path>
            URL file = route == null ? Backend.class.getClassLoader().getResource("backend/files" + path) : null;
            if (file != null) {
                byte[] bytes;
                try (java.io.InputStream in = file.openStream()) { bytes = in.readAllBytes(); }
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) multipart(body, type, params);
            else form(new String(body, StandardCharsets.UTF_8), params);
            // one path, several operations chosen by a posted parameter: {"by": "type", "<value>": ROUTE, ...}
            if (route != null && route.has("by")) route = route.getAsJsonObject(params.getOrDefault(route.get("by").getAsString(), ""));
            String answer;
            int status = 200;
            if (route == null) {
                status = 404;
                answer = "{\"state\":\"0\",\"info\":\"no such path: " + path.replace("\"", "") + "\"}";
            } else try {
                Map<String, List<Map<String, Object>>> t = tables();
                synchronized (t) { answer = run(route, params); }
            } catch (RuntimeException e) {
                status = 500;
                answer = "{\"state\":\"0\",\"info\":\"" + String.valueOf(e).replace("\"", "'") + "\"}";
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            boolean json = answer.startsWith("{") || answer.startsWith("[");
            ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static String run(JsonObject route, Map<String, String> params) {
        List<Map<String, Object>> rows = table(route.get("table").getAsString());
        String op = route.get("op").getAsString();
        String idField = route.has("id") ? route.get("id").getAsString() : null;
        Map<String, Object> vars = new LinkedHashMap<>();
        vars.put("param", params);
        vars.put("now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        vars.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        List<Map<String, Object>> found = new ArrayList<>();
        boolean isList = op.equals("list");
        for (Map<String, Object> r : rows) if (matches(route, r, params, isList)) found.add(r);
        if (route.has("sort")) {
            String s = route.get("sort").getAsString();
            String f = s.replaceFirst("^-", "");
            found.sort((a, b) -> compare(str(a.get(f)), str(b.get(f))) * (s.startsWith("-") ? -1 : 1));
        }
        vars.put("count", String.valueOf(found.size()));
        if (isList) {
            int[] range = page(route.getAsJsonObject("page"), params, found.size());
            found = new ArrayList<>(found.subList(range[0], range[1]));
            vars.put("rows", found);
            return answer(route, found.isEmpty() && route.has("fail") ? "fail" : "ok", vars);
        }
        if (op.equals("add")) {
            if (route.has("match") && !found.isEmpty()) return answer(route, "fail", vars);
            Map<String, Object> row = new LinkedHashMap<>();
            if (idField != null) {
                long max = 0;
                for (Map<String, Object> r : rows) try { max = Math.max(max, Long.parseLong(str(r.get(idField)))); } catch (NumberFormatException ignored) { }
                row.put(idField, String.valueOf(max + 1));
            }
            store(route, row, params, Collections.emptySet(), vars);
            rows.add(row);
            found = Collections.singletonList(row);
        } else if (found.isEmpty()) {
            return answer(route, "fail", vars);
        } else if (op.equals("set")) {
            for (Map<String, Object> r : found) store(route, r, params, route.has("match") ? route.getAsJsonObject("match").keySet() : Collections.emptySet(), vars);
        } else if (op.equals("del")) {
            rows.removeAll(found);
        } else if (!op.equals("one") && !op.equals("login")) {
            throw new IllegalArgumentException("unknown op " + op);
        }
        vars.put("row", found.get(0));
        vars.put("rows", found);
        vars.put("id", idField == null ? "" : str(found.get(0).get(idField)));
        return answer(route, "ok", vars);
    }

    // list: an absent or empty parameter filters nothing; other ops: every "match" parameter must equal its field.
    private static boolean matches(JsonObject route, Map<String, Object> row, Map<String, String> params, boolean isList) {
        for (String kind : new String[] {"match", "like", "min", "max"}) {
            if (!route.has(kind)) continue;
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject(kind).entrySet()) {
                String v = params.getOrDefault(e.getKey(), "");
                if (isList && v.isEmpty()) continue;
                if (kind.equals("like")) {
                    boolean any = false;
                    for (JsonElement f : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : single(e.getValue()))
                        any |= str(row.get(f.getAsString())).contains(v);
                    if (!any) return false;
                    continue;
                }
                String field = str(row.get(e.getValue().getAsString()));
                if (kind.equals("match") ? !field.equals(v) : kind.equals("min") ? field.compareTo(v) < 0 : field.compareTo(v) > 0) return false;
            }
        }
        return true;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // Paging: {"page":"curPage","size":"pageSize"} (page numbers from base 1), {"start":"startIndex","end":"endIndex"}
    // (inclusive indexes from base 0) or {"start":"x","size":"y"} (offset and count); a missing parameter: no paging.
    private static int[] page(JsonObject p, Map<String, String> params, int total) {
        int[] all = {0, total};
        if (p == null) return all;
        int base = p.has("base") ? p.get("base").getAsInt() : p.has("page") ? 1 : 0;
        int size = num(p, "size", params), from, to;
        if (p.has("page")) {
            int pg = num(p, "page", params);
            if (pg < 0 || size < 0) return all;
            from = (pg - base) * size;
            to = from + size;
        } else {
            int start = num(p, "start", params), end = num(p, "end", params);
            if (start < 0 || (p.has("end") ? end < 0 : size < 0)) return all;
            from = start - base;
            to = p.has("end") ? end - base + 1 : from + size;
        }
        from = Math.max(0, Math.min(from, total));
        return new int[] {from, Math.max(from, Math.min(to, total))};
    }

    private static int num(JsonObject p, String key, Map<String, String> params) {
        try {
            return Integer.parseInt(params.get(p.get(key).getAsString()).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // Posted parameters (but sign and the skipped ones) under their field names ("fields": param -> field), then "values".
    private static void store(JsonObject route, Map<String, Object> row, Map<String, String> params, Set<String> skip, Map<String, Object> vars) {
        JsonObject rename = route.has("fields") ? route.getAsJsonObject("fields") : new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet())
            if (!e.getKey().equals("sign") && !skip.contains(e.getKey()))
                row.put(rename.has(e.getKey()) ? rename.get(e.getKey()).getAsString() : e.getKey(), e.getValue());
        vars.put("id", String.valueOf(row.get(route.has("id") ? route.get("id").getAsString() : "")));
        if (route.has("values"))
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("values").entrySet())
                row.put(e.getKey(), fill(e.getValue(), vars).getAsString());
    }

    private static String answer(JsonObject route, String which, Map<String, Object> vars) {
        JsonElement template = route.has(which) ? route.get(which)
                : JsonParser.parseString(which.equals("ok") ? "{\"state\":\"1\"}" : "{\"state\":\"0\",\"info\":\"没有数据\"}");
        JsonElement out = fill(template, vars);
        return out.isJsonPrimitive() ? out.getAsString() : GSON.toJson(out);
    }

    private static final Pattern VAR = Pattern.compile("\\$(text:)?([a-z]+)(?:\\.(.+))?");

    // A string value that is wholly a placeholder ($rows $row $count $id $now $date $param.x $row.x, $text:... as JSON text)
    // becomes its JSON value.
    @SuppressWarnings("unchecked")
    private static JsonElement fill(JsonElement t, Map<String, Object> vars) {
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) o.add(e.getKey(), fill(e.getValue(), vars));
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) a.add(fill(e, vars));
            return a;
        }
        Matcher m = t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() ? VAR.matcher(t.getAsString()) : null;
        if (m == null || !m.matches() || !vars.containsKey(m.group(2))) return t;
        Object v = vars.get(m.group(2));
        if (m.group(3) != null) v = v instanceof Map ? ((Map<String, Object>) v).get(m.group(3)) : null;
        JsonElement j = GSON.toJsonTree(v == null ? "" : v);
        return m.group(1) != null && !j.isJsonPrimitive() ? GSON.toJsonTree(GSON.toJson(j)) : j;
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof String ? (String) o : GSON.toJson(o);
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // Parts are cut in ISO-8859-1 (byte for byte), then names and values are read as UTF-8; a file part gives its file name.
    private static void multipart(byte[] body, String type, Map<String, String> params) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int cut = part.indexOf("\r\n\r\n");
            if (cut < 0) continue;
            String head = utf8(part.substring(0, cut));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String value = part.substring(cut + 4).replaceFirst("\r\n$", "");
            params.put(name.group(1), file.find() ? file.group(1) : utf8(value));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
