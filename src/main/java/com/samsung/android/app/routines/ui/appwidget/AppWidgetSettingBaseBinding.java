/*
 * Holds typed references to the views of an app widget settings screen, so callers reach them as
 * fields instead of looking them up by id. Two subclasses, AppWidgetSettingBindingImpl and
 * AppWidgetSettingGuidelineBindingImpl, each locate the views in their own layout and pass them to
 * the single protected constructor. That constructor keeps nineteen of them as public final
 * fields. Every field is final and set once there, so the references never change for the life of
 * a binding. Which of them may be null depends on the subclass that built the binding.
 */
package com.samsung.android.app.routines.ui.appwidget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AppWidgetSettingBaseBinding extends ViewDataBinding {
    public final RelativeLayout previewWidget;

    public final View previewWidgetEnd;

    public final RelativeLayout previewWidgetLayout;

    public final LinearLayout previewRoutineInfo;

    public final View previewWidgetStart;

    /**
     * Paired with radioWhite; both are RadioButton, so the compiler cannot catch the two being
     * swapped in a subclass's argument list.
     */
    public final RadioButton radioBlack;

    public final RadioButton radioWhite;

    public final Toolbar routineAppWidgetSettingToolbar;

    public final TextView slidePercent;

    public final LinearLayout switchDarkModeLayout;

    public final Switch matchDarkModeSwitch;

    public final TextView textMatchDarkMode;

    /**
     * Null when the binding was built by AppWidgetSettingGuidelineBindingImpl, whose id table maps
     * no cancel view, so code shared by both variants must handle null here.
     */
    public final Button cancelButton;

    /**
     * Null on the guideline variant for the same reason as cancelButton.
     */
    public final Button saveButton;

    public final View widgetLayoutTop;

    public final TextView widgetPreviewDetail;

    public final TextView widgetRoutineName;

    public final ScrollView widgetSettingScrollView;

    public final SeekBar widgetSettingSeekBar;

    /**
     * Arguments are matched purely by position, so each subclass must pass its views in exactly
     * this order. Neighbours of the same type, such as the many LinearLayout, TextView and View
     * parameters, would still compile if swapped but would store the wrong views.
     */
    protected AppWidgetSettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout actionButtonLayout, LinearLayout activityContainer, Guideline guideline,
                                          RelativeLayout previewWidget, View previewWidgetEnd, RelativeLayout previewWidgetLayout,
                                          LinearLayout previewRoutineInfo, View previewWidgetStart, RadioButton radioBlack,
                                          LinearLayout radioLayout, RadioButton radioWhite, Toolbar routineAppWidgetSettingToolbar,
                                          LinearLayout settingLayout, LinearLayout slideLayout, TextView slidePercent,
                                          TextView subHeaderTextView, LinearLayout switchDarkModeLayout, Switch matchDarkModeSwitch, TextView textMatchDarkMode,
                                          Button cancelButton, Button saveButton, View widgetLayoutBottom, View widgetLayoutTop,
                                          TextView widgetPreviewDetail, TextView widgetRoutineName, TextView widgetRoutineText,
                                          ScrollView widgetSettingScrollView, SeekBar widgetSettingSeekBar) {
        // The base class sizes its table of observed fields from _localFieldCount; both subclasses
        // pass 0 because their layouts observe no data.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewWidget = previewWidget;
        this.previewWidgetEnd = previewWidgetEnd;
        this.previewWidgetLayout = previewWidgetLayout;
        this.previewRoutineInfo = previewRoutineInfo;
        this.previewWidgetStart = previewWidgetStart;
        this.radioBlack = radioBlack;
        this.radioWhite = radioWhite;
        this.routineAppWidgetSettingToolbar = routineAppWidgetSettingToolbar;
        this.slidePercent = slidePercent;
        this.switchDarkModeLayout = switchDarkModeLayout;
        this.matchDarkModeSwitch = matchDarkModeSwitch;
        this.textMatchDarkMode = textMatchDarkMode;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.widgetLayoutTop = widgetLayoutTop;
        this.widgetPreviewDetail = widgetPreviewDetail;
        this.widgetRoutineName = widgetRoutineName;
        this.widgetSettingScrollView = widgetSettingScrollView;
        this.widgetSettingSeekBar = widgetSettingSeekBar;
    }

}
