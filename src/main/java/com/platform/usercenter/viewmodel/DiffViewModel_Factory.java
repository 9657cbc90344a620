/*
 * Supplies DiffViewModel instances, which need no dependencies. create returns one shared factory
 * held by InstanceHolder, which is created when that holder class is first loaded, while each get
 * still builds a new view model.
 */
package com.platform.usercenter.viewmodel;

import javax.inject.Provider;

public final class DiffViewModel_Factory implements Provider<DiffViewModel> {

    public static DiffViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DiffViewModel newInstance() {
        return new DiffViewModel();
    }

    @Override
    public DiffViewModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {

        private static final DiffViewModel_Factory INSTANCE = new DiffViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
