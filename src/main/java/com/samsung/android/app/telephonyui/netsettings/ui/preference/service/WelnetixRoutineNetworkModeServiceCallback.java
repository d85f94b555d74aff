/*
 * Receives the action name and success flag of a finished network-mode request.
 */
package com.samsung.android.app.telephonyui.netsettings.ui.preference.service;

public interface WelnetixRoutineNetworkModeServiceCallback {
    void requestResult(String action, boolean success);

}
