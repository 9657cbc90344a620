package com.platform.usercenter.repository;

import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.UserInfo;

/** The account of a login result, as the account storage keeps it. */
public interface IUserRepository {
    UserInfo parseData(LoginResult data);
}
