/*
 * Forwards screen-password binding and checking calls straight to the repository and returns its
 * LiveData unchanged.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.repository.ICheckBindScreenPassRepository;

public class NeedScreenPassViewModel extends ViewModel {
    private final ICheckBindScreenPassRepository mRepository;

    public NeedScreenPassViewModel(ICheckBindScreenPassRepository repository) {
        mRepository = repository;
    }

    /**
     * No helper key wraps these calls, unlike the login view models, so each call returns whatever
     * the repository creates for that call.
     */
    public LiveData<Resource<Boolean>> bindScreenPass(String processToken) {
        return mRepository.bindScreenPass(processToken);
    }

    public LiveData<Resource<CheckBindScreenPassBean>> checkScreenPass(String businessCode) {
        return mRepository.checkBindScreenPass(businessCode);
    }
}
