package welnetix.networkmode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that the service invokes in this process to report the outcome of a request.
 */
public interface ResultCallback extends IInterface {
    void onResult(String str, boolean z);

    static abstract class ResultCallbackStub extends Binder implements ResultCallback {

        /**
         * Attaching the descriptor lets queryLocalInterface return this stub to callers in the
         * same process.
         */
        public ResultCallbackStub() {
            attachInterface(this, "com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 delivers onResult. The other accepted code replies with the descriptor, and
            // anything else goes to Binder.
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
                return true;
            }
            parcel.enforceInterface("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeServiceCallback");
            // The string is read before the int because Java evaluates arguments left to right,
            // matching the order the sender wrote them.
            onResult(parcel.readString(), parcel.readInt() != 0);
            // Tells the caller's readException that no error occurred.
            parcel2.writeNoException();
            return true;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
