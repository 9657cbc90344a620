/*
 * Exposes the two global boot navigation actions under this fragment's directions class by passing
 * each argument unchanged to NavBootDirections. The private constructor keeps the class as a
 * holder of static methods only.
 */
package com.platform.usercenter.boot.ui;

import androidx.annotation.NonNull;

import com.platform.usercenter.account.NavBootDirections;

public class BootLoginSuccessFragmentDirections {
  private BootLoginSuccessFragmentDirections() {
  }

  @NonNull
  public static NavBootDirections.ActionGlobalToFragmentBootSetPd actionGlobalToFragmentBootSetPd(
      @NonNull String first, @NonNull String second, boolean flag) {
    return NavBootDirections.actionGlobalToFragmentBootSetPd(first, second, flag);
  }

  @NonNull
  public static NavBootDirections.ActionGlobalToFragmentBootVerifyCodeLogin actionGlobalToFragmentBootVerifyCodeLogin(
      @NonNull String first, @NonNull String second) {
    return NavBootDirections.actionGlobalToFragmentBootVerifyCodeLogin(first, second);
  }
}
