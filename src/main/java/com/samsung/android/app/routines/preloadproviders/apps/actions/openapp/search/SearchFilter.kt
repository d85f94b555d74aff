package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.search

import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import java.util.Locale

/**
 * Stateless search filter for the app list.
 * Handles text filtering via RoutineSearchUtils.
 */
class SearchFilter {

    /**
     * Checks whether the normalized [value] contains the already normalized [query].
     */
    private fun matchesQuery(value: String, query: String): Boolean {
        // Lowercased before normalizing, the same way filterItems prepares the query, so both
        // sides compare alike.
        val target = RoutineSearchUtils.normalize(value.lowercase())
        return target.contains(query)
    }

    /**
     * Filters app list by [searchText] on label and group name.
     * Returns the full [items] list if the normalized searchText is blank.
     */
    fun filterItems(
        items: List<AppInfo>,
        searchText: String,
    ): List<AppInfo> {
        val query = RoutineSearchUtils.normalize(searchText.lowercase())
        // A blank normalized query returns the input list itself, not a filtered copy.
        if (query.isBlank()) return items
        return items.filter { item ->
            matchesQuery(item.label, query) ||
                matchesQuery(item.groupName, query)
        }
    }
}
