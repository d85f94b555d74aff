/*
 * Defines a Binder IPC contract with three test calls: set a pattern file by Uri, run patterns,
 * and request a recommendation calculation. Callers get an instance through Stub.asInterface,
 * which returns the local object in the same process or a Proxy that packs each call into a Parcel
 * and sends it with transact. A service subclasses Stub, and Stub.onTransact unpacks each request
 * by transaction code and calls the matching method. When transact returns false, Proxy falls back
 * to a default implementation registered once through setDefaultImpl.
 */
package com.samsung.android.app.routines.test;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRoutineTestService extends IInterface {
    abstract class Stub extends Binder implements IRoutineTestService {
        /**
         * Interface token written first in every request and checked by enforceInterface on the
         * receiving side, which throws if the two strings differ.
         */
        private static final String DESCRIPTOR = "com.samsung.android.app.routines.test.IRoutineTestService";
        /**
         * Transaction codes shared by Proxy and onTransact; changing a number on one side only
         * would send calls to the wrong method.
         */
        static final int TRANSACTION_requestCalcRecommeds = 3;
        static final int TRANSACTION_runPatterns = 2;
        static final int TRANSACTION_setPatternFile = 1;

        private static class Proxy implements IRoutineTestService {
            /**
             * Process-wide fallback used by every Proxy when transact returns false; it can be set
             * at most once through Stub.setDefaultImpl.
             */
            public static IRoutineTestService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void setPatternFile(Uri fileuri) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A leading int flag tells onTransact whether a Uri follows: 1 is followed by
                    // the Uri's data, and 0 means null, which the receiver restores as null.
                    if (fileuri != null) {
                        _data.writeInt(1);
                        fileuri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code. The
                    // call then goes to the default implementation if one is registered, and
                    // otherwise falls through to readException.
                    if (!this.mRemote.transact(Stub.TRANSACTION_setPatternFile, _data, _reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().setPatternFile(fileuri);
                            return;
                        }
                    }
                    // Rethrows on the caller's side any exception the service wrote into the
                    // reply. This is the only call here that waits for a reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void runPatterns() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // FLAG_ONEWAY makes the call return without waiting, so no reply Parcel is
                    // passed and no remote exception can come back.
                    if (!this.mRemote.transact(Stub.TRANSACTION_runPatterns, _data, null, IBinder.FLAG_ONEWAY)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().runPatterns();
                        }
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void requestCalcRecommeds() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(Stub.TRANSACTION_requestCalcRecommeds, _data, null, IBinder.FLAG_ONEWAY)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().requestCalcRecommeds();
                        }
                    }
                } finally {
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRoutineTestService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // In the same process this returns the Stub itself and skips Parcel marshalling. For a
            // binder from another process it is null, so a Proxy wraps the binder.
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IRoutineTestService)) {
                return new Proxy(iBinder);
            }
            return (IRoutineTestService) iin;
        }

        /**
         * Dispatches by code. Each branch checks the interface token first, reads arguments in the
         * order Proxy wrote them, and returns true to mark the code as handled.
         * INTERFACE_TRANSACTION answers with the descriptor, and other codes go to Binder's
         * default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_setPatternFile) {
                if (code != TRANSACTION_runPatterns) {
                    if (code != TRANSACTION_requestCalcRecommeds) {
                        if (code != INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    requestCalcRecommeds();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                runPatterns();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            setPatternFile(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);
            // Only setPatternFile writes a reply, matching the Proxy call that reads one; the
            // one-way codes send nothing back.
            reply.writeNoException();
            return true;
        }

        public static boolean setDefaultImpl(IRoutineTestService impl) {
            // Rejects null and any second registration, so the first default stays in place and a
            // later call returns false.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IRoutineTestService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every call does nothing and asBinder returns null, so it can serve as
     * the default implementation.
     */
    class Default implements IRoutineTestService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setPatternFile(Uri fileuri) throws RemoteException {
        }

        @Override
        public void runPatterns() throws RemoteException {
        }

        @Override
        public void requestCalcRecommeds() throws RemoteException {
        }
    }

    void requestCalcRecommeds() throws RemoteException;

    void runPatterns() throws RemoteException;

    void setPatternFile(Uri uri) throws RemoteException;
}
