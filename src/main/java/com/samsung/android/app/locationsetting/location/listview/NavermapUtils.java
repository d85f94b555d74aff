/*
 * Talks to a map gateway's geocoding, place search and reverse geocoding endpoints over HTTP. Each
 * endpoint has a builder that makes its GET URL from a query text and a longitude/latitude pair,
 * and makeCall fetches that URL with two API key headers and returns the raw body. A matching
 * parse method then turns the JSON body into results. The address and keyword parsers return lists
 * of PlaceResult tagged with type 0 and type 1, and the location parser returns a single
 * space-joined address string. The class keeps no state beyond its constants.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.routines.common.location.model.PlaceResult;
import com.samsung.android.app.routines.common.location.place.AddressResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NavermapUtils {
    /**
     * makeCall sends both key constants as request headers whenever it opens a connection.
     */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private static final String TAG = NavermapUtils.class.getSimpleName();

    public static String makeCall(String urlstr) {
        StringBuffer response;
        // Only spaces are escaped here. The URL builders below already run the query text through
        // Uri.encode.
        StringBuffer buf = new StringBuffer(urlstr.replaceAll(" ", "%20"));
        HttpURLConnection con = null;
        InputStream is = null;
        response = new StringBuffer("");
        BufferedReader reader = null;
        try {
            con = (HttpURLConnection) new URL(buf.toString()).openConnection();
            if (con != null) {
                // An empty User-Agent replaces the default one, and the two gateway headers carry
                // the client id and the secret.
                con.setRequestProperty("User-Agent", "");
                con.setRequestProperty("X-NCP-APIGW-API-KEY-ID", CLIENT_ID);
                con.setRequestProperty("X-NCP-APIGW-API-KEY", CLIENT_SECRET);
                con.setRequestMethod("GET");
                con.setDoInput(true);
                con.connect();
                is = con.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is));
                // Lines are appended without separators, so a multi-line body comes back joined
                // into one line.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
            }
        } catch (IOException e) {
            // A malformed URL, a network failure or an HTTP error status (getInputStream throws
            // for error codes) lands here. The method then returns whatever was read so far, often
            // an empty string, but never null.
            Logger.e(TAG, "makeCall: e :" + e.toString());
        } finally {
            try {
                // The reader is closed first, which also closes the stream it wraps. The explicit
                // stream close and the disconnect follow.
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
                if (con != null) {
                    con.disconnect();
                }
            } catch (IOException e) {
                Logger.e(TAG, "makeCall: e :" + e.toString());
            }
        }
        // The trimmed body is an empty string when nothing was read.
        return response.toString().trim();
    }

    /**
     * Parses a geocode response. A missing addresses key gives an empty list, and a JSON error
     * stops the loop and returns the entries added before it.
     */
    public static ArrayList<AddressResult> parseAddressFromAddress(String json) {
        ArrayList<AddressResult> resultArrayList = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            if (root.has("addresses")) {
                JSONArray addresses = root.getJSONArray("addresses");
                for (int i = 0; i < addresses.length(); i++) {
                    PlaceResult result = new PlaceResult();
                    JSONObject temp = addresses.getJSONObject(i);
                    // The title prefers a non-empty roadAddress and falls back to a non-empty
                    // jibunAddress. If both are absent or empty, no title is set.
                    if (!temp.has("roadAddress") || TextUtils.isEmpty(temp.getString("roadAddress"))) {
                        if (temp.has("jibunAddress") && !TextUtils.isEmpty(temp.getString("jibunAddress"))) {
                            result.setTitle(temp.getString("jibunAddress"));
                        }
                    } else {
                        result.setTitle(temp.getString("roadAddress"));
                    }
                    if (temp.has("addressElements")) {
                        JSONArray elements = temp.getJSONArray("addressElements");
                        // Only the first address element is read, and longName is preferred over
                        // shortName.
                        if (elements.length() > 0) {
                            JSONObject element = elements.getJSONObject(0);
                            if (element.has("longName")) {
                                result.setAddress(element.getString("longName"));
                            } else if (element.has("shortName")) {
                                result.setAddress(element.getString("shortName"));
                            }
                        }
                    }
                    // x is stored as longitude and y as latitude, the same order the query URLs
                    // use for coordinates.
                    if (temp.has("x")) {
                        result.setLongitude(temp.getDouble("x"));
                    }
                    if (temp.has("y")) {
                        result.setLatitude(temp.getDouble("y"));
                    }
                    // Type 0 marks results from address geocoding, while keyword search results
                    // get type 1.
                    result.setType(0);
                    resultArrayList.add(result);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "parseAddressFromAddress: " + e.toString());
        }
        return resultArrayList;
    }

    public static String addressFromAddressQuery(String address, double longitude, double latitude) {
        // For address "a b" at longitude 127.0 and latitude 37.5, the URL ends in
        // query=a%20b&coordinate=127.0,37.5&count=20. The doubles are appended in their default
        // Java string form.
        return "https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode?query=" + Uri.encode(address) + "&coordinate=" + longitude + "," + latitude + "&count=" + 20;
    }

    /**
     * Parses a place search response from the places array, with the same rules as the geocode
     * parser. A missing key gives an empty list, and a JSON error returns the entries parsed so
     * far.
     */
    public static ArrayList<AddressResult> parseAddressFromKeyword(String json) {
        ArrayList<AddressResult> resultArrayList = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            if (root.has("places")) {
                JSONArray addresses = root.getJSONArray("places");
                for (int i = 0; i < addresses.length(); i++) {
                    PlaceResult result = new PlaceResult();
                    JSONObject temp = addresses.getJSONObject(i);
                    if (temp.has("name")) {
                        result.setTitle(temp.getString("name"));
                    }
                    // jibun_address is used even when it is empty, unlike road_address, so the
                    // address can end up set to an empty string.
                    if (temp.has("road_address") && !TextUtils.isEmpty(temp.getString("road_address"))) {
                        result.setAddress(temp.getString("road_address"));
                    } else if (temp.has("jibun_address")) {
                        result.setAddress(temp.getString("jibun_address"));
                    }
                    if (temp.has("x")) {
                        result.setLongitude(temp.getDouble("x"));
                    }
                    if (temp.has("y")) {
                        result.setLatitude(temp.getDouble("y"));
                    }
                    result.setType(1);
                    resultArrayList.add(result);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "parseAddressFromKeyword: " + e.toString());
        }
        return resultArrayList;
    }

    public static String addressFromKeywordQuery(String address, double longitude, double latitude) {
        // Same layout as the geocode URL, but asks for at most 5 places instead of 20.
        return "https://naveropenapi.apigw.ntruss.com/map-place/v1/search?query=" + Uri.encode(address) + "&coordinate=" + longitude + "," + latitude + "&count=" + 5;
    }

    /**
     * Builds one address from the first reverse geocode result: the names of area1 to area4, then
     * the land name, number1 and the addition0 value. Each non-empty part is joined to the others
     * with a space. Returns an empty string when there is no result and null on any JSON error, so
     * callers see three possible outcomes.
     */
    public static String parseAddressFromLocation(String json) {
        String addr = "";
        try {
            JSONObject root = new JSONObject(json);
            if (root.has("results")) {
                JSONArray results = root.getJSONArray("results");
                if (results.length() > 0) {
                    JSONObject result = results.getJSONObject(0);
                    if (result.has("region")) {
                        JSONObject region = result.getJSONObject("region");
                        if (region.has("area1")) {
                            JSONObject area = region.getJSONObject("area1");
                            if (area.has("name") && !TextUtils.isEmpty(area.getString("name"))) {
                                addr = addr + area.getString("name");
                            }
                        }
                        if (region.has("area2")) {
                            JSONObject area2 = region.getJSONObject("area2");
                            if (area2.has("name") && !TextUtils.isEmpty(area2.getString("name"))) {
                                // The separator is added before every part after area1. If area1
                                // is missing or empty, the string therefore starts with a space,
                                // and nothing trims it.
                                addr = addr + " ";
                                addr = addr + area2.getString("name");
                            }
                        }
                        if (region.has("area3")) {
                            JSONObject area3 = region.getJSONObject("area3");
                            if (area3.has("name") && !TextUtils.isEmpty(area3.getString("name"))) {
                                addr = addr + " ";
                                addr = addr + area3.getString("name");
                            }
                        }
                        if (region.has("area4")) {
                            JSONObject area4 = region.getJSONObject("area4");
                            if (area4.has("name") && !TextUtils.isEmpty(area4.getString("name"))) {
                                addr = addr + " ";
                                addr = addr + area4.getString("name");
                            }
                        }
                    }
                    // For area1 "A", area2 "B" and land number1 "12", with no other parts, the
                    // result is "A B 12".
                    if (result.has("land")) {
                        JSONObject land = result.getJSONObject("land");
                        if (land.has("name") && !TextUtils.isEmpty(land.getString("name"))) {
                            addr = addr + " ";
                            addr = addr + land.getString("name");
                        }
                        if (land.has("number1") && !TextUtils.isEmpty(land.getString("number1"))) {
                            addr = addr + " ";
                            addr = addr + land.getString("number1");
                        }
                        if (land.has("addition0")) {
                            JSONObject addition0 = land.getJSONObject("addition0");
                            if (addition0.has("value") && !TextUtils.isEmpty(addition0.getString("value"))) {
                                addr = addr + " ";
                                addr = addr + addition0.getString("value");
                            }
                        }
                    }
                }
            }
            return addr;
        } catch (Exception e) {
            Logger.e(TAG, "parseAddressFromLocation: " + e.toString());
            return null;
        }
    }

    public static String addressFromLocationQuery(double longitude, double latitude) {
        // Coordinates go longitude first. The orders value requests both road and lot address
        // forms, and output=json gives the body that parseAddressFromLocation reads.
        return "https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc?coords=" + longitude + "," + latitude + "&orders=roadaddr,addr&output=json";
    }
}
