/*
 * Dagger factory that supplies the photo-save Uri. get resolves a Context and delegates through
 * the static method to UserInfoConfigModule.provideSavePhotoDir.
 */
package com.platform.usercenter.di.module;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoConfigModule_ProvideSavePhotoDirFactory implements Provider<Uri> {
    private final UserInfoConfigModule module;

    private final Provider<Context> contextProvider;

    public UserInfoConfigModule_ProvideSavePhotoDirFactory(UserInfoConfigModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UserInfoConfigModule_ProvideSavePhotoDirFactory create(
            UserInfoConfigModule module, Provider<Context> contextProvider) {
        return new UserInfoConfigModule_ProvideSavePhotoDirFactory(module, contextProvider);
    }

    public static Uri provideSavePhotoDir(UserInfoConfigModule module, Context context) {
        // The module call creates the images folder when it is missing, so each get can touch the
        // file system. A null Uri raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSavePhotoDir(context));
    }

    @Override
    public Uri get() {
        // Nothing is cached, so every get builds a new Uri for the same new.jpg file.
        return provideSavePhotoDir(module, contextProvider.get());
    }
}
