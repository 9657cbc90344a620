/*
 * Returns a Retrofit Call that downloads the given URL through UserInfoOmojiApi. The call comes
 * back unexecuted, so the caller decides when to run it and reads the ResponseBody.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.UserInfoOmojiApi;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RemoteDownloadDataSource {

    private final UserInfoOmojiApi mApi;

    public RemoteDownloadDataSource(UserInfoOmojiApi api) {
        this.mApi = api;
    }

    public Call<ResponseBody> downloadFile(long startsPoint, String url) {
        return mApi.downloadFile(url);
    }
}
