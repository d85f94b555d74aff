package com.samsung.android.app.routines.location;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

/**
 * The parameter of a place condition, kept as JSON in the condition's intent_params: the place,
 * arriving (direction 0) or leaving (1), the radius in metres and the Wi-Fi network that marks it.
 * -999 marks a position that is not set.
 */
public class PlaceLocation {
    private static final String TAG = "PlaceLocation";

    public double latitude = -999d;
    public double longitude = -999d;
    public int direction;
    public int placeType;
    public int radius;
    public String address;
    public String ssid;
    public ArrayList<String> bssid;

    /**
     * Returns null for empty or malformed params.
     */
    public static PlaceLocation parseLocation(Context context, String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        try {
            return new Gson().fromJson(params, PlaceLocation.class);
        } catch (JsonParseException | IllegalStateException e) {
            RoutineLog.error(TAG, "parseLocation: " + e);
            return null;
        }
    }

    /**
     * The place categories are 1 home, 2 work, 3 car, 4 a stored place and 5 school; any other
     * code is 0, a place with no category.
     */
    public static int normalizePlaceTypeCode(int category) {
        return category >= 1 && category <= 5 ? category : 0;
    }

    public void setBssid(ArrayList<String> bssid) {
        this.bssid = bssid;
    }

    public String[] getBssidArray() {
        return bssid == null ? null : bssid.toArray(new String[0]);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
