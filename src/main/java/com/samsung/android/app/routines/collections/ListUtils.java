/*
 * Null-safe emptiness check for lists: returns true for null or for no elements.
 */
package com.samsung.android.app.routines.collections;

import java.util.List;

public class ListUtils {
    public static <T> boolean isNullOrEmpty(List<T> list) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
