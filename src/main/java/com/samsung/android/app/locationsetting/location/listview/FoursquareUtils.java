/*
 * Talks to the Foursquare HTTP API and turns its JSON replies into LocationResult lists.
 * addressFromKeywordQuery builds a recommendations-search URL, and makeCall runs a GET and returns
 * the body as one trimmed string. Three parsers each read a different response shape.
 * parseSearchFoursquare reads response.venues. parseRecommendSearchFoursquare reads
 * response.group.results[].venue. parseProvinceFoursquare reads
 * response.geocode.interpretations.items[].feature. The parsers handle failure differently: the
 * search and province parsers return null on any exception, while the recommend parser returns
 * whatever it had collected before the error.
 */
package com.samsung.android.app.locationsetting.location.listview;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.locationsetting.common.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class FoursquareUtils {
    private static final String TAG = "FoursquareUtils";
    /**
     * The client id and secret are placed in the query string by addressFromKeywordQuery.
     */
    public static final String FOURSQUARE_CLIENT_ID = "YOUR_FOURSQUARE_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_FOURSQUARE_CLIENT_SECRET";

    /**
     * Returns the response body with line breaks removed, because readLine strips line terminators
     * and the lines are concatenated. For example, a body of "{\n\"a\":1\n}" becomes "{\"a\":1}".
     * After an IOException it returns whatever had been read before the error, which may be an
     * empty string.
     */
    public static String makeCall(String url) {
        URL feedUrl;
        String result;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        // Only spaces are escaped, so "a b" becomes "a%20b"; every other character is passed
        // through unchanged.
        url = url.replaceAll(" ", "%20");

        StringBuffer sb = new StringBuffer(url);
        StringBuffer tmp = new StringBuffer("");
        HttpURLConnection httpslConn = null;

        try {
            feedUrl = new URL(sb.toString());
            httpslConn = (HttpURLConnection) feedUrl.openConnection();
            if (httpslConn != null) {
                String userAgent = "";
                httpslConn.setRequestProperty("User-Agent", userAgent);
                httpslConn.setRequestMethod("GET");
                httpslConn.setDoInput(true);
                httpslConn.connect();

                // HttpURLConnection throws IOException here for HTTP error statuses such as 404.
                // The error body is then not read, and the call returns an empty string.
                inputStream = httpslConn.getInputStream();

                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    tmp.append(line);
                }
            }
        } catch (IOException e) {
            Logger.e(TAG, "makeCall: e :" + e.toString());
        } finally {
            // Closing happens whether or not the request failed. All three close steps share one
            // try block, so an IOException from an earlier step skips the later ones.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpslConn != null) {
                    httpslConn.disconnect();
                }
            } catch (IOException e) {
                Logger.e(TAG, "makeCall: e :" + e.toString());
            }
        }

        result = tmp.toString();
        // Leading and trailing whitespace is trimmed from the joined body before it is returned.
        result = result.trim();
        return result;
    }

    /**
     * A venue is kept only if it has a "name" and a location with an "address". crossStreet,
     * distance, city, lat and lng are optional. A missing "response" or "venues" key yields an
     * empty list. Unparsable JSON, or a field of the wrong type, yields null.
     */
    public static ArrayList<LocationResult> parseSearchFoursquare(String response) {
        ArrayList<LocationResult> results = new ArrayList<LocationResult>();

        try {
            JSONObject jObj = new JSONObject(response);
            JSONArray jArray = null;
            if (jObj.has("response")) {
                if (jObj.getJSONObject("response").has("venues")) {
                    jArray = jObj.getJSONObject("response").getJSONArray("venues");
                    for (int i = 0; i < jArray.length(); i++) {
                        // A new VenueResult is created for each array entry. Entries that hit a
                        // continue are dropped and never added to results.
                        VenueResult poi = new VenueResult();

                        if (jArray.getJSONObject(i).has("name")) {
                            poi.setName(jArray.getJSONObject(i).getString("name"));
                        } else {
                            continue;
                        }

                        if (jArray.getJSONObject(i).has("location")) {
                            if (!jArray.getJSONObject(i).getJSONObject("location").has("address")) {
                                continue;
                            }
                            poi.setAddress(jArray.getJSONObject(i)
                                    .getJSONObject("location").getString("address"));
                            if (jArray.getJSONObject(i).getJSONObject("location")
                                    .has("crossStreet")) {
                                poi.setStreet(jArray.getJSONObject(i)
                                        .getJSONObject("location").getString("crossStreet"));
                            }
                            if (jArray.getJSONObject(i).getJSONObject("location")
                                    .has("distance")) {
                                // getString turns a numeric distance such as 120 into the string
                                // "120".
                                poi.setDistance(jArray.getJSONObject(i)
                                        .getJSONObject("location").getString("distance"));
                            }
                            if (jArray.getJSONObject(i).getJSONObject("location").has("city")) {
                                poi.setCity(jArray.getJSONObject(i)
                                        .getJSONObject("location").getString("city"));
                            }
                            if (jArray.getJSONObject(i).getJSONObject("location").has("lat")) {
                                poi.setLatitude(jArray.getJSONObject(i)
                                        .getJSONObject("location").getDouble("lat"));
                            }
                            if (jArray.getJSONObject(i).getJSONObject("location").has("lng")) {
                                poi.setLongitude(jArray.getJSONObject(i)
                                        .getJSONObject("location").getDouble("lng"));
                            }
                        } else {
                            continue;
                        }

                        // The category comes from the first element of "categories" only. That
                        // element's "name" is stored, and only if the element also has an "icon"
                        // key.
                        if (jArray.getJSONObject(i).has("categories")) {
                            if (jArray.getJSONObject(i).getJSONArray("categories").length() > 0) {
                                if (jArray.getJSONObject(i).getJSONArray("categories").
                                        getJSONObject(0).has("icon")) {
                                    poi.setCategory(jArray.getJSONObject(i).
                                            getJSONArray("categories").getJSONObject(0)
                                            .getString("name"));
                                }
                            }
                        }
                        results.add(poi);
                    }
                }
            }

        } catch (Exception e) {
            Logger.e(TAG, "parseSearchFoursquare: " + e.toString());
            return null;
        }
        return results;
    }

    public static ArrayList<LocationResult> parseRecommendSearchFoursquare(
            String response) {
        // Unlike parseSearchFoursquare, this parser also records state and formattedAddress. It
        // returns the partial list on errors rather than null, so a failure on the third entry
        // still returns the first two venues that were kept.
        ArrayList<LocationResult> results = new ArrayList<LocationResult>();

        try {
            JSONObject jObj = new JSONObject(response);
            JSONArray jArray = null;
            if (jObj.has("response")) {
                if (jObj.getJSONObject("response").has("group")) {
                    if (jObj.getJSONObject("response").getJSONObject("group").has("results")) {
                        jArray = jObj.getJSONObject("response").getJSONObject("group")
                                .getJSONArray("results");
                        for (int i = 0; i < jArray.length(); i++) {
                            VenueResult poi = new VenueResult();
                            // Result entries without a "venue" object are skipped silently.
                            if (jArray.getJSONObject(i).has("venue")) {
                                JSONObject venue = jArray.getJSONObject(i)
                                        .getJSONObject("venue");
                                // "name" is read without a has() check. If it is missing,
                                // getString throws, and the catch returns the venues collected so
                                // far.
                                poi.setName(venue.getString("name"));

                                if (venue.has("location")) {
                                    if (!venue.getJSONObject("location").has("address")) {
                                        continue;
                                    }
                                    poi.setAddress(venue.getJSONObject("location")
                                            .getString("address"));
                                    if (venue.getJSONObject("location").has("crossStreet")) {
                                        poi.setStreet(venue.getJSONObject("location")
                                                .getString("crossStreet"));
                                    }
                                    if (venue.getJSONObject("location").has("distance")) {
                                        poi.setDistance(venue.getJSONObject("location")
                                                .getString("distance"));
                                    }
                                    if (venue.getJSONObject("location").has("city")) {
                                        poi.setCity(venue.getJSONObject("location")
                                                .getString("city"));
                                    }

                                    if (venue.getJSONObject("location").has("state")) {
                                        poi.setState(venue.getJSONObject("location")
                                                .getString("state"));
                                    }

                                    // The formattedAddress lines are joined with commas and the
                                    // trailing comma is cut off. For example, ["1 Main
                                    // St","Springfield"] gives "1 Main St,Springfield". An empty
                                    // array leaves the formatted address unset.
                                    if (venue.getJSONObject("location").has("formattedAddress")) {
                                        JSONArray jArray1 = venue.getJSONObject("location")
                                                .getJSONArray("formattedAddress");
                                        String venueAddress = "";
                                        for (int j = 0; j < jArray1.length(); j++) {
                                            venueAddress += jArray1.getString(j);
                                            venueAddress += ",";
                                        }
                                        if (!venueAddress.isEmpty()) {
                                            venueAddress = venueAddress.substring(0,
                                                    venueAddress.length() - 1);
                                            poi.setFormattedAddress(venueAddress);
                                        }
                                    }
                                    if (venue.getJSONObject("location").has("lat")) {
                                        poi.setLatitude(venue.getJSONObject("location")
                                                .getDouble("lat"));
                                    }
                                    if (venue.getJSONObject("location").has("lng")) {
                                        poi.setLongitude(venue.getJSONObject("location")
                                                .getDouble("lng"));
                                    }
                                } else {
                                    continue;
                                }

                                if (venue.has("categories")) {
                                    if (venue.getJSONArray("categories").length() > 0) {
                                        if (venue.getJSONArray("categories").getJSONObject(0).has("icon")) {
                                            poi.setCategory(venue.getJSONArray("categories").getJSONObject(0).getString("name"));
                                        }
                                    }
                                }
                                results.add(poi);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "parseRecommendSearchFoursquare: " + e.toString());
        }
        return results;
    }

    public static ArrayList<LocationResult> parseProvinceFoursquare(String response) {
        // Returns null when "interpretations" or its "count" is missing, when count is 0 or less,
        // or on any exception. Returns an empty list when "response" or "geocode" is absent.
        ArrayList<LocationResult> results = new ArrayList<LocationResult>();

        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.has("response")) {
                if (jObj.getJSONObject("response").has("geocode")) {
                    JSONObject geocode = jObj.getJSONObject("response")
                            .getJSONObject("geocode");
                    if (!geocode.has("interpretations")) {
                        return null;
                    }
                    if (!geocode.getJSONObject("interpretations").has("count")) {
                        return null;
                    }
                    // count is used only as a gate. The loop then runs over however many elements
                    // "items" actually holds.
                    if (geocode.getJSONObject("interpretations").getInt("count") > 0) {
                        JSONArray jArray = geocode.getJSONObject("interpretations")
                                .getJSONArray("items");
                        for (int i = 0; i < jArray.length(); i++) {
                            // Items without a "feature" are skipped. For items that have one,
                            // name, displayName, matchedName, highlightedName and geometry.center
                            // lat/lng are all required, and a missing one throws, so the whole
                            // call returns null.
                            if (jArray.getJSONObject(i).has("feature")) {
                                JSONObject feature = jArray.getJSONObject(i)
                                        .getJSONObject("feature");
                                String name = feature.getString("name").toString();
                                String displayName = feature.getString("displayName").toString();
                                String matchedName = feature.getString("matchedName").toString();
                                String highlightedName = feature.getString("highlightedName").toString();
                                JSONObject geometry = feature.getJSONObject("geometry");
                                double latitude = geometry.getJSONObject("center").getDouble("lat");
                                double longitude = geometry.getJSONObject("center").getDouble("lng");
                                ProvinceResult province = new ProvinceResult(name, displayName, matchedName,
                                        highlightedName, latitude, longitude);
                                results.add(province);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "parseProvinceFoursquare: e :" + e.toString());
            return null;
        }

        return results;
    }

    /**
     * Builds the Foursquare recommendations search URL for the keyword,
     * near the given position if one is given.
     *
     * @return the formed URL
     */
    public static String addressFromKeywordQuery(String queryKeyword, LatLng latLng) {
        // The credentials and the version parameter come first, and every later parameter is
        // appended with "&".
        String sQuery = "https://api.foursquare.com/v2/search/recommendations?client_id="
                + FOURSQUARE_CLIENT_ID + "&client_secret=" + CLIENT_SECRET
                + "&v=" + LocationUtils.getCurrentDateDisregardLocale();

        sQuery += "&query=";
        // The keyword is URL-encoded as UTF-8 before it is appended.
        sQuery += LocationUtils.encodeURL(queryKeyword, "UTF-8");

        sQuery += "&locale=";
        // Only the language code of the default locale is sent, such as "en", without the country.
        sQuery += Locale.getDefault().getLanguage();

        // The "ll" parameter is omitted when there is no position. A position of (37.5, 127.0)
        // appends "&ll=37.5,127.0", using the default string form of a double.
        if (latLng != null) {
            String loc = "&ll=";
            String latlng = latLng.latitude + "," + latLng.longitude;
            loc += latlng;
            sQuery += loc;
        }

        return sQuery;
    }
}
