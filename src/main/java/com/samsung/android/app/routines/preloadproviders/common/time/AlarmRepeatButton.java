/*
 * Weekday repeat picker: seven toggle buttons laid out from the locale's first day of the week,
 * each with a circle view that grows when its day is checked and shrinks when it is cleared.
 * Callers load a day bitmask with setCheckDay and read it back with getCheckDay. A tap goes to the
 * button's click listener, which animates the circle and calls notifyRepeatChanged; that method
 * re-derives the mask, restyles every button, rebuilds the summary text and tells the
 * OnAlarmRepeatClickListener. A drag across the row is intercepted here and calls performClick on
 * each slot it passes, so drags use the same click path as taps. Display slot i always stands for
 * weekday (first day + i) % 7, and the click listener refuses to clear the only checked day.
 */
package com.samsung.android.app.routines.preloadproviders.common.time;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.p_preload.conditions.setting.clockutil.ClockUtils;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DimensionIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.schedule.constants.RoutineConstants;

import java.util.Locale;

public class AlarmRepeatButton extends RelativeLayout {

    /*
     * Base text colors for the day buttons: normal, Saturday and Sunday.
     */
    private static final int[] dayTextColors = new int[] {
            ColorIds.alarm_repeat_toggle_btn_text_color_normal,
            ColorIds.alarm_repeat_saturday_color,
            ColorIds.alarm_repeat_sunday_color };

    /***
     * Checked days.
     */
    private SparseBooleanArray checkedDays;

    private Context context;

    /**
     * Scratch result of decoding a mask in updateCheckedDays, in display-slot order.
     */
    private final boolean[] dayChecked = new boolean[7];

    /**
     * Slot toggled last during a drag. It starts at 0 and is updated only by onTouchEvent.
     */
    private int moveSelectedPosition;

    /**
     * Direction of the last drag step, used to tell a reversal apart from a continued sweep.
     */
    private boolean isDraggingForward;

    private OnAlarmRepeatClickListener repeatClickListener;

    private ToggleButton[] repeatButtons;

    private SelectionCircleView[] selectionMarks;

    /**
     * Summary rebuilt by updateRepeatSubText: empty with no days, the every-day string with all
     * seven, otherwise a joined list of day names.
     */
    public String alarmRepeatString;

    /**
     * Only ever set back to false, in notifyRepeatChanged; nothing in this class sets it to true.
     */
    public boolean skipClick = false;

    /**
     * Slot where the current gesture went down, or -1 once a drag has started or the gesture has
     * ended.
     */
    private int startIndex = -1;

    /**
     * Slots already toggled in the current gesture, so passing over a slot toggles it only once.
     * Cleared on up and on cancel.
     */
    private final boolean[] touchedDays = new boolean[7];

    /**
     * Unchecked text color id per display slot, restored whenever a day is cleared.
     */
    private int[] dayColors = new int[7];

    /**
     * Start and end of the circle animation. All animateSelectionMark calls share these fields,
     * and the start callback reads them again when it fires.
     */
    private float selectionStartRatio = 0;

    private float selectionEndRatio = 1;

    /**
     * The whole view tree is built here through setContext, so the buttons exist before any setter
     * is called.
     */
    public AlarmRepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    /**
     * Runs after each accepted click. It reads the mask from the buttons' checked states and
     * re-applies it with showAnim true, so cleared circles stay visible for their shrink animation
     * while styles, checkedDays and the summary are updated. It then hands the same mask to the
     * listener.
     */
    private void notifyRepeatChanged() {
        if (skipClick) {
            skipClick = false;
        }
        int checkDay = getCheckDay();
        updateCheckedDays(checkDay, true);

        if (repeatClickListener != null) {
            repeatClickListener.onCheckDayChanged(checkDay);
        } else {
            RoutineLog.error("AlarmRepeatButton", "mAlarmRepeatClickListener is null. not able to click alarmRepeat button.");
        }
    }

    /**
     * Strips the pointer-index bits so multi-touch actions compare equal to the plain action
     * constants.
     */
    public static int getMaskedAction(final MotionEvent event) {
        return event.getAction() & MotionEvent.ACTION_MASK;
    }

