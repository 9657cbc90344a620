/*
 * Declares the profile edits sent to the server, a real-name status check and one local lookup.
 * Most updates carry a String result, while the nickname and full-name edits return their own
 * result beans.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.request.SettingCheckUserVerifyStatusBean;
import com.platform.usercenter.data.request.SettingUpdateUserFullNameBean;
import com.platform.usercenter.data.request.SettingUpdateUserNickNameBean;

/** Edits of the account's profile on the server (nickname, full name, gender, birthday, password, privacy status). */
public interface ISettingUserInfoRepository {

    LiveData<Resource<SettingCheckUserVerifyStatusBean.UserVerifyStatusResponse>> checkRealNameVerifyStatus();

    /**
     * This is the only call here that returns a plain LiveData of UserProfileInfo with no Resource
     * around it, so an observer gets the profile itself without a Resource status.
     */
    LiveData<UserProfileInfo> queryUserInfoByAccountName(String accountName);

    /**
     * The privacy status is passed as an int, unlike the gender and birthday edits, which take
     * strings.
     */
    LiveData<Resource<String>> updatePrivacyAuthorizationStatusFromServer(int authStatus);

    LiveData<Resource<String>> updateUserBirthdayFromServer(String userBirthday);

    /**
     * Takes the current UserProfileInfo and the account name along with the new first and last
     * names.
     */
    LiveData<Resource<SettingUpdateUserFullNameBean.ModifyFullNameResult>> updateUserFullNameFromServer(UserProfileInfo userProfileInfo, String accountName, String firstName, String lastName);

    /**
     * This is one of two password paths: it authorizes the change with a processToken and
     * screenPass, while updateUserLoginPasswordByOldPwd takes the old password instead.
     */
    LiveData<Resource<String>> updateUserLoginPassword(String password, String processToken, String screenPass);

    LiveData<Resource<String>> updateUserLoginPasswordByOldPwd(String oldLoginPwd, String newLoginPwd);

    /**
     * Takes the profile plus both the old and the new nickname.
     */
    LiveData<Resource<SettingUpdateUserNickNameBean.PersonalModifyUserNameResult>> updateUserNickNameFromServer(UserProfileInfo userProfileInfo, String oldNickName, String newNickName);

    LiveData<Resource<String>> updateUserSexFromServer(String userSex);
}
