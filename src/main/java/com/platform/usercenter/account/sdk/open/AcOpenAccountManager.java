/*
 * Acts as the process-wide account manager of the open SDK, handing out account clients, a
 * settings intent and previously stored tokens. init must run first. It stores the application
 * Context and config that getAccountSettingIntent, refreshOldToken, getOldToken and getClient read
 * without null checks. Several calls create a trace chain under a fresh trace id and add a start
 * node. Logout callbacks live in a static list on AcOpenAccountOperateReceiver, and init registers
 * that receiver for the logout broadcast once per process.
 */
package com.platform.usercenter.account.sdk.open;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.AcAccountConfig;
import com.platform.usercenter.account.ams.AcIAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.ILogoutCallback;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.account.sdk.open.broadcast.AcOpenAccountOperateReceiver;
import com.platform.usercenter.account.sdk.open.client.AcOpenConvertAccountClient;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.helper.AcOpenTraceStorage;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.HashMap;

@Keep
public class AcOpenAccountManager extends AcIAccountManager {


  private static final String TAG = "AcOpenAccountManager";
  /**
   * Application context saved by a successful init; it stays null otherwise.
   */
  private Context mContext;
  /**
   * Set by init by casting the passed config, so a config of any other AcAccountConfig type makes
   * init throw ClassCastException.
   */
  private AcOpenAccountConfig currentOpenConfig;

  /**
   * Non-null once registerLogoutReceiver has run, which marks the broadcast receiver as already
   * registered.
   */
  public AcOpenAccountOperateReceiver receiver;


  public static class SingletonHolder {

    private static final AcOpenAccountManager INSTANCE = new AcOpenAccountManager();

    private SingletonHolder() {
    }
  }

  public static AcOpenAccountManager getInstance() {
    return SingletonHolder.INSTANCE;
  }


