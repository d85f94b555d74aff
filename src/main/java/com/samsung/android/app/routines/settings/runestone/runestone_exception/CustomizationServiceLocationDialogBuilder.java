/*
 * Builds the dialog prompting the user to turn on location for the customization service: the
 * positive button, labelled with the turn-on string, opens the data management screen through
 * RuneStoneUtils, and the negative button dismisses. Neither listener reports to the callback.
 */
package com.samsung.android.app.routines.settings.runestone.runestone_exception;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;

public class CustomizationServiceLocationDialogBuilder extends AbsExceptionDialogBuilder {

    public CustomizationServiceLocationDialogBuilder(Context context, int themeResId, IExceptionDialogCallback callback) {
        super(context, themeResId, callback);
    }

    @Override
    protected String makeMessage() {
        return mContext.getString(R.string.routine_dialog_customization_service_location_message);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The builder's own context is passed through to start the screen.
                RuneStoneUtils.startRuneStoneDataManagementActivity(mContext);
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

    @Override
    protected String makePositiveText() {
        // Replaces the default OK label.
        return mContext.getString(R.string.turn_on);
    }

}
