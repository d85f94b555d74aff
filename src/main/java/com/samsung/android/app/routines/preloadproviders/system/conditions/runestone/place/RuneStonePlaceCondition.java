/*
 * Supplies a routine condition for place contexts that RuneStoneManager reports. getLabelParams
 * builds the display label. For the car-place tag it joins a localized automatic label with the
 * comma-separated car names from getContextSummary. For any other tag it returns the address that
 * AddressCache holds for that tag. isValid runs a fixed chain of checks and returns the first
 * failing negative code, or 1 when all pass, while isSatisfied asks RuneStoneManager whether param
 * is the current context.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.runestone.place;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.location.address.AddressCache;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.collections.ListUtils;

import java.util.ArrayList;

public class RuneStonePlaceCondition extends BaseTrigger {
    private static final String TAG = "SepPreloadRuneStonePlaceCondition";

    /**
     * Returns true only when the manager's valid-TPO map holds an explicit false for the key; a
     * missing key gives null and counts as enabled.
     */
    private static boolean isDisabled(Context context, String contextKey) {
        Boolean isValid = RuneStoneManager.getInstance(context).getValidTpoMap().get(contextKey);
        return isValid != null && !isValid;
    }

    /**
     * Returns null for the car-place key when the user is signed out or no car names exist, so
     * callers must handle null.
     */
    private String getContextSummary(Context context, String key) {
        String summary = null;
        if ("runestone_time_occasion/context_car_place".equals(key)) {
            if (!SamsungAccount.isSignedIn(context)) {
                return summary;
            }
            // Comma-separated list of the known car names
            ArrayList<String> cars = RuneStoneManager.getInstance(context).getCarNames();
            // The buffer stays null until the first name, and each later name is preceded by the
            // localized comma and a space; cars A, B, C with a comma string of "," give "A, B, C".
            StringBuffer buffer = null;
            if (!ListUtils.isNullOrEmpty(cars)) {
                for (String name : cars) {
                    if (buffer == null) {
                        buffer = new StringBuffer();
                    } else {
                        Resources res = context.getResources();
                        buffer.append(res.getString(StringIds.comma));
                        buffer.append(" ");
                    }
                    buffer.append(name);
                }
                summary = buffer.toString();
            }
            return summary;
        } else {
            return AddressCache.getInstance(context).getSavedAddress(RuneStoneManager.getInstance(context), key);
        }
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.d(TAG, "getLabelParam tag=" + tag + ",param=" + param);
        // With label "Auto" and one car "X" the result is "Auto: X"; an empty or null summary
        // leaves just the label.
        if ("runestone_time_occasion/context_car_place".equals(tag)) {
            Resources res = context.getResources();
            String label = res.getString(StringIds.context_condition_enabled_lable_automatic);
            String summary = getContextSummary(context, tag);
            if (TextUtils.isEmpty(summary)) {
                return label;
            } else {
                return label + ": " + summary;
            }
        }
        return AddressCache.getInstance(context).getSavedAddress(RuneStoneManager.getInstance(context), tag);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        // A null param is rejected before logging, because checkCurrentContext is looked up by
        // param.
        if (param == null) {
            throw new IllegalArgumentException("param is null.");
        }

        RoutineLog.d(TAG, "isSatisfied tag =" + tag + ",param = " + param);
        return RuneStoneManager.getInstance(context).checkCurrentContext(param);
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Checks run in a fixed order and the first failure decides the code; a signed-out user
        // gets -101 even when the context is also disabled.
        if (!SamsungAccount.isSignedIn(context)) {
            return -101;
        }

        if (!RunestoneServiceStatus.isCustomizationServiceAgreed(context)) {
            return -102;
        }

        // Missing location consent only blocks place and car-place tags; other tags fall through
        // to the disabled check.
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
        // The stored preference is cleared only when isAllowed accepts the tag.
        if (isAllowed(context, tag)) {
            Pref.removeSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable");
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
    }
}
