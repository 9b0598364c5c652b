package standin.server;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: a small server on this machine's loopback
 * that keeps accounts, e-mail codes, members and their head images, body-fat records and devices,
 * and answers the app's calls (ApiClient, LfApiExtends) from what it holds, in the reply shape the
 * app parses: {"code":…,"msg":…,"status":…,"obj":…}. Not part of the app's classes; it is built
 * with them so that the tests can start it in-process. The e-mail code it would send is written to
 * its log (standard output, and log()). Start: main, with the port as the argument.
 */
public class HealthServer {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** The words the name check refuses. */
    private static final List<String> BANNED = Arrays.asList("admin", "idiot", "stupid");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final List<String> log = new ArrayList<>();
    /** Accounts by e-mail: password, and the uid of the main member. */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** The last code sent to each e-mail. */
    private final Map<String, String> emailCodes = new HashMap<>();
    /** Members by uid, each with its account's e-mail and userType (1 the main member). */
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Body-fat records by infoId. */
    private final Map<String, JsonObject> bodyFats = new LinkedHashMap<>();
    /** Devices by e-mail and MAC. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** Girth records (Boundary rows) by infoId, and the members' girth targets (type-0 rows) by uid. */
    private final Map<String, JsonObject> girths = new LinkedHashMap<>();
    private final Map<String, JsonObject> girthTargets = new LinkedHashMap<>();
    /** Water counts by member uid and day (yyyy-MM-dd). */
    private final Map<String, JsonObject> drinks = new LinkedHashMap<>();
    /** The firmware catalogue: the latest firmware version of each scale model. */
    private final Map<String, String> firmware = new HashMap<>();
    /** The codes the watches show, each with the uid of the member it is signed in to ("" while none is). */
    private final Map<String, String> watchCodes = new HashMap<>();
    /** The shop page the app's web screen opens (/h5/mall): its script calls the app's JS bridge. */
    private static final String MALL_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Shop</title></head><body>"
            + "<h1>Shop</h1><p><input type=\"file\" accept=\"image/*\"></p>"
            + "<button onclick=\"lefu_web_shop.onevent('777', JSON.stringify({shareUrl: location.origin + '/h5/mall', type: 1}))\">Share</button>"
            + "<button onclick=\"lefu_web_shop.onevent('666', '')\">Back to the app</button>"
            + "</body></html>";
    /** Wi-Fi scales that reported themselves online, by SN. */
    private final Map<String, JsonObject> wifiScales = new LinkedHashMap<>();

