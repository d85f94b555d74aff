/*
 * Holds one place id together with a list of place ids. Instances come only from the static
 * factory, which returns null instead of an object when the input is incomplete.
 */
package com.samsung.android.app.routines.ui.location.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class PlaceSelection {

    private final String placeId;
    private final ArrayList<String> placeIds;

    private PlaceSelection(String placeId, ArrayList<String> placeIds) {
        this.placeId = placeId;
        this.placeIds = placeIds;
    }

    public static PlaceSelection create(String placeId, ArrayList<String> placeIds) {
        // An empty or null placeId, or a null list, gives null, so callers must check the result.
        // An empty list is still accepted.
        if(TextUtils.isEmpty(placeId) || placeIds == null) {
            return null;
        }
        return new PlaceSelection(placeId, placeIds);
    }

    public ArrayList<String> getPlaceIds() {
        return placeIds;
    }

    public String getPlaceId() {
        return placeId;
    }
}
