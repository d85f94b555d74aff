/*
 * Holds the seek bar step and its percent label for the configuration dialog. initialize seeds the
 * step once, the listener updates it as the user drags, and putIntentExtras converts the step back
 * to stored units for the result. Steps map to stored values by a factor of 24, so step 5 is 120.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SeslSeekBar
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.R

class CoverScreenViewModel(private val settings: BrightnessSettings) : ViewModel() {
    /**
     * brightness value : from 0 to 5
     */
    val brightness: ObservableInt = ObservableInt(-1)
    val label = ObservableField("")

    val seekBarListener = object : SeslSeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags change the step; programmatic progress changes are ignored.
            if (fromUser) {
                brightness.set(seekBar.progress)
                refreshLabel(seekBar.context)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeslSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
        }
    }

    fun initialize(context: Context, jsonString: String?) {
        // A value of -1 means the step has not been seeded yet. A view model kept across
        // recreation skips this block, so the user's changes are not overwritten.
        if (brightness.get() == -1) {
            val params = jsonString?.let { BrightnessParams(it) } ?: BrightnessParams(-1)

            if (params.isAssigned) {
                // Integer division rounds down, so a stored value of 100 becomes step 4.
                brightness.set(params.brightness / 24)
            } else {
                // An unset setting gives -1, and -1/24 is 0 in Kotlin, so the step starts at 0.
                brightness.set(settings.subScreenBrightness / 24)
            }
        }

        refreshLabel(context)
    }

    private fun buildIntentParams(): String {
        val params = BrightnessParams(brightness.get() * 24).toParameterValues()
        return params.toJsonString()
    }

    private fun buildLabel(context: Context): String {
        val actionHandler = CoverScreenBrightnessActionHandler()
        return actionHandler.formatLabel(context, BrightnessParams(brightness.get() * 24))
    }

    fun putIntentExtras(context: Context, intent: Intent) {
        intent.putExtra("class_type", 3)
        intent.putExtra("label_params", buildLabel(context))
        intent.putExtra("intent_params", buildIntentParams())
    }

    private fun refreshLabel(context: Context) {
        // Step 3 gives 3*100/5 = 60 percent, the same as formatLabel gives for 72. Step 0 shows 1
        // percent.
        val label = (brightness.get() * 100 / 5).coerceAtLeast(1)
        this.label.set(context.getString(R.string.label_percent, label))
    }
}
