/*
 * Routine condition that holds while the shared preference "pref_key_receive_call" is 1. It can
 * also require that the number in "pref_key_incoming_call_number" belongs to a chosen contact.
 * isValid checks the same param ahead of use: it rejects an unreadable type, and a contact list
 * none of whose entries still exists. Enabling and disabling register and remove a
 * "monitor_call_state" listener through EventDelegation. The PendingIntent for that listener uses
 * the trigger tag and targets SepUnionReceiver.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.call;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preload.contacts.ContactSettingsActivity;
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact;
import com.samsung.android.app.routines.preloadproviders.common.contacts.ContactsUtil;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.resources.state.DebugFlags;

/**
 * SepPreloadReceiveCallCondition
 */
public class ReceiveCallCondition extends BaseTrigger {

    protected static final String TAG = "SepPreloadReceiveCallCondition";

    /**
     * The action, the PRELOAD_TAG extra and request code 0 depend only on the trigger tag. This
     * lets onDisabled rebuild a PendingIntent that matches the one from onEnabled.
     */
    private PendingIntent createPendingIntent(Context context, String triggerTag) {
        Intent intent = new Intent(triggerTag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(PRELOAD_TAG, triggerTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return ContactSettingsActivity.getLabel(context, param);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.infoWithDetail(TAG, "isSatisfied: " + tag, "param=" + param);
        String callStatusStr = Pref.getSharedPrefsData(context, "pref_key_receive_call");
        // A missing value counts as 0. A value that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        int callStatus = callStatusStr != null ? Integer.parseInt(callStatusStr) : 0;

        RoutineLog.info(TAG, "isSatisfied: callStatus : " + callStatus);
        // With no param, status 1 alone is enough. No number is read.
        if (param == null) {
            return callStatus == 1;
        }
        if (callStatus != 1) {
            return false;
        }

        String incomingNumber = Pref.getSharedPrefsData(context, "pref_key_incoming_call_number");
        // Once a param is present, a missing incoming number gives false even for type "1",
        // because this check runs before the type is read.
        if (incomingNumber == null) {
            RoutineLog.error(TAG, "isSatisfied: incoming number is null");
            return false;
        }

        // Phone numbers appear in the log only when DebugFlags.DEBUG is set.
        if (DebugFlags.DEBUG) {
            RoutineLog.info(TAG, "isSatisfied: Incoming: " + incomingNumber);
        }

        ContactsUtil.SavedParams savedParams = ContactsUtil.parseSavedParam(param);
        if (TextUtils.isEmpty(savedParams.type)) {
            RoutineLog.error(TAG, "isSatisfied: there are some error on param");
            return false;
        }
        // Type "1" accepts any caller. Type "2" accepts a caller only if a listed contact still
        // exists and its number matches the incoming one. Any other type gives false.
        if ("1".equals(savedParams.type)) {
            return true;
        } else if ("2".equals(savedParams.type)) {
            for (Contact contact : savedParams.contacts) {
                if (DebugFlags.DEBUG) {
                    RoutineLog.info(TAG, "isSatisfied: Param: " + contact.number);
                }
                if (ContactsUtil.hasContactForNumber(context, contact.number)) {
                    if (ContactsUtil.isSameNumber(incomingNumber, contact.number)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns -2 when the param has no type. It returns -1 for type "2" when no listed contact
     * still exists, which includes an empty list, since noneMatch is then true. Otherwise it
     * returns 1, including for type "1" and unknown types. For example, two listed contacts that
     * have both been deleted give -1, and if one of them still exists the result is 1.
     */
    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        ContactsUtil.SavedParams savedParams = ContactsUtil.parseSavedParam(param);
        if (TextUtils.isEmpty(savedParams.type)) {
            RoutineLog.error(TAG, "isValid: there are some error on param");
            return -2;
        }
        if ("2".equals(savedParams.type) &&
                savedParams.contacts.stream().noneMatch(contact -> ContactsUtil.hasContactForNumber(context, contact.number))) {
            return -1;
        }
        return 1;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.infoWithDetail(TAG, "onDisabled - tag : " + tag, "param=" + param);
        // Removal happens only when isAllowed passes, while onEnabled adds the listener without
        // that check.
        if (isAllowed(context, tag)) {
            EventDelegation.removeCustomEventListener(context, "monitor_call_state", createPendingIntent(context, tag), null);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.infoWithDetail(TAG, "onEnabled - tag : " + tag, "param=" + param);
        EventDelegation.addCustomEventListener(context, "monitor_call_state", createPendingIntent(context, tag), null);
    }
}
