/*
 * Keeps one Gson instance, built once in the static initializer with serializeNulls so null fields
 * are written as JSON null, and routes every JSON conversion through it.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

final class GsonHelper {

    private static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();

        gson = builder.create();
    }

    static <T> T fromJson(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    static Gson getGson() {
        return gson;
    }

    static String toJson(Object src, Type typeOfSrc) {
        return getGson().toJson(src, typeOfSrc);
    }
}
