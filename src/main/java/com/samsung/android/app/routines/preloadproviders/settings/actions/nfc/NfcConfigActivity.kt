/*
 * Offers the NFC choices for a routine action as a single-choice list and turns a stored mode
 * value back into its label. The row list is fixed once by region: three rows (values 1, 5, 0)
 * where reader mode applies, two rows (1, 0) elsewhere. Selected rows yield their integer value,
 * and getLabel maps a value string back to text, so both directions share one list.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nfc

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.preload.condition.dialog.choice.ListChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.StringIds

class NfcConfigActivity : ListChoiceDialogActivity() {

    override fun getLabelParams(): String {
        // Routes the selected value through getLabel so the saved label matches the one built
        // later from the stored param.
        return getLabel(this, nfcModes[getSelectedIndex()].value.toString())
    }

    override fun getDefaultIndex(): Int {
        // A missing or non-numeric param falls back to 1.
        val mode: Int = intent.getStringExtra("intent_params")?.toIntOrNull() ?: 1 // Default to enabled (1)
        // A value with no row picks the first row: "5" outside the reader-mode region matches
        // nothing, gives -1 and so index 0.
        return nfcModes.indexOfFirst { it.value == mode }.takeIf { it != -1 } ?: 0
    }

    override fun getValueAt(index: Int) = nfcModes[index].value

    override fun getItems(): List<String> = nfcModes.map { getString(it.labelId) }

    override fun getClassType(): Int = 3

    companion object {

        /**
         * Row positions differ per region, so an index is only meaningful against this list.
         */
        private val nfcModes: List<SingleChoiceItem> =
            if (FeatureUtils.isReaderModeRegion()) {
                listOf(
                    SingleChoiceItem(1, StringIds.nfc_action_mode_standard),
                    SingleChoiceItem(5, StringIds.nfc_action_mode_card),
                    SingleChoiceItem(0, StringIds.off)
                )
            } else {
                listOf(
                    SingleChoiceItem(1, StringIds.on),
                    SingleChoiceItem(0, StringIds.off)
                )
            }

        @JvmStatic
        fun getLabel(context: Context, param: String?): String {
            if (param.isNullOrEmpty()) {
                RoutineLog.w("NfcConfigActivity", "getLabel - Invalid param. Param ")
                return context.getString(StringIds.not_assigned)
            }

            RoutineLog.d("NfcConfigActivity", "getLabel - nfc label param: $param")

            // A non-numeric param reads as 1, and an unknown value takes the first row's label.
            val mode: Int = param.toIntOrNull() ?: 1
            val modeItem = nfcModes.firstOrNull { it.value == mode } ?: nfcModes[0]
            return context.getString(modeItem.labelId)
        }
    }
}
