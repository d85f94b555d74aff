/*
 * Keeps a recent-search list in a private SharedPreferences file named by the caller's key. Each
 * entry is stored as a preference key whose value is its save time in epoch milliseconds, as a
 * string. Saving an existing entry overwrites its time, so getSortedEntries then lists it first.
 * removeEntry drops one entry and clearEntries empties the file.
 */
package com.samsung.android.app.routines.feature.search;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RecentSearchStore {

    /**
     * Synchronized on the class, so saves from different threads run one at a time; reads and
     * removals do not take this lock.
     */
    public static synchronized void saveTimestamp(Context context, String key, String entry) {
        RecentSearchStore.putTimestamp(context, key, entry);
    }

    public static LinkedHashMap<String, String> getSortedEntries(Context context, String key) {
        HashMap<String, String> entries = (HashMap<String, String>) context.getSharedPreferences(key, Context.MODE_PRIVATE)
                .getAll();
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        List<Map.Entry<String, String>> sorted = new LinkedList<>(entries.entrySet());
        // Newest timestamp first; unparsable values count as 0
        Collections.sort(sorted,
                (first, second) -> {
                    Long firstTime = 0L;
                    try {
                        firstTime = Long.parseLong(first.getValue());
                    } catch (NumberFormatException e) {
                    }
                    Long secondTime = 0L;
                    try {
                        secondTime = Long.parseLong(second.getValue());
                    } catch (NumberFormatException e) {
                    }
                    // Reversed comparison sorts descending: for values "2000" and "1000",
                    // 1000.compareTo(2000) is negative, so the entry saved at 2000 comes first.
                    return secondTime.compareTo(firstTime);
                });

        for (Map.Entry<String, String> entry : sorted) {
            // Each entry is used as both key and value of the result; the timestamps only set the
            // order, which the LinkedHashMap keeps.
            result.put(entry.getKey(), entry.getKey());
        }

        return result;
    }

    public static void removeEntry(Context context, String key, String entryToRemove) {
        RecentSearchStore.removePref(context, key, entryToRemove);
    }

    public static void clearEntries(Context context, String key) {
        RecentSearchStore.clearPrefs(context, key);
    }

    private static void clearPrefs(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
    }

    private static void removePref(Context context, String key, String entryToRemove) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        edit.remove(entryToRemove);
        edit.apply();
    }

    private static void putTimestamp(Context context, String key, String entryAsKey) {
        SharedPreferences.Editor edit = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the new time.
        edit.putString(entryAsKey, System.currentTimeMillis() + "");
        edit.apply();
    }
}
