/*
 * Implements VerifyAgentInterface by starting the verify activities with Intents. init installs
 * default configs in VerifySdkClient and OpenSdkClient only when none is set yet, so a config
 * installed earlier is kept. The accountBaseUrl setting is then passed twice to
 * VerifySystemAppInject.init. Each start method wraps the caller's Handler in a Messenger under
 * key_messenger, so replies arrive on that Handler's thread. start adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkConfig
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkConfig
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.telmemex.cpe.utils.MyConfiguration

/**
 * The verify system inside this app: its init builds the verify graph on the account server
 * (setting accountBaseUrl), and each request starts the verify screen with the caller's Handler
 * as a Messenger, through which the screen hands back the result.
 */
class VerifyImpl : VerifyAgentInterface {

    override fun init(activity: Context) {
        if (VerifySdkClient.get().verifySdkConfig == null) {
            VerifySdkClient.get().init(VerifySdkConfig.Builder().create())
        }
        if (OpenSdkClient.get().openSdkConfig == null) {
            OpenSdkClient.get().init(OpenSdkConfig.Builder().create())
        }
        val serverUrl = MyConfiguration.get("accountBaseUrl")
        // The same URL fills both URL arguments, and the last argument is false.
        VerifySystemAppInject.init(activity, serverUrl, serverUrl, false)
    }

    override fun startTeenageVerifyForResult(
        activity: Context, app: String, scene: String, processToken: String, handler: Handler
    ) {
        // The package, scene and process token travel as plain string extras under the KEY_*_PARAM
        // keys.
        val intent = Intent(activity, TeenageAuthActivity::class.java)
            .putExtra("key_messenger", Messenger(handler))
            .putExtra("KEY_PACKAGE_PARAM", app)
            .putExtra("KEY_SCENE_PARAM", scene)
            .putExtra("KEY_PROCESS_TOKEN_PARAM", processToken)
        start(activity, intent)
    }

    override fun startVerifyForResult(
        activity: Context, param: VerifyBusinessParamConfig, handler: Handler, isVerifyResult: Boolean?,
        params: VerifyBusinessExtraParams?
    ) {
        val intent = Intent(activity, VerifySystemBasicMainActivity::class.java)
            .putExtra("key_messenger", Messenger(handler))
            .putExtra("key_verify_param", param)
            .putExtra("key_is_panel", false)
        // Extra params travel as JSON text. When params is null the key is absent, not empty.
        if (params != null) {
            intent.putExtra("key_extra_params", JsonUtils.toJson(params))
        }
        start(activity, intent)
    }

    private fun start(context: Context, intent: Intent) {
        // The platform refuses to start an activity from a non-Activity context, such as an
        // application context, unless NEW_TASK is set.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
