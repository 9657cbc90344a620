/*
 * Component interface for the account UI scope, built by its Factory from a CoreComponent and an
 * AppModule. It exposes app-wide values such as context, package name and signature, brand, screen
 * size, device and region flags, Retrofit, AccountSpHelper and local storage. It also hands out
 * the factories for AccountComponent and AccountCoreComponent, so holders can create those
 * components.
 */
package com.platform.usercenter.core.di.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.core.di.module.AppModule;
import com.platform.usercenter.core.di.scope.AccountUiScope;
import com.platform.usercenter.core.manager.AccountSpHelper;

import retrofit2.Retrofit;

@AccountUiScope
public interface HtClientComponent {

    AccountSpHelper accountSpHelper();

    String packageSign();

    String packageName();

    Context context();

    String brand();

    int width();

    int height();

    boolean isPad();

    boolean isOpen();

    boolean isExp();

    boolean isEurope();

    Retrofit getRetrofit();

    /**
     * Holders of this component create AccountComponent instances through this factory to inject
     * an AccountProvider.
     */
    AccountComponent.Factory provideAccountComponentFactory();

    AccountCoreComponent.Factory provideAccountCoreComponentFactory();

    /**
     * Factory to build component
     */
    interface Factory {
        /**
         * With CoreComponent and AppModule
         */
        HtClientComponent create(@NonNull CoreComponent appComponent, @NonNull AppModule accountAppModule);
    }

    /**
     * 门禁相关
     */
    abstract boolean needScreenPass();

    /**
     * Each flag is a boolean supplied by the component's bindings.
     */
    abstract boolean isRed();

    abstract boolean isOrange();

    /**
     * 本地存储
     */
    @Local
    abstract IStorageRepository storageRepository();

}
