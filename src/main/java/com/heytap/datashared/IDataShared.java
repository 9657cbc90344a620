package com.heytap.datashared;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract shared by client and service. Both sides must agree on the descriptor, the
 * transaction codes, and the order in which each argument and result is written to the parcels.
 */
public interface IDataShared extends IInterface {
    boolean deleteAllFiles(String path) throws RemoteException;

    boolean deleteFile(String fileName, String path) throws RemoteException;

    String getDeviceMessage(String key, int val) throws RemoteException;

    Uri getFilePath(String fileName, String path) throws RemoteException;

    boolean isFileExists(String fileName, String path) throws RemoteException;

    void setDebug(String key, boolean debug) throws RemoteException;

    /**
     * Service-side base class. Subclasses implement the six methods, and onTransact unmarshals
     * incoming calls into them.
     */
    public static abstract class Stub extends Binder implements IDataShared {
        private static final String DESCRIPTOR = "com.heytap.datashared.IDataShared";
        /**
         * Transaction codes are part of the wire format and run from 1 to 6 with no gaps.
         * Renumbering one side without the other routes calls to the wrong method.
         */
        public static final int TRANSACTION_deleteAllFiles = 4;
        public static final int TRANSACTION_deleteFile = 3;
        public static final int TRANSACTION_getDeviceMessage = 6;
        public static final int TRANSACTION_getFilePath = 2;
        public static final int TRANSACTION_isFileExists = 1;
        public static final int TRANSACTION_setDebug = 5;

        /**
         * Registering the descriptor lets queryLocalInterface hand this object to callers in the
         * same process, so those calls skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process and implements the interface. Otherwise returns a Proxy that marshals each call.
         */
        public static IDataShared asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IDataShared)) ? new Proxy(iBinder) : (IDataShared) iInterfaceQueryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by transaction code. Each branch checks the interface token first and reads
         * arguments in the same order the Proxy writes them. It writes the no-exception header
         * before any result. Unknown codes fall through to Binder.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean z = false;
            boolean z2 = true;
            if (i != TRANSACTION_isFileExists) {
                // 2 is TRANSACTION_getFilePath.
                if (i != 2) {
                    if (i != TRANSACTION_deleteFile) {
                        if (i == TRANSACTION_deleteAllFiles) {
                            parcel.enforceInterface(DESCRIPTOR);
                            boolean zDeleteAllFiles = deleteAllFiles(parcel.readString());
                            parcel2.writeNoException();
                            parcel2.writeInt(zDeleteAllFiles ? 1 : 0);
                            return true;
                        }
                        if (i == TRANSACTION_setDebug) {
                            parcel.enforceInterface(DESCRIPTOR);
                            String string = parcel.readString();
                            // Booleans travel as ints, so any nonzero value reads as true.
                            if (parcel.readInt() == 0) {
                                z2 = false;
                            }
                            setDebug(string, z2);
                            parcel2.writeNoException();
                            return true;
                        }
                        if (i == TRANSACTION_getDeviceMessage) {
                            parcel.enforceInterface(DESCRIPTOR);
                            String deviceMessage = getDeviceMessage(parcel.readString(), parcel.readInt());
                            parcel2.writeNoException();
                            parcel2.writeString(deviceMessage);
                            return true;
                        }
                        // IBinder.INTERFACE_TRANSACTION answers a descriptor query without an
                        // interface token check.
                        if (i == 1598968902) {
                            parcel2.writeString(DESCRIPTOR);
                            return true;
                        }
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean zDeleteFile = deleteFile(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeInt(zDeleteFile ? 1 : 0);
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                Uri filePath = getFilePath(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                // A leading int flags presence: 0 for a null Uri, or 1 followed by the Uri's own
                // parcel form. Proxy.getFilePath reads the same layout.
                if (filePath != null) {
                    parcel2.writeInt(1);
                    filePath.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            boolean zIsFileExists = isFileExists(parcel.readString(), parcel.readString());
            parcel2.writeNoException();
            if (zIsFileExists) {
                z = true;
            }
            parcel2.writeInt(z ? 1 : 0);
            return true;
        }

        /**
         * Client side that sends each call over mRemote. Every call uses flag 0, so it blocks
         * until the reply parcel is filled.
         */
        public static class Proxy implements IDataShared {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean isFileExists(String str, String str2) throws RemoteException {
                // Both parcels come from the shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    parcelObtain.writeString(str2);
                    this.mRemote.transact(Stub.TRANSACTION_isFileExists, parcelObtain, parcelObtain2, 0);
                    // readException rethrows an exception reported by the service, so the result
                    // int is read only after a normal reply.
                    parcelObtain2.readException();
                    if (parcelObtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            public Uri getFilePath(String str, String str2) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    parcelObtain.writeString(str2);
                    // 2 is TRANSACTION_getFilePath.
                    this.mRemote.transact(2, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    // Mirrors the stub: a zero flag means the service returned null.
                    return parcelObtain2.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcelObtain2) : null;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            public boolean deleteFile(String str, String str2) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    parcelObtain.writeString(str2);
                    this.mRemote.transact(Stub.TRANSACTION_deleteFile, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    if (parcelObtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            public boolean deleteAllFiles(String str) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    this.mRemote.transact(Stub.TRANSACTION_deleteAllFiles, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    if (parcelObtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            /**
             * The reply for setDebug carries only the exception header.
             */
            public void setDebug(String str, boolean z) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    parcelObtain.writeInt(z ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_setDebug, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            public String getDeviceMessage(String str, int i) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcelObtain.writeString(str);
                    parcelObtain.writeInt(i);
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceMessage, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    return parcelObtain2.readString();
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }
    }
}
