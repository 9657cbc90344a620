/*
 * Adds DiffViewModel and RefreshTokenViewModel to a Dagger map of ViewModel keyed by class, using
 * @IntoMap with @ViewModelKey. It also binds DiffViewModelFactory as the
 * ViewModelProvider.Factory. A further view model needs another @Binds @IntoMap method with its
 * own key, and the key must not repeat, because Dagger rejects duplicate map keys.
 */
package com.platform.usercenter.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.DiffViewModelFactory;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class DiffViewModelModule {

    /**
     * 注入DiffViewModel
     *
     * @param viewModel viewModel
     * @return ViewModel
     */
    @Binds
    @IntoMap
    @ViewModelKey(DiffViewModel.class)
    public abstract ViewModel provideDiffViewModel(DiffViewModel viewModel);
    /**
     * RefreshTokenViewModel
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefreshTokenViewModel.class)
    public abstract ViewModel provideRefreshTokenViewModel(RefreshTokenViewModel viewModel);

    /**
     * Requests for ViewModelProvider.Factory in this graph receive the DiffViewModelFactory that
     * Dagger constructs.
     */
    @Binds
    public abstract ViewModelProvider.Factory buildViewModelFactory(DiffViewModelFactory factory);

}
