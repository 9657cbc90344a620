/*
 * Lists, as abstract methods with no bodies, the user-info types that take part in dagger-android
 * injection: UserInfoProvider, sixteen fragments and five activities. Each method's return type
 * names the class to be injected. Generated classes such as
 * UserInfoModule_DispatchActionFragmentInject and UserInfoModule_FeedBackFragmentInject declare
 * the per-type subcomponent and its AndroidInjector factory.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.UserInfoProvider;
import com.platform.usercenter.dialog.ModifyFullNameFragment;
import com.platform.usercenter.dialog.ModifyNickNameFragment;
import com.platform.usercenter.dialog.SelectDateFragment;
import com.platform.usercenter.dialog.SelectGenderFragment;
import com.platform.usercenter.dialog.SelectPictureActivity;
import com.platform.usercenter.dialog.SelectPictureFragment;
import com.platform.usercenter.dialog.UnbindFragment;
import com.platform.usercenter.ui.FeedBackFragment;
import com.platform.usercenter.ui.OmojiContainerActivity;
import com.platform.usercenter.ui.SecurityCenterFragment;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment;
import com.platform.usercenter.ui.SettingUserInfoEntranceFragment;
import com.platform.usercenter.ui.SettingUserInfoFragment;
import com.platform.usercenter.ui.UserSettingBodyFragment;
import com.platform.usercenter.ui.UserSettingFragment;
import com.platform.usercenter.ui.UserSettingGuideActivity;
import com.platform.usercenter.ui.empty.DispatchActionFragment;
import com.platform.usercenter.ui.modifyname.ModifyNameActivity;
import com.platform.usercenter.ui.modifypwd.ModifyPwdActivity;
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment;
import com.platform.usercenter.ui.modifypwd.ModifySuccessFragment;

public abstract class UserInfoModule {

    /**
     * UserInfoProvider is the only entry here that is neither a fragment nor an activity.
     */
    public abstract UserInfoProvider userInfoProvider();

    public abstract UserSettingFragment userSettingFragmentInject();

    public abstract SettingUserInfoFragment settingUserInfoFragmentInject();

    public abstract SecurityCenterFragment securityCenterFragmentInject();

    /**
     * Returns UserSettingBodyFragment; the return type, not the method name, shows which class is
     * covered.
     */
    public abstract UserSettingBodyFragment userGuideBodyFragmentInject();

    public abstract SettingUserInfoContainerFragment settingUserInfoContainerFragmentInject();

    public abstract ModifyPwdFragment modifyPwdFragmentInject();

    public abstract ModifySuccessFragment modifySuccessFragmentInject();

    /**
     * feedBackFragmentInject pairs with UserInfoModule_FeedBackFragmentInject, which declares the
     * subcomponent for FeedBackFragment.
     */
    public abstract FeedBackFragment feedBackFragmentInject();

    public abstract SelectPictureFragment SelectPictureFragmentInject();

    public abstract SelectGenderFragment selectGenderFragmentInject();

    public abstract SelectDateFragment selectDateFragmentInject();

    /**
     * dispatchActionFragmentInject pairs in the same way with
     * UserInfoModule_DispatchActionFragmentInject, which declares the subcomponent for
     * DispatchActionFragment.
     */
    public abstract DispatchActionFragment dispatchActionFragmentInject();

    public abstract SettingUserInfoEntranceFragment settingUserInfoEntranceFragmentInject();

    public abstract ModifyNickNameFragment modifyNickNameFragmentInject();

    public abstract ModifyFullNameFragment modifyFullNameFragmentInject();

    public abstract UnbindFragment unbindFragmentInject();

    /**
     * From here on the entries cover activities rather than fragments.
     */
    public abstract UserSettingGuideActivity userSettingGuideActivityInject();

    public abstract SelectPictureActivity selectPictureActivityInject();

    public abstract OmojiContainerActivity injectOmojiContainerActivity();

    public abstract ModifyPwdActivity injectModifyPwdActivity();

    public abstract ModifyNameActivity injectModifyNameActivity();

}
