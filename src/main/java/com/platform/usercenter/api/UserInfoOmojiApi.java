package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.UpdateVideoBean;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The account's Omoji video: the upload (a multipart form on the form-data Retrofit, path
 * POST /api/UserInfoOmojiApi/updateVideo by the README's scheme) and the download of a file the
 * server gives by its URL.
 */
public interface UserInfoOmojiApi {

    @POST("api/UserInfoOmojiApi/updateVideo")
    LiveData<ApiResponse<CoreResponse<UpdateVideoBean.Response>>> updateVideo(@Body MultipartBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
