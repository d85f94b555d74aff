/*
 * Builds and immediately shows a confirmation alert whose title, message and button labels come
 * from string resource ids; only the positive button runs the caller's listener.
 */
package com.samsung.android.app.routines.ui.main.details.dialog;

import android.content.Context;
import android.content.DialogInterface;


import com.samsung.android.app.routines.ui.StringResourceIds;
import androidx.appcompat.app.AlertDialog;

public class StopRoutineDialog {

    /**
     * Show dialog and run onClickListener when positive button is clicked.
     */
    public static void show(final Context context, DialogInterface.OnClickListener listener) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringResourceIds.routine_dialog_stop_using_routine_title);
        builder.setMessage(StringResourceIds.routine_dialog_stop_using_routine_discription);

        builder.setPositiveButton(StringResourceIds.stop_using, listener);
        // A null listener on the negative button means Cancel just dismisses the dialog and calls
        // nothing back.
        builder.setNegativeButton(StringResourceIds.cancel, null);
        final AlertDialog dialog = builder.create();

        dialog.show();
    }
}
