/*
 * Shows a dialog-like settings screen with a master debug switch and a list of debug rows below
 * it. The list is only visible while the switch is on. The view model is built from the installed
 * version name on first use and keeps the switch state through the feature controller. A later
 * intent carrying a true kill flag closes this task's activities and then kills every running
 * process named exactly like the package.
 */
package com.samsung.android.app.routines.ui.debugmode.settings

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBinding

/** Hidden debug mode settings */
class DebugModeActivity : AppCompatActivity() {

    /**
     * Built on first access in onCreate. LazyThreadSafetyMode.NONE skips locking, so this must
     * only be read on the main thread. It is made directly by the factory rather than through a
     * ViewModelStore, so each activity instance gets its own view model.
     */
    private val viewModel: DebugModeViewModel by
        lazy(LazyThreadSafetyMode.NONE) {
            val packageInfo =
                applicationContext.packageManager.getPackageInfo(
                    applicationContext.packageName,
                    0
                )
            // A null versionName becomes "unknown", which the adapter then shows as the version
            // row's value.
            val appVersion = packageInfo?.versionName ?: "unknown"
            val factory = DebugModeViewModelFactory(appVersion)
            factory.create(DebugModeViewModel::class.java)
        }

    private lateinit var binding: DebugModeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFinishOnTouchOutside(true)
        setContentView(LayoutResources.activity_debug_mode)

        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_debug_mode)
        // The switch starts from the stored state. The call below re-applies that same value,
        // which writes it back unchanged and sets the list's initial visibility.
        val isEnabled = viewModel.isFeatureEnabled()
        binding.enableSwitch.apply {
            isChecked = isEnabled
            // By the time the click listener runs, isChecked already holds the toggled value, so
            // the new state is the one stored.
            setOnClickListener { updateDebugModeVisibility(binding.enableSwitch.isChecked) }
        }

        updateDebugModeVisibility(isEnabled)

        binding.recyclerView.apply {
            adapter = DebugModeAdapter(viewModel)
            addItemDecoration(DividerItemDecoration(this@DebugModeActivity, DividerItemDecoration.VERTICAL))
        }
        // This lets bound expressions in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this@DebugModeActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // A missing extra defaults to false, so only an intent that explicitly sets it to true
            // kills anything.
            if (it.getBooleanExtra("EXTRA_KEY_KILL_APP", false)) {
                killAppProcesses()
            }
        }
    }

    private fun killAppProcesses() {
        // The activities are finished before the kills. This process is among those matched, so
        // anything after the loop may never run.
        finishAffinity()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The name match is exact, so processes named with a suffix after the package name are not
        // killed.
        val myProcesses =
            activityManager.runningAppProcesses.filter { it.processName == packageName }
        for (process in myProcesses) {
            Process.killProcess(process.pid)
        }
    }

    private fun updateDebugModeVisibility(isEnabled: Boolean) {
        // The state is stored first, then the list is shown or hidden to match it.
        viewModel.setFeatureEnabled(isEnabled)
        binding.recyclerView.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }
}
