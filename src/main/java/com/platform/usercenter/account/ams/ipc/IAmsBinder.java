/*
 * Defines a one-call Binder interface, in the standard AIDL layout, for sending an IpcRequest plus
 * a ResultReceiver to another process. A caller wraps a remote IBinder with Stub.asInterface. That
 * returns the local object when it lives in the same process, and otherwise a Proxy. Proxy.execute
 * packs the arguments into a Parcel and sends a one-way transaction. On the service side, a Stub
 * subclass unpacks them in onTransact and calls its own execute. Results can only come back
 * through the ResultReceiver, since the call never waits for a reply.
 */
package com.platform.usercenter.account.ams.ipc;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ResultReceiver;

public interface IAmsBinder extends android.os.IInterface {

    /**
     * Runs one-way across processes, so the caller learns the outcome only when the service sends
     * it to callback.
     */
    void execute(IpcRequest request, android.os.ResultReceiver

        callback) throws android.os.RemoteException;

    /**
     * Default implementation for IAmsBinder.
     */
    class Default implements IAmsBinder {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void execute(IpcRequest request, ResultReceiver

            callback) throws RemoteException {

        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements com.platform.usercenter.account.ams.ipc.IAmsBinder {

        private static final java.lang.String DESCRIPTOR = "com.platform.usercenter.account.ams.ipc.IAmsBinder";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.platform.usercenter.account.ams.ipc.IAmsBinder interface, generating a
         * proxy if needed.
         */
        public static com.platform.usercenter.account.ams.ipc.IAmsBinder asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a Stub in this process attached under the same DESCRIPTOR;
            // calls then skip Parcel marshalling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.platform.usercenter.account.ams.ipc.IAmsBinder))) {
                return ((com.platform.usercenter.account.ams.ipc.IAmsBinder) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Retrieve the default implementation for IAmsBinder
         */
        public static IAmsBinder getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the default implementation for IAmsBinder. Only the first call has an effect.
         */
        public static boolean setDefaultImpl(IAmsBinder impl) {
            // Once a fallback is set, any further call throws, even with null; passing null before
            // that returns false and leaves it unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework uses this code to ask for the interface name; it is answered by
                // writing DESCRIPTOR into reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_execute: {
                    // Throws if the interface token the caller wrote first does not match
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    com.platform.usercenter.account.ams.ipc.IpcRequest _arg0;
                    // Each argument is preceded by an int flag, 1 for present and 0 for null,
                    // exactly as Proxy.execute writes them; these reads must stay in the same
                    // order as those writes.
                    if ((0 != data.readInt())) {
                        _arg0 = com.platform.usercenter.account.ams.ipc.IpcRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    android.os.ResultReceiver _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.ResultReceiver.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // Nothing is written to reply, because the proxy sends this call one-way with
                    // a null reply Parcel.
                    this.execute(_arg0, _arg1);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION; execute is the first and only one, and both sides
         * must agree on it.
         */
        public static final int TRANSACTION_execute = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static class Proxy implements com.platform.usercenter.account.ams.ipc.IAmsBinder {

            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void execute(com.platform.usercenter.account.ams.ipc.IpcRequest request, android.os.ResultReceiver callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token written first is what enforceInterface checks on the receiving
                    // side.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((callback != null)) {
                        _data.writeInt(1);
                        callback.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the service; a false
                    // status falls back to the static default implementation, if one was set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_execute, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().execute(request, callback);
                        return;
                    }
                } finally {
                    // Returns the Parcel to the pool on every path, including when writing or
                    // transact throws.
                    _data.recycle();
                }
            }

            /**
             * Shared by all proxies in the process and set only through Stub.setDefaultImpl.
             */
            public static IAmsBinder sDefaultImpl;
        }
    }
}
