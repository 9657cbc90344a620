/*
 * An empty Dagger module; including it in a component contributes no bindings.
 */
package com.platform.usercenter.di.module;

import dagger.Module;

@Module
public abstract class BaseViewModule {
}
