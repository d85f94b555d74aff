/*
 * Turns a routine's list of decline messages into automatic call rejection. actAll saves the
 * messages, joined by newlines, in shared preferences and registers a call-state listener. When
 * the list is empty it instead unregisters the listener and resets the decline counter. The
 * listener's broadcasts come back through onIntent. On a ringing call, onIntent silences and ends
 * the call, texts the saved message to the caller, raises a persisted decline counter and shows a
 * notification with that count. Shared preferences are the only state carried from actAll to later
 * onIntent calls, so the text sent is whatever actAll saved last.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.quickdeclinemessage;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;

import java.util.ArrayList;

public class SepPreloadQuickDeclineMessageAction extends AbstractAction {

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        return context.getString(StringIds.quick_decline_message_routine_name_hint);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // The label is produced from the raw param by the configuration contents class, not by
        // this action.
        return SepPreloadConfigurationQuickDeclineMessageContents.getDeclineMessage(context, param);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Returns null because the action has no readable current state to report.
        return null;
    }

    @Override
    public int actAll(Context context, String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        // An empty or null list is the switch-off case: monitoring stops and the count is cleared,
        // yet 1 is still returned as success.
        if (allParam == null || allParam.isEmpty()) {
            deactivate(context);
            return 1;
        }

        // Both ANSWER_PHONE_CALLS and SEND_SMS must be allowed; otherwise nothing is saved or
        // registered and the error code is returned.
        if (!isPermissionAllowed2(context)) {
            return -1160;
        }

        // join the decline messages, one per line
        StringBuilder sb = null;
        // allParam is non-empty here, so the first iteration always creates sb. Later items are
        // preceded by a newline, even items that are then skipped as invalid.
        for (String labelItem : allParam) {
            if (sb != null) {
                sb.append("\n");
            } else {
                sb = new StringBuilder();
            }

            // The limit of 2 keeps any further semicolons inside the message. For example,
            // "1;Busy; call later" and "2;In a meeting" become "Busy; call later\nIn a meeting".
            String[] s = labelItem.split(";", 2);
            if (s.length > 1) {
                sb.append(s[1]);
            } else {
                RoutineLog.d("SepPreloadQuickDeclineMessage", "onAct: invalid param length");
            }
        }

        // save for monitoring
        Pref.putSharedPrefsData(context, PREF_ROUTINE_DECLINE_MESSAGES, sb != null ? sb.toString() : "");

        // Registration happens after the text is stored, so a call that arrives right away reads
        // the new messages.
        activate(context, allParam);

        return 1;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // empty
        return 1;
    }

    @Override
    public void onIntent(Context context, Intent intent) {

        // A missing extra defaults to idle, and only the ringing state triggers any action.
        int state = intent.getIntExtra("call_state", TelephonyManager.CALL_STATE_IDLE);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:   /* incoming call */
                // end the call
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                // The ringer is silenced before the permission check, so it is muted even when
                // ending the call is not permitted.
                telecomManager.silenceRinger();

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    RoutineLog.d("SepPreloadQuickDeclineMessage", "onObserveStateChanged: no permission for end call");
                    // Without the permission, the SMS, counter and notification steps are all
                    // skipped.
                    return;
                }
                telecomManager.endCall();

                // send message
                sendDeclineSms(context, intent);

                // The counter is raised even when sendDeclineSms returned early for a missing
                // number or logged a failure.
                incrementDeclineCount(context);
                notifyDeclineReport(context);
                break;
            default:
                break;
        }
    }

    private void activate(Context context, ArrayList<String> params) {
        RoutineLog.d("SepPreloadQuickDeclineMessage", "activate: param=" + params.size());

        registerCallStateMonitor(context);
    }

    private void deactivate(Context context) {
        RoutineLog.d("SepPreloadQuickDeclineMessage", "deactivate: empty param");

        // unregister the call state monitor
        unregisterCallStateMonitor(context);

        // clear data
        clearDeclineCount(context);
    }

    private void incrementDeclineCount(Context context) {
        int count = getDeclineCount(context);
        count++;
        Pref.putSharedPrefsData(context, PREF_DECLINE_CNT, String.valueOf(count));
    }

    private void notifyDeclineReport(Context context) {
        // Reads back the value just written by incrementDeclineCount, so the notification shows
        // the updated total.
        int count = getDeclineCount(context);
        RoutineLog.d("SepPreloadQuickDeclineMessage", "notifyReportNoti: cnt=" + count);
        NotificationUpdateServiceUtils.showDeclinedCallNotification(context, count);
    }

    private int getDeclineCount(Context context) {
        int cnt = 0;
        String s = Pref.getSharedPrefsData(context, PREF_DECLINE_CNT);
        if (!TextUtils.isEmpty(s)) {
            // Stored as a string; a missing or empty value counts as 0, so the first decline
            // writes "1".
            cnt = Integer.parseInt(s);
        }
        return cnt;
    }

    private void clearDeclineCount(Context context) {
        Pref.removeSharedPrefsData(context, PREF_DECLINE_CNT);
    }

    private void registerCallStateMonitor(Context context) {
        Bundle conditionExtras = new Bundle();
        // The bundle is freshly created, so getInt finds no key and yields 0; the request code is
        // therefore always 0.
        int conditionId = conditionExtras.getInt("condition_instance_id");

        Intent intent = new Intent(EVENT_KEY);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", EVENT_TAG);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with the same request code, action
        // and component, replacing its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, conditionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        EventDelegation.addCustomEventListener(context, "monitor_call_state", pendingIntent, conditionExtras);
    }

    /**
     * Builds the same PendingIntent as registerCallStateMonitor so that removeCustomEventListener
     * receives a matching one.
     */
    private void unregisterCallStateMonitor(Context context) {
        Bundle conditionExtras = new Bundle();
        int conditionId = conditionExtras.getInt("condition_instance_id");
        Intent intent = new Intent(EVENT_KEY);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", EVENT_TAG);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, conditionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        EventDelegation.removeCustomEventListener(context, "monitor_call_state", pendingIntent, conditionExtras);
    }

    private boolean isPermissionAllowed2(Context context) {

        // Each permission is checked separately so the log can report which of the two is missing.
        boolean isAnswerPhoneCallPermitted =
                new SpecialPermissionChecker(context, Manifest.permission.ANSWER_PHONE_CALLS).isAllPermissionsAllowed();
        boolean isSmsPermitted =
                new SpecialPermissionChecker(context, Manifest.permission.SEND_SMS).isAllPermissionsAllowed();

        if (!isAnswerPhoneCallPermitted || !isSmsPermitted) {
            RoutineLog.e("SepPreloadQuickDeclineMessage", "isPermissionAllowed() - isCallPermissionAllowed: " + isAnswerPhoneCallPermitted
                    + ", isSMSPermissionAllowed: " + isSmsPermitted);
        }

        return isAnswerPhoneCallPermitted && isSmsPermitted;
    }

    private void sendDeclineSms(Context context, Intent intent) {
        // This is the newline-joined text saved in actAll.
        String declineMessage = Pref.getSharedPrefsData(context, PREF_ROUTINE_DECLINE_MESSAGES);
        // The caller's number comes from the broadcast; without one, no SMS is sent.
        String phoneNumber = intent.getStringExtra("phone_number");
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }

        try {
            SmsManager smsManager = SmsManager.getDefault();
            // Text longer than one SMS is sent in parts.
            if (SmsMessage.calculateLength(declineMessage, false)[0] > 1) {
                ArrayList<String> parts = smsManager.divideMessage(declineMessage);
                // No sent or delivery intents are passed, so the outcome of the send is not
                // reported back.
                smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
            } else {
                smsManager.sendTextMessage(phoneNumber, null, declineMessage, null, null);
            }
        } catch (SecurityException e) {
            RoutineLog.d("SepPreloadQuickDeclineMessage", "sendDeclineSms: no permission for send sms");
        } catch (IllegalArgumentException e) {
            RoutineLog.d("SepPreloadQuickDeclineMessage", "onObserveStateChanged: invalid data");
        } catch (NullPointerException e) {
            // A null message, as when actAll has not saved one, ends up here instead of being
            // sent.
            RoutineLog.d("SepPreloadQuickDeclineMessage", "declineMessage is null." + e.getMessage());
        }
    }

    private static final String EVENT_KEY = "quick_decline_message";
    /**
     * The broadcast action and the "tag" extra share the same string.
     */
    private static final String EVENT_TAG = EVENT_KEY;
    private static final String PREF_ROUTINE_DECLINE_MESSAGES = "routine_decline_messages";
    /**
     * The counter persists across calls and is removed only when the routine is switched off
     * through an empty parameter list.
     */
    private static final String PREF_DECLINE_CNT = "SepPreloadQuickDeclineMessage.declineCount";
}
