/*
 * Builds the intent that launches RequestPermissionActivity, packing the permission list, the
 * request code and the ResultReceiver under the extra keys that the activity reads back in
 * onCreate.
 */
package com.samsung.android.app.routines.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.samsung.android.app.routines.intent.running.RunningRoutineIntentFactory;

import java.util.ArrayList;

public class PermissionRequestIntentFactory implements RunningRoutineIntentFactory {
    @Override
    public Intent createResultIntent(Context context,
            ArrayList<String> permissions,
            int requestCode,
            ResultReceiver receiver) {
        // The extra names here must match the keys RequestPermissionActivity looks up, or that
        // activity finishes at once without asking for anything.
        return new Intent(context, RequestPermissionActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("permissions", permissions)
                .putExtra("requestCode", requestCode)
                .putExtra("resultReceiver", receiver);
    }
}
