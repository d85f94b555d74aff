/*
 * Converts between a condition-id-to-parameter SparseArray and a single preference string of
 * id^param entries joined by %.
 */
package com.samsung.android.app.routines.p_preload.service;

import android.text.TextUtils;
import android.util.SparseArray;

public class PreferenceUtils {
    public static SparseArray<String> getDataMapFromPrefString(String prefSource) {
        SparseArray<String> sparseArrayData = new SparseArray();
        if (TextUtils.isEmpty(prefSource)) {
            return sparseArrayData;
        }
        // Entries without a ^ are skipped, and only the text between the first and second ^ is
        // kept as the param. A non-numeric id makes Integer.parseInt throw.
        String[] prefArray = prefSource.split("%");
        String[] prefItems = prefArray;
        int itemCount = prefArray.length;

        for(int index = 0; index < itemCount; ++index) {
            String dataString = prefItems[index];
            String[] itemData = dataString.split("\\^");
            if (itemData.length >= 2) {
                sparseArrayData.put(Integer.parseInt(itemData[0]), itemData[1]);
            }
        }

        return sparseArrayData;
    }

    /**
     * Example: {3: "a/.B", 9: "c/.D"} becomes "3^a/.B%9^c/.D", and an empty map gives null rather
     * than an empty string. Params containing % or ^ do not round-trip through
     * getDataMapFromPrefString.
     */
    public static String getPrefStringFromDataMap(SparseArray<String> dataMap) {
        StringBuffer prefStringBuffer = null;
        int dataSize = dataMap.size();
        for(int i = 0; i < dataSize; i++) {
            int id = dataMap.keyAt(i);
            String dataSrouce = dataMap.get(id);
            if(prefStringBuffer == null) {
                prefStringBuffer = new StringBuffer();
            } else {
                prefStringBuffer.append("%");
            }

            prefStringBuffer.append(id);
            prefStringBuffer.append("^");
            prefStringBuffer.append(dataSrouce);
        }
        return prefStringBuffer == null ? null : prefStringBuffer.toString();
    }
}
