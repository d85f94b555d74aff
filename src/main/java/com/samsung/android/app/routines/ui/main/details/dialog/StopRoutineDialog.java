package com.samsung.android.app.routines.ui.main.details.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.b_2;

import com.samsung.android.app.routines.ui.StringResourceIds;

public class StopRoutineDialog {

    /**
     * Show dialog and run onClickListener when positive button is clicked.
     */
    public static void show(final Context context, DialogInterface.OnClickListener listener) {

        final b_2.a builder = new b_2.a(context);
        builder.r(StringResourceIds.routine_dialog_stop_using_routine_title);
        builder.h(StringResourceIds.routine_dialog_stop_using_routine_discription);

        builder.n(StringResourceIds.stop_using, listener);
        builder.j(StringResourceIds.cancel, null);
        final b_2 dialog = builder.a();

        dialog.show();
    }
}
