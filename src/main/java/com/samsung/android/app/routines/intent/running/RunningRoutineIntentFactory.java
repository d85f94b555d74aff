/*
 * Contract for building one Intent from a list of names, a request code and a ResultReceiver for
 * returning a result.
 */
package com.samsung.android.app.routines.intent.running;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import java.util.ArrayList;

public interface RunningRoutineIntentFactory {
    Intent createResultIntent(Context context, ArrayList<String> names, int requestCode,
            ResultReceiver resultReceiver);
}
