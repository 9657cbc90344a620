package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.platform.usercenter.data.request.OneKeyLoginBean;
import com.platform.usercenter.data.request.RegisterAndLoginBean;
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean;
import com.platform.usercenter.data.request.ThirdAccountErrorData;

import java.util.Map;

/**
 * The account server's login result: the account, its tokens and a secondary token for each app
 * package (secondaryTokenMap). The transient fields carry a failed login's details to the caller.
 */
@Keep
public class UserInfo {
    public String ssoid;
    public String primaryToken;
    public String refreshTicket;
    public String userToken;
    public String userName;
    public String accountName;
    public String loginUsername;
    public String country;
    public String countryCode;
    public Boolean needBind;
    public Boolean nameModified;
    public String avatarUrl;
    public String deviceId;
    public String userFullName;
    public String firstName;
    public String lastName;
    public Map<String, String> secondaryTokenMap;

    public transient SecondRedirectUrlErrorData mSecondRedirectUrlErrorData;
    public transient FreezeErrorData mFreezeErrorData;
    public transient RegisterAndLoginBean.ErrorData mRegisterAndLoginBeanErrorData;
    public transient RegisterSetPasswordAndLoginOldBean.RegisterErrorData mRegisterSetPasswordAndLoginErrorData;
    public transient ThirdAccountErrorData mThirdAccountLoginErrorData;
    /** A failed one-key login's details, read from the error the one-key provider hands on. */
    @SerializedName("errorData")
    public OneKeyLoginBean.OnekeyLoginErrorData mOneKeyLoginErrorData;
}
