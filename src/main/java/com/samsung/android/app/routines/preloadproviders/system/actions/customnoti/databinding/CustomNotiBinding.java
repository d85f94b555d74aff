package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the custom notification layout.
 */
public abstract class CustomNotiBinding extends ViewDataBinding {

    public final TextInputLayout descriptionInputLayout;
    public final TextInputEditText descriptionText;
    public final Switch readNotificationAloudSwitch;
    public final TextInputLayout titleInputLayout;
    public final TextInputEditText titleText;

    /**
     * Receives all nine views mapped from the layout but keeps only the two input layouts, their
     * edit texts and the switch as fields. The description and title labels and the divider are
     * accepted and not stored.
     */
    protected CustomNotiBinding(Object bindingComponent, View root, int localFieldCount, TextView description,
            TextInputLayout descriptionInputLayout, TextInputEditText descriptionText, View itemDivider,
            Switch readNotificationAloudSwitch, TextInputLayout titleInputLayout, TextInputEditText titleText,
            TextView titles) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionInputLayout = descriptionInputLayout;
        this.descriptionText = descriptionText;
        this.readNotificationAloudSwitch = readNotificationAloudSwitch;
        this.titleInputLayout = titleInputLayout;
        this.titleText = titleText;
    }
}
