/*
 * Resolves a business type into verification URL parameters. The view model looks up
 * IAccountProvider itself through HtClient's component service instead of receiving it. It then
 * feeds mBusinessType through getUrl and parses the JSON result into GetUrlResultBean on mGetUrl,
 * keeping the resource status.
 */
package com.platform.usercenter.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.bus.SingleLiveEvent;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.tools.log.UCLogUtil;

public class DiffViewModel extends ViewModel {

    private IAccountProvider mProvider;

    public DiffViewModel() {
        try {
            // A ComponentException from the lookup is only logged, leaving mProvider null, and
            // construction still completes.
            mProvider = HtClient.get().getComponentService().getProvider(IAccountProvider.class);

        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    public SingleLiveEvent<ProgressBean> mProgressLiveData = new SingleLiveEvent<>();

    //获取验证地址参数
    public MutableLiveData<String> mBusinessType = new MutableLiveData<>();
    /**
     * mProvider is read only when a business type arrives, after the constructor has finished.
     * Here mBusinessType is a plain MutableLiveData, so it keeps its latest value for observers
     * that attach later.
     */
    public LiveData<Resource<GetUrlResultBean>> mGetUrl = Transformations.switchMap(Transformations.switchMap(mBusinessType, new Function<String, LiveData<Resource<String>>>() {
        @Override
        public LiveData<Resource<String>> apply(String input) {
            return mProvider.getUrl(input);
        }
    }), new Function<Resource<String>, LiveData<Resource<GetUrlResultBean>>>() {
        @Override
        public LiveData<Resource<GetUrlResultBean>> apply(Resource<String> input) {
            // A new LiveData is made for each upstream resource. Values are posted, so they reach
            // observers after apply returns, and a status matching none of the four checks leaves
            // the result empty.
            MutableLiveData<Resource<GetUrlResultBean>> data = new MutableLiveData<>();
            if (Resource.isSuccessed(input.status)) {
                data.postValue(Resource.success(JsonUtils.stringToClass(input.data, GetUrlResultBean.class)));

            } else if (Resource.isError(input.status)) {
                data.postValue(Resource.error(input.code, input.message, null));

            } else if (Resource.isLoading(input.status)) {
                data.postValue(Resource.loading(null));
            } else if (Resource.isCanceled(input.status)) {
                data.postValue(Resource.cancel(null));
            }
            return data;
        }
    });
}
