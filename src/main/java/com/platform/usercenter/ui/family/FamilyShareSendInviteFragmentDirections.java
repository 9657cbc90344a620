/*
 * Offers one way out of the send-invite screen: a direction to the invite-success destination,
 * built with ActionOnlyNavDirections, that carries only its action id and no arguments.
 */
package com.platform.usercenter.ui.family;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

@SuppressWarnings("unused")
public class FamilyShareSendInviteFragmentDirections {
  private FamilyShareSendInviteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentInviteSuccess() {
    return new ActionOnlyNavDirections(R.id.action_fragment_invite_success);
  }
}
