/*
 * Serves account calls from other modules by delegating to repositories and work objects that the
 * account component injects in init; until init runs, those fields are null. LiveData answers are
 * mapped so their data crosses as JSON text, while status, code and message stay as they were.
 * Saving a login parses the UserInfo JSON and writes it to the local user data source, either on
 * the caller's thread or on the disk executor. The extra object lives in one volatile field that
 * can be read and replaced from any thread.
 */
package com.platform.usercenter.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.CheckBindScreenPassRepository;
import com.platform.usercenter.repository.GetUrlRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.LocalBiometricBindDataSource;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.work.traffic.TrafficWork;

/**
 * The account module's face to the rest of the program (ARouter provider
 * {@link IAccountProvider#AC_PROVIDER}): its fields come from the account graph when ARouter
 * initialises it. Results that cross the module are handed on as JSON.
 */
@Route(path = IAccountProvider.AC_PROVIDER, name = "账号对外接口")
public class AccountProvider implements IAccountProvider {
    private static final String TAG = "AccountProvider";

    public GetUrlRepository mUrlRepository;
    public CheckBindScreenPassRepository mScreenPassRepository;
    @Local
    public IUserDataSource mUserDataSource;
    public JsDomainsWhiteWork mDomainsWhiteWork;
    public RegisterConfigurationsWork mRegisterConfigurationsWork;
    public TrafficRepository mTrafficRepository;
    public LocalBiometricBindDataSource mLocalBiometricBindDataSource;
    public TrafficWork mWork;

    private volatile AccountExtra mExtra = new AccountExtra();

    @Override
    public void init(Context context) {
        // Fills the public fields through the component's injectProvider, so every method that
        // uses them needs this call first.
        AccountInject.getInstance().getClientComponent().provideAccountComponentFactory().create().injectProvider(this);
    }

    @Override
    public LiveData<Resource<String>> getUrl(String type) {
        // The map runs on each emission of the repository's LiveData.
        return Transformations.map(mUrlRepository.getUrl(type), input -> asJson(input));
    }

    @Override
    public LiveData<Resource<String>> needScreen(String businessCode) {
        return Transformations.map(mScreenPassRepository.checkBindScreenPass(businessCode), input -> asJson(input));
    }

    /**
     * Null data gives null JSON; any other data is turned into JSON text by JsonUtils, and the
     * status, code and message are copied over unchanged.
     */
    private static <T> Resource<String> asJson(Resource<T> input) {
        String json = input.data == null ? null : JsonUtils.toJson(input.data);
        return new Resource<>(input.status, json, input.code, input.message);
    }

    @Override
    public LiveData<String> getSecondaryToken() {
        return mUserDataSource.querySecondaryToken().getLiveData();
    }

    @Override
    public AccountExtra extra() {
        return mExtra;
    }

    @Override
    public void putExtra(AccountExtra extra) {
        // A null argument is replaced by a fresh AccountExtra, so extra() never returns null.
        mExtra = extra == null ? new AccountExtra() : extra;
    }

    /** Stores a login given as the JSON of its UserInfo; false when it holds no account. */
    @Override
    public boolean syncSaveLoginInfo(String extra) {
        try {
            UserInfo userInfo = JsonUtils.stringToClass(extra, UserInfo.class);
            // JSON with no ssoid, or an empty one, is refused before anything is stored.
            if (userInfo == null || StringUtil.isEmpty(userInfo.ssoid)) {
                return false;
            }
            mUserDataSource.insertOrUpdate(userInfo);
            return true;
        } catch (Exception e) {
            // Any failure in parsing or storing is logged and reported as false instead of thrown.
            UCLogUtil.e(TAG, e);
            return false;
        }
    }

    @Override
    public LiveData<Boolean> saveLoginInfo(String extra) {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        // The returned LiveData has no value until the disk thread posts the result, and postValue
        // delivers it on the main thread.
        AppExecutors.getInstance().diskIO().execute(() -> saved.postValue(syncSaveLoginInfo(extra)));
        return saved;
    }

    @Override
    public long preToken(String pkg, boolean isNeedRefresh) {
        return mWork.preToken(pkg, isNeedRefresh);
    }

    @Override
    public void clearPreToken() {
        mWork.cleanPreToken();
    }

    @Override
    public void runJsWhite() {
        mDomainsWhiteWork.requestDomainsWhite();
    }

    /** Once the user has agreed (CTA): fetch the register configuration and the JS white list. */
    @Override
    public void initAfterCTA() {
        // Both requests start here, in this order; runJsWhite starts only the second.
        mRegisterConfigurationsWork.requestRegisterConfigurationsWork();
        mDomainsWhiteWork.requestDomainsWhite();
    }
}
