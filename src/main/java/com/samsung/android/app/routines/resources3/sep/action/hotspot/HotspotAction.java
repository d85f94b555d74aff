/*
 * Switches the Wi-Fi hotspot as a routine action and reports it as "1" while it is enabling or
 * enabled. applyState refuses with -1030 in airplane mode and works out the target from param and
 * isNegative. It turns the hotspot on only with a ready SIM. When getProvisionComponent finds a
 * configured provisioning app, applyState opens a settings warning screen instead of enabling the
 * hotspot directly. isValid checks the SIM alone.
 */
package com.samsung.android.app.routines.resources3.sep.action.hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.aod.NetworkUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.action.AbstractAction;

public class HotspotAction extends AbstractAction {
    /**
     * Reads a "package,class" value from FeatureUtils. An empty value, or one without a comma,
     * gives null, and any parts after the second are ignored. For example, "a.b,a.b.C" gives
     * package a.b and class a.b.C.
     */
    private ComponentName getProvisionComponent() {
        String provisionComponentString = FeatureUtils.getHotspotProvisionApp();
        if (TextUtils.isEmpty(provisionComponentString)) {
            return null;
        } else {
            String[] values = provisionComponentString.split(",");
            if (values.length < 2) {
                return null;
            } else {
                return new ComponentName(values[0], values[1]);
            }
        }
    }

    /**
     * Opens a fixed settings activity with dialog type 6. FLAG_ACTIVITY_NEW_TASK lets it start
     * from a context that is not an Activity.
     */
    private void startHotspotProvisioning(Context context) {
        RoutineLog.info("SepPreloadHotSpotAction", "startHotspotProvisioningRequest");
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.samsung.android.settings.wifi.mobileap.WifiApWarning");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.samsung.android.settings.wifi.mobileap.wifiapwarning");
        intent.putExtra("wifiap_warning_dialog_type", 6);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Enabling already counts as on, as does enabled.
        return SemApiWrapper.getWifiApState(context) != WifiManager.WIFI_AP_STATE_ENABLED && SemApiWrapper.getWifiApState(context) != WifiManager.WIFI_AP_STATE_ENABLING ? "0" : "1";
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Ignores param and isNegative, so even a routine that only switches the hotspot off is
        // refused without a ready SIM.
        if (!NetworkUtils.isSimReady(context)) {
            return -1080;
        } else {
            return 1;
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Airplane mode is checked first, so -1030 takes precedence over the SIM result and
        // nothing is changed.
        if (DeviceUtils.isAirplaneModeOn(context)) {
            return -1030;
        } else {
            boolean isSimReady = NetworkUtils.isSimReady(context);
            ComponentName comp = this.getProvisionComponent();
            RoutineLog.info("SepPreloadHotSpotAction", "onAct, provisionComponent is null ? " + (comp == null));
            int res = 1;
            // The target is on when param is "1" and isNegative is false, or when param is
            // anything else and isNegative is true. Switching off needs no SIM.
            if ("1".equals(param)) {
                if (isNegative) {
                    SemApiWrapper.setWifiApEnabled(context, null, false);
                } else if (isSimReady) {
                    if (comp != null) {
                        // With a provisioning app present, the hotspot is not enabled here; the
                        // opened screen takes over and res stays 1.
                        this.startHotspotProvisioning(context);
                    } else {
                        SemApiWrapper.setWifiApEnabled(context, null, true);
                    }
                } else {
                    res = -1080;
                }
            } else if (isNegative) {
                if (isSimReady) {
                    if (comp != null) {
                        this.startHotspotProvisioning(context);
                    } else {
                        SemApiWrapper.setWifiApEnabled(context, null, true);
                    }
                } else {
                    res = -1080;
                }
            } else {
                SemApiWrapper.setWifiApEnabled(context, null, false);
            }

            // Whenever the SIM is not ready the result is -1080, even in the branches that
            // switched the hotspot off.
            return !isSimReady ? -1080 : res;
        }
    }
}
