/*
 * Exposes routine service controls only through call: every query, insert, update, delete and type
 * method is a stub that returns null or 0. call picks one of three method names.
 * "GetOnOff_Routine" reports whether the routines service is enabled. "SetOnOff_Routine" switches
 * it on or off through the running listener. "Goto_Routine" opens the routine add screen. The
 * outcome is returned as a string under "result", and it stays "fail" unless a branch sets it.
 */
package com.samsung.android.app.routines.feature.welnetix;

import android.content.ActivityNotFoundException;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;

public class RoutineWelnetixProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returns false and does no setup; call gets its state from ServiceStatus on each request.
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle bundle) {
        Bundle resultBundle = new Bundle();
        // Read once per call, before dispatch, and used by both the get and set branches.
        boolean isEnabled = ServiceStatus.isRoutineEnabled(getContext());
        int methodIndex = -1;
        // Dispatches by hash code and then equals. An unknown method leaves methodIndex at -1.
        int hashCode = method.hashCode();
        if (hashCode != -507316513) {
            if (hashCode != -289316376) {
                if (hashCode == 1956207955 && method.equals("SetOnOff_Routine")) {
                    methodIndex = 1;
                }
            } else if (method.equals("Goto_Routine")) {
                methodIndex = 2;
            }
        } else if (method.equals("GetOnOff_Routine")) {
            methodIndex = 0;
        }
        String resultValue = "fail";
        if (methodIndex == 0) {
            // Answers "success" when the service is enabled and "fail" when it is disabled.
            resultValue = isEnabled ? "success" : resultValue;
        } else if (methodIndex == 1) {
            // A null bundle leaves the result at "fail" and changes nothing.
            if (bundle != null) {
                // A missing "onoff" key counts as true. For example, onoff false with the service
                // enabled turns it off and answers "success"; with the service already disabled it
                // answers "already_off".
                if (bundle.getBoolean("onoff", true)) {
                    if (!isEnabled) {
                        setRoutinesOnOff(getContext(), true);
                        resultValue = "success";
                    } else {
                        resultValue = "already_on";
                    }
                } else if (isEnabled) {
                    setRoutinesOnOff(getContext(), false);
                    resultValue = "success";
                } else {
                    resultValue = "already_off";
                }
            }
        } else if (methodIndex == 2) {
            Intent intent = NavigationGuideHolder.getNavGuide().getNotificationIntents().createRoutineAddIntent(getContext());
            try {
                getContext().startActivity(intent);
                resultValue = "success";
            } catch (ActivityNotFoundException e) {
                RoutineLog.error("RoutineWelnetixProvider", "call: " + e.toString());
            }
        } else {
            // An unknown method puts null under "result" rather than "fail".
            resultValue = null;
        }
        resultBundle.putString("result", resultValue);
        RoutineLog.debug("RoutineWelnetixProvider", method + " return value=" + resultValue);
        return resultBundle;
    }

    private void setRoutinesOnOff(Context context, boolean enabled) {
        // Only the running listener changes the service state; the provider keeps no state of its
        // own.
        ExecutionFactory.provideRunningListener(context).onRunningChanged(enabled);
    }
}
