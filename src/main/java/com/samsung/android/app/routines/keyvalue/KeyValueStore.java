/*
 * Keeps a string map in memory that is loaded from one shared preference entry in the constructor
 * and written back only when save is called, so edits made before save are lost if the object is
 * dropped. The entry holds the pairs as key&value joined by ;, so keys and values must not contain
 * either character.
 */
package com.samsung.android.app.routines.keyvalue;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class KeyValueStore {
    private HashMap<String, String> entries = new HashMap<>();
    private final String prefKey;

    public KeyValueStore(Context context, String prefKey) {
        this.prefKey = prefKey;
        parseEntries(Pref.getSharedPrefsData(context, prefKey));
    }

    public static void clearPrefs(Context context, String prefKey) {
        Pref.removeSharedPrefsData(context, prefKey);
    }

    // stored format: key&value;key&value
    private void parseEntries(String data) {
        if (!TextUtils.isEmpty(data)) {
            String[] pairs = data.split(";");
            for (String entry : pairs) {
                String[] parts = entry.split("&");
                // A pair without & gets a null value, and text after a second & is dropped, so
                // "a&b&c" stores a mapped to b. A repeated key keeps its last value.
                this.entries.put(parts[0], parts.length > 1 ? parts[1] : null);
            }
        }
    }

    /**
     * Returns null for an empty key, for an absent key and for a key stored without a value;
     * containsKey tells these cases apart.
     */
    public String getValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.entries.get(key);
    }

    public ArrayList<String> getKeys() {
        Set<String> keySet = this.entries.keySet();
        ArrayList<String> keys = new ArrayList<>();
        for (String key : keySet) {
            keys.add(key);
        }
        return keys;
    }

    public boolean containsKey(String key) {
        return this.entries.containsKey(key);
    }

    public void putValue(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            this.entries.put(key, value);
        }
    }

    public void removeValue(String key) {
        this.entries.remove(key);
    }

    public void save(Context context) {
        StringBuffer stringBuffer = null;
        // Iteration follows HashMap order, so the order of the saved pairs is not fixed. A null
        // value is appended as the text null and reads back as that string.
        for (String key : this.entries.keySet()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            } else {
                stringBuffer.append(";");
            }
            stringBuffer.append(key);
            stringBuffer.append("&");
            stringBuffer.append(this.entries.get(key));
        }
        if (stringBuffer != null) {
            Pref.putSharedPrefsData(context, this.prefKey, stringBuffer.toString());
        } else {
            // An empty map removes the preference entry instead of storing an empty string.
            Pref.removeSharedPrefsData(context, this.prefKey);
        }
    }
}
