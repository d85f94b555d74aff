// Stand-in for the telephony app's network-mode service (package com.samsung.android.app.telephonyui),
// which is not on this device: the bound service through which the routines app lists the mobile
// network modes and sets the preferred one. Not declared in the app's manifest; the tests and the
// start register it in the host for the telephony app's service intent (OtherApps).
package com.samsung.android.app.telephonyui.netsettings.ui.preference.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers the service's binder calls: 1 the modes' names, 2 their values, 3 sets the preferred
 * mode, 4 reads it, 5 and 6 register and unregister a result callback. The preferred mode is kept
 * where the phone keeps it, Settings.Global "preferred_network_mode" followed by the default data
 * subscription id when there is one; each set is reported to the callbacks as "putPreferredNetworkModeValue".
 */
public class WelnetixRoutineNetworkSetService extends Service {
    private static final String DESCRIPTOR =
            "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService";
    private static final String CALLBACK_DESCRIPTOR =
            "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback";

    /** The modes of a phone without 5G, as the telephony settings name them, and their RIL values. */
    private static final List<String> MODE_NAMES = Arrays.asList(
            "LTE/3G/2G (auto connect)", "3G/2G (auto connect)", "3G only", "2G only");
    private static final int[] MODE_VALUES = {9, 0, 2, 1};

    private final List<IBinder> callbacks = new ArrayList<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    reply.writeNoException();
                    reply.writeStringList(MODE_NAMES);
                    break;
                case 2:
                    reply.writeNoException();
                    reply.writeIntArray(MODE_VALUES);
                    break;
                case 3: {
                    int mode = data.readInt();
                    boolean known = Arrays.stream(MODE_VALUES).anyMatch(value -> value == mode);
                    if (known) {
                        Settings.Global.putInt(getContentResolver(), preferredModeKey(), mode);
                    }
                    reply.writeNoException();
                    report("putPreferredNetworkModeValue", known);
                    break;
                }
                case 4:
                    reply.writeNoException();
                    reply.writeInt(Settings.Global.getInt(getContentResolver(), preferredModeKey(), MODE_VALUES[0]));
                    break;
                case 5:
                case 6: {
                    IBinder callback = data.readStrongBinder();
                    boolean changed;
                    synchronized (callbacks) {
                        changed = callback != null && (code == 5 ? callbacks.add(callback) : callbacks.remove(callback));
                    }
                    reply.writeNoException();
                    reply.writeInt(changed ? 1 : 0);
                    break;
                }
            }
            return true;
        }
    };

    private static String preferredModeKey() {
        int subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        return "preferred_network_mode" + (SubscriptionManager.isValidSubscriptionId(subscriptionId) ? subscriptionId : "");
    }

    private void report(String action, boolean success) throws RemoteException {
        List<IBinder> targets;
        synchronized (callbacks) {
            targets = new ArrayList<>(callbacks);
        }
        for (IBinder callback : targets) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
                data.writeString(action);
                data.writeInt(success ? 1 : 0);
                callback.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
