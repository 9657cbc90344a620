/*
 * Registers a Dagger subcomponent for UserCenterContainerActivity and binds its factory to
 * AndroidInjector.Factory<?>. The factory's create takes the activity and returns the
 * subcomponent, and calling inject on that subcomponent fills the activity's injected members.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.open.UserCenterContainerActivity;

@Module(subcomponents = DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent.class)
public abstract class DiffModule_ContributesUserCenterContainerActivity {
  private DiffModule_ContributesUserCenterContainerActivity() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserCenterContainerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UserCenterContainerActivitySubcomponent extends AndroidInjector<UserCenterContainerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserCenterContainerActivity> {
    }
  }
}
