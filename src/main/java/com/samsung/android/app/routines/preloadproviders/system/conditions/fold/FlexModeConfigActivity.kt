/*
 * Offers a single-choice dialog of folding states for a condition and turns a stored numeric param
 * back into a label. The choices are built once in the companion: three items when
 * FeatureUtils.isHalfFolded() is true, otherwise two without the partially folded one.
 * getDefaultIndex matches the incoming "intent_params" extra against item values, and
 * getLabelParams and getValueAt map the selected index back to that item's value.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.fold

import android.content.Context
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.preload.condition.dialog.choice.ListChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode.FoldingState
import com.samsung.android.app.routines.resources3.StringIds

class FlexModeConfigActivity : ListChoiceDialogActivity() {

    override fun getItems(): List<String> {
        return foldingStates.map {
            getString(it.labelId)
        }
    }

    override fun getClassType(): Int {
        return 3
    }

    override fun getDefaultIndex(): Int {
        val foldStateParam = FoldingState.parseParam(intent.getStringExtra("intent_params"))
        // If no item has the parsed value, index is -1 and the default is used; for example, a
        // partially folded value on a two-item device falls back.
        val index = foldingStates.indexOfFirst { it.value == foldStateParam.value }
        return if (index == -1) defaultIndex else index
    }

    override fun getLabelParams(): String {
        // The label is rebuilt from the selected value as a string, so it goes through the same
        // lookup and fallbacks as a stored param.
        return getLabelFor(this, foldingStates[getSelectedIndex()].value.toString())
    }

    override fun getValueAt(index: Int): Int {
        return foldingStates[index].value
    }

    companion object {
        private val completelyOpenItem = SingleChoiceItem(FoldingState.COMPLETELY_OPEN.value, StringIds.flex_mode_condition_completely_opened)
        private val partiallyFoldedItem = SingleChoiceItem(FoldingState.PARTIALLY_FOLDED.value, StringIds.flex_mode_condition_partially_folded)
        private val completelyClosedItem = SingleChoiceItem(FoldingState.COMPLETELY_CLOSED.value, StringIds.flex_mode_condition_completely_closed)

        /**
         * lazy means the feature check runs once, and the list then stays fixed for the life of
         * the class.
         */
        private val foldingStates by lazy {
            if (FeatureUtils.isHalfFolded()) {
                listOf(completelyOpenItem, partiallyFoldedItem, completelyClosedItem)
            } else {
                listOf(completelyOpenItem, completelyClosedItem)
            }
        }

        /**
         * With three items this is 1 (partially folded); with two it is 0 (completely open).
         */
        private val defaultIndex by lazy {
            foldingStates.indexOf(if (FeatureUtils.isHalfFolded()) partiallyFoldedItem else completelyOpenItem)
        }

        @JvmStatic
        fun getLabelFor(context: Context, param: String): String {
            // A non-numeric or empty param uses the default item's value. A number that matches no
            // item falls back to the first item, completely open; for example, "abc" on a two-item
            // device gives the completely open label.
            val foldStateParam = param.toIntOrNull() ?: foldingStates[defaultIndex].value

            return context.getString((foldingStates.firstOrNull {
                it.value == foldStateParam
            } ?: foldingStates[0]).labelId)
        }
    }
}
