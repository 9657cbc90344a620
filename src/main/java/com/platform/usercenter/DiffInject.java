/*
 * Holds a process-wide DiffComponent and the DispatchingAndroidInjector it supplies. getInstance
 * throws unless init has run first. init sets the flag before anything else, builds the component
 * from the client component of AccountInject, and then injects the singleton, and that injection
 * itself needs getInstance to pass.
 */
package com.platform.usercenter;

import com.platform.usercenter.di.DaggerDiffComponent;
import com.platform.usercenter.di.DiffComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;

public class DiffInject implements HasAndroidInjector {

  public DispatchingAndroidInjector<Object> androidInjector;

  private static boolean mHasInit = false;

  private static DiffComponent diffComponent;

  public static class SingletonHolder {
    public static DiffInject instant = new DiffInject();

    private SingletonHolder() {}
  }

  private DiffInject() {}

  public static DiffInject getInstance() {
    if (!mHasInit) {
      throw new RuntimeException("DiffInject::Init::Invoke init() first!");
    }
    return SingletonHolder.instant;
  }

  /**
   * A repeated call rebuilds the component and injects the same singleton again.
   */
  public static void init() {
    if (!mHasInit) {
      mHasInit = true;
    }
    diffComponent =
        DaggerDiffComponent.builder().htClientComponent(AccountInject.getInstance().getClientComponent()).build();

    diffComponent.injectComponent(getInstance());
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }


  public DiffComponent getDiffComponent(){
    if(diffComponent == null){
      init();
    }
    return diffComponent;
  }

  /**
   * androidInjector stays null until init has injected it.
   */
  public void inject(Object object) {
    androidInjector.inject(object);
  }
}
