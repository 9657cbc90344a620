/*
 * Maps an area code, by default the one AppContext reports, onto a Region bucket and logs the
 * chosen bucket's code.
 */
package app.net

import ac.AppContext

internal fun parseRegion(region: String = AppContext.getRegion()): Region {
    // Codes not listed below, such as "JP", fall to SEA; "OC" joins CN and "IN" joins SA.
    val parseRegion = when (region) {
        "CN", "OC" -> Region.CN

        "IN", "SA" -> Region.SA

        "RU" -> Region.RU

        "US" -> Region.US

        "AT", "BA", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI",
        "FR", "GB", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV",
        "MT", "NL", "NO", "PL", "PT", "RO", "RS", "SE", "SI", "SK", "TR", "EUEX" -> Region.EU

        else -> Region.SEA
    }
    logger.debug("Region", "track area code=[${parseRegion.code}]")
    return parseRegion
}
