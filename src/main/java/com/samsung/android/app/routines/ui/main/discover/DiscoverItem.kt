/*
 * Models the four kinds of row on the discover list, and each fixes its own viewType (0 tip cards,
 * 1 suggestion, 2 presets, 3 tutorials), which the adapter maps to a view holder. The adapter
 * drops any item whose isEmpty is true and calls setChecked on every item before each bind. It
 * then feeds the items to DiffUtil, which matches rows by viewType and uses equals to decide
 * whether a matched row must be re-bound, so each equals here decides when a row is redrawn.
 */
package com.samsung.android.app.routines.ui.main.discover

import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.newitem.NewItemStore
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.QuickTutorialHolder
import com.samsung.android.app.routines.ui.main.discover.preset.CompositePresetItem
import com.samsung.android.app.routines.ui.main.tipcard.TipCard

sealed class DiscoverItem {
    abstract val viewType: Int

    abstract fun isEmpty(): Boolean

    abstract fun setChecked(checked: Boolean)

    class TipCardItem(tipCardList: List<TipCard>) : DiscoverItem() {
        override val viewType = 0
        val tipCards = tipCardList
        // Starts true and only setChecked changes it; equals compares it, so a change in checked
        // state makes DiffUtil re-bind the row.
        private var checked = true

        override fun isEmpty(): Boolean = tipCards?.isEmpty() != false

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        // Two tip card items are equal when checked matches and their cards carry the same tags in
        // the same order; no other card fields are compared.
        override fun equals(other: Any?): Boolean {
            if (other !is TipCardItem) return false
            return checked == other.checked &&
                tipCards.size == other.tipCards.size &&
                tipCards.map { it.tag } == other.tipCards.map { it.tag }
        }

        override fun hashCode(): Int {
            var result = tipCards.hashCode()
            result = 31 * result + viewType
            result = 31 * result + checked.hashCode()
            return result
        }
    }

    class SuggestionItem(routine: Routine) : DiscoverItem() {
        override val viewType = 1
        val routine = routine
        private var checked = true

        override fun isEmpty(): Boolean = routine.name.isNullOrEmpty()

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun equals(other: Any?): Boolean {
            if (other !is SuggestionItem) return false
            // Only the routine tag and the checked state are compared, so a routine renamed under
            // the same tag does not count as changed.
            return checked == other.checked &&
                routine.tag == other.routine.tag
        }

        override fun hashCode(): Int {
            var result = routine.hashCode()
            result = 31 * result + viewType
            result = 31 * result + checked.hashCode()
            return result
        }
    }

    class PresetItem(_presetItemList: List<CompositePresetItem>) : DiscoverItem() {
        override val viewType = 2
        var presetItems = _presetItemList
            private set

        /**
         * Worked out once, at construction: true if the PRESET item store reports any preset's
         * group category as a preset category.
         */
        private val noMatchingPreset = presetItems.any { item ->
            val store = NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET) as NewItemStore.PresetItemStore
            store.isPresetCategory(item.group.data.category)
        }

        override fun isEmpty(): Boolean = presetItems?.isEmpty() != false

        /**
         * Rebuilds the list with copies that carry the enabled flag in place of their old one and
         * keep group, child and tail, so this item's state lives in the list itself.
         */
        override fun setChecked(enabled: Boolean) {
            presetItems = presetItems.map { item ->
                val group = item.group
                CompositePresetItem(
                    group,
                    item.child,
                    item.tail,
                    enabled
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            // While noMatchingPreset is true this item equals nothing, not even itself, so
            // DiffUtil always treats the preset row as changed and re-binds it.
            if (noMatchingPreset) return false
            if (other !is PresetItem) return false
            return presetItems == other.presetItems
        }

        override fun hashCode(): Int {
            var result = presetItems.hashCode()
            result = 31 * result + viewType
            result = 31 * result + noMatchingPreset.hashCode()
            return result
        }
    }

    class TutorialItem(quickTutorialCardItemList: List<QuickTutorialHolder>) : DiscoverItem() {
        override val viewType = 3
        val tutorialCards = quickTutorialCardItemList
        private var checked = true

        override fun isEmpty(): Boolean = tutorialCards?.isEmpty() != false

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun equals(other: Any?): Boolean {
            if (other !is TutorialItem) return false
            return checked == other.checked && tutorialCards == other.tutorialCards
        }

        override fun hashCode(): Int {
            var result = tutorialCards.hashCode()
            result = 31 * result + viewType
            result = 31 * result + checked.hashCode()
            return result
        }
    }
}
