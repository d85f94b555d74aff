/*
 * Radio-list dialog for choosing a mobile network mode. Each option's integer value and label come
 * from a network-mode service, which a provider supplies and a static field caches. initValue
 * takes the start value from the intent_params extra, and initList hands the service's values to
 * the base class. On resume a callback is registered, and after 200 ms the preferred mode becomes
 * the initial value, a value-to-label map is built and the view is set up. onPause cancels that
 * pending work, unregisters, closes the service and clears the cache. getLabel turns a stored
 * value string into its label without an activity.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.MenuItem;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkModeService;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkModeServiceCallback;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkModeServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadMobileNetworkModeSettingActivity extends SepPreloadRadioGroupDialogActity {
    private static final String TAG = SepPreloadMobileNetworkModeSettingActivity.class.getSimpleName();

    /**
     * Value-to-label map built only in the delayed resume task; until then convertValueToString
     * returns an empty string.
     */
    ArrayMap<Integer, String> mNetworkModeValueList;
    private List<String> mNetworkModeStringList;
    /**
     * Shared by every instance and by static getLabel; onPause sets it to null so the next use
     * asks the provider again.
     */
    private static WelnetixRoutineNetworkModeService sNetworkModeService;
    private final Handler mHandler = new Handler();
    private WelnetixRoutineNetworkModeServiceCallback mWelnetixRoutineNetworkModeCallback;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mContext = this;
    }

    @Override
    public void initValue() {
        Intent intent = getIntent();
        // A missing or non-numeric extra keeps the base class's current initial value.
        int value = getInitValue();

        if (intent != null) {
            String netMode = intent.getStringExtra("intent_params");
            if (netMode != null) {
                try {
                    value = Integer.parseInt(netMode);
                } catch (NumberFormatException e) {
                    RoutineLog.d(TAG, "initValue fail NFE");
                }
            }
        }
        RoutineLog.d(TAG, "initValue : " + value);
        setInitValue(value);
    }

    @Override
    public void initList() {
        mNetworkModeStringList = getNetworkModeService(this).getNetworkModeEntries();
        int[] modeValues =  getNetworkModeService(this).getNetworkModeEntryValues();
        List<Integer> valueList = new ArrayList<>();

        // A null values array leaves the list empty.
        for (int i = 0; modeValues != null && i < modeValues.length; i++) {
            valueList.add(modeValues[i]);
        }
        setValueList(valueList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RoutineLog.d(TAG, "onResume");
        registerWelnetixRoutineNetworkModeCallback();
        // Runs on the main thread 200 ms after resume; onPause removes it if the screen leaves
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> strValues =
                        getNetworkModeService(mContext).getNetworkModeEntries();
                String[] modeStrings = strValues.toArray(new String[0]);
                int[] modeValues =  getNetworkModeService(mContext).getNetworkModeEntryValues();
                // Reads the static field directly; the getNetworkModeService calls above have just
                // filled it.
                setInitValue(sNetworkModeService.getPreferredNetworkModeValue());

                mNetworkModeValueList = new ArrayMap<>();
                // Pairs labels and values by index: labels [A, B] with values [9, 11] give 9→A and
                // 11→B. It expects at least as many values as labels.
                for (int i = 0; i < modeStrings.length; i++) {
                    mNetworkModeValueList.put(modeValues[i], modeStrings[i]);
                }
                initView(getIntent().getExtras());
            }
        }, 200);
    }

    @Override
    public String convertValueToString(int value) {
        return mNetworkModeValueList != null ? mNetworkModeValueList.get(value) : "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the label whose entry value equals the parsed number. For value "11" with values [9,
     * 11], position is 1 and the second label is returned. A null or non-numeric value counts as
     * 0, and no match or an empty label list gives an empty string.
     */
    public static String getLabel(Context context, String value) {
        List<String> modeList = getNetworkModeService(context).getNetworkModeEntries();
        int index = 0;

        try {
            index = Integer.parseInt(value);
        } catch (NullPointerException e) {
            RoutineLog.e(TAG, "getLabel, param is null");
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "getLabel, NFE.");
        }

        int[] modeValues = getNetworkModeService(context).getNetworkModeEntryValues();
        int position = -1;
        for (int i = 0; modeValues != null && i < modeValues.length; i++) {
            if (modeValues[i] == index) {
                position = i;
                break;
            }
        }
        return !ArrayUtils.isEmpty(modeList) && position >= 0 && modeList.size() > position ? modeList.get(position) : "";
    }

    /**
     * Fetches the service from the provider on first use after the cache is cleared and returns
     * the cached one otherwise.
     */
    private static WelnetixRoutineNetworkModeService getNetworkModeService(Context context) {
        if (sNetworkModeService == null) {
            sNetworkModeService = WelnetixRoutineNetworkModeServiceProvider.getService(context);
        }
        return sNetworkModeService;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending delayed setup before the service is unregistered and closed.
        mHandler.removeCallbacksAndMessages(null);
        unregisterWelnetixRoutineNetworkModeCallback();
    }

    /**
     * Reuses the provider's existing callback if it has one. Only when none exists is a logging
     * callback created and registered with the service, and any exception is logged and swallowed.
     */
    private void registerWelnetixRoutineNetworkModeCallback() {
        RoutineLog.d(TAG, "registerWelnetixRoutineNetworkModeCallback");
        mWelnetixRoutineNetworkModeCallback = WelnetixRoutineNetworkModeServiceProvider.getWelnetixRoutineNetworkModeServiceCallback();
        if (mWelnetixRoutineNetworkModeCallback == null) {
            mWelnetixRoutineNetworkModeCallback = new WelnetixRoutineNetworkModeServiceCallback() {
                @Override
                public void requestResult(String action, boolean result) {
                    RoutineLog.d(TAG, "registerWelnetixRoutineNetworkModeCallback : requestResult action = " + action + ", success = " + result);
                }
            };
            try {
                getNetworkModeService(this)
                        .registerWelnetixRoutineNetworkModeServiceCallback(mWelnetixRoutineNetworkModeCallback);
            } catch (Exception e) {
                RoutineLog.d(TAG,"Caught exception from registerWelnetixRoutineNetworkModeCallback", e);
            }
        } else {
            RoutineLog.d(TAG, "callback is NOT null");
        }
    }

    /**
     * Unregisters and closes the service only when the provider reports it running. The cache and
     * callback are cleared in every case, so the next resume starts fresh.
     */
    private void unregisterWelnetixRoutineNetworkModeCallback() {
        RoutineLog.d(TAG, "unregisterWelnetixRoutineNetworkModeCallback");

        if (WelnetixRoutineNetworkModeServiceProvider.isServiceRunningCheck(this)) {
            try {
                getNetworkModeService(this).unregisterWelnetixRoutineNetworkModeServiceCallback(mWelnetixRoutineNetworkModeCallback);
                WelnetixRoutineNetworkModeServiceProvider.closeService();
            } catch (Exception e) {
                RoutineLog.d(TAG, "Caught exception from unregisterWelnetixRoutineNetworkModeCallback", e);
            }
        }
        sNetworkModeService = null;
        mWelnetixRoutineNetworkModeCallback = null;
    }
}
