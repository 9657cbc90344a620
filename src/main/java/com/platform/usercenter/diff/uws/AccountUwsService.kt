/*
 * Exposes account data to the UWS layer and opens the account activity with package details. The
 * account provider is found through ARouter on first use. getUserEntity wraps the current account
 * and token fields in a LiveData response, or a failure when there is no account. Both jump
 * methods check for an existing account to pick a request code, then start an activity restricted
 * to this app's package.
 */
package com.platform.usercenter.diff.uws

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.UwsCommonResponse
import com.platform.usercenter.uws.service.interfaces.IUwsAccountService
import org.json.JSONException
import org.json.JSONObject

class AccountUwsService : IUwsAccountService {

    /**
     * Resolved on the first access only, via the ARouter path; the result is cast to
     * IAccountCoreProvider.
     */
    private val accountCoreProvider by lazy {
        ARouter.getInstance().build("/account_core/account_base_main").navigation() as IAccountCoreProvider
    }

    /**
     * Puts the package name and version code under plain keys, plus two entries whose keys come
     * from XORUtils.encrypt with 8 applied to the constants.
     */
    private fun pkgJson(context: Context): String {
        val pkgName = context.packageName
        val versionCode = ApkInfoHelper.getVersionCode(context, pkgName)

        val json = JSONObject()
        json.put(XORUtils.encrypt(AUTH_CODE, 8), pkgName)
        json.put(XORUtils.encrypt(AUTH_SECRET, 8), ENCRYPT_TOKEN_KEY)
        json.put(PACKAGE_NAME, pkgName)
        json.put(APP_VERSION, versionCode)

        return json.toString()
    }

    /**
     * 启动帐号页面,带上包信息和请求码
     */
    private fun reSign(context: Context, requestCode: Int) {
        // setPackage limits resolution to this app's own activities; the request code travels as
        // an extra, not as a startActivityForResult code.
        val intent = Intent(ACCOUNT_ACTION)
        intent.putExtra(ENCRYPT_TOKEN_KEY, pkgJson(context))
        intent.putExtra(ENCRYPT_AES_KEY, requestCode)
        intent.setPackage(context.packageName)
        context.startActivity(intent)
    }

    override fun getUserEntity(context: Context?): LiveData<UwsCommonResponse<JSONObject>> {
        val liveData = MutableLiveData<UwsCommonResponse<JSONObject>>()
        // A null account skips the run block and yields the "entity is null" failure.
        val accountAndToken: AccountAndSecondaryToken? = accountCoreProvider.account() as AccountAndSecondaryToken?
        liveData?.postValue(
            accountAndToken?.run {
                try {
                    val json = JSONObject()
                    json.put("isLogin", true)
                    json.put("ssoid", accountInfo.ssoid)
                    json.put("authToken", accountInfo.primaryToken)
                    json.put("secondaryToken", secondaryTokenInfo.secondaryToken)
                    json.put("accountName", accountInfo.accountName)
                    json.put("country", accountInfo.country)
                    json.put("deviceId", accountInfo.deviceId)
                    UwsCommonResponse.successCreate(json)
                } catch (e: JSONException) {
                    UCLogUtil.e(TAG, e)
                    // A JSONException still produces a success response, built from the exception
                    // message.
                    UwsCommonResponse.successCreate(JSONObject(e?.message ?: "json transform"))
                }
            } ?: UwsCommonResponse.fail<JSONObject>("entity is null")
        )
        // postValue delivers asynchronously, so observers receive the value after this method
        // returns.
        return liveData
    }

    /**
     * Uses REQTOKEN when an account exists and REQRESIGNIN when none does.
     */
    override fun jump2LoginPage(context: Context) {
        if (accountCoreProvider.checkHasAccount()) {
            reSign(context, REQTOKEN)
        } else {
            reSign(context, REQRESIGNIN)
        }
    }

    /**
     * Branches exactly as jump2LoginPage does.
     */
    override fun jump2ReSignPage(context: Context) {
        if (accountCoreProvider.checkHasAccount()) {
            reSign(context, REQTOKEN)
        } else {
            reSign(context, REQRESIGNIN)
        }
    }
}

private const val AUTH_CODE = ""
private const val AUTH_SECRET = ""
private const val ENCRYPT_TOKEN_KEY = ""
private const val ENCRYPT_AES_KEY = ""

private const val TAG = "AccountUwsService"

private const val PACKAGE_NAME = "packageName"
private const val APP_VERSION = "appVersion"

/**
 * Sent as the ENCRYPT_AES_KEY extra in reSign to tell the two launch reasons apart.
 */
const private  val REQTOKEN = 0xAAAA
const private  val REQRESIGNIN = 0xBBBB

const private val ACCOUNT_ACTION = "com.usercenter.action.activity.open.interface"
