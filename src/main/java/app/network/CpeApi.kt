/*
 * Declares the backend as Retrofit suspend endpoints resolved against the client's base URL, each
 * returning a `BaseResponse` around a model type. Most POST calls send a prebuilt `RequestBody`,
 * and many also carry a caller-supplied `cipherInfo` header. Methods with an `@Url` parameter take
 * their path at call time instead of from the annotation.
 */
package app.network

import com.telmemex.cpe.mvvm.model.BaseResponse
import com.telmemex.cpe.mvvm.model.ChipInfo
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.mvvm.model.HistoryModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.mvvm.model.LoginModel
import com.telmemex.cpe.mvvm.model.PemKeyModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CpeApi {

    /**
     * Same path as `loginWithBody`; this variant adds the `cipherInfo` header and parses the
     * payload as `ChipInfo` rather than `LoginModel`.
     */
    @POST("login?grant_type=app")
    suspend fun login(
        @Header("cipherInfo") cipherInfo: String,  // 自定义 Header
        @Body params: RequestBody
    ): BaseResponse<ChipInfo>

    @POST("user/cpe-bind")
    suspend fun bindCpe(
        @Header("cipherInfo") cipherInfo: String,  // 自定义 Header
        @Body requestBody: RequestBody
    ): BaseResponse<ChipInfo>

    /**
     * Shares its path with `unbindCpeEncrypted`, but sends no `cipherInfo` header and expects a
     * Boolean payload.
     */
    @POST("user/cpe-unbind")
    suspend fun unbindCpe(
        @Body param: RequestBody,
    ): BaseResponse<Boolean>

    @GET
    suspend fun getCpeDetail(
        @Url url: String
    ): BaseResponse<CpeModel>

    /**
     * Each map entry is appended as a query parameter after the dynamic URL.
     */
    @GET()
    suspend fun getPemKey(
        @Url url: String,
        @QueryMap param: Map<String, String>
    ): BaseResponse<PemKeyModel>

    /**
     * Same path as `getCpeList`; this form sends `cipherInfo` and reads `ChipInfo` instead of a
     * paged `ListData`.
     */
    @POST("user/device-list")
    suspend fun getDeviceList(
        @Header("cipherInfo") cipherInfo: String,
        @Body body: RequestBody
    ): BaseResponse<ChipInfo>

    @POST("login?grant_type=app")
    suspend fun loginWithBody(
        @Body body: RequestBody
    ): BaseResponse<LoginModel>

    @POST("api/app/version/newest")
    suspend fun checkAppVersion(
        @Header("cipherInfo") cipherInfo: String,
        @Body param: RequestBody
    ): BaseResponse<ChipInfo>


    @POST("user/cpe-unbind")
    suspend fun unbindCpeEncrypted(
        @Header("cipherInfo") cipherInfo: String,  // 自定义 Header
        @Body requestBody: RequestBody
    ): BaseResponse<ChipInfo>

    /**
     * No body or extra header; the session is identified only by headers the client interceptor
     * adds.
     */
    @POST("sys/logout")
    suspend fun logout(): BaseResponse<Boolean>

    @POST("user/cpe-edit")
    suspend fun editCpe(
        @Header("cipherInfo") cipherInfo: String,
        @Body body: RequestBody
    ): BaseResponse<ChipInfo>

    /**
     * A POST whose full target comes from the caller, so one method can update different
     * resources.
     */
    @POST
    suspend fun updateCpeAt(
        @Url url: String,
        @Body body: RequestBody
    ): BaseResponse<CpeModel>

    /** The "today in history" sample of MainRepository. */
    @GET("history")
    suspend fun getHistory(
        @Query("key") key: String,
        @Query("v") version: String,
        @Query("month") month: Int,
        @Query("day") day: Int
    ): BaseResponse<MutableList<HistoryModel>>

    @POST("user/device-list")
    suspend fun getCpeList(
        @Body body: RequestBody
    ): BaseResponse<ListData<CpeListModel>>
}
