/*
 * Lets the user pick one of four performance modes, codes 0 to 3, labelled optimized, game,
 * entertainment and high performance. The preselected mode comes from the "intent_params" extra
 * when it holds a number, otherwise from the secure setting "sem_perfomance_mode", with 0 when
 * that setting is unset.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.performancemode;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadConfigurationPerformanceModeSettingActivity extends PreloadBaseActivity {
    private static final String TAG = "SepPreloadConfigurationPerformanceModeSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadOptions() {
        List<Integer> performacneModeList = new ArrayList();
        performacneModeList.add(0);
        performacneModeList.add(1);
        performacneModeList.add(2);
        performacneModeList.add(3);
        setOptions(performacneModeList);
    }

    @Override
    public String getOptionLabel(int performanceMode) {
        // Codes outside 0 to 3 fall through to the default and give an empty label.
        String modeName = "";
        switch (performanceMode) {
            case 0:
                modeName = getString(StringRes.optimized_mode);
                break;
            case 1:
                modeName = getString(StringRes.game_mode);
                break;
            case 2:
                modeName = getString(StringRes.entertainment_mode);
                break;
            case 3:
                modeName = getString(StringRes.high_performance_mode);
                break;
            default:
                break;
        }
        return modeName;
    }

    @Override
    public void loadCurrentValue() {
        int initPerformanceMode = -1;
        Intent data = getIntent();
        if (data != null) {
            String intentParms = data.getStringExtra("intent_params");
            try {
                if (intentParms != null) {
                    initPerformanceMode = Integer.parseInt(intentParms);
                }
            } catch (NumberFormatException e) {
                RoutineLog.error(TAG, "NumberFormatException, " + e.toString());
            }
        }

        // Both a missing or non-numeric parameter and an explicit "-1" fall back to the system
        // setting.
        if (initPerformanceMode == -1) {
            // Reads the device's current mode from the secure setting, with 0 (optimized) when the
            // key has no value.
            initPerformanceMode = Settings.Secure.getInt(getContentResolver(), "sem_perfomance_mode", 0);
        }

        setSelectedOption(initPerformanceMode);
    }
}
