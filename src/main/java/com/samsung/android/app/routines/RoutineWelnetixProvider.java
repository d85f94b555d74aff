/*
 * Content provider used only for its call method, which reads or toggles whether the routine
 * service is enabled, or opens the routine settings screen. The answer comes back as a string
 * under "result" in a Bundle. The query, insert, update, delete and getType methods return null or
 * 0.
 */
package com.samsung.android.app.routines;

import android.content.ActivityNotFoundException;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class RoutineWelnetixProvider extends ContentProvider {
    public static final String ACTION_ROUTINE_GET_VALUE = "GetOnOff_Routine";
    public static final String ACTION_ROUTINE_SETTING = "Goto_Routine";
    public static final String ACTION_ROUTINE_SET_VALUE = "SetOnOff_Routine";
    public static final String ALREADY_OFF = "already_off";
    public static final String ALREADY_ON = "already_on";
    public static final String FAIL = "fail";
    public static final String KEY_STATE = "onoff";
    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
    public static final String TAG = RoutineWelnetixProvider.class.getSimpleName();

    /**
     * Maps the method name to action 0, 1 or 2 and writes one of success, fail, already_on,
     * already_off or null under RESULT.
     */
    @Nullable
    public Bundle call(String method, String arg, Bundle bundle) {
        RoutineLog.d(TAG, "call() method=" + method);
        Bundle resultBundle = new Bundle();
        boolean isRoutineServiceEnable = Utils.isRoutineServiceEnable(getContext());
        // Casting -1 to char gives 0xFFFF, which no case matches, so names that are not recognized
        // end in default.
        char action = (char) -1;
        int hashCode = method.hashCode();
        // The hash compare only narrows the choice; each branch still checks method.equals against
        // a named constant before it sets action.
        if (hashCode != -507316513) {
            if (hashCode != -289316376) {
                if (hashCode == 1956207955 && method.equals(ACTION_ROUTINE_SET_VALUE)) {
                    action = 1;
                }
            } else if (method.equals(ACTION_ROUTINE_SETTING)) {
                action = 2;
            }
        } else if (method.equals(ACTION_ROUTINE_GET_VALUE)) {
            action = 0;
        }
        String result = FAIL;
        switch (action) {
            case 0:
                result = isRoutineServiceEnable ? SUCCESS : FAIL;
                break;
            case 1:
                // A null bundle leaves result as FAIL and changes nothing.
                if (bundle != null) {
                    // A bundle without "onoff" is read as a request to turn the service on.
                    if (bundle.getBoolean(KEY_STATE, true)) {
                        if (isRoutineServiceEnable) {
                            result = ALREADY_ON;
                        } else {
                            Utils.setRoutineEnable(getContext(), true);
                            result = SUCCESS;
                        }
                    } else {
                        if (!isRoutineServiceEnable) {
                            result = ALREADY_OFF;
                        } else {
                            Utils.setRoutineEnable(getContext(), false);
                            result = SUCCESS;
                        }
                    }
                    break;
                }
                break;
            case 2:
                Intent intent = new Intent(getContext(), RoutineSettingsMainTabActivity.class);
                // NEW_TASK is needed because the activity is started from a provider context
                // rather than an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                    result = SUCCESS;
                    break;
                } catch (ActivityNotFoundException e) {
                    // A missing settings activity is only logged, so result stays FAIL.
                    e.printStackTrace();
                    break;
                }
            default:
                // Unknown method names return a null result rather than FAIL.
                result = null;
                break;
        }
        resultBundle.putString(RESULT, result);
        RoutineLog.d(TAG, "return value=" + result);
        return resultBundle;
    }

    public boolean onCreate() {
        return false;
    }

    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
