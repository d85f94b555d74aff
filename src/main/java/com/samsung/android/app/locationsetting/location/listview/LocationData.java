/*
 * Mutable holder for a chosen location, serialised by toBundle. It stores coordinates, an address,
 * a locality, a point of interest, a transition type, and a type and name pair in the UP fields.
 * The constructor fills the coordinates, address and locality from a LocationInfo and the two
 * strings. clearLocation resets the coordinates, address and UP fields, but keeps the transition
 * type, locality and POI.
 */
package com.samsung.android.app.locationsetting.location.listview;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

public class LocationData {

    /**
     * Starts at 1 until setTransitionType changes it.
     */
    private int mTransitionType = 1;
    private LatLng mLatLng;
    private String mSelectedLocality = null;
    private String mAddress;
    private String mPOI;
    private int    mUPType = 0;
    private String mUPName;

    /**
     * data must be non-null, because its latitude and longitude fields are read directly.
     */
    public LocationData(LocationInfo data, String streetName, String place) {
        setLatLng(data.latitude, data.longitude);
        mAddress = streetName;
        setSelectedLocality(place);
    }

    public void clearLocation() {
        mLatLng = null;
        mAddress = null;
        mUPType = 0;
        mUPName = null;
    }

    public int getTransitionType() {
        return mTransitionType;
    }

    public void setTransitionType(int triggerWhen) {
        mTransitionType = triggerWhen;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(double latitude, double longitude) {
        // A new LatLng is built on each call. Its constructor clamps latitude to [-90, 90] and
        // wraps longitude into [-180, 180), so a longitude of 190 is stored as -170.
        mLatLng = new LatLng(latitude, longitude);
    }

    public String getSelectedLocality() {
        return mSelectedLocality;
    }

    public void setSelectedLocality(String selectedLocality) {
        mSelectedLocality = selectedLocality;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String streetName) {
        mAddress = streetName;
    }

    public String getPOI() {
        return mPOI;
    }

    public void setPOI(String point_of_interest) {
        mPOI = point_of_interest;
    }

    public int getUPType() {
        return mUPType;
    }

    public void setUPType(int uPType) {
        mUPType = uPType;
    }

    public String getUPName() {
        return mUPName;
    }

    public void setUPName(String uPName) {
        mUPName = uPName;
    }


    /**
     * Get distance between old lat,lng and new lat,lng.
     */
    private float calculateDistance(double oldLat, double oldLng,
                                    double newLat, double newLng) {

        Location locationA = new Location("");
        locationA.setLatitude(oldLat);
        locationA.setLongitude(oldLng);

        Location locationB = new Location("");
        locationB.setLatitude(newLat);
        locationB.setLongitude(newLng);

        // distanceTo returns the distance in meters on the WGS84 ellipsoid.
        return locationA.distanceTo(locationB);
    }

    public Bundle toBundle() {
        Bundle args = new Bundle();
        args.putInt("transition", mTransitionType);
        // When there are no coordinates, both keys are still written, with the value -1, so the
        // bundle always contains "latitude" and "longitude".
        if (mLatLng != null) {
            args.putDouble("latitude", mLatLng.latitude);
            args.putDouble("longitude", mLatLng.longitude);
        } else {
            args.putDouble("latitude", -1);
            args.putDouble("longitude", -1);
        }
        // Null strings are stored as null values under their keys rather than being left out.
        args.putString("locality", mSelectedLocality);
        args.putString("poi", mPOI);
        args.putInt("up_type", mUPType);
        args.putString("up_name", mUPName);
        args.putString("address", mAddress);
        return args;
    }
}
