package com.platform.usercenter.viewmodel;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.NickNameBean;
import com.platform.usercenter.data.request.SettingUpdateUserFullNameBean;
import com.platform.usercenter.repository.ISettingUserInfoRepository;
import com.platform.usercenter.repository.IUserSettingRepository;

/**
 * The profile edits of the settings screens. The nickname, gender and birthday dialogs hand their
 * value over and close; the change runs here, its outcome is posted to mUpdateResult (for the
 * screen's toast), and after a change the profile is fetched again from the server, which stores
 * it, so every screen that shows the stored profile shows the new value.
 */
public class SettingUserInfoViewModel extends ViewModel {

    /** The outcome of the last nickname, gender or birthday change. */
    public final MutableLiveData<Resource<?>> mUpdateResult = new MutableLiveData<>();

    private final IUserSettingRepository mSettingRepository;
    private final ISettingUserInfoRepository mRepository;
    private final ProtocolHelper mHelper;

    public SettingUserInfoViewModel(IUserSettingRepository settingRepository, ISettingUserInfoRepository repository, ProtocolHelper helper) {
        mSettingRepository = settingRepository;
        mRepository = repository;
        mHelper = helper;
    }

    /** The profile: the stored one, and the server's (stored on the way) when fetch is set. */
    public LiveData<Resource<UserProfileInfo>> queryUserInfo(boolean fetch) {
        return mHelper.runIfNotRunning("queryUserInfo", mSettingRepository.queryUserProfileInfo(fetch));
    }

    public void updateNickName(NickNameBean bean) {
        UserProfileInfo profile = bean.userProfileInfo == null ? new UserProfileInfo() : bean.userProfileInfo;
        run(mRepository.updateUserNickNameFromServer(profile, bean.oldNickName, bean.newNickName));
    }

    public void updateSex(String sex) {
        run(mRepository.updateUserSexFromServer(sex));
    }

    /** The gender dialog's choice, given as its label (the male or the female one): the server's code 1 or 2. */
    public void updateSex(@StringRes int sexLabel) {
        updateSex(sexLabel == R.string.ac_userinfo_activity_user_profile_usertab_female ? "2" : "1");
    }

    public void updateBirthday(String birthday) {
        run(mRepository.updateUserBirthdayFromServer(birthday));
    }

    public LiveData<Resource<SettingUpdateUserFullNameBean.ModifyFullNameResult>> updateUserFullNameFromServer(
            UserProfileInfo userProfileInfo, String accountName, String firstName, String lastName) {
        return mRepository.updateUserFullNameFromServer(userProfileInfo, accountName, firstName, lastName);
    }

    public LiveData<Resource<String>> updatePrivacyAuthorizationStatusFromServer(int status) {
        return mRepository.updatePrivacyAuthorizationStatusFromServer(status);
    }

    public LiveData<Resource<String>> updateUserLoginPassword(String password, String processToken, String screenPass) {
        return mRepository.updateUserLoginPassword(password, processToken, screenPass);
    }

    public LiveData<Resource<String>> updateUserLoginPasswordByOldPwd(String oldPassword, String newPassword) {
        return mRepository.updateUserLoginPasswordByOldPwd(oldPassword, newPassword);
    }

    /** Runs a change to its end, posts its outcome and, after a success, fetches and stores the profile. */
    private <T> void run(LiveData<Resource<T>> change) {
        whenDone(change, resource -> {
            if (Resource.isSuccessed(resource.status)) {
                whenDone(mSettingRepository.queryUserProfileInfo(true), profile -> mUpdateResult.setValue(resource));
            } else {
                mUpdateResult.setValue(resource);
            }
        });
    }

    /** Hands the first answer of source that is no longer loading to then. */
    private static <T> void whenDone(LiveData<Resource<T>> source, Observer<Resource<T>> then) {
        source.observeForever(new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                if (resource == null || Resource.isLoading(resource.status)) {
                    return;
                }
                source.removeObserver(this);
                then.onChanged(resource);
            }
        });
    }
}
