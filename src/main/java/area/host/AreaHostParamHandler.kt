/*
 * Fills the country parameters of a cloud-config query from one annotated method argument, and
 * falls back to a value derived from the device when the argument is null or empty. The factory
 * object checks that the parameter type has no type variables or wildcards. It builds a handler
 * only for a CountryCodeField annotation and uses the annotation's field name as the query key. At
 * call time handle writes the upper-cased country under that key and under countryCode, then
 * copies the request code into areaHost. The fallback is computed at most once per handler through
 * a lazy value that tries the controller's app id first, then a chain of system properties and the
 * locale.
 */
package area.host

import android.content.Context
import app.annotation.CountryCodeField
import app.cloud.model.QueryRequest
import app.cloudregion.CloudConfigCtrl
import app.cloudregion.RegionConfigProvider
import handler.ParameterHandler
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale
import log.CloudLogger
import meta.AnnotationParser
import system.SystemProperties
import util.ContextUtils

internal class AreaHostParamHandler<T>(
    private val cloudConfigCtrl: CloudConfigCtrl,
    method: Method,
    currentIndex: Int,
    private val methodName: String
) : ParameterHandler<T>() {

    /**
     * 懒加载的地区配置
     */
    private val lazyCountry = lazy {
        // A non-empty app id from the controller is returned as is, and only an empty one starts
        // the property and locale probe; the lazy delegate's default synchronized mode means
        // concurrent handle calls run that probe once.
        cloudConfigCtrl.getAppId().ifEmpty {
            resolveRegion(cloudConfigCtrl.getContext(), cloudConfigCtrl.getLogger())
        }
    }

    /**
     * Example: a value of "in" is used directly and becomes "IN". A null value, or one whose
     * toString is empty, falls back to resolveCountry, and a resolved "oc" ends up as "CN" after
     * upper-casing.
     */
    override fun handle(params: QueryRequest, value: T?) {
        val country = if (value != null && value.toString().isNotEmpty()) {
            value.toString()
        } else {
            // Upper-casing does not depend on the default locale, so "in" always becomes "IN".
            resolveCountry()
        }.uppercase(Locale.ROOT).let {
            // "OC" is reported as "CN"
            if ("OC" == it) "CN" else it
        }
        // The same country string is stored twice: under the annotation's field name directly in
        // the params map, and under countryCode through addParam.
        params.getParams()[methodName] = country
        params.addParam("countryCode", country)
        // areaHost takes the request's own code rather than the country, so it carries whatever
        // code the QueryRequest holds at this point.
        params.addParam("areaHost", params.getCode())
    }

    fun resolveCountry(): String {
        return lazyCountry.value
    }

    companion object {
        private val FACTORY: AnnotationParser =
            object : AnnotationParser {
                override fun <T> create(
                    cloudConfigCtrl: CloudConfigCtrl,
                    method: Method,
                    parameterIndex: Int,
                    type: Type,
                    annotations: Array<Annotation>,
                    annotation: Annotation
                ): ParameterHandler<T>? {
                    // The check runs when the handler is built, so a bad method signature fails at
                    // creation and not on the first call.
                    val hasTypeVariable = ContextUtils.hasUnresolvableType(type)
                    if (hasTypeVariable) {
                        throw ContextUtils.parameterError(
                            method, parameterIndex, "Parameter type must not include a type variable or wildcard: %s",
                            type
                        )
                    }
                    return when (annotation) {
                        is CountryCodeField -> {
                            AreaHostParamHandler(
                                cloudConfigCtrl,
                                method,
                                parameterIndex,
                                annotation.fieldName
                            )
                        }

                        else -> {
                            throw ContextUtils.parameterError(
                                method,
                                parameterIndex,
                                "Parameter <areaHost> must not be null or empty",
                                type
                            )
                        }
                    }
                }

                // This accepts the same annotation type as the when branch in create, so create's
                // else branch is reached only if create is called for an annotation that supports
                // rejects.
                override fun supports(annotation: Annotation): Boolean {
                    return annotation is CountryCodeField
                }
            }

        fun getFactory(): AnnotationParser {
            return FACTORY
        }

        /**
         * Probes sources in a fixed order and returns the first non-empty one: a vendor region
         * property, the property named by getUserRegionProperty, a pipeline region property, the
         * property named by getTrackRegionProperty, a region-mark property, then the locale
         * country. Each step has its own try block, so an exception is logged and the next source
         * is tried. If all sources are empty or fail, the result is the empty string, which handle
         * still upper-cases and stores.
         */
        fun resolveRegion(context: Context, logger: CloudLogger?): String {
            var region = ""
            try {
                region = SystemProperties.get("persist.sys.oplus.region", "")
                if (region.isNotEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getOplusCountryCode【$region】 from UserRegionCode")
                    return region
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getUserRegionError", e)
            }
            try {
                region = SystemProperties.get(RegionConfigProvider.getUserRegionProperty(), "")
                if (!region.isEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getCountryCode【$region】 from UserRegionCode")
                    return region
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getUserRegionError", e)
            }
            try {
                region = SystemProperties.get("ro.oplus.pipeline.region", "")
                if (region.isNotEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getPICountryCode【$region】 from TrackRegionCode")
                    return region
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getTrackRegionError", e)
            }
            try {
                region = SystemProperties.get(RegionConfigProvider.getTrackRegionProperty(), "")
                if (!region.isEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getCountryCode【$region】 from TrackRegionCode")
                    return region
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getTrackRegionError", e)
            }
            try {
                region = SystemProperties.get("ro.vendor.oplus.regionmark", "")
                if (!region.isEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getCountryCode【$region】 from TrackRegionCode")
                    return region
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getTrackRegionError", e)
            }

            // Last resort: the country of the current resources configuration locale, for example
            // "US" for en_US. A language-only locale has an empty country and falls through to the
            // empty result.
            try {
                val resources = context.resources
                val configuration = resources.configuration
                val locale = configuration.locale
                val country: String? = locale.country
                if (!country.isNullOrEmpty()) {
                    logger?.info("DynamicAreaHost", "==== getCountryCode【$country】 from SettingRegionCode")
                    return country
                }
            } catch (e: Exception) {
                logger?.error("DynamicAreaHost", e.message ?: "getSettingRegionError", e)
            }

            return ""
        }
    }
}
