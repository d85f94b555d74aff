/*
 * Edits a time-based routine condition held in timeCondition and returns it serialized to the
 * caller. onCreate parses the "intent_params" extra, or builds a default range starting now.
 * setupUi then wires the range buttons, pickers, repeat days, holiday row and Done/Cancel buttons,
 * and bindTimeCondition pushes the model into the views. The listener classes and inline handlers
 * write directly into timeCondition and call refreshUi or updateTimeBubbleTexts, so the model is
 * the shared state and the views are redrawn from it. Done returns the condition with RESULT_OK,
 * and Cancel finishes without setting a result.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.time

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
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
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.preloadproviders.common.time.HolidayChecker
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBinding
import com.samsung.android.app.routines.preloadproviders.common.time.hide
import com.samsung.android.app.routines.preloadproviders.common.time.init
import com.samsung.android.app.routines.preloadproviders.common.time.show
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding.TimeConditionLayoutBinding
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds
import com.samsung.android.app.routines.resources3.StringIds
import java.util.Calendar
import com.samsung.android.app.routines.platform.SemApiWrapper

class SepPreloadTimeSettingActivity : BaseActivity() {

    private lateinit var binding: TimeConditionLayoutBinding

    /**
     * Lazy, so applicationContext is read on first use, after the activity is attached to its
     * context. A plain field initializer would run before that.
     */
    private val appContext: Context by lazy {
        applicationContext
    }

    /**
     * Shared with the listener classes, which mutate it directly. onCreate either replaces this
     * instance with one parsed from the intent or fills its fields through applyTimeRange before
     * any view reads it.
     */
    internal var timeCondition =
        TimeCondition("")

    /**
     * One flag per picker kind, shared by the start and end pickers. Only the first time picker
     * opened, start or end, gets true passed to show, and the same holds for the delay pickers.
     */
    private var isFirstTimePickerShow = true
    private var isFirstDelayPickerShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, Layout.preload_time_trigger_setting_main)

        val itemIntent = intent
        // 기존 트리거의 값을 가져온다.
        val intentParam = itemIntent.getStringExtra("intent_params")
        // A missing or empty parameter starts a new condition: a clock range from the current time
        // to one hour later, with the default value in color, which becomes the repeat button's
        // checked days.
        if (intentParam == null || intentParam.isEmpty()) {
            RoutineLog.info("SepPreloadTimeSettingActivity", "onCreate: intentParam is null or empty")
            applyTimeRange(TimeRange.FROM_TIME_TO_TIME)
            timeCondition.color = TimeCondition.defaultColor
        } else {
            // Otherwise the stored condition is parsed from the extra and replaces the default
            // instance.
            timeCondition =
                TimeCondition(intentParam)
        }

        ActivityFrameDelegate.initPaneLayout(this)
        val configuration = resources.configuration
        // Chooses the bottom bar or the toolbar buttons for the starting orientation;
        // onConfigurationChanged repeats this when the configuration changes.
        updateBottomBarVisibility(configuration)
        GuiUtil.updateFullScreen(this, window)
        // Must follow the timeCondition setup above, because setupPickers and bindTimeCondition
        // copy its fields into the views.
        setupUi()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate, so any open picker is closed and
        // the keyboard is hidden.
        refreshUi()
    }


    /**
     * Applies the bubble lock state and the visibility of the clock/all-day choice, then redraws
     * the bubble texts. Called from bindTimeCondition and refreshUi.
     */
    private fun updateTimeLabel() {
        RoutineLog.debug("SepPreloadTimeSettingActivity", "updateTimeLabel: ")

        // All-day time ranges keep the start/end time bubbles locked
        val enabled =
            if (timeCondition.enabled && timeCondition.type == TimeRange.FROM_TIME_TO_TIME) {
                false
            } else {
                true
            }

        binding.startTimeLayout.isClickable = enabled
        // Locked bubbles are dimmed to 40% opacity and made unclickable, so tapping them does not
        // open a picker.
        binding.startTimeBubbleText.setAlpha(if (enabled) 1.0f else 0.4f)
        binding.endTimeLayout.isClickable = enabled
        binding.endTimeBubbleText.setAlpha(if (enabled) 1.0f else 0.4f)

        // The clock/all-day choice only applies to a clock range, so sun-based ranges hide it
        // together with its divider.
        val visibility = if (timeCondition.type != TimeRange.FROM_TIME_TO_TIME) View.GONE else View.VISIBLE
        binding.timeOrAllDayRadioGroup.visibility = visibility
        binding.timeOrAllDayDivider.visibility = visibility

        updateTimeBubbleTexts()
    }

    /**
     * 현재 TimeRange에 맞게 시작/종료 버블 Text를 설정한다.
     */
    internal fun updateTimeBubbleTexts() {
        // Also called live from the time pickers' listeners. Types not listed here leave both
        // texts unchanged.
        when (timeCondition.type) {
            TimeRange.FROM_TIME_TO_TIME -> {
                // The end text may be null, and TextView shows null as empty text.
                val (startTimeText: CharSequence, endTimeText: CharSequence?) = TimeCondition.formatRangeWithNextDay(
                    appContext,
                    timeCondition.startHour,
                    timeCondition.startMinute,
                    timeCondition.endHour,
                    timeCondition.endMinute
                )
                binding.startTimeBubbleText.text = startTimeText
                binding.endTimeBubbleText.text = endTimeText
            }

            TimeRange.FROM_SUNRISE_TO_SUNSET -> {
                binding.startTimeBubbleText.text =
                    appContext.getText(StringIds.time_condition_sunrise)
                binding.endTimeBubbleText.text = appContext.getText(StringIds.time_condition_sunset)
            }

            TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> {
                binding.startTimeBubbleText.text = appContext.getText(StringIds.time_condition_sunset)
                binding.endTimeBubbleText.text =
                    appContext.getText(StringIds.time_condition_next_day_sunrise)
            }
            else -> {}
        }
    }

    /**
     * Hides the picker if it is showing, otherwise shows it. Callers pass the current model
     * values, so reopening always starts from the latest choice.
     */
    internal fun toggleTimePicker(
        timePicker: SeslTimePicker,
        hour: Int,
        minute: Int,
        listener: SeslTimePicker.OnTimeChangedListener
    ) {
        if (timePicker.visibility == View.VISIBLE) {
            timePicker.hide()
        } else {
            // is24HourFormat reads the system setting again on every open.
            timePicker.show(hour, minute, is24HourFormat(), listener, isFirstTimePickerShow)
            isFirstTimePickerShow = false
        }
    }

    /**
     * Pushes the model into the controls once at setup. Setting isChecked on the range buttons
     * does not invoke their click listeners, so applyTimeRange is not re-run and the loaded times
     * are kept.
     */
    private fun bindTimeCondition() {
        when (timeCondition.type) {
            TimeRange.FROM_TIME_TO_TIME -> {
                binding.radioTime.isChecked = true
            }

            TimeRange.FROM_SUNRISE_TO_SUNSET -> {
                binding.radioFromSunriseToSunset.isChecked = true
            }

            TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> {
                binding.radioFromSunsetToNextSunrise.isChecked = true
            }

            else -> {}
        }

        // check fires the group's change listener from setupUi when the selection changes. That
        // listener stores enabled again, zeroes the times for all-day, and calls refreshUi.
        if (timeCondition.enabled) {
            binding.timeOrAllDayRadioGroup.check(ResourceIds.all_day_button)
        } else {
            binding.timeOrAllDayRadioGroup.check(ResourceIds.time_button)
        }

        // color holds the repeat button's check-day value, and RepeatChangeListener writes it back
        // on each change.
        binding.customAlarmRepeatBtn.checkDay = timeCondition.color
        binding.turnOffDuringHolidayLayout.enableSwitch.isChecked = timeCondition.exact
        updateTimeLabel()
    }

    /**
     * Sets visibility directly instead of calling the hide extensions, so the toggle methods see
     * every picker as hidden and the next tap shows it.
     */
    private fun hideAllPickers() {
        binding.startTimePicker.visibility = View.GONE
        binding.startDelayPicker.layout.visibility = View.GONE
        binding.endTimePicker.visibility = View.GONE
        binding.endDelayPicker.layout.visibility = View.GONE
    }

    /**
     * Hides the soft keyboard for the root view before the screen closes or redraws.
     */
    private fun refreshCommonUi() {
        CommonUiUtils.hideSoftInput(applicationContext, binding.getRoot())
    }

    /**
     * The bottom bar and the toolbar each have a Cancel and a Done button with the same actions;
     * updateBottomBarVisibility decides which pair is shown. Cancel finishes without calling
     * setResult.
     */
    private fun setupBottomButtons() {
        binding.btnCancel.setOnClickListener {
            refreshCommonUi()
            finish()
        }
        binding.toolbarButtonCancel.setOnClickListener {
            refreshCommonUi()
            finish()
        }

        SemApiWrapper.setTextViewButtonShape(binding.btnCancel, true)
        SemApiWrapper.setTextViewButtonShape(binding.toolbarButtonCancel, true)

        binding.btnDone.setOnClickListener {
            refreshCommonUi()
            finishWithResult()
        }
        binding.toolbarButtonDone.setOnClickListener {
            refreshCommonUi()
            finishWithResult()
        }

        SemApiWrapper.setTextViewButtonShape(binding.btnDone, true)
        SemApiWrapper.setTextViewButtonShape(binding.toolbarButtonDone, true)
    }

    /**
     * The delay pickers get their stored values before any listener is attached: dayFlag for the
     * start picker and offset for the end picker.
     */
    private fun setupPickers() {
        binding.startTimeLayout.setOnClickListener(StartTimeClickListener(binding, this))
        binding.startDelayPicker.init(applicationContext, timeCondition.dayFlag)

        binding.endTimeLayout.setOnClickListener(EndTimeClickListener(binding, this))
        binding.endDelayPicker.init(applicationContext, timeCondition.offset)

        binding.customAlarmRepeatBtn.setOnAlarmRepeatClickListener(
            RepeatChangeListener(
                binding,
                this
            )
        )

        // The holiday row is only shown and given a click listener when HolidayChecker reports the
        // country as supported.
        if (HolidayChecker.isSupportedCountry(appContext)) {
            binding.turnOffDuringHolidayDivider.visibility = View.VISIBLE
            binding.turnOffDuringHolidayLayout.root.visibility = View.VISIBLE
            binding.turnOffDuringHolidayLayout.title.setText(
                StringIds.time_condition_turn_off_during_public_holidays
            )
            // The whole row takes the click, and HolidayClickListener then sets the switch to
            // match the model.
            binding.turnOffDuringHolidayLayout.root.setOnClickListener(
                HolidayClickListener(
                    binding,
                    this
                )
            )
        }
    }

    /**
     * 각 TimeRange에 맞게 TimeCondition의 공통값을 설정한다.
     */
    private fun applyTimeRange(
        timeRange: TimeRange
    ) {
        // Overwrites the times, enabled, dayFlag and offset, so switching ranges discards earlier
        // edits. color and exact are left unchanged.
        when (timeRange) {
            TimeRange.FROM_TIME_TO_TIME -> {
                // Starts now and ends one hour later at the same minute. For example, 14:37 gives
                // 14:37 to 15:37, while 23:10 wraps to 0:10 because hour 23 is not below 23.
                val cal = Calendar.getInstance()
                timeCondition.startHour = cal[Calendar.HOUR_OF_DAY]
                timeCondition.startMinute = cal[Calendar.MINUTE]

                timeCondition.endHour =
                    if (timeCondition.startHour < 23) timeCondition.startHour + 1 else 0
                timeCondition.endMinute = timeCondition.startMinute
                timeCondition.enabled = false

                timeCondition.type = TimeRange.FROM_TIME_TO_TIME
                timeCondition.dayFlag = 0
                timeCondition.offset = 0
            }

            // Sun-based ranges zero the clock fields, and updateTimeBubbleTexts shows fixed labels
            // for them.
            TimeRange.FROM_SUNRISE_TO_SUNSET -> {
                timeCondition.startHour = 0
                timeCondition.startMinute = 0
                timeCondition.endHour = 0
                timeCondition.endMinute = 0
                timeCondition.enabled = false

                timeCondition.type = TimeRange.FROM_SUNRISE_TO_SUNSET
                timeCondition.dayFlag = 0
                timeCondition.offset = 0
            }

            TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE -> {
                timeCondition.startHour = 0
                timeCondition.startMinute = 0
                timeCondition.endHour = 0
                timeCondition.endMinute = 0
                timeCondition.enabled = false

                timeCondition.type = TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE
                timeCondition.dayFlag = 0
                timeCondition.offset = 0
            }
            else -> {}
        }
    }

    /**
     * Each handler acts only when the type actually changes, so tapping the current range keeps
     * the user's edits.
     */
    private fun setupRangeRadioButtons() {
        binding.radioTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (timeCondition.type != TimeRange.FROM_TIME_TO_TIME) {
                    applyTimeRange(TimeRange.FROM_TIME_TO_TIME)
                    // Reselects the clock option. If that changes the selection, the group
                    // listener clears enabled and calls refreshUi as well.
                    binding.timeOrAllDayRadioGroup.check(ResourceIds.time_button)
                    // Redraws the labels for the new type and closes any open picker, which may
                    // belong to the old type.
                    refreshUi()
                }
            }
        })

        binding.radioFromSunriseToSunset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (timeCondition.type != TimeRange.FROM_SUNRISE_TO_SUNSET) {
                    applyTimeRange(TimeRange.FROM_SUNRISE_TO_SUNSET)
                    refreshUi()
                }
            }
        })

        binding.radioFromSunsetToNextSunrise.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (timeCondition.type != TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE) {
                    applyTimeRange(TimeRange.FROM_SUNSET_TO_NEXT_SUNRISE)
                    refreshUi()
                }
            }
        })
    }

    private fun setupUi() {
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
            ab.setDisplayHomeAsUpEnabled(true)
        }

        // Choosing all-day sets enabled and zeroes both times. Choosing a time only clears the
        // flag, so the times stay at 00:00 until the user picks new ones.
        binding.timeOrAllDayRadioGroup.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
                if (checkedId == ResourceIds.time_button) {
                    timeCondition.enabled = false
                } else if (checkedId == ResourceIds.all_day_button) {
                    timeCondition.enabled = true
                    timeCondition.startHour = 0
                    timeCondition.startMinute = 0
                    timeCondition.endHour = 0
                    timeCondition.endMinute = 0
                }
                refreshUi()
            }
        })


        binding.startTimeLabelText.text = getString(StringIds.time_condition_from_time)
        binding.endTimeLabelText.text = getString(StringIds.time_condition_to_time)

        // The listeners are attached before bindTimeCondition, so its check on the radio group
        // goes through the change listener above.
        setupRangeRadioButtons()
        setupPickers()
        setupBottomButtons()
        bindTimeCondition()
    }

    private fun is24HourFormat(): Boolean {
        return SettingsWrapper.is24HourFormat(applicationContext)
    }

    /**
     * Shared redraw after any model change: labels first, then every picker closed and the
     * keyboard hidden.
     */
    private fun refreshUi() {
        updateTimeLabel()
        hideAllPickers()
        refreshCommonUi()
    }

    /**
     * Works like toggleTimePicker for a delay picker binding. The dayFlag parameter receives
     * offset when the end picker calls it.
     */
    internal fun toggleDelayPicker(
        customDelayPicker: CustomDelayPickerBinding,
        dayFlag: Int,
        onValueChangeListener: SeslNumberPicker.OnValueChangeListener
    ) {
        if (customDelayPicker.layout.visibility == View.VISIBLE) {
            customDelayPicker.hide()
        } else {
            customDelayPicker.show(dayFlag, onValueChangeListener, isFirstDelayPickerShow)
            isFirstDelayPickerShow = false
        }
    }

    /**
     * Shows the bottom bar in portrait or on big screens, and the toolbar buttons otherwise, for
     * example on a phone in landscape.
     */
    private fun updateBottomBarVisibility(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT ||
            ScreenLayoutChecker.getLayoutType(resources).isBigScreen
        ) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.toolbarButtonLayout.visibility = View.GONE
        } else {
            binding.bottomBar.visibility = View.GONE
            binding.toolbarButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Puts class_type and the serialized condition under "intent_params", the same key onCreate
     * reads the stored condition from. serialize runs a second time for the log line.
     */
    fun composeResultIntent(): Intent {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "class_type",
            2
        )
        resultIntent.putExtra(
            "intent_params",
            timeCondition.serialize()
        )
        RoutineLog.info("SepPreloadTimeSettingActivity", "composeResultIntent: " + timeCondition.serialize())
        return resultIntent
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK, composeResultIntent())
        finish()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The pane layout is rebuilt only on tablets or with the lock screen subdisplay feature.
        // The bar choice and full-screen mode are refreshed on every change.
        if (DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this)
        }

        updateBottomBarVisibility(newConfig)
        GuiUtil.updateFullScreen(this, window)
    }
}
