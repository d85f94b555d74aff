/*
 * Configures a routine action that picks a screen-off timeout from a fixed set of millisecond
 * values. loadOptions builds the choices, and loadCurrentValue picks the one that starts selected.
 * getOptionLabel maps an int option to its localized text, and the static formatTimeoutLabel does
 * the same for a stored string param. These methods override hooks of PreloadBaseActivity, and the
 * timeout values must match across all of them.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadActionScreenTimeoutSettingActivity extends PreloadBaseActivity {
    private static final String TAG = "SepPreloadActionScreenTimeoutSettingActivity";

    /**
     * Get labels to show in UI.
     * @param context Context
     * @param timeoutParam Param value
     * @return Timeout label
     */
    public static String formatTimeoutLabel(Context context, String timeoutParam) {
        int timeoutMillis = 0;

        try {
            // The param is a decimal millisecond count; any non-numeric text, including null,
            // skips the lookup and yields the not_assigned text.
            timeoutMillis = Integer.parseInt(timeoutParam);
        } catch (final NumberFormatException e) {
            RoutineLog.error(TAG, "NumberFormatException : " + timeoutParam);
            return context.getString(StringRes.not_assigned);
        }

        int displayId;
        // Only exact matches map to a label: "60000" gives screen_timeout_1_min, while "45000"
        // hits default and ends at not_assigned.
        switch (timeoutMillis) {
            case 15_000:
                displayId = StringRes.screen_timeout_15_sec;
                break;
            case 30_000:
                displayId = StringRes.screen_timeout_30_sec;
                break;
            case 60_000:
                displayId = StringRes.screen_timeout_1_min;
                break;
            case 120_000:
                displayId = StringRes.screen_timeout_2_min;
                break;
            case 300_000:
                displayId = StringRes.screen_timeout_5_min;
                break;
            case 600_000:
                displayId = StringRes.screen_timeout_10_min;
                break;
            case 1_800_000:
                displayId = StringRes.screen_timeout_30_min;
                break;
            default:
                displayId = -1;
                break;
        }

        // -1 is the marker the default case sets for a value with no label.
        if (displayId >= 0) {
            return context.getResources().getText(displayId).toString();
        }
        return context.getString(StringRes.not_assigned);
    }

    @Override
    public String getOptionLabel(int option) {
        // Uses the same millisecond-to-string mapping as formatTimeoutLabel, but an unknown value
        // returns an empty string instead of not_assigned.
        int timeoutId = 0;
        switch (option) {
            case 15_000:
                timeoutId = StringRes.screen_timeout_15_sec;
                break;
            case 30_000:
                timeoutId = StringRes.screen_timeout_30_sec;
                break;
            case 60_000:
                timeoutId = StringRes.screen_timeout_1_min;
                break;
            case 120_000:
                timeoutId = StringRes.screen_timeout_2_min;
                break;
            case 300_000:
                timeoutId = StringRes.screen_timeout_5_min;
                break;
            case 600_000:
                timeoutId = StringRes.screen_timeout_10_min;
                break;
            case 1_800_000:
                timeoutId = StringRes.screen_timeout_30_min;
                break;
            default:
                return "";
        }

        return getString(timeoutId);
    }

    @Override
    public void loadOptions() {
        // Values are added in ascending order, so the choices appear from shortest to longest.
        List<Integer> optionlist = new ArrayList<Integer>();
        optionlist.add(15_000);
        optionlist.add(30_000);
        optionlist.add(60_000);
        optionlist.add(120_000);
        optionlist.add(300_000);
        optionlist.add(600_000);
        // The 30-minute entry is offered only when TimeoutOptionProvider lists MIN_30, so on such
        // devices the list holds six values instead of seven.
        if (new TimeoutOptionProvider().getAvailableOptions().contains(TimeoutOption.MIN_30)) {
            optionlist.add(1_800_000);
        }
        setOptions(optionlist);
    }

    @Override
    public void loadCurrentValue() {
        Intent intent = getIntent();
        // Starts from the device's current timeout, or 15000 when the setting is absent.
        int timeout =
                Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,
                        15_000);

        // A stored routine param overrides the system value: "300000" preselects 5 minutes even if
        // the device is set to 30 seconds.
        if (intent != null) {
            String screenTimeout = intent.getStringExtra("intent_params");
            if (screenTimeout != null) {
                // The extra holds the same decimal millisecond string that formatTimeoutLabel
                // reads.
                timeout = Integer.parseInt(screenTimeout);
            }
        }
        setSelectedOption(timeout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
