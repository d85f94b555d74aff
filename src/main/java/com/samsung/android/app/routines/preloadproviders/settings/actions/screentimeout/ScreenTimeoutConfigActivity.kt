package com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout

import android.provider.Settings
import com.samsung.android.app.routines.preload.condition.dialog.choice.ListChoiceDialogActivity

class ScreenTimeoutConfigActivity : ListChoiceDialogActivity() {

    /**
     * Recomputed on every access, so each read checks the display and sales code again.
     */
    private val timeoutOptions: List<TimeoutOption>
        get() = TimeoutOptionProvider().getAvailableOptions()

    private fun getCurrentTimeout(): Int {
        return Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, TimeoutOption.SEC_15.value)
    }

    override fun getLabelParams(): String {
        return ScreenTimeoutAction().getLabelParams(this, "", getIntentParams(), false)
    }

    override fun getDefaultIndex(): Int {
        // A numeric stored param wins; otherwise the current system timeout, which reads as 15 s
        // when unset, picks the row. A value with no row on this device picks the first, 15 s.
        val value = readIntentParams().toIntOrNull() ?: getCurrentTimeout()
        return timeoutOptions.indexOf(TimeoutOption.fromValue(value)).coerceAtLeast(0)
    }

    override fun getValueAt(index: Int) = timeoutOptions[index].value

    override fun getItems(): List<String> = timeoutOptions.map { getString(it.labelId) }

    override fun getClassType(): Int = 3
}
