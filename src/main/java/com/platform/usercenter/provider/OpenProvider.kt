/*
 * Supplies the account UI with settings and actions for open-platform apps, mostly read from
 * AccountAgentClient's config. getBasicParams turns the configured area and brand into
 * BasicParams, and cta asks for privacy consent and keeps the answer in shared preferences.
 * startActivity opens UserCenterContainerActivity with app info and a request type. init must be
 * called first, since needPackInfo reads the context it stores, and getFindPhone gives a stub
 * whose calls answer at once.
 */
package com.platform.usercenter.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.usercenter.accountsdk.AccountAgentClient
import com.heytap.usercenter.accountsdk.AppInfo
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.platform.usercenter.account.R
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.diff.api.IFindPhone
import com.platform.usercenter.ac.ui.api.IHeytapProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.BasicParams
import com.platform.usercenter.diff.open.OperateDispatcher
import com.platform.usercenter.ui.open.UserCenterContainerActivity

const val CN = "CN"//国内默认是CN，国外的另外处理
const val KEY_CTA = "account_cta"
const val CTA_AGREED = "agreed"

/**
 *  OpenSDK
 */
@Route(path = "/apk/heytap_provider", name = "给开放平台应用使用的provider")
class OpenProvider : IHeytapProvider, IDiffProvider {

    override fun init(context: Context) {
        mContext = context
    }

    private var mContext: Context? = null

    override fun getBasicParams(): BasicParams {
        val config = AccountAgentClient.get().config
        val currentArea = config.currentArea
        // Only an area exactly equal to CN counts as domestic; any other value, including null or
        // a lower-case "cn", gives isOverseas true.
        val isOverseas = CN != currentArea
        val basicParams = BasicParams(isOverseas, currentArea)
        // The west-Europe, orange and red flags and both brand strings are fixed off or empty
        // here; only brand and showOpLogin come from the config.
        basicParams.setWestEurope(false)
        basicParams.setOrange(false)
        basicParams.setRed(false)
        basicParams.setBrandOrange("")
        basicParams.setBrandRedUppercase("")
        basicParams.brand = config.brand
        basicParams.setShowOpLogin(config.showOpLogin)
        return basicParams
    }

    /** Asked once in a dialog, then remembered. */
    override fun cta(activity: FragmentActivity): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // A stored agreement returns a LiveData already holding true, and no dialog is shown.
        if (SPreferenceCommonHelper.getString(activity, KEY_CTA, "") == CTA_AGREED) {
            result.value = true
            return result
        }
        // The dialog cannot be dismissed by back or outside taps, so the LiveData gets a value
        // only from a button. Cancel posts false without storing anything, so the dialog shows
        // again on the next call.
        NearAlertDialog.Builder(activity)
            .setTitle(R.string.ac_ui_privacy_agreement_title)
            .setPositiveButton(R.string.ac_ui_privacy_agree) { _, _ ->
                SPreferenceCommonHelper.setString(activity, KEY_CTA, CTA_AGREED)
                result.value = true
            }
            .setNegativeButton(R.string.ac_ui_cancel) { _, _ -> result.value = false }
            .setCancelable(false)
            .create().show()
        // This returns before any button is pressed, so callers must observe the LiveData rather
        // than read its value at once.
        return result
    }

    override fun isOpenSdk(): Boolean {
        return AccountAgentClient.get().config.isOpenSdk
    }

    override fun isShowRegisterPrivacyInfo(): Boolean {
        return true
    }

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        val intent = Intent(activity, UserCenterContainerActivity::class.java)
        intent.putExtra("extra_action_appinfo_key", AppInfo.toJson(
            OperateDispatcher.getAppInfo(activity, "")))
        // The request type from the bundle is kept only when it is REQUEST_TYPE_SIGN_IN; every
        // other value, or no bundle, gives REQUEST_TYPE_TOKEN.
        if (bundle != null && bundle.getInt("extra_request_type_key") == UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN) {
            intent.putExtra("extra_request_type_key", UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN)
        } else {
            intent.putExtra("extra_request_type_key", UserCenterContainerActivity.REQUEST_TYPE_TOKEN)
        }
        bundle?.run {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }

    override fun needPackInfo(): Array<String> {
        // Throws NullPointerException if init has not stored a context yet.
        return arrayOf(mContext!!.getPackageName())
    }

    override fun getFindPhone(lifecycle: Lifecycle): IFindPhone {
        // Both methods return LiveData that is already set, so observers get the answer at once:
        // bind gives an error Resource and noticeClose a fixed message, whatever the ticket.
        return object : IFindPhone {
            override fun bind(): MutableLiveData<Resource<Int>> {
                val mutableLiveData = MutableLiveData<Resource<Int>>()
                mutableLiveData.value = Resource.error(-100001, "open sdk, is not fp", 2)
                return mutableLiveData
            }

            override fun noticeClose(ticket: String): MutableLiveData<String> {
                val mutableLiveData = MutableLiveData<String>()
                mutableLiveData.value = "open sdk, is not fp"
                return mutableLiveData
            }
        }
    }
}
