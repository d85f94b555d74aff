/*
 * Models the rows of an add-item list as a sealed hierarchy: category groups of actions or
 * conditions, single actions, conditions and suggestions, titles, search history entries and a
 * placeholder. getStableId picks a key per subtype, so an adapter can match rows across list
 * updates. CategoryState holds a mutable expanded flag that any row holding the same instance
 * sees.
 */
package com.samsung.android.app.routines.ui.add.list

import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

sealed class CategoryItem {

    // Items backed by a saved instance use its timestamp; all others fall back to a hash code.
    fun getStableId(): Long {
        // The when covers every sealed subtype, so a new subtype needs a new branch here. Each let
        // returns the timestamp from the whole function, so that value skips the widening below.
        val hashCode = when (this) {
            is ActionCategory -> categories.hashCode()
            is Action -> action.instance?.let { return it.timestamp } ?: action.hashCode()
            is ConditionCategory -> categories!!.hashCode()
            is Condition -> condition.instance?.let { return it.timestamp } ?: condition.hashCode()
            is Title -> hashCode()
            is SearchHistory -> query.hashCode()
            is Placeholder -> hashCode()
            is SuggestedAction -> action.instance?.let { return it.timestamp } ?: action.hashCode()
        }
        // Example: an Action with no instance whose hash is -5 yields -5L, because widening keeps
        // the sign.
        return hashCode.toLong()
    }

    /**
     * isInMultiWindowMode is a var inside a data class, so changing it alters equals and hashCode.
     * The stable id reads only categories, so it stays the same.
     */
    data class ActionCategory(
        val categories: List<CategoryState>,
        val query: String? = null,
        var isInMultiWindowMode: Boolean = false,
    ) : CategoryItem()

    data class Action(
        val action: RoutineAction,
        val isDim: Boolean,
        val query: String? = null,
    ) : CategoryItem()

    class ConditionCategory protected constructor() : CategoryItem() {
        var categories: List<CategoryState>? = null
            private set
        private var query: String? = null

        override fun equals(other: Any?): Boolean =
            this === other ||
                (other is ConditionCategory && categories == other.categories && query == other.query)

        /**
         * Follows the data class scheme: multiply by 31 and add, counting a null field as 0.
         */
        override fun hashCode(): Int = (categories?.hashCode() ?: 0) * 31 + (query?.hashCode() ?: 0)

        override fun toString(): String = "ConditionCategory(categories=$categories, query=$query)"
    }

    data class Condition(
        val condition: RoutineCondition,
        val isDim: Boolean,
        val query: String? = null,
    ) : CategoryItem()

    data class SearchHistory(val query: String) : CategoryItem()

    object Placeholder : CategoryItem()

    data class SuggestedAction(val action: RoutineAction) : CategoryItem()

    data class Title(
        val title: String,
        val resourceId: Int? = null,
        val query: String? = null,
    ) : CategoryItem()

    /**
     * Not a data class, so it compares by identity and changing isExpanded leaves list hashes
     * unchanged.
     */
    class CategoryState(val categoryId: String, var isExpanded: Boolean = false)
}
