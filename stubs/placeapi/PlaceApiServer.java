// Stand-in for the place web APIs that the place picker calls (Foursquare's venue recommendations,
// api.foursquare.com, and Kakao's local search, dapi.kakao.com), which are not reachable here: a
// loopback HTTP server that answers both from its own small list of places. The tests and the
// start run it and point the app at it through the system property "routines.places.url".
package placeapi;

import android.location.Location;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * GET /v2/search/recommendations?query=..&ll=lat,lng (Foursquare), /v2/local/search/keyword.json
 * ?query=..&x=lng&y=lat, /v2/local/search/address.json?query=.. and
 * /v2/local/geo/coord2address.json?x=lng&y=lat (Kakao). A place matches a query that its name or
 * address contains, ignoring case; keyword results come nearest first; a coordinate has the
 * address of a listed place within 300 m of it, or none.
 */
public class PlaceApiServer {
    public static final String URL_PROPERTY = "routines.places.url";

    private static final double ADDRESS_RANGE_METRES = 300;

    private static final class Place {
        final String name;
        final String category;
        final String roadAddress;
        final String lotAddress;
        final String city;
        final String province;
        final double latitude;
        final double longitude;

        Place(String name, String category, String roadAddress, String lotAddress, String city,
              String province, double latitude, double longitude) {
            this.name = name;
            this.category = category;
            this.roadAddress = roadAddress;
            this.lotAddress = lotAddress;
            this.city = city;
            this.province = province;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        boolean matches(String query) {
            String q = query.toLowerCase(Locale.ROOT);
            return name.toLowerCase(Locale.ROOT).contains(q) || roadAddress.toLowerCase(Locale.ROOT).contains(q)
                    || lotAddress.toLowerCase(Locale.ROOT).contains(q);
        }

        float distanceTo(double lat, double lng) {
            float[] result = new float[1];
            Location.distanceBetween(lat, lng, latitude, longitude, result);
            return result[0];
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("Seoul City Hall", "Public office", "110 Sejong-daero, Jung-gu, Seoul",
                "31 Taepyeongno 1-ga, Jung-gu, Seoul", "Seoul", "Seoul", 37.566535, 126.977969));
        PLACES.add(new Place("Gwanghwamun Square Cafe", "Cafe", "172 Sejong-daero, Jongno-gu, Seoul",
                "1-68 Sejongno, Jongno-gu, Seoul", "Seoul", "Seoul", 37.572389, 126.976849));
        PLACES.add(new Place("Gangnam Station Cafe", "Cafe", "396 Gangnam-daero, Gangnam-gu, Seoul",
                "858 Yeoksam-dong, Gangnam-gu, Seoul", "Seoul", "Seoul", 37.497942, 127.027621));
        PLACES.add(new Place("Central Park Cafe", "Cafe", "1 Central Park South", "", "New York", "NY",
                40.764811, -73.973347));
        PLACES.add(new Place("Harbour Bookshop", "Bookstore", "12 Harbour Street", "", "Sydney", "NSW",
                -33.861056, 151.210472));
        PLACES.add(new Place("Riverside Gym", "Gym", "48 Embankment Road", "", "London", "England",
                51.507351, -0.127758));
    }

    private final ServerSocket socket;

    public PlaceApiServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "PlaceApiServer");
        thread.setDaemon(true);
        thread.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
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

    private static void answer(OutputStream out, String requestLine) throws IOException {
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        Uri uri = parts.length > 1 && "GET".equals(parts[0]) ? Uri.parse(parts[1]) : null;
        String body = null;
        try {
            if (uri != null) {
                body = respond(uri);
            }
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        String status = body == null ? "400 Bad Request" : "200 OK";
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private static String respond(Uri uri) throws JSONException {
        String query = uri.getQueryParameter("query");
        switch (String.valueOf(uri.getPath())) {
            case "/v2/search/recommendations": {
                String[] ll = uri.getQueryParameter("ll").split(",");
                return foursquareVenues(query, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            }
            case "/v2/local/search/keyword.json":
                return kakaoKeyword(query, Double.parseDouble(uri.getQueryParameter("y")),
                        Double.parseDouble(uri.getQueryParameter("x")));
            case "/v2/local/search/address.json":
                return kakaoAddress(query);
            case "/v2/local/geo/coord2address.json":
                return kakaoCoordToAddress(Double.parseDouble(uri.getQueryParameter("y")),
                        Double.parseDouble(uri.getQueryParameter("x")));
            default:
                return null;
        }
    }

    private static List<Place> nearest(String query, double lat, double lng) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (place.matches(query)) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> place.distanceTo(lat, lng)));
        return found;
    }

