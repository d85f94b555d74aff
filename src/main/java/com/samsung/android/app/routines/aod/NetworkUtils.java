/*
 * Static checks, built on system properties, carrier and floating features and TelephonyManager,
 * that decide whether a network mode option can be offered on this device. isSupportNetworkMode is
 * the entry point: it runs the other checks in a fixed order (feature config, SIM readiness,
 * carrier and 5G limits, Wi-Fi-only device, the CDMALESS feature), logs which case failed and
 * returns false at the first one. The class keeps no state, so every call reads live values again.
 */
package com.samsung.android.app.routines.aod;

import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.CarrierFeatures;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.platform.SystemPropertiesHelper;
import com.samsung.android.app.routines.resources.reflection.system.TelephonyPropertiesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * Reads a comma-separated property and returns the entry for one SIM slot, or defValue when
     * the property is missing or empty or the index is out of range; e.g. "READY,ABSENT" with
     * simIndex 1 gives "ABSENT", and with simIndex 2 gives defValue.
     */
    private static String getCsvValue(String key, int simIndex, String defValue) {
        String parts[];
        String ret = null;
        String value = SystemPropertiesHelper.getSystemProperty(key);
        if (value != null && value.length() > 0 && (parts = value.split(",")) != null && simIndex >= 0
                && simIndex < parts.length && parts[simIndex] != null) {
            ret = parts[simIndex];
        }
        return ret != null ? ret : defValue;
    }

    /**
     * On unified SKU builds the carrier group comes from the carrier feature for slot 0; otherwise
     * it comes from a per-slot system property, defaulting to "".
     */
    private static String getOmcNwCode1() {
        if (FeatureUtils.isUnifiedSku()) {
            return CarrierFeatures.getCarrierString(0, "CarrierFeature_Common_CarrierGroup", "", false);
        }
        return SystemPropertiesHelper.getSystemProperty("ro.csc.omcnw_code", "");
    }

    private static String getOmcNwCode2() {
        if (FeatureUtils.isUnifiedSku()) {
            return CarrierFeatures.getCarrierString(1, "CarrierFeature_Common_CarrierGroup", "", false);
        }
        return SystemPropertiesHelper.getSystemProperty("ro.csc.omcnw_code2", "");
    }

    /**
     * Counts slots whose per-slot SIM state entry is "READY" or "LOADED"; slots without an entry
     * count as "NOT_READY".
     */
    private static int countReadySims(Context context) {
        int phoneCount = ((TelephonyManager) context.getSystemService("phone")).getPhoneCount();
        int count = 0;
        for (int i = 0; i < phoneCount; i++) {
            String simState = getCsvValue(TelephonyPropertiesHelper.getInstance().simStateProperty, i, "NOT_READY");
            if ("READY".equals(simState) || "LOADED".equals(simState)) {
                count++;
            }
        }
        return count;
    }

    private static String getSystemProperty(String name, String defaultValue) {
        return SystemPropertiesHelper.getSystemProperty(name, defaultValue);
    }

    public static boolean isInCall(Context context) {
        // 0 is TelephonyManager.CALL_STATE_IDLE, so ringing or off-hook both count as in a call.
        return ((TelephonyManager) context.getSystemService("phone")).getCallState() != 0;
    }

    private static boolean isKttCarrier() {
        // Matches the whole property value exactly against the three codes; an empty value fails
        // at once.
        String omcnwCode1 = getSystemProperty("ro.csc.omcnw_code", "");
        String[] sktCarrierCodes = {"KTT", "KTC", "KTO"};
        if (TextUtils.isEmpty(omcnwCode1)) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (sktCarrierCodes[i].equals(omcnwCode1)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isLguCarrier() {
        String omcnwCode = getSystemProperty("ro.csc.omcnw_code", "");
        String[] lgCarrierCodes = {"LGT", "LUC", "LUO"};
        if (TextUtils.isEmpty(omcnwCode)) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (lgCarrierCodes[i].equals(omcnwCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * More than one phone slot is treated as multi-SIM, which changes how isSimReady judges
     * readiness.
     */
    private static boolean isMultiSim(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getPhoneCount() > 1;
    }

    public static boolean isNetworkModeFeatureSet() {
        // Looks up the network mode menu config for the default data subscription; a missing
        // config or one containing "preferrednetworkmode" means the feature is not set.
        String configNetworkSetting = FeatureUtils.getNetworkModeMenu(SubscriptionManager.getDefaultDataSubscriptionId(), false);
        RoutineLog.i(TAG, " isNetworkModeSupportedFeatureSetted - configNetworkSetting : " + configNetworkSetting);
        if (configNetworkSetting == null) {
            return false;
        }
        if (configNetworkSetting.contains("preferrednetworkmode")) {
            return false;
        }
        return true;
    }

    private static boolean isSimOperatorMatch(String carrier) {
        // Commas are stripped before the exact compare, so "45006," matches "45006"; an empty
        // property never matches.
        String simOperator = getSystemProperty("gsm.sim.operator.numeric", "0");
        if (TextUtils.isEmpty(simOperator)) {
            return false;
        }
        if (simOperator.replace(",", "").equals(carrier)) {
            return true;
        }
        return false;
    }

    public static boolean isSimReady(Context context) {
        int simState = ((TelephonyManager) context.getSystemService("phone")).getSimState();
        // countReadySims is evaluated here for the log and again in the return.
        RoutineLog.i(TAG, " isSimReady ? mutilSim ? " + isMultiSim(context) + " readySimCount = " + countReadySims(context) + " SimState =" + simState);
        // 5 is TelephonyManager.SIM_STATE_READY
        return (!isMultiSim(context) || countReadySims(context) != 0) && (isMultiSim(context) || simState == 5);
    }

    private static boolean supports5gByDefault(Context context) {
        // default network mode values above 22 include NR (5G)
        return Integer.parseInt(SemApiWrapper.getTelephonyProperty(0, "ro.telephony.default_network", 22)) > 22;
    }

    public static boolean isSupportNetworkMode(Context context) {
        if (!isNetworkModeFeatureSet()) {
            RoutineLog.i(TAG, "isSupportNetworkMode - 1st case.");
            return false;
        } else if (!isSimReady(context)) {
            RoutineLog.i(TAG, "isSupportNetworkMode - 2nd case.");
            return false;
        } else if (!is5gNetworkModeAllowed(context) && (isKttCarrier() || (isLguCarrier() && isSimOperatorMatch("45006")))) {
            RoutineLog.i(TAG, "isSupportNetworkMode - 3rd case.");
            return false;
        } else if (DeviceUtils.isWifiOnlyDevice()) {
            RoutineLog.i(TAG, "isSupportNetworkMode - 4th case.");
            return false;
        } else if (isVzwCdmaless()) {
            RoutineLog.i(TAG, "isSupportNetworkMode - 5th case.");
            return false;
        } else {
            return true;
        }
    }

    public static boolean is5gNetworkModeAllowed(Context context) {
        boolean supports5g = supports5gByDefault(context);
        // 5G mode is allowed only if neither slot 0 nor slot 1 has REMOVE_NETWORK_MODE_5G set and
        // the default network mode exceeds 22.
        return !FeatureUtils.SimSlot.fromIndex(0).REMOVE_NETWORK_MODE_5G && !FeatureUtils.SimSlot.fromIndex(1).REMOVE_NETWORK_MODE_5G && supports5g;
    }

    public static boolean is5gTurnedOffByDeviceManager(Context context) {
        // The global setting defaults to 0 when absent, so only an explicit 1 counts as turned
        // off.
        return SettingsWrapper.getGlobalInt(context.getContentResolver(), "turnOff_5g_option_by_device_manager", 0) == 1;
    }

    private static boolean isVzwCdmaless() {
        String floatingFestureCommonCdmaless = FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_COMMON_CDMALESS");
        if (floatingFestureCommonCdmaless == null) {
            RoutineLog.d(TAG, " isVZWCdmalessFeatureSetted - floatingFeatureCommonCdmaless is null");
            return false;
        } else if (!floatingFestureCommonCdmaless.contains("VZW")) {
            RoutineLog.d(TAG, " isVZWCdmalessFeatureSetted - floatingFeatureCommonCdmaless is not contains VZW");
            return false;
        } else {
            String simOperator;
            int defaultdsubId = SubscriptionManager.getDefaultDataSubscriptionId();
            RoutineLog.i(TAG, " isVZWCdmalessFeatureSetted - defaultDataSubscriptionId : " + defaultdsubId);
            // Only default data subscription IDs 0 and 1 are mapped to the first or second carrier
            // code; any other ID gives false.
            switch (defaultdsubId) {
                case 0:
                    simOperator = getOmcNwCode1();
                    RoutineLog.i(TAG, " isVZWCdmalessFeatureSetted - omcNwCode1 : " + simOperator);
                    return isVzwCarrierCode(simOperator);
                case 1:
                    simOperator = getOmcNwCode2();
                    RoutineLog.i(TAG, " isVZWCdmalessFeatureSetted - omcNwCode2 : " + simOperator);
                    return isVzwCarrierCode(simOperator);
                default:
                    break;
            }
            return false;
        }
    }

    private static boolean isVzwCarrierCode(String omcNwCode) {
        // Uses substring matching, so any code containing one of the five entries counts, e.g.
        // "XVZW" matches "VZW".
        Iterator it = new ArrayList(Arrays.asList("VZW,FKR,CCT,CHA,VPP".split(","))).iterator();
        while (it.hasNext()) {
            if (omcNwCode.contains((String) it.next())) {
                return true;
            }
        }
        return false;
    }
}
