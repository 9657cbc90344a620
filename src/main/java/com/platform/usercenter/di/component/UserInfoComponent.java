/*
 * Scoped parent component created from an HtClientComponent. It hands out factories for the core
 * and open provider child components and exposes its Retrofit instance.
 */
package com.platform.usercenter.di.component;

import com.platform.usercenter.core.di.component.HtClientComponent;
import com.platform.usercenter.di.scope.UserInfoScope;

import retrofit2.Retrofit;

@UserInfoScope
public interface UserInfoComponent {

    /**
     * 构造方法
     */
    interface Factory {

        UserInfoComponent create(HtClientComponent htClientComponent);
    }

    UserInfoCoreComponent.Factory provideUserInfoCoreComponentFactory();

    UserInfoOpenProviderComponent.Factory provideUserInfoOpenProviderComponentFactory();


    Retrofit getRetrofit();
}
