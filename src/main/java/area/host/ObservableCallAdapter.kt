/*
 * Adapts a declared service method call into a cloud-config query. adapt builds a QueryRequest,
 * lets each non-null parameter handler write its argument into it, and passes it to
 * RequestExecutor, with this object as the ResultResolver for the result list. The factory picks
 * the mode from the return type: a plain type is used with its raw class as the entity type, while
 * Observable<Foo> uses Foo's raw class and marks the adapter observable. resolveEntityType goes
 * one generic level deeper when the entity is a List.
 */
package area.host

import adapter.CallAdapter
import app.cloud.model.MethodParams
import app.cloud.model.QueryRequest
import app.cloudregion.CloudConfigCtrl
import handler.ParameterHandler
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import rx.Observable
import util.ContextUtils

open class ObservableCallAdapter<T : Any, R : Any>(
    val ccfit: CloudConfigCtrl,
    internal val returnType: Type,
    internal val entityType: Type,
    private val observable: Boolean
) : CallAdapter<T, R>, ResultResolver {

    @Throws(IOException::class)
    override fun adapt(path: String?, methodParams: MethodParams, args: Array<out Any?>): R {
        // The request records the declared return type, the entity class and the element class, in
        // that order.
        val requestType = arrayOf(returnType, entityType, resolveEntityType())
        val params =
            QueryRequest(
                path ?: methodParams.getName(),
                requestType = requestType.asList()
            )
        // arguments are consumed only by the non-null handlers, in order
        var argIndex = 0
        // A null handler list leaves the request with only the path and types. args is indexed by
        // a counter that advances once per non-null handler, so handlers and arguments must line
        // up one to one.
        methodParams.getHandlers()?.forEach { parameterHandler ->
            if (parameterHandler == null) return@forEach
            @Suppress("UNCHECKED_CAST")
            (parameterHandler as ParameterHandler<Any?>).handle(params, args?.get(argIndex++))
        }
        // This is read after all handlers have run, so it picks up any code they set on the
        // request.
        params.addParam("config_code", params.getCode())
        return RequestExecutor.create(
            ccfit,
            path ?: methodParams.getName(),
            observable
        ).queryEntities(
            params, this
        )
    }

    override fun <ResultT, ReturnT> resolve(queryParams: QueryRequest, list: List<ResultT>?): ReturnT {
        return ResultResolver.getResolver().resolve(queryParams, list)
    }

    /**
     * Example: for Observable<List<Foo>>, the first upper bound is List<Foo> and the second is
     * Foo, giving Foo; for a plain List<Foo> return, one step gives Foo. Any other entity type is
     * returned unchanged.
     */
    internal open fun resolveEntityType(): Type {
        val type = if (entityType == List::class.java) {
            var argType = ContextUtils.getParameterUpperBound(0, returnType as ParameterizedType)
            if (observable) {
                argType = ContextUtils.getParameterUpperBound(0, argType as ParameterizedType)
            }
            ContextUtils.getRawType(argType)
        } else {
            entityType
        }
        return type
    }

    companion object {
        private val FACTORY =
            object : CallAdapter.Factory() {
                override fun get(
                    returnType: Type,
                    annotations: Array<Annotation>,
                    cloudConfig: CloudConfigCtrl
                ): CallAdapter<*, *>? {
                    val rawType = ContextUtils.getRawType(returnType)
                    // Non-Observable returns still get an adapter, so this factory never returns
                    // null.
                    if (rawType != Observable::class.java) {
                        return ObservableCallAdapter<Any, Any>(
                            cloudConfig,
                            returnType,
                            rawType,
                            false
                        )
                    }
                    // A raw Observable has no type argument to read an element type from, so it is
                    // rejected.
                    if (returnType !is ParameterizedType) {
                        throw IllegalStateException(
                            "Observable" +
                                " return type must be parameterized" +
                                " as " +
                                "Observable" +
                                "<Foo> or " +
                                "Observable" +
                                "<? extends Foo>"
                        )
                    }
                    val argType =
                        ContextUtils.getRawType(
                            ContextUtils.getParameterUpperBound(
                                0,
                                returnType
                            )
                        )
                    return ObservableCallAdapter<Any, Any>(cloudConfig, returnType, argType, true)
                }
            }

        fun getFactory(): CallAdapter.Factory {
            return FACTORY
        }
    }
}
