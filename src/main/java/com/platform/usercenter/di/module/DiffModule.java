/*
 * Registers dagger.android member injection for the five classes returned by its methods. Each
 * method declares a subcomponent whose factory is filed in the class-keyed AndroidInjector factory
 * map. The methods are never called, since only the return type sets the key.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment;
import com.platform.usercenter.ui.open.UserCenterContainerActivity;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenOneKeyFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenVerifyLoginFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DiffModule {

    @ContributesAndroidInjector
    public abstract FrozenTokenFragment frozenTokenFragmentInject();

    @ContributesAndroidInjector
    public abstract RefreshTokenOneKeyFragment refreshTokenOneKeyFragmentInject();

    @ContributesAndroidInjector
    public abstract RefreshTokenVerifyLoginFragment refreshTokenVerifyLoginFragmentInject();

    @ContributesAndroidInjector
    public abstract RefreshTokenPwdLoginFragment refreshTokenPwdLoginFragmentInject();

    /**
     * Like every method here, this one lacks a modules attribute, so its subcomponent sees only
     * parent-component bindings.
     */
    @ContributesAndroidInjector
    public abstract UserCenterContainerActivity contributesUserCenterContainerActivity();
}
