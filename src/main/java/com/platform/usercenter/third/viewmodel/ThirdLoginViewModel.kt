package com.platform.usercenter.third.viewmodel

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.ui.api.IProcessProvider

/** The state of a third-party sign-in that a login screen runs. */
class ThirdLoginViewModel : ViewModel() {

    /**
     * The business-process provider (ARouter /account/process_static_provider); without one, a
     * process with no business data.
     */
    fun initProcessProvider(): IProcessProvider {
        val provider = try {
            ARouter.getInstance().build("/account/process_static_provider").navigation()
        } catch (e: Exception) {
            null
        }
        return provider as? IProcessProvider ?: object : IProcessProvider {
            override fun getBusinessData() = ""
            override fun init(context: android.content.Context?) {}
        }
    }
}
