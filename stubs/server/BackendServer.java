package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the company's backend server, which can't be had here: a generic in-process HTTP
 * server on 127.0.0.1 with a free port. Every path answers the BaseResponse envelope
 * {code, msg, data}. It keeps what the app sends in memory, per resource (the path less its last
 * segment), and answers from it: add/save/publish/submit/register paths store the fields sent as a
 * record with an id, stamped with the caller and the time (createUserId, createUser, createTime)
 * and, for a daily cost record, a costCode; update/modify edit it; delete/cancel remove it;
 * query/list/get/detail paths answer the stored records filtered by the fields sent. Login
 * answers a token and the user's info; uploads answer file URLs on this server. No canned records.
 */
public class BackendServer {
    private static final Set<String> ADD = words("add save publish submit register insert create commit apply");
    private static final Set<String> UPDATE = words("update modify edit change set");
    private static final Set<String> DELETE = words("delete del cancel remove clear batch");
    private static final Set<String> READ = words("query que quer get list detail find search select count");
    /** Fields every request carries; they never filter records. */
    private static final Set<String> COMMON = words("serialid clientName appVersion appId accessToken uid currentPage pageSize deviceId apiVersion group");

    private final Gson gson = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, List<Map<String, Object>>> store = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The paths requested so far, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Accounts logged in while none has registered. */
    private final Map<String, Map<String, Object>> guests = new ConcurrentHashMap<>();
    private int nextId = 1;
    private HttpServer http;

    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The records kept under a resource, e.g. "usercent/user". */
    public synchronized List<Map<String, Object>> records(String resource) {
        return store.computeIfAbsent(resource, k -> new ArrayList<>());
    }

