/*
 * Gives other modules user-profile and red-dot data as JSON strings wrapped in Resource LiveData,
 * reads the stored real name, saves profile JSON, and clears cached settings on logout. init must
 * run first: it asks the UserInfoInject singleton's component for a subcomponent that fills the
 * five public fields, and the other methods dereference those fields. Profile and red-dot data
 * come from repositories and are serialised with JsonUtils, while save and queryRealName go
 * through the local profile data source.
 */
package com.platform.usercenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.core.manager.AccountSpHelper;
import com.platform.usercenter.repository.IRedDotRepository;
import com.platform.usercenter.repository.ISettingUserInfoRepository;
import com.platform.usercenter.repository.IUserSettingRepository;
import com.platform.usercenter.setting.reddot.RedDotUtils;

/**
 * Registered with ARouter under this path so callers can obtain the provider by path rather than
 * by class.
 */
@Route(path = "/user_info/user_info/provider", name = "个人信息对外接口")
public class UserInfoProvider implements IUserInfoProvider {

    @Local
    public LocalUserProfileDataSource mUserProfileDataSource;

    public IUserSettingRepository mRepository;

    public ISettingUserInfoRepository mUserInfoRepository;

    public IRedDotRepository mRedDotRepository;

    public AccountSpHelper mSpHelper;

    @NonNull
    public LiveData<Resource<String>> getRedDotTree() {
        // Success with data becomes JSON, and error keeps its code and message but drops the data.
        // Anything else, including loading or success with null data, becomes start with null,
        // since this mapping has no loading branch.
        return Transformations.map(mRedDotRepository.getRedDotTree(), input -> {
            if (Resource.isSuccessed(input.status) && null != input.data) {
                return Resource.success(JsonUtils.toJson(input.data));
            } else if (Resource.isError(input.status)) {
                return Resource.error(input.code, input.message, null);
            }
            return Resource.start(null);
        });
    }

    @Override
    public LiveData<Resource<String>> getUserProfile() {
        // Loading serialises any data it already carries, so callers can show a cached profile
        // while the request runs; success with null data falls through to start.
        return Transformations.map(mRepository.queryUserProfileInfo(true), input -> {
            if (Resource.isSuccessed(input.status) && null != input.data) {
                return Resource.success(JsonUtils.toJson(input.data));
            } else if (Resource.isError(input.status)) {
                return Resource.error(input.code, input.message, null);
            } else if (Resource.isLoading(input.status)) {
                return Resource.loading(input.data != null ? JsonUtils.toJson(input.data) : null);
            }
            return Resource.start(null);
        });
    }

    public void save(String userProfileInfoJson) {
        // Only the exact empty string is skipped; a null argument passes this check and reaches
        // stringToClass.
        if (!"".equals(userProfileInfoJson)) {
            UserProfileInfo info = JsonUtils.stringToClass(userProfileInfoJson, UserProfileInfo.class);
            mUserProfileDataSource.insertOrUpdate(info);
        }
    }

    public LiveData<String> queryRealName() {
        // When no profile row is stored, observers get an empty string rather than null.
        return Transformations.map(mUserProfileDataSource.query(), input -> {
            if (input != null) {
                return input.getRealName();
            }
            return "";
        });

    }

    @Override
    public void clearLogoutSPCache() {
        // Steps 1 to 3 run on the disk IO executor and finish after this method returns, so step 4
        // on the caller's thread may complete before them.
        AppExecutors.getInstance().diskIO().execute(() -> {

            /**
             * 1.清除会员卡相关缓存
             */
            mSpHelper.put("vip_card_operation", "");

            /**
             * 2.清除设置模块内部缓存
             */
            mSpHelper.put("user_seting_property", "");
            /**
             * 3.清除设置模块红点数据
             */
            RedDotUtils.clearReddotInfo(HtClient.get().getContext());
        });

        /**
         * 4.清除账户模块内部缓存
         */
        mRepository.clearUserInfo();

    }

    @Override
    public void init(Context context) {
        // Fills the five injected fields; every other method here fails on null fields until this
        // has run.
        UserInfoInject.getInstance().getUserInfoComponent().provideUserInfoOpenProviderComponentFactory().create().inject(this);
    }
}
