/*
 * Opens one SQLCipher-encrypted Room database per process, holding account, token, trace and
 * device records that are reached through the abstract DAO accessors. On the first call to
 * getDataBase, any plaintext database under the old name is exported into the encrypted file with
 * the same password and then deleted, and only then does Room build the instance over that file.
 * The native cipher libraries load once, when the class is initialised, before any file is opened.
 * Later calls return the cached instance and ignore their arguments.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOldAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldSecondaryTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAuthTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenDeviceInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceChainDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceConfigDao;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppExecutors;
import com.platform.usercenter.common.util.AcLogUtil;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/**
 * 加密SQLite的数据库操作类
 */
public abstract class AcOpenCipherDataBase extends RoomDatabase {

    private static final String TAG = AcOpenCipherDataBase.class.getSimpleName();
    /**
     * File name inside the app's database directory; the conversion writes into it and Room then
     * opens it.
     */
    public static final String DATABASE_NAME = "cipher_open_usercenter.db";
    /**
     * Plaintext database that is exported once and then removed.
     */
    private static final String OLD_DB_NAME = "usercenter.db";

    static {
        // Runs at class load, so SQLCipher's native code is present before convertToSQLCipheredDB
        // or SupportFactory opens any file.
        SQLiteDatabase.loadLibs(null, new File("./"));
    }

    /**
     * Room supplies the implementations of these accessors in the subclass it builds.
     */
    public abstract AcOpenAccountInfoDao acOpenAccountInfoDao();
    public abstract AcOpenAccountTokenDao acOpenAccountTokenDao();
    public abstract AcOpenTraceChainDao acOpenTraceChainDao();
    public abstract AcOpenTraceConfigDao acOpenTraceConfigDao();
    public abstract AcOpenAuthTokenDao acOpenAuthTokenDao();
    public abstract AcOldSecondaryTokenDao oldSecondaryTokenDao();
    public abstract AcOldAccountInfoDao oldAccountDao();
    public abstract AcOpenDeviceInfoDao acOpenDeviceInfoDao();

    /**
     * Volatile so that the double-checked lock in getDataBase hands other threads a fully built
     * instance.
     */
    private static volatile AcOpenCipherDataBase INSTANCE;

    public static AcOpenCipherDataBase getDataBase(Context context, String dbPwd) {
        if (INSTANCE == null) {
            synchronized (AcOpenCipherDataBase.class) {
                if (INSTANCE == null) {
                    // The same password text is used as the ATTACH key during conversion, so the
                    // exported file opens with this passphrase.
                    byte[] passphrase = SQLiteDatabase.getBytes(dbPwd.toCharArray());

                    // Runs before build so that Room opens a file that already holds the migrated
                    // rows; it returns at once when no old file exists.
                    convertToSQLCipheredDB(context, OLD_DB_NAME, DATABASE_NAME, dbPwd);

                    // Uses the application context; the destructive fallbacks wipe the data
                    // whenever the stored schema version differs and no migration is given.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AcOpenCipherDataBase.class, DATABASE_NAME)
                            .openHelperFactory(new SupportFactory(passphrase))
                            .allowMainThreadQueries()
                            .setQueryExecutor(AcOpenAppExecutors.getInstance().diskIO())
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .fallbackToDestructiveMigration()
                            .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING).enableMultiInstanceInvalidation()
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    AcLogUtil.i(TAG, "onCreate");
                                }

                                @Override
                                public void onDestructiveMigration(SupportSQLiteDatabase db) {
                                    AcLogUtil.i(TAG, "onDestructiveMigration");
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Opens the old file with an empty key, attaches the new file under dbKey, copies schema and
     * data with sqlcipher_export, then detaches. Single quotes are doubled so that a path or key
     * cannot end the SQL literal early: a key ab'c becomes ab''c. If any step throws, the old file
     * is kept and the method returns; after a successful export the old file is deleted, so a
     * later first open does not convert again.
     */
    public static void convertToSQLCipheredDB(Context context, String oldDBName, String newDBName,
                                               String dbKey) {

        File originalFile = context.getDatabasePath(oldDBName);
        boolean exists = originalFile.exists();
        AcLogUtil.d(TAG, "exists:" + exists + "   path:" + originalFile.getAbsolutePath());
        if (!exists) {
            return;
        }
        //为新建数据库自定义存库名称,目录
        File newFile = context.getDatabasePath(newDBName);

        // Declared outside the try so that finally can close it when a later step throws.
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = SQLiteDatabase
                    .openOrCreateDatabase(originalFile.getAbsolutePath(), "", null);
            //添加加密
            sqLiteDatabase.rawExecSQL(String.format(
                    "ATTACH DATABASE '%s' AS encrypted KEY '%s'", newFile.getAbsolutePath().replace("'", "''"),
                    String.valueOf(dbKey).replace("'", "''")));
            //启用导入
            sqLiteDatabase.rawExecSQL("select sqlcipher_export('encrypted')");
            //断开连接
            sqLiteDatabase.rawExecSQL("DETACH DATABASE encrypted");

            // Closed on success; the isOpen check in finally stops a second close.
            sqLiteDatabase.close();

        } catch (Exception e) {
            AcLogUtil.e(TAG, "convertToSQLCipheredDB " + e.getMessage());
            // keep the old database when the export failed
            return;
        } finally {
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }

        // Reached only after the export succeeded; if the delete fails, the next first-time open
        // repeats the export.
        AcLogUtil.d(TAG, "delete:" + originalFile.delete());

    }
}