  private void registerLogoutReceiver(Context context) {
    // Later init calls return here, so the receiver is registered only once per process.
    if (receiver != null) {
      return;
    }
    IntentFilter intentFilter = new IntentFilter(AcOpenConstant.getActionLogoutXor8());
    receiver = new AcOpenAccountOperateReceiver();
    // On SDK 26 and above the overload taking RECEIVER_NOT_EXPORTED is used; older levels use the
    // two-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // android 8.0
      AcLogUtil.i(TAG, "registerLogoutReceiver, SDK >= 26");
      context
          .registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      AcLogUtil.i(TAG, "registerLogoutReceiver, SDK < 26");
      context.registerReceiver(receiver, intentFilter
      );
    }
  }

  @Override
  public String getVersionName() {
    // Fixed value returned alongside getVersionCode's 101000; the other open agents in this
    // package return the same pair.
    return "1.1.0";
  }

  @Override
  public int getVersionCode() {
    return 101000;
  }

  @Override
  public void init(Context context, AcAccountConfig config) {
    String traceId = AcTraceHelper.createTraceId();
    AcLogUtil.i_ignore(TAG, "init invoke appid=" + (config == null ? "null" : config.getAppId())
        + "traceId=" + traceId);
    // With a null context or config nothing is stored. If context is present, config must be the
    // null one, so a single-node chain records "config is null" under app id "null" and is closed
    // at once.
    if (context == null || config == null) {

      if (context != null) {
        AcChainManager.createChain(traceId, "null", "0");
        AcChainManager
            .addChainNode(traceId, context.getApplicationContext(), new HashMap<>(),
                System.currentTimeMillis(), System.currentTimeMillis(),
                "AcOpenAccountManager_init", "start", null, "config is null", null);
        AcOpenAppUtil.closeChain(traceId, context.getApplicationContext(), true);
      }

      return;
    }
    // Only the application context is kept, so this long-lived singleton holds no Activity.
    mContext = context.getApplicationContext();
    AcLogUtil.i(TAG, "init start");
    currentOpenConfig = (AcOpenAccountConfig) config;
    // Every init flags both the web view and network helpers for reset.
    AcOpenWebViewHelper.setNeedReset(true);
    AcOpenNetworkUtil.setNeedReset(true);
    // Chains created from here on are stored through an AcOpenTraceStorage bound to the
    // application context.
    AcChainManager.INSTANCE.setTraceStorage(new AcOpenTraceStorage(mContext));
    registerLogoutReceiver(mContext);
  }

  @Override
  public boolean isOpen() {
    return true;
  }


  @Override
  public void registerLogoutCallback(ILogoutCallback callback) {

    AcLogUtil.i_ignore(TAG, "registerLogoutCallback invoke ");
    // Null callbacks are ignored; because the list is static, registrations are shared by the
    // whole process.
    if (callback != null) {
      AcOpenAccountOperateReceiver.logoutCallbacks.add(callback);
    }
  }

  @Override
  public void unregisterLogoutCallback(ILogoutCallback callback) {
    AcLogUtil.i_ignore(TAG, "unregisterLogoutCallback invoke ");
    if (callback != null) {
      AcOpenAccountOperateReceiver.logoutCallbacks.remove(callback);
    }
  }

  @Override
  public Intent getAccountSettingIntent(Context context) {
// 创建一个traceId
    String traceId = AcTraceHelper.createTraceId();
    // currentOpenConfig and mContext are used without null checks, so init must have succeeded
    // before this call.
    AcChainManager
        .createChain(traceId, currentOpenConfig.getAppId(), "0");
    AcChainManager.addChainNode(traceId, mContext, new HashMap<>(),
        System.currentTimeMillis(), System.currentTimeMillis(),
        "AcOpenAccountManager_getAccountSettingIntent", "start", null, null, null);
    AcLogUtil
        .i_ignore(TAG,
            "getAccountSettingIntent invoke traceId=" + traceId);

    Intent intent = AcOpenAccountTokenHelper.getInstance()
        .getAccountInfoIntent(context.getApplicationContext(), getConfig().getAppId(), traceId);
    // A null intent closes the chain with true, the same value getOldToken passes when no token is
    // found.
    AcOpenAppUtil.closeChain(traceId, mContext, intent == null);
    return intent;
  }

  @Override
  public void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
    // Returns immediately; a new client is built per call on a worker thread, and the result
    // reaches the caller only through callback.
    AcThreadPoolUtils.runOnWorkerThread(
        () -> new AcOpenConvertAccountClient(mContext, currentOpenConfig.getAppId())
            .refreshOldToken(callback));
  }

  @Override
  public String getOldToken(Context context) {

    String traceId = AcTraceHelper.createTraceId();
    AcLogUtil
        .i_ignore(TAG, "getOldToken invoke traceId=" + traceId);
    AcChainManager
        .createChain(traceId, currentOpenConfig.getAppId(), "0");
    AcChainManager.addChainNode(traceId, context, new HashMap<>(),
        System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenAccountManager_getOldToken",
        "start", null, null,
        null);
    // 转换期，第一步从storage获取 acOpenAccountToken
    AcOpenAccountToken acOpenAccountToken = AcOpenStorageHelper
        .getInstance(context.getApplicationContext()).getAcOpenAccountToken();
    // A stored AcOpenAccountToken takes priority, and its secondary token is returned at once.
    if (acOpenAccountToken != null) {
      AcLogUtil.i(TAG, "getOldToken_has acOpenAccountToken");
      return acOpenAccountToken.getSecondaryToken();
    }
    // 第二步从accountInfoBeforeH5获取旧token
    AcOldSecondaryTokenInfo secondaryTokenBeforeH5 = AcOpenStorageHelper
        .getInstance(context.getApplicationContext()).getSecondaryTokenBeforeH5();
    // Consulted only when no AcOpenAccountToken is stored.
    if (secondaryTokenBeforeH5 != null) {
      AcLogUtil.i(TAG, "getOldToken_has accountInfoBeforeH5");
      return secondaryTokenBeforeH5.getSecondaryToken();
    }
    // 最终结果为空

    AcChainManager.addChainNode(traceId, context, new HashMap<>(),
        System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenAccountManager_getOldToken",
        "end", null, null,
        true);
    AcOpenAppUtil.closeChain(traceId, mContext, true);
    // An empty string, not null, tells the caller that neither source held a token.
    return "";
  }

  @Override
  public IAcAccountClient getClient(String appId) {
    // Each call builds a new client around mContext, which is null if init never succeeded.
    return new AcOpenConvertAccountClient(mContext, appId);
  }

  public AcOpenAccountConfig getConfig() {
    // Null until init succeeds.
    return currentOpenConfig;
  }
}
