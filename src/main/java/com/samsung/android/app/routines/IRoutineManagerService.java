/*
 * Binder interface for sending routine commands across processes: starting action and condition
 * collection, notifying that a routine changed, and switching conditions on or off by id.
 * Stub.asInterface returns the local Stub when caller and service share a process, and otherwise a
 * Proxy. The Proxy writes the interface token and arguments into a Parcel and sends them with
 * transact. Stub.onTransact on the service side reads them back in the same order and calls the
 * real implementation. If transact returns false, the Proxy can fall back to a process-wide
 * default implementation.
 */
package com.samsung.android.app.routines;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRoutineManagerService extends IInterface {



    public void startCollectAction() throws RemoteException;



    public void startCollectCondition() throws RemoteException;



    public void notifyRoutineUpdated(int routineId, boolean isExternal) throws RemoteException;



    public void triggerOnCondition(int conditionId) throws RemoteException;



    public void triggerOffCondition(int conditionId) throws RemoteException;

    /**
     * Base class for the service side; a subclass supplies the five methods, and onTransact
     * dispatches incoming calls to them.
     */
    public static abstract class Stub extends Binder implements IRoutineManagerService {
        private static final String DESCRIPTOR = "com.samsung.android.app.routines.IRoutineManagerService";
        /**
         * Transaction codes; the Proxy sends the same numbers as literals, and onTransact switches
         * on them.
         */
        static final int TRANSACTION_notifyRoutineUpdated = 3;
        static final int TRANSACTION_startCollectAction = 1;
        static final int TRANSACTION_startCollectCondition = 2;
        static final int TRANSACTION_triggerOffCondition = 5;
        static final int TRANSACTION_triggerOnCondition = 4;

        private static class Proxy implements IRoutineManagerService {
            /**
             * Process-wide fallback used when transact returns false; it can be set only once,
             * through setDefaultImpl.
             */
            public static IRoutineManagerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void startCollectAction() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact blocks until the remote side has handled the call. A false result
                    // with a default implementation present sends the call to that implementation
                    // instead. Otherwise any exception written by the remote side is read back.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the service recorded in the reply, or returns
                        // normally after writeNoException.
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startCollectAction();
                } finally {
                    // Both parcels are recycled in finally so they go back to the pool even when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startCollectCondition() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startCollectCondition();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void notifyRoutineUpdated(int routineId, boolean isExternal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(routineId);
                    // The boolean travels as an int, 1 or 0; onTransact treats any nonzero value
                    // as true.
                    data.writeInt(isExternal ? 1 : 0);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().notifyRoutineUpdated(routineId, isExternal);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void triggerOnCondition(int conditionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(conditionId);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().triggerOnCondition(conditionId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void triggerOffCondition(int conditionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(conditionId);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().triggerOffCondition(conditionId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IRoutineManagerService impl) {
            // Only the first non-null implementation is accepted; later calls return false and
            // leave it unchanged.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IRoutineManagerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it for callers
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRoutineManagerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so calls go through a Proxy
            // that marshals them.
            if (localInterface == null || !(localInterface instanceof IRoutineManagerService)) {
                return new Proxy(binder);
            }
            return (IRoutineManagerService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws unless the parcel starts with this interface's token, so calls meant
                    // for another interface are rejected.
                    data.enforceInterface(DESCRIPTOR);
                    startCollectAction();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    startCollectCondition();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // The arguments are read in the order the Proxy wrote them: routine id first,
                    // then the flag.
                    notifyRoutineUpdated(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    triggerOnCondition(data.readInt());
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    triggerOffCondition(data.readInt());
                    reply.writeNoException();
                    return true;
                // Answers the framework's descriptor query with the interface name.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder, which handles the remaining framework
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Implementation whose methods do nothing and whose asBinder returns null, fit for use with
     * setDefaultImpl.
     */
    class Default implements IRoutineManagerService {
        public IBinder asBinder() {
            return null;
        }

        public void startCollectAction() throws RemoteException {
        }

        public void startCollectCondition() throws RemoteException {
        }

        public void notifyRoutineUpdated(int routineId, boolean isExternal) throws RemoteException {
        }

        public void triggerOnCondition(int conditionId) throws RemoteException {
        }

        public void triggerOffCondition(int conditionId) throws RemoteException {
        }
    }
}
