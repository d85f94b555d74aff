/*
 * Defines the client side of a Binder interface for reading and setting network modes in another
 * process, and for registering a result callback. asInterface turns a raw IBinder into this
 * interface: it returns a same-process object directly and otherwise routes calls through a proxy.
 * Each proxy method writes the interface token and its arguments into a pooled Parcel, calls
 * transact with a fixed code, then checks the reply for a remote exception before reading the
 * result. If transact returns false and a default implementation is set, the call goes to that
 * implementation instead. Both Parcels are recycled in finally on every path.
 */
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

    void setPreferredNetworkMode(int preferredNetworkMode) throws RemoteException;

    int[] getPreferredNetworkModes() throws RemoteException;

    int getPreferredNetworkModeValue() throws RemoteException;

    List<String> getNetworkModeEntries() throws RemoteException;

    boolean registerCallback(ResultCallback resultCallback) throws RemoteException;

    boolean unregisterCallback(ResultCallback resultCallback) throws RemoteException;

    static abstract class NetworkModeServiceStub extends Binder implements NetworkModeServiceInterface {

        /**
         * Returns null for a null binder, and the local object when the binder is in this process
         * and already implements this interface. Otherwise it returns a new proxy; nothing is
         * cached, so each call on a remote binder yields a fresh proxy.
         */
        public static NetworkModeServiceInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only if one was attached under exactly this
            // descriptor; otherwise a proxy is built, even in-process.
            IInterface localInterface = iBinder.queryLocalInterface("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
            if (localInterface != null) {
                if (localInterface instanceof NetworkModeServiceInterface) {
                    return (NetworkModeServiceInterface) localInterface;
                }
            }
            return new NetworkModeServiceProxy(iBinder);
        }

        private static class NetworkModeServiceProxy implements NetworkModeServiceInterface {

            /**
             * Fallback used when transact returns false, read through getDefaultImpl; being
             * static, it is shared by all proxies.
             */
            public static NetworkModeServiceInterface defaultImpl;

            /**
             * Binder of the remote side; every call is sent through it, and asBinder hands it
             * back.
             */
            private IBinder remote;

            NetworkModeServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void setPreferredNetworkMode(int preferredNetworkMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can check it before reading
                    // arguments; the int after it is the mode value.
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    data.writeInt(preferredNetworkMode);
                    // If transact returns true, or no fallback is set, the reply is read, and
                    // readException rethrows any exception the remote side reported. Only a false
                    // result with a fallback set passes the call on.
                    if (this.remote.transact(3, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().setPreferredNetworkMode(preferredNetworkMode);
                } finally {
                    // Recycling both Parcels here returns them to the pool whether the call
                    // succeeded, threw or was delegated.
                    reply.recycle();
                    data.recycle();
                }
            }

            public int[] getPreferredNetworkModes() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(2, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // The reply carries an int array; createIntArray yields null if a null
                        // array was written.
                        return reply.createIntArray();
                    }
                    return getDefaultImpl().getPreferredNetworkModes();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getPreferredNetworkModeValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(4, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // The reply holds a single int, returned as the mode value.
                        return reply.readInt();
                    }
                    return getDefaultImpl().getPreferredNetworkModeValue();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<String> getNetworkModeEntries() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    if (this.remote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        // Entries arrive as a string list; createStringArrayList yields null if a
                        // null list was written.
                        return reply.createStringArrayList();
                    }
                    return getDefaultImpl().getNetworkModeEntries();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean registerCallback(ResultCallback resultCallback) throws RemoteException {
                // Starts false, so a zero reply int reads as failure and any nonzero int as
                // success.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    // A null callback is sent as a null binder rather than rejected; otherwise the
                    // callback's binder is passed so the remote side can call back into this
                    // process.
                    data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.remote.transact(5, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return getDefaultImpl().registerCallback(resultCallback);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean unregisterCallback(ResultCallback resultCallback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.app.telephonyui.netsettings.ui.preference.service.IWelnetixRoutineNetworkModeService");
                    // ServiceBindHelper passes the same stub here that it registered, so the
                    // binder sent matches the one given at registration.
                    data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.remote.transact(6, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return getDefaultImpl().unregisterCallback(resultCallback);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns the static fallback held on the proxy class, or null when none has been set.
         */
        public static NetworkModeServiceInterface getDefaultImpl() {
            return NetworkModeServiceProxy.defaultImpl;
        }
    }
}
