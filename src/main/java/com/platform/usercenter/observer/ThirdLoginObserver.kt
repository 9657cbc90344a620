package com.platform.usercenter.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.third.stragety.AuthorizeConstants

/**
 * Runs a third-party sign-in for a login screen: the third party's authorization through the
 * third-party login provider, handed to the screen's listener as a ThirdLoginEvent.
 */
class ThirdLoginObserver(
    private val fragment: Fragment,
    private val factory: ViewModelProvider.Factory,
    private val isHalfLogin: Boolean,
    private val listener: IThirdEventListener
) : DefaultLifecycleObserver {

    private var provider: IThirdPartyLoginProvider? = null

    override fun onCreate(owner: LifecycleOwner) {
        provider = try {
            ARouter.getInstance().navigation(IThirdPartyLoginProvider::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Signs in with the third party of that authorization type (AuthorizeConstants). */
    fun launch(authorizeType: String) {
        val type = when (authorizeType) {
            AuthorizeConstants.AUTHORIZE_PENGUIN -> ThirdType.KOU_KOU
            AuthorizeConstants.AUTHORIZE_WX -> ThirdType.WEI_XIN
            AuthorizeConstants.AUTHORIZE_GG -> ThirdType.GG
            AuthorizeConstants.AUTHORIZE_FB -> ThirdType.FB
            AuthorizeConstants.AUTHORIZE_LN -> ThirdType.LN
            else -> null
        }
        val login = provider
        if (type == null || login == null) {
            listener.onEvent(ThirdLoginEvent(authorizeType, Resource.error(-1, "no sign-in for $authorizeType", null)))
            return
        }
        AuthorizeConstants.AUTHORIZE_CURRENT = authorizeType
        login.login(fragment.activity, type).observe(fragment) {
            listener.onEvent(ThirdLoginEvent(authorizeType, it))
        }
    }

    /** A third party's answer to a sign-in: its authorization or the error. */
    class ThirdLoginEvent(val authorizeType: String, val result: Resource<ThirdPartyBean>)

    fun interface IThirdEventListener {
        fun onEvent(loginEvent: ThirdLoginEvent)
    }
}