    private HealthServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        longLink = new LongLink(port == 0 ? 0 : port + 1, this::onLinkText);
    }

    /** Starts a server on the loopback port given, or on a free one for 0. */
    public static HealthServer start(int port) throws IOException {
        return new HealthServer(port);
    }

    public static void main(String[] args) throws IOException {
        HealthServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("HealthServer at " + server.url() + ", its long link at " + server.websocketUrl());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        longLink.stop();
    }

    /** Lists version as the latest firmware of the scale model (the catalogue /device/firmware reads). */
    public synchronized void setFirmware(String model, String version) {
        firmware.put(model, version);
    }

    /** A watch that shows code and waits to be signed in by a scan. */
    public synchronized void addWatchCode(String code) {
        watchCodes.put(code, "");
    }

    /** The uid the watch showing code is signed in to; "" while none is, null for a code not given out. */
    public synchronized String watchUser(String code) {
        return watchCodes.get(code);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private synchronized void log(String line) {
        log.add(line);
        System.out.println("HealthServer: " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/images/") && images.containsKey(path)) {
            reply = images.get(path);
            type = "image/jpeg";
        } else if (path.equals("/h5/mall")) {
            reply = MALL_PAGE.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
            log("page " + exchange.getRequestURI());
        } else {
            byte[] body = read(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            String json = null;
            if (contentType.startsWith("application/json")) {
                json = new String(body, StandardCharsets.UTF_8);
            } else if (contentType.startsWith("multipart/form-data")) {
                multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), form, files);
            } else {
                form = form(new String(body, StandardCharsets.UTF_8));
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, form, files, json);
            }
            reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JsonObject answer(String path, Map<String, String> form, Map<String, byte[]> files, String json) {
        switch (path) {
            case "/ping":
                return reply(200, null);
            case "/app/urls": {
                JsonObject urls = new JsonObject();
                urls.addProperty("apiUrl", url());
                urls.addProperty("websocketUrl", websocketUrl());
                urls.addProperty("mediaUrl", url());
                return reply(200, urls);
            }
            case "/user/qrCodeLogin":
                // The scanned code must be one a watch shows; the watch is then signed in to the member.
                if (!watchCodes.containsKey(form.get("code"))) {
                    return reply(4044, null);
                }
                watchCodes.put(form.get("code"), form.get("uid"));
                log("watch " + form.get("code") + " signed in to " + form.get("uid") + " (main user " + form.get("isMainUser") + ")");
                return reply(200, null);
            case "/user/sendEmailCode":
                return sendEmailCode(form.get("email"), form.get("type"));
            case "/user/register":
                return register(form);
            case "/user/login":
                return login(form.get("email"), form.get("password"));
            case "/user/resetPassword":
                return resetPassword(form);
            case "/user/sensitiveWord": {
                String content = String.valueOf(form.get("content")).toLowerCase(Locale.ROOT);
                boolean banned = false;
                for (String word : BANNED) {
                    banned |= content.contains(word);
                }
                return reply(200, banned);
            }
            case "/user/destroy":
                return destroy(form.get("uid"));
            case "/member/add":
                return putMember(form, 0);
            case "/member/update":
                return putMember(form, -1);
            case "/member/upload":
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    putMember(strings(m), m.has("userType") ? m.get("userType").getAsInt() : 1);
                }
                return reply(200, null);
            case "/member/headImage": {
                byte[] file = files.get("file");
                if (file == null) {
                    return reply(4000, null);
                }
                String name = "/images/" + Long.toHexString(random.nextLong()) + ".jpg";
                images.put(name, file);
                return reply(200, url() + name);
            }
            case "/member/delete":
            case "/member/syncDelete":
                members.remove(form.get("uid"));
                return reply(200, null);
            case "/bodyfat/list":
                return bodyFatList(form);
            case "/bodyfat/upload":
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject record = e.getAsJsonObject();
                    bodyFats.put(record.has("infoId") ? record.get("infoId").getAsString() : Long.toHexString(random.nextLong()), record);
                }
                return reply(200, null);
            case "/bodyfat/delete":
                for (JsonElement e : ids(json)) {
                    bodyFats.remove(e.getAsString());
                }
                return reply(200, null);
            case "/device/list": {
                JsonArray list = new JsonArray();
                for (JsonObject device : devices.values()) {
                    if (device.has("email") && device.get("email").getAsString().equals(form.get("email"))) {
                        list.add(device);
                    }
                }
                return reply(200, list);
            }
            case "/device/upload":
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject device = e.getAsJsonObject();
                    devices.put(text(device, "email") + "/" + text(device, "address"), device);
                }
                return reply(200, null);
            case "/device/bindState": {
                // The app reads obj as {email, status}: status "1" with the account that holds the scale.
                JsonObject state = new JsonObject();
                state.addProperty("email", "");
                state.addProperty("status", "0");
                for (JsonObject device : devices.values()) {
                    if (text(device, "address").equalsIgnoreCase(String.valueOf(form.get("mac")))) {
                        state.addProperty("email", text(device, "email"));
                        state.addProperty("status", "1");
                    }
                }
                return reply(200, state);
            }
            case "/device/unbind":
                // A scale the account does not hold cannot be unbound from it.
                return reply(devices.remove(form.get("email") + "/" + form.get("mac")) != null ? 200 : 4000, null);
            case "/device/reset":
                // A scale reset to its factory settings has left its Wi-Fi: the held entries of that
                // MAC lose their network.
                for (JsonObject device : devices.values()) {
                    if (text(device, "address").equalsIgnoreCase(String.valueOf(form.get("mac")))) {
                        device.remove("ssid");
                    }
                }
                return reply(200, null);
            case "/wifi/online": {
                // A Wi-Fi scale that joined a network reports itself here (its SN, MAC, model and
                // kind, and the network); /wifi/state then finds it online and /wifi/bind binds it.
                JsonObject scale = new JsonObject();
                for (String key : new String[]{"sn", "mac", "model", "scaleType", "ssid"}) {
                    scale.addProperty(key, form.get(key));
                }
                wifiScales.put(form.get("sn"), scale);
                return reply(200, null);
            }
            case "/wifi/measure":
                // A Wi-Fi scale's reading as the scale uploads it.
                scaleWeighs(form.get("sn"), form.get("mac"), Double.parseDouble(form.get("weightKg")),
                        Integer.parseInt(form.get("impedance")), Long.parseLong(form.get("time")));
                return reply(200, null);
            case "/wifi/state": {
                JsonObject state = new JsonObject();
                state.addProperty("online", wifiScale(form.get("sn")) != null);
                return reply(200, state);
            }
            case "/wifi/bind": {
                // Binds a scale that has reported itself online to the account; one held by another
                // account only when force is asked (a device uploaded without its account holds none).
                JsonObject scale = wifiScale(form.get("sn"));
                if (scale == null) {
                    return reply(4000, null);
                }
                for (JsonObject device : devices.values()) {
                    if (text(device, "sn").equals(text(scale, "sn")) && !text(device, "email").isEmpty()
                            && !text(device, "email").equals(form.get("email"))
                            && !"true".equals(form.get("force"))) {
                        return reply(4001, null);
                    }
                }
                // A scale the account already holds (bound over Bluetooth) keeps its record.
                JsonObject device = devices.getOrDefault(form.get("email") + "/" + text(scale, "mac"), new JsonObject());
                if (!device.has("email")) {
                    device.addProperty("name", text(scale, "model"));
                    device.addProperty("modelNumber", text(scale, "model"));
                    device.addProperty("scaleType", text(scale, "scaleType"));
                }
                device.addProperty("email", form.get("email"));
                device.addProperty("uid", form.get("uid"));
                device.addProperty("address", text(scale, "mac"));
                device.addProperty("sn", text(scale, "sn"));
                device.addProperty("ssid", text(scale, "ssid"));
                device.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
                devices.put(form.get("email") + "/" + text(scale, "mac"), device);
                return reply(200, null);
            }
            case "/wifi/configResult":
                log("pairing of " + form.get("sn") + " on " + form.get("ssid") + ": "
                        + ("true".equals(form.get("failed")) ? "failed " + form.get("code") : "done"));
                return reply(200, null);
            case "/device/firmware": {
                // In the shape of JudgeVersionVo: whether the catalogue holds a newer firmware for
                // the model than the version the scale runs, and that version.
                String latest = firmware.get(form.get("model"));
                JsonObject obj = new JsonObject();
                obj.addProperty("isUpgrade", latest != null && newer(latest, form.get("version")));
                obj.addProperty("version", latest);
                return reply(200, obj);
            }
            case "/boundary/upload":
                // The app sends its pending Boundary rows and marks them uploaded on code 200.
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject record = e.getAsJsonObject();
                    girths.put(text(record, "infoId"), record);
                    log("girths of " + text(record, "uid") + ": " + record);
                }
                return reply(200, null);
            case "/boundary/default/upload":
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject record = e.getAsJsonObject();
                    girthTargets.put(text(record, "uid"), record);
                    log("girth targets of " + text(record, "uid") + ": " + record);
                }
                return reply(200, null);
            case "/drink/upload":
                // The app sends its day counts not yet uploaded (DrinkEntity rows: userId,
                // drinkTime yyyy-MM-dd, cupNum) and marks them uploaded on code 200.
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    JsonObject record = e.getAsJsonObject();
                    drinks.put(text(record, "userId") + "/" + text(record, "drinkTime"), record);
                    log("drinks of " + text(record, "userId") + " on " + text(record, "drinkTime") + ": " + number(record, "cupNum") + " cups");
                }
                return reply(200, null);
            // ---- offline upload (DataUploader, once the long link is open)
            case "/member/info": {
                // A member's profile kept on the phone, with its head image file if any; obj is the
                // head image's address.
                String head = form.get("headImage");
                if (files.get("file") != null) {
                    head = "/images/" + Long.toHexString(random.nextLong()) + ".jpg";
                    images.put(head, files.get("file"));
                    head = url() + head;
                }
                Map<String, String> fields = new java.util.HashMap<>(form);
                fields.put("headImage", head);
                JsonObject answer = putMember(fields, -1);
                return answer.get("code").getAsInt() == 200 ? reply(200, head) : answer;
            }
            case "/boundary/delete":
                // The info ids of girth records deleted on the phone.
                for (JsonElement e : ids(json)) {
                    girths.remove(e.getAsString());
                }
                return reply(200, null);
            // ---- Wi-Fi scales' data (the long link's HTTP side)
            case "/wifi/unclaimed":
                return wifiUnclaimed(form.get("uid"));
            case "/wifi/normalData":
                return wifiNormalData(form.get("uid"), form.containsKey("timestamp") ? Long.parseLong(form.get("timestamp")) : 0);
            case "/wifi/normalData/update":
                return wifiUpload(json, false);
            case "/wifi/claim":
                return wifiUpload(json, true);
            default:
                return reply(404, null);
        }
    }

    private JsonObject sendEmailCode(String email, String type) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return reply(4034, null);
        }
        // Type 1 resets a password, so the e-mail must have an account.
        if ("1".equals(type) && !accounts.containsKey(email)) {
            return reply(4029, null);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        emailCodes.put(email, code);
        log("e-mail code for " + email + ": " + code);
        return reply(200, null);
    }

    private JsonObject register(Map<String, String> form) {
        String email = form.get("email");
        String code = form.get("code");
        if (email == null || !EMAIL.matcher(email).matches()) {
            return reply(4034, null);
        }
        if (accounts.containsKey(email)) {
            return reply(4001, null);
        }
        // A code, where one is given, must be the one sent.
        if (code != null && !code.isEmpty() && !code.equals(emailCodes.get(email))) {
            return reply(4037, null);
        }
        JsonObject account = new JsonObject();
        account.addProperty("password", form.get("password"));
        account.addProperty("uid", form.get("uid"));
        accounts.put(email, account);
        emailCodes.remove(email);
        return reply(200, null);
    }

    private JsonObject login(String email, String password) {
        JsonObject account = accounts.get(email);
        if (account == null) {
            return reply(4029, null);
        }
        if (!text(account, "password").equals(password)) {
            return reply(4002, null);
        }
        JsonObject obj = new JsonObject();
        JsonArray sons = new JsonArray();
        for (JsonObject member : members.values()) {
            if (!text(member, "email").equals(email)) {
                continue;
            }
            if (text(member, "uid").equals(text(account, "uid")) || "1".equals(text(member, "userType"))) {
                obj.add("father", member);
            } else {
                sons.add(member);
            }
        }
        if (!obj.has("father")) {
            JsonObject father = new JsonObject();
            father.addProperty("uid", text(account, "uid"));
            father.addProperty("email", email);
            father.addProperty("userType", 1);
            obj.add("father", father);
        }
        obj.add("son", sons);
        return reply(200, obj);
    }

    private JsonObject resetPassword(Map<String, String> form) {
        String email = form.get("email");
        JsonObject account = accounts.get(email);
        if (account == null) {
            return reply(4029, null);
        }
        String code = form.get("code");
        if (code == null || !code.equals(emailCodes.get(email))) {
            return reply(4037, null);
        }
        if (!String.valueOf(form.get("password")).equals(form.get("passwordConfirm"))) {
            return reply(4003, null);
        }
        account.addProperty("password", form.get("password"));
        emailCodes.remove(email);
        return reply(200, null);
    }

    /** Removes the account whose main member this is, with its members, records and devices. */
    private JsonObject destroy(String uid) {
        JsonObject main = members.get(uid);
        String email = null;
        for (Map.Entry<String, JsonObject> account : accounts.entrySet()) {
            if (text(account.getValue(), "uid").equals(uid) || main != null && account.getKey().equals(text(main, "email"))) {
                email = account.getKey();
            }
        }
        if (email == null) {
            return reply(4029, null);
        }
        final String owner = email;
        accounts.remove(owner);
        List<String> gone = new ArrayList<>();
        for (JsonObject member : members.values()) {
            if (text(member, "email").equals(owner)) {
                gone.add(text(member, "uid"));
            }
        }
        members.keySet().removeAll(gone);
        bodyFats.values().removeIf(record -> gone.contains(text(record, "uid")));
        devices.values().removeIf(device -> text(device, "email").equals(owner));
        return reply(200, null);
    }

    /** Adds or updates a member from its fields; userType -1 keeps the one it has. */
    private JsonObject putMember(Map<String, String> fields, int userType) {
        String uid = fields.get("uid");
        if (uid == null || uid.isEmpty()) {
            return reply(4000, null);
        }
        JsonObject member = members.containsKey(uid) ? members.get(uid) : new JsonObject();
        for (String name : Arrays.asList("uid", "email", "userName", "headImage", "birthday")) {
            if (fields.containsKey(name)) {
                member.addProperty(name, fields.get(name));
            }
        }
        for (String name : Arrays.asList("sex", "age", "deviceHeaderIndex", "userType")) {
            if (fields.containsKey(name) && !fields.get(name).isEmpty()) {
                member.addProperty(name, (int) Double.parseDouble(fields.get(name)));
            }
        }
        for (String name : Arrays.asList("heightCm", "targetWeightKg")) {
            if (fields.containsKey(name) && !fields.get(name).isEmpty()) {
                member.addProperty(name, Double.parseDouble(fields.get(name)));
            }
        }
        if (fields.containsKey("timeStamp")) {
            member.addProperty("createTimeStampMs", Long.parseLong(fields.get("timeStamp")));
        }
        if (userType >= 0) {
            member.addProperty("userType", userType);
        }
        if (!member.has("email")) {
            // A member added without an e-mail belongs to the account of its main member.
            return reply(4000, null);
        }
        member.addProperty("hasAccount", 1);
        members.put(uid, member);
        return reply(200, null);
    }

    private JsonObject bodyFatList(Map<String, String> form) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : bodyFats.values()) {
            if (text(record, "uid").equals(form.get("uid"))) {
                mine.add(record);
            }
        }
        mine.sort((a, b) -> Long.compare(number(b, "timeStamp"), number(a, "timeStamp")));
        int size = form.containsKey("pageSize") ? Integer.parseInt(form.get("pageSize")) : Math.max(1, mine.size());
        int page = form.containsKey("pageNum") ? Integer.parseInt(form.get("pageNum")) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(mine.get(i));
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("total", mine.size());
        obj.addProperty("totalPage", (mine.size() + size - 1) / size);
        obj.add("list", list);
        return reply(200, obj);
    }

    private JsonObject reply(int code, Object obj) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", code == 200 ? "success" : "error " + code);
        reply.addProperty("status", code == 200);
        if (obj instanceof JsonElement) {
            reply.add("obj", (JsonElement) obj);
        } else if (obj instanceof Boolean) {
            reply.addProperty("obj", (Boolean) obj);
        } else if (obj != null) {
            reply.addProperty("obj", obj.toString());
        }
        return reply;
    }

    /** A JSON array of ids, or ids separated by commas. */
    private static JsonArray ids(String json) {
        JsonElement parsed = JsonParser.parseString(json);
        if (parsed.isJsonArray()) {
            return parsed.getAsJsonArray();
        }
        JsonArray ids = new JsonArray();
        for (String id : parsed.getAsString().split(",")) {
            ids.add(id.trim());
        }
        return ids;
    }

    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return fields;
    }

    /** Whether dotted version a is newer than b, number by number ("1.10" is newer than "1.9"). */
    private static boolean newer(String a, String b) {
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = String.valueOf(b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /** The Wi-Fi scale online with this SN, or this MAC (the Torre screens ask by MAC). */
    private JsonObject wifiScale(String snOrMac) {
        for (JsonObject scale : wifiScales.values()) {
            if (text(scale, "sn").equals(snOrMac) || text(scale, "mac").equalsIgnoreCase(String.valueOf(snOrMac))) {
                return scale;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static long number(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsLong() : 0;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** Splits a multipart body into its fields and its files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- Wi-Fi scales: the long link and their measurements

    /**
     * A reading lies with a member when it is within this many kg of the member's latest record,
     * and of no other member's of the account.
     */
    static final double MATCH_KG = 2.0;
    /** The long link's end (WebSocket) on its own loopback port: the next one after a given port, else a free one. */
    private LongLink longLink;
    /** Readings of Wi-Fi scales that no member was found for, by claim key. */
    private final Map<String, JsonObject> unclaimed = new LinkedHashMap<>();
    /** Readings matched to a member, by infoId (what /wifi/normalData lists). */
    private final Map<String, JsonObject> wifiReadings = new LinkedHashMap<>();
    /** The claim keys claimed so far, with the uid that claimed each. */
    private final Map<String, String> claims = new HashMap<>();
    /** The SNs of the scales that have reported since the server started. */
    private final List<String> online = new ArrayList<>();

    /** Where the app opens its long link: ServerUrls.websocketUrl (the app adds "/socket?…"). */
    public String websocketUrl() {
        return "ws://127.0.0.1:" + longLink.port();
    }

    /**
     * A Wi-Fi scale uploads a reading, as it does after a weighing: its SN and MAC, the weight, the
     * impedance and the time (ms). A scale bound to an account (a device of that SN or MAC) has the
     * reading matched to the one member whose latest record is within MATCH_KG: it is held for that
     * member and pushed to the account's links as code 2003; otherwise it is held as unclaimed data
     * and code 2002 tells the links. A scale's first report since the start pushes 5003 (the scale
     * is on the network) first. Returns the reading as pushed (its claim key and infoId).
     */
    public synchronized JsonObject scaleWeighs(String sn, String mac, double weightKg, int impedance, long timeMs) {
        String email = "";
        for (JsonObject device : devices.values()) {
            if (!text(device, "sn").isEmpty() && text(device, "sn").equals(sn) || text(device, "address").equalsIgnoreCase(mac)) {
                email = text(device, "email");
            }
        }
        String mainUid = accounts.containsKey(email) ? text(accounts.get(email), "uid") : "";
        JsonObject data = new JsonObject();
        data.addProperty("sn", sn);
        data.addProperty("mac", mac);
        data.addProperty("weight", weightKg);
        data.addProperty("impedance", impedance);
        data.addProperty("heartRate", 0);
        data.addProperty("charge", 0.8);
        data.addProperty("timestamp", String.valueOf(timeMs));
        data.addProperty("email", email);
        data.addProperty("uid", mainUid);
        data.addProperty("claimKey", Long.toHexString(random.nextLong()));
        data.addProperty("infoId", java.util.UUID.randomUUID().toString());
        data.addProperty("isTourist", 0);
        data.addProperty("isTorre", 0);
        if (!online.contains(sn)) {
            online.add(sn);
            push(email, 5003, new JsonObject());
        }
        String member = email.isEmpty() ? null : memberFor(email, mainUid, weightKg);
        if (member != null) {
            data.addProperty("memberId", member.equals(mainUid) ? "" : member);
            wifiReadings.put(text(data, "infoId"), data);
            log("Wi-Fi reading of " + sn + " for " + member + ": " + weightKg + " kg");
            push(email, 2003, data);
        } else {
            data.addProperty("memberId", "");
            unclaimed.put(text(data, "claimKey"), data);
            log("Wi-Fi reading of " + sn + " unclaimed: " + weightKg + " kg");
            push(email, 2002, data);
        }
        return data;
    }

    /** Drops every open long link, as a server restart does. */
    public void dropLinks() {
        longLink.dropAll();
    }

    /** How many long links are open now, and how many were ever opened. */
    public int[] links() {
        return new int[] {longLink.links().size(), longLink.opened()};
    }

    /** The only member of the account whose latest record is within MATCH_KG; null for none or several. */
    private String memberFor(String email, String mainUid, double weightKg) {
        List<String> uids = new ArrayList<>();
        uids.add(mainUid);
        for (JsonObject member : members.values()) {
            if (text(member, "email").equals(email) && !uids.contains(text(member, "uid"))) {
                uids.add(text(member, "uid"));
            }
        }
        String found = null;
        for (String uid : uids) {
            JsonObject latest = null;
            for (JsonObject record : bodyFats.values()) {
                if (text(record, "uid").equals(uid) && (latest == null || number(record, "timeStamp") > number(latest, "timeStamp"))) {
                    latest = record;
                }
            }
            if (latest != null && Math.abs(latest.get("weightKg").getAsDouble() - weightKg) <= MATCH_KG) {
                if (found != null) {
                    return null;
                }
                found = uid;
            }
        }
        return found;
    }

    private void push(String email, int code, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.add("data", data);
        longLink.push(email, null, gson.toJson(message));
    }

    /**
     * A text of an app's link. {"taskCode":"1","type":1|2,"uid","claimKeys"} claims the unclaimed
     * readings for uid (1) or ignores them (2): the link gets 2005 "1" when every key was still
     * unclaimed data of its account (they are then gone from it), else "0"; then every link of the
     * account gets 2004 with the type and the keys, so their lists drop them. The heartbeat
     * ({"taskCode":"0"}) keeps the link open.
     */
    private synchronized void onLinkText(LongLink.Link link, String text) {
        JsonObject task = JsonParser.parseString(text).getAsJsonObject();
        if (!"1".equals(text(task, "taskCode"))) {
            return;
        }
        int type = task.get("type").getAsInt();
        JsonArray keys = task.getAsJsonArray("claimKeys");
        boolean all = keys.size() > 0;
        for (JsonElement key : keys) {
            JsonObject data = unclaimed.get(key.getAsString());
            all &= data != null && text(data, "email").equals(link.email);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 2005);
        answer.addProperty("data", all ? "1" : "0");
        link.send(gson.toJson(answer));
        if (all) {
            for (JsonElement key : keys) {
                unclaimed.remove(key.getAsString());
                if (type == 1) {
                    claims.put(key.getAsString(), text(task, "uid"));
                }
            }
            log((type == 1 ? "claimed for " + text(task, "uid") : "ignored") + ": " + keys);
            JsonObject taken = new JsonObject();
            taken.addProperty("type", type);
            taken.add("claimKeys", keys);
            push(link.email, 2004, taken);
        }
    }

    /** The unclaimed readings of the account whose member this uid is. */
    private JsonObject wifiUnclaimed(String uid) {
        String email = members.containsKey(uid) ? text(members.get(uid), "email") : "";
        for (Map.Entry<String, JsonObject> account : accounts.entrySet()) {
            if (text(account.getValue(), "uid").equals(uid)) {
                email = account.getKey();
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject data : unclaimed.values()) {
            if (!email.isEmpty() && text(data, "email").equals(email)) {
                list.add(data);
            }
        }
        return reply(200, list);
    }

    /** The member's Wi-Fi readings after the time given that the app has not uploaded as records. */
    private JsonObject wifiNormalData(String uid, long after) {
        JsonArray list = new JsonArray();
        for (JsonObject data : wifiReadings.values()) {
            String owner = text(data, "memberId").isEmpty() ? text(data, "uid") : text(data, "memberId");
            if (owner.equals(uid) && Long.parseLong(text(data, "timestamp")) > after && !bodyFats.containsKey(text(data, "infoId"))) {
                JsonObject obj = data.deepCopy();
                obj.addProperty("timeStamp", text(data, "timestamp"));
                obj.addProperty("weightKg", data.get("weight").getAsDouble());
                list.add(obj);
            }
        }
        return reply(200, list);
    }

    /**
     * The app's records of Wi-Fi readings ([{bodyFat, claimKey}]): kept as body-fat records. A
     * claimed reading that another member claimed is refused with 1018.
     */
    private JsonObject wifiUpload(String json, boolean claim) {
        JsonArray list = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            String key = text(item, "claimKey");
            String claimer = claims.get(key);
            if (claim && claimer != null && !claimer.equals(text(item.getAsJsonObject("bodyFat"), "uid"))) {
                return reply(1018, null);
            }
        }
        for (JsonElement e : list) {
            JsonObject record = e.getAsJsonObject().getAsJsonObject("bodyFat");
            bodyFats.put(text(record, "infoId"), record);
            log("Wi-Fi record of " + text(record, "uid") + ": " + record.get("weightKg") + " kg");
        }
        return reply(200, null);
    }
}
