/*
 * Routes third-party login and logout to per-type modules, and carrier traffic login to component
 * providers. init must run first: it stores the context and registers each loadable module class
 * in MODULE_MAP, which all instances share. getThirdParty builds a module through its (Context)
 * constructor on first use and caches it per instance. login and logout attach this object as a
 * lifecycle observer. onStateChanged then releases every cached module once the last tracked owner
 * is destroyed.
 */
package com.platform.usercenter.account.third

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.account.third.api.ICtTrafficProvider
import com.platform.usercenter.account.third.api.ICuTrafficProvider
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.account.third.api.ITrafficProvider
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.utils.SimUtils
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.tools.log.UCLogUtil
import java.util.EnumMap
import java.util.HashSet

@Route(name = "三方登录入口", path = "/third_client/provider")
class ThirdClient : ITrafficProvider, IThirdPartyLoginProvider, LifecycleEventObserver {

    companion object {
        /**
         * Companion-level, so registrations are shared by every ThirdClient; registering a type
         * again replaces its class.
         */
        private val MODULE_MAP = EnumMap<ThirdType, Class<out IThirdParty>>(ThirdType::class.java)

        @JvmStatic
        fun register(type: ThirdType, provider: Class<out IThirdParty>) {
            MODULE_MAP[type] = provider
        }
    }

    private var mContext: Context? = null
    private val mCacheMap = EnumMap<ThirdType, IThirdParty>(ThirdType::class.java)
    /**
     * Holds hash codes of lifecycle owners seen through login or logout; repeated events for one
     * owner keep a single entry.
     */
    private val mActivityBackStack: HashSet<Int> = HashSet()

    // ============= 获取模块  ======================================================================


    fun getThirdParty(type: ThirdType): IThirdParty? {
        var thirdParty = mCacheMap[type]

        if (thirdParty == null) {
            // Without a context nothing can be built, so before init only an already cached
            // module, or null, comes back.
            if (mContext != null) {
                // A class lacking a (Context) constructor makes getDeclaredConstructor throw, and
                // this method does not catch it.
                MODULE_MAP[type]?.getDeclaredConstructor(Context::class.java)?.let {
                    thirdParty = it.newInstance(mContext)
                }
                thirdParty?.let {
                    mCacheMap[type] = it
                }
            }
        }
        return thirdParty
    }

    override fun hasTrafficLogin(): Boolean {
        // Uses the default body from ITrafficProvider.
        return super.hasTrafficLogin()
    }

    @Suppress("UNCHECKED_CAST")
    override fun init(context: Context) {
        mContext = context
        val map = mapOf(
            ThirdType.WEI_XIN to "com.platform.usercenter.account.weixin.WxThirdParty",
            ThirdType.LN to "com.platform.usercenter.account.ln.LineThirdParty",
            ThirdType.FB to "com.platform.usercenter.account.lianshu.FBThirdParty",
            ThirdType.KOU_KOU to "com.platform.usercenter.account.koukou.KouKouThirdParty",
            ThirdType.GG to "com.platform.usercenter.account.gg.GGThirdParty"
        )
        map.forEach { (type, className) ->
            try {
                // The cast only checks for a Class, so a class not implementing IThirdParty is
                // caught later, when it is built or used.
                val clazz = Class.forName(className) as Class<out IThirdParty>
                UCLogUtil.d("register:className:${clazz.simpleName}")
                register(type, clazz)
            } catch (e: Exception) {
                // A module not present at runtime is logged and skipped, so it never appears in
                // getThirdParty or supportType.
                UCLogUtil.e(e)
            }
        }
    }

    override fun login(
        activity: FragmentActivity?,
        type: ThirdType
    ): LiveData<Resource<ThirdPartyBean>> {
        if (activity == null) return DefaultLiveData(UN_KNOW_CODE_3000, "activity is null")

        // Adding the observer replays the owner's current state, which records its hash code in
        // mActivityBackStack.
        activity.lifecycle?.addObserver(this)
        // An unregistered type yields a DefaultLiveData error instead of null.
        return this.getThirdParty(type)?.login(activity)
            ?: DefaultLiveData(UN_KNOW_CODE_3000, "-3000 + login fail")
    }

    override fun logout(
        activity: androidx.fragment.app.FragmentActivity,
        type: ThirdType
    ): LiveData<Resource<ThirdPartyBean>> {
        activity.lifecycle.addObserver(this)
        return this.getThirdParty(type)?.logout(activity)
            ?: DefaultLiveData(UN_KNOW_CODE_3000, "-3000 + login fail")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Example: owners A and B both logged in; A's destroy leaves B, so modules stay
            // cached, and B's destroy empties the set and releases them.
            mActivityBackStack.remove(source.hashCode())
            if (mActivityBackStack.isEmpty()) {
                MODULE_MAP.keys.forEach {
                    // remove returns null for types never built, so release runs only on created
                    // modules.
                    mCacheMap.remove(it)?.release()
                }
            }
        } else {
            source.hashCode().let {
                mActivityBackStack.add(it)
            }
        }
    }

    override fun supportType(): List<ThirdType> {
        val typeList = mutableListOf<ThirdType>()

        // Keeps registered types whose app check passes; the list follows enum order, as EnumMap
        // iterates that way.
        return MODULE_MAP.filter { it.key.isApkAvailable(mContext) }
            .forEach { typeList.add(it.key) }.run { typeList }
    }

    override fun trafficLogin(): LiveData<Resource<String>> {
        try {
            // A null context throws here and is caught below, giving the same error LiveData.
            return when (SimUtils.getOperatorType(this.mContext!!)) {
                "CM" -> {
                    HtClient.get().componentService
                        .getProvider(ICtTrafficProvider::class.java)
                        .requestPreLogin("CM")
                }

                "CT" -> {
                    HtClient.get().componentService
                        .getProvider(ICtTrafficProvider::class.java)
                        .requestPreLogin("CT")
                }
                "CU" -> {
                    HtClient.get().componentService
                        .getProvider(ICuTrafficProvider::class.java)
                        .preGetToken()
                }
                else -> {
                    object : LiveData<Resource<String>>() {
                        /**
                         * onActive runs whenever active observers go from none to one, so the
                         * error is set again on each new observation.
                         */
                        override fun onActive() {
                            super.onActive()
                            setValue(
                                Resource.error(
                                    UN_KNOW_CODE_3000,
                                    "-3000 + traffic login fail",
                                    null
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {

            return object : LiveData<Resource<String>>() {
                override fun onActive() {
                    super.onActive()
                    setValue(Resource.error(UN_KNOW_CODE_3000, "-3000 + traffic login fail", null))
                }
            }
        }
    }

    /**
     * The value is set on activation, not at construction, so code and message may be changed
     * until it is first observed.
     */
    open class DefaultLiveData(var code: Int, var message: String?) :
        LiveData<Resource<ThirdPartyBean>>() {
        override fun onActive() {
            super.onActive()
            setValue(Resource.error(code, message, null))
        }
    }

    /**
     * Implementations need a constructor taking Context for getThirdParty to build them.
     */
    interface IThirdParty {

        fun login(activity: androidx.fragment.app.FragmentActivity): LiveData<Resource<ThirdPartyBean>>

        fun logout(activity: androidx.fragment.app.FragmentActivity): LiveData<Resource<ThirdPartyBean>>

        /**
         * Called when the last tracked lifecycle owner is destroyed; the default does nothing.
         */
        fun release() {}
    }
}
