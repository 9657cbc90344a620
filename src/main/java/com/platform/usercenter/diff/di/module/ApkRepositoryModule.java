/*
 * Holds repository bindings. The nested abstract class maps the LogoutRepository implementation
 * onto the ILogoutRepository interface.
 */
package com.platform.usercenter.diff.di.module;

import com.platform.usercenter.diff.repository.ILogoutRepository;
import com.platform.usercenter.diff.repository.LogoutRepository;

/**
 * 其它业务repository放在这里
 */
public class ApkRepositoryModule {
    public abstract static class BaseRepositoryModuleBinds {
        public abstract ILogoutRepository bindLogoutRepository(LogoutRepository logoutRepository);
    }
}
