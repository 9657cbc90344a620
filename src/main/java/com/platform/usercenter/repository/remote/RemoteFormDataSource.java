/*
 * Uploads a video file as a multipart form through UserInfoOmojiApi and returns the outcome as a
 * LiveData of CoreResponse via BaseApiResponse. The form pairs a JSON part, which holds the
 * request bean built from the secondary token, with a file part read from the given path.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.UserInfoOmojiApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.UpdateVideoBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RemoteFormDataSource {
    //非NetWorkBoundResource方式

    private final UserInfoOmojiApi mApi;

    public RemoteFormDataSource(UserInfoOmojiApi api) {
        this.mApi = api;
    }


    public LiveData<CoreResponse<UpdateVideoBean.Response>> updateVideo(String secondaryToken, String filePath) {
        return new BaseApiResponse<UpdateVideoBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UpdateVideoBean.Response>>> createCall() {
                UpdateVideoBean.Request request = new UpdateVideoBean.Request(secondaryToken);
                // The File only wraps the path. OkHttp reads the file when it writes the request
                // body, so the path must still point to a readable file at that moment.
                File file = new File(filePath);
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                RequestBody requestFile = RequestBody.create(MediaType.parse("application/json"), request.toJson());
                // The two part names are fixed strings the endpoint matches on. The file part uses
                // the full path as its filename, while the JSON part has no filename.
                MultipartBody build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("updateOmojiVideoReqVO", null, requestFile)
                        .addFormDataPart("omojiVideoFile", filePath, photoRequestBody)
                        .build();
                //Retrofit :updateVideo interface required @Multipart
                return mApi.updateVideo(build);
            }
        }.asLiveData();
    }
}
