/*
 * Registers which screen classes returned by its methods can receive member injection through
 * dagger.android. Each abstract method declares, for its return type, a subcomponent whose factory
 * is bound into the class-keyed map of AndroidInjector factories. The methods are never called;
 * only their return types matter. The enclosing component must include this module for those
 * classes to be injectable.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.biometric.BiometricLoginFragment;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment;
import com.platform.usercenter.ui.onkey.SelectDateFragment;
import com.platform.usercenter.ui.onkey.SelectSimInfoDialogFragment;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;
import com.platform.usercenter.ui.onkey.login.ChooseLoginFragment;
import com.platform.usercenter.ui.onkey.login.MulChooseLoginMainFragment;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment;
import com.platform.usercenter.ui.onkey.login.ShowGotoLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSetPwdFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSimsFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfSetPdBirthdayFragment;
import com.platform.usercenter.ui.onkey.register.HalfAccountSetPasswordFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterMainFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterTipFragment;
import com.platform.usercenter.ui.onkey.register.ShowGotoRegisterFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BaseOneKeyModule {
    /**
     * Private constructor: the module is abstract and only its annotated declarations are read, so
     * no instance is ever needed.
     */
    private BaseOneKeyModule() {}

    /**
     * No method here gives a modules attribute, so each subcomponent adds no bindings of its own.
     * The injected fields of each class must be satisfiable from the parent component.
     */
    @ContributesAndroidInjector
    public abstract HalfLoginFragment halfLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract SelectDateFragment selectDateFragmentInject();

    @ContributesAndroidInjector
    public abstract SelectSimInfoDialogFragment selectSimInfoDialogFragmentInject();

    @ContributesAndroidInjector
    public abstract OneKeyLoginFragment oneKeyLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract ChooseLoginFragment chooseLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract OnekeyRegisterMainFragment onekeyRegisterMainFragmentInject();

    @ContributesAndroidInjector
    public abstract ShowGotoLoginFragment showGotoLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract ShowGotoRegisterFragment showGotoRegisterFragmentInject();

    @ContributesAndroidInjector
    public abstract AccountPrivacyHelpFragment accountPrivacyHelpFragmentInject();

    @ContributesAndroidInjector
    public abstract MulChooseLoginMainFragment mulChooseLoginMainFragmentInject();

    /**
     * The method name plays no part in the binding; the map key is HalfSetPdBirthdayFragment,
     * taken from the return type.
     */
    @ContributesAndroidInjector
    public abstract HalfSetPdBirthdayFragment newHalfSetPdBirthdayFragment();

    @ContributesAndroidInjector
    public abstract AccountSetPdBirthdayFragment newAccountSetPdBirthdayFragment();

    @ContributesAndroidInjector
    public abstract HalfLoginInputCodFragment halfLoginInputCodeFragmentInject();

    @ContributesAndroidInjector
    public abstract HalfLoginSetPwdFragment halfLoginSetPwdFragmentInject();

    @ContributesAndroidInjector
    public abstract HalfLoginSimsFragment halfLoginSimsFragmentInject();

    @ContributesAndroidInjector
    public abstract OnekeyRegisterTipFragment onekeyRegisterTipFragmentInject();

    /**
     * Activities and fragments share the same factory map here, each entry keyed by its own class.
     * Lookup is by the instance's exact class, so a subclass of any listed type is not matched.
     */
    @ContributesAndroidInjector
    public abstract UserCenterMulChooseLoginActivity userCenterMulChooseLoginActivityInject();

    /**
     * Name and return type differ: this entry is for BiometricMainPanelFragment. Contributing the
     * same class from another module in the same component would give a duplicate map key, which
     * Dagger rejects.
     */
    @ContributesAndroidInjector
    public abstract BiometricMainPanelFragment biometricMainFragmentInject();

    @ContributesAndroidInjector
    public abstract BiometricSelectAcFragment biometricSelectAcFragmentInject();

    @ContributesAndroidInjector
    public abstract BiometricLoginFragment biometricLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract HalfAccountSetPasswordFragment halfAccountSetPasswordFragment();
}
