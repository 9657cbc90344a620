/*
 * Fills in fallback area hosts before delegating to the parent adapter's resolve. An empty result
 * gets such a host, and so does an AreaHostEntity with an area but no host. The host is made by
 * inserting the lowercase country code after the first domain label, and it is kept only if it
 * resolves via DNS. The companion factory builds the adapter for return types whose entity is
 * AreaHostEntity, a List of it, or an Observable of either.
 */
package area.host

import android.net.Uri
import app.cloud.model.QueryRequest
import app.cloudregion.CloudConfigCtrl
import util.ContextUtils
import com.heytap.nearx.cloudconfig.AreaHostEntity
import logging.CloudLogger
import core.CallAdapter
import rx.Observable
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.InetAddress
import java.util.Locale

class AreaHostCallAdapter<T, R>(
    cloudConfig: CloudConfigCtrl, returnType: Type, entityType: Type, isCallAdapter: Boolean
) : ObservableCallAdapter<T, R>(cloudConfig, returnType, entityType, isCallAdapter) {

    override fun <ResultT, ReturnT> resolve(
        queryParams: QueryRequest,
        list: List<ResultT>?,
    ): ReturnT {
        val scope = queryParams.entity
        val params = queryParams.params
        val configId = (params["config_code"]?.toString() ?: "")
        val (paramCountryCode, paramAreaHost) = params["countryCode"]?.toString() to params["areaHost"]?.toString()
        // The country code and host come from the request params. When the query entity is itself
        // an AreaHostEntity, its country code serves as the backup; otherwise both values fall
        // back to empty strings.
        val (areaResCountryCode, areaResHost) = if (scope is AreaHostEntity) {
            scope.countryCode.orEmpty() to scope.host
        } else {
            null
        } ?: ("" to "")

        val areaHostEntityList = if (list.isNullOrEmpty()) {
            logDebug("①>> 未查询到匹配的国家码和对应域名", configId)
            // The param country code wins over the entity's. With no countryCode param and an
            // entity code of "IN", the fallback is built for "IN".
            buildFallbackHosts(
                configId, paramCountryCode ?: areaResCountryCode, paramAreaHost,
            )
        } else {
            list.map {
                when {
                    it !is AreaHostEntity -> it
                    else -> {
                        it.state = 1
                        if (it.host.isNullOrEmpty() && it.area.isNotEmpty()) {
                            // Uses the entity's own area as the country code and keeps its tag. An
                            // empty or null fallback puts null in the element's place.
                            buildFallbackHosts(configId, it.area, paramAreaHost, it.tag)?.firstOrNull()
                        } else it
                    }
                }
            }.also {
                logDebug("①>> 查询匹配的国家码和对应域名为： $list", configId)
            }
        }
        return super.resolve(queryParams, areaHostEntityList)
    }

    private val cloudConfig2: CloudConfigCtrl = cloudConfig

    private val logger: CloudLogger = cloudConfig.logger

    /**
     * Accepts an optional http, ftp or https scheme, at least two dot-separated labels, and an
     * optional path or query tail.
     */
    private val DOMAIN_PATTERN = "((http|ftp|https):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?".toRegex()

    internal fun logDebug(message: String, configId:String) {
        logger.debug("DynamicAreaHost[$configId]", message)
    }

    /**
     * 拼接降级域名：在域名首段后追加小写的国家码
     */
    @Suppress("UNCHECKED_CAST")
    internal fun buildFallbackHosts(
        configId: String,
        areaCode: String,
        areaHost: String?,
        tag: String = ""
    ): List<T>? {

        // Without a network no DNS lookup is attempted, and the result is an empty list.
        if (!cloudConfig2.isNetworkAvailable()) {
            logDebug("②>> 降级拼接域名失败，无可用网络", configId)
            return emptyList()
        }

        // matches needs the whole string to fit DOMAIN_PATTERN, so a single label such as
        // "localhost" is rejected.
        if (areaHost.isNullOrEmpty() || !areaHost.matches(DOMAIN_PATTERN) ) {
            logDebug("②>> 降级拼接域名失败，未知的域名: $areaHost", configId)
            return emptyList()
        }
        // A URL with a scheme yields its host from Uri. A bare domain has no Uri host, so the
        // first HOST_PATTERN match is taken instead. If both fail, the method returns null rather
        // than an empty list.
        val host = Uri.parse(areaHost).host?.takeIf { it.isNotEmpty() }
            ?: HOST_PATTERN.find(areaHost)?.groupValues?.get(0) ?: return null

        val businessCode = host.split(".")[0]

        // Example: host "api.example.com" and area "IN" give business code "api" and new host
        // "api-in.example.com".
        val newHost = host.replaceFirst(businessCode, "$businessCode-${areaCode.lowercase(Locale.ROOT)}")

        val new = try {
            // The candidate host counts only if it resolves; any lookup exception is treated as no
            // addresses.
            InetAddress.getAllByName(newHost)
        } catch (e: Exception) {
            // new host not found
            emptyArray()
        }
        return (if (new.isNotEmpty()) {
            logDebug("②>> 使用域名降级策略, 尝试拼接域名: $newHost", configId)
            val replace = areaHost.replaceFirst(host, newHost)
            listOf(AreaHostEntity(areaCode, replace, areaCode, tag, 2))
        } else {
            logDebug("②>> 降级拼接域名失败，未知的域名: $newHost", configId)
            emptyList()
        }) as List<T>
    }

    private val HOST_PATTERN = "[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*".toRegex()

    companion object {

        private val FACTORY2 = object : CallAdapter.Factory() {

            override fun create(
                returnType: Type,
                annotations: Array<Annotation>,
                cloudConfig: CloudConfigCtrl
            ): CallAdapter<*, *>? {
                val entityType = ContextUtils.getRawType(returnType)
                return if (resolveEntityType(returnType, entityType) == AreaHostEntity::class.java) {
                    AreaHostCallAdapter<Any, Any>(cloudConfig, returnType, entityType, false)
                } else if (returnType is ParameterizedType) {
                    // support Observable<AreaHostEntity> and Observable<List<AreaHostEntity>>
                    val classType = ContextUtils.getParameterUpperBound(0, returnType)
                    val rawType = ContextUtils.getRawType(classType)
                    // Observable<AreaHostEntity> or Observable<List<AreaHostEntity>> gets an
                    // adapter whose entity type is the inner raw type. Any other type returns
                    // null, so the factory declines.
                    if (entityType == Observable::class.java && resolveEntityType(
                            classType,
                            rawType
                        ) == AreaHostEntity::class.java
                    ) {
                        AreaHostCallAdapter<Observable<*>, Any>(cloudConfig, returnType, rawType, true)
                    } else null
                } else null
            }

            // Unwraps List<X> to the raw type of X and returns any other type unchanged. A List
            // type must be parameterized, or the cast throws.
            fun resolveEntityType(returnType: Type, entityType: Type): Type {
                return if (entityType == List::class.java) {
                    returnType as ParameterizedType
                    ContextUtils.getRawType(ContextUtils.getParameterUpperBound(0, returnType))
                } else {
                    entityType
                }
            }
        }

        fun getFactory(): CallAdapter.Factory {
            return FACTORY2
        }

    }
}
