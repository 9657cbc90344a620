/*
 * Moves data between JSON and plain objects by reflection, and builds the common header sent with
 * tracked events. Reading goes through convertToInstance, which creates an instance and asks
 * readValueByType for each declared field, choosing a typed parser getter from the field's class.
 * Writing goes the other way: toJsonObject and fillAnnotatedFields copy only fields tagged with
 * DbColumn or VisualField into a JSONObject. packCommonHead is asynchronous: it first fetches the
 * module's config, then fills the header inside a TaskExecutor task and hands it to the callback.
 */
package com.heytap.nearx.track.internal.utils

import android.text.TextUtils
import com.heytap.nearx.track.internal.common.JsonConfigParser
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.visulization_assist.VisualField
import executor.TaskExecutor
import org.json.JSONException
import org.json.JSONObject
import logging.TrackLogger
import logging.TrackLogger.stackTraceOf
import database.DbColumn

internal object TrackParseUtil {

    private const val TAG = "TrackParseUtil"

    /**
     * Returns null only when ReflectionHelper cannot create the instance; unparseable src still
     * yields that fresh instance with defaults. A field whose value reads as null is left
     * untouched, and a field that fails to set is logged and skipped, so one bad field never
     * aborts the rest.
     */
    fun <T> convertToInstance(src: String, convertType: Class<T>): T? {
        val instance = ReflectionHelper.newInstanceOf(convertType) ?: return null
        var parser: JsonConfigParser? = null
        try {
            parser = JsonConfigParser.parse(src)
        } catch (e: JSONException) {
            LogUtil.debug(TrackLogger.logger, TAG, "convertToClassInstanceByField error=[${e.stackTraceOf()}]")
        }
        if (parser == null) return instance
        // Only the class's own declared fields are filled; inherited fields keep their defaults.
        val fieldArray = convertType.declaredFields
        for (field in fieldArray) {
            val fieldName = field.name
            val fieldType = field.type
            val result = readValueByType(parser, fieldName, fieldType)
            if (null != result) {
                try {
                    ReflectionHelper.setField(convertType, field.name, instance, result)
                } catch (e: NoSuchFieldException) {
                    LogUtil.debug(TrackLogger.logger, TAG, "convertToClassInstanceByField NoSuchFieldException error=[${e.stackTraceOf()}]")
                } catch (e: ClassNotFoundException) {
                    LogUtil.debug(TrackLogger.logger, TAG, "convertToClassInstanceByField ClassNotFoundException error=[${e.stackTraceOf()}]")
                } catch (e: IllegalAccessException) {
                    LogUtil.debug(TrackLogger.logger, TAG, "convertToClassInstanceByField IllegalAccessException error=[${e.stackTraceOf()}]")
                }
            }
        }
        return instance
    }

    @Throws(IllegalAccessException::class, JSONException::class)
    fun toJsonObject(target: Any, prefix: String = "\$"): JSONObject {
        val jsonObject = JSONObject()
        val fields = target.javaClass.declaredFields
        var name: String
        for (field in fields) {
            val dbColumn = field.getAnnotation(DbColumn::class.java)
            if (null != dbColumn) {
                //使用注解 DbColumn映射配置数据库中的字段名
                name = if (dbColumn.dbColumnName.isEmpty()) {
                    prefix + field.name
                } else {
                    dbColumn.dbColumnName
                }
                // Needed for private fields; without it the read throws IllegalAccessException,
                // which this method passes to the caller.
                field.isAccessible = true
                jsonObject.put(name, field[target])
            }
        }
        return jsonObject
    }

    /**
     * These fields are filled into [container] from the given class [classObj].
     * The fields in [classObj] were marked by annotation [VisualField].
     */
    fun fillAnnotatedFields(classObj: Any?, container: JSONObject) {
        if (classObj == null) return
        // Scans the runtime class first, then each superclass, stopping before java.lang.Object.
        var cls: Class<*> = classObj.javaClass
        do {
            for (field in cls.declaredFields) {
                val visualField = field.getAnnotation(
                    VisualField::class.java
                )
                if (visualField != null) {
                    // Because subclasses are scanned first and put replaces existing keys, a
                    // superclass field with the same key overwrites the subclass value.
                    val key =
                        if (visualField.value.isEmpty()) field.name else visualField.value
                    field.isAccessible = true
                    container.put(key, field.get(classObj))
                }
            }
            cls = cls.superclass
        } while (cls != Any::class.java)
    }

