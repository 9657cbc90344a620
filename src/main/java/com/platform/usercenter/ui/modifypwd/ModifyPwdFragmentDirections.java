/*
 * Supplies a NavDirections object for the single action from the password form to its success
 * screen; it carries no arguments, and the private constructor leaves only the static method.
 */
package com.platform.usercenter.ui.modifypwd;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

public class ModifyPwdFragmentDirections {
    private ModifyPwdFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFragmentModifyPwdToFragmentModifyPwdSuccess() {
        return new ActionOnlyNavDirections(R.id.action_fragment_modify_pwd_to_fragment_modify_pwd_success);
    }
}
