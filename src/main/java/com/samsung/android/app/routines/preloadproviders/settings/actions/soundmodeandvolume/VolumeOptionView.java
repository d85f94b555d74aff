/*
 * Holds the icon, radio button and label of one volume option and switches all three together.
 * select marks the icon and label as selected, checks the radio button and bolds the label;
 * deselect undoes each of those four steps, so any call order leaves the row looking consistent.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.soundmodeandvolume;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class VolumeOptionView {

    private final ImageView icon;
    private final RadioButton radioButton;
    private final TextView label;

    VolumeOptionView(ImageView icon, RadioButton radioButton, TextView label) {
        this.icon = icon;
        this.radioButton = radioButton;
        this.label = label;
    }

    void select() {
        icon.setSelected(true);
        radioButton.setChecked(true);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setSelected(true);
    }

    void deselect() {
        icon.setSelected(false);
        radioButton.setChecked(false);
        label.setTypeface(Typeface.DEFAULT);
        label.setSelected(false);
    }
}
