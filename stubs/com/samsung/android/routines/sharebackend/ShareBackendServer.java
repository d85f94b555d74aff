// Stand-in for the maker's routine-share server (the "share via link" back end that
// share/RoutineShareService calls), which is not reachable here: a loopback HTTP server with the
// same routes, keeping its users and shared routines in memory. The tests and the start run it and
// point the app at it through the system property "routines.share.url".
package com.samsung.android.routines.sharebackend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes: POST /auth/signup and /auth/signin (an account token gives a user id, an app id and the
 * user's signing key), POST /routine (a signed payload is kept under a new short guid), GET
 * /routine/data/{guid} and DELETE /routine/{guid} (signed, by the owner only). Requests are signed
 * as HMAC-SHA256 of "v0:{timestamp}:{body}" with the user's key ("{}" for no body); errors answer
 * the status codes the app knows (10001 user, 10002 app, 20000 signature, 40001 guid).
 */
public class ShareBackendServer {
    public static final String URL_PROPERTY = "routines.share.url";

    private static final String APP_ID = "routines";

    private final ServerSocket socket;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> keysByUser = new ConcurrentHashMap<>();
    private final Map<String, String> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, Shared> shares = new ConcurrentHashMap<>();

    private static class Shared {
        final String owner;
        final JSONObject routineInfo;

        Shared(String owner, JSONObject routineInfo) {
            this.owner = owner;
            this.routineInfo = routineInfo;
        }
    }

    public ShareBackendServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "ShareBackendServer");
        thread.setDaemon(true);
        thread.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** The short guids of the routines shared now. */
    public java.util.Set<String> getSharedGuids() {
        return shares.keySet();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                String requestLine = readLine(in);
                Map<String, String> headers = new HashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
                byte[] body = new byte[length];
                int read = 0;
                while (read < length) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
                Response response = parts.length > 1
                        ? answer(parts[0], parts[1], headers, new String(body, 0, read, StandardCharsets.UTF_8))
                        : error(400, 50001, "bad request");
                write(client.getOutputStream(), response);
            } catch (IOException | RuntimeException e) {
                // A closed socket ends the loop; a broken client is dropped.
            }
        }
    }

    private static final class Response {
        final int code;
        final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private Response answer(String method, String path, Map<String, String> headers, String body) {
        try {
            if ("POST".equals(method) && "/auth/signup".equals(path)) {
                return signUp(headers.get("x-samsungbackend-sa-token"));
            }
            if ("POST".equals(method) && "/auth/signin".equals(path)) {
                return signIn(headers);
            }
            if ("POST".equals(method) && "/routine".equals(path)) {
                return register(headers, body);
            }
            if ("GET".equals(method) && path.startsWith("/routine/data/")) {
                return get(headers, path.substring("/routine/data/".length()));
            }
            if ("DELETE".equals(method) && path.startsWith("/routine/")) {
                return delete(headers, path.substring("/routine/".length()));
            }
            return error(404, 50001, "no such route");
        } catch (JSONException e) {
            return error(400, 50001, "bad json");
        }
    }

    private Response signUp(String token) throws JSONException {
        if (token == null || token.isEmpty()) {
            return error(401, 10001, "no account token");
        }
        String user = usersByToken.get(token);
        if (user == null) {
            user = "user-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            usersByToken.put(token, user);
            keysByUser.put(user, Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        }
        return auth(user);
    }

    private Response signIn(Map<String, String> headers) throws JSONException {
        String token = headers.get("x-samsungbackend-sa-token");
        String user = headers.get("x-samsungbackend-userid");
        if (token == null || token.isEmpty() || user == null || !user.equals(usersByToken.get(token))) {
            return error(401, 10001, "unknown user");
        }
        if (!APP_ID.equals(headers.get("x-samsungbackend-appid"))) {
            return error(401, 10002, "unknown app");
        }
        return auth(user);
    }

    private Response auth(String user) throws JSONException {
        return ok(new JSONObject().put("status", 0).put("message", "ok")
                .put("uid", user).put("appid", APP_ID).put("hmac_key", keysByUser.get(user)));
    }

    /** The user of a signed request, or null when the ids or the signature do not hold. */
    private String signedUser(Map<String, String> headers, String body) {
        String user = headers.get("x-samsungbackend-userid");
        String key = user == null ? null : keysByUser.get(user);
        String timestamp = headers.get("x-samsungbackend-request-timestamp");
        if (key == null || timestamp == null || !APP_ID.equals(headers.get("x-samsungbackend-appid"))) {
            return null;
        }
        return sign(key, "v0:" + timestamp + ":" + body).equals(headers.get("x-samsungbackend-signature")) ? user : null;
    }

    private Response register(Map<String, String> headers, String body) throws JSONException {
        String user = signedUser(headers, body);
        if (user == null) {
            return error(401, 20000, "invalid signature");
        }
        JSONObject info = new JSONObject(body).getJSONObject("routineInfo");
        String guid = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        info.put("uid", user).put("shortGUID", guid);
        shares.put(guid, new Shared(user, info));
        return ok(data(guid, info));
    }

    private Response get(Map<String, String> headers, String guid) throws JSONException {
        Shared shared = shares.get(guid);
        if (shared == null) {
            return error(404, 40001, "short guid not found");
        }
        JSONObject info = new JSONObject(shared.routineInfo.toString());
        info.put("deleteAuth", shared.owner.equals(headers.get("x-samsungbackend-userid")) ? 1 : 0);
        return ok(data(guid, info));
    }

    private Response delete(Map<String, String> headers, String guid) throws JSONException {
        String user = signedUser(headers, "{}");
        if (user == null) {
            return error(401, 20000, "invalid signature");
        }
        Shared shared = shares.get(guid);
        if (shared == null) {
            return error(404, 40001, "short guid not found");
        }
        if (!shared.owner.equals(user)) {
            return error(403, 10001, "not the owner");
        }
        shares.remove(guid);
        return ok(data(guid, shared.routineInfo));
    }

    private static JSONObject data(String guid, JSONObject info) throws JSONException {
        return new JSONObject().put("status", 0).put("message", "ok").put("shortGUID", guid).put("routineInfo", info);
    }

    private static Response ok(JSONObject json) {
        return new Response(200, json.toString());
    }

    private static Response error(int code, int status, String message) {
        try {
            return new Response(code, new JSONObject().put("status", status).put("message", message).toString());
        } catch (JSONException e) {
            return new Response(code, "{}");
        }
    }

    private static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            return "";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void write(OutputStream out, Response response) throws IOException {
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + response.code + (response.code == 200 ? " OK" : " Error")
                + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
