/*
 * The contract callers use to read the network-mode choices and values, read or set the preferred
 * mode, and register one listener for the results of set requests.
 */
package com.samsung.android.app.telephonyui.netsettings.ui.preference.service;

import java.util.List;

public interface WelnetixRoutineNetworkModeService {

    List<String> getNetworkModeEntries();

    int[] getNetworkModeEntryValues();

    void putPreferredNetworkModeValue(int networkMode);

    int getPreferredNetworkModeValue();

    boolean registerWelnetixRoutineNetworkModeServiceCallback(WelnetixRoutineNetworkModeServiceCallback callback);

    boolean unregisterWelnetixRoutineNetworkModeServiceCallback(WelnetixRoutineNetworkModeServiceCallback callback);
}
