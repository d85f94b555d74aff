/*
 * Supplies a routine condition for time-occasion contexts that RuneStoneManager reports.
 * getLabelParams picks a localized label by tag and replaces it with a disabled title when the
 * manager marks the tag invalid. isSatisfied asks the manager whether param is the current
 * context. isValid applies ordered checks, starting with isContextAvailable, and returns the first
 * failing negative code, or 1 when all pass.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.time;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;

public class RuneStoneTimeOccasionCondition extends BaseTrigger {
    private static final String TAG = "SepPreloadRuneStoneTimeOccasionCondition";

    /**
     * True only for an explicit false in the valid-TPO map; absent keys count as enabled.
     */
    private static boolean isDisabled(Context context, String contextKey) {
        Boolean isValid = RuneStoneManager.getInstance(context).getValidTpoMap().get(contextKey);
        return isValid != null && !isValid;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.d(TAG, "getLabelParam tag=" + tag + ",param=" + param);
        Resources res = context.getResources();
        String label = res.getString(StringIds.context_condition_enabled_lable_automatic);
        // Bed-time and wake-up tags get their own labels, and every other tag keeps the automatic
        // label; a null tag throws NullPointerException in the string switch.
        switch (tag) {
            case "runestone_time_occasion/context_before_bed_time":
                label = res.getString(StringIds.context_condition_enabled_label_before_bed_time);
                break;
            case "runestone_time_occasion/context_wake_up":
                label = res.getString(StringIds.context_wake_up_condition_label_enabled);
                break;
            default:
                break;
        }
        // This check runs last, so a disabled tag shows the disabled title whatever label was
        // chosen above.
        if (isDisabled(context, tag)) {
            label = res.getString(StringIds.routine_dialog_condition_change_message_runstone_false_title);
        }
        return label;
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        if (param == null) {
            throw new IllegalArgumentException("param is null.");
        }

        RoutineLog.d(TAG, "isSatisfied tag =" + tag + ",param = " + param);
        return RuneStoneManager.getInstance(context).checkCurrentContext(param);
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // The account check goes through isContextAvailable, which is package-private and
        // non-final and can be overridden within the package. The first failing check decides the
        // code.
        if (!isContextAvailable(context)) {
            return -101;
        }

        if (!RunestoneServiceStatus.isCustomizationServiceAgreed(context)) {
            return -102;
        }

        // Location consent only matters here when the tag is a place or car-place key; other tags
        // skip to the disabled check.
        if (!RunestoneServiceStatus.isCustomizationServiceLocationAgreed(context)) {
            if (RunestoneKeys.isPlaceContext(tag) || RunestoneKeys.isCarPlace(tag)) {
                return -103;
            }
        }

        if (isDisabled(context, tag)) {
            return -104;
        }

        return 1;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
    }

    /**
     * Reports the account sign-in state; when it is false, isValid returns -101 before any other
     * check.
     */
    boolean isContextAvailable(Context context) {
        return SamsungAccount.isSignedIn(context);
    }
}
