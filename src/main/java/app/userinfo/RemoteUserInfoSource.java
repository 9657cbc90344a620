/*
 * Fetches a user's basic info from AccountService by auth token and exposes the reply as LiveData
 * of CoreResponse. fetchUserInfo builds a one-off BaseApiResponse whose createCall wraps the token
 * in AccountBasicParam and issues queryBasicUserInfo. Its asLiveData becomes the returned stream.
 */
package app.userinfo;

import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.http.AccountBasicParam;
import com.heytap.usercenter.accountsdk.http.AccountService;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

public class RemoteUserInfoSource {
    public final AccountService accountService;

    public RemoteUserInfoSource(AccountService accountService) {
        this.accountService = accountService;
    }

    public LiveData<CoreResponse<BasicUserInfo>> fetchUserInfo(String authToken) {
        return new BaseApiResponse<BasicUserInfo>() {

            @Override
            public LiveData<ApiResponse<CoreResponse<BasicUserInfo>>> createCall() {
                AccountBasicParam accountBasicParam = new AccountBasicParam(authToken);
                return accountService.queryBasicUserInfo(accountBasicParam);
            }

        }.asLiveData();
    }

}
