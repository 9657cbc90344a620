/*
 * Declares the data calls of the settings screens. Most return a LiveData of a Resource.
 * queryLocal and queryAccountInfo return plain LiveData of the stored profile and account.
 * clearUserInfo and updateUserProfileInfo return nothing, so a caller has no value to observe for
 * their completion.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.UpdateAvatarBean;
import com.platform.usercenter.data.UpdateVideoBean;
import com.platform.usercenter.data.UserBasicInfoResult;
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean;
import java.io.File;
import retrofit2.Response;

/** The settings screens' account data: the stored profile and account, the server's profile and basic info, avatar, video and security score. */
public interface IUserSettingRepository {

    void clearUserInfo();

    LiveData<AccountAndSecondaryToken> queryAccountInfo();

    /**
     * Takes the expected total content length together with the URL and delivers the downloaded
     * File inside a Resource.
     */
    LiveData<Resource<File>> downloadFile(String url, long totalContentLength);

    LiveData<Resource<AuthConfigListResult>> getAuthenticationConfigList();

    /**
     * Returns the stored profile directly, with no Resource status, unlike queryUserProfileInfo.
     */
    LiveData<UserProfileInfo> queryLocal();

    LiveData<Resource<SettingGetSafeCenterScoreBean.Response>> querySecurityCenterScore(boolean isBiometricClear, boolean isLockScreenClear);

    LiveData<Resource<UserBasicInfoResult>> queryUserBasicInfo();

    /**
     * Wraps the profile in a Resource, and its isFetchNet flag is the only argument that steers
     * which profile is returned.
     */
    LiveData<Resource<UserProfileInfo>> queryUserProfileInfo(boolean isFetchNet);

    /**
     * updateAvatar takes both a local path and an avatar URL, whereas updateVideo takes only a
     * local path.
     */
    LiveData<Resource<UpdateAvatarBean.Response>> updateAvatar(String localPath, String avatarUrl);

    LiveData<Resource<UpdateVideoBean.Response>> updateVideo(String localPath);

    void updateUserProfileInfo(UserProfileInfo userProfileInfo);
}
