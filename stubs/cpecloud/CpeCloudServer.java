/*
 * Stand-in for the CPE cloud server that the app calls through app.network.CpeApi (base URL = the
 * app setting "baseUrl"). A small working replacement with real state, on 127.0.0.1 (JDK
 * com.sun.net.httpserver): it keeps users (by login principal), issues bearer tokens that its
 * other endpoints check, and keeps the devices bound to each user (bind, edit, unbind, list).
 * Encrypted calls (body ChipBody{tmpPublicKey, cipherInfo{cipher, iv}} with the "cipherInfo"
 * header HeaderEr{deviceId, cipherInfo{scene: {version, salt, expireTime}}}) are opened with the
 * server's private key (ECDH P-256 with the app's scene key, HKDF-SHA256, AES-256-GCM); their
 * replies are sealed with the same key as ChipInfo{cipher, iv}. All replies are
 * BaseResponse{data, code, msg}. Codes: 0 ok, 1 bad request, 2 envelope not readable, 3 device
 * already bound to this user, 4 device bound elsewhere / not bound, 5 token missing, unknown or
 * logged out.
 */
package cpecloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CpeCloudServer {

    public static final int OK = 0;
    public static final int BAD_REQUEST = 1;
    public static final int BAD_ENVELOPE = 2;
    public static final int ALREADY_BOUND = 3;
    public static final int NOT_YOURS = 4;
    public static final int TOKEN_INVALID = 5;

    /** The scene the app's crypto SDK keys its envelope with. */
    public static final String SCENE = "cpe-cloud-interactive-scene-1";

    /**
     * The server's EC P-256 private key (PKCS#8, Base64); its public half ships in the app's
     * settings as "serverPublicKey". A test key made for this stand-in.
     */
    private static final String PRIVATE_KEY =
            "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgTHZjp9dxhZw/nW5OWtLXq+ZcO58rG+Yc5FMOTHMz+uqhRANCAAQtWmj+DIhjHYvWK4HoPk2MCJN37OBtCPRn2kDieg2KeakluQUXEjjRzogbcK5HOEPYa+tQcAXHdSarlju8KOTB";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static PrivateKey privateKey;

    // State. Guarded by the class lock.
    private static final Map<String, String> usersByPrincipal = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Device> devices = new LinkedHashMap<>();
    private static final Map<String, String> lastPlainBody = new HashMap<>();
    private static final Map<String, int[]> failNextCode = new HashMap<>();
    private static final Map<String, String> failNextMsg = new HashMap<>();
    private static JsonObject newestVersion = version("1.0.0", 1, "");
    private static int nextUser = 1;

    private static final class Device {
        String deviceId;
        String ownerId;
        String deviceName;
        String ssid;
        String status = "online";
        String createTime;
    }

    private CpeCloudServer() {
    }

    /** Starts listening on 127.0.0.1:port (stops a running instance first). */
    public static synchronized void start(int port) throws IOException {
        stop();
        privateKey = loadPrivateKey();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", CpeCloudServer::handle);
        s.start();
        server = s;
    }

    /** Starts on the port of the app's base URL (e.g. http://127.0.0.1:18080/). */
    public static void start(String baseUrl) throws IOException {
        start(URI.create(baseUrl).getPort());
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** Forgets all users, tokens, devices and test hooks. */
    public static synchronized void reset() {
        usersByPrincipal.clear();
        tokens.clear();
        devices.clear();
        lastPlainBody.clear();
        failNextCode.clear();
        failNextMsg.clear();
        newestVersion = version("1.0.0", 1, "");
        nextUser = 1;
    }

    /** Test hook: the next call to path (e.g. "login", "user/cpe-unbind") answers code and msg. */
    public static synchronized void failNext(String path, int code, String msg) {
        failNextCode.put(path, new int[]{code});
        failNextMsg.put(path, msg);
    }

    /** The request JSON the last call to path carried, decrypted when it came sealed. */
    public static synchronized String lastRequest(String path) {
        return lastPlainBody.get(path);
    }

    /** The ids of the devices bound to the user who logged in with that principal. */
    public static synchronized List<String> devicesOf(String principal) {
        List<String> ids = new ArrayList<>();
        String userId = usersByPrincipal.get(principal);
        for (Device d : devices.values()) {
            if (d.ownerId.equals(userId)) {
                ids.add(d.deviceId);
            }
        }
        return ids;
    }

    /** What api/app/version/newest answers. */
    public static synchronized void setNewestVersion(String versionName, int versionCode, String downloadUrl) {
        newestVersion = version(versionName, versionCode, downloadUrl);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            JsonObject reply;
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "");
                return;
            }
            synchronized (CpeCloudServer.class) {
                reply = dispatch(path, ex, new String(body, StandardCharsets.UTF_8));
            }
            if (reply == null) {
                send(ex, 404, "");
            } else {
                send(ex, 200, GSON.toJson(reply));
            }
        } catch (Exception e) {
            send(ex, 500, GSON.toJson(response(JsonNull.INSTANCE, BAD_REQUEST, "server error: " + e)));
        }
    }

    private static JsonObject dispatch(String path, HttpExchange ex, String raw) {
        switch (path) {
            case "login":
            case "user/cpe-bind":
            case "user/cpe-unbind":
            case "user/cpe-edit":
            case "user/device-list":
            case "api/app/version/newest":
            case "sys/logout":
                break;
            default:
                return null;
        }
        String cipherHeader = ex.getRequestHeaders().getFirst("cipherInfo");
        Envelope envelope = null;
        String plain = raw;
        if (cipherHeader != null && !cipherHeader.isEmpty()) {
            try {
                envelope = Envelope.open(cipherHeader, raw);
                plain = envelope.plain;
            } catch (Exception e) {
                return response(JsonNull.INSTANCE, BAD_ENVELOPE, "cannot decrypt the request");
            }
        }
        lastPlainBody.put(path, plain);
        int[] forced = failNextCode.remove(path);
        if (forced != null) {
            return response(JsonNull.INSTANCE, forced[0], failNextMsg.remove(path));
        }
        JsonObject request;
        try {
            JsonElement parsed = plain == null || plain.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(plain);
            request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return response(JsonNull.INSTANCE, BAD_REQUEST, "request is not JSON");
        }

        Result result;
        if (path.equals("login")) {
            String query = ex.getRequestURI().getQuery();
            result = query != null && query.contains("grant_type=app") ? login(request)
                    : new Result(JsonNull.INSTANCE, BAD_REQUEST, "grant_type=app is required");
        } else if (path.equals("api/app/version/newest")) {
            result = new Result(newestVersion.deepCopy(), OK, "success");
        } else {
            String userId = userOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (userId == null) {
                return response(JsonNull.INSTANCE, TOKEN_INVALID, "token invalid, please log in again");
            }
            switch (path) {
                case "user/cpe-bind":
                    result = bind(userId, request);
                    break;
                case "user/cpe-unbind":
                    result = unbind(userId, request);
                    break;
                case "user/cpe-edit":
                    result = edit(userId, request);
                    break;
                case "user/device-list":
                    result = list(userId, request);
                    break;
                default: // sys/logout
                    tokens.remove(tokenOf(ex.getRequestHeaders().getFirst("Authorization")));
                    result = new Result(new JsonPrimitive(true), OK, "success");
                    break;
            }
        }
        if (envelope != null && result.code == OK) {
            try {
                return response(envelope.seal(GSON.toJson(result.data)), result.code, result.msg);
            } catch (GeneralSecurityException e) {
                return response(JsonNull.INSTANCE, BAD_ENVELOPE, "cannot encrypt the reply");
            }
        }
        return response(result.code == OK ? result.data : JsonNull.INSTANCE, result.code, result.msg);
    }

    // ---- endpoints ----

    private static Result login(JsonObject req) {
        String principal = string(req, "principal");
        if (principal.isEmpty()) {
            return new Result(JsonNull.INSTANCE, BAD_REQUEST, "principal is required");
        }
        String userId = usersByPrincipal.get(principal);
        if (userId == null) {
            userId = String.valueOf(100000 + nextUser++);
            usersByPrincipal.put(principal, userId);
        }
        String token = randomHex(24);
        tokens.put(token, userId);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "bearer");
        data.addProperty("refresh_token", randomHex(24));
        data.addProperty("expires_in", 86400);
        data.addProperty("scope", "app");
        data.addProperty("userId", userId);
        return new Result(data, OK, "success");
    }

    private static Result bind(String userId, JsonObject req) {
        String deviceId = string(req, "deviceId");
        if (deviceId.isEmpty()) {
            return new Result(JsonNull.INSTANCE, BAD_REQUEST, "deviceId is required");
        }
        Device d = devices.get(deviceId);
        if (d != null) {
            return d.ownerId.equals(userId)
                    ? new Result(new JsonPrimitive(true), ALREADY_BOUND, "device already bound")
                    : new Result(JsonNull.INSTANCE, NOT_YOURS, "device is bound to another account");
        }
        d = new Device();
        d.deviceId = deviceId;
        d.ownerId = userId;
        d.deviceName = string(req, "deviceName").isEmpty() ? deviceId : string(req, "deviceName");
        d.ssid = string(req, "ssid");
        d.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        devices.put(deviceId, d);
        return new Result(new JsonPrimitive(true), OK, "success");
    }

    private static Result unbind(String userId, JsonObject req) {
        Device d = devices.get(string(req, "deviceId"));
        if (d == null || !d.ownerId.equals(userId)) {
            return new Result(JsonNull.INSTANCE, NOT_YOURS, "device is not bound to this account");
        }
        devices.remove(d.deviceId);
        return new Result(new JsonPrimitive(true), OK, "success");
    }

    private static Result edit(String userId, JsonObject req) {
        Device d = devices.get(string(req, "deviceId"));
        if (d == null || !d.ownerId.equals(userId)) {
            return new Result(JsonNull.INSTANCE, NOT_YOURS, "device is not bound to this account");
        }
        if (req.has("deviceName")) {
            d.deviceName = string(req, "deviceName");
        }
        if (req.has("ssid")) {
            d.ssid = string(req, "ssid");
        }
        return new Result(toJson(d), OK, "success");
    }

    /** The user's devices as a page (ListData): records, total, current, size, pages. */
    private static Result list(String userId, JsonObject req) {
        List<Device> mine = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.ownerId.equals(userId)) {
                mine.add(d);
            }
        }
        int size = req.has("size") ? req.get("size").getAsInt() : Math.max(mine.size(), 10);
        int current = req.has("current") ? Math.max(1, req.get("current").getAsInt()) : 1;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            records.add(toJson(mine.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", mine.size());
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("pages", (mine.size() + size - 1) / size);
        return new Result(page, OK, "success");
    }

    // ---- helpers ----

    private static final class Result {
        final JsonElement data;
        final int code;
        final String msg;

        Result(JsonElement data, int code, String msg) {
            this.data = data;
            this.code = code;
            this.msg = msg;
        }
    }

    private static JsonObject toJson(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("deviceName", d.deviceName);
        o.addProperty("ssid", d.ssid);
        o.addProperty("deviceId", d.deviceId);
        o.addProperty("status", d.status);
        o.addProperty("createTime", d.createTime);
        return o;
    }

    private static JsonObject version(String name, int code, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("versionName", name);
        o.addProperty("versionCode", code);
        o.addProperty("downloadUrl", url);
        return o;
    }

    private static JsonObject response(JsonElement data, int code, String msg) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        return o;
    }

    private static String tokenOf(String authorization) {
        if (authorization == null) {
            return "";
        }
        String a = authorization.trim();
        return a.regionMatches(true, 0, "bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    private static String userOf(String authorization) {
        return tokens.get(tokenOf(authorization));
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static PrivateKey loadPrivateKey() {
        try {
            return KeyFactory.getInstance("EC").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One opened request: the AES key agreed with the app's scene key, and the plain body. */
    private static final class Envelope {
        final SecretKey key;
        final String plain;

        private Envelope(SecretKey key, String plain) {
            this.key = key;
            this.plain = plain;
        }

        static Envelope open(String header, String body) throws GeneralSecurityException {
            JsonObject scenes = JsonParser.parseString(header).getAsJsonObject().getAsJsonObject("cipherInfo");
            JsonObject scene = null;
            String sceneName = null;
            for (Entry<String, JsonElement> e : scenes.entrySet()) {
                if (SCENE.equals(e.getKey())) {
                    sceneName = e.getKey();
                    scene = e.getValue().getAsJsonObject();
                }
            }
            if (scene == null) {
                throw new GeneralSecurityException("unknown scene");
            }
            if (scene.get("expireTime").getAsLong() < System.currentTimeMillis()) {
                throw new GeneralSecurityException("scene key expired");
            }
            byte[] salt = Base64.getDecoder().decode(scene.get("salt").getAsString());
            JsonObject chip = JsonParser.parseString(body).getAsJsonObject();
            PublicKey appKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(
                    Base64.getDecoder().decode(chip.get("tmpPublicKey").getAsString())));
            JsonObject info = chip.getAsJsonObject("cipherInfo");
            byte[] sealed = Base64.getDecoder().decode(info.get("cipher").getAsString());
            byte[] iv = Base64.getDecoder().decode(info.get("iv").getAsString());

            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(appKey, true);
            byte[] okm = hkdf(salt, agreement.generateSecret(), sceneName.getBytes(StandardCharsets.UTF_8), 32);
            SecretKey key = new SecretKeySpec(okm, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            return new Envelope(key, new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
        }

        /** The reply sealed for the app: ChipInfo {cipher, iv}. */
        JsonObject seal(String plainReply) throws GeneralSecurityException {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plainReply.getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("cipher", Base64.getEncoder().encodeToString(sealed));
            o.addProperty("iv", Base64.getEncoder().encodeToString(iv));
            return o;
        }

        /** HKDF-SHA256 (RFC 5869). */
        private static byte[] hkdf(byte[] salt, byte[] ikm, byte[] info, int length) throws GeneralSecurityException {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(salt.length == 0 ? new byte[32] : salt, "HmacSHA256"));
            byte[] prk = mac.doFinal(ikm);
            mac.init(new SecretKeySpec(prk, "HmacSHA256"));
            byte[] out = new byte[length];
            byte[] t = new byte[0];
            for (int i = 1, done = 0; done < length; i++) {
                mac.update(t);
                mac.update(info);
                mac.update((byte) i);
                t = mac.doFinal();
                int n = Math.min(t.length, length - done);
                System.arraycopy(t, 0, out, done, n);
                done += n;
            }
            return out;
        }
    }
}
