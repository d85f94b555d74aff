package com.samsung.android.app.routines.location.address;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.common.location.model.PlaceResult;
import com.samsung.android.app.routines.common.location.place.AddressResult;
import com.samsung.android.app.routines.common.location.place.PlaceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Builds, sends and parses Kakao local searches (address, keyword and coordinate to address), the
 * Korean peer of FoursquareClient. The server is the system property "routines.places.url" when
 * set, otherwise Kakao's own.
 */
public class KakaoMapApi {
    private static final String TAG = "KakaoMapApi";
    private static final String REST_API_KEY = "YOUR_KAKAO_REST_API_KEY";

    private static String baseUrl() {
        return System.getProperty("routines.places.url", "https://dapi.kakao.com");
    }

    public static String buildAddressSearchUrl(String query) {
        return baseUrl() + "/v2/local/search/address.json?query=" + LocationUtils.encodeUrl(query, "UTF-8");
    }

    /**
     * The keyword search is ordered by distance from the given position.
     */
    public static String buildKeywordSearchUrl(String query, double latitude, double longitude) {
        return baseUrl() + "/v2/local/search/keyword.json?query=" + LocationUtils.encodeUrl(query, "UTF-8")
                + "&x=" + longitude + "&y=" + latitude + "&sort=distance";
    }

    public static String buildCoordToAddressUrl(double latitude, double longitude) {
        return baseUrl() + "/v2/local/geo/coord2address.json?x=" + longitude + "&y=" + latitude;
    }

    /**
     * Returns the body, or an empty string when the request fails.
     */
    public static String httpGet(String serviceUrl) {
        HttpURLConnection connection = null;
        StringBuilder body = new StringBuilder();
        try {
            connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Authorization", "KakaoAK " + REST_API_KEY);
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    body.append(line);
                }
            }
        } catch (IOException e) {
            RoutineLog.error(TAG, "httpGet: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return body.toString().trim();
    }

    /**
     * Address results carry the full address as title and the province as label, as the platform
     * geocoder's results do.
     */
    public static ArrayList<AddressResult> parseAddressSearch(String response) {
        ArrayList<AddressResult> results = new ArrayList<>();
        try {
            JSONArray documents = new JSONObject(response).getJSONArray("documents");
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                PlaceInfo place = new PlaceInfo();
                place.setTitle(document.getString("address_name"));
                JSONObject address = document.optJSONObject("address");
                if (address != null) {
                    place.setLabel(address.optString("region_1depth_name"));
                }
                place.setLatitude(document.getDouble("y"));
                place.setLongitude(document.getDouble("x"));
                results.add(place);
            }
        } catch (JSONException e) {
            RoutineLog.error(TAG, "parseAddressSearch: " + e);
        }
        return results;
    }

    /**
     * Keyword results are venues: the place name as title and its road address (or lot address)
     * as label.
     */
    public static ArrayList<AddressResult> parseKeywordSearch(String response) {
        ArrayList<AddressResult> results = new ArrayList<>();
        try {
            JSONArray documents = new JSONObject(response).getJSONArray("documents");
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                PlaceResult place = new PlaceResult();
                place.setTitle(document.getString("place_name"));
                String roadAddress = document.optString("road_address_name");
                place.setLabel(roadAddress.isEmpty() ? document.optString("address_name") : roadAddress);
                place.setCategoryName(document.optString("category_name"));
                place.setDistance(document.optString("distance"));
                place.setLatitude(document.getDouble("y"));
                place.setLongitude(document.getDouble("x"));
                results.add(place);
            }
        } catch (JSONException e) {
            RoutineLog.error(TAG, "parseKeywordSearch: " + e);
        }
        return results;
    }

    /**
     * The road address when there is one, otherwise the lot address; null when the position has
     * no address.
     */
    public static String parseLocationToAddress(String response) {
        try {
            JSONArray documents = new JSONObject(response).getJSONArray("documents");
            if (documents.length() == 0) {
                return null;
            }
            JSONObject document = documents.getJSONObject(0);
            JSONObject roadAddress = document.optJSONObject("road_address");
            if (roadAddress != null) {
                return roadAddress.getString("address_name");
            }
            JSONObject address = document.optJSONObject("address");
            return address != null ? address.getString("address_name") : null;
        } catch (JSONException e) {
            RoutineLog.error(TAG, "parseLocationToAddress: " + e);
            return null;
        }
    }
}
