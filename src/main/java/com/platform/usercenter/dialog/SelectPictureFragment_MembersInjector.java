/*
 * Dagger members injector for SelectPictureFragment: injectMembers takes one value from each of
 * four providers and assigns it to the matching field. The static inject methods each make a
 * single assignment and can also be called on their own.
 */
package com.platform.usercenter.dialog;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of SelectPictureFragment: the view-model factory, the two flags and the
 * photo file's Uri.
 */
public final class SelectPictureFragment_MembersInjector implements MembersInjector<SelectPictureFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<Uri> mUriProvider;

  /**
   * Keeps the providers, not their values, so each injectMembers call asks every provider again.
   */
  public SelectPictureFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsOpenProvider,
      Provider<Uri> mUriProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.mUriProvider = mUriProvider;
  }

  public static MembersInjector<SelectPictureFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider, Provider<Uri> mUriProvider) {
    return new SelectPictureFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mIsOpenProvider, mUriProvider);
  }

  @Override
  public void injectMembers(SelectPictureFragment instance) {
    // Fields are set in declaration order: the factory, both flags, then the Uri.
    injectMFactory(instance, mFactoryProvider.get());
    // The Boolean providers are unboxed here, so a null from either one throws
    // NullPointerException.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectMUri(instance, mUriProvider.get());
  }

  public static void injectMFactory(SelectPictureFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(SelectPictureFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsOpen(SelectPictureFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectMUri(SelectPictureFragment instance, Uri mUri) {
    instance.mUri = mUri;
  }
}
