/*
 * Holds per-session verification state shared between screens: the business parameter config, an
 * environment string and a LiveData carrying progress beans. The fields are plain mutable
 * properties, so whoever sets them owns their consistency.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean

class SessionViewModel : ViewModel() {

    /**
     * 实名业务回来的参数
     */
    var mVerifyBusinessParamConfig: VerifyBusinessParamConfig? = null

    var mEnvStr: String? = null

    val mProgressLiveData: MutableLiveData<VerifySysProgressBean> = MutableLiveData<VerifySysProgressBean>()
}
