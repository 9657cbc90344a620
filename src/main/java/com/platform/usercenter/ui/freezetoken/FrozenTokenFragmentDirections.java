/*
 * Gathers the navigation directions available from the frozen-token screen. The two login
 * directions are passed on unchanged from NavRefreshTokenDirections, so their argument handling
 * and null checks live there. The dispatch direction is an argument-free ActionOnlyNavDirections
 * whose id comes from the R class imported here.
 */
package com.platform.usercenter.ui.freezetoken;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.diff.com.NavRefreshTokenDirections;
import com.platform.usercenter.diff.com.R;

public class FrozenTokenFragmentDirections {
  private FrozenTokenFragmentDirections() {
  }

  @NonNull
  public static NavRefreshTokenDirections.ActionFragmentLoginWithVerifyCode actionFragmentLoginWithVerifyCode(
      boolean isSupportUp, @NonNull String phoneNumFull) {
    return NavRefreshTokenDirections.actionFragmentLoginWithVerifyCode(isSupportUp, phoneNumFull);
  }

  @NonNull
  public static NavRefreshTokenDirections.ActionFragmentLoginWithPassword actionFragmentLoginWithPassword(
      @NonNull String account) {
    return NavRefreshTokenDirections.actionFragmentLoginWithPassword(account);
  }

  @NonNull
  public static NavDirections actionFreezeTokenToRefreshTokenDispatch() {
    return new ActionOnlyNavDirections(R.id.action_freeze_token_to_refresh_token_dispatch);
  }
}
