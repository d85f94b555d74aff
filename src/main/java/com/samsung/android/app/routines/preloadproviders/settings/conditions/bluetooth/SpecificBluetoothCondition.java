/*
 * Routine trigger that holds when one chosen Bluetooth device is connected, or, in the negative
 * form, when it is not. Its param is the "address;typeCode" string that SpecificBluetoothValue
 * parses. onEnabled registers adapter and connection actions for the tag with SepUnionReceiver
 * through BluetoothManager. onDisabled unregisters the same actions and clears the saved address
 * preference.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.bluetooth.BluetoothManager;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.resources.reflection.system.BluetoothPanHelper;
import com.samsung.android.app.routines.task.NumberUtils;

public class SpecificBluetoothCondition extends BaseTrigger {

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // An empty param shows the not-assigned text. Otherwise the label comes from the parsed
        // value, which is empty for an invalid address.
        return TextUtils.isEmpty(param)? context.getString(StringIds.not_assigned) : new SpecificBluetoothValue(context, param).getLabel(context);
    }

    @Override
    public boolean isPositiveParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        // Matches SpecificBluetoothValue.isPositive. A param with no ';' is positive, and only a
        // type code of exactly 1 is negative. For example, "AA:BB:CC:DD:EE:FF;1" is negative,
        // while ";0" or an unparsable code is positive.
        String[] spec = param.split(";");

        if (spec.length < 2) { // Validation check
            return true;
        } else{
            return NumberUtils.parseInteger(spec[1], -1) != 1;
        }
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        if(param == null) {
            RoutineLog.info("SpecificBluetoothCondition", "isSatisfied: No valid param ");
            return false;
        }

        SpecificBluetoothValue condition = createValue(context, param);
        if (condition.getAddress() == null) {
            RoutineLog.error("SpecificBluetoothCondition", "isSatisfiedInternal: isSatisfied is null!!!");
            return false;
        }
        // The device counts as present if the manager reports it connected or its address is in
        // the saved preference. Comparing with isPositive means a negative condition holds exactly
        // when both checks fail.
        boolean actual = BluetoothManager.isConnected(context, condition.getAddress()) || matchesSavedAddress(context, condition.getAddress());
        return condition.isPositive() == actual;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        // Without permission for this tag, nothing is unregistered and the saved address is kept.
        if(!isAllowed(context, tag)) {
            return;
        }

        IntentFilter filter = createIntentFilter();
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothPanHelper.getInstance().connectionStateAction);

        BluetoothManager btManager = BluetoothManager.getInstance(context);
        btManager.unregisterBroadcast(context, tag, filter, SepUnionReceiver.class);
        // Once this entry is removed, matchesSavedAddress returns false until an address is stored
        // again.
        Pref.removeSharedPrefsData(context, "pref_key_specify_bt_address");
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        IntentFilter filter = createIntentFilter();
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothPanHelper.getInstance().connectionStateAction);

        BluetoothManager btManager = BluetoothManager.getInstance(context);
        btManager.registerBroadcast(context, tag, filter, SepUnionReceiver.class);
    }

    /**
     * Package-private factories used for both filters and for the value in isSatisfied, so a
     * subclass in this package can supply its own.
     */
    IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    SpecificBluetoothValue createValue(Context context, String spec){
        return new SpecificBluetoothValue(context, spec);
    }

    /**
     * Check if the bluetooth address is contained in the saved bluetooth address data.
     * Buds devices never match.
     */
    private boolean matchesSavedAddress(Context context, String address) {
        // Buds are rejected before the preference is read, so for them only the live connection
        // check can satisfy the condition.
        boolean isBudsDevice = BudsDeviceChecker.isBudsDevice(address);
        if (isBudsDevice) {
            RoutineLog.info("SpecificBluetoothCondition", "isSatisfiedInternal: isBudsDevice");
            return false;
        }

        String btAddress = Pref.getSharedPrefsData(context, "pref_key_specify_bt_address");
        if ( btAddress == null) {
            RoutineLog.info("SpecificBluetoothCondition", "isSatisfiedInternal: No bluetooth address saved.");
            return false;
        }
        // This is a substring test, so a stored string holding several addresses matches any of
        // them.
        return btAddress.contains(address);
    }
}
