/*
 * Declares the abstract binding for the cover-screen brightness layout: it exposes the label and
 * seek bar views and holds the view model a subclass binds into them. Callers pass the model
 * through setViewModel, and the subclass turns that into a rebind.
 */
package com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.CoverScreenViewModel;

public abstract class CoverScreenBrightnessBinding extends ViewDataBinding {

    protected CoverScreenBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomBar
            , ImageView icon
            , TextView brightnessLabel
            , SeslSeekBar brightnessSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.brightnessLabel = brightnessLabel;
        this.brightnessSeekBar = brightnessSeekBar;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; a null model
     * leaves no text and progress 0.
     */
    public abstract void setViewModel(CoverScreenViewModel coverScreenSettingViewModel);


    protected CoverScreenViewModel viewModel;

    public final TextView brightnessLabel;

    public final SeslSeekBar brightnessSeekBar;

}
