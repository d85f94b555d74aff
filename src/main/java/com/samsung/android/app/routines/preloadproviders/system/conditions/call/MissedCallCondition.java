/*
 * Routine condition that holds when the newest call-log entry is a missed call and at least one
 * missed call is still new and unread. Any nonzero "pref_key_call_status" preference makes it
 * false before the call log is read. Enabling and disabling register and remove a
 * "monitor_call_state" listener through EventDelegation. The PendingIntent for that listener
 * targets SepUnionReceiver and uses the trigger tag.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.call;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;

import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.resources.state.DebugFlags;

public class MissedCallCondition extends BaseTrigger {
    private static final String TAG = "SepPreloadMissedCallCondition";
    private static final boolean DEBUG = DebugFlags.DEBUG;

    private PendingIntent createPendingIntent(Context context, String param) {
        Bundle bundle = new Bundle();
        // The Bundle is newly created and empty, so instanceID is always 0 and the request code is
        // 0 on every call.
        int instanceID = bundle.getInt("condition_instance_id", 0);
        Intent intent = new Intent(param);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(PRELOAD_TAG, param);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, instanceID, intent, PendingIntent
                .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        String sleepStatusStr = Pref.getSharedPrefsData(context, "pref_key_call_status");
        // A missing value counts as 0. A value that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        int sleepStatus = sleepStatusStr != null ? Integer.parseInt(sleepStatusStr) : 0;
        boolean isDuringCall = sleepStatus != 0;

        if (isDuringCall) {
            return false;
        }

        boolean isSatisfied = false;
        int missedCallCount = 0;

        try {
            // Blocks the calling thread for 200 ms before the call log is read. An interruption is
            // only logged.
            Thread.sleep(200);
        } catch (Exception e) {
            RoutineLog.info(TAG, "sleep: e :" + e.toString());
        }
        int lastCallType = getLastCallType(context);
        // 3 is CallLog.Calls.MISSED_TYPE. If the newest entry is any other type, the count stays 0
        // and the result is false, even when older unread missed calls exist.
        if (lastCallType == 3) {
            try {
                Uri callLogUri = CallLog.Calls.CONTENT_URI;
                // The selection keeps rows that are missed, NEW=1 and IS_READ=0, and the result is
                // their row count. For example, two such rows give a count of 2 and a true result.
                String selection = CallLog.Calls.TYPE + "=" + String.valueOf(CallLog.Calls.MISSED_TYPE);
                selection += " AND " + CallLog.Calls.NEW + "=1 AND " + CallLog.Calls.IS_READ + "=0";
                try (Cursor cursor = context.getContentResolver().query(callLogUri, null, selection, null, CallLog.Calls.DEFAULT_SORT_ORDER)) {
                    if (cursor != null) {
                        // The return value of moveToFirst is not used. getCount gives the row
                        // count whether or not the cursor moved.
                        cursor.moveToFirst();
                        missedCallCount = cursor.getCount();
                    }
                }
            } catch (Exception e) {
                RoutineLog.info(TAG, "get missed call: e :" + e.toString());
            }
            RoutineLog.info(TAG, "isSatisfied missedCallCount: " + missedCallCount);
        }

        if (missedCallCount >= 1) {
            isSatisfied = true;
        }

        return isSatisfied;
    }

    private int getLastCallType(Context context) {
        int type = 0;
        String number = null;
        try {
            Uri callLogUri = CallLog.Calls.CONTENT_URI;
            // The sort order string appends "limit 1" to "_id DESC", so only the row with the
            // highest _id is requested.
            try (Cursor cursor = context.getContentResolver().query(callLogUri, null, null, null, "_id DESC limit 1;")) {
                if (cursor != null) {
                    int iType = cursor.getColumnIndex(CallLog.Calls.TYPE);
                    int iNumber = cursor.getColumnIndex(CallLog.Calls.NUMBER);

                    // An empty call log leaves type at 0, so isSatisfied treats it as not missed.
                    if (cursor.moveToNext()) {
                        type = cursor.getInt(iType);
                        number = cursor.getString(iNumber);
                    }
                }
            }
        } catch (Exception e) {
            RoutineLog.info(TAG, "getLastCallType: e :" + e.toString());
        }
        // The phone number is logged only when DEBUG is set.
        if (DEBUG) {
            RoutineLog.info(TAG, "getLastCallType callType: " + type + ", number: " + number);
        } else {
            RoutineLog.info(TAG, "getLastCallType callType: " + type);
        }
        return type;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        // Removal happens only when isAllowed passes, while onEnabled adds the listener without
        // that check.
        if (isAllowed(context, tag)) {
            EventDelegation.removeCustomEventListener(context, "monitor_call_state", createPendingIntent(context, tag), null);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        EventDelegation.addCustomEventListener(context, "monitor_call_state", createPendingIntent(context, tag), null);
    }

}
