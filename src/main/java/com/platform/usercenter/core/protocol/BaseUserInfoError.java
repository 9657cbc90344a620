package com.platform.usercenter.core.protocol;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.UserInfo;

/**
 * Turns a login reply with a typed error payload into a plain envelope of UserInfo: a reply with
 * data passes (its success flag kept); a failed one keeps its code and message, and its payload
 * rides on an otherwise empty UserInfo that errorData fills.
 */
public abstract class BaseUserInfoError<E> {

    public abstract UserInfo errorData(UserInfo result, E error);

    public CoreResponse<UserInfo> create(CoreResponseAndError<UserInfo, E> response) {
        if (response != null && (response.isSuccess() || response.getData() != null)) {
            CoreResponse<UserInfo> result = CoreResponse.success(response.getData());
            result.setSuccess(response.isSuccess());
            return result;
        }
        if (response != null && response.getError() != null) {
            E error = response.getError().errorData;
            UserInfo data = error != null ? errorData(new UserInfo(), error) : null;
            return CoreResponse.error(response.getError().code, response.getError().message, data);
        }
        return null;
    }
}