    /**
     * Both primitive and boxed classes are matched, so Int and Integer fields read alike. An
     * unsupported type returns null, which convertToInstance treats as "leave unset"; any parser
     * exception is logged and also gives null.
     */
    fun readValueByType(parser: JsonConfigParser, name: String?, type: Class<*>?): Any? {
        try {
            return if (type === Int::class.javaPrimitiveType || type === Int::class.javaObjectType) {
                parser.getInt(name)
            } else if (type === Long::class.javaPrimitiveType
                || type === Long::class.javaObjectType
            ) {
                parser.getLong(name)
            } else if (type === Double::class.javaPrimitiveType
                || type === Double::class.javaObjectType
            ) {
                parser.getDouble(name)
            } else if (type === Float::class.javaPrimitiveType
                || type === Float::class.javaObjectType
            ) {
                parser.getFloat(name)
            } else if (type === String::class.java) {
                parser.getString(name)
            } else if (type === Boolean::class.javaPrimitiveType
                || type === Boolean::class.javaObjectType
            ) {
                // Booleans are stored as integers: only 1 is true, so 0 or 2 both read as false.
                parser.getInt(name) == 1
            } else if (type === List::class.java) {
                // The string is split on semicolons: "a;b;;" gives [a, b], while "a;;b" keeps the
                // inner empty entry as [a, "", b]; an empty or missing string gives null.
                val str = parser.getString(name)
                // trailing empty entries are dropped
                if (TextUtils.isEmpty(str)) null else listOf(*str!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            } else {
                null
            }
        } catch (e: Exception) {
            LogUtil.error(TrackLogger.logger, TAG, "getValueFromCursor error=$e")
        }
        return null
    }

    /**
     * The callback runs once, from inside the executor task, after the module config lookup
     * completes.
     */
    fun packCommonHead(moduleId: Long, callBack: ((JSONObject) -> Unit)) {
        ContextManager.instanceHolder.getTrackContextConfig(moduleId) {
            TaskExecutor.exec { postTime ->
                val mHeadJson = JSONObject()
                val context = ContextHolder.application
                mHeadJson.put("\$appVersion", PhoneMsgUtil.versionName)
                mHeadJson.put("\$appPackage", context.packageName)
                mHeadJson.put("\$moduleId", moduleId.toString())
                mHeadJson.put("\$clientId", (PhoneMsgUtil.getClientId()))
                mHeadJson.put("\$localId", (PhoneMsgUtil.getLocalId()))
                mHeadJson.put("\$ssoid", (PhoneMsgUtil.getSsoId()))
                mHeadJson.put("\$appUuid", (PhoneMsgUtil.getAppUuid()))
                mHeadJson.put("\$access", (NetworkHelper.accessType(context)))
                mHeadJson.put("\$multiUserId", PhoneMsgUtil.multiDeviceSn)
                mHeadJson.put("\$guid", PhoneMsgUtil.openIdSecondary)
                mHeadJson.put("\$duid", PhoneMsgUtil.openIdPrimary)
                mHeadJson.put("\$ouid", PhoneMsgUtil.openIdTertiary)
                mHeadJson.put("\$brand", PhoneMsgUtil.manufacturer)
                mHeadJson.put("\$model", PhoneMsgUtil.model)
                mHeadJson.put("\$platform", PhoneMsgUtil.getPlatformType())
                mHeadJson.put("\$osVersion", PhoneMsgUtil.getOsVersion())
                mHeadJson.put("\$romVersion", PhoneMsgUtil.getDisplayId())
                mHeadJson.put("\$sdkPackageName", "com.heytap.nearx.track")
                mHeadJson.put("\$sdkVersion", 10103)
                // The config may be null; org.json's put with a null value drops the key, so
                // $channel and $headExtField are then absent rather than null.
                mHeadJson.put("\$channel", it?.getChannel())
                mHeadJson.put("\$androidVersion", PhoneMsgUtil.getReleaseVersion())
                mHeadJson.put("\$carrier", PhoneMsgUtil.getCarrierCode(context))
                // postTime is supplied by TaskExecutor when the task runs, not when packCommonHead
                // is called.
                mHeadJson.put("\$postTime", postTime)
                mHeadJson.put("\$region", PhoneMsgUtil.getRegion())
                mHeadJson.put("\$appName", PhoneMsgUtil.getAppName())
                mHeadJson.put("\$headExtField", it?.getHeadProperty())
                // $extraInfo is added only when ExtraInformationManager reports a TV device.
                if (ExtraInformationManager.isTvDevice) {
                    mHeadJson.put("\$extraInfo", ExtraInformationManager.toExtraJson())
                }
                callBack.invoke(mHeadJson)
            }
        }

    }
}
