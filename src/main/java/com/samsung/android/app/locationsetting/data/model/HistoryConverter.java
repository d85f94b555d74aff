/*
 * Room converters that store a HistoryType as its ordinal, so reordering the enum changes how
 * stored rows read back.
 */
package com.samsung.android.app.locationsetting.data.model;

import androidx.room.TypeConverter;

public class HistoryConverter {
    @TypeConverter
    public static SearchHistory.HistoryType toHistoryType(int value) {
        // A stored value outside 0..2 throws ArrayIndexOutOfBoundsException.
        return SearchHistory.HistoryType.values()[value];
    }

    @TypeConverter
    public static int toInteger(SearchHistory.HistoryType type) {
        return type.ordinal();
    }
}
