package com.platform.usercenter.account.third.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource

/** The third-party sign-in service (an ARouter provider): its authorization of one account type. */
interface IThirdPartyLoginProvider : IProvider {
    fun login(activity: FragmentActivity?, type: ThirdType): LiveData<Resource<ThirdPartyBean>>

    /** Signs out of that third party. */
    fun logout(activity: FragmentActivity, type: ThirdType): LiveData<Resource<ThirdPartyBean>>

    /** The types this build can sign in with on this device. */
    fun supportType(): List<ThirdType>
}
