/*
 * Shows a dialog for picking a daily time range and its repeat days, and hands the choice back to
 * the caller as a result intent. The incoming "intent_params" string has the form
 * "checkedDay;fromHour;fromMin;toHour;toMin". It is parsed into fields, and those fields fill the
 * start picker, the end picker and the repeat button. Two tab buttons choose which of the two
 * pickers is shown. Any change in either picker rebuilds the range text. Save writes a display
 * label and a new parameter string. The static getLabel turns a stored parameter string into a
 * two-line summary without opening the activity.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.clockutil.Alarm;
import com.samsung.android.app.routines.preloadproviders.common.time.AlarmRepeatButton;
import com.samsung.android.app.routines.p_preload.conditions.setting.clockutil.ClockUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.widget.SemTimePicker;

import java.util.Calendar;
import java.util.Locale;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.ViewShapes;

public class SepPreloadTimeSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadTimeSettingActivity.class.getSimpleName();
    private final int INVALID = 0;
    private final int START = 1;
    private final int END = 2;
    private SemTimePicker mStartTimePicker;
    private SemTimePicker mEndTimePicker;

    private TextView mTimeRangeTextView;
    private Button mStartTimeButton;
    private Button mEndTimeButton;
    private TextView mDoneButton;
    /**
     * Starts as INVALID, which updateLayout handles like START, so the start picker is shown
     * first.
     */
    private int mCurrentType = INVALID;
    private int mCheckedDay;
    private AlarmRepeatButton mRepeatButton;
    private Context mContext;

    /**
     * Rebuilds the summary from both pickers on every change, so the text follows whichever picker
     * is being edited; it relies on mContext, which onCreate sets before any view exists.
     */
    private SemTimePicker.OnTimeChangedListener mTimeChangeListener = new SemTimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(SemTimePicker view, int hourOfDay, int minute) {
            mTimeRangeTextView.setText(getTimeRangeString(mContext, getTimeRangeParam()));
        }
    };

    /**
     * Switches only mCurrentType; an unknown view id keeps the current tab, but the layout is
     * still refreshed.
     */
    private View.OnClickListener mTabButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.time_condition_sub_tab_start_button:
                    mCurrentType = START;

                    break;
                case R.id.time_condition_sub_tab_end_button:
                    mCurrentType = END;

                    break;
                default:
                    break;
            }
            updateLayout();
        }
    };

    /**
     * Stay -1 unless updateTimeInfo parses an incoming parameter string, and they are read only on
     * that path.
     */
    private int mFromHour = -1, mFromMin = -1, mToHour = -1, mToMin = -1;

    /**
     * Highlights the active tab, shows its picker and hides the other, then re-registers the
     * change listener on both pickers and recomputes the range text. It is called from initView
     * and again on every tab click.
     */
    private void updateLayout() {

        if (mCurrentType == END) {
            mStartTimeButton.setBackground(null);
            mStartTimeButton.setTextColor(getColor(R.color.routine_dialog_dim_text_color_blue));

            mEndTimeButton.setBackground(getDrawable(R.drawable.sub_tab_bg));
            mEndTimeButton.setTextColor(getColor(R.color.routine_dialog_text_color_blue));

            mStartTimePicker.setVisibility(View.GONE);
            mEndTimePicker.setVisibility(View.VISIBLE);
        } else {
            mStartTimeButton.setBackground(getDrawable(R.drawable.sub_tab_bg));
            mStartTimeButton.setTextColor(getColor(R.color.routine_dialog_text_color_blue));

            mEndTimeButton.setBackground(null);
            mEndTimeButton.setTextColor(getColor(R.color.routine_dialog_dim_text_color_blue));

            mStartTimePicker.setVisibility(View.VISIBLE);
            mEndTimePicker.setVisibility(View.GONE);
        }
        mStartTimePicker.setOnTimeChangedListener(mTimeChangeListener);
        mEndTimePicker.setOnTimeChangedListener(mTimeChangeListener);

        // Looked up again on each call; the first call from initView is what sets the field before
        // any picker callback can use it.
        mTimeRangeTextView = findViewById(R.id.time_condition_time_range_text_view);
        mTimeRangeTextView.setText(getTimeRangeString(this, getTimeRangeParam()));
    }

    /**
     * Builds a string in the same layout as intent_params, using a placeholder "0" day field
     * because getTimeRangeString reads only fields 1 to 4. For example, start 9:05 and end 17:30
     * give "0;9;5;17;30". If either picker is null, the result is empty.
     */
    private String getTimeRangeParam() {
        StringBuilder timeParam = new StringBuilder();
        if (mStartTimePicker != null && mEndTimePicker != null) {
            timeParam.append("0;");
            timeParam.append(mStartTimePicker.getHour());
            timeParam.append(";");
            timeParam.append(mStartTimePicker.getMinute());
            timeParam.append(";");
            timeParam.append(mEndTimePicker.getHour());
            timeParam.append(";");
            timeParam.append(mEndTimePicker.getMinute());
        }

        return timeParam.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_time_trigger_setting_main);
        mContext = getApplicationContext();
        initView();
    }

    /**
     * Order matters here: the pickers must be found and set before updateLayout reads them, and
     * the tab buttons must exist before updateLayout styles them.
     */
    private void initView() {
        View timeLayout = findViewById(R.id.time_condition_layout);
        ViewShapes.setRoundedCornerColor(timeLayout, 15, getColor(R.color.sec_widget_round_and_bgcolor));

        initTimeDataFromIntent();
        initBottomButtons();
        initTabButton();
        updateLayout();
    }

    private void initTabButton() {
        mStartTimeButton = findViewById(R.id.time_condition_sub_tab_start_button);
        mEndTimeButton = findViewById(R.id.time_condition_sub_tab_end_button);
        mStartTimeButton.setOnClickListener(mTabButtonClickListener);
        mEndTimeButton.setOnClickListener(mTabButtonClickListener);
    }

    private void initBottomButtons() {
        TextView cancelButton = findViewById(R.id.btn_cancel);
        mDoneButton = findViewById(R.id.btn_done);

        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(mCancelClickListener);

        SemApiWrapper.setTextViewButtonShape(mDoneButton, true);
        DPUtils.limitFontLarge(mDoneButton);
        mDoneButton.setOnClickListener(mSaveClickListener);
    }

    /**
     * Calendar numbers days from SUNDAY = 1, so that value indexes Alarm.REPEAT_DAYS at position
     * day - 1.
     */
    private int getCurrentRepeatDayOfWeek() {
        Calendar c = Calendar.getInstance();
        return getRepeatDay(c.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Returns the REPEAT_DAYS entry for a 1-based day when the array is long enough; otherwise it
     * returns the fixed constant below.
     */
    private int getRepeatDay(int day) {
        final int[] REPEAT_DAYS = Alarm.REPEAT_DAYS;

        if (REPEAT_DAYS.length >= day) {
            return REPEAT_DAYS[day - 1];
        } else {
            return 16777216;
        }
    }

    /**
     * Reads the saved parameters, finds the pickers and the repeat button, and applies the
     * device's 12- or 24-hour setting before any value is set.
     */
    private void initTimeDataFromIntent() {
        String timeIntentParams = getIntent().getStringExtra("intent_params");
        RoutineLog.d(TAG, "initTimeDataFromIntent: " + (timeIntentParams));

        mEndTimePicker = findViewById(R.id.to_time_picker);
        mStartTimePicker = findViewById(R.id.from_time_picker);
        mRepeatButton = findViewById(R.id.custom_alarm_repeat_btn);

        boolean is24HourFormat = Utils.is24HourFormat(getApplicationContext());
        mEndTimePicker.setIs24HourView(is24HourFormat);
        mStartTimePicker.setIs24HourView(is24HourFormat);

        // With saved parameters such as "84;22;0;6;30", the repeat button gets 84, start becomes
        // 22:00 and end becomes 6:30.
        if (timeIntentParams != null && !timeIntentParams.isEmpty()) {
            updateTimeInfo(timeIntentParams);

            mRepeatButton.setCheckDay(mCheckedDay);
            mStartTimePicker.setHour(mFromHour);
            mStartTimePicker.setMinute(mFromMin);
            mEndTimePicker.setHour(mToHour);
            mEndTimePicker.setMinute(mToMin);
        } else {
            // default end time is one hour after the start time
            int toHour = 0;
            // A start hour of 23 makes the end hour wrap to 0. Only the hour is changed, so the
            // minutes stay at the pickers' own defaults, and the repeat button is preset to today.
            if (mStartTimePicker.getHour() < 23) {
                toHour = mStartTimePicker.getHour() + 1;
            }
            int day_of_week = getCurrentRepeatDayOfWeek();
            mRepeatButton.setCheckDay(day_of_week);
            mEndTimePicker.setHour(toHour);
        }

    }

    /**
     * Needs at least five numeric fields. Fewer fields throw an index exception, and a non-numeric
     * field throws NumberFormatException. The sixth timestamp field written by Save is ignored.
     */
    private void updateTimeInfo(String intentParams) {
        String[] params = intentParams.split(";");

        mCheckedDay = Integer.parseInt(params[0]);
        mFromHour = Integer.parseInt(params[1]);
        mFromMin = Integer.parseInt(params[2]);
        mToHour = Integer.parseInt(params[3]);
        mToMin = Integer.parseInt(params[4]);
    }

    private View.OnClickListener mCancelClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Utils.hideKeyboard(getApplicationContext(), v);
            finish();
        }
    };

    private View.OnClickListener mSaveClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            //force saving the focused view
            mStartTimePicker.clearFocus();
            mEndTimePicker.clearFocus();

            // Reads the values only after clearFocus, so that text still being typed into a picker
            // field is included.
            int fromHour = mStartTimePicker.getHour();
            int fromMin = mStartTimePicker.getMinute();
            mStartTimePicker.getBaseline();
            int toHour = mEndTimePicker.getHour();
            int toMin = mEndTimePicker.getMinute();
            mEndTimePicker.getBaseline();
            int checkedDay = mRepeatButton.getCheckDay();

            Intent i = new Intent();
            String timeRangeRepeatString;
            // Falls back to the "today" string when the repeat button has no repeat text.
            if (mRepeatButton.alarmRepeatString != null && mRepeatButton.alarmRepeatString.isEmpty() == false) {
                timeRangeRepeatString = mRepeatButton.alarmRepeatString;
            } else {
                timeRangeRepeatString = getResources().getString(R.string.today);
            }

            i.putExtra("class_type", 2);

            // The label takes the start time as the picker displays it, from its edit fields 0 and
            // 1 joined by ":" and field 2 after a space.
            StringBuffer labelBuff = new StringBuffer(mStartTimePicker.getEditText(0).getText());
            labelBuff.append(":");
            labelBuff.append(mStartTimePicker.getEditText(1).getText());
            labelBuff.append(" ");
            labelBuff.append(mStartTimePicker.getEditText(2).getText());
            labelBuff.append(";");

            // Compares the times as single numbers. For example, 22:00 gives 220000 and 6:30 gives
            // 63000, so the next-day prefix is added. Equal times also count as next day here,
            // whereas getTimeRangeString uses a strict comparison.
            if ((fromHour * 10000 + fromMin * 100) >= (toHour * 10000 + toMin * 100)) {
                labelBuff.append(getResources().getString(R.string.time_condition_label_next_day));
                labelBuff.append(" ");
            }

            // Completes the label as "start;[next-day ]end;every <repeat text>", with three fields
            // separated by semicolons.
            labelBuff.append(mEndTimePicker.getEditText(0).getText())
                    .append(":")
                    .append(mEndTimePicker.getEditText(1).getText())
                    .append(" ")
                    .append(mEndTimePicker.getEditText(2).getText())
                    .append(";")
                    .append(getResources().getString(R.string.every))
                    .append(" ")
                    .append(timeRangeRepeatString);

            // Produces "checkedDay;fromHour;fromMin;toHour;toMin;millis". The first five fields
            // match what updateTimeInfo and getTimeRangeString parse, and the current time is
            // appended as a sixth field.
            StringBuffer intentBuff = new StringBuffer(String.valueOf(checkedDay))
                    .append(";")
                    .append(fromHour)
                    .append(";")
                    .append(fromMin)
                    .append(";")
                    .append(toHour)
                    .append(";")
                    .append(toMin)
                    .append(";")
                    .append(String.valueOf(System.currentTimeMillis()));

            i.putExtra("label_params", labelBuff.toString());
            i.putExtra("intent_params", intentBuff.toString());

            setResult(Activity.RESULT_OK, i);
            Utils.hideKeyboard(getApplicationContext(), v);

            finish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item finishes the activity but still falls through to the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts a custom cancel/save bar into the action bar and wires it to the same two listeners as
     * the bottom buttons. It does nothing when there is no action bar.
     */
    private void initActionBar() {
        ActionBar ab = getActionBar();

        if (ab == null) {
            return;
        }

        ab.setDisplayHomeAsUpEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(0xffffffff, 0xffffffff);
        View cbFontsActionBar = getLayoutInflater().inflate(R.layout.routine_cancel_save_button_actionbar_layout, null);
        ab.setCustomView(cbFontsActionBar, layout);

        Toolbar parent = (Toolbar) ab.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.getContentInsetEnd();
        parent.setPadding(0, 0, 0, 0);

        TextView cancelButton = cbFontsActionBar.findViewById(R.id.action_bar_cancel_btn);
        TextView saveButton = cbFontsActionBar.findViewById(R.id.action_bar_save_btn);

        cancelButton.setOnClickListener(mCancelClickListener);
        saveButton.setOnClickListener(mSaveClickListener);
    }

    /**
     * Null or empty parameters give the "not assigned" string. Otherwise the result is the time
     * range line, a newline, and the repeat-days line.
     */
    public static String getLabel(Context mContext, String intentParams) {
        String result;
        if (TextUtils.isEmpty(intentParams)) {
            result = mContext.getString(R.string.not_assigned);
        } else {
            result = getTimeRangeString(mContext, intentParams) + "\n" +
                    getRepeatDaysString(mContext, intentParams);
        }

        return result;
    }

    /**
     * Reads only the first field, a bit set, and marks each REPEAT_DAYS entry whose bits are all
     * present in it, counting the matches.
     */
    private static String getRepeatDaysString(Context mContext, String intentParams) {
        StringBuilder repeatDayString = new StringBuilder();

        int checkedDay, i, repeatDayNumber = 0;
        String[] params = intentParams.split(";");

        checkedDay = Integer.parseInt(params[0]);
        final int[] REPEAT_DAYS = Alarm.REPEAT_DAYS;
        boolean[] enabledDays = new boolean[7];
        // Passed through to ClockUtils.getDayOfWeekString; a Persian locale uses 0 instead of 4.
        int dayOffset = 4;
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("fa")) {   //fa: Persian
            dayOffset = 0;
        }

        for (i = 0; i < REPEAT_DAYS.length; i++) {
            if ((REPEAT_DAYS[i] & checkedDay) == REPEAT_DAYS[i]) {
                enabledDays[i] = true;
                repeatDayNumber++;
            } else {
                enabledDays[i] = false;
            }
        }

        // No matching day gives "today", and seven gives "every day"; any other count lists the
        // days by name.
        if (repeatDayNumber == 0) {
            repeatDayString.append(mContext.getResources().getString(R.string.today));
        } else if (repeatDayNumber == 7) {
            repeatDayString.append(mContext.getResources().getString(R.string.every_day));
        } else {
            repeatDayString.append(mContext.getString(R.string.every));
            repeatDayString.append(" ");
            String name, prevName = "";
            int count = 0;
            // Separators depend on the locale: Arabic uses U+060C plus a space, and Japanese uses
            // U+3001. Otherwise ", " is used, except before the last day, which gets " and ". With
            // three days, count is 2 before the third day, which equals repeatDayNumber - 1,
            // giving "A, B and C".
            for (i = 0; i < enabledDays.length; i++) {
                if (enabledDays[i]) {
                    if (!TextUtils.isEmpty(prevName)) {
                        if (Locale.getDefault().getLanguage()
                                .equalsIgnoreCase("ar")) { // ar: Arabic
                            repeatDayString.append("\u060c" + " ");
                        } else if (Locale.getDefault().getLanguage().equals(Locale.JAPAN.getLanguage())) { // ja: Japanese
                            repeatDayString.append("\u3001");
                        } else if ((repeatDayNumber - 1) == count) {
                            repeatDayString.append(" ");
                            repeatDayString.append(mContext.getResources().getString(R.string.and));
                            repeatDayString.append(" ");
                        } else {
                            repeatDayString.append(", ");
                        }
                    }
                    count++;
                    name = ClockUtils.getDayOfWeekString(mContext, i + 1, dayOffset);
                    repeatDayString.append(name);
                    prevName = name;
                }
            }
        }

        return repeatDayString.toString();
    }

    /**
     * Formats fields 1 to 4 of a parameter string as a range. Field 0 is never read, which is why
     * getTimeRangeParam can pass a placeholder.
     */
    private static String getTimeRangeString(Context mContext, String intentParams) {
        StringBuilder timeRangeString = new StringBuilder();
        int fromHour, fromMin, toHour, toMin;
        String[] params = intentParams.split(";");
        String strFromHour = null, strToHour = null, am = null, pm = null;
        String fromT, toT;
        boolean activeNextDay;

        fromHour = Integer.parseInt(params[1]);
        fromMin = Integer.parseInt(params[2]);
        toHour = Integer.parseInt(params[3]);
        toMin = Integer.parseInt(params[4]);
        am = mContext.getString(R.string.time_am).toLowerCase(Locale.getDefault());
        pm = mContext.getString(R.string.time_pm).toLowerCase(Locale.getDefault());
        // End strictly earlier than start means the range crosses midnight; equal times do not
        // count.
        activeNextDay = (fromHour > toHour) || (fromHour == toHour && fromMin > toMin);
        boolean is24HourFormat = Utils.is24HourFormat(mContext);

        // In 12-hour mode, hour 0 becomes 12 am, 12 stays 12 pm and 13 becomes 1 pm. The am or pm
        // string is later used as a format pattern around the time text.
        if (!is24HourFormat) {
            if (fromHour >= 12) {
                strFromHour = pm;
                fromHour = fromHour - 12;
            } else {
                strFromHour = am;
            }
            if (fromHour == 0) {
                fromHour = 12;
            }
            if (toHour >= 12) {
                strToHour = pm;
                toHour = toHour - 12;
            } else {
                strToHour = am;
            }
            if (toHour == 0) {
                toHour = 12;
            }
        }

        // Hours and minutes are zero-padded. For example, 22:00 to 6:30 in 12-hour mode gives
        // "10:00" with pm and "06:30" with am, and then the end-earlier-than-start format, since
        // that range crosses midnight.
        fromT = String.format("%02d", fromHour) + ":" + String.format("%02d", fromMin);
        if (!TextUtils.isEmpty(strFromHour)) {
            fromT = String.format(strFromHour, fromT);
        }
        toT = String.format("%02d", toHour) + ":" + String.format("%02d", toMin);
        if (!TextUtils.isEmpty(strToHour)) {
            toT = String.format(strToHour, toT);
        }

        if (activeNextDay) {
            String text = String.format(mContext.
                            getString(R.string.time_string_format_end_earlier_than_start),
                    fromT, toT);
            timeRangeString.append(text);
        } else {
            timeRangeString.append(fromT);
            timeRangeString.append(" - ");
            timeRangeString.append(toT);
        }


        return timeRangeString.toString();
    }
}
