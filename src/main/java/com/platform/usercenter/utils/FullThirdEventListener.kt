package com.platform.usercenter.utils

import androidx.fragment.app.Fragment
import com.platform.usercenter.ac.ui.api.IProcessProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.observer.ThirdLoginObserver
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast

/**
 * The full-screen login's answer to a third party's sign-in: a refused or failed authorization is
 * shown to the user; a granted one is logged with the process it belongs to.
 */
class FullThirdEventListener(
    private val fragment: Fragment,
    private val processProvider: IProcessProvider
) : ThirdLoginObserver.IThirdEventListener {

    override fun onEvent(loginEvent: ThirdLoginObserver.ThirdLoginEvent) {
        val result = loginEvent.result
        if (Resource.isError(result.status)) {
            fragment.context?.let { CustomToast.showToast(it, result.message ?: "") }
        } else if (Resource.isSuccessed(result.status)) {
            UCLogUtil.i("FullThirdEventListener", "authorized by ${loginEvent.authorizeType} in ${processProvider.businessData}")
        }
    }
}
