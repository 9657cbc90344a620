/*
 * Defines a Binder remote interface for checking, locating and deleting files by name and path,
 * switching a debug flag by key, and fetching a device message by key and integer. Stub runs on
 * the service side: it checks the interface token on each incoming transaction, reads the
 * arguments, calls the matching abstract method and writes the result into the reply. Proxy runs
 * on the client side and does the reverse for each method, writing the token and arguments,
 * sending a blocking transaction and reading the reply. Both sides must agree on the transaction
 * codes, the argument order and the encoding of results, or calls fail or read the wrong values.
 */
package com.heytap.datashared;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Each method here is carried by exactly one transaction code in Stub, and Proxy implements all
 * six by sending that code.
 */
public interface IDataShared extends IInterface {
    boolean deleteAllFiles(String path) throws RemoteException;

    boolean deleteFile(String fileName, String path) throws RemoteException;

    String getDeviceMessage(String key, int val) throws RemoteException;

    Uri getFilePath(String fileName, String path) throws RemoteException;

    boolean isFileExists(String fileName, String path) throws RemoteException;

    void setDebug(String key, boolean debug) throws RemoteException;

    public static abstract class Stub extends Binder implements IDataShared {
        /**
         * Proxy writes this token first in every call and onTransact checks it with
         * enforceInterface; attachInterface also registers it so a same-process lookup finds the
         * local object.
         */
        private static final String DESCRIPTOR = "com.heytap.datashared.IDataShared";
        /**
         * These numbers are the wire contract between Proxy and onTransact; renumbering one side
         * alone sends calls to the wrong method.
         */
        public static final int TRANSACTION_deleteAllFiles = 4;
        public static final int TRANSACTION_deleteFile = 3;
        public static final int TRANSACTION_getDeviceMessage = 6;
        public static final int TRANSACTION_getFilePath = 2;
        public static final int TRANSACTION_isFileExists = 1;
        public static final int TRANSACTION_setDebug = 5;

        /**
         * Registering this object under DESCRIPTOR lets asInterface hand back the object itself
         * when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder is in this process and
         * implements IDataShared, and otherwise a Proxy that marshals every call.
         */
        public static IDataShared asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof IDataShared)) ? new Proxy(iBinder) : (IDataShared) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 1 to 3 fall through the nested checks to the blocks at the bottom; codes 4 to 6
         * and the interface query are handled inline, and any other code goes to Binder's default
         * handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Starts true and only an int of 0 clears it, so any nonzero value, for example 2,
            // reads as true, which matches Proxy writing 1 or 0.
            boolean debug = true;
            if (code != TRANSACTION_isFileExists) {
                if (code != TRANSACTION_getFilePath) {
                    if (code != TRANSACTION_deleteFile) {
                        if (code == TRANSACTION_deleteAllFiles) {
                            data.enforceInterface(DESCRIPTOR);
                            boolean deleted = deleteAllFiles(data.readString());
                            reply.writeNoException();
                            // The reply holds the no-exception header and then the boolean as 1 or
                            // 0, which Proxy reads back as nonzero equals true.
                            reply.writeInt(deleted ? 1 : 0);
                            return true;
                        }
                        if (code == TRANSACTION_setDebug) {
                            data.enforceInterface(DESCRIPTOR);
                            String key = data.readString();
                            if (data.readInt() == 0) {
                                debug = false;
                            }
                            setDebug(key, debug);
                            reply.writeNoException();
                            return true;
                        }
                        if (code == TRANSACTION_getDeviceMessage) {
                            data.enforceInterface(DESCRIPTOR);
                            String deviceMessage = getDeviceMessage(data.readString(), data.readInt());
                            reply.writeNoException();
                            reply.writeString(deviceMessage);
                            return true;
                        }
                        // The interface query is answered with the descriptor alone and without a
                        // token check.
                        if (code == INTERFACE_TRANSACTION) {
                            reply.writeString(DESCRIPTOR);
                            return true;
                        }
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface(DESCRIPTOR);
                    // The two strings are read as file name then path, the same order Proxy writes
                    // them.
                    boolean deleted = deleteFile(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(deleted ? 1 : 0);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                Uri filePath = getFilePath(data.readString(), data.readString());
                reply.writeNoException();
                // A null Uri is sent as a single 0; otherwise a 1 is written, then the Uri, so the
                // reader checks the flag before creating a Uri.
                if (filePath != null) {
                    reply.writeInt(1);
                    filePath.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            boolean fileExists = isFileExists(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeInt(fileExists ? 1 : 0);
            return true;
        }

        /**
         * Client-side implementation: every method takes two pooled parcels and returns them in
         * finally, so they are recycled even when the transaction or readException throws.
         */
        public static class Proxy implements IDataShared {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean isFileExists(String fileName, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(fileName);
                    data.writeString(path);
                    // Flags of 0 make this a two-way call that blocks until the service writes its
                    // reply.
                    this.mRemote.transact(Stub.TRANSACTION_isFileExists, data, reply, 0);
                    // Must run before reading the result, because the reply starts with the
                    // exception header; if the remote method threw, this rethrows and the result
                    // is never read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Uri getFilePath(String fileName, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(fileName);
                    data.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_getFilePath, data, reply, 0);
                    reply.readException();
                    // Reads the flag written by onTransact: 0 gives null, anything else means a
                    // Uri follows in the parcel.
                    return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean deleteFile(String fileName, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(fileName);
                    data.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_deleteFile, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean deleteAllFiles(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(path);
                    this.mRemote.transact(Stub.TRANSACTION_deleteAllFiles, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setDebug(String key, boolean debug) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    // Sent as 1 or 0; onTransact treats any nonzero int as true.
                    data.writeInt(debug ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setDebug, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getDeviceMessage(String key, int val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(val);
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceMessage, data, reply, 0);
                    reply.readException();
                    // Gives back whatever string onTransact wrote, including null when the remote
                    // method returned null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
