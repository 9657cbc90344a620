/*
 * Backs the account settings screens by combining a local profile store, a storage repository
 * keyed by package, and three remote sources, with results returned as LiveData. Most network
 * methods wrap an anonymous protocol handle in BaseNetworkBound and return its asLiveData().
 * Handles that need authorisation read the secondary token from the account provider through
 * getSecondaryToken and receive a token in createCall. queryUserProfileInfo also reads the local
 * profile and, when it saves a server result, updates avatar, account name and user name in the
 * storage repository before it upserts the profile. downloadFile is the one method that runs a
 * Retrofit call directly, asking for data from the current length of a cached file.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.UpdateAccountName;
import com.platform.usercenter.ac.storage.table.UpdateAvatar;
import com.platform.usercenter.ac.storage.table.UpdateUserName;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.UpdateAvatarBean;
import com.platform.usercenter.data.UpdateVideoBean;
import com.platform.usercenter.data.UserBasicInfoResult;
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean;
import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;
import com.platform.usercenter.repository.remote.RemoteFormDataSource;
import com.platform.usercenter.repository.remote.RemoteUserSettingDataSource;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.io.FileUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.UserInfoFileUtil;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingGuildRepository implements IUserSettingRepository {

    /**
     * Log tag used by downloadFile to report the offset it starts from.
     */
    public static final String TAG = "SettingGuildRepository";

    /**
     * Local profile table: read by queryLocal and queryUserProfileInfo, written by the profile
     * save and by updateUserProfileInfo, and cleared by clearUserInfo.
     */
    private final LocalUserProfileDataSource mLocal;

    private final RemoteUserSettingDataSource mRemote;

    private final RemoteFormDataSource mRemoteFormDataSource;

    private final RemoteDownloadDataSource mRemoteDownloadDataSource;

    /**
     * Supplies the secondary token that every token-handle request in this class reads.
     */
    private final IAccountProvider mProvider;

    /**
     * Account storage that queryAccountInfo reads by package and signature, and that a saved
     * profile result updates field by field.
     */
    private final IStorageRepository mStorageRepository;

    /**
     * Only stores the collaborators; the Local and Remote qualifiers choose which binding is
     * injected for each source.
     */
    public SettingGuildRepository(IAccountProvider provider, @Local IStorageRepository storageRepository, @Local LocalUserProfileDataSource local,
                           @Remote RemoteUserSettingDataSource remote, @Remote RemoteDownloadDataSource remoteDownloadDataSource,
                           @Remote RemoteFormDataSource remoteFormDataSource) {
        mProvider = provider;
        mStorageRepository = storageRepository;
        mLocal = local;
        mRemote = remote;
        mRemoteDownloadDataSource = remoteDownloadDataSource;
        mRemoteFormDataSource = remoteFormDataSource;
    }

    @Override
    public void clearUserInfo() {
        // Only the local profile store is cleared here; mStorageRepository is not touched.
        mLocal.delete();
    }

    @Override
    public LiveData<AccountAndSecondaryToken> queryAccountInfo() {
        // The lookup key is this app's own package name plus a digest of its own signing
        // signature, so the account row is tied to both values.
        String packageName = BaseApp.mContext.getPackageName();
        String packageSigTag = ApkInfoHelper.getSignatureDigest(packageName, BaseApp.mContext);
        return mStorageRepository.queryInfoByPkg(packageName, packageSigTag);
    }

    /**
     * 下载OMOJI文件
     *
     * @param url           文件下载地址
     * @param totalContentLength 总大小
     */
    @Override
    public LiveData<Resource<File>> downloadFile(String url, long totalContentLength) {
        // The result starts as loading. It is set with setValue here and again in the
        // already-complete branch, so callers must be on the main thread.
        MutableLiveData<Resource<File>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        final File videoFile = UserInfoFileUtil.getOmojiVideoFile(url);
        long startsPoint = 0;
        // The size of an existing regular file is the offset to request from; if the path is
        // missing or not a regular file, the offset stays 0.
        if (videoFile.isFile() && videoFile.exists()) {
            startsPoint = videoFile.length();
        }
        UCLogUtil.i(TAG, "startsPoint=" + startsPoint);
        // Example: total 1000 with 1000 bytes cached returns success at once and sends no request;
        // total 1000 with 400 cached asks for data from offset 400.
        if (totalContentLength == startsPoint) {
            result.setValue(Resource.success(videoFile));
        } else {
            // The offset goes to the remote source together with the URL.
            Call<ResponseBody> call = mRemoteDownloadDataSource.downloadFile(startsPoint, url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Writing happens on the disk I/O executor instead of the callback thread,
                    // which is why the result below uses postValue.
                    AppExecutors.getInstance().diskIO().execute(() -> {
                        // Any file at the target path is deleted before the response body is
                        // written.
                        FileUtils.makeSureFileDelete(videoFile);
                        boolean isDownloadSuccess;
                        try {
                            FileUtils.saveToFile(videoFile, response.body().byteStream());
                            isDownloadSuccess = true;
                        } catch (Exception ioException) {
                            isDownloadSuccess = false;
                        }
                        if (isDownloadSuccess) {
                            result.postValue(Resource.success(videoFile));
                        } else {
                            result.postValue(Resource.<File>error(-1, "IOException", null));
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // ApiResponse derives the error code and message from the call and the
                    // throwable. setValue is valid here because Retrofit on Android delivers
                    // callbacks on the main thread.
                    ApiResponse apiResponse = new ApiResponse(call, t);
                    result.setValue(Resource.<File>error(apiResponse.getCode(),
                            apiResponse.getErrorMessage(),
                            null));
                }
            });
        }
        return result;
    }

    /**
     * 获取实名认证配置信息
     */
    @Override
    public LiveData<Resource<AuthConfigListResult>> getAuthenticationConfigList() {
        // A no-token handle, so the configuration list is requested without a secondary token.
        return new BaseNetworkBound<AuthConfigListResult>(new BaseProtocolNoTokenHandle<AuthConfigListResult>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<AuthConfigListResult>> createCall() {
                return mRemote.getAuthenticationConfigList();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<UserProfileInfo> queryLocal() {
        return mLocal.query();
    }

    /**
     * 获取用户安全中心积分
     */
    @Override
    public LiveData<Resource<SettingGetSafeCenterScoreBean.Response>> querySecurityCenterScore(boolean isBiometricClear, boolean isLockScreenClear) {
        // Both clear flags go to the remote query unchanged, together with the secondary token.
        return new BaseNetworkBound<SettingGetSafeCenterScoreBean.Response>(new BaseProtocolTokenHandle<SettingGetSafeCenterScoreBean.Response>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<SettingGetSafeCenterScoreBean.Response>> createCall(String secondaryToken) {
                return mRemote.querySecurityCenterScore(secondaryToken, isBiometricClear, isLockScreenClear);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public LiveData<Resource<UserBasicInfoResult>> queryUserBasicInfo() {
        return new BaseNetworkBound<UserBasicInfoResult>(new BaseProtocolTokenHandle<UserBasicInfoResult>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<UserBasicInfoResult>> createCall(String secondaryToken) {
                return mRemote.queryUserBasicInfo(secondaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    /**
     * 获取用户profile信息
     *
     * @param isFetchNet 是否需要从网络拉取
     */
    @Override
    public LiveData<Resource<UserProfileInfo>> queryUserProfileInfo(boolean isFetchNet) {
        // A bound handle: it adds loadFromDb and saveCallResult to the token-based network call,
        // so both the profile source and the profile table are involved.
        return new BaseNetworkBound<UserProfileInfo>(new BaseProtocolTokenHandleBound<UserProfileInfo, UserProfileInfo>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UserProfileInfo>> createCall(String secondaryToken) {
                return mRemote.queryUserProfileInfo(secondaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }

            @NonNull
            @Override
            public LiveData<UserProfileInfo> loadFromDb() {
                return mLocal.query();
            }

            @Override
            public void saveCallResult(@NonNull UserProfileInfo item) {
                // Each of the three fields is sent to the storage repository only when it is
                // non-null, and the full profile row is upserted last in every case.
                String ssoid = item.getSsoid();
                if (null != item.getAvatarUrl()) {
                    mStorageRepository.updateAvatar(new UpdateAvatar(ssoid, item.getAvatarUrl()));
                }
                if (null != item.getAccountName()) {
                    // The boolean nameHasModified is stored as 1 for true and 0 for false.
                    mStorageRepository.updateAccountName(new UpdateAccountName(ssoid, item.getAccountName(),
                            item.getNameHasModified() ? 1 : 0));
                }

                if (null != item.getUserName()) {
                    // The user-name update always carries the flag 0.
                    mStorageRepository.updateUserName(new UpdateUserName(ssoid, item.getUserName(), 0));
                }
                mLocal.insertOrUpdate(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserProfileInfo data) {
                // The choice depends only on the caller's flag. The cached profile passed in as
                // data is not examined.
                return isFetchNet;
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<UpdateAvatarBean.Response>> updateAvatar(final String localPath, final String avatarUrl) {
        return new BaseNetworkBound<UpdateAvatarBean.Response>(new BaseProtocolTokenHandle<UpdateAvatarBean.Response>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UpdateAvatarBean.Response>> createCall(String secondaryToken) {
                return mRemote.updateAvatar(secondaryToken, localPath, avatarUrl);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<UpdateVideoBean.Response>> updateVideo(final String localPath) {
        return new BaseNetworkBound<UpdateVideoBean.Response>(new BaseProtocolTokenHandle<UpdateVideoBean.Response>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UpdateVideoBean.Response>> createCall(String secondaryToken) {
                return mRemoteFormDataSource.updateVideo(secondaryToken, localPath);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    @Override
    public void updateUserProfileInfo(UserProfileInfo userProfileInfo) {
        // A local-only write; nothing is sent to the server.
        mLocal.insertOrUpdate(userProfileInfo);
    }
}
