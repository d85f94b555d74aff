/*
 * Stand-in for the phone firmware's binder interface android.net.IUrspManager (the "urspservice"
 * system service; not in android-all): the UE route selection policy that lets apps use mobile
 * data only. Callers get the service's binder from ServiceManager and wrap it with asInterface; a
 * plain Android device has no such service, so there is never a binder to wrap.
 */
package android.net;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUrspManager extends IInterface {

    boolean getUrspMode(int mode) throws RemoteException;

    void setUrspMode(int mode, boolean enable) throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "android.net.IUrspManager";
        private static final int TRANSACTION_getUrspMode = IBinder.FIRST_CALL_TRANSACTION;
        private static final int TRANSACTION_setUrspMode = IBinder.FIRST_CALL_TRANSACTION + 1;

        public static IUrspManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUrspManager ? (IUrspManager) local : new Proxy(binder);
        }

        private static final class Proxy implements IUrspManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean getUrspMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    mRemote.transact(TRANSACTION_getUrspMode, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setUrspMode(int mode, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setUrspMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
