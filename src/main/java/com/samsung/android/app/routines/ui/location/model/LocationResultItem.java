/*
 * Holds one row of the location result list: a type and category that decide how the row is drawn
 * and what a tap does, display texts, an optional MAC address and coordinates, all fixed at
 * construction, plus a selection value that can change later.
 */
package com.samsung.android.app.routines.ui.location.model;

public class LocationResultItem {

	/**
	 * The only field with a setter; it starts at 0 until setSelection is called.
	 */
	private int selection;

	private int category;

	private String name;
	private String macAddress;
	private String subtitle;

	private double latitude;
	private double longitude;

	private int type;
	
	public LocationResultItem(int type, int category, String name, String macaddress, String subtitle, double latitude, double longitude) {

		this.type = type;
		this.category = category;
		this.name = name;
		this.macAddress = macaddress;
		this.subtitle = subtitle;
		this.latitude = latitude;
		this.longitude = longitude;

	}

	public String getMacAddress() {
		return macAddress;
	}

	public int getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public double getLongitude() {
		return longitude;
	}
	
	public int getSelection(){
		return this.selection;
	}
	
	public int getType(){
		return type;
	}
	
	public void setSelection(int value){
		this.selection = value;
	}
	
}
