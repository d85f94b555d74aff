/*
 * Defines the Binder callback through which an action result and a success flag come into this
 * process. The stub attaches the descriptor to itself, so local lookups return it. Its onTransact
 * decodes transaction 1 into onResult, which subclasses supply.
 */
package welnetix.networkmode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(String result, boolean isSuccess);

    static abstract class ResultCallbackStub extends Binder implements ResultCallback {

        public ResultCallbackStub() {
            attachInterface(this, "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only call handled; the interface query gets the descriptor back, and
            // any other code goes to Binder's default.
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
                return true;
            }
            data.enforceInterface("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
            // Reads the string, then the int; any nonzero int means success.
            onResult(data.readString(), data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
