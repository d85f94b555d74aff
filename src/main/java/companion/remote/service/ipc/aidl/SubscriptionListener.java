package companion.remote.service.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One-way listener through which the companion service sends the events of a subscription.
 * Transaction code 1 onEvent.
 */
public interface SubscriptionListener extends IInterface {

    void onEvent(int code, String value) throws RemoteException;

    abstract class Stub extends Binder implements SubscriptionListener {
        static final String DESCRIPTOR = "companion.remote.service.ipc.aidl.SubscriptionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SubscriptionListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SubscriptionListener) {
                return (SubscriptionListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onEvent(data.readInt(), data.readString());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements SubscriptionListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onEvent(int code, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(value);
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
