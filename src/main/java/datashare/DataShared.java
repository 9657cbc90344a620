/*
 * Holds one process-wide binding to the IDataShared service and forwards file queries about the
 * app's databases folder (package name plus "/databases") or its shared_prefs folder. init finds
 * the service by using the interface's class name as the intent action, then binds it through the
 * application context. The connection callbacks set or clear the volatile service reference. Each
 * query copies that reference into a local once, and answers false or null while nothing is
 * connected, which includes the time between init and the asynchronous connect.
 */
package datashare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.heytap.datashared.IDataShared;

/**
 * Client of the system's data-shared service (IDataShared), which keeps an app's files across an
 * OTA update. init binds to the service that answers the interface's name as action; until it is bound, and on a device
 * without it, there is no OTA file.
 */
public final class DataShared {
    private static final DataShared INSTANCE = new DataShared();

    /**
     * Written by the connection callbacks and read by callers on other threads, hence volatile;
     * null before connect and after disconnect.
     */
    private volatile IDataShared mService;
    private boolean mDebug;
    /**
     * Comes only from bindService's result, so a device where the service doesn't resolve lets a
     * later init try again; nothing here sets it back to false.
     */
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = IDataShared.Stub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private DataShared() {
    }

    public static DataShared getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public synchronized void init(Context context, boolean debug) {
        mDebug = debug;
        if (!mBound) {
            Intent intent = new Intent(IDataShared.class.getName());
            ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
            if (service != null && service.serviceInfo != null) {
                intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
                // The explicit package and class are set above because bindService rejects
                // implicit intents; BIND_AUTO_CREATE starts the service if it is not running.
                mBound = context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    private static String databases(Context context) {
        return context.getPackageName() + "/databases";
    }

    private static String preferences(Context context) {
        return context.getPackageName() + "/shared_prefs";
    }

    public boolean hasOtaFile(Context context, String fileName) throws RemoteException {
        IDataShared service = mService;
        if (service == null) {
            return false;
        }
        // Sends this client's debug flag, keyed by package name, before every existence check.
        service.setDebug(context.getPackageName(), mDebug);
        return service.isFileExists(fileName, databases(context));
    }

    public Uri getOtaFileUri(Context context, String fileName) throws RemoteException {
        IDataShared service = mService;
        return service == null ? null : service.getFilePath(fileName, databases(context));
    }

    public boolean clearDatabase(Context context) throws RemoteException {
        IDataShared service = mService;
        return service != null && service.deleteAllFiles(databases(context));
    }

    public boolean clearPreferences(Context context) throws RemoteException {
        IDataShared service = mService;
        return service != null && service.deleteAllFiles(preferences(context));
    }
}
