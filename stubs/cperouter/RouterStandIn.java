package cperouter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the home router (the CPE, a device): a plain HTTP server on this machine that
 * answers the router's local API the app calls at the Wi-Fi gateway, port 80:
 * GET /api/IotSdk/StartBind (its name, device id and type, and ErrorCode) and
 * GET /api/webCgi/GetPemKey?pemTimeStamp=... (its RSA public key as PEM). A test sets the
 * ErrorCode it answers with; it replaces no code of the project.
 */
public final class RouterStandIn {
    private final HttpServer server;
    private final String deviceName;
    private final String deviceId;
    private final String deviceType;
    private final KeyPair keyPair;
    private volatile int errorCode;

    private RouterStandIn(HttpServer server, String deviceName, String deviceId, String deviceType)
            throws NoSuchAlgorithmException {
        this.server = server;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.keyPair = generator.generateKeyPair();
    }

    /** Starts a router named deviceName on 127.0.0.1:port. */
    public static RouterStandIn start(int port, String deviceName, String deviceId, String deviceType)
            throws IOException, NoSuchAlgorithmException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RouterStandIn router = new RouterStandIn(server, deviceName, deviceId, deviceType);
        server.createContext("/api/IotSdk/StartBind", router::startBind);
        server.createContext("/api/webCgi/GetPemKey", router::pemKey);
        server.start();
        return router;
    }

    /** The ErrorCode that StartBind answers with: 0 lets a bind start. */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void stop() {
        server.stop(0);
    }

    private void startBind(HttpExchange exchange) throws IOException {
        try {
            JSONObject device = new JSONObject()
                    .put("DeviceName", deviceName)
                    .put("Did", deviceId)
                    .put("DeviceType", deviceType)
                    .put("ErrorCode", errorCode);
            reply(exchange, device);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void pemKey(HttpExchange exchange) throws IOException {
        String stamp = "";
        URI uri = exchange.getRequestURI();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                if (pair.startsWith("pemTimeStamp=")) stamp = pair.substring("pemTimeStamp=".length());
            }
        }
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                        .encodeToString(keyPair.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
        try {
            reply(exchange, new JSONObject().put("pemKey", pem).put("pemTimeStamp", stamp));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void reply(HttpExchange exchange, JSONObject data) throws IOException, JSONException {
        byte[] body = new JSONObject().put("data", data).put("code", 0).put("msg", "")
                .toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
