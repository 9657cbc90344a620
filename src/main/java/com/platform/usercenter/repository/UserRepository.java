/*
 * Turns a LoginResult into a UserInfo by delegating to the local user source, with a null guard in
 * front.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.UserInfo;

public class UserRepository implements IUserRepository {

    private final IUserDataSource mDataSource;

    public UserRepository(@Local IUserDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public UserInfo parseData(LoginResult data) {
        // For null input, null is returned and the data source is never called.
        if (data != null) {
            return mDataSource.parseData(data);
        }
        return null;
    }
}
