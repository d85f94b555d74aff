/*
 * Lets the user pick a mobile network mode from the modes the telephony network-mode service
 * reports. Each onResume registers a result callback and then, 200 ms later on the UI thread,
 * reads the supported modes, their names and the current mode, builds the code-to-name map used
 * for option labels, and enables the Done button only when names came back. onPause unregisters
 * the callback and clears the shared manager and callback, so the next onResume fetches them
 * again. The NetworkModeManager is kept in a static field and shared by every instance of this
 * activity.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mobilenetworkmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;

import vendor.system.telephony.routine.network.mode.service.client.api.NetworkModeCallback;
import vendor.system.telephony.routine.network.mode.service.client.api.NetworkModeManager;
import vendor.system.telephony.routine.network.mode.service.client.api.NetworkModeServiceHelper;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preload.ui.PreloadBaseActivity;
import com.samsung.android.app.routines.resources2.ResourceIds;
import java.util.ArrayList;
import java.util.List;

/**
 * Mobile Network Mode Setting Activity
 */
public class SepPreloadMobileNetworkModeSettingActivity extends PreloadBaseActivity {
    private static final String TAG = "SepPreloadMobileNetworkModeSettingActivity";
    /**
     * Set in onCreate so the delayed runnable can pass the activity to getNetworkModeManager.
     */
    private Context context;
    /**
     * Filled only by the delayed task in onResume; until then getOptionLabel returns an empty
     * string for every mode.
     */
    ArrayMap<Integer, String> modeNames;

    /**
     * To register the listener for the event.
     */
    private NetworkModeCallback callback;

    private void registerNetworkModeCallback() {
        RoutineLog.d(TAG, "registerWelnetixRoutineNetworkModeCallback");
        // A callback the helper already holds is reused, so the activity registers no second one.
        callback = NetworkModeServiceHelper.getRegisteredCallback();

        if (callback == null) {
            callback = new NetworkModeCallback() {
                @Override
                public void onRequestResult(String rKey, boolean rValue) {
                    RoutineLog.d(TAG, "registerWelnetixRoutineNetworkModeCallback : requestResult action = " + rKey + ", success = " + rValue);
                }
            };

            try {
                NetworkModeManager networkModeManager = getNetworkModeManager(this);
                if (networkModeManager != null) {
                    networkModeManager.registerCallback(callback);
                }
            } catch (Exception e) {
                RoutineLog.e(TAG, "Caught exception from registerWelnetixRoutineNetworkModeCallback", e);
            }
        } else {
            RoutineLog.d(TAG, "callback is NOT null");
        }
    }

    private void unregisterNetworkModeCallback() {
        RoutineLog.d(TAG, "unregisterWelnetixRoutineNetworkModeCallback");
        // Unregistering and releasing happen only while the service is connected; the fields below
        // are cleared either way.
        if (NetworkModeServiceHelper.isConnected(this)) {
            try {
                NetworkModeManager networkModeManager = getNetworkModeManager(this);
                if (networkModeManager != null) {
                    networkModeManager.unregisterCallback(callback);
                }
                NetworkModeServiceHelper.release();
            } catch (Exception e) {
                RoutineLog.e(TAG, "Caught exception from unregisterWelnetixRoutineNetworkModeCallback", e);
            }
        }
        // Clears the static cache, so getNetworkModeManager asks the helper for a new manager on
        // the next call.
        networkModeManager = null;
        callback = null;
    }


    private static NetworkModeManager networkModeManager;
    /**
     * Lazily fetches the manager and caches it; a null result is not cached, so the next call asks
     * the helper again.
     */
    private static NetworkModeManager getNetworkModeManager(Context context) {
        if (networkModeManager == null) {
            networkModeManager = NetworkModeServiceHelper.getManager(context);
        }
        return networkModeManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // An empty array stands in when there is no manager, so setOptions gets an empty list; a
        // null from the manager is handled the same way.
        int[] modes = new int[0];
        NetworkModeManager networkModeManager = getNetworkModeManager(this);
        if (networkModeManager != null) {
            modes = networkModeManager.getSupportedModes();
        }

        List<Integer> modeList = new ArrayList();
        if (modes != null) {
            for (int i = 0; i < modes.length; i++) {
                modeList.add(modes[i]);
            }
        }

        setOptions(modeList);
    }

    @Override
    public String getOptionLabel(int mode) {
        // After the map is built, a mode that has no name gives null, because ArrayMap.get returns
        // null for a missing key.
        return modeNames != null ? modeNames.get(mode) : "";
    }

    @Override
    public void loadCurrentValue() {
        // Starts from the inherited default; a numeric "intent_params" extra overrides it, and a
        // non-numeric one is logged and ignored.
        int modeValue = getDefaultValue();
        Intent data = getIntent();
        if (data != null) {
            String x = data.getStringExtra("intent_params");

            try {
                if (x != null) {
                    modeValue = Integer.parseInt(x);
                }
            } catch (NumberFormatException e) {
                RoutineLog.d(TAG, "initValue fail NFE");
            }
        }

        RoutineLog.d(TAG, "initValue : " + modeValue);

        setSelectedOption(modeValue);
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause, so the callback is removed while the activity is still in its
        // resumed state.
        unregisterNetworkModeCallback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RoutineLog.d(TAG, "onResume");

        registerNetworkModeCallback();

        // The Handler is bound to the UI thread's looper because onResume runs there, so the views
        // below are touched on that thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] labels = new String[0];
                int[] modes = new int[0];
                NetworkModeManager networkModeManager = getNetworkModeManager(context);
                List mode;
                if (networkModeManager != null) {
                    mode = networkModeManager.getModeNames();
                    modes = networkModeManager.getSupportedModes();
                } else {
                    mode = null;
                }

                if (mode != null) {
                    labels = (String[])mode.toArray(new String[0]);
                }

                if (networkModeManager != null) {
                    setSelectedOption(networkModeManager.getCurrentMode());
                }

                // Names are paired with modes by position, so modes needs at least as many entries
                // as labels; with names [A, B] and modes [3, 9] the map is {3: A, 9: B}.
                modeNames = new ArrayMap<>();
                for (int i = 0; i < labels.length; i++) {
                    modeNames.put(modes[i], labels[i]);
                }
                // Rebuilds the option rows now that labels exist, since loadOptions may have run
                // before modeNames was filled.
                refreshOptions(getIntent().getExtras());
                View btnDone = findViewById(ResourceIds.btn_done);
                // With no manager or no names the map is empty, so Done stays disabled.
                btnDone.setEnabled(!modeNames.isEmpty());
            }
        }, 200);
    }

}
