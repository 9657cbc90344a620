package com.platform.usercenter.country

import com.platform.usercenter.BaseApp
import com.platform.usercenter.country.bean.Country
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONArray

/**
 * The countries and their calling codes, from the asset country_calling_codes.json
 * ([{"countryCode", "countryName", "countryCallingCode"}]).
 */
object DefaultCountryLoader {

    @JvmField
    val DEFAULT_COUNTRY = Country("China", "CN", "+86")

    /** Every country of the list, in its order. */
    @JvmStatic
    fun loadCountries(): List<Country> = try {
        val json = BaseApp.mContext.assets.open("country_calling_codes.json").bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        (0 until array.length()).map {
            val item = array.getJSONObject(it)
            Country(item.getString("countryName"), item.getString("countryCode"), item.getString("countryCallingCode"))
        }
    } catch (e: Exception) {
        UCLogUtil.e("DefaultCountryLoader", e)
        emptyList()
    }

    /** The country of the area code (e.g. "CN"), or null when the list has none. */
    @JvmStatic
    fun getCountryByArea(area: String?, callback: (Country?) -> Unit) {
        callback(loadCountries().firstOrNull { it.language.equals(area, ignoreCase = true) })
    }
}
