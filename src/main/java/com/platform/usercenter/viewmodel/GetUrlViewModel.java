/*
 * Exposes URL lookups as LiveData driven by a business type: each value set on mBusinessType makes
 * mGetUrl follow the repository's result for that type.
 */
package com.platform.usercenter.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.repository.IGetUrlRepository;

public class GetUrlViewModel extends ViewModel {
    private final IGetUrlRepository mBusinessRepository;

    public LiveData<Resource<GetUrlResultBean>> mGetUrl;
    public MutableLiveData<String> mBusinessType = new MutableLiveData<>();

    public GetUrlViewModel(IGetUrlRepository repository) {
        mBusinessRepository = repository;
        // switchMap calls getUrl once for each value posted to mBusinessType while mGetUrl is
        // observed, and stops forwarding the previous source, so observers only see the latest
        // type's result.
        mGetUrl = Transformations.switchMap(mBusinessType, new Function<String, LiveData<Resource<GetUrlResultBean>>>() {
            @Override
            public LiveData<Resource<GetUrlResultBean>> apply(String type) {
                return mBusinessRepository.getUrl(type);
            }
        });
    }
}
