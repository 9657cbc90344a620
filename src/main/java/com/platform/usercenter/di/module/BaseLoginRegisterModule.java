/*
 * Declares, as abstract methods with no parameters, the login and registration UI types that
 * receive injected dependencies. The class holds no state and runs no code, and its private
 * constructor stops instances being made from outside. Classes named BaseLoginRegisterModule_ plus
 * a method name with its first letter upper-cased bind the AndroidInjector factory for that type.
 * Adding or renaming a method here therefore goes together with its matching class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.AccountCustomerServiceFragment;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.ui.freeze.FrozenFragment;
import com.platform.usercenter.ui.login.AccountContainerFragment;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;
import com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment;
import com.platform.usercenter.ui.register.AccountLoginSetPwdFragment;
import com.platform.usercenter.ui.register.AccountRegisterSmsFragment;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment;
import com.platform.usercenter.ui.register.AccountSetPasswordFragment;
import com.platform.usercenter.ui.third.AccountThirdPartyFragment;
import com.platform.usercenter.ui.third.OneKeyAuthFragment;

public abstract class BaseLoginRegisterModule {

    private BaseLoginRegisterModule() {
    }

    /**
     * This type, together with the password, Whats and third-party types, is imported from
     * ui.login.primary. The others come from ui.login, ui.register, ui.third, ui.freeze, ui.empty
     * and ui.
     */
    public abstract AccountLoginMainFragment accountLoginMainFragmentInject();

    public abstract AccountLoginPasswordFragment accountLoginPasswordFragmentInject();

    public abstract AccountLoginWhatsFragment accountLoginWhatsFragmentInject();

    public abstract AccountLoginOtherFragment accountLoginOtherFragmentInject();

    /**
     * 账号登录容器
     *
     */
    public abstract AccountLoginActivity accountLoginActivityInject();

    /**
     *登录页面引导界面
     */
    public abstract AccountLoginGuildFragment accountLoginGuildFragmentInject();

    /**
     * 账号登录页面容器
     *
     */
    public abstract AccountContainerFragment accountContainerFragmentInject();

    /**
     * 频繁登录登录判断逻辑
     */
    public abstract RefreshLoginStatusFragment refreshLoginStatusFragmentInject();

    public abstract OpenNoticeFragment openNoticeFragmentInject();

    /**
     * The only method whose name starts upper-case; its binding class
     * BaseLoginRegisterModule_FrozenFragmentInject copies that spelling.
     */
    public abstract FrozenFragment FrozenFragmentInject();

    /**
     * This method and the three after it have binding classes whose inject and create take Object.
     */
    public abstract AccountLoginSetPwdFragment accountLoginSetPwdFragmentInject();

    public abstract AccountRegisterSmsFragment accountRegisterSmsFragmentInject();

    public abstract AccountVerifyCodeLoginFragment accountVerifyCodeLoginFragmentInject();

    public abstract AccountSetPasswordFragment accountSetPasswordFragmentInject();

    /**
     * AccountThirdPartyFragment from ui.third is a separate type from
     * AccountLoginThirdPartyFragment below, and each has its own binding class.
     */
    public abstract AccountThirdPartyFragment accountThirdPartyFragmentInject();

    /**
     * 服务中心
     */
    public abstract AccountCustomerServiceFragment accountCustomerServiceFragment();

    /**
     * 对账号信息进行补全
     */
    public abstract AccountSetBirthdayAreaPassFragment accountSetBirthdayAreaPassFragmentInject();

    public abstract AccountLoginThirdPartyFragment accountLoginThirdPartyFragmentInject();

    public abstract ResetVerifyCodePanelDialogFragment resetVerifyCodePanelDialogFragmentInject();

    public abstract AccountLoginMoreDialogFragment accountLoginMoreDialogFragmentInject();

    public abstract AccountLoginSecondaryFragment accountLoginSecondaryFragmentInject();

    /**
     * OneKeyAuthFragment also comes from ui.third. Like the AccountThirdPartyFragment binding, its
     * binding class is declared on raw AndroidInjector.
     */
    public abstract OneKeyAuthFragment oneKeyAuthFragmentInject();

}
