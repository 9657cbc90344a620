package com.platform.usercenter.network.header

import android.content.Context
import com.platform.usercenter.network.data.HeaderOpenIdBean

/** The business values a [com.platform.usercenter.network.NetworkModule] puts in each request's headers. */
interface IBizHeaderManager {
    fun instantVerson(): String
    fun pushId(): String?
    fun userDeviceID(): String?
    fun extApp(): String
    fun fromPkgVersion(context: Context, pkg: String): Int
    fun fromPkg(context: Context): String?

    /** The device's open ids; none on a device without an open-id service. */
    fun getHeaderOpenId(context: Context): HeaderOpenIdBean? = null
}
