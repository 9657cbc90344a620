/*
 * Exposes account-provider calls to the UI as LiveData of Resource. Pushing a business type into
 * mBusinessType triggers getUrl, whose JSON string result is parsed into GetUrlResultBean on
 * mGetUrl. checkScreenPass does the same for the screen-pass check with CheckBindScreenPassBean.
 * Success carries the parsed data, error keeps its code and message, and loading and cancel carry
 * null data.
 */
package com.platform.usercenter.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.bus.SingleLiveEvent;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.data.GetUrlResultBean;

public class AdapterViewModel extends ViewModel {

    private IAccountProvider mProvider;

    public AdapterViewModel(IAccountProvider provider) {
        mProvider = provider;
    }


    public void requestDomainsWhite() {
        mProvider.runJsWhite();
    }


    //获取验证地址参数
    public SingleLiveEvent<String> mBusinessType = new SingleLiveEvent<>();
    /**
     * mProvider is read only inside the functions, after the constructor has set it. mBusinessType
     * must stay declared above this field, because initializers run in textual order and a field
     * declared later would still be null when passed to switchMap.
     */
    public LiveData<Resource<GetUrlResultBean>> mGetUrl = Transformations.switchMap(Transformations.switchMap(mBusinessType, new Function<String, LiveData<Resource<String>>>() {
        @Override
        public LiveData<Resource<String>> apply(String input) {
            return mProvider.getUrl(input);
        }
    }), new Function<Resource<String>, LiveData<Resource<GetUrlResultBean>>>() {
        @Override
        public LiveData<Resource<GetUrlResultBean>> apply(Resource<String> input) {
            // A fresh LiveData is built for each upstream resource. postValue hands the converted
            // resource to the main thread later, not during apply, and a status matching none of
            // the four checks leaves the result empty.
            MutableLiveData<Resource<GetUrlResultBean>> data = new MutableLiveData<>();
            if(Resource.isSuccessed(input.status)){
                data.postValue(Resource.success(JsonUtils.stringToClass(input.data,GetUrlResultBean.class)));
            }else if(Resource.isError(input.status)){
                data.postValue(Resource.error(input.code,input.message,null));
            }else if(Resource.isLoading(input.status)){
                data.postValue(Resource.loading(null));
            } else if(Resource.isCanceled(input.status)){
                data.postValue(Resource.cancel(null));
            }
            return data;
        }
    });

    /**
     * Unlike mGetUrl, this uses setValue, so the converted value is set at once inside apply
     * instead of being posted.
     */
    public LiveData<Resource<CheckBindScreenPassBean>> checkScreenPass(String businessType) {
        return Transformations.switchMap(mProvider.needScreen(businessType), new Function<Resource<String>, LiveData<Resource<CheckBindScreenPassBean>>>() {
            @Override
            public LiveData<Resource<CheckBindScreenPassBean>> apply(Resource<String> input) {
                MutableLiveData<Resource<CheckBindScreenPassBean>> data = new MutableLiveData<>();
                if (Resource.isSuccessed(input.status)) {
                    data.setValue(Resource.success(JsonUtils.stringToClass(input.data, CheckBindScreenPassBean.class)));
                } else if (Resource.isError(input.status)) {
                    data.setValue(Resource.error(input.code, input.message, null));
                } else if (Resource.isLoading(input.status)) {
                    data.setValue(Resource.loading(null));
                } else if (Resource.isCanceled(input.status)) {
                    data.setValue(Resource.cancel(null));
                }
                return data;
            }
        });
    }
}
