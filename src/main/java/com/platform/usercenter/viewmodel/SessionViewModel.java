package com.platform.usercenter.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.IUserRepository;
import com.platform.usercenter.verify.data.ProgressBean;

/**
 * The state one login screen (activity) shares among its fragments: what the user typed, how the
 * page shows, the progress dialog, and the login or registration that completed.
 */
public class SessionViewModel extends ViewModel {

    private final IUserRepository mUserRepository;

    /** The login or registration that completed; set before mLoginRegisterProcessComplete fires. */
    public LoginRegisterBean mLoginRegisterBean;
    public final MutableLiveData<Boolean> mLoginRegisterProcessComplete = new MutableLiveData<>();
    public final MutableLiveData<ProgressBean> mProgressLiveData = new MutableLiveData<>();
    /** The privacy agreement was granted for this screen. */
    public final MutableLiveData<Boolean> mGrant = new MutableLiveData<>();
    /** The password typed again after the server found the login invalid. */
    public final MutableLiveData<String> mStartSsoIdLogin = new MutableLiveData<>();
    public boolean mSkipApp;
    public String mInputPhone;
    public String mInputCountryCode;
    public String mErrorMsg;
    public String mShowType = "";
    public String mLoginType = "";
    public String mUserName = "";
    public String mCountryCode = "";
    public UserInfo mUserInfo;
    public int mKeyBoardCount;
    public boolean isCheck;

    public SessionViewModel(IUserRepository userRepository) {
        mUserRepository = userRepository;
    }
}
