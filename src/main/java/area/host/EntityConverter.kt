/*
 * Turns a response body whose values sit in numbered data slots into the method's declared result
 * type, and maps query parameters from field names to those slot names. For String and the
 * primitive number and boolean types, only slot 1 is read and parsed. Any other type is treated as
 * a class with a no-argument constructor, and its DataIndex-annotated fields are filled from the
 * slot with the same index. convertQueryMap works in the other direction and renames each matching
 * field name to "data" plus its index. The request factory hands out this converter only when the
 * input type is ResponseBody.
 */
package area.host

import adapter.Converter
import adapter.ConverterMarker
import app.cloud.model.ResponseBody
import app.cloudregion.CloudConfigCtrl
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import meta.DataIndex
import util.ErrorLog

internal class EntityConverter<T>(
    private val type: Type,
    annotations: Array<Annotation>,
    retrofit: CloudConfigCtrl
) : Converter<ResponseBody, T>, ConverterMarker {

    /**
     * Parsing uses the OrNull forms, so an unparsable slot 1 yields null instead of throwing; for
     * example "12a" for Int gives null, while Boolean gives false for anything but a
     * case-insensitive "true". Only the primitive class objects are matched here, so a boxed
     * java.lang.Integer type goes to convertToObject.
     */
    override fun convert(value: ResponseBody): T? {
        val targetType = type
        return (
            if (targetType == String::class.java) {
                value.data1()
            } else if (targetType == Short::class.javaPrimitiveType) {
                value.data1().toShortOrNull()
            } else if (targetType == Int::class.javaPrimitiveType) {
                value.data1().toIntOrNull()
            } else if (targetType == Long::class.javaPrimitiveType) {
                value.data1().toLongOrNull()
            } else if (targetType == Float::class.javaPrimitiveType) {
                value.data1().toFloatOrNull()
            } else if (targetType == Double::class.javaPrimitiveType) {
                value.data1().toDoubleOrNull()
            } else if (targetType == Boolean::class.javaPrimitiveType) {
                java.lang.Boolean.parseBoolean(value.data1())
            } else {
                convertToObject(value)
            }
        ) as T
    }

    /**
     * Example: for a class whose field id is annotated with index 3, and an input map holding id
     * to 7, the result holds data3 to 7. Keys that match no annotated field are dropped. String
     * and primitive types fail the check and get the input back unchanged. A type that is not a
     * Class fails the cast, is logged, and also gets the input back.
     */
    override fun convertQueryMap(value: Map<String, String>): Map<String, String> {
        try {
            if (Any::class.java.isAssignableFrom(type as Class<*>) && type != String::class.java) {
                return ConcurrentHashMap<String, String>().apply {
                    (type as Class<*>).declaredFields.filter {
                        value.containsKey(it.name)
                    }.map {
                        // getAnnotation gives null for fields without DataIndex; the next filter
                        // removes those pairs before the index is read.
                        it.getAnnotation(DataIndex::class.java) to it.name
                    }.filter {
                        it.first != null
                    }.forEach {
                        this["data${it.first!!.index}"] = value[it.second].toString()
                    }
                }
            } else {
                return value
            }
        } catch (e: Exception) {
            ErrorLog.logError("EntityConverterImpl", e.message ?: "convertQueryError", e)
        }
        return value
    }

    /**
     * Applies the same parsing rules as convert to one field: a String field keeps the raw text,
     * and any type outside the listed primitives gives null, so such fields keep their constructor
     * value.
     */
    private fun convertString(value: String, type: Type): Any? {
        var dataString: Any? = value
        if (type != String::class.java) {
            dataString =
                if (type == Short::class.javaPrimitiveType) {
                    value.toShortOrNull()
                } else if (type == Int::class.javaPrimitiveType) {
                    value.toIntOrNull()
                } else if (type == Long::class.javaPrimitiveType) {
                    value.toLongOrNull()
                } else if (type == Float::class.javaPrimitiveType) {
                    value.toFloatOrNull()
                } else if (type == Double::class.javaPrimitiveType) {
                    value.toDoubleOrNull()
                } else if (type == Boolean::class.javaPrimitiveType) {
                    java.lang.Boolean.parseBoolean(value)
                } else {
                    null
                }
        }
        return dataString
    }

    /**
     * Needs a no-argument constructor that newInstance can call. If construction, a cast or a
     * field set throws, the error is logged and null is returned, so a partly filled object is
     * discarded.
     */
    private fun convertToObject(value: ResponseBody): T? {
        try {
            val any = (type as Class<*>).newInstance()
            if (any != null) {
                (type as Class<*>).declaredFields
                    .mapNotNull { field ->
                        val annotation = field.getAnnotation(DataIndex::class.java)
                        if (annotation != null) {
                            annotation to field
                        } else {
                            null
                        }
                    }
                    .forEach {
                        val dataValue =
                            when (it.first.index) {
                                1 -> convertString(value.data1(), it.second.type)

                                2 -> convertString(value.data2(), it.second.type)

                                3 -> convertString(value.data3(), it.second.type)

                                4 -> convertString(value.data4(), it.second.type)

                                5 -> convertString(value.data5(), it.second.type)

                                6 -> convertString(value.data6(), it.second.type)

                                7 -> convertString(value.data7(), it.second.type)

                                8 -> convertString(value.data8(), it.second.type)

                                9 -> convertString(value.data9(), it.second.type)

                                10 -> convertString(value.data10(), it.second.type)

                                11 -> convertString(value.data11(), it.second.type)

                                12 -> convertString(value.data12(), it.second.type)

                                13 -> convertString(value.data13(), it.second.type)

                                14 -> convertString(value.data14(), it.second.type)

                                15 -> convertString(value.data15(), it.second.type)

                                16 -> convertString(value.data16(), it.second.type)

                                17 -> convertString(value.data17(), it.second.type)

                                18 -> convertString(value.data18(), it.second.type)

                                19 -> convertString(value.data19(), it.second.type)

                                20 -> convertString(value.data20(), it.second.type)

                                else -> null
                            }
                        // Null means the slot did not parse or the field type is not supported;
                        // skipping the field keeps its default value and avoids setting null into
                        // a primitive field.
                        if (dataValue != null) {
                            // Access checks are turned off first so that private fields can also
                            // be set reflectively.
                            it.second.isAccessible = true
                            it.second.set(any, dataValue)
                        }
                    }
            }
            return any as T
        } catch (e: Exception) {
            ErrorLog.logError("EntityConverterImpl", e.message ?: "convertToObjError", e)
        }
        return null
    }

    companion object {
        /**
         * Adds nothing to ConverterMarkerFactory, so it behaves exactly like that base factory.
         */
        private val FACTORY_RESPONSE =
            object : Converter.ConverterMarkerFactory() {}

        private val FACTORY_REQUEST =
            object : Converter.ConverterFactory() {
                override fun <In, Out> get(
                    retrofit: CloudConfigCtrl,
                    inType: Type,
                    outType: Type
                ): Converter<In, Out>? {
                    // Only a ResponseBody input gets this converter, with the out type as the
                    // target of convert; every other pair gets whatever the base factory returns.
                    if (inType == ResponseBody::class.java) {
                        val converter: EntityConverter<Out> = EntityConverter(
                            outType,
                            emptyArray(),
                            retrofit
                        )
                        @Suppress("UNCHECKED_CAST")
                        return converter as Converter<In, Out>
                    }
                    return super.get(retrofit, inType, outType)
                }
            }

        fun getRequestConverterFactory(): Converter.ConverterFactory {
            return FACTORY_REQUEST
        }

        fun getDefaultConverterFactory(): Converter.ConverterMarkerFactory {
            return FACTORY_RESPONSE
        }
    }
}