    /**
     * Wires up the seven buttons of the inflated layout. The id of button i is taken as
     * ResourceIds.repeat_0 plus i, so those ids must be consecutive. Each slot gets a hidden
     * circle view added to this layout and a tag equal to its index.
     */
    private void initRepeatButtons() {

        repeatButtons = new ToggleButton[7];
        selectionMarks = new SelectionCircleView[7];
        int repeat_sun = ResourceIds.repeat_0;
        for (int i = 0; i < 7; i++) {
            repeatButtons[i] = (ToggleButton) this.findViewById(repeat_sun++);
            selectionMarks[i] = new SelectionCircleView(context);
            selectionMarks[i].setRepeatToggleButton(repeatButtons[i]);
            this.addView(selectionMarks[i]);
            repeatButtons[i].setTag(i);
            repeatButtons[i].setChecked(false);
            repeatButtons[i].setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View arg0, boolean focus) {
                    if (focus && context != null) {
                        RoutineLog.info("AlarmRepeatButton", "mRepeatBtn HAS FOCUS");
                        Intent intent = new Intent();

                    }
                }
            });

            dayChecked[i] = false;
            selectionMarks[i].setVisibility(View.GONE);
        }
        // The start day is 1-based with 1 as Sunday, because the name arrays begin at Sunday, so
        // firstDate is the 0-based weekday shown in slot 0. For example, a start day of 2 puts
        // Monday in slot 0 and (1 + 6) % 7 = 0, Sunday, in slot 6.
        int firstDate = ClockUtils.getStartDayOfWeek() - 1;
        int[] dayNumResId = new int[] { StringIds.sun1, StringIds.mon1,
                StringIds.tue1, StringIds.wed1, StringIds.thu1,
                StringIds.fri1, StringIds.sat1 };
        int[] dayResId = new int[] { StringIds.sunday, StringIds.monday,
                StringIds.tuesday, StringIds.wednesday, StringIds.thursday,
                StringIds.friday, StringIds.saturday };
        // The ids come back in slot order: dayColors[i] is read by slot here and again whenever a
        // day is cleared.
        dayColors = DayColorUtils.getDayColors(dayTextColors, firstDate);
        for (int i = 0; i < 7; i++) {
            int cont = (firstDate + i) % 7;
            String drawName = getResources().getString(dayNumResId[cont]);
            // A NoSuchMethodError from any styling call is swallowed, and that button keeps
            // whatever was set before the call that failed.
            try {
                SpannableString SpanStr = new SpannableString(drawName);
                repeatButtons[i].setTextColor(context.getColor(dayColors[i]));
                repeatButtons[i].setTextOn(SpanStr);
                repeatButtons[i].setTextOff(SpanStr);
                repeatButtons[i].setContentDescription(getResources()
                        .getString(dayResId[cont]));
                ClockUtils.setLargeTextSize(context, repeatButtons[i], getResources()
                        .getDimensionPixelSize(
                                DimensionIds.alarm_repeat_toggle_btn_text_size));
            } catch (NoSuchMethodError e) {
            }
        }

        for (int i = 0; i < 7; i++) {
            final int buttonNumber = i;
            // Runs after the ToggleButton has already flipped its own checked state. It also runs
            // for drags, because onTouchEvent uses performClick. At this point checkedDays still
            // holds the state from before the click.
            repeatButtons[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int checkCount = 0;
                    for (int i = 0; i < 7; i++) {
                        if (AlarmRepeatButton.this.checkedDays.get(i)) {
                            ++checkCount;
                        }
                    }
                    // also check if user tries to click -- which was the last
                    // checked alarm.
                    if (checkCount == 1 && AlarmRepeatButton.this.checkedDays.get(buttonNumber)) {
                        RoutineLog.info("AlarmRepeatButton", "onClick - Checked last item is clicked. Hence ignore click.");
                        repeatButtons[buttonNumber].setChecked(true);
                        return;
                    }
                    // The circle is made visible before it grows. When shrinking, it stays visible
                    // until the animation ends or is cancelled.
                    if (repeatButtons[buttonNumber].isChecked()) {
                        RoutineLog.info("AlarmRepeatButton", "mRepeatBtn[buttonNumber].isChecked() - true, buttonNumber = " + buttonNumber);
                        selectionMarks[buttonNumber].setVisibility(View.VISIBLE);
                        animateSelectionMark(buttonNumber, true);
                    } else {
                        RoutineLog.info("AlarmRepeatButton", "mRepeatBtn[buttonNumber].isChecked() - false, buttonNumber = " + buttonNumber);
                        animateSelectionMark(buttonNumber, false);
                    }
                    notifyRepeatChanged();
                }
            });
        }
    }

    /**
     * Falls back to the view's own context when none was given. The layout is inflated without
     * attaching and then added, and initRepeatButtons looks the buttons up from it, so that call
     * must come after addView.
     */
    private void initView() {
        if (this.context == null) {
            this.context = this.getContext();
        }
        LayoutInflater inflater =
                ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view =
                inflater.inflate(Layout.preload_alarm_repeat_button, this, false);
        this.addView(view);
        initRepeatButtons();

        // Starts empty; updateRepeatSubText treats an empty map as no days selected.
        this.checkedDays = new SparseBooleanArray();

        // Moves the button layout to the end of the child list. It then draws above, and gets
        // touches before, the circle views that initRepeatButtons added.
        view.bringToFront();
    }

    /**
     * Decodes a weekday bitmask into display slots: slot i is checked when every bit of
     * dayBitMasks[(firstDay + i) % 7] is set in checkDay. Checked slots get bold text in the
     * select color and a visible circle; cleared slots get their slot color and a normal face.
     * With showAnim false, cleared circles are hidden at once; with true, animateSelectionMark
     * hides them when it finishes.
     */
    private void updateCheckedDays(int checkDay, boolean showAnim) {

        int[] dayBitMasks = RoutineConstants.dayBitMasks;
        int firstDay = ClockUtils.getStartDayOfWeek() - 1;
        for (int i = 0; i < 7; i++) {
            int cont = (firstDay + i) % 7;
            this.dayChecked[i] = (dayBitMasks[cont] & checkDay) == dayBitMasks[cont] ? true
                    : false;
        }

        if (this.checkedDays != null) {
            for (int i = 0; i < 7; i++) {
                if (this.dayChecked[i]) {
                    this.checkedDays.put(i, true);
                    repeatButtons[i].setChecked(true);
                    selectionMarks[i].setVisibility(View.VISIBLE);
                    repeatButtons[i].setTextColor(this.context
                            .getColor(ColorIds.alarm_repeat_toggle_btn_text_color_select));
                    // Korean text uses bold plain sans-serif; all other languages use bold
                    // sans-serif-medium.
                    if (Locale.getDefault().getLanguage().equals("ko")) {
                        repeatButtons[i].setTypeface(Typeface.create(
                                "sans-serif", Typeface.BOLD));
                    } else {
                        repeatButtons[i].setTypeface(Typeface.create(
                                "sans-serif-medium", Typeface.BOLD));
                    }
                } else {
                    this.checkedDays.put(i, false);
                    repeatButtons[i].setChecked(false);
                    if (!showAnim)
                        selectionMarks[i].setVisibility(View.GONE);
                    repeatButtons[i].setTextColor(this.context
                            .getColor(dayColors[i]));
                    repeatButtons[i].setTypeface(Typeface.create("sans-serif",
                            Typeface.NORMAL));
                }
            }
            updateRepeatSubText();
        }
    }

    /**
     * Builds the summary from checkedDays in slot order, so days read from the locale's first
     * weekday onward. Arabic and Japanese put their own separator between every pair of names.
     * Other languages use commas and put the localized "and" before the last name.
     */
    private void updateRepeatSubText() {
        int size = this.checkedDays.size();

        // size counts entries, not true values, so it is zero only before the first
        // updateCheckedDays call.
        if (size == 0) {
            this.alarmRepeatString = "";
        } else {
            int count = 2; // separator position at which 'and' is used
            StringBuilder repeatBuilder = new StringBuilder();
            int firstDayOffset = ClockUtils.getStartDayOfWeek() - 1;

            // get count of element.
            int totalSum = 0;
            for (int i = 0; i < 7; i++) {
                if (this.checkedDays.get(i)) {
                    totalSum++;
                }
            }
            int checkCnt = 0;// get count of checked
            for (int i = 0; i < 7; i++) {
                if (this.checkedDays.get(i)) {
                    if (checkCnt > 0) {
                        if (Locale.getDefault().getLanguage()
                                .equalsIgnoreCase("ar")) {
                            repeatBuilder.append("\u060c ");
                        } else if (Locale.getDefault().getLanguage()
                                .equals(Locale.JAPAN.getLanguage())) {
                            repeatBuilder.append("\u3001");
                        } else {
                            // count starts at 2 and grows by one with each comma, so it equals
                            // totalSum exactly at the last name. For Mon, Wed, Fri: the second
                            // name gets ", " (2 != 3, count becomes 3) and the third gets " and "
                            // (3 == 3), giving "Mon, Wed and Fri". Two days give "Mon and Wed".
                            if (count == totalSum) {
                                repeatBuilder.append(" ");
                                repeatBuilder.append(getResources().getString(
                                        StringIds.and));
                                repeatBuilder.append(" ");
                            } else {
                                count++;
                                repeatBuilder.append(", ");
                            }

                        }
                    }
                    int sf = Locale.getDefault().getLanguage()
                            .equalsIgnoreCase("fa") ? 0 : 4;
                    int cont = (firstDayOffset + i) % 7;
                    String _dayName = ClockUtils.getDayOfWeekString(this.context,
                            cont + 1, sf); // 1>Sun, 7>Sat
                    if (_dayName != null) {
                        repeatBuilder.append(_dayName);
                    }
                    checkCnt++;
                }
            }
            RoutineLog.info("AlarmRepeatButton", "setRepeatSubText() - size = " + size + ", checkCnt = " + checkCnt);
            if (checkCnt == 0) {
                this.alarmRepeatString = "";
            } else if (checkCnt == 7) {
                this.alarmRepeatString = this.context.getResources().getString(
                        StringIds.every_day);
            } else {
                this.alarmRepeatString = repeatBuilder.toString();
            }
        }
    }

    public String getAlarmRepeatString() {
        return this.alarmRepeatString;
    }

    /**
     * Rebuilds the mask from the buttons' current checked states, mapping slot i to
     * dayBitMasks[(firstDay + i) % 7]. It returns 0 before the buttons exist or when none is
     * checked. This is the value passed to the listener.
     */
    public int getCheckDay() {
        int[] dayBitMasks = RoutineConstants.dayBitMasks;
        int firstDay = ClockUtils.getStartDayOfWeek() - 1;
        int result = 0;
        if (repeatButtons != null) {
            for (int i = 0; i < 7; i++) {
                if (repeatButtons[i].isChecked()) {
                    int cont = (firstDay + i) % 7;
                    result |= dayBitMasks[cont];
                }
            }
        }
        RoutineLog.info("AlarmRepeatButton", "getCheckDay : " + result);
        return result;
    }

    /**
     * Animates one day's circle. Showing grows the radius ratio from 0 to 1 over 300 ms; hiding
     * shrinks it from 1 to 0 over 200 ms. Two animators run together, one feeding the ratio and
     * one invalidating the view each frame. If the button's checked state stops matching showAnim
     * mid-run, both cancel, and the end and cancel callbacks snap the circle to full and visible
     * when checked or to zero and gone when not, so quick re-clicks settle on the current state.
     */
    public void animateSelectionMark(final int index, final boolean showAnim) {
        int DURATION = 300;
        RoutineLog.info("AlarmRepeatButton", "setSelectionMarkAnimator = " + index
                + " , isShowAnim = " + showAnim);
        if (!showAnim) {
            DURATION = 200;
            this.selectionStartRatio = 1;
            this.selectionEndRatio = 0;
        } else {
            this.selectionStartRatio = 0;
            this.selectionEndRatio = 1;
        }

        ValueAnimator showAnimator =
                ValueAnimator.ofFloat(this.selectionStartRatio, this.selectionEndRatio);
        showAnimator.setDuration(DURATION);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (repeatButtons[index] == null
                        || selectionMarks[index] == null) {
                    animation.cancel();
                    return;
                }
                // A later click flipped this day, so this run is stale; a cleared day's circle is
                // hidden at once.
                if (repeatButtons[index].isChecked() != showAnim) {
                    animation.cancel();
                    if (!repeatButtons[index].isChecked()) {
                        selectionMarks[index].setVisibility(View.GONE);
                    }

                }
                selectionMarks[index].setSelectionRatio((float) animation
                        .getAnimatedValue());
            }
        });

        showAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (selectionMarks[index] == null) {
                    animation.cancel();
                    return;
                }
                // Reads the shared start field, which holds the value from the most recent call.
                selectionMarks[index]
                        .setSelectionRatio(AlarmRepeatButton.this.selectionStartRatio);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (repeatButtons[index] == null
                        || selectionMarks[index] == null) {
                    return;
                }
                selectionMarks[index]
                        .setSelectionRatio(AlarmRepeatButton.this.selectionEndRatio);
                // The final look depends on the checked state at the end, not on showAnim.
                if (!repeatButtons[index].isChecked()) {
                    selectionMarks[index].setSelectionRatio(0);
                    selectionMarks[index].setVisibility(View.GONE);
                } else {
                    selectionMarks[index].setVisibility(View.VISIBLE);
                    selectionMarks[index].setSelectionRatio(1);
                    selectionMarks[index].invalidate();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                RoutineLog.info("AlarmRepeatButton", "Animation Cancel index = " + index);
                if (repeatButtons[index] == null
                        || selectionMarks[index] == null) {
                    return;
                }
                if (!repeatButtons[index].isChecked()) {
                    selectionMarks[index].setSelectionRatio(0);
                    selectionMarks[index].setVisibility(View.GONE);
                } else {
                    selectionMarks[index].setVisibility(View.VISIBLE);
                    selectionMarks[index].setSelectionRatio(1);
                    selectionMarks[index].invalidate();
                }
            }
        });

        // Redraws the circle each frame; showAnimator sets the ratio itself.
        ValueAnimator drawAnimator =
                ValueAnimator.ofFloat(this.selectionStartRatio, this.selectionEndRatio);
        drawAnimator.setDuration(DURATION);
        drawAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (repeatButtons[index] == null
                        || selectionMarks[index] == null) {
                    animation.cancel();
                    return;
                }
                if (repeatButtons[index].isChecked() != showAnim) {
                    animation.cancel();
                }
                selectionMarks[index].invalidate();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run on the same range and duration, so each redraw uses the latest ratio.
        animatorSet.playTogether(showAnimator, drawAnimator);
        animatorSet.start();
    }

    /**
     * Decides whether a gesture is a tap, left to the child button, or a drag, taken over here.
     * The x position maps to a slot by splitting the width inside both margins into seven. For
     * example, width 720, margin 24 and x 250 give (250 - 24) / (672 / 7) = 226 / 96 = 2. The
     * result is clamped to 0-6.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = getMaskedAction(ev);
        int tx = (int) ev.getX();
        int _leftMargin =
                getResources()
                        .getDimensionPixelSize(
                                DimensionIds.time_condition_day_of_the_week_button_left_margin);
        int tapIndex = (tx - _leftMargin) / ((getWidth() - (_leftMargin * 2)) / 7);
        if (tapIndex >= 7) {
            tapIndex = 6;
        } else if (tapIndex < 0) {
            tapIndex = 0;
        }
        RoutineLog.info("AlarmRepeatButton", "onInterceptTouchEvent~! action = " + action
                + ",  touchIndex = " + tapIndex + " ,  mStartIndex = "
                + this.startIndex);

        // get count of element.
        int totalSum = 0;
        for (int i = 0; i < 7; i++) {
            if (this.checkedDays.get(i)) {
                totalSum++;
            }
        }
        // also check if user tries to click -- which was the last checked
        // alarm.
        if (totalSum == 1 && this.checkedDays.get(tapIndex)) {
            RoutineLog.info("AlarmRepeatButton", "onInterceptTouchEvent - Checked last item is clicked. Hence ignore click.");
            return false;
        }

        switch (action) {

            // Records the start slot and marks it touched, but lets the button keep the down
            // event.
            case MotionEvent.ACTION_DOWN:

                this.startIndex = tapIndex;
                this.touchedDays[tapIndex] = true;

                return false;

            // Once the finger leaves the start slot, this event is passed to onTouchEvent directly
            // and true is returned. The rest of the gesture then goes to onTouchEvent, and the
            // child gets a cancel.
            case MotionEvent.ACTION_MOVE:
                return ((this.startIndex != tapIndex) ? onTouchEvent(ev) : false) ||
                        (this.startIndex != tapIndex);

            // Lifting in another slot is intercepted. Lifting in the start slot falls through to
            // the reset below and leaves the tap to the button.
            case MotionEvent.ACTION_UP:
                if (this.startIndex != tapIndex) {
                    return true;
                }

            case MotionEvent.ACTION_CANCEL:
                this.startIndex = -1;
                for (int i = 0; i < 7; i++) {
                    this.touchedDays[i] = false;
                }
                return false;
        }
        return false;
    }

    /**
     * Handles drags after interception. Every slot the finger crosses is toggled through
     * performClick, so each toggle goes through the click listener and its last-day guard. The
     * slot is computed the same way as in onInterceptTouchEvent, and true is always returned so
     * the rest of the gesture keeps coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int tx = (int) ev.getX();
        int action = getMaskedAction(ev);
        int _leftMargin =
                getResources()
                        .getDimensionPixelSize(
                                DimensionIds.time_condition_day_of_the_week_button_left_margin);
        int touchIndex = (tx - _leftMargin) / ((getWidth() - (_leftMargin * 2)) / 7);
        if (touchIndex >= 7) {
            touchIndex = 6;
        } else if (touchIndex < 0) {
            touchIndex = 0;
        }

        RoutineLog.info("AlarmRepeatButton", "onTouchEvent!!  action = " + action
                + " , touchIndex = " + touchIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                // First move out of the start slot: toggles the start slot and every slot skipped
                // between it and the current one, records the direction, and clears startIndex so
                // this branch runs only once per gesture. For example, down on 1 then a fast move
                // to 3 clicks 1 and 2 here, and 3 below.
                if (this.startIndex != -1 && this.startIndex != touchIndex) {
                    repeatButtons[this.startIndex].performClick();

                    this.touchedDays[this.startIndex] = false;

                    this.moveSelectedPosition = this.startIndex;

                    if (this.startIndex < touchIndex) {
                        for (int i = this.startIndex + 1; i < touchIndex; i++) {
                            repeatButtons[i].performClick();

                        }
                        this.isDraggingForward = true;
                    } else {
                        this.isDraggingForward = false;
                        for (int i = this.startIndex - 1; i > touchIndex; i--) {
                            repeatButtons[i].performClick();
                        }
                    }

                    this.startIndex = -1;
                } else if (this.moveSelectedPosition != -1
                        && this.moveSelectedPosition != touchIndex
                        && this.touchedDays[this.moveSelectedPosition]) {
                    // A later move into a new slot while the last toggled slot is still marked.
                    // Reversing direction clicks that slot again, undoing it. Continuing clicks
                    // any slots skipped by a fast move, but only when the last slot is strictly
                    // between 0 and 6. For example, after 3 then 4 going forward, moving back to 3
                    // re-clicks 4 here and clicks 3 below.
                    if (this.moveSelectedPosition < touchIndex) {

                        if (!this.isDraggingForward) {

                            repeatButtons[this.moveSelectedPosition].performClick();
                        } else {
                            if (this.moveSelectedPosition < 6
                                    && this.moveSelectedPosition > 0) {
                                for (int i = this.moveSelectedPosition + 1; i < touchIndex; i++) {
                                    repeatButtons[i].performClick();
                                }
                            }
                        }

                        this.isDraggingForward = true;
                    } else {

                        if (this.isDraggingForward) {
                            repeatButtons[this.moveSelectedPosition].performClick();
                        } else {

                            if (this.moveSelectedPosition < 6
                                    && this.moveSelectedPosition > 0) {
                                for (int i = this.moveSelectedPosition - 1; i > touchIndex; i--) {

                                    repeatButtons[i].performClick();
                                }
                            }

                        }
                        this.isDraggingForward = false;
                    }

                    // Unmarking the slot lets the finger come back into it and toggle it again.
                    this.touchedDays[this.moveSelectedPosition] = false;
                }

                RoutineLog.info("AlarmRepeatButton", "onTouchEvent() - State[touchIndex] = "
                        + this.touchedDays[touchIndex]
                        + " ,  mMoveSelectedPosition = "
                        + this.moveSelectedPosition + " , touchIndex = "
                        + touchIndex);
                // Toggles the slot under the finger the first time it is entered in this gesture
                // and makes it the last toggled slot.
                if (!this.touchedDays[touchIndex]) {

                    this.touchedDays[touchIndex] = true;

                    repeatButtons[touchIndex].performClick();

                    this.moveSelectedPosition = touchIndex;
                }
                break;

            case MotionEvent.ACTION_UP:

                // A lift on a slot not yet toggled in this gesture toggles it; then all touch
                // marks are cleared.
                if (!this.touchedDays[touchIndex]) {
                    repeatButtons[touchIndex].performClick();
                }
                for (int i = 0; i < 7; i++) {
                    this.touchedDays[i] = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < 7; i++) {
                    this.touchedDays[i] = false;
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Sets every button's checked state and face directly. Clearing also hides the circles and
     * restores slot colors; checking only makes the text bold. It does not touch checkedDays, the
     * summary or the listener, so getCheckDay reflects the change but the click guards and
     * alarmRepeatString do not until the next update.
     */
    public void setAllRepeatBtn(boolean state) {
        for (int i = 0; i < 7; i++) {
            repeatButtons[i].setChecked(state);
            if (!state) {

                repeatButtons[i].setTypeface(null, Typeface.NORMAL);
                selectionMarks[i].setVisibility(View.GONE);
                try {

                    repeatButtons[i].setTextColor(this.context
                            .getColor(dayColors[i]));
                } catch (NoSuchMethodError e) {
                }
            } else {
                repeatButtons[i].setTypeface(null, Typeface.BOLD);
            }
        }
    }

    /**
     * Applies a mask from outside without animation, hiding cleared circles at once; the listener
     * is not called.
     */
    public void setCheckDay(int day) {
        RoutineLog.info("AlarmRepeatButton", "setCheckDay : " + day);
        updateCheckedDays(day, false);
    }

    /**
     * Each call runs initView, which inflates and adds another button layout and another set of
     * circles.
     */
    public void setContext(Context _context) {
        this.context = _context;
        initView();

    }

    public void setOnAlarmRepeatClickListener(OnAlarmRepeatClickListener onAlarmRepeatClickListener) {
        this.repeatClickListener = onAlarmRepeatClickListener;
    }

    /**
     * Receives the mask built by getCheckDay after each accepted click or drag toggle.
     */
    public interface OnAlarmRepeatClickListener {
        void onCheckDayChanged(int DOW);
    }

    /**
     * Stroked circle drawn around one toggle button and scaled by selectionRatio while
     * animateSelectionMark runs. Its sizes are read from the outer view's context during
     * construction, so it can only be built after that context is set.
     */
    public class SelectionCircleView extends View {

        Paint paint;

        /**
         * 1 draws the full circle; 0 gives a radius of zero.
         */
        float selectionRatio = 1;

        final int circleRadius =
                AlarmRepeatButton.this.context.getResources().getDimensionPixelSize(
                        DimensionIds.alarm_repeat_btn_select_circle_radius);

        final int circleStroke =
                AlarmRepeatButton.this.context.getResources().getDimensionPixelSize(
                        DimensionIds.alarm_repeat_btn_select_circle_stroke);

        /**
         * The button this circle is centered on; nothing is drawn while it is null.
         */
        View repeatToggleButton = null;

        public SelectionCircleView(Context context) {
            super(context);
            int _leftMargin =
                    AlarmRepeatButton.this.context.getResources()
                            .getDimensionPixelSize(
                                    DimensionIds.time_condition_day_of_the_week_button_left_margin);
            initPaint();
        }

        private void initPaint() {
            this.paint = new Paint();
            this.paint.setColor(AlarmRepeatButton.this.context
                    .getColor(ColorIds.alarm_repeat_toggle_btn_text_color_select));
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth(this.circleStroke);
            this.paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            int _leftMaring =
                    getResources()
                            .getDimensionPixelSize(
                                    DimensionIds.time_condition_day_of_the_week_button_left_margin);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (this.repeatToggleButton == null) {
                return;
            }

            // Centers on the button and uses circleRadius unless that reaches half the button
            // width, in which case it uses half the width minus one. For example, radius 20 and
            // width 36 give 17, drawn at 8.5 when the ratio is 0.5.
            canvas.drawCircle(
                    this.repeatToggleButton.getX() + this.repeatToggleButton.getWidth()
                            / 2.0F,
                    this.repeatToggleButton.getTop() + this.repeatToggleButton.getHeight()
                            / 2.0F,
                    (this.circleRadius < (this.repeatToggleButton.getWidth() / 2) ? this.circleRadius
                            : ((this.repeatToggleButton.getWidth() / 2) - 1))
                            * this.selectionRatio,
                    this.paint);
        }

        void setRepeatToggleButton(View toggleBtn) {
            this.repeatToggleButton = toggleBtn;
        }

        /**
         * Does not redraw by itself; callers invalidate, or rely on the draw animator to do so.
         */
        void setSelectionRatio(float val) {
            this.selectionRatio = val;
        }
    }

}
