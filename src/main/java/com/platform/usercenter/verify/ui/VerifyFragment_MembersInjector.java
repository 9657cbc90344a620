/*
 * Fills three fields on an existing VerifyFragment: a ViewModelProvider.Factory, a width and a
 * height, each read from its own Provider. injectMembers reads every provider once and writes the
 * values straight into the fragment fields through the static setters. Those setters can also be
 * called alone.
 */
package com.platform.usercenter.verify.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyFragment_MembersInjector implements MembersInjector<VerifyFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * Width and height are separate Integer bindings, and each value is unboxed to int when passed
   * to injectWidth or injectHeight, so a null from either provider would throw
   * NullPointerException.
   */
  private final Provider<Integer> widthProvider;

  private final Provider<Integer> heightProvider;

  public VerifyFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Integer> widthProvider, Provider<Integer> heightProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.widthProvider = widthProvider;
    this.heightProvider = heightProvider;
  }

  public static MembersInjector<VerifyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Integer> widthProvider,
      Provider<Integer> heightProvider) {
    return new VerifyFragment_MembersInjector(mFactoryProvider, widthProvider, heightProvider);
  }

  public static void injectHeight(VerifyFragment instance, int height) {
    instance.height = height;
  }

  public static void injectMFactory(VerifyFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectWidth(VerifyFragment instance, int width) {
    instance.width = width;
  }

  @Override
  public void injectMembers(VerifyFragment instance) {
    // The factory is set first, then width, then height. Each provider is queried once per
    // fragment injected.
    injectMFactory(instance, mFactoryProvider.get());
    injectWidth(instance, widthProvider.get());
    injectHeight(instance, heightProvider.get());
  }
}
