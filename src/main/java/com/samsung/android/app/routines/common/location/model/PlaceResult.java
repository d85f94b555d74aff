package com.samsung.android.app.routines.common.location.model;

import com.samsung.android.app.routines.common.location.place.PlaceInfo;

/**
 * A venue from a place search, with what the venue list gives beside the title and address.
 */
public class PlaceResult extends PlaceInfo {

    private String distance;
    private String state;
    private String formattedAddress;
    private String categoryName;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
