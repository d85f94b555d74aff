package com.samsung.android.app.routines.preloadproviders.service.condition.codec;

import android.text.TextUtils;

import b.e.h_2;

public class ParamMapCodec {
    public static h_2<String> parseParams(String param) {
        h_2<String> paramsMap = new h_2<>();

        if (TextUtils.isEmpty(param)) {
            return paramsMap;
        }

        // Input is "key^value" entries joined by "%", e.g. "3^on%7^off"; a key that is not an int
        // makes parseInt throw.
        String[] keyvalue = param.split("%");
        int size = keyvalue.length;

        for (int i = 0; i < size; i++) {
            String kv = keyvalue[i];
            // "^" is a regex metacharacter, so it is escaped. Entries without "^" are skipped, and
            // any parts after the second are dropped.
            String[] items = kv.split("\\^");
            if (items.length >= 2) {
                paramsMap.l(Integer.parseInt(items[0]), items[1]);
            }
        }

        return paramsMap;
    }

    public static String formatParams(h_2<String> paramsMap) {
        String s = null;

        int size = paramsMap.n();

        int key;
        String value;
        StringBuffer sb = null;
        // Mirrors parseParams. With no entries the loop never runs, and the method returns null,
        // not "".
        for (int i = 0; i < size; i++) {
            key = paramsMap.j(i);
            value = paramsMap.f(key);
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
