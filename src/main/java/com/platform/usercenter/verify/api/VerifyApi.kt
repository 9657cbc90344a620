/*
 * A Retrofit interface with six POST calls. Each sends one request bean as the body and returns a
 * LiveData of ApiResponse, so callers observe the answer instead of waiting for it. The two config
 * and status calls wrap their result in CoreResponse. The four calls that add, verify, delete or
 * clear name-card data use CoreResponseAndError, whose second type parameter is a separate
 * error-data bean for each call.
 */
package com.platform.usercenter.verify.api

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The real-name API of the account server. Paths: POST /api/VerifyApi/<method> (the README's scheme).
 */
interface VerifyApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path
     * instead of replacing it.
     */
    @POST("api/VerifyApi/authenticationConfigList")
    fun authenticationConfigList(@Body request: AuthenticationConfigListBean.Request):
        LiveData<ApiResponse<CoreResponse<AuthenticationConfigListBean.Result?>>>

    @POST("api/VerifyApi/checkRealNameVerifyStatus")
    fun checkRealNameVerifyStatus(@Body request: CheckUserVerifyStatusBean.Request):
        LiveData<ApiResponse<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>>

    @POST("api/VerifyApi/addRealNameInfo")
    fun addRealNameInfo(@Body request: AddRealNameInfoBean.Request):
        LiveData<ApiResponse<CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>>>

    @POST("api/VerifyApi/verifyWithNameCard")
    fun verifyWithNameCard(@Body request: VerifyRealNameBean.Request):
        LiveData<ApiResponse<CoreResponseAndError<VerifyRealNameBean.AuthWithNameCardRes?, VerifyRealNameBean.AuthErrorData?>>>

    /**
     * This call and clearRealNameInfo declare a nullable ApiResponse inside the LiveData and a
     * non-null CaptchaErrorData type, so observers must be ready for a null emission.
     */
    @POST("api/VerifyApi/deleteRealNameInfo")
    fun deleteRealNameInfo(@Body request: DeleteVerifyRealNameBean.Request):
        LiveData<ApiResponse<CoreResponseAndError<DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, DeleteVerifyRealNameBean.CaptchaErrorData>>?>

    @POST("api/VerifyApi/clearRealNameInfo")
    fun clearRealNameInfo(@Body request: ClearRealNameInfoBean.Request):
        LiveData<ApiResponse<CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>>?>
}