    private static String foursquareVenues(String query, double lat, double lng) throws JSONException {
        JSONArray results = new JSONArray();
        for (Place place : nearest(query, lat, lng)) {
            JSONObject location = new JSONObject()
                    .put("address", place.roadAddress)
                    .put("city", place.city)
                    .put("state", place.province)
                    .put("distance", Math.round(place.distanceTo(lat, lng)))
                    .put("formattedAddress", new JSONArray().put(place.roadAddress).put(place.city))
                    .put("lat", place.latitude)
                    .put("lng", place.longitude);
            JSONObject category = new JSONObject().put("name", place.category)
                    .put("icon", new JSONObject().put("prefix", "").put("suffix", ""));
            results.put(new JSONObject().put("venue", new JSONObject()
                    .put("name", place.name)
                    .put("location", location)
                    .put("categories", new JSONArray().put(category))));
        }
        return new JSONObject()
                .put("meta", new JSONObject().put("code", 200))
                .put("response", new JSONObject().put("group", new JSONObject().put("results", results)))
                .toString();
    }

    private static String kakaoKeyword(String query, double lat, double lng) throws JSONException {
        JSONArray documents = new JSONArray();
        for (Place place : nearest(query, lat, lng)) {
            documents.put(new JSONObject()
                    .put("place_name", place.name)
                    .put("category_name", place.category)
                    .put("road_address_name", place.roadAddress)
                    .put("address_name", place.lotAddress)
                    .put("distance", String.valueOf(Math.round(place.distanceTo(lat, lng))))
                    .put("x", String.valueOf(place.longitude))
                    .put("y", String.valueOf(place.latitude)));
        }
        return kakaoDocuments(documents);
    }

    private static String kakaoAddress(String query) throws JSONException {
        JSONArray documents = new JSONArray();
        for (Place place : PLACES) {
            String q = query.toLowerCase(Locale.ROOT);
            if (!place.lotAddress.isEmpty() && (place.roadAddress.toLowerCase(Locale.ROOT).contains(q)
                    || place.lotAddress.toLowerCase(Locale.ROOT).contains(q))) {
                documents.put(new JSONObject()
                        .put("address_name", place.roadAddress)
                        .put("x", String.valueOf(place.longitude))
                        .put("y", String.valueOf(place.latitude))
                        .put("address", new JSONObject()
                                .put("address_name", place.lotAddress)
                                .put("region_1depth_name", place.province))
                        .put("road_address", new JSONObject().put("address_name", place.roadAddress)));
            }
        }
        return kakaoDocuments(documents);
    }

    private static String kakaoCoordToAddress(double lat, double lng) throws JSONException {
        JSONArray documents = new JSONArray();
        Place closest = null;
        for (Place place : PLACES) {
            if (!place.lotAddress.isEmpty() && place.distanceTo(lat, lng) <= ADDRESS_RANGE_METRES
                    && (closest == null || place.distanceTo(lat, lng) < closest.distanceTo(lat, lng))) {
                closest = place;
            }
        }
        if (closest != null) {
            documents.put(new JSONObject()
                    .put("road_address", new JSONObject().put("address_name", closest.roadAddress))
                    .put("address", new JSONObject().put("address_name", closest.lotAddress)));
        }
        return kakaoDocuments(documents);
    }

    private static String kakaoDocuments(JSONArray documents) throws JSONException {
        return new JSONObject()
                .put("meta", new JSONObject().put("total_count", documents.length()))
                .put("documents", documents)
                .toString();
    }
}
