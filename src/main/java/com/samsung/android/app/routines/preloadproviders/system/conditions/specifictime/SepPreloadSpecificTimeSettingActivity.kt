/*
 * Lets the user edit one specific-time condition: a clock time, or sunrise or sunset with a delay,
 * plus the repeat button's day selection and a holiday switch. onCreate parses the condition from
 * the incoming "intent_params" extra, or builds a default at the current time, wires the views,
 * and then pushes the condition's values into them. After that, the views' listeners write
 * straight back into the shared condition field, and refreshViews uses condition.type to decide
 * which of the time picker and delay picker is visible. Done serializes the condition into the
 * result intent, while cancel finishes without setting a result.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.picker.widget.SeslNumberPicker
import androidx.picker.widget.SeslTimePicker
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.preload.ui.BaseActivity
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.CommonUiUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton
import com.samsung.android.app.routines.preloadproviders.common.time.HolidayChecker
import com.samsung.android.app.routines.preloadproviders.common.time.getDelay
import com.samsung.android.app.routines.preloadproviders.common.time.hide
import com.samsung.android.app.routines.preloadproviders.common.time.init
import com.samsung.android.app.routines.preloadproviders.common.time.show
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.ui.SpecificTimeBinding
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.TimeCondition
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.platform.SettingsWrapper
import java.util.Calendar
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.platform.ViewShapes

/**
 * Settings screen for a specific-time condition. It edits one SpecificTimeCondition2 in place and
 * returns it serialized through the result intent.
 */
class SepPreloadSpecificTimeSettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any setup step, and every view access below depends on it.
     */
    private lateinit var binding: SpecificTimeBinding
    private val contextLazy: Context by lazy { applicationContext }
    /**
     * Read once on first use, so the picker keeps the 24-hour setting that was in effect when it
     * was first shown.
     */
    private val is24HourLazy: Boolean by lazy {
        SettingsWrapper.is24HourFormat(applicationContext)
    }

    /**
     * Each flag is true only until its picker is first shown: showPicker and updateTimeDisplay
     * pass it to show() and then clear it, so later refreshes pass false.
     */
    private var isFirstPickerUpdate = true
    private var isFirstAlarmUpdate = true
    /**
     * Placeholder parsed from an empty string. createCondition may fill this same instance with
     * defaults before onCreate replaces the field with its return value.
     */
    private var condition: SpecificTimeCondition2 = SpecificTimeCondition2("")

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, Layout.preload_specific_time_setting_main)
        // Must run before setupRadioButtons, setupTimeView and restoreViewState, which all read
        // condition.
        condition = createCondition()

        // The pane layout is applied only on tablets or lock-screen sub-display devices, and
        // onConfigurationChanged applies it again.
        if (DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this)
        }

        updateBottomBarVisibility(resources.configuration)
        GuiUtil.updateFullScreen(this, window)
        setupToolbar()
        setupRadioButtons()
        setupTimeView()
        bindClickListeners()
        // Runs last. Setting isChecked on the radio buttons from code does not fire their click
        // listeners, so the stored hour and minute are not reset. refreshViews also relies on
        // setupTimeView having already initialised the delay picker.
        restoreViewState()
    }

    /**
     * Re-runs only the layout steps when the running activity gets a configuration change; the
     * condition and the listeners stay as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this)
        }
        updateBottomBarVisibility(newConfig)
        GuiUtil.updateFullScreen(this, window)
    }

    /**
     * Builds the condition from the caller's serialized "intent_params" extra. Null or empty input
     * yields an AT_TIME condition at the current hour and minute, with repeatMask 0 and the
     * default color. For example, opening the screen at 14:05 with no extra gives hour 14 and
     * minute 5.
     */
    private fun createCondition(): SpecificTimeCondition2 {
        val paramIntent = intent.getStringExtra("intent_params")
        RoutineLog.info(TAG, "onCreate: $paramIntent")

        return if (paramIntent?.isNotEmpty() == true) {
            SpecificTimeCondition2(paramIntent)
        } else {
            RoutineLog.info(TAG, "onCreate: intentParam is null or empty")
            // applyAlarmType writes into the condition field, which still holds the empty
            // placeholder at this point, so that instance is the one returned.
            applyAlarmType(SpecificTimeMode.AT_TIME)
            condition.color = TimeCondition.defaultColor
            condition
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
        }

        ViewShapes.setRoundedCornerColor(binding.timeConditionLayout, 15,
            getColor(ColorIds.sec_widget_round_and_bgcolor),)

        // Whenever a day is toggled, the button's whole checkDay value is copied into
        // condition.color, and restoreViewState copies it back the other way. The callback's color
        // argument is not used.
        binding.customAlarmRepeatBtn.setOnAlarmRepeatClickListener(object : AlarmRepeatButton.OnAlarmRepeatClickListener {
            override fun onCheckDayChanged(color: Int) {
                condition.color = binding.customAlarmRepeatBtn.checkDay
            }
        })

        // The holiday row stays hidden unless HolidayChecker supports the current country.
        // condition.enabled is still carried through unchanged while the row is hidden.
        if (HolidayChecker.isSupportedCountry(appContext)) {
            showHolidaySetting()
        }
    }

    private fun showHolidaySetting() {
        binding.turnOffDuringHolidayDivider.visibility = View.VISIBLE
        binding.turnOffDuringHolidayLayout.root.visibility = View.VISIBLE
        binding.turnOffDuringHolidayLayout.title.setText(StringIds.time_condition_turn_off_during_public_holidays)
        // Tapping anywhere on the row flips condition.enabled and then mirrors it onto the switch,
        // so the flag, not the switch, holds the value.
        binding.turnOffDuringHolidayLayout.root.setOnClickListener {
            condition.enabled = !condition.enabled
            binding.turnOffDuringHolidayLayout.enableSwitch.isChecked = condition.enabled
        }
    }

    /**
     * Resets the condition for the chosen mode. AT_TIME takes the current clock time, sunrise and
     * sunset zero the hour and minute, and every mode clears repeatMask to 0, which also discards
     * any delay chosen before.
     */
    private fun applyAlarmType(type: SpecificTimeMode) {
        when (type) {
            SpecificTimeMode.AT_TIME -> {
                val calendar = Calendar.getInstance()
                condition.hour = calendar.get(Calendar.HOUR_OF_DAY)
                condition.minute = calendar.get(Calendar.MINUTE)
                condition.type = SpecificTimeMode.AT_TIME
                condition.repeatMask = 0
            }

            SpecificTimeMode.AT_SUNRISE -> {
                condition.hour = 0
                condition.minute = 0
                condition.type = SpecificTimeMode.AT_SUNRISE
                condition.repeatMask = 0
            }

            SpecificTimeMode.AT_SUNSET -> {
                condition.hour = 0
                condition.minute = 0
                condition.type = SpecificTimeMode.AT_SUNSET
                condition.repeatMask = 0
            }
        }
    }

    /**
     * Initialises the delay picker with the current repeatMask and starts it hidden; refreshViews
     * later decides whether it is shown.
     */
    private fun setupTimeView() {
        binding.customDelayPicker.init(applicationContext, condition.repeatMask)
        binding.customDelayPicker.hide()
    }

    /**
     * Each listener acts only when the mode actually changes, because applyAlarmType resets the
     * time and repeatMask. Tapping the mode that is already selected keeps the user's edits.
     */
    private fun setupRadioButtons() {
        binding.radioTime.setOnClickListener {
            if (condition.type != SpecificTimeMode.AT_TIME) {
                applyAlarmType(SpecificTimeMode.AT_TIME)
                refreshViews()
                showHelp()
            }
        }

        binding.radioSunrise.setOnClickListener {
            if (condition.type != SpecificTimeMode.AT_SUNRISE) {
                applyAlarmType(SpecificTimeMode.AT_SUNRISE)
                refreshViews()
                showHelp()
            }
        }

        binding.radioSunset.setOnClickListener {
            if (condition.type != SpecificTimeMode.AT_SUNSET) {
                applyAlarmType(SpecificTimeMode.AT_SUNSET)
                refreshViews()
                showHelp()
            }
        }
    }

    /**
     * Copies the condition's mode, day selection and holiday flag into the views, then shows the
     * matching picker.
     */
    private fun restoreViewState() {
        when (condition.type) {
            SpecificTimeMode.AT_TIME -> binding.radioTime.isChecked = true
            SpecificTimeMode.AT_SUNRISE -> binding.radioSunrise.isChecked = true
            SpecificTimeMode.AT_SUNSET -> binding.radioSunset.isChecked = true
        }

        binding.customAlarmRepeatBtn.checkDay = condition.color
        binding.turnOffDuringHolidayLayout.enableSwitch.isChecked = condition.enabled
        refreshViews()
    }

    /**
     * Shows the delay picker only for sunrise and sunset. The picker is seeded from
     * condition.repeatMask, and each change writes getDelay() back into repeatMask, so for these
     * modes repeatMask holds the delay.
     */
    private fun updateTimeDisplay() {
        val delayPicker = binding.customDelayPicker
        if (condition.type == SpecificTimeMode.AT_TIME) {
            delayPicker.hide()
        } else {
            delayPicker.show(
                condition.repeatMask,
                object : SeslNumberPicker.OnValueChangeListener {
                    override fun onValueChange(picker: SeslNumberPicker, oldVal: Int, newVal: Int) {
                        condition.repeatMask = delayPicker.getDelay()
                    }
                },
                isFirstAlarmUpdate,
            )
            isFirstAlarmUpdate = false
        }
    }

    /**
     * Carries class_type 2 and the serialized condition under the same "intent_params" key that
     * createCondition reads, so the caller can reopen the screen with this result.
     */
    private fun composeResultIntent(): Intent =
        Intent().apply {
            putExtra("class_type", 2)
            putExtra("intent_params", condition.serialize())
            RoutineLog.info(TAG, "composeResultIntent: ${condition.serialize()}")
        }

    /**
     * Shows the time picker only for AT_TIME, seeded with the stored hour and minute. Each change
     * writes straight into the condition, so done returns whatever the picker showed last.
     */
    private fun showPicker() {
        val picker = binding.timePicker
        if (condition.type == SpecificTimeMode.AT_TIME) {
            picker.show(
                condition.hour,
                condition.minute,
                is24HourFormat(),
                object : SeslTimePicker.OnTimeChangedListener {
                    override fun onTimeChanged(view: SeslTimePicker, hour: Int, minute: Int) {
                        condition.hour = hour
                        condition.minute = minute
                    }
                },
                isFirstPickerUpdate,
            )
            isFirstPickerUpdate = false
        } else {
            picker.hide()
        }
    }

    /**
     * Each call shows or hides its own picker based on condition.type, so one picker is visible
     * for AT_TIME and the other for sunrise and sunset.
     */
    private fun refreshViews() {
        showPicker()
        updateTimeDisplay()
    }

    /**
     * In any non-portrait orientation on a screen that is not big, the done and cancel buttons
     * move into the toolbar and the bottom bar is hidden; portrait or big screens use the bottom
     * bar. bindClickListeners gives both sets the same listeners.
     */
    private fun updateBottomBarVisibility(configuration: Configuration) {
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT &&
            !ScreenLayoutChecker.getLayoutType(resources).isBigScreen
        ) {
            binding.bottomBar.visibility = View.GONE
            binding.toolbarButtonLayout.visibility = View.VISIBLE
        } else {
            binding.bottomBar.visibility = View.VISIBLE
            binding.toolbarButtonLayout.visibility = View.GONE
        }
    }

    private fun is24HourFormat(): Boolean = is24HourLazy

    /**
     * Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED and no
     * changes. Done returns the edited condition.
     */
    private fun bindClickListeners() {
        val cancelClickListener =
            View.OnClickListener {
                CommonUiUtils.hideSoftInput(applicationContext, it)
                finish()
            }

        binding.btnCancel.setOnClickListener(cancelClickListener)
        binding.toolbarCancel.setOnClickListener(cancelClickListener)
        SemApiWrapper.setTextViewButtonShape(binding.btnCancel, true)
        SemApiWrapper.setTextViewButtonShape(binding.toolbarCancel, true)

        val doneClickListener =
            View.OnClickListener {
                CommonUiUtils.hideSoftInput(applicationContext, it)
                finishWithResult()
            }

        binding.btnDone.setOnClickListener(doneClickListener)
        binding.toolbarDone.setOnClickListener(doneClickListener)
        SemApiWrapper.setTextViewButtonShape(binding.btnDone, true)
        SemApiWrapper.setTextViewButtonShape(binding.toolbarDone, true)
    }

    private fun finishWithResult() {
        setResult(RESULT_OK, composeResultIntent())
        finish()
    }

    /**
     * Only hides the soft keyboard; it is called after each mode switch.
     */
    private fun showHelp() {
        CommonUiUtils.hideSoftInput(applicationContext, binding.root)
    }

    /**
     * Application context, resolved once through contextLazy.
     */
    private val appContext: Context
        get() = contextLazy

    companion object {
        private const val TAG = "SepPreloadSpecificTimeSettingActivity"
    }
}
