/*
 * Converts between a map of int keys to strings and one text form, where entries are joined by "%"
 * and each key is split from its value by "^". formatParams builds the text that parseParams reads
 * back: the map {3:"a", 7:"b"} formats to "3^a%7^b", and parsing that gives the same map again.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.codec;

import android.text.TextUtils;
import androidx.collection.SparseArrayCompat;


public class ParamMapCodec {
    public static SparseArrayCompat<String> parseParams(String param) {
        SparseArrayCompat<String> paramsMap = new SparseArrayCompat<>();

        if (TextUtils.isEmpty(param)) {
            return paramsMap;
        }

        // A segment without "^" is skipped, and a key that is not an integer makes
        // Integer.parseInt throw. If a key repeats, the later value wins through put. A value that
        // contains "^" keeps only the part before its first "^".
        String[] keyvalue = param.split("%");
        int size = keyvalue.length;

        for (int i = 0; i < size; i++) {
            String kv = keyvalue[i];
            String[] items = kv.split("\\^");
            if (items.length >= 2) {
                paramsMap.put(Integer.parseInt(items[0]), items[1]);
            }
        }

        return paramsMap;
    }

    public static String formatParams(SparseArrayCompat<String> paramsMap) {
        // An empty map returns null, not an empty string, because the buffer is only created for
        // the first entry.
        String s = null;

        int size = paramsMap.size();

        int key;
        String value;
        StringBuffer sb = null;
        for (int i = 0; i < size; i++) {
            key = paramsMap.keyAt(i);
            value = paramsMap.get(key);
            // Creating the buffer lazily puts "%" only between entries. Entries follow keyAt
            // order, which is ascending key order in SparseArrayCompat.
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("%");
            }
            sb.append(key);
            sb.append("^");
            sb.append(value);
        }
        if (sb != null) {
            s = sb.toString();
        }

        return s;
    }
}
