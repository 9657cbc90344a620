/*
 * Scoped component that injects a UserInfoProvider, created with no arguments by its nested
 * Factory.
 */
package com.platform.usercenter.di.component;

import com.platform.usercenter.UserInfoProvider;
import com.platform.usercenter.di.scope.UserInfoProviderScope;

@UserInfoProviderScope
public interface UserInfoOpenProviderComponent {
    void inject(UserInfoProvider provider);

    /**
     * 构造方法
     */
    interface Factory {

        UserInfoOpenProviderComponent create();
    }

}
