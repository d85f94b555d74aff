/*
 * Configures the NFC action with the codes 1 (on), 5 (card mode) and 0 (off). Card mode is offered
 * only where FeatureUtils.isReaderModeRegion() holds, and in those regions code 1 is labelled
 * "standard" instead of "on". The same label lookup serves the option rows here and, through the
 * public static method, callers outside the activity that have a stored mode string.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.StringRes;
import java.util.ArrayList;
import java.util.List;

public class SepPreloadNfcSettingActivity extends PreloadBaseActivity {

    private static final String TAG = "SepPreloadNfcSettingActivity";

    public static String getNfcModeLabel(Context context, String nfcMode) {
        return resolveNfcModeLabel(context, nfcMode);
    }

    /**
     * Null gives an empty label; any other string must be a decimal integer, and codes other than
     * 0, 1 and 5 also give an empty label.
     */
    private static String resolveNfcModeLabel(Context context, String nfcModeString) {
        if (nfcModeString == null) {
            return "";
        }

        String result = "";
        Resources resources = context.getResources();
        int mode = Integer.parseInt(nfcModeString);

        switch (mode) {
            case 0:
                result = resources.getString(StringRes.off);
                break;
            case 1:
                if (FeatureUtils.isReaderModeRegion()) {
                    result = resources.getString(StringRes.nfc_action_mode_standard);
                } else {
                    result = resources.getString(StringRes.on);
                }
                break;
            case 5:
                result = resources.getString(StringRes.nfc_action_mode_card);
                break;
            default:
                result = "";
                break;
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadOptions() {
        // Rows appear in the order on, card (reader-mode regions only), off.
        List<Integer> regionList = new ArrayList();
        regionList.add(1);
        if (FeatureUtils.isReaderModeRegion()) {
            regionList.add(5);
        }
        regionList.add(0);
        setOptions(regionList);
    }

    @Override
    public String getOptionLabel(int nfcMode) {
        return resolveNfcModeLabel(this, String.valueOf(nfcMode));
    }

    @Override
    public void loadCurrentValue() {
        int mode = -1;
        Intent data = getIntent();
        if (data != null) {
            String intentParams = data.getStringExtra("intent_params");
            try {
                if (intentParams != null) {
                    mode = Integer.parseInt(intentParams);
                }
            } catch (NumberFormatException e) {
                RoutineLog.error(TAG, "NFE : " + e.toString());
            }
        }

        // A missing or non-numeric parameter, or an explicit "-1", falls back to mode 1.
        if (mode == -1) {
            mode = 1;
        }

        setSelectedOption(mode);
    }
}
