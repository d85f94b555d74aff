/*
 * Shows a bottom dialog for choosing the left and right lock screen shortcut apps and returns the
 * choice as an activity result. The view model is built from the launching intent by
 * LockScreenShortcutIntentReader. Its param object holds a left and a right entry, and every
 * control reads and writes these entries. Tapping a row opens LockScreenShortcutAppPickerActivity
 * through one of two result launchers, and handleAppPicked stores the returned label and component
 * name and redraws that row. Done calls setShortcutResult before dismissing, and any dismissal
 * finishes the activity, so Cancel sets no result.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity

class LockScreenShortcutSettingActivity : BaseBottomDialogActivity() {
    companion object {
        /**
         * These are not platform request codes, because each side has its own launcher; they only
         * tell launchAppPicker and handleAppPicked which side is meant.
         */
        val LEFT_REQUEST_CODE = 0
        val RIGHT_REQUEST_CODE = 1
    }

    /**
     * The factory runs only when no view model is stored yet, so after a configuration change the
     * edited param is kept instead of being parsed again from the intent.
     */
    private val viewModel: LockScreenShortcutViewModel by viewModels {
        LockScreenShortcutViewModelFactory(LockScreenShortcutIntentReader().parse(applicationContext, intent))
    }
    private lateinit var leftShortcutLayout: View
    private lateinit var leftShortcutLabel: TextView
    private lateinit var leftShortcutSelectedAppLabel: TextView
    private lateinit var leftShortcutSwitch: Switch

    private lateinit var rightShortcutLayout: View
    private lateinit var rightShortcutLabel: TextView
    private lateinit var rightShortcutSelectedAppLabel: TextView
    private lateinit var rightShortcutSwitch: Switch

    /**
     * Result launchers must be registered before the activity starts, so they are field
     * initializers; with one launcher per side, each callback already knows which row to update.
     */
    private val leftAppPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAppPicked(result, LEFT_REQUEST_CODE)
    }

    private val rightAppPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAppPicked(result, RIGHT_REQUEST_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RoutineLog.debug("LockScreenShortcutSettingActivity", "onCreate - ${intent.getStringExtra("intent_params")}")

        // Inflated without a parent because it is handed to the AlertDialog as its content view.
        val view = layoutInflater.inflate(R.layout.activity_lockscreen_shortcut_setting, null)

        leftShortcutLayout = view.findViewById<View>(R.id.left_shortcut_app_layout).apply {
            setOnClickListener {
                onLeftShortcutClick()
            }
        }
        // Both rows use the same child ids, so each lookup is scoped to its own row layout rather
        // than to the whole view.
        leftShortcutLabel = leftShortcutLayout.findViewById<TextView>(R.id.shortcut_label).apply {
            text = getString(R.string.lockscreen_left_shortcut)
        }
        leftShortcutSelectedAppLabel = leftShortcutLayout.findViewById(R.id.shortcut_content)
        leftShortcutSwitch = leftShortcutLayout.findViewById<Switch>(R.id.shortcut_switch).apply {
            // Writes the new state into the view model and redraws the row from it; setting
            // isChecked inside the redraw calls this listener again only if the value actually
            // changes.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.param.leftShortcutApp.isEnabled = isChecked
                updateLeftShortcutView()
            }
        }
        // Drawn once here so the row matches the state parsed from the intent before the user
        // touches anything.
        updateLeftShortcutView()

        rightShortcutLayout = view.findViewById<View>(R.id.right_shortcut_app_layout).apply {
            setOnClickListener {
                onRightShortcutClick()
            }
        }
        rightShortcutLabel = rightShortcutLayout.findViewById<TextView>(R.id.shortcut_label).apply {
            text = getString(R.string.lockscreen_right_shortcut)
        }
        rightShortcutSelectedAppLabel = rightShortcutLayout.findViewById(R.id.shortcut_content)
        rightShortcutSwitch = rightShortcutLayout.findViewById<Switch>(R.id.shortcut_switch).apply {
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.param.rightShortcutApp.isEnabled = isChecked
                updateRightShortcutView()
            }
        }
        updateRightShortcutView()

        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(R.string.done) { dialog, _ ->
                setShortcutResult()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // Every close path ends here, whether Done, Cancel or back, so the activity never
                // outlives its dialog.
                finish()
            }.create()
            .show()
    }

    fun onLeftShortcutClick() {
        launchAppPicker(
            titleId = R.string.lockscreen_left_shortcut,
            selectedComponentName = viewModel.param.leftShortcutApp.componentName,
            excludingComponentName = viewModel.param.rightShortcutApp.componentName,
            requestCode = LEFT_REQUEST_CODE
        )
    }

    fun onRightShortcutClick() {
        launchAppPicker(
            titleId = R.string.lockscreen_right_shortcut,
            selectedComponentName = viewModel.param.rightShortcutApp.componentName,
            excludingComponentName = viewModel.param.leftShortcutApp.componentName,
            requestCode = RIGHT_REQUEST_CODE
        )
    }

    private fun launchAppPicker(titleId: Int, selectedComponentName: String, excludingComponentName: String, requestCode: Int) {
        val intent = Intent(this, LockScreenShortcutAppPickerActivity::class.java).apply {
            putExtra("selected_component_name", selectedComponentName)
            putExtra("excluding_component_name", excludingComponentName)
            putExtra("title_string_resource_id", titleId)
        }
        // Any code other than the two constants launches nothing.
        when (requestCode) {
            LEFT_REQUEST_CODE -> {
                leftAppPickerLauncher.launch(intent)
            }
            RIGHT_REQUEST_CODE -> {
                rightAppPickerLauncher.launch(intent)
            }
        }
    }

    private fun handleAppPicked(result: ActivityResult, requestCode: Int) {
        RoutineLog.info("LockScreenShortcutSettingActivity", "onActivityResult - requestCode($requestCode), activityResult(${result.resultCode})")
        // Only RESULT_OK updates a row, so a cancelled picker leaves the previous selection in
        // place.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Missing extras fall back to empty strings, and these are stored as they are.
                val label: String = result.data?.getStringExtra("selected_component_label") ?: ""
                val componentName: String = result.data?.getStringExtra("selected_component_name") ?: ""
                RoutineLog.info("LockScreenShortcutSettingActivity", "onActivityResult - label($label), componentName($componentName)")
                when (requestCode) {
                    LEFT_REQUEST_CODE -> {
                        viewModel.param.leftShortcutApp.label = label
                        viewModel.param.leftShortcutApp.componentName = componentName
                        updateLeftShortcutView()
                    }
                    RIGHT_REQUEST_CODE -> {
                        viewModel.param.rightShortcutApp.label = label
                        viewModel.param.rightShortcutApp.componentName = componentName
                        updateRightShortcutView()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun setShortcutResult() {
        val intent = Intent()
        // class_type is a fixed 3, and both strings are built from the param object as edited in
        // this dialog.
        intent.putExtra("class_type", 3)
        intent.putExtra("label_params", viewModel.param.buildLabel(applicationContext))
        intent.putExtra("intent_params", viewModel.param.toParamsString())
        setResult(Activity.RESULT_OK, intent)
    }

    private fun updateLeftShortcutView() {
        // The off state dims the label and app text to 40% alpha and shows the switch-off string
        // in place of the app name. It also disables the row, so tapping it cannot open the picker
        // while the shortcut is off.
        if (viewModel.param.isLeftEnabled()) {
            leftShortcutLayout.isEnabled = true
            leftShortcutLabel.alpha = 1.0f
            leftShortcutSelectedAppLabel.text = viewModel.param.leftShortcutApp.label
            leftShortcutSelectedAppLabel.alpha = 1.0f
            leftShortcutSwitch.isChecked = true
        } else {
            leftShortcutLayout.isEnabled = false
            leftShortcutLabel.alpha = 0.4f
            leftShortcutSelectedAppLabel.text = getString(R.string.settings_subappbar_switch_off)
            leftShortcutSelectedAppLabel.alpha = 0.4f
            leftShortcutSwitch.isChecked = false
        }
    }

    private fun updateRightShortcutView() {
        // Mirrors updateLeftShortcutView for the right row.
        if (viewModel.param.isRightEnabled()) {
            rightShortcutLayout.isEnabled = true
            rightShortcutLabel.alpha = 1.0f
            rightShortcutSelectedAppLabel.text = viewModel.param.rightShortcutApp.label
            rightShortcutSelectedAppLabel.alpha = 1.0f
            rightShortcutSwitch.isChecked = true
        } else {
            rightShortcutLayout.isEnabled = false
            rightShortcutLabel.alpha = 0.4f
            rightShortcutSelectedAppLabel.text = getString(R.string.settings_subappbar_switch_off)
            rightShortcutSelectedAppLabel.alpha = 0.4f
            rightShortcutSwitch.isChecked = false
        }
    }
}
