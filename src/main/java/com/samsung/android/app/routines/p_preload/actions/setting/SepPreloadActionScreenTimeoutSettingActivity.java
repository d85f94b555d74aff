/*
 * Shows a screen-timeout picker built on SepPreloadRadioGroupDialogActity. Through the overridden
 * hooks it supplies six timeouts in milliseconds (initList), the value to preselect (initValue)
 * and the text for each value (convertValueToString). The static getLabel maps a stored string
 * parameter to the same texts, or to "not assigned" when the parameter is unparsable or not one of
 * the six values.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadActionScreenTimeoutSettingActivity extends SepPreloadRadioGroupDialogActity {
    private final static String TAG = SepPreloadActionScreenTimeoutSettingActivity.class.getSimpleName();

    /**
     * Values are in milliseconds, the unit of Settings.System.SCREEN_OFF_TIMEOUT. Example: MIN_5 =
     * 5 × 60 × 1000 = 300000.
     */
    private final static int SEC_15 = 15000;
    private final static int SEC_30 = 30000;
    private final static int MIN_1 = 60000;
    private final static int MIN_2 = 120000;
    private final static int MIN_5 = 300000;
    private final static int MIN_10 = 600000;

    /**
     * Example: "45000" parses but matches no case, so the result is the not_assigned string, the
     * same as for "abc".
     */
    public static String getLabel(Context context, String value) {
        int timeout = 0;
        try {
            timeout = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            RoutineLog.e(TAG, "NumberFormatException : " + value);
            return context.getString(R.string.not_assigned);
        }

        // -1 marks that no case matched, and any matched resource id passes the >= 0 test below.
        int textRes = -1;
        switch (timeout) {
            case SEC_15:
                textRes = R.string.screen_timeout_15_sec;
                break;
            case SEC_30:
                textRes = R.string.screen_timeout_30_sec;
                break;
            case MIN_1:
                textRes = R.string.screen_timeout_1_min;
                break;
            case MIN_2:
                textRes = R.string.screen_timeout_2_min;
                break;
            case MIN_5:
                textRes = R.string.screen_timeout_5_min;
                break;
            case MIN_10:
                textRes = R.string.screen_timeout_10_min;
                break;
        }
        if (textRes >= 0) {
            return context.getResources().getText(textRes).toString();
        }
        return context.getString(R.string.not_assigned);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initList() {
        // The insertion order, from shortest to longest, sets the order of the choices passed to
        // setValueList.
        List<Integer> secList = new ArrayList<>();
        secList.add(SEC_15);
        secList.add(SEC_30);
        secList.add(MIN_1);
        secList.add(MIN_2);
        secList.add(MIN_5);
        secList.add(MIN_10);

        setValueList(secList);
    }

    @Override
    public void initValue() {
        Intent intent = getIntent();
        // Uses 15 seconds when the system setting is absent. A non-null intent_params then
        // overrides it, and a non-numeric value there throws NumberFormatException.
        int timeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, SEC_15);
        if (intent != null) {
            String paramsValue = intent.getStringExtra("intent_params");
            if (paramsValue != null) {
                timeout = Integer.parseInt(paramsValue);
            }
        }

        // The live system timeout can be a value outside the six listed ones, and it is passed
        // through unchanged.
        setInitValue(timeout);
    }

    @Override
    public String convertValueToString(int value) {
        // An unlisted value returns an empty string here, unlike getLabel, which returns
        // not_assigned.
        String string = "";
        switch (value) {
            case SEC_15:
                string = getString(R.string.screen_timeout_15_sec);
                break;
            case SEC_30:
                string = getString(R.string.screen_timeout_30_sec);
                break;
            case MIN_1:
                string = getString(R.string.screen_timeout_1_min);
                break;
            case MIN_2:
                string = getString(R.string.screen_timeout_2_min);
                break;
            case MIN_5:
                string = getString(R.string.screen_timeout_5_min);
                break;
            case MIN_10:
                string = getString(R.string.screen_timeout_10_min);
                break;
            default:
                break;
        }
        return string;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
