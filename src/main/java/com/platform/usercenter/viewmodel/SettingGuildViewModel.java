package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.AuthConfigListResult;
import com.platform.usercenter.data.UnBindBean;
import com.platform.usercenter.data.UpdateAvatarBean;
import com.platform.usercenter.repository.ILoginSecurityRepository;
import com.platform.usercenter.repository.ISecurityCenterRepository;
import com.platform.usercenter.repository.IUserSettingRepository;
import com.platform.usercenter.verify.data.ProgressBean;

/**
 * The settings screens' shared state (one per activity): whether the user may see them (mGrant),
 * how the user came in (mIsOutEnter: from outside, so leaving the first page leaves the activity),
 * the progress dialog, the unbind the user confirmed, the profile shown and a login asked for;
 * and the account's data from the stored account, the profile store and the server.
 */
public class SettingGuildViewModel extends ViewModel {

    public final MutableLiveData<Boolean> mGrant = new MutableLiveData<>();
    public boolean mIsOutEnter = true;
    public final MutableLiveData<ProgressBean> mProgressLiveData = new MutableLiveData<>();
    public final MutableLiveData<UnBindBean> mUnBind = new MutableLiveData<>();
    public final MutableLiveData<UserProfileInfo> mUserInfoSingle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mClickLogin = new MutableLiveData<>();

    private final IAccountProvider mAccountService;
    private final IUserSettingRepository mRepository;
    private final ISecurityCenterRepository mSecurityCenterRepository;
    private final ILoginSecurityRepository mLoginSecurityRepository;
    private final ProtocolHelper mHelper;

    public SettingGuildViewModel(IAccountProvider accountService, IUserSettingRepository repository,
                                 ISecurityCenterRepository securityCenterRepository,
                                 ILoginSecurityRepository loginSecurityRepository, ProtocolHelper helper) {
        mAccountService = accountService;
        mRepository = repository;
        mSecurityCenterRepository = securityCenterRepository;
        mLoginSecurityRepository = loginSecurityRepository;
        mHelper = helper;
    }

    /** Whether an account is signed in on this device (the account core's answer). */
    public boolean checkHasAccount() {
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        return provider != null && provider.checkHasAccount();
    }

    /** The stored account of this app with its secondary token. */
    public LiveData<AccountAndSecondaryToken> queryAccountInfo() {
        return mRepository.queryAccountInfo();
    }

    /** The stored profile (null while none is stored). */
    public LiveData<UserProfileInfo> queryLocal() {
        return mRepository.queryLocal();
    }

    /** The profile: the stored one, and the server's (stored on the way) when fetch is set. */
    public LiveData<Resource<UserProfileInfo>> queryUserInfo(boolean fetch) {
        return mHelper.runIfNotRunning("queryUserInfo", mRepository.queryUserProfileInfo(fetch));
    }

    /** Sets the account's avatar: the picture at localPath, which avatarUrl names. */
    public LiveData<Resource<UpdateAvatarBean.Response>> updateAvatar(String localPath, String avatarUrl) {
        return mRepository.updateAvatar(localPath, avatarUrl);
    }

    public LiveData<Resource<AuthConfigListResult>> getAuthenticationConfigList() {
        return mHelper.runIfNotRunning("getAuthenticationConfigList", mRepository.getAuthenticationConfigList());
    }
}
