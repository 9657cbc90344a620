package com.platform.usercenter.account.sdk.open.storage;

import android.content.Context;

import com.platform.usercenter.account.sdk.open.storage.db.AcOpenCipherDataBase;
import com.platform.usercenter.account.sdk.open.storage.db.AcUserCenterDataBase;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenDeviceInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenSQLKeyValue;
import com.platform.usercenter.common.util.AcLogUtil;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The open SDK's stored state, in the cipher database {@value AcOpenCipherDataBase#DATABASE_NAME}:
 * the account's sign-in, each app's tokens, the account info, the device id, and what is left of
 * the account from before the H5 login. The database passphrase is made on first use and kept in
 * {@link AcUserCenterDataBase}.
 */
public class AcOpenStorageHelper {

  private static final String TAG = "AcOpenStorageHelper";
  private static final String KEY_CIPHER_PWD = "cipher_open_usercenter_pwd";

  private static volatile AcOpenStorageHelper INSTANCE;

  private final Context mContext;
  private final AcOpenCipherDataBase mDataBase;

  private AcOpenStorageHelper(Context context) {
    mContext = context.getApplicationContext();
    mDataBase = AcOpenCipherDataBase.getDataBase(mContext, getCipherPassword(mContext));
  }

  public static AcOpenStorageHelper getInstance(Context context) {
    if (INSTANCE == null) {
      synchronized (AcOpenStorageHelper.class) {
        if (INSTANCE == null) {
          INSTANCE = new AcOpenStorageHelper(context);
        }
      }
    }
    return INSTANCE;
  }

  /** The passphrase of the cipher database: 32 random bytes as hex, made once and kept. */
  private static String getCipherPassword(Context context) {
    AcUserCenterDataBase config = AcUserCenterDataBase.getDataBase(context);
    AcOpenSQLKeyValue stored = config.acOpenSQLConfigDao().query(KEY_CIPHER_PWD);
    if (stored != null) {
      return stored.getSqlValue();
    }
    byte[] bytes = new byte[32];
    new SecureRandom().nextBytes(bytes);
    StringBuilder pwd = new StringBuilder();
    for (byte b : bytes) {
      pwd.append(String.format("%02x", b));
    }
    config.acOpenSQLConfigDao().insert(new AcOpenSQLKeyValue(KEY_CIPHER_PWD, pwd.toString()));
    AcLogUtil.i(TAG, "cipher password created");
    return pwd.toString();
  }

  public AcOpenCipherDataBase getDataBase() {
    return mDataBase;
  }

  /** The account's sign-in from the H5 login page, or null. */
  public AcOpenAccountToken getAcOpenAccountToken() {
    return mDataBase.acOpenAccountTokenDao().query();
  }

  /** Keeps one sign-in: a new account replaces the one before. */
  public void saveAcOpenAccountToken(AcOpenAccountToken token) {
    mDataBase.runInTransaction(() -> {
      mDataBase.acOpenAccountTokenDao().deleteAll();
      mDataBase.acOpenAccountTokenDao().insert(token);
    });
  }

  /** The tokens of appId, or null. */
  public AcOpenAuthToken getAcOpenAuthToken(String appId) {
    return mDataBase.acOpenAuthTokenDao().query(appId);
  }

  public void saveAuthToken(String appId, AcOpenAuthToken token) {
    if (!appId.equals(token.getAppId())) {
      AcLogUtil.e(TAG, "saveAuthToken: token of another app id");
      return;
    }
    mDataBase.acOpenAuthTokenDao().insert(token);
  }

  /** Drops the sign-in and the tokens of appId: the server said the account expired. */
  public void removeExpiredAccount(String appId) {
    mDataBase.runInTransaction(() -> {
      mDataBase.acOpenAccountTokenDao().deleteAll();
      mDataBase.acOpenAuthTokenDao().delete(appId);
    });
  }

  public AcOldAccountInfo getAcOldAccountInfo() {
    return mDataBase.oldAccountDao().query();
  }

  /** This app's secondary token from before the H5 login, or null. */
  public AcOldSecondaryTokenInfo getSecondaryTokenBeforeH5() {
    return mDataBase.oldSecondaryTokenDao().query(mContext.getPackageName());
  }

  public AcOpenAccountInfo getAccountInfo(String ssoid) {
    return mDataBase.acOpenAccountInfoDao().query(ssoid);
  }

  public void saveAccountInfo(AcOpenAccountInfo info) {
    mDataBase.acOpenAccountInfoDao().insert(info);
  }

  /** The SDK's device id, made (a random UUID) and kept on first use. */
  public synchronized String getDeviceId() {
    AcOpenDeviceInfo info = mDataBase.acOpenDeviceInfoDao().query();
    if (info == null) {
      info = new AcOpenDeviceInfo(UUID.randomUUID().toString(), System.currentTimeMillis());
      mDataBase.acOpenDeviceInfoDao().insert(info);
    }
    return info.getDeviceId();
  }

  /** Drops everything of the signed-in account (the device id stays): the account signed out. */
  public void clearAccount() {
    mDataBase.runInTransaction(() -> {
      mDataBase.acOpenAccountTokenDao().deleteAll();
      mDataBase.acOpenAuthTokenDao().deleteAll();
      mDataBase.acOpenAccountInfoDao().deleteAll();
      mDataBase.oldAccountDao().deleteAll();
      mDataBase.oldSecondaryTokenDao().deleteAll();
    });
  }
}
