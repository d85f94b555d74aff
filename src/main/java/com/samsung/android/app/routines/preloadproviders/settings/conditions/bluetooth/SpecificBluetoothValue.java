/*
 * Holds one parsed condition value: a device address, a type code where 1 marks the negative form,
 * and a display name taken from the device's alias. parseSpec reads the "address;typeCode" string
 * that serialize writes, and getLabel turns the name and type code into the shown label.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SpecificBluetoothValue {
    private String name;        // name - AliasName or address of saved Bluetooth device
    private String address;     // address - The address of the specific Bluetooth device
    private int typeCode;       // 1 for the negative condition, -1 if there's no separator in string
    public SpecificBluetoothValue(String name, String address, int typeCode) {
        this.name = name;
        this.address = address;
        this.typeCode = typeCode;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isPositive(){
        return typeCode != 1;
    }

    public void parseSpec(Context context, String value) {
        // Only the first two parts are used. With no separator, the type code becomes -1, which
        // isPositive treats as positive.
        String[] spec = value.split(";");

        if (spec.length < 2) {
            this.address = spec[0];
            this.typeCode = -1;
        } else {
            this.address= spec[0];
            this.typeCode = NumberUtils.parseInteger(spec[1], -1);
        }

        if (TextUtils.isEmpty(address)) {
            name = "";
            return;
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address, and the catch
        // turns that into an empty name. A valid device with no alias shows its address instead.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            if (device != null) {
                name = TextUtils.isEmpty(SemApiWrapper.getBluetoothAliasName(device)) ? device.getAddress() : SemApiWrapper.getBluetoothAliasName(device);
            }
        } catch (IllegalArgumentException e) {
            name = "";
            RoutineLog.debug("SpecificBTValue", "parse: invalid address " + address);
        }
    }

    public String getLabel(Context context) {
        // Name is empty for an empty or invalid address.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return typeCode != 1 ?
                context.getString(StringIds.specify_bluetooth_connected_condition_enabled_label, name) :
                context.getString(StringIds.specify_bluetooth_connected_condition_negative_enabled_label, name);
    }

    public String serialize() {
        // Writes the form that parseSpec reads, e.g. "00:11:22:33:44:55;1". A value parsed from a
        // string without ';' writes back type code -1.
        return new StringBuffer().append(address).append(";").append(typeCode).toString();
    }

    public SpecificBluetoothValue(Context context, String value){
        parseSpec(context, value);
    }
}
