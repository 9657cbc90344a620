package com.platform.usercenter.account.sdk.open.constants;

/**
 * Names the open SDK shares between its parts.
 */
public final class AcOpenConstant {

  private AcOpenConstant() {
  }

  /**
   * The action of the logout broadcast. It is sent inside the app only (the receiver is not
   * exported and the sender names the app's package), so the SDK's own name serves.
   */
  public static String getActionLogoutXor8() {
    return AcOpenConstant.class.getName() + ".ACTION_ACCOUNT_LOGOUT";
  }
}
