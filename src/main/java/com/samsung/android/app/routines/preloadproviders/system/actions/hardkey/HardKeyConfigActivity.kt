/*
 * Shows a single-choice dialog of the Home, Back and Recents keys and stores the chosen Android
 * key code as the value. The key list lives in the companion object, so it is built once and
 * shared by all instances. Through getHardKeyLabel, code with only a Context and a stored
 * parameter string can get the same localized label as the activity.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.hardkey

import android.content.Context
import android.view.KeyEvent
import com.samsung.android.app.routines.preload.condition.dialog.choice.ListChoiceDialogActivity
import com.samsung.android.app.routines.preload.condition.dialog.choice.SingleChoiceItem
import com.samsung.android.app.routines.resources3.StringIds

class HardKeyConfigActivity : ListChoiceDialogActivity() {

    companion object {
        private val hardKeys = lazy {
            listOf(
                SingleChoiceItem(KeyEvent.KEYCODE_HOME, StringIds.home_key),
                SingleChoiceItem(KeyEvent.KEYCODE_BACK, StringIds.back_key),
                SingleChoiceItem(KeyEvent.KEYCODE_APP_SWITCH, StringIds.recent_key)
            )
        }

        private fun readHardKeyList() = hardKeys.value

        @JvmStatic
        fun getHardKeyLabel(context: Context, param: String): String {

            // A non-numeric parameter is treated as the Home key code, and a code not in the list
            // falls back to the first item, which is Home.
            val idx = param.toIntOrNull() ?: KeyEvent.KEYCODE_HOME
            val hardKey = readHardKeyList().firstOrNull { it.value == idx }
                ?: readHardKeyList()[0]

            return context.getString(hardKey.labelId)
        }
    }

    override fun getClassType(): Int = 3

    override fun getLabelParams(): String {
        // Turns the selection into its key-code string and back into a label, so the label always
        // matches what getHardKeyLabel gives for the stored value.
        val param = readHardKeyList()[getSelectedIndex()].value.toString()
        return getHardKeyLabel(this, param)
    }

    override fun getDefaultIndex(): Int {
        // Uses the same fallback rules as getHardKeyLabel, so a missing extra or an unlisted code
        // preselects index 0.
        val keyCode = intent.getStringExtra("intent_params")
            ?.toIntOrNull() ?: KeyEvent.KEYCODE_HOME
        return readHardKeyList().indexOfFirst { it.value == keyCode }
            .let { if (it == -1) 0 else it }
    }

    override fun getValueAt(index: Int): Int = readHardKeyList()[index].value

    override fun getItems(): List<String> = readHardKeyList().map { getString(it.labelId) }
}
