package companion.remote.service.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote interface of the smart-home app's companion service. Transaction codes: 1 request,
 * 2 registerListener, 3 unregisterListener.
 */
public interface CompanionService extends IInterface {

    /**
     * With a callback, the return value only acknowledges the request and the reply arrives through
     * the callback; without one, the return value is the reply.
     */
    String request(int code, String jsonParams, ResultCallback callback) throws RemoteException;

    void registerListener(int code, String jsonParams, SubscriptionListener listener) throws RemoteException;

    void unregisterListener(int code, SubscriptionListener listener) throws RemoteException;

    abstract class Stub extends Binder implements CompanionService {
        static final String DESCRIPTOR = "companion.remote.service.ipc.aidl.CompanionService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static CompanionService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CompanionService) {
                return (CompanionService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = request(data.readInt(), data.readString(),
                            ResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    registerListener(data.readInt(), data.readString(),
                            SubscriptionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(data.readInt(), SubscriptionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements CompanionService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String request(int code, String jsonParams, ResultCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(jsonParams);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(int code, String jsonParams, SubscriptionListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(jsonParams);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(int code, SubscriptionListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
