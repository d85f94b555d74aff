/*
 * Builds the dialog asking the user to turn off adaptive power saving: the positive button opens
 * the power mode settings screen and the negative button only dismisses. Neither listener reports
 * to the callback.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.android.app.routines.R;

public class AdaptivePowerSavingTurnOffDialogBuilder extends AbsExceptionDialogBuilder {

    public AdaptivePowerSavingTurnOffDialogBuilder(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);

    }

    @Override
    protected String makeMessage() {
        // The feature name string is inserted into the shared turn-off message format.
        return mContext.getString(R.string.routine_dialog_turn_off_message, mContext.getString
                (R.string.adaptive_power_saving));
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("com.samsung.android.sm.ACTION_POWER_MODE_SETTINGS");
                // An explicit component is set from its flattened package/class name so only that
                // activity receives the intent.
                intent.setComponent(ComponentName.unflattenFromString("com.samsung.android.lool/com.samsung.android.sm.battery.ui.mode.PowerModeSettingsActivity"));
                // Needed because mContext need not be an Activity, and starting an activity from
                // another context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener getNegativeClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

}
