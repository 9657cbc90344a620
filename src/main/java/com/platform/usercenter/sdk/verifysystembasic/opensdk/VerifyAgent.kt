/*
 * Serves as the single entry point that forwards verification requests to one lazily created
 * VerifyImpl. Each start call first runs init. Init sets up the delegate only once, guarded by
 * hasInit, and may look up the DUID on the disk IO executor. The DUID sits in a shared field that
 * getDUID reads. setVerifySensitiveInfoInterface overwrites that field from the provider, so
 * setting a provider that returns a non-empty DUID before a start call means no background lookup
 * is made.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySensitiveInfoInterface
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.VerifyImpl
import com.platform.usercenter.sdk.verifysystembasic.utils.AcOpenIdHelper
import com.platform.usercenter.tools.log.UCLogUtil

object VerifyAgent {

    /**
     * Built on first use, so no VerifyImpl exists until init or a start call reaches it.
     */
    private val mAgentDelegate: VerifyImpl by lazy { VerifyImpl() }


    private const val TAG = "VerifyAgent"

    /**
     * Becomes true after the first delegate init, and later init calls only log.
     */
    private var hasInit = false

    /**
     * Stays empty until the provider setter or the background lookup fills it, so getDUID can
     * return empty before the lookup ends.
     */
    private var duid:String = ""

    var mVerifySensitiveInfoInterface:VerifySensitiveInfoInterface? = null

    fun getDUID():String{
        return duid
    }

    @JvmStatic
    fun init(context: Context,isOpen:Boolean) {
        // Fetch the DUID in the background when no sensitive-info provider supplies one
        if (TextUtils.isEmpty(mVerifySensitiveInfoInterface?.getDUID())&&isOpen.not()) {
            // This block is outside the hasInit guard, so with no provider every non-open init
            // starts a new lookup, and init returns before duid is assigned.
            AppExecutors.getInstance().diskIO().execute(Runnable {
                duid = AcOpenIdHelper.getInstance(context).getDuid()
            })
        }
        if (!hasInit) {
            mAgentDelegate.init(context)
            UCLogUtil.i(TAG, "init () ")
            hasInit = true
        } else {
            UCLogUtil.i(TAG, "not init () ")
        }
    }

    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        handler: Handler
    ) {
        UCLogUtil.i(TAG, "startTeenageVerify")
        startTeenageVerifyForResult(activity, app, scene, "", handler)
    }

    @JvmStatic
    fun startTeenageVerifyForResult(
        activity: Context,
        app: String,
        scene: String,
        processToken: String = "",
        handler: Handler
    ) {
        // Teenage verification always passes isOpen as false, so it can trigger the DUID lookup
        // when no provider gives one.
        init(activity,false)
        mAgentDelegate.startTeenageVerifyForResult(activity, app, scene, processToken, handler)
    }

    @JvmStatic
    @JvmOverloads
    fun startVerifyForResult(
        activity: Context,
        param: VerifyBusinessParamConfig,
        handler: Handler,
        isVerifyResult: Boolean? = false,
        params: VerifyBusinessExtraParams? = null
    ){
        // When param.isOpen is true the DUID lookup is skipped, but the first call still
        // initialises the delegate.
        init(activity,param.isOpen)
        mAgentDelegate.startVerifyForResult(activity, param, handler, isVerifyResult, params)
    }

    fun setVerifySensitiveInfoInterface(verifySensitiveInfoInterface: VerifySensitiveInfoInterface){
        mVerifySensitiveInfoInterface = verifySensitiveInfoInterface
        // The DUID is copied once here, so later changes inside the provider are not seen by
        // getDUID.
        duid = verifySensitiveInfoInterface.getDUID()
    }
}
