/*
 * Lets any holder supply AccountCoreComponent.Factory without callers knowing who owns it.
 */
package com.platform.usercenter.core.di.factory;

import com.platform.usercenter.core.di.component.AccountCoreComponent;

/**
 * 获取 AccountCoreComponent.Factory 切面
 */
public interface AccountCoreComponentFactory {

    AccountCoreComponent.Factory provideAccountCoreComponentComponentFactory();
}
