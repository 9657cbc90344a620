/*
 * Exposes real-name verification as an ARouter service. init injects the repository through the
 * Dagger component. That must happen before queryVerifyStatus, verifyWithNameCard or
 * deleteRealNameInfo, which dereference the repository with !!. reqAuth opens VerifyMainActivity
 * with the auth parameters as extras. The three query methods share one mapping: the repository
 * LiveData becomes a Resource whose data is the JSON string of the response.
 */
package com.platform.usercenter.verify.provider

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verify.api.IVerifyProvider
import com.platform.usercenter.verify.di.VerifyInject
import com.platform.usercenter.verify.repository.IVerifyRepository
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils

import javax.inject.Inject

/**
 * @Description:  实名认证
 */
@Route(path = "/verify/verify_provider", name = "实名认证对外的组件服务")
class VerifyProvider : IVerifyProvider {

    companion object {
        const val TAG = "VerifyProvider"
        /**
         * Used as the message whenever the mapping throws, paired with code -1 and empty data.
         */
        const val mTips = "parse data is error"
    }

    /**
     * Null until init runs; filled by the injection there.
     */
    @Inject
    @JvmField
    var mVerifyRepository: IVerifyRepository? = null

    // 验证接口所需宽高
    @JvmField
    var width: Int = 0
    /**
     * width and height are sent as decimal strings with each verify and delete request. Unless
     * they are set, both go as "0".
     */
    @JvmField
    var height: Int = 0

    override fun init(context: Context) {
        VerifyInject.get().getApplicationComponent().provideVerifyBasicOpenComponentFactory()
            .create().inject(this)
        UCLogUtil.i(TAG, "init")
    }


    override fun reqAuth(context: Context,authToken: String?,
                         authDesc: String?, authSubmit: String?,
                         authExtra: String?, authStatus: String?,
                         authName: String?, authIdCard: String?) {

        // Every argument is added as a string extra even when it is null.
        var intent = Intent(context, VerifyMainActivity::class.java)
        intent.putExtra("AUTH_TOKEN", authToken)
        intent.putExtra("AUTH_DESC", authDesc)
        intent.putExtra("AUTH_SUBMIT", authSubmit)
        intent.putExtra("AUTH_EXTRA", authExtra)
        intent.putExtra("AUTH_STATUS", authStatus)
        intent.putExtra("AUTH_NAME", authName)
        intent.putExtra("AUTH_IDCARD", authIdCard)
        // A non-Activity context such as the application context cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if(context !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)

    }

    override fun queryVerifyStatus(userToken: String?): LiveData<Resource<*>> {
        return Transformations.map(
            mVerifyRepository!!.checkRealNameVerifyStatus(userToken)
        ) { result ->
            try {
                val data = result.data
                // A success status with null data does not match here or the error branch, so it
                // is reported as loading.
                if (Resource.isSuccessed(result.status) && data != null) {
                    Resource.success(
                        JsonUtils.toJson(data)
                    )
                } else if (Resource.isError(result.status)) {
                    // An error keeps the repository's code and message; the data is serialized
                    // only when present, otherwise it stays null.
                    var newData: String? = null
                    if (data != null) {
                        newData = JsonUtils.toJson(data)
                    }
                    Resource.error<Any>(
                        result.code,
                        result.message,
                        newData
                    )
                } else {
                    // Covers loading status and success without data, with an empty string as
                    // data.
                    Resource.loading("")
                }
            } catch (e: Exception) {
                // Any exception in the branches, such as one from JSON serialization, becomes
                // error(-1, mTips, "").
                Resource.error(-1, mTips, "")
            }
        }
    }

    override fun verifyWithNameCard(
        authKey: String?,
        validation: String?,
        certNo: String?,
        certName: String?
    ): LiveData<Resource<*>> {
        // The result is mapped exactly as in queryVerifyStatus.
        return Transformations.map(
            mVerifyRepository!!.verifyWithNameCard(
                authKey, validation, certNo,
                certName, width.toString(), height.toString()
            )
        ) { result ->
            try {
                val data = result.data
                if (Resource.isSuccessed(result.status) && data != null) {
                    Resource.success(
                        JsonUtils.toJson(data)
                    )
                } else if (Resource.isError(result.status)) {
                    var newData: String? = null
                    if (data != null) {
                        newData = JsonUtils.toJson(data)
                    }
                    Resource.error<Any>(
                        result.code,
                        result.message,
                        newData
                    )
                } else {
                    Resource.loading("")
                }
            } catch (e: Exception) {
                Resource.error(-1, mTips, "")
            }
        }
    }

    override fun deleteRealNameInfo(
        authKey: String?,
        validation: String?,
        certNo: String?,
        certName: String?
    ): LiveData<Resource<*>> {
        // The repository receives the arguments in the order authKey, certName, certNo,
        // validation, then width and height. This differs from the order that verifyWithNameCard
        // passes.
        return Transformations.map(
            mVerifyRepository!!.deleteRealNameInfo(
                authKey, certName, certNo,
                validation, width.toString(), height.toString()
            )
        ) { result ->
            try {
                val data = result.data
                if (Resource.isSuccessed(result.status) && data != null) {
                    Resource.success(
                        JsonUtils.toJson(data)
                    )
                } else if (Resource.isError(result.status)) {
                    var newData: String? = null
                    if (data != null) {
                        newData = JsonUtils.toJson(data)
                    }
                    Resource.error<Any>(
                        result.code,
                        result.message,
                        newData
                    )
                } else {
                    Resource.loading("")
                }
            } catch (e: Exception) {
                // This uses the same fallback as the other two mappings, so callers cannot tell a
                // failed serialization from a server error with code -1.
                Resource.error(-1, mTips, "")
            }
        }
    }


}
