package com.platform.usercenter.account.ams;

import androidx.annotation.Keep;

/**
 * What every account SDK needs from its host app: the app's id and key at the account server and
 * how long a blocking call may wait.
 */
@Keep
public class AcAccountConfig {

  /** Thirty seconds, the wait of a blocking call when the app sets none. */
  public static final long DEFAULT_REQ_TIMEOUT = 30 * 1000L;

  protected String appId;
  protected String appKey;
  protected long timeout = DEFAULT_REQ_TIMEOUT;

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  public long getTimeout() {
    return timeout;
  }
}
