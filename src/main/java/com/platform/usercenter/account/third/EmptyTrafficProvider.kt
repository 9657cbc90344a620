/*
 * No-op ITrafficProvider: init ignores the context, hasTrafficLogin always returns false, and
 * trafficLogin returns AbsentLiveData created with Empty.EMPTY without starting any request.
 */
package com.platform.usercenter.account.third

import android.content.Context
import androidx.lifecycle.LiveData
import com.platform.usercenter.account.third.api.ITrafficProvider
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.provider.Empty

class EmptyTrafficProvider : ITrafficProvider {
    override fun init(context: Context) {
    }

    override fun trafficLogin(): LiveData<Resource<String>> {
        return AbsentLiveData.create(Empty.EMPTY)
    }

    override fun hasTrafficLogin(): Boolean {
        return false
    }
}
