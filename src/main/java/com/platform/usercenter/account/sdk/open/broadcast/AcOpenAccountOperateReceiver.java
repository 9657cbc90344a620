/*
 * Handles the logout broadcast by first dropping the stored account and then calling each
 * registered logout callback in list order. It keeps no state apart from the shared static
 * callback list.
 */
package com.platform.usercenter.account.sdk.open.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.ILogoutCallback;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.common.util.AcLogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logout broadcast (registered by AcOpenAccountManager.init): the account's stored state is
 * dropped, then every registered callback is told.
 */
public class AcOpenAccountOperateReceiver extends BroadcastReceiver {

  private static final String TAG = "AcOpenAccountOperateReceiver";

  /**
   * A copy-on-write list, so a callback added or removed on another thread while onReceive loops
   * neither throws nor changes the loop in progress.
   */
  public static final List<ILogoutCallback> logoutCallbacks = new CopyOnWriteArrayList<>();

  @Override
  public void onReceive(Context context, Intent intent) {
    AcLogUtil.i(TAG, "logout received");
    // Clearing comes before the loop, so every callback already sees an account with no stored
    // tokens.
    AcOpenStorageHelper.getInstance(context).clearAccount();
    for (ILogoutCallback callback : logoutCallbacks) {
      callback.onLogout();
    }
  }
}
