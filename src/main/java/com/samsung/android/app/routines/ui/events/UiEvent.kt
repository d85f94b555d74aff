/*
 * Defines the UI events posted through a UiEventSink: dismissing, choosing a category, action,
 * condition or search entry, removing a search entry, and showing toasts for banned items. Apart
 * from the single Dismiss object, every event compares by its payload, whether through a data
 * class or a hand-written equals. So two events carrying equal values count as equal.
 */
package com.samsung.android.app.routines.ui.events

import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

sealed class UiEvent {

    object Dismiss : UiEvent()

    data class SelectActionCategory(val categoryId: String) : UiEvent()

    data class SelectAction(val action: RoutineAction) : UiEvent()

    /**
     * The no-argument constructor is protected and the setter private, so categoryId is set
     * only through the public constructor.
     */
    class SelectConditionCategory protected constructor() : UiEvent() {
        var categoryId: String? = null
            private set

        constructor(categoryId: String) : this() {
            this.categoryId = categoryId
        }

        /**
         * Equality and hash depend only on categoryId, as a data class with that one property
         * would.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is SelectConditionCategory && categoryId == other.categoryId)

        override fun hashCode(): Int = categoryId?.hashCode() ?: 0

        override fun toString(): String = "SelectConditionCategory(categoryId=$categoryId)"
    }

    data class SelectCondition(val condition: RoutineCondition) : UiEvent()

    class SelectSearchHistory protected constructor() : UiEvent() {
        var keyword: String? = null
            private set

        /**
         * Two instances are equal when their keywords match, including when both are null. In that
         * case hashCode gives 0 for both.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is SelectSearchHistory && keyword == other.keyword)

        override fun hashCode(): Int = keyword?.hashCode() ?: 0

        override fun toString(): String = "SelectSearchHistory(keyword=$keyword)"
    }

    class RemoveSearchHistory protected constructor() : UiEvent() {
        var keyword: String? = null
            private set

        /**
         * Same keyword-only equality as SelectSearchHistory, but the type check keeps a remove
         * event from ever equalling a select event with the same keyword.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is RemoveSearchHistory && keyword == other.keyword)

        override fun hashCode(): Int = keyword?.hashCode() ?: 0

        override fun toString(): String = "RemoveSearchHistory(keyword=$keyword)"
    }

    data class ShowBannedConditionToast(val condition: RoutineCondition) : UiEvent()

    data class ShowBannedActionToast(val action: RoutineAction) : UiEvent()
}
