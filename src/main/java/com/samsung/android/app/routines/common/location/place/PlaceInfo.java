/*
 * Holds a place's label, title, address, detail text and integer type on top of AddressResult.
 * Title, address and detail start as empty strings, while label starts null. Some setters clean
 * their input before storing it: one address setter drops parentheses, another drops square
 * brackets and double quotes, and a title setter drops parentheses; each of these ignores a null
 * argument.
 */
package com.samsung.android.app.routines.common.location.place;

public class PlaceInfo extends AddressResult {

    private String label;
    private String title = "";
    private String address = "";
    private String detail = "";
    private int type;

    public PlaceInfo() {
        initialize("");
    }

    public void initialize(String currentMonth) {
    }

    public void reset(String currentMonth) {
    }

    public String getLabel() {
        return this.label;
    }

    public String getAddress() {
        return this.address;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDisplayTitle() {
        return this.title;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getType() {
        return this.type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Unlike setTitle and setDetail, a null argument here keeps the previous address instead of
     * storing null, so getAddress never returns null.
     */
    public void setAddress(String address) {
        if (address != null) {
            this.address = address.replaceAll("\\(", "").replaceAll("\\)", "");
        }

    }

    public void stripBrackets(String address) {
        if (address != null) {
            this.address = address.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void stripParentheses(String title) {
        if (title != null) {
            this.title = title.replaceAll("\\(", "").replaceAll("\\)", "");
        }

    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
