/*
 * Package-private contract for a type that can supply the factory of
 * UserInfoOpenProviderComponent.
 */
package com.platform.usercenter.di.factory;

import com.platform.usercenter.di.component.UserInfoOpenProviderComponent;

/**
 * 账号中心对外接口请使用
 */
interface UserInfoProviderComponentFactory {
         UserInfoOpenProviderComponent.Factory provideUserInfoOpenProviderComponentFactory();
}
