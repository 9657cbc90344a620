/*
 * Decides which login methods the login screen shows and in what order: a primary entry, an
 * optional secondary entry and the rest. The config list comes from the repository or from bundled
 * JSON, is filtered by processConfig into mConfigMap, and is then split by one of the splitConfig
 * entry points. The switch methods reorder it later as the user moves between methods. Every
 * reorder rebuilds mCurrentOrderConfigs and goes through setAndNotify, which updates the public
 * fields and posts to the three LiveData objects, so mConfigMap must be loaded before any split or
 * switch call.
 */
package com.platform.usercenter.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.BaseApp
import com.platform.usercenter.account.R
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.data.ComponentConfigData.ConfigMap
import com.platform.usercenter.repository.IComponentConfigRepository
import com.platform.usercenter.third.stragety.AuthorizeConstants
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.ui.login.ComponentConfigVo
import com.platform.usercenter.utils.AccountConfigManagerUtil
import com.platform.usercenter.utils.EUConfigurations
import com.platform.usercenter.utils.ThirdPartyUtils

/**
 * @description 登录下发配的逻辑管理类,包括二级页面类型管理，登录方式降级管理等
 */
class ComponentConfigViewModel(
    private val repository: IComponentConfigRepository,
    private val helper: ProtocolHelper,
    private val isExp: Boolean
) : ViewModel() {
    /**
     * Third-party types reported by the ARouter-provided login provider; it stays empty if the
     * lookup throws, and then isThirdPartyCanShow rejects every third-party entry.
     */
    private var mSupportList = listOf<ThirdType>()

    /**
     * Displayable entries in display order; the first one becomes the default primary, and every
     * split and switch reads from this list rather than from the raw response.
     */
    private var mConfigMap: List<ConfigMap> = emptyList()

    /**
     * Written only by setAndNotify; it may be a reordered copy of an mConfigMap entry rather than
     * the entry itself.
     */
    var primaryConfig: ConfigMap? = null
        private set

    /**
     * Only overwritten when a non-null secondary is passed, so after a split that yields no
     * secondary it keeps the previous value.
     */
    var secondaryConfig: ConfigMap? = null
        private set

    /**
     * Not passed by switchWithTheSameConfig, so that path keeps the list left by the last split or
     * cross-entry switch.
     */
    var otherConfig: List<ConfigMap>? = null
        private set

    /**
     * Taken from the isEnabled() result of the first priority entry named SOCIAL; it stays false
     * if no such entry arrives.
     */
    var socialEnabled: Boolean = false
        private set

    /**
     * Taken from the first entry for which isPriorityConfigHalf() holds; it keeps its previous
     * value when the response has none.
     */
    var halfEnabled: Boolean = false
        private set

    /**
     * 实时更新
     */
    val otherConfigLiveData = MutableLiveData<List<ConfigMap>>()

    /**
     * Posted on every split or switch, as the primary is never null in setAndNotify.
     */
    val primaryConfigLiveData = MutableLiveData<ConfigMap>()

    /**
     * Posted only for a non-null secondary, so observers can keep an older value.
     */
    val secondaryConfigLiveData = MutableLiveData<ConfigMap>()

    /**
     * Rebuilt on each reorder as primary, then secondary if it differs from the primary, then the
     * remaining entries.
     */
    private val mCurrentOrderConfigs = mutableListOf<ConfigMap>()

    /**
     * Joins entry names with "/", for example "MOBILE/EMAIL/WX" after a split of a list in that
     * order.
     */
    val currentOrders get() = mCurrentOrderConfigs.joinToString("/") { it.name }

    /**
     * Looked up by entry name or by config item; the third constructor argument is read as .type
     * by getThirdPartyPrimaryBind and getLastLoginName.
     */
    val componentVoMap by lazy<Map<String, ComponentConfigVo>> {
        mapOf(
            "PENGUIN" to ComponentConfigVo(
                R.drawable.ac_component_qq,
                R.string.ac_ui_qq_login,
                AuthorizeConstants.AUTHORIZE_PENGUIN,
                R.string.third_qq_name
            ),
            "WX" to ComponentConfigVo(
                R.drawable.ac_component_wx,
                R.string.ac_ui_wx_login,
                AuthorizeConstants.AUTHORIZE_WX,
                R.string.third_wechat_name
            ),
            "GG" to ComponentConfigVo(
                R.drawable.ac_component_gg,
                R.string.ac_ui_gg_login,
                AuthorizeConstants.AUTHORIZE_GG,
                R.string.ac_ui_google
            ),
            "FB" to ComponentConfigVo(
                R.drawable.ac_component_fb,
                R.string.ac_ui_fb_login,
                AuthorizeConstants.AUTHORIZE_FB,
                R.string.ac_ui_facebook
            ),
            "LN" to ComponentConfigVo(
                R.drawable.ac_component_line,
                R.string.ac_ui_ln_login,
                AuthorizeConstants.AUTHORIZE_LN,
                R.string.ac_ui_line
            ),
            "PD" to ComponentConfigVo(
                0,
                R.string.ac_account_boot_pwd_login,
                "PD",
                0
            ),
            "VERIFY_CODE" to ComponentConfigVo(
                0,
                R.string.ac_ui_verify_login,
                "VERIFY_CODE",
                0
            ),
            "VOICE" to ComponentConfigVo(
                0,
                R.string.ac_ui_voice_login,
                "VOICE",
                0
            ),
            "SOCIAL" to ComponentConfigVo(
                0,
                R.string.ac_ui_whats_app_login,
                "SOCIAL",
                0
            ),
            "MOBILE_OTHERS" to ComponentConfigVo(
                0,
                R.string.ac_ui_other_more_login,
                "MOBILE_OTHERS",
                0
            ),
            "MOBILE" to ComponentConfigVo(
                R.drawable.ac_component_mobile,
                R.string.ac_ui_mobile_login,
                "MOBILE",
                R.string.ac_ui_mobile
            ),
            "EMAIL" to ComponentConfigVo(
                R.drawable.ac_component_email,
                R.string.ac_ui_email_login,
                "EMAIL",
                R.string.ac_ui_email
            ),
        )
    }

    /**
     * Fully qualified class names keyed by config item, instantiated by reflection in
     * getPrimaryFragment.
     */
    private val primaryFragment by lazy<Map<String, String>> {
        mapOf(
            "THIRD_PARTY" to "com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment",
            "PD" to "com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment",
            "VERIFY_CODE" to "com.platform.usercenter.ui.login.primary.AccountLoginMainFragment",
            "SOCIAL" to "com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment"
        )
    }

    /**
     * A missing or failing provider is swallowed here, leaving mSupportList empty instead of
     * crashing construction.
     */
    init {
        try {
            mSupportList =
                (ARouter.getInstance().navigation(IThirdPartyLoginProvider::class.java))
                    .supportType()
        } catch (e: Exception) {
        }
    }

    /**
     * Emits the bundled JSON at once when remote fetching is switched off for the current build
     * flavour; otherwise it delegates to the repository.
     */
    fun queryComponentConfig(): LiveData<Resource<ComponentConfigData.Response>> {
        val fetchComponentConfig = AccountConfigManagerUtil.getValue(
            "fetchComponentConfig",
            "false"
        ).toBoolean()
        val fetchComponentConfigExp = AccountConfigManagerUtil.getValue(
            "fetchComponentConfigExp",
            "true"
        ).toBoolean()
        UCLogUtil.i("fetch=$fetchComponentConfig,fetchExp=$fetchComponentConfigExp")
        // Defaults make domestic builds (isExp false, fetchComponentConfig "false") use local JSON
        // and exp builds (fetchComponentConfigExp "true") go to the server, unless the remote
        // values override them.
        return if (!fetchComponentConfig && !isExp || !fetchComponentConfigExp && isExp) {
            // The value is set synchronously with setValue, so this branch must run on the main
            // thread.
            MutableLiveData<Resource<ComponentConfigData.Response>>().apply {
                value = Resource.success(
                    ComponentConfigData.Response(
                        GlobalReqPackageManager.getInstance().packageName,
                        UCDeviceInfoUtil.getRegionMark(),
                        parseLocalJson()
                    )
                )
            }

        } else {
            helper.runIfNotRunning("queryComponentConfig", repository.queryComponentConfig())
        }
    }

    /**
     * Picks CONFIG_EXP or CONFIG_CN by isExp; any Gson failure yields an empty list, which later
     * makes splitConfig() log and return.
     */
    private fun parseLocalJson(): List<ConfigMap> =
        try {
            val json = if (isExp) CONFIG_EXP else CONFIG_CN
            val type = object : TypeToken<List<ConfigMap>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e)
            emptyList()
        }

    /**
     * A null configMap in the response leaves every existing field unchanged, because
     * processConfig skips null input.
     */
    fun loadByServer(result: ComponentConfigData.Response) {
        processConfig(result.configMap)
    }

    fun loadByLocal() {
        processConfig(parseLocalJson())
    }

    /**
     * Replaces mConfigMap directly, without the priority flags or third-party visibility filtering
     * that processConfig applies.
     */
    fun initComponentConfig(configMap: List<ConfigMap>) {
        mConfigMap = configMap
    }

    /**
     * First reads the two priority flags, then keeps only non-priority entries that are either
     * mobile/email or third-party entries passing isThirdPartyCanShow; the order of the input list
     * is preserved.
     */
    private fun processConfig(response: List<ConfigMap>?) {
        response?.run {
            firstOrNull { it.isPriorityConfigHalf() }?.let { halfEnabled = it.isEnabled() }
            firstOrNull { it.isPrimaryPriorityConfig() && it.name == "SOCIAL" }?.let { socialEnabled = it.isEnabled() }
            mConfigMap = filter { !it.isPrimaryPriorityConfig() }
                .filter { (it.isPrimaryThirdParty() && isThirdPartyCanShow(it)) || it.isPrimaryMobileOrEmail() }
        }
    }

    /**
     * A null argument falls back to "VERIFY_CODE"; any key outside the four map keys (for example
     * "MOBILE") makes the !! throw a NullPointerException.
     */
    fun getPrimaryFragment(config: String?) =
        Class.forName(primaryFragment[config ?: "VERIFY_CODE"]!!).newInstance() as Fragment

    fun switchDowngradeByVoice() = switchDowngrade("VOICE")

    fun switchDowngradeByWhatsApp() = switchDowngrade("SOCIAL")

    /**
     * For a password-only primary the next entry in mConfigMap is promoted and the old primary is
     * appended last. Otherwise the same entry is reordered so its first non-PD method leads with
     * the register flag set; for example [PD, VERIFY_CODE] becomes [VERIFY_CODE, PD].
     */
    fun switch2Register() {
        primaryConfig?.run {
            if (isConfigPd() && config.size == 1) {
                val otherConfig = mConfigMap.filter { it != this }.toMutableList()
                // Throws if mConfigMap holds nothing besides the current primary.
                val nextPrimary = otherConfig.removeFirst()
                val nextSecondary = getSecondaryConfig(nextPrimary, otherConfig)
                otherConfig.add(this)
                mCurrentOrderConfigs.clear()
                mCurrentOrderConfigs.add(nextPrimary)
                if (nextPrimary != nextSecondary) nextSecondary?.run { mCurrentOrderConfigs.add(this) }
                mCurrentOrderConfigs.addAll(otherConfig)
                setAndNotify(nextPrimary, nextSecondary, otherConfig)
            } else {
                // Throws NoSuchElementException when the primary has no equal entry in mConfigMap
                // or when every config item is "PD".
                val targetConfig = mConfigMap.first { it == this }
                val config = targetConfig.config.first { it != "PD" }
                switchWithTheSameConfig(targetConfig, config, true)
            }
        }
    }

    /**
     * Builds a copy of the first PD-capable entry with PD moved to the front, for example
     * [VERIFY_CODE, PD] becomes [PD, VERIFY_CODE]. It falls back to the first entry, which throws
     * on an empty list.
     */
    fun splitConfigWithPd() {
        val targetMap = mConfigMap.firstOrNull { it.isSupportPd() }?.run {
            val otherConfig = config.filter { it != "PD" }.toMutableList()
            otherConfig.add(0, "PD")
            ConfigMap(
                type,
                name,
                otherConfig
            )
        } ?: mConfigMap.first()
        splitConfig(targetMap)
    }

    /**
     * setRegister(true) is applied to the matched entry inside mConfigMap itself before the
     * reordered copy with VERIFY_CODE first is built; the empty-list fallback throws as in
     * splitConfigWithPd.
     */
    fun splitConfigWithRegister() {
        val targetMap = mConfigMap.firstOrNull { it.isSupportVerifyCodeRegister() }?.apply {
            setRegister(true)
        }?.run {
            val otherConfig = config.filter { it != "VERIFY_CODE" }.toMutableList()
            otherConfig.add(0, "VERIFY_CODE")
            ConfigMap(
                type,
                name,
                otherConfig
            )
        } ?: mConfigMap.first()
        splitConfig(targetMap)
    }

    /**
     * This is the only split entry point that guards against an empty list instead of throwing.
     */
    fun splitConfig() {
        if (mConfigMap.isNullOrEmpty()) {
            UCLogUtil.e(TAG, "mConfigMap is null")
            return
        }
        val targetMap = mConfigMap.first()
        splitConfig(targetMap)
    }

    /**
     * Tapping the current primary entry reorders its methods so toConfig leads; tapping any other
     * entry promotes that entry, and toConfig is then ignored.
     */
    fun switchConfig(
        config: ConfigMap,
        toConfig: String,
    ) = if (config == primaryConfig) {
        switchWithTheSameConfig(config, toConfig)
    } else {
        switchToOtherConfig(config)
    }

    /**
     * The promoted entry is removed from the rest; getSecondaryConfig may pop one more entry as
     * the secondary, or return the target itself for a mobile/email primary.
     */
    private fun switchToOtherConfig(targetConfig: ConfigMap) {
        val otherConfig = mConfigMap.filter { it != targetConfig }.toMutableList()
        val secondaryConfig = getSecondaryConfig(targetConfig, otherConfig)
        mCurrentOrderConfigs.clear()
        mCurrentOrderConfigs.add(targetConfig)
        // The inequality check stops a mobile/email primary, which is its own secondary, from
        // being listed twice in the order.
        if (targetConfig != secondaryConfig) secondaryConfig?.run { mCurrentOrderConfigs.add(this) }
        mCurrentOrderConfigs.addAll(otherConfig)
        setAndNotify(targetConfig, secondaryConfig, otherConfig)
    }

    /**
     * remove() drops only an element equal to targetMap, so a reordered copy that is not equal to
     * its source leaves the source in the remaining list.
     */
    private fun splitConfig(targetMap: ConfigMap) {
        val otherConfig = mConfigMap.toMutableList()
        otherConfig.remove(targetMap)
        val secondaryConfig = getSecondaryConfig(targetMap, otherConfig)
        mCurrentOrderConfigs.clear()
        mCurrentOrderConfigs.add(targetMap)
        if (targetMap != secondaryConfig) secondaryConfig?.run { mCurrentOrderConfigs.add(this) }
        mCurrentOrderConfigs.addAll(otherConfig)
        setAndNotify(targetMap, secondaryConfig, otherConfig)
    }

    // 三方登录为主时，从剩余配置中取出第一个作为二级配置
    private fun getSecondaryConfig(primary: ConfigMap, otherConfig: MutableList<ConfigMap>) = if (primary.isPrimaryThirdParty()) otherConfig.removeFirstOrNull()
    else if (primary.isPrimaryMobileOrEmail()) primary else null

    /**
     * Fields are assigned before the LiveData values are posted, so observers reading
     * primaryConfig or secondaryConfig see the new state; null arguments leave both the field and
     * its LiveData untouched.
     */
    private fun setAndNotify(primary: ConfigMap, secondary: ConfigMap?, otherConfig: List<ConfigMap>? = null) {
        this.primaryConfig = primary
        secondary?.run { secondaryConfig = this }
        otherConfig?.run { this@ComponentConfigViewModel.otherConfig = this }
        primaryConfigLiveData.value = primary
        secondary?.run { secondaryConfigLiveData.value = this }
        otherConfig?.run { otherConfigLiveData.value = this }
    }

    /**
     * When the primary offers only the failing method (compared ignoring case), the next entry is
     * promoted; otherwise the first remaining method leads. For example, [VOICE, VERIFY_CODE, PD]
     * becomes [VERIFY_CODE, VOICE, PD].
     */
    private fun switchDowngrade(currentConfig: String) {
        primaryConfig?.run {
            if (config.size == 1 && config[0].equals(currentConfig, true)) {
                val otherConfig = mConfigMap.filter { it != this }.toMutableList()
                // Throws when no other entry exists.
                switchToOtherConfig(otherConfig.first())
            } else {
                val targetConfig = mConfigMap.first { it == this }
                val nextConfig = targetConfig.config.filter {
                    it != currentConfig
                }.toMutableList()
                switchWithTheSameConfig(this, nextConfig.first())
            }
        }
    }

    /**
     * Builds a new ConfigMap with nextConfig moved to the front and the register flag set, and
     * uses it as both primary and secondary. The order becomes this entry followed by the
     * otherConfig left from the last split.
     */
    private fun switchWithTheSameConfig(originTarget: ConfigMap, nextConfig: String, isRegister: Boolean = false) {
        mConfigMap.forEach {
            if (it == originTarget) {
                val otherConfig = it.config.filter { it != nextConfig }.toMutableList().apply {
                    add(0, nextConfig)
                }
                val targetConfig = ConfigMap(
                    originTarget.type,
                    originTarget.name,
                    otherConfig
                ).apply {
                    setRegister(isRegister)
                }
                mCurrentOrderConfigs.clear()
                mCurrentOrderConfigs.add(targetConfig)
                this.otherConfig?.run { mCurrentOrderConfigs.addAll(this) }
                setAndNotify(
                    targetConfig,
                    targetConfig,
                )
                return
            }
        }
        // Reached only when originTarget has no equal entry in mConfigMap; the exception matches
        // what first { } would throw.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Exposes the filtered list itself, not a copy made here.
     */
    val configMaps get() = mConfigMap

    /**
     * A third-party primary yields its entry name (for example "WX"); otherwise it yields its
     * first method (for example "VERIFY_CODE"), or "" when there is no primary or the method list
     * is empty.
     */
    val primaryName
        get() = primaryConfig?.run {
            if (isPrimaryThirdParty()) name
            else if (config.isNotEmpty()) config[0] else ""
        } ?: ""

    val primaryType get() = primaryConfig?.type ?: ""

    /**
     * Reports "register" only when the primary's isRegister() is true, otherwise "login".
     */
    val primaryRegister get() = if (primaryConfig?.isRegister() == true) "register" else "login"

    /**
     * For a third-party primary this is the secondary's name. For a mobile/email primary, whose
     * secondary is itself, more than two methods give "MOBILE_OTHERS"; otherwise it is the method
     * at index 1, so [VERIFY_CODE, PD] gives "PD" and a one-item list gives null.
     */
    val secondaryMobileOrEmailKey
        get() = primaryConfig?.run {
            if (isPrimaryThirdParty()) secondaryConfig?.name
            else if (isPrimaryMobileOrEmail()) {
                if (secondaryConfig?.config?.size ?: 0 > 2) {
                    "MOBILE_OTHERS"
                } else {
                    secondaryConfig?.config?.filterIndexed { index, _ -> index > 0 }?.firstOrNull()
                }
            } else null
        }

    /**
     * Combines primaryName and the secondary key, for example "VERIFY_CODE/PD" or "WX/EMAIL", or
     * primaryName alone when the key is null.
     */
    val currentPageOrders
        get() = primaryName.run {
            secondaryMobileOrEmailKey?.let {
                "${this}/$it"
            } ?: this
        }

    /**
     * Nothing is written when getLastLoginName returns null, so the previously stored name stays.
     */
    fun saveLastLoginConfigName(loginType: String, isOtherFragment: Boolean) {
        getLastLoginName(loginType, isOtherFragment)?.let {
            SPreferenceCommonHelper.setString(
                BaseApp.mContext,
                "key_last_login_config_name",
                it
            )
        }
    }

    /**
     * Overwrites the stored name with an empty string instead of removing the key.
     */
    fun clearLastLoginConfigName() {
        SPreferenceCommonHelper.setString(
            BaseApp.mContext,
            "key_last_login_config_name",
            ""
        )
    }

    /**
     * In exp builds this returns the first method of the entry whose componentVoMap type equals
     * authorizeType, for example "EMAIL" for the GG entry of CONFIG_EXP; in all other cases it
     * returns "MOBILE". It throws if no entry matches or if the matched entry has no methods.
     */
    fun getThirdPartyPrimaryBind(authorizeType: String) =
        if (isExp && mConfigMap.isNotEmpty()) (mConfigMap.first {
            componentVoMap[it.name]?.type == authorizeType
        }).config[0] else "MOBILE"

    /**
     * Gated the same way as queryComponentConfig: by default domestic builds get "" and exp builds
     * read the stored name.
     */
    val lastLoginConfigName: String
        get() {
            val showLastLoginConfigName = AccountConfigManagerUtil.getValue(
                "showLastLoginConfigName",
                "false",
            ).toBoolean()
            val showLastLoginConfigNameExp = AccountConfigManagerUtil.getValue(
                "showLastLoginConfigNameExp",
                "true",
            ).toBoolean()
            UCLogUtil.i("showLastLoginConfigName=$showLastLoginConfigName,showLastLoginConfigNameExp=$showLastLoginConfigNameExp")
            return if (!showLastLoginConfigName && !isExp || !showLastLoginConfigNameExp && isExp) {
                ""
            } else {
                SPreferenceCommonHelper.getString(
                    BaseApp.mContext,
                    "key_last_login_config_name",
                    ""
                )
            }
        }

    /**
     * Non-third-party logins, or third-party logins with no current authorization, store "MOBILE"
     * from the other fragment or else the primary's name. Third-party logins store the
     * componentVoMap key whose type matches AUTHORIZE_CURRENT, ignoring case.
     */
    private fun getLastLoginName(loginType: String, isOtherFragment: Boolean): String? {
        val currentThirdParty = AuthorizeConstants.AUTHORIZE_CURRENT
        UCLogUtil.i(TAG, "loginType=$loginType,currentThirdParty=$currentThirdParty")
        return if ("third_party_login" != loginType || currentThirdParty.isNullOrEmpty()) {
            if (isOtherFragment) "MOBILE" else primaryConfig?.name
        } else {
            componentVoMap.entries.firstOrNull { it.value.type.equals(currentThirdParty, true) }?.key
        }
    }

    /**
     * PENGUIN and WX are shown only in domestic builds, and GG, FB and LN only in exp builds
     * outside the EU. Each also needs its ThirdPartyUtils check and a matching ThirdType in
     * mSupportList; any other entry is hidden.
     */
    private fun isThirdPartyCanShow(map: ConfigMap) =
        if (map.isThirdPartyPenguin()) !isExp && ThirdPartyUtils.isPenguinCanShow(BaseApp.mContext) && mSupportList.contains(ThirdType.KOU_KOU)
        else if (map.isThirdPartyWx()) !isExp && ThirdPartyUtils.isWxCanShow(BaseApp.mContext) && mSupportList.contains(ThirdType.WEI_XIN)
        else if (map.isThirdPartyGg()) isExp && !EUConfigurations.isEU() && ThirdPartyUtils.isGgCanShow() && mSupportList.contains(ThirdType.GG)
        else if (map.isThirdPartyFb()) isExp && !EUConfigurations.isEU() && ThirdPartyUtils.isFbCanShow() && mSupportList.contains(ThirdType.FB)
        else if (map.isThirdPartyLn()) isExp && !EUConfigurations.isEU() && ThirdPartyUtils.isLnCanShow() && mSupportList.contains(ThirdType.LN)
        else false


    /**
     * The bundled fallbacks used by parseLocalJson; whatever survives processConfig keeps this
     * order, so the first surviving entry becomes the default primary.
     */
    companion object {
        const val CONFIG_CN =
            "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"ENABLE\"]}," +
                    "{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]}," +
                    "{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"VERIFY_CODE\",\"PD\"]}," +
                    "{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]}," +
                    "{\"type\":\"THIRD_PARTY\",\"name\":\"WX\",\"config\":[\"MOBILE\"]}," +
                    "{\"type\":\"THIRD_PARTY\",\"name\":\"PENGUIN\",\"config\":[\"MOBILE\"]}" +
                    "]"

        const val CONFIG_EXP =
            "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"DISABLE\"]}," +
                    "{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]}," +
                    "{\"type\":\"THIRD_PARTY\",\"name\":\"GG\",\"config\":[\"EMAIL\"]}," +
                    "{\"type\":\"THIRD_PARTY\",\"name\":\"FB\",\"config\":[\"MOBILE\"]}," +
                    "{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"PD\"]}," +
                    "{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]}," +
                    "{\"type\":\"THIRD_PARTY\",\"name\":\"LN\",\"config\":[\"EMAIL\"]}" +
                    "]"

        /**
         * Log tag shared by the error and info logs in this class.
         */
        const val TAG = "ComponentConfigViewModel"
    }
}
