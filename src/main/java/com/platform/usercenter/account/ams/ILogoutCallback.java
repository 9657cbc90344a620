package com.platform.usercenter.account.ams;

/**
 * Told when the account signs out (the logout broadcast), after the SDK has dropped its tokens.
 */
public interface ILogoutCallback {

  void onLogout();
}
