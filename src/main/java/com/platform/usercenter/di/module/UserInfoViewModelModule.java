/*
 * Declares four abstract entries that each take a concrete view model and return it as a
 * ViewModel, tagged with a ViewModelKey naming that class, plus one entry that exposes
 * UserInfoViewModelFactory as ViewModelProvider.Factory.
 */
package com.platform.usercenter.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.RedDotViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.viewmodel.UserInfoViewModelFactory;

public abstract class UserInfoViewModelModule {
    @ViewModelKey(SettingUserInfoViewModel.class)
    public abstract ViewModel provideSettingUserInfoViewModel(SettingUserInfoViewModel viewModel);

    /**
     * The key, not the method name, identifies this entry: it is tagged with AdapterViewModel
     * despite the getUrl name.
     */
    @ViewModelKey(AdapterViewModel.class)
    public abstract ViewModel provideGetUrlViewModel(AdapterViewModel viewModel);

    @ViewModelKey(SettingGuildViewModel.class)
    public abstract ViewModel provideUserSettingViewModel(SettingGuildViewModel viewModel);

    @ViewModelKey(RedDotViewModel.class)
    public abstract ViewModel provideRedDotViewModel(RedDotViewModel viewModel);

    public abstract ViewModelProvider.Factory buildViewModelFactory(UserInfoViewModelFactory factory);
}
