/*
 * Keeps at most 20 key/value strings in a JSON array, each tagged with the default locale's
 * country, and converts to and from a JSON string. load must run first, since it alone creates the
 * array. Lookups scan newest first; puts append and trim the oldest.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.location;

import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SizedStringCache {
    private int maxSize;
    private JSONArray entries;

    public SizedStringCache() {
        this.maxSize = 20;
    }

    /**
     * Removes from index 0, the oldest entry; with 21 entries and a limit of 20, one is removed.
     */
    private void trimTo(int maxSize) {
        while (entries.length() > maxSize) {
            entries.remove(0);
        }
    }

    public String getCachedValue(String key) {
        // Newest first, so a repeated key returns its latest value; an entry missing a field
        // throws JSONException, which is logged and skipped.
        for (int i = entries.length() - 1; i >= 0; i--) {
            try {
                JSONObject jsonObject = entries.getJSONObject(i);
                boolean keyMatches = key.equals(jsonObject.getString("key"));
                boolean localeMatches = Locale.getDefault().getCountry().equals(jsonObject.getString("locale"));
                if (keyMatches && localeMatches) {
                    return jsonObject.getString("value");
                }
            } catch (JSONException e) {
                RoutineLog.e("SizedStringCache", "getCachedString : " + e.toString());
            }
        }
        return null;
    }

    public String toJsonString() {
        // null before load, or if load failed on a fresh instance.
        return entries != null ? entries.toString() : null;
    }

    public void load(String json) {
        try {
            // Invalid JSON leaves entries unchanged.
            entries = TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            RoutineLog.e("SizedStringCache", "init : " + e.toString());
        }
    }

    public void putCachedValue(String key, String value) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("key", key);
            entry.put("locale", Locale.getDefault().getCountry());
            entry.put("value", value);
            // No deduplication; the same key is appended again.
            entries.put(entry);
            trimTo(maxSize);
        } catch (JSONException e) {
            RoutineLog.e("SizedStringCache", "putCacheString : " + e.toString());
        }
    }
}
