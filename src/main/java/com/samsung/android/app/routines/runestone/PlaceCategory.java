/*
 * Lists the place categories and parses names into them, falling back to UNKNOWN.
 */
package com.samsung.android.app.routines.runestone;

public enum PlaceCategory {
    UNKNOWN,
    HOME,
    WORK,
    CAR,
    OTHER,
    FREQUENTLY_VISITED,
    OUT_AND_ABOUT;

    /**
     * Matching is exact and case-sensitive, so "home" yields UNKNOWN.
     */
    public static PlaceCategory fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException | NullPointerException ignore) {
        }

        return UNKNOWN;
    }

    public static int length() {
        return values().length;
    }
}
