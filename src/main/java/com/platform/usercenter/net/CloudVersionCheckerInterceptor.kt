/*
 * OkHttp interceptor that reports the client's cloud config versions in a header and reacts to
 * newer ones. versionChecker supplies a product-to-version map, sent as "k:v,k:v". The response
 * header is parsed the same way, and action runs for each product whose server version is higher.
 * Requests to the config API go out unchanged, and any exception falls back to sending the
 * original request.
 */
package com.platform.usercenter.net

import com.platform.usercenter.tools.log.UCLogUtil
import okhttp3.Interceptor
import okhttp3.Response

typealias VersionChecker = () -> Map<String, String>
typealias CloudVersionChecker = (String, Int) -> Unit

class CloudVersionCheckerInterceptor(
    private val versionChecker: VersionChecker,
    private val action: CloudVersionChecker = { _, _ -> }
) : Interceptor {

    private fun isConfigApi(url: String) = url.contains("api/config/system-configurations")

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val versionMap = versionChecker()
            val clientCloudVersion = versionMap
                .map { (k, v) -> "$k:$v" }
                .joinToString(separator = ",")

            val newRequest = chain.request().newBuilder()
                .header(CLOUD_CONFIG_VER, clientCloudVersion)
                .build()

            // Config API calls are sent without the version header, and their responses are not
            // inspected.
            if (isConfigApi(newRequest.url().encodedPath())) {
                return chain.proceed(chain.request())
            }

            val response = chain.proceed(newRequest)

            response.header(CLOUD_CONFIG_VER)?.let { headerValue ->
                headerValue.split(",").forEach { kv ->
                    val pairs = kv.split(":")
                    if (pairs.size < 2) return@forEach
                    val product = pairs.first()
                    // Example: with header "a:5,b" and client map {a=3}, "b" is skipped and 5 > 3
                    // calls action("a", 5). A version that cannot be parsed counts as 0, which
                    // never exceeds the client's version.
                    val version = pairs[1].toIntOrNull() ?: 0
                    val clientVersion = versionMap[product]?.toIntOrNull() ?: 0
                    if (version > clientVersion) {
                        action(product, version)
                    }
                }
            }
            return response
        } catch (e: Exception) {
            UCLogUtil.e("CloudVersionCheckerInterceptor", e.message)
            return chain.proceed(chain.request())
        }
    }

    companion object {
        const val CLOUD_CONFIG_VER =
            ""
    }
}
