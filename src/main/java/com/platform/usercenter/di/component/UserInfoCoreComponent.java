/*
 * Scoped component, created through its no-argument Factory, that injects dependencies into a
 * UserInfoInject instance.
 */
package com.platform.usercenter.di.component;

import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.di.scope.UserInfoCoreScope;

@UserInfoCoreScope
public interface UserInfoCoreComponent {

    /**
     * 构造方法
     */
    interface Factory {

        UserInfoCoreComponent create();
    }

    void injectComponent(UserInfoInject init);

}
