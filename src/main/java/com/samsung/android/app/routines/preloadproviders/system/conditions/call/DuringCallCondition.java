/*
 * Routine condition that holds while the shared preference "pref_key_during_call" is 2. It can
 * also require that the number in "pref_key_during_call_number" belongs to a chosen contact. This
 * class only reads those preferences. onEnabled registers a PendingIntent for the
 * "monitor_call_state" custom event through EventDelegation, and onDisabled removes it when
 * isAllowed passes. The label and contact choice come from ContactSettingsActivity, and
 * isSatisfied parses the param with ContactsUtil.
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

public class DuringCallCondition extends BaseTrigger {
    protected static final String TAG = "SepPreloadDuringCallCondition";

    /**
     * The action, the PRELOAD_TAG extra and request code 0 all depend only on the trigger tag.
     * This lets onDisabled rebuild a PendingIntent that matches the one registered in onEnabled.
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
        String callStatusStr = Pref.getSharedPrefsData(context, "pref_key_during_call");
        // A missing value counts as 0. A value that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        int callStatus = callStatusStr != null ? Integer.parseInt(callStatusStr) : 0;

        RoutineLog.info(TAG, "isSatisfied : callStatus : " + callStatus);
        // With no param, any call with status 2 is enough. No number or contact check is made.
        if (param == null) {
            return callStatus == 2;
        }
        if (callStatus != 2) {
            return false;
        }
        String callNumber = Pref.getSharedPrefsData(context, "pref_key_during_call_number");

        if (callNumber != null) {
            // Type "1" accepts any caller. Type "2" accepts a caller only if a saved contact still
            // exists in the contacts and its number matches the call number. For example, a number
            // saved for a contact that has since been deleted no longer matches. Any other type
            // falls through to false.
            ContactsUtil.SavedParams savedParams = ContactsUtil.parseSavedParam(param);
            if (TextUtils.isEmpty(savedParams.type)) {
                RoutineLog.error(TAG, "there are some error on param");
                return false;
            }
            if ("1".equals(savedParams.type)) {
                return true;
            } else if ("2".equals(savedParams.type)) {
                for (Contact contact : savedParams.contacts) {
                    if (ContactsUtil.hasContactForNumber(context, contact.number)) {
                        if (ContactsUtil.isSameNumber(callNumber, contact.number)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            RoutineLog.error(TAG, "Call number is null");
        }
        return false;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.infoWithDetail(TAG, "onDisabled - tag : " + tag, "param=" + param);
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
