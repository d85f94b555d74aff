/*
 * Fills in AbsExceptionDialogBuilder's hooks for a one-button notice that the screen-zoom action
 * is invalid. The message text depends on whether the device is foldable, while the title is
 * fixed. The positive button passes code 1 to the callback given at construction.
 */
package com.samsung.android.app.routines.settings.policy;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;
import com.samsung.android.app.routines.util.Feature;

public class ScreenZoomInvalidDialog extends AbsExceptionDialogBuilder {
    public ScreenZoomInvalidDialog(Context context, int mode, IExceptionDialogCallback callback) {
        super(context, mode, callback);
    }

    @Override
    protected String makeMessage() {
        // Foldable devices get a separate message string; all other devices get the standard one.
        if (Feature.isFoldableDevice()) {
            return getContext().getString(R.string.action_invalid_message_screen_zoom_winner);
        } else {
            return getContext().getString(R.string.action_invalid_message_screen_zoom);
        }
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.action_invalid_title_screen_zoom);
    }

    @Override
    protected String makeNegativeText() {
        return null;
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        // The callback may be null, in which case pressing the button sends nothing.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mCallback != null){
                    mCallback.onClick(1);
                }
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return null;
    }
}