    /** Stores a record as an add path would, and returns its id. */
    public synchronized String add(String resource, Map<String, Object> fields) {
        Map<String, Object> record = new LinkedHashMap<>(fields);
        String id = String.valueOf(nextId++);
        record.put("id", id);
        records(resource).add(record);
        return id;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        requests.add(path);
        if (ex.getRequestMethod().equals("GET") && files.containsKey(path)) {
            send(ex, 200, files.get(path));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        List<Map<String, Object>> urls = new ArrayList<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, urls);
        } else if (type.contains("json") && body.length > 0) {
            Object json = gson.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
            if (json instanceof Map) {
                params.putAll((Map<String, Object>) json);
            } else {
                params.put("list", json);
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "1");
        answer.put("msg", "成功");
        answer.put("data", null);
        Object token = params.get("accessToken");
        synchronized (this) {
            if (!path.endsWith("/login") && token != null && !tokens.contains(token)) {
                answer.put("code", "1002");
                answer.put("msg", "登录已失效");
            } else {
                answer(path, ex.getRequestMethod().equals("GET"), params, urls, answer);
            }
        }
        send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void answer(String path, boolean get, Map<String, Object> params, List<Map<String, Object>> urls, Map<String, Object> answer) {
        int cut = path.lastIndexOf('/');
        String resource = cut < 0 ? "" : path.substring(0, cut);
        String name = path.substring(cut + 1);
        if (Bookhouse.answer(this, path, params, answer) || Regulate.answer(this, path, params, answer)
                || Invoices.answer(this, path, params, answer) || ProjectReport.answer(this, path, params, answer)
                || CloudDisk.answer(this, path, params, answer) || Contacts.answer(this, path, params, answer)
                || Mall.answer(this, path, params, answer) || Usercent.answer(this, path, params, answer)
                || Cost.answer(this, path, params, answer)) return;
        if (name.equals("login")) {
            login(resource, params, answer);
            return;
        }
        if (name.equals("referModifyPwd")) {
            // A password reset: the account whose userAccount is the mobile gets the new password.
            for (Map<String, Object> r : records(resource)) {
                if (String.valueOf(r.get("userAccount")).equals(params.get("mobile"))) r.put("userPassword", params.get("newPwd"));
            }
            return;
        }
        if (!urls.isEmpty()) {
            answer.put("data", urls);
            return;
        }
        List<Map<String, Object>> records = records(resource);
        String verb = get ? "get" : verb(name);
        // An update path that names no stored record asks for something, e.g. a newer version.
        // One that carries approvers (nodeList) files a new record, e.g. a correction for approval.
        if (UPDATE.contains(verb) && matching(records, params, true).isEmpty()) verb = params.containsKey("nodeList") ? "add" : "get";
        if (ADD.contains(verb)) {
            // One filed with approvers (nodeList) waits for its first approver (state 1) unless the form sent a state.
            if (params.containsKey("nodeList")) params.putIfAbsent("state", 1);
            // Filed by the caller (uid; named on the caller's login record) now, and a daily cost record gets a code.
            Map<String, Object> caller = caller(params.get("accessToken"), records("usercent/user"));
            if (caller != null) params.putIfAbsent("createUser", caller.getOrDefault("userName", caller.get("realName")));
            params.putIfAbsent("createUserId", params.get("uid"));
            params.putIfAbsent("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            if (resource.endsWith("fourcost/costMaterial") || resource.endsWith("fourCost/projectFee")) params.putIfAbsent("costCode", "CB" + nextId);
            answer.put("data", add(resource, params));
        } else if (UPDATE.contains(verb)) {
            for (Map<String, Object> r : matching(records, params, true)) {
                r.putAll(params);
            }
        } else if (DELETE.contains(verb)) {
            records.removeAll(matching(records, params, true));
        } else if (verb.isEmpty() && params.get("accessToken") != null) {
            // A path with no verb asks about the caller: the field of that name on the caller's record.
            Map<String, Object> caller = caller(params.get("accessToken"), records);
            if (caller != null) answer.put("data", caller.get(name));
        } else if (READ.contains(verb)) {
            List<Map<String, Object>> found = matching(records, params, false);
            String lower = name.toLowerCase();
            if (params.containsKey("currentPage")) {
                answer.put("data", page(found, params));
            } else if (lower.contains("list") || lower.endsWith("page")) {
                answer.put("data", found);
            } else {
                // One record; a record kept as {data: value} answers a plain value such as a number.
                Map<String, Object> one = found.isEmpty() ? null : found.get(0);
                // A detail asked for by an id field is the record with that id, e.g. {contractPayId: 8}.
                for (Map<String, Object> r : found) {
                    for (Map.Entry<String, Object> p : params.entrySet()) {
                        if (p.getKey().endsWith("Id") && String.valueOf(p.getValue()).equals(r.get("id"))) one = r;
                    }
                }
                answer.put("data", one != null && one.containsKey("data") ? one.get("data") : one);
            }
        }
    }

    /** The caller: the guest, or else the one of these records, that holds the token sent (null if none). */
    private Map<String, Object> caller(Object token, List<Map<String, Object>> records) {
        List<Map<String, Object>> users = new ArrayList<>(guests.values());
        users.addAll(records);
        Map<String, Object> caller = null;
        for (Map<String, Object> u : users) {
            if (token != null && token.equals(u.get("accessToken"))) caller = u;
        }
        return caller;
    }

    /** Logs in a registered account (or any account, while none has registered). */
    private void login(String resource, Map<String, Object> params, Map<String, Object> answer) {
        Object account = params.get("userAccount");
        Object secret = params.get("secretKey");
        Map<String, Object> user = null;
        boolean anyAccount = true;
        for (Map<String, Object> r : records(resource)) {
            if (r.get("userAccount") == null) continue;
            anyAccount = false;
            if (r.get("userAccount").equals(account)) user = r;
        }
        if (anyAccount && account != null) {
            user = guests.computeIfAbsent(String.valueOf(account), k -> new LinkedHashMap<>(params));
            user.keySet().removeAll(COMMON);
        }
        boolean passwordOk = user != null && (secret != null ? secret.equals(user.get("secretKey"))
                : user.get("userPassword") == null || user.get("userPassword").equals(params.get("userPassword")));
        if (!passwordOk) {
            answer.put("code", "0");
            answer.put("msg", user == null ? "账号不存在" : "账号或密码错误");
            return;
        }
        user.putIfAbsent("userId", user.containsKey("id") ? user.get("id") : String.valueOf(nextId++));
        user.put("accessToken", UUID.randomUUID().toString());
        user.putIfAbsent("secretKey", UUID.randomUUID().toString());
        tokens.add((String) user.get("accessToken"));
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("userPassword");
        answer.put("data", info);
    }

    /**
     * Records whose fields equal the fields sent; a field a record lacks, or one sent empty, does
     * not filter. An id field ("id", "...Id", or a comma list "...Ids") also matches the record's
     * own id. With byKey, for updates and deletes, only id fields count and one must match.
     */
    List<Map<String, Object>> matching(List<Map<String, Object>> records, Map<String, Object> params, boolean byKey) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : records) {
            boolean match = true;
            boolean keyed = false;
            for (Map.Entry<String, Object> p : params.entrySet()) {
                String k = p.getKey();
                Object v = p.getValue();
                boolean idField = k.equals("id") || k.endsWith("Id") || k.endsWith("Ids");
                if (COMMON.contains(k) || v == null || "".equals(v) || v instanceof Collection || v instanceof Map || byKey && !idField) continue;
                Object own = r.get(k);
                if (own == null && !idField) continue;
                boolean eq = String.valueOf(own).equals(String.valueOf(v))
                        || idField && Arrays.asList(String.valueOf(v).split(",")).contains(String.valueOf(r.get("id")));
                if (own == null && !eq) continue;
                keyed |= idField && eq;
                match &= eq;
            }
            if (match && (!byKey || keyed)) found.add(r);
        }
        return found;
    }

    private static String verb(String name) {
        for (String word : name.split("(?=[A-Z])|_")) {
            String w = word.toLowerCase();
            if (ADD.contains(w) || UPDATE.contains(w) || DELETE.contains(w) || READ.contains(w)) return w;
        }
        return "";
    }

    /** One page of the records, as {totalCount, recordList}, by the currentPage and pageSize sent. */
    static Map<String, Object> page(List<Map<String, Object>> found, Map<String, Object> p) {
        int page = Math.max(1, (int) number(p.get("currentPage"), 1));
        int size = (int) number(p.get("pageSize"), 20);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", found.size());
        data.put("recordList", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        return data;
    }

    static double number(Object v) {
        return number(v, 0);
    }

    static double number(Object v, double def) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void parseForm(String raw, Map<String, Object> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become fields; file parts are kept and answered as {fileUrl, fileName, fileSize, fileType}. */
    private void parseMultipart(byte[] body, String boundary, Map<String, Object> into, List<Map<String, Object>> urls) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String file = attribute(new String(head.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), "filename");
            if (file != null) {
                String key = "files/" + (nextId++) + "/" + file;
                files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                Map<String, Object> uploaded = new LinkedHashMap<>();
                uploaded.put("fileUrl", url() + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("%2F", "/").replace("+", "%20"));
                uploaded.put("fileName", file);
                uploaded.put("fileSize", files.get(key).length);
                uploaded.put("fileType", file.substring(file.lastIndexOf('.') + 1));
                urls.add(uploaded);
            } else if (name != null) {
                into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Set<String> words(String s) {
        return new HashSet<>(Arrays.asList(s.split(" ")));
    }
}
