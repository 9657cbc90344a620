/*
 * Package-private contract for a type that can supply the UserInfoCoreComponent factory.
 */
package com.platform.usercenter.di.factory;

import com.platform.usercenter.di.component.UserInfoCoreComponent;

/**
 * 账号中心模块请使用
 */
interface UserInfoCoreComponentFactory {
         UserInfoCoreComponent.Factory provideUserInfoCoreComponentFactory();
}
