/*
 * Runs configuration queries against one provider that is fetched from the controller at
 * construction, picks the query by the provider's runtime type, and passes the resulting list to a
 * ResultResolver. For entity providers, a converter is looked up for the request and may rewrite
 * the request's query and extra maps in place before rows are converted. Any exception is logged,
 * and the resolver then gets an empty list. The factory returns the reactive subclass when asked.
 */
package area.host

import app.cloud.api.Converter
import app.cloud.api.ConverterMarker
import app.cloud.api.DataProvider
import app.cloud.model.QueryRequest
import app.cloud.model.ResponseBody
import app.cloudregion.CloudConfigCtrl
import java.util.concurrent.atomic.AtomicBoolean

open class BaseConfigObservable<T> protected constructor(
    private val cloudConfig: CloudConfigCtrl,
    protected val configCode: String
) {

    protected val tag = "Observable[$configCode]"

    private val queried = AtomicBoolean(false)
    private var convertedRequest: QueryRequest? = null
    /**
     * Fetched once per instance, so every query on this object goes through this same provider.
     */
    private val provider: DataProvider<*> =
        cloudConfig.getConfigWithDefaults(configCode, 0) as DataProvider<Any>

    companion object Factory {
        fun <T> create(
            cloudConfig: CloudConfigCtrl,
            configCode: String,
            reactive: Boolean
        ): BaseConfigObservable<T> {
            return if (reactive)
                ReactiveConfigObservable(cloudConfig, configCode)
            else
                BaseConfigObservable(cloudConfig, configCode)
        }
    }

    /**
     * Replaces the map's contents in place rather than returning a new map, so the request that
     * owns the map sees the converted keys. A null or empty map, or a converter that is not a
     * ConverterMarker, leaves the map untouched.
     */
    fun transformParams(converter: Any?, params: MutableMap<String, String>?) {
        if (params.isNullOrEmpty()) return
        if (converter !is ConverterMarker) {
            return
        }
        val newParams = converter.convertParams(params)
        params.clear()
        params.putAll(newParams)
    }

    /**
     * The converter is returned even when no rewrite happens, for example when both request maps
     * are null or empty.
     */
    fun <T> createConverter(queryParams: QueryRequest, requestClazz: Class<T>): Converter<T, Any>? {
        val converter = cloudConfig.getConverter(requestClazz, queryParams.returnType())
        val inputParams = queryParams.queryMap()
        if (inputParams.isNullOrEmpty() && queryParams.extraMap().isNullOrEmpty()) {
            return converter
        }
        // The query maps of each request are rewritten by the converter only once
        synchronized(this) {
            // Uses an identity check against the last rewritten request. Passing request A twice
            // rewrites it once, but the sequence A, B, A rewrites A a second time.
            if (convertedRequest !== queryParams) {
                transformParams(converter, queryParams.queryMap())
                transformParams(converter, queryParams.extraMap())
                convertedRequest = queryParams
                queried.set(true)
            }
        }
        return converter
    }

    open fun <R> queryEntities(queryParams: QueryRequest, adapter: ResultResolver = ResultResolver.defaultResolver()): R {
        return executeQuery(queryParams, adapter)
    }

    protected fun <R> executeQuery(queryParams: QueryRequest, adapter: ResultResolver): R {
        return try {
            val params = queryParams
            val dataResult = when (val entityProvider = provider) {
                is EntityDbProvider -> {
                    val converterTemp = createConverter(params, ResponseBody::class.java)
                    // Null rows are dropped, and each remaining row is converted when a converter
                    // exists or kept as it is otherwise.
                    entityProvider.queryEntities(params).filterNotNull().map {
                        converterTemp?.convert(it) ?: it
                    }
                }
                is FileConfigProvider -> {
                    entityProvider.queryFiles(params)
                }

                is ConfigState -> {
                    entityProvider.queryConfigs(params)
                }

                else -> {
                    listOf()
                }
            }

            cloudConfig.logger.info(
                "Query[$configCode]", "\n$params, \n" +
                        "EntityProvider：${provider.javaClass.simpleName}" +
                        ", \nQueryResult：${dataResult}"
            )

            adapter.resolve(params, dataResult)
        } catch (ex: Exception) {
            cloudConfig.logger.error(
                "Query[$configCode]", "query entities failed , reason is $ex"
            )
            adapter.resolve(queryParams, listOf())
        }
    }
}
