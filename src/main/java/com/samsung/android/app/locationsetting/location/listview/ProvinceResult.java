/*
 * Holds one province search match: its name, display name, matched name and highlighted name, with
 * latitude and longitude kept through the setters inherited from LocationResult. The isKeyword
 * flag defaults to false and is set only by the seven-argument constructor or by update. update
 * copies every value from another result, so an existing instance can be refreshed in place.
 */
package com.samsung.android.app.locationsetting.location.listview;

public class ProvinceResult extends LocationResult {
    private String displayName;
    private String highlightedName;
    private boolean isKeyword = false;
    private String matchedName;
    private String name;

    public ProvinceResult(String name, String displayName, String matchedName, String highlightedName, double lat, double lng) {
        this.name = name;
        this.displayName = displayName;
        this.matchedName = matchedName;
        this.highlightedName = highlightedName;
        setLatitude(lat);
        setLongitude(lng);
    }

    public ProvinceResult(String name, String displayName, String matchedName, String highlightedName, double lat, double lng, boolean isKeyword) {
        this(name, displayName, matchedName, highlightedName, lat, lng);
        this.isKeyword = isKeyword;
    }

    /**
     * Overwrites all four names, both coordinates and the flag. Passing null throws on the first
     * getter call.
     */
    public void update(ProvinceResult result) {
        this.name = result.getName();
        this.displayName = result.getDisplayName();
        this.matchedName = result.getMatchedName();
        this.highlightedName = result.getHighlightedName();
        setLatitude(result.getLatitude());
        setLongitude(result.getLongitude());
        this.isKeyword = result.isKeyword();
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getMatchedName() {
        return this.matchedName;
    }

    public String getHighlightedName() {
        return this.highlightedName;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    /**
     * getDisplayResult returns the matched name, while toString returns the display name, so the
     * two can differ for the same result.
     */
    @Override
    public String getDisplayResult() {
        return getMatchedName();
    }

    public boolean isKeyword() {
        return this.isKeyword;
    }
}
