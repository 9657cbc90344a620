package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.os.Messenger
import androidx.fragment.app.Fragment
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel

/** One way of running a verification; verifyParam is the captcha answer when there is one. */
interface IStrategyType {
    fun doVerifySysWork(verifyParam: String?, defaultToDeviceProtectedStorage: Boolean)
}

/** Picks the strategy of a verify request: the server's verification ([VerifyStrategy]). */
object SelectVerifyTypeStrategyFactory {
    fun createInstance(
        hostFragment: Fragment,
        messenger: Messenger?,
        webViewObserver: WebViewObserver,
        viewModel: VerifySysBasicViewModel,
        sessionViewModel: SessionViewModel,
        captchaObserver: VerifyCaptchaObserver?
    ): IStrategyType = VerifyStrategy(hostFragment, messenger, webViewObserver, viewModel, sessionViewModel, captchaObserver)
}
