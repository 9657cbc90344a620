/*
 * Supplies the business header values the network layer reads through IBizHeaderManager: device
 * id, app version and package, caller package and open id. VerifySystemAppInject.init installs it
 * as the header manager. Each value is worked out again on every call, so the open id branch
 * follows whatever SDK config is current at that moment.
 */
package com.platform.usercenter.sdk.verifysystembasic.data.request

import android.content.Context

import com.platform.usercenter.BaseApp
import com.platform.usercenter.network.data.HeaderOpenIdBean
import com.platform.usercenter.network.header.IBizHeaderManager
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.tools.ApkInfoHelper

import org.json.JSONObject

class VerifySysHeader : IBizHeaderManager {
    override fun instantVerson(): String {
        return ""
    }

    override fun pushId(): String? {
        return null
    }

    override fun userDeviceID(): String? {
        return AuthenticateUtil.deviceId
    }

    /**
     * @return 返回app类型version。形如： /11/com.android.castsink
     */
    override fun extApp(): String {
        // Reads the version code and package name from BaseApp.mContext, not from a context the
        // caller passes in.
        return "/" + ApkInfoHelper.getVersionCode(BaseApp.mContext) + "/" + BaseApp.mContext.packageName
    }

    override fun fromPkgVersion(context: Context, pkg: String): Int {
        return ApkInfoHelper.getVersionCode(context, pkg)
    }

    override fun fromPkg(context: Context): String? {
        return ApkInfoUtil.getBusinessPkgName(context)
    }

    override fun getHeaderOpenId(context: Context): HeaderOpenIdBean? {
        // 开放接入时 openid 传 guid，否则使用默认实现
        return if (VerifySdkClient.get().getVerifySdkConfig().isOpen) {
            val json = JSONObject()
            json.put("guid", VerifyAgent.getDUID() ?: "")
            HeaderOpenIdBean.createFromJson(json.toString())
        } else {
            super.getHeaderOpenId(context)
        }
    }
}
