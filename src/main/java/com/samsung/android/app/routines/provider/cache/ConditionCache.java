/*
 * Holds provider URIs for the routine tables and a static map of cached conditions keyed by
 * condition ID. findCacheTag searches the entries by tag and component, while getCacheIndex looks
 * one up directly by ID.
 */
package com.samsung.android.app.routines.provider.cache;

import android.content.ComponentName;
import android.net.Uri;
import android.util.SparseArray;

import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

/**
 * Cache for conditions stored in database.
 */
public class ConditionCache {
    public static final Uri conditionUri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/condition");
    public static final Uri conditionInstanceUri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/condition_instance");
    public static final Uri actionUri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/action");
    public static final Uri actionInstanceUri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/action_instance");
    public static final Uri routineUri =
            Uri.parse("content://com.samsung.android.app.routines.routineprovider/routine");

    /**
     * Keyed by condition ID, as getCacheIndex reads it, and shared by every caller because it is
     * static.
     */
    private static SparseArray<CacheEntry> entries = new SparseArray<>();

    public static String findCacheTag(String target_tag, ComponentName component) {
        int size = entries.size();
        for (int i = 0; i < size; ++i) {
            // The scan runs in key order; the first entry whose condition tag and rebuilt
            // component both match wins, and null means no match.
            CacheEntry entry = entries.get(entries.keyAt(i));

            ComponentName component_from_entry = PackageUtils.makeComponent(entry.condition.getPackageName(),
                    entry.condition.getComponentName());

            if (entry.condition.getTag().equals(target_tag) && component_from_entry.equals(component)) {
                return entry.tag;
            }
        }
        return null;
    }

    public static int getCacheIndex(RoutineCondition condition) {
        CacheEntry entry = entries.get(condition.getId());
        // -1 marks a condition with no cache entry.
        return entry != null ? entry.index : -1;
    }

    /**
     * Pairs a stored condition with its cached tag and index.
     */
    private static class CacheEntry {
        public String tag;
        public RawCondition condition;
        public int index;
    }
}
