package com.platform.usercenter.sdk.verifysystembasic.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/** Extra settings of a verification that the caller passes as JSON. */
class VerifyBusinessExtraParams(
    val deviceId: String? = null,
    val defaultToDeviceProtectedStorage: Boolean = false
)

/**
 * The result handed to the caller: its JSON keys (code, msg, ticket, businessId, requestCode) are
 * those the caller parses.
 */
data class VerifyResultData(
    val code: String?,
    val msg: String?,
    val ticket: String?,
    val businessId: String?,
    val requestCode: String?
)

/** What a verify screen's progress dialog shows: its text, whether it shows, and which dialog. */
class VerifySysProgressBean private constructor(
    val tip: Int,
    val isShow: Boolean,
    val isCancel: Boolean,
    val loadingType: String
) {
    companion object {
        @JvmStatic
        fun create(tip: Int, isShow: Boolean, isCancel: Boolean, loadingType: String) =
            VerifySysProgressBean(tip, isShow, isCancel, loadingType)
    }
}

/** Where the verify system's client finds its server and pages. */
class VerifyClientConfig private constructor(
    val isDebug: Boolean,
    val serverUrl: String,
    val staticUrl: String
) {
    class Builder(private val context: Context) {
        private var isDebug = false
        private var serverUrl = ""
        private var staticUrl = ""

        fun isDebug(debug: Boolean) = apply { isDebug = debug }
        fun serverUrl(url: String) = apply { serverUrl = url }
        fun staticUrl(url: String) = apply { staticUrl = url }
        fun create() = VerifyClientConfig(isDebug, serverUrl, staticUrl)
    }
}

/** The countries the server supports. */
class SupportCountriesResult {
    var countryList: List<Country>? = null
}

/** A country: its name, its language (the area code) and its calling code. */
class Country(var name: String?, var language: String?, var mobilePrefix: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(language)
        parcel.writeString(mobilePrefix)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel) = Country(parcel)
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
