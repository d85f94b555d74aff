/*
 * Shows a bottom dialog where the user picks cover screen brightness on a seek bar with steps 0 to
 * 5, backed by CoverScreenViewModel. The view model starts from the parameter JSON in the
 * launching intent, or from the current setting if none is assigned. Done packs the choice into a
 * RESULT_OK intent and finishes.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.databinding.CoverScreenBrightnessBinding
import com.samsung.android.sdk.routines.v3.internal.ExtraKey

class CoverScreenBrightnessConfigActivity : BaseBottomDialogActivity() {
    private lateinit var viewModel: CoverScreenViewModel
    private lateinit var binding: CoverScreenBrightnessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider keeps the view model when the activity is recreated, so the chosen
        // step survives. The factory supplies the settings reader.
        viewModel = ViewModelProvider(this, CoverScreenViewModelFactory(BrightnessSettings(this)))
            .get(CoverScreenViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.cover_screen_brightness_layout)

        binding.setViewModel(viewModel)
        // A maximum of 5 matches the view model's steps 0 to 5, each worth 24 stored units.
        binding.brightnessSeekBar.max = 5
        binding.brightnessSeekBar.setSeamless(true)
        binding.brightnessSeekBar.setOnSeekBarChangeListener(viewModel.seekBarListener)
        // This runs after the listener is attached; if the extra is absent, null is passed, and
        // the setting is used instead.
        viewModel.initialize(this, intent.getStringExtra(ExtraKey.PARAMETER_VALUES.key))

        bindButton(R.id.btn_done) { // done button
            saveResultAndFinish()
        }

        // cancel button
        bindCloseButton(R.id.btn_cancel)
    }

    private fun saveResultAndFinish() {
        val intent = Intent()
        viewModel.putIntentExtras(this, intent)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
