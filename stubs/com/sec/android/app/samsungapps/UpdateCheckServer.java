// Stand-in for the app store's update-check server (https://vas.samsungapps.com/stub/
// stubUpdateCheck.as), which is not reachable here: a loopback HTTP server that knows no newer
// build of any app unless a test gives it one. The tests and the start run it and point the update
// check at it through the system property "routines.update.url".
package com.sec.android.app.samsungapps;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Answers GET /stub/stubUpdateCheck.as?appId=..&versionCode=.. with the store's XML: the app id,
 * the latest version code and resultCode 2 when that is newer than the asked one, else 1.
 */
public class UpdateCheckServer {
    public static final String URL_PROPERTY = "routines.update.url";

    private final ServerSocket socket;
    private volatile long latestVersionCode;

    public UpdateCheckServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "UpdateCheckServer");
        thread.setDaemon(true);
        thread.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/stub/stubUpdateCheck.as";
    }

    /** For tests only: the store then has this build of every app. */
    public void setLatestVersionCode(long versionCode) {
        latestVersionCode = versionCode;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = reader.readLine();
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && !line.isEmpty());
                answer(client.getOutputStream(), requestLine);
            } catch (IOException e) {
                // A closed socket ends the loop; a broken client is dropped.
            }
        }
    }

    private void answer(OutputStream out, String requestLine) throws IOException {
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        Uri uri = parts.length > 1 ? Uri.parse(parts[1]) : null;
        String status;
        String body;
        if (uri == null || !"GET".equals(parts[0]) || !"/stub/stubUpdateCheck.as".equals(uri.getPath())) {
            status = "404 Not Found";
            body = "";
        } else {
            status = "200 OK";
            long asked = parseVersionCode(uri.getQueryParameter("versionCode"));
            long latest = Math.max(asked, latestVersionCode);
            body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result>"
                    + "<appId>" + escape(uri.getQueryParameter("appId")) + "</appId>"
                    + "<resultCode>" + (latest > asked ? "2" : "1") + "</resultCode>"
                    + "<versionCode>" + latest + "</versionCode>"
                    + "</result>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private static long parseVersionCode(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
