package com.telmemex.cpe.utils

import com.telmemex.cpe.base.MyApplication
import java.util.Properties

/**
 * The app's settings: the cloud's base URL and public key, and the account SDK's access values.
 * They ship in the asset configuration.properties; init() reads them at the start of the app.
 */
object MyConfiguration {
    private val settings = Properties()

    var appId = ""
    var appKey = ""
    var appBrand = ""
    var appCountry = ""
    var bizId = ""
    var useCommon = ""
    var baseUrl = ""

    /** Any other setting, by its key, or "" when absent. */
    fun get(key: String): String = settings.getProperty(key, "")

    fun init() {
        MyApplication.mContext.assets.open("configuration.properties").use { settings.load(it) }
        appId = get("appId")
        appKey = get("appKey")
        appBrand = get("appBrand")
        appCountry = get("appCountry")
        bizId = get("bizId")
        useCommon = get("useCommon")
        baseUrl = get("baseUrl")
    }
}
