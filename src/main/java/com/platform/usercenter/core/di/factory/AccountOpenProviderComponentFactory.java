/*
 * Lets any holder supply AccountComponent.Factory without callers knowing who owns it.
 */
package com.platform.usercenter.core.di.factory;

import com.platform.usercenter.core.di.component.AccountComponent;

/**
 * 获取 AccountComponent.Factory 切面
 */
public interface AccountOpenProviderComponentFactory {

    AccountComponent.Factory provideAccountOpenProviderComponentFactory();
}
