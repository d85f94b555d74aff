/*
 * Holds a chosen place (coordinates, address, locality, point of interest, a display name and a
 * transition code) and flattens it into a Bundle for passing between components. The kind is fixed
 * at construction and is not written to the bundle, while every other field can be changed through
 * its setter before toBundle is called.
 */
package com.samsung.android.app.routines.ui.location.model;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

public class PlaceInfo {

	private String address;
	private String locality = null;
	private String poi;
	private LatLng latLng;
	private String upName;
	/**
	 * Starts at 1 and is copied unchanged into the bundle under "transition".
	 */
	private int transition = 1;
	private final int kind;
	
	public PlaceInfo(LocationInfo coordinate, String address, String locality, int kind) {
		// The coordinate must be non-null; its two values are copied into a new LatLng, so later
		// changes to the LocationInfo do not reach this object.
		this.setLatLng(coordinate.latitude, coordinate.longitude);
		this.address = address;
		this.kind = kind;
		setLocality(locality);
	}

	public String getAddress() {
		return this.address;
	}

	public LatLng getLatLng() {
		return this.latLng;
	}

	public String getPoi() {
		return this.poi;
	}

	public int getKind() {
		return this.kind;
	}

	public int getTransition() {
		return this.transition;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatLng(double lat, double lng) {
		this.latLng = new LatLng(lat, lng);
	}

	public void setPoi(String poi) {
		this.poi = poi;
	}

	public void setLocality(String locality){
		this.locality = locality;
	}

	public void setTransition(int transition){
		this.transition = transition;
	}

	public void setUpName(String upName){
		this.upName = upName;
	}

	public Bundle toBundle(){

		// Every key is written on each call, so a reader always finds all of them; string values
		// may be null, and up_type is always 0.
		Bundle b = new Bundle();
		b.putInt("transition" ,transition);
		if(latLng != null){
			b.putDouble("latitude", latLng.latitude);
			b.putDouble("longitude", latLng.longitude);
		} else {
			// no position known
			b.putDouble("latitude", -1);
			b.putDouble("longitude", -1);
		}
		b.putString("locality", locality);
		b.putString("poi", poi);
		b.putInt("up_type" ,0);
		b.putString("up_name", upName);
		b.putString("address", address);

		return b;
	}

}
