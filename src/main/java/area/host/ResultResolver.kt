/*
 * Turns a provider's result list into the caller's return value, falling back to the request's
 * default value when the list is null or empty.
 */
package area.host

import app.cloud.model.QueryRequest

interface ResultResolver {
    fun <ResultT, ReturnT> resolve(queryParams: QueryRequest, list: List<ResultT>?): ReturnT?

    companion object {
        val defaultResolver = object : ResultResolver {
            override fun <ResultT, ReturnT> resolve(queryParams: QueryRequest, list: List<ResultT>?): ReturnT? {
                fun Any?.toList(): List<*>? {
                    return when {
                        null == this -> null
                        this is List<*> -> this
                        else -> listOf(this)
                    }
                }
                // A null or empty list falls back to defaultValue(), which is wrapped as a
                // one-element list unless it is already a list.
                var returnResult: Any? = (list
                        ?: queryParams.defaultValue()?.toList())?.run {
                    if (isEmpty()) queryParams.defaultValue()?.toList() else this
                }
                // For non-List return types, only the first element is returned, e.g. [a, b] gives
                // a; an empty or null result gives null.
                if (List::class.java != queryParams.returnType()) {
                    returnResult = if (null == returnResult || (returnResult as List<*>).isEmpty()) null else returnResult[0]
                }
                return returnResult as ReturnT?
            }
        }
    }
}
