/*
 * A routine action that, while active, rejects incoming calls, texts the caller a stored message
 * and counts the rejections. onAct with sub-parameters joins their message texts into the
 * "routine_decline_messages" preference and registers a call-state event with the event delegation
 * manager. An empty list unregisters that event, posts a notification with the decline count and
 * clears the count. When onObserveStateChanged gets a ringing state, it silences the ringer, ends
 * the call if ANSWER_PHONE_CALLS is held, then sends the stored text and raises the count.
 */
package com.samsung.android.app.routines.p_preload.actions.quick_decline_message;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadQuickDeclineMessage extends SepPreloadAction {
    private static final String TAG = SepPreloadQuickDeclineMessage.class.getSimpleName();
    /**
     * Preference holding the decline count as a decimal string; a missing or empty value counts as
     * zero.
     */
    private static final String PREF_KEY_DECLINE_COUNT = "SepPreloadQuickDeclineMessage.declineCount";

    @Override
    public String getCurrentParam(Context context, String propId) {
        return null;
    }

    /**
     * This overload does nothing and reports 1; the work is done in the overload that takes
     * sub-parameters.
     */
    @Override
    public int onAct(Context context, String propId, String param, boolean reverse) {
        return 1;
    }

    @Override
    public int onAct(Context context, String propId, String param, ArrayList<String> subParams,
            boolean reverse) {
        // A null or empty list turns the action off.
        if (subParams == null || subParams.isEmpty()) {
            deactivate(context);
        } else {
            // Each entry is "index;text", and the texts are joined with newlines, for example
            // ["1;Text me", "0;Busy"] gives "Text me\nBusy"; an entry without ';' adds no text,
            // but the newline before it is still appended.
            StringBuffer declineMsgBuff = null;
            for (String sub : subParams) {
                if (declineMsgBuff == null) {
                    declineMsgBuff = new StringBuffer();
                } else {
                    declineMsgBuff.append("\n");
                }
                String[] paramsArr = sub.split(";", 2);
                if (paramsArr.length > 1) {
                    declineMsgBuff.append(paramsArr[1]);
                } else {
                    RoutineLog.d(TAG, "onAct: invalid param length");
                }
            }
            // Overwritten on every activation; sendDeclineMessage reads it back for each declined
            // call.
            Utils.putSharedPrefsData(context, "routine_decline_messages", declineMsgBuff.toString());
            activate(context, subParams);
        }
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String propId, String param, boolean reverse) {
        return SepPreloadConfigurationQuickDeclineMessage.getLabel(context, param);
    }

    @Override
    public void onObserveStateChanged(Context context, Intent intent) {
        // A missing "call_state" defaults to idle, which does nothing.
        int callState = intent.getIntExtra("call_state",
                TelephonyManager.CALL_STATE_IDLE);

        if (callState == TelephonyManager.CALL_STATE_RINGING) {
            TelecomManager tm =
                    (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // The ringer is silenced before the permission check, so ringing stops even when the
            // call cannot be ended.
            tm.silenceRinger();
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS)
                    != PackageManager.PERMISSION_GRANTED) {
                RoutineLog.d(TAG, "onObserveStateChanged: no permission for end call");
                // Without the permission no text is sent and the count is not raised.
                return;
            }
            tm.endCall();

            sendDeclineMessage(context, intent);
            increaseDeclinedCount(context);
        }
    }

    private void increaseDeclinedCount(Context context) {
        int cnt = getDeclinedCount(context);
        // Read, increment and write back, so a stored "4" becomes "5".
        Utils.putSharedPrefsData(context, PREF_KEY_DECLINE_COUNT, String.valueOf(++cnt));
    }

    private int getDeclinedCount(Context context) {
        String countStr = Utils.getSharedPrefsData(context, PREF_KEY_DECLINE_COUNT);
        return !TextUtils.isEmpty(countStr) ? Integer.parseInt(countStr) : 0;
    }

    private void clearDeclinedCount(Context context) {
        Utils.removeSharedPrefsData(context, PREF_KEY_DECLINE_COUNT);
    }

    private void sendDeclineMessage(Context context, Intent intent) {
        String declineMsg = Utils.getSharedPrefsData(context, "routine_decline_messages");
        // With a null or empty number nothing is sent, though the caller still raises the count.
        String phoneNumber = intent.getStringExtra("phone_number");
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // Text longer than one SMS is sent in parts.
                if (SmsMessage.calculateLength(declineMsg, false)[0] > 1) {
                    smsManager.sendMultipartTextMessage(phoneNumber, null, smsManager.divideMessage(declineMsg), null, null);
                } else {
                    smsManager.sendTextMessage(phoneNumber, null, declineMsg, null, null);
                }
            } catch (SecurityException ex) {
                RoutineLog.d(TAG, "sendDeclineMessage: no permission for send sms");
            } catch (IllegalArgumentException ex) {
                RoutineLog.d(TAG, "onObserveStateChanged: invalid data");
            } catch (NullPointerException ex) {
                RoutineLog.d(TAG, "declineMessage is null." + ex.getMessage());
            }
        }
    }

    private void activate(Context context, ArrayList<String> subParams) {
        RoutineLog.d(TAG, "activate: param=" + subParams.size());
        registerCallStateObserver(context);
    }

    private void deactivate(Context context) {
        RoutineLog.d(TAG, "deactivate: empty param");
        unregisterCallStateObserver(context);

        // The count is reported and then cleared, so each report covers the declines since the
        // previous deactivation.
        notifyReportNoti(context);

    }

    private void notifyReportNoti(Context context) {
        int declineCnt = getDeclinedCount(context);
        RoutineLog.d(TAG, "notifyReportNoti: cnt=" + declineCnt);
        NotificationUpdateServiceUtils.notifyQuickDeclinedNoti(context, declineCnt);
        clearDeclinedCount(context);
    }

    private void registerCallStateObserver(Context context) {
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        Bundle params = new Bundle();
        // The bundle is empty, so getInt returns 0 and every registration uses request code 0.
        int conditionId = params.getInt("condition_instance_id");
        Intent cusIntent = new Intent("quick_decline_message");
        cusIntent.setClass(context, SepUnionReceiver.class);
        cusIntent.putExtra("tag", "quick_decline_message");
        cusIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras instead of
        // creating a second one.
        PendingIntent pi =
                PendingIntent.getBroadcast(context, conditionId, cusIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        manager.registerCustomEvent("monitor_call_state", pi, params);
    }

    /**
     * The action, target class, extras and request code mirror registerCallStateObserver, so the
     * rebuilt PendingIntent matches the registered one.
     */
    private void unregisterCallStateObserver(Context context) {
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        Bundle params = new Bundle();
        int conditionId = params.getInt("condition_instance_id");
        Intent cusIntent = new Intent("quick_decline_message");
        cusIntent.setClass(context, SepUnionReceiver.class);
        cusIntent.putExtra("tag", "quick_decline_message");
        cusIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi =
                PendingIntent.getBroadcast(context, conditionId, cusIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        manager.unregisterCustomEvent("monitor_call_state", pi, params);
    }
}
