/*
 * Reads the list of connected Bluetooth devices from an adapter object supplied by the caller by
 * calling its no-argument getConnectedDeviceList method by name, through a lazily created shared
 * instance.
 */
package com.samsung.android.app.routines.reflection.service;

import android.bluetooth.BluetoothDevice;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

import java.util.List;

/**
 * BluetoothAdapter reflection.
 */

public class ReflectionBluetoothAdapter extends AbstractBaseReflection {

    private static ReflectionBluetoothAdapter sInstance;


    public static ReflectionBluetoothAdapter getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionBluetoothAdapter();
        }
        return sInstance;
    }

    private ReflectionBluetoothAdapter() {

    }

    /**
     * A null result from the invoker is returned as null; a non-null one is cast without checking,
     * so a wrong element type would only fail where elements are read.
     */
    public List<BluetoothDevice> getConnectedDeviceList(Object obj) {
        Object result = invokeNormalMethod(obj, "getConnectedDeviceList");

        if (result != null) {
            return (List<BluetoothDevice>)result;
        } else {
            return null;
        }
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.bluetooth.BluetoothAdapter";

}
