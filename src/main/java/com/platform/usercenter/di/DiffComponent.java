/*
 * Scoped entry point that injects dependencies into a DiffInject instance.
 */
package com.platform.usercenter.di;

import com.platform.usercenter.DiffInject;
import com.platform.usercenter.di.scope.DiffScope;

@DiffScope
public interface DiffComponent {
    void injectComponent(DiffInject init);
}
