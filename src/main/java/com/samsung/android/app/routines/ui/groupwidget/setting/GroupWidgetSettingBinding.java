package com.samsung.android.app.routines.ui.groupwidget.setting;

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

/**
 * Binding shared by the two group widget setting layouts: GroupWidgetSettingBindingImpl and
 * GroupWidgetSettingGuidelineBindingImpl. Only views that both can supply, or that callers must
 * null-check, are kept as fields.
 */
public abstract class GroupWidgetSettingBinding extends ViewDataBinding {
    public final RelativeLayout previewWidget;

    public final View previewWidgetEnd;

    public final RelativeLayout previewWidgetLayout;

    public final LinearLayout routineInfo;

    public final View previewWidgetStart;

    public final RadioButton radioBlack;

    public final RadioButton radioWhite;

    public final Toolbar toolbar;

    public final TextView groupWidgetSlidePercent;

    public final LinearLayout darkModeLayout;

    public final Switch darkModeSwitch;

    /**
     * Null when built by GroupWidgetSettingGuidelineBindingImpl, which passes null for both
     * buttons. The same applies to saveButton, so check before use.
     */
    public final Button cancelButton;

    public final Button saveButton;

    public final View widgetLayoutTop;

    public final TextView previewDetail;

    public final TextView groupWidgetRoutineName;

    public final ScrollView scrollView;

    public final SeekBar groupWidgetSettingSeekBar;

    /**
     * Both subclasses pass views in exactly this order. actionButtonLayout, cancelButton,
     * saveButton, guideline and widgetLayoutBottom may be null, depending on the subclass.
     */
    protected GroupWidgetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout actionButtonLayout, LinearLayout activityContainer, Guideline guideline,
                                        RelativeLayout previewWidget, View previewWidgetEnd, RelativeLayout previewWidgetLayout,
                                        LinearLayout routineInfo, View previewWidgetStart, RadioButton radioBlack,
                                        LinearLayout radioLayout, RadioButton radioWhite, Toolbar toolbar,
                                        LinearLayout settingLayout, LinearLayout slideLayout, TextView groupWidgetSlidePercent,
                                        TextView subHeaderTextView, LinearLayout darkModeLayout, Switch darkModeSwitch, TextView textMatchDarkMode,
                                        Button cancelButton, Button saveButton, View widgetLayoutBottom, View widgetLayoutTop,
                                        TextView previewDetail, TextView groupWidgetRoutineName, TextView groupWidgetRoutineText,
                                        ScrollView scrollView, SeekBar groupWidgetSettingSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewWidget = previewWidget;
        this.previewWidgetEnd = previewWidgetEnd;
        this.previewWidgetLayout = previewWidgetLayout;
        this.routineInfo = routineInfo;
        this.previewWidgetStart = previewWidgetStart;
        this.radioBlack = radioBlack;
        this.radioWhite = radioWhite;
        this.toolbar = toolbar;
        this.groupWidgetSlidePercent = groupWidgetSlidePercent;
        this.darkModeLayout = darkModeLayout;
        this.darkModeSwitch = darkModeSwitch;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.widgetLayoutTop = widgetLayoutTop;
        this.previewDetail = previewDetail;
        this.groupWidgetRoutineName = groupWidgetRoutineName;
        this.scrollView = scrollView;
        this.groupWidgetSettingSeekBar = groupWidgetSettingSeekBar;
    }

}
