/*
 * Declares a query for area host entities that takes an annotated country code argument.
 */
package app.cloudregion

import app.annotation.CountryCodeField
import com.heytap.nearx.cloudconfig.AreaHostEntity
import rx.c_2

interface AreaHostApi {
    fun observeHosts(@CountryCodeField() countryCode: String = ""): c_2<List<AreaHostEntity>>
}
