package welnetix.networkmode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder client for the telephony UI service. Transaction codes: 1 entries, 2 modes, 3 set, 4 read
 * the preferred mode, 5 register, 6 unregister.
 */
public interface NetworkModeServiceInterface extends IInterface {

    void setPreferredNetworkMode(int i) throws RemoteException;

    int[] getPreferredNetworkModes() throws RemoteException;

    int getPreferredNetworkModeValue() throws RemoteException;

    List<String> getNetworkModeEntries() throws RemoteException;

    boolean registerCallback(ResultCallback resultCallback) throws RemoteException;

    boolean unregisterCallback(ResultCallback resultCallback) throws RemoteException;

    static abstract class NetworkModeServiceStub extends Binder implements NetworkModeServiceInterface {

        /**
         * A null binder yields null. A binder from this process that carries the descriptor is
         * returned directly. Otherwise calls go through a parceling proxy.
         */
        public static NetworkModeServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // This descriptor must match the one the service attaches, or the lookup misses.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
            if (queryLocalInterface != null) {
                if (queryLocalInterface instanceof NetworkModeServiceInterface) {
                    return (NetworkModeServiceInterface) queryLocalInterface;
                }
            }
            return new NetworkModeServiceProxy(iBinder);
        }

        private static class NetworkModeServiceProxy implements NetworkModeServiceInterface {

            /**
             * Consulted only when transact returns false. While it is null, the reply is read
             * regardless.
             */
            public static NetworkModeServiceInterface defaultImpl;

            private IBinder remote;

            NetworkModeServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void setPreferredNetworkMode(int i) throws RemoteException {
                // Parcels come from a pool and are recycled in finally, even when the call throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token goes first; the service checks it before reading
                    // arguments.
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    obtain.writeInt(i);
                    // readException rethrows an exception the service wrote into the reply before
                    // any result is read.
                    if (this.remote.transact(3, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    getDefaultImpl().setPreferredNetworkMode(i);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int[] getPreferredNetworkModes() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(2, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Yields null if the service wrote a null array.
                        return obtain2.createIntArray();
                    }
                    return getDefaultImpl().getPreferredNetworkModes();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public int getPreferredNetworkModeValue() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(4, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readInt();
                    }
                    return getDefaultImpl().getPreferredNetworkModeValue();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public List<String> getNetworkModeEntries() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(1, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // Yields null if the service wrote a null list.
                        return obtain2.createStringArrayList();
                    }
                    return getDefaultImpl().getNetworkModeEntries();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean registerCallback(ResultCallback resultCallback) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    // A null callback is sent as a null binder.
                    obtain.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.remote.transact(5, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        // The boolean result travels as an int; any nonzero value means true.
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().registerCallback(resultCallback);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean unregisterCallback(ResultCallback resultCallback) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    obtain.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.remote.transact(6, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return getDefaultImpl().unregisterCallback(resultCallback);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static NetworkModeServiceInterface getDefaultImpl() {
            return NetworkModeServiceProxy.defaultImpl;
        }
    }
}
