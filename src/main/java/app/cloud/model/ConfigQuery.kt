/*
 * Builds a query for one config code on one config node. A caller gets an instance from create and
 * may set a default value. It then calls queryEntity or queryList, which record the target types,
 * check the default against them and call execute. execute fetches the shared observable for the
 * node and code and returns what its executeQuery gives back for the assembled QueryRequest.
 */
package app.cloud.model

import rx.Observable
import app.cloudregion.CloudConfigCtrl
import area.host.BaseConfigObservable
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * 条件查询对象建造者
 *@param cloudConfig 标识配置中心节点
 *@param configCode 配置对应Code
 */
class ConfigQuery private constructor(private val cloudConfig: CloudConfigCtrl, private val configCode: String) {


    private var valueType: Type? = null

    private var valueClass: Class<*> = Any::class.java

    private val fixedParams: Map<String, String> = ConcurrentHashMap()

    private val dynamicParams: Map<String, String> = ConcurrentHashMap()

    private var defaultValue: Any? = null

    /**
     * Throws IllegalArgumentException when a non-null default does not fit the requested types.
     * For a list query it must be a List whose first element's class equals valueClass or is a
     * supertype of it, and an empty list passes. Otherwise the default's own class must pass that
     * test, so queryEntity(String::class.java) accepts "x" and rejects 5.
     */
    private fun validateDefaultValue() {

        defaultValue?.apply {
            if (valueType != null) {
                if (this !is List<*>) {
                    throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf $valueType")
                }

                if (this.isNotEmpty() && !this.first()!!::class.java.isAssignableFrom(valueClass)) {
                    throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf List<$valueClass>")
                }
            } else {
                if (!this::class.java.isAssignableFrom(valueClass)) {
                    throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf $valueClass")
                }
            }
        }


    }


    /**
     * 设置查询的默认值
     */
    fun withDefaultValue(value: Any): ConfigQuery {
        defaultValue = value
        return this
    }

    /**
     *用于单值查询
     *
     *@param entityClass  求值类型
     */
    fun <T : Any> queryEntity(entityClass: Class<T>): Observable<T> {
        this.valueClass = entityClass
        validateDefaultValue()
        return execute()
    }

    /**
     *用于集合查询
     *
     * @param entityClass  集合元素类型
     */
    fun <T : Any> queryList(entityClass: Class<T>): Observable<List<T>> {
        // Only this path sets valueType, which is how validateDefaultValue and execute tell a list
        // query from a single-value one.
        this.valueType = List::class.java
        this.valueClass = entityClass
        validateDefaultValue()
        return execute()
    }


    /**
     * 执行获取
     */
    internal fun <R> execute(): Observable<R> {
        val observable = BaseConfigObservable.factory.getOrCreate(cloudConfig, configCode, true)


        // The second and third entries of types are List and String for
        // queryList(String::class.java), and Foo twice for queryEntity(Foo::class.java).
        val qr = QueryRequest(
            configCode, fixedParams, dynamicParams, defaultValue,
            types = listOf(Observable.javaClass, valueType ?: valueClass, valueClass)
        )

        return observable.executeQuery(qr)!! as Observable<R>

    }

    companion object {
        fun create(cloudConfig: CloudConfigCtrl, configCode: String): ConfigQuery {
            return ConfigQuery(cloudConfig, configCode)
        }
    }

}
