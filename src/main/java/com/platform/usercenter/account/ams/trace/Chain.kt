package com.platform.usercenter.account.ams.trace

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One traced SDK call: its trace id, the app id it ran for (businessId), when it started and the
 * nodes added while it ran. toString() is the JSON that is stored and uploaded.
 */
@Keep
class Chain(
    val traceId: String,
    val businessId: String,
    val logParentId: String = "0"
) {
    val timestamp: Long = System.currentTimeMillis()

    private val list: ArrayList<Map<String, String>> = ArrayList()

    /** Adds a node; its span id is "n" for the n-th node, or "parent.n" under a parent id. */
    fun add(
        context: Context, map: Map<String, Any>, startTime: Long, endTime: Long, methodId: String,
        pageId: String?, descriptions: String?, messageId: String?, needForbidScreenshot: Boolean?
    ) {
        val node = HashMap<String, String>()
        map.forEach { (key, value) -> node[key] = value.toString() }
        val nodeId = list.size + 1
        node["logParentId"] = logParentId
        node["logSpanId"] = if (logParentId == "0") "$nodeId" else "$logParentId.$nodeId"
        node["methodId"] = methodId
        node["startTime"] = startTime.toString()
        node["endTime"] = endTime.toString()
        node["pkg"] = context.packageName
        pageId?.let { node["pageId"] = it }
        descriptions?.let { node["descriptions"] = it }
        messageId?.let { node["messageId"] = it }
        needForbidScreenshot?.let { node["needForbidScreenshot"] = it.toString() }
        synchronized(list) { list.add(node) }
    }

    override fun toString(): String = synchronized(list) { Gson().toJson(this) }

    companion object {
        @JvmStatic
        fun fromJson(json: String?): Chain? = try {
            Gson().fromJson(json, Chain::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
