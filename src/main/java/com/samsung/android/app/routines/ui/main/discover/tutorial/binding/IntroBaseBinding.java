package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the introduction layout of the quick tutorial.
 */
public abstract class IntroBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView introTitle;

    @NonNull
    public final TextView introSubtext;

    @NonNull
    public final Button startButton;

    @NonNull
    public final LinearLayout actionArea;

    @NonNull
    public final LinearLayout iconCategoryArea;


    /**
     * creates binding of Introduction layout.
     *
     * @param component        the data binding component.
     * @param root             root view of this binding layout.
     * @param localFieldCount  number of observed local fields.
     * @param introTitle       TextView with id intro_subtext.
     * @param introSubtext     TextView with id intro_title.
     * @param startButton      introduction start button.
     * @param actionArea       action area linear layout.
     * @param iconAream        icon area linear layout.
     * @param iconCategoryArea icon category area linear layout.
     */
    protected IntroBaseBinding(@Nullable Object component, @NonNull View root, int localFieldCount,
            TextView introTitle, TextView introSubtext, Button startButton, LinearLayout actionArea,
            LinearLayout iconAream, LinearLayout iconCategoryArea) {
        // Each view field is public final and is assigned only here, from the array that the
        // subclass maps.
        super(component, root, localFieldCount);
        this.introTitle = introTitle;
        this.introSubtext = introSubtext;
        this.startButton = startButton;
        this.actionArea = actionArea;
        // Fields are assigned in the same order as the base parameters. The subclass's casts
        // decide which view lands in each one.
        this.iconCategoryArea = iconCategoryArea;
    }
}
