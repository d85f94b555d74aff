/*
 * Turns a place name and an optional position into a recommendations query, fetches the reply over
 * HTTP GET, and parses the JSON into search results. Callers run buildSearchUrl, then httpGet on
 * that URL, then parseVenues on the returned text. Failures in the last two steps are logged and
 * produce an empty or partial result instead of an exception.
 */
package com.samsung.android.app.routines.ui.location.search;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.common.location.place.AddressResult;
import com.samsung.android.app.routines.common.location.model.PlaceResult;
import com.samsung.android.app.routines.location.address.LocationUtils;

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

/**
 * Builds, sends and parses Foursquare recommendation searches; every method is static and keeps no
 * state. The server is the system property "routines.places.url" when set, otherwise Foursquare's
 * own.
 */
public class FoursquareClient {

	private static final String TAG = "FoursquareUtils";

	/**
	 * The v parameter is today's date string from LocationUtils, the name is URL-encoded as UTF-8,
	 * and locale is the device's language code, for example "en".
	 */
	public static String buildSearchUrl(String name, LatLng latLng) {
		String url = System.getProperty("routines.places.url", "https://api.foursquare.com")
				+ "/v2/search/recommendations?client_id="
				+ "YOUR_FOURSQUARE_CLIENT_ID"
				+ "&client_secret=" + "YOUR_FOURSQUARE_CLIENT_SECRET" + "&v="
				+ LocationUtils.getTodayDateString();

		url += "&query="
				+ LocationUtils.encodeUrl(name, "UTF-8");
		url += "&locale=" + Locale.getDefault().getLanguage();
		// Without a position the ll parameter is left out; with one it reads, for example,
		// &ll=37.5,127.0.
		if (latLng != null) {
			url += "&ll=" + latLng.latitude + ","
					+ latLng.longitude;
		}
		return url;
	}

	public static String httpGet(String serviceUrl) {

		// Spaces still present, for example in a base URL taken from the system property, become
		// %20 before the URL is parsed; no other character is changed.
		serviceUrl = serviceUrl.replaceAll(" ", "%20");
		StringBuffer strBuffer = new StringBuffer(serviceUrl);
		StringBuffer outBuffer = new StringBuffer();

		HttpURLConnection urlConnection = null;
		InputStream is = null;
		BufferedReader in = null;
		try {
			URL url = new URL(strBuffer.toString());
			urlConnection = (HttpURLConnection) url.openConnection();
			if (urlConnection != null) {
				// An empty User-Agent header is sent.
				urlConnection.setRequestProperty("User-Agent", "");
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoInput(true);
				urlConnection.connect();

				is = urlConnection.getInputStream();
				in = new BufferedReader(new InputStreamReader(is));
				String line;
				// readLine drops the line breaks, so a multi-line body comes back joined into one
				// string.
				while ((line = in.readLine()) != null) {
					outBuffer.append(line);
				}
			}
		} catch (IOException e) {
			// A connection or read failure is only logged; the method then returns whatever was
			// read so far, possibly an empty string, and never null.
			RoutineLog.error(TAG, "makeCall: e :" + e.toString());
		} finally {
			// Closes the reader, then the stream, then the connection; a failure while closing is
			// also logged and does not change the returned text.
			try {
				if (in != null) {
					in.close();
				}
				if (is != null) {
					is.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			} catch (IOException e) {
				RoutineLog.error(TAG, "makeCall: e :" + e.toString());
			}
		}
		String foursquareResponse = outBuffer.toString();

		return foursquareResponse.trim();

	}

	/**
	 * Walks response.group.results and turns each entry that has a venue into a PlaceResult. It
	 * returns an empty list when group or results is missing or when the text is not JSON.
	 */
	public static ArrayList<AddressResult> parseVenues(String response) {

		ArrayList<AddressResult> resultList = new ArrayList<>();
		try {
			JSONObject jso = new JSONObject(response);
			if (jso.has("response") && jso.getJSONObject("response").has("group")) {

				if (!jso.getJSONObject("response").getJSONObject("group").has("results")) {
					return resultList;
				}

				JSONArray venues = jso.getJSONObject("response").getJSONObject("group").getJSONArray("results");
				for (int j = 0; j < venues.length(); j++) {
					PlaceResult placeResult = new PlaceResult();
					if (venues.getJSONObject(j).has("venue")) {
						final JSONObject venue = venues.getJSONObject(j).getJSONObject("venue");
						// A venue must have "name"; if one lacks it, getString throws, parsing
						// stops, and only the venues gathered before it are returned.
						placeResult.setTitle(venue.getString("name"));
						// only venues with a street address are listed
						if (venue.has("location") && venue.getJSONObject("location").has("address")) {
							placeResult.setLabel(venue.getJSONObject("location").getString("address"));
							if (venue.getJSONObject("location").has("crossStreet")) {
								placeResult.setDetail(venue.getJSONObject("location").getString("crossStreet"));
							}
							if (venue.getJSONObject("location").has("distance")) {
								// org.json's getString turns a numeric distance such as 120 into
								// "120".
								placeResult.setDistance(venue.getJSONObject("location").getString("distance"));
							}
							if (venue.getJSONObject("location").has("city")) {
								// The city is stored through setAddress, and the state in its own
								// field.
								placeResult.setAddress(venue.getJSONObject("location").getString("city"));
							}
							if (venue.getJSONObject("location").has("state")) {
								placeResult.setState(venue.getJSONObject("location").getString("state"));
							}
							if (venue.getJSONObject("location").has("formattedAddress")) {
								JSONArray addressArray = venue.getJSONObject("location").getJSONArray("formattedAddress");
								String result = "";
								// Joins the lines with commas; for example ["1 Main
								// St","Springfield"] gives "1 Main St,Springfield," before the
								// last character is cut.
								for (int i = 0; i < addressArray.length(); i++) {
									result += addressArray.getString(i);
									result += ",";
								}
								// drop the trailing comma
								placeResult.setFormattedAddress(result.substring(0, result.length() - 1));
							}
							if (venue.getJSONObject("location").has("lat")) {
								placeResult.setLatitude(venue.getJSONObject("location").getDouble("lat"));
							}
							if (venue.getJSONObject("location").has("lng")) {
								placeResult.setLongitude(venue.getJSONObject("location").getDouble("lng"));
							}
							if (venue.has("categories") && venue.getJSONArray("categories").length() > 0) {
								// The first category's name is kept only when that category also
								// has an icon.
								if (venue.getJSONArray("categories").getJSONObject(0).has("icon")) {
									placeResult.setCategoryName(venue.getJSONArray("categories").getJSONObject(0).getString("name"));
								}
							}

							resultList.add(placeResult);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any JSON or type error ends the loop, and the entries added before it are still
			// returned.
			RoutineLog.error(TAG, "parseRecommendSearchFoursquare: " + e.toString());
		}

		return resultList;
	}
}
