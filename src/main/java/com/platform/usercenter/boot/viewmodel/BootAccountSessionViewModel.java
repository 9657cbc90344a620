/*
 * Holds state shared by the boot account screens: entered user name, country code, login type,
 * keyboard height, tip and check flags, parsed user info, and a LiveData of process beans for
 * observers. Two methods do work. One reads a boolean from the config center, and the other hands
 * login-result parsing to the user repository.
 */
package com.platform.usercenter.boot.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.boot.beans.BootLoginRegisterProcessBean;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.IUserRepository;

public class BootAccountSessionViewModel extends ViewModel {

    /**
     * These are instance fields rather than static constants, so they are reached through a view
     * model instance.
     */
    public final long DELAY_TIME_VIEW_STATE = 3 * 1000;
    public final long NO_RECEIVE_VIEW_STATE = 10 * 1000;

    private static final String BOOT_REGISTER_SET_PD = "bootRegisterSetPd";

    private final IUserRepository mUserRepository;
    public String mUserName = "";
    public boolean isCheck = false;
    public boolean hasShowTip = false;
    public int mKeyBoardHeight;
    public String mCountryCode = "";
    public UserInfo mUserInfo;
    /**
     * The field is final, but observers receive each new bean posted to it.
     */
    public final MutableLiveData<BootLoginRegisterProcessBean> mLoginRegisterProcessLiveData = new MutableLiveData<>();

    public String mLoginType = "";

    public BootAccountSessionViewModel(IUserRepository userRepository) {
        mUserRepository = userRepository;
    }

    /**
     * Looks up the bootRegisterSetPd key in UcConfigManager as a Boolean, passing false as the
     * fallback argument.
     */
    public boolean checkRegisterSetPd() {
        return UcConfigManager.getInstance().getValue(BOOT_REGISTER_SET_PD, false, Boolean.class);
    }

    public UserInfo parseData(LoginResult loginResult) {
        // The repository turns a LoginResult into UserInfo; storing the result in mUserInfo is
        // left to the caller.
        return mUserRepository.parseData(loginResult);
    }

}
