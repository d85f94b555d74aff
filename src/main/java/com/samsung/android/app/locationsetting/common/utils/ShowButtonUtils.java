/*
 * Gives a view a button-shape background chosen by its placement type, but only when the system
 * setting "show_button_background" is above zero. Otherwise the view's current background is left
 * unchanged.
 */
package com.samsung.android.app.locationsetting.common.utils;

import android.provider.Settings;
import android.view.View;

import com.samsung.android.app.locationsetting.R;

public class ShowButtonUtils {

    public static final int APP_BAR_TYPE = 0;
    public static final int BOTTOM_BAR_TYPE = 1;
    public static final int DIALOG_TYPE = 2;
    public static final int CARD_TYPE = 3;
    public static final int BODY_TYPE = 4;

    /*
        Shall pass 1 of theses types to view.
        APP_BAR_TYPE
        BOTTOM_BAR_TYPE
        DIALOG_TYPE
        CARD_TYPE
        BODY_TYPE
    */
    public static void setShowButtonBackground(int viewType, View targetView)  {
        int backgroundResId;

        // App bar and bottom bar share one drawable, dialog and card share another, body has its
        // own; any other value, for example 7, falls back to the app bar drawable.
        switch (viewType) {
            case APP_BAR_TYPE:
            case BOTTOM_BAR_TYPE:
                backgroundResId = R.drawable.show_button_app_bar;
                break;
            case DIALOG_TYPE:
            case CARD_TYPE:
                backgroundResId = R.drawable.show_button_dialog;
                break;
            case BODY_TYPE:
                backgroundResId = R.drawable.show_button_body;
                break;
            default:
                backgroundResId = R.drawable.show_button_app_bar;
        }

        // The setting defaults to 0 when absent, so no background is applied.
        if (Settings.System.getInt(targetView.getContext().getContentResolver(), "show_button_background", 0) > 0) {
            targetView.setBackground(targetView.getContext().getResources().getDrawable(backgroundResId));
        }
    }
}
