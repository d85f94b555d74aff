package com.samsung.android.sdk.routines.v3.data;

import android.util.Log;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Typed parameter values of an action or condition instance, stored by the host as a JSON string.
 *
 * <p>The JSON form is {@code {"values":{"<key>":{"type":"<type>","value":<value>},...},
 * "sub_actions":"<json>"}}, where type is one of "string", "string_array", "boolean" and "float",
 * and "sub_actions" is present only when sub-actions were set. A getter answers its default when
 * the key is missing or holds another type.
 */
public class ParameterValues {

    private static final String TAG = "[RoutineSdk3.0-3.1.2]: ParameterValues";

    private static final String KEY_VALUES = "values";
    private static final String KEY_SUB_ACTIONS = "sub_actions";
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";

    private static final String TYPE_STRING = "string";
    private static final String TYPE_STRING_ARRAY = "string_array";
    private static final String TYPE_BOOLEAN = "boolean";
    private static final String TYPE_FLOAT = "float";

    /** Insertion-ordered, so the JSON keeps the order in which values were put. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Nullable
    private String subActions = null;

    public ParameterValues() {
    }

    /**
     * @return empty parameter values
     */
    public static ParameterValues newInstance() {
        return new ParameterValues();
    }

    /**
     * Parses the JSON form. A null, empty or malformed string gives empty values, and an entry of
     * unknown type is skipped; both are logged.
     */
    public static ParameterValues fromJsonString(@Nullable String jsonString) {
        ParameterValues parameterValues = new ParameterValues();
        if (jsonString == null || jsonString.isEmpty()) {
            return parameterValues;
        }
        try {
            JSONObject root = new JSONObject(jsonString);
            JSONObject entries = root.optJSONObject(KEY_VALUES);
            if (entries != null) {
                JSONArray names = entries.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    String key = names.getString(i);
                    JSONObject entry = entries.getJSONObject(key);
                    Object value = readValue(entry.getString(KEY_TYPE), entry);
                    if (value != null) {
                        parameterValues.values.put(key, value);
                    } else {
                        Log.e(TAG, "fromJsonString - unknown type of " + key + ": " + entry);
                    }
                }
            }
            if (root.has(KEY_SUB_ACTIONS)) {
                parameterValues.subActions = root.getString(KEY_SUB_ACTIONS);
            }
        } catch (JSONException e) {
            Log.e(TAG, "fromJsonString - invalid json: " + jsonString, e);
            parameterValues.values.clear();
            parameterValues.subActions = null;
        }
        return parameterValues;
    }

    @Nullable
    private static Object readValue(String type, JSONObject entry) throws JSONException {
        switch (type) {
            case TYPE_STRING:
                return entry.getString(KEY_VALUE);
            case TYPE_STRING_ARRAY: {
                JSONArray array = entry.getJSONArray(KEY_VALUE);
                String[] strings = new String[array.length()];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = array.getString(i);
                }
                return strings;
            }
            case TYPE_BOOLEAN:
                return entry.getBoolean(KEY_VALUE);
            case TYPE_FLOAT:
                return (float) entry.getDouble(KEY_VALUE);
            default:
                return null;
        }
    }

    public String toJsonString() {
        try {
            JSONObject entries = new JSONObject();
            for (Map.Entry<String, Object> item : values.entrySet()) {
                Object value = item.getValue();
                JSONObject entry = new JSONObject();
                if (value instanceof String) {
                    entry.put(KEY_TYPE, TYPE_STRING).put(KEY_VALUE, value);
                } else if (value instanceof String[]) {
                    JSONArray array = new JSONArray();
                    for (String string : (String[]) value) {
                        array.put(string);
                    }
                    entry.put(KEY_TYPE, TYPE_STRING_ARRAY).put(KEY_VALUE, array);
                } else if (value instanceof Boolean) {
                    entry.put(KEY_TYPE, TYPE_BOOLEAN).put(KEY_VALUE, value);
                } else {
                    entry.put(KEY_TYPE, TYPE_FLOAT).put(KEY_VALUE, (double) (Float) value);
                }
                entries.put(item.getKey(), entry);
            }
            JSONObject root = new JSONObject().put(KEY_VALUES, entries);
            if (subActions != null) {
                root.put(KEY_SUB_ACTIONS, subActions);
            }
            return root.toString();
        } catch (JSONException e) {
            // Only a NaN or infinite float gets here.
            throw new IllegalStateException("ParameterValues can not be written as json", e);
        }
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * @return a copy of the stored array, or an empty array when none is stored under the key
     */
    public String[] getStringArray(String key) {
        Object value = values.get(key);
        return value instanceof String[] ? ((String[]) value).clone() : new String[0];
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    /** A put replaces whatever the key held before, of any type; a null string removes the key. */
    public void putString(String key, @Nullable String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void putStringArray(String key, @Nullable String[] value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value.clone());
        }
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    /**
     * @return the sub-actions JSON of a show-action-list action, or null when none was set
     */
    @Nullable
    public String getSubActions() {
        return subActions;
    }

    public void setSubActions(@Nullable String subActions) {
        this.subActions = subActions;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
