/*
 * Builds the set of red-dot badges to show from a server tree response, and answers lookups
 * against that set. initRedDot walks the node tree into mShowRedDotList. It then lifts higher
 * child weights onto parents, sorts by weight, and filters the result into mRedDotNodeList, capped
 * per parent by mShowReddotMax. Both lists are shared global state: initRedDot rebuilds them under
 * the class lock and clearRerDotData empties them, while the public getters read them without the
 * lock. Per-node timestamps in shared preferences hide a dot for acReddotDays days after
 * setRedDotEffectiveTime records it.
 */
package com.platform.usercenter.utils

import android.text.TextUtils
import com.platform.usercenter.BaseApp
import com.platform.usercenter.data.request.RedDotTreeBean
import com.platform.usercenter.data.request.RedDotTreeBean.RedPointNodeData
import com.platform.usercenter.data.request.RedDotTreeBean.UserScopeDataList
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

private const val TAG = "AcRedDotUtil"

object AcRedDotUtil {
    /**
     * 未登录时红点的存储 key
     */
    private const val ID_REDDOT_NO_LOGIN = "id_reddot_no_login"

    /** 当前用户配置展示最大个数  */
    private var mShowReddotMax = 2

    /**
     * 红点有效天数
     */
    private var mRedDotEffectiveTime = 7L
    /**
     * Candidate dots collected from the tree. The set keeps insertion order and drops duplicates
     * by the element's equals. It is later refilled in descending weight order.
     */
    private val mShowRedDotList = LinkedHashSet<RedPointNodeData>()
    /**
     * Final dots to display, filtered from mShowRedDotList, with at most mShowReddotMax per
     * parentNodeId.
     */
    private val mRedDotNodeList = mutableListOf<RedPointNodeData>()

    /**
     * 清除红点数据
     *
     */
    @JvmStatic
    fun clearRerDotData() {
        // Takes the same class lock that initRedDot uses, so a clear cannot interleave with a
        // rebuild.
        synchronized(AcRedDotUtil::class.java) {
            mShowRedDotList.clear()
            mRedDotNodeList.clear()
        }
    }

    /**
     * 根据 nodeId 获取当前展示红点的 content
     *
     * @param nodeId
     * @return
     */
    @JvmStatic
    fun getRedDotItem(nodeId: String?): RedPointNodeData? {
        // Searches the candidate set, so it can return a node that was filtered out of the final
        // list. Returns null when nothing matches.
        return mShowRedDotList.firstOrNull { nodeId == it.nodeId }
    }

    /**
     * 根据 nodeId 获取最终展示的 content
     *
     * @param nodeId
     * @return
     */
    @JvmStatic
    fun getShowRedDotItem(nodeId: String?): RedPointNodeData? {
        return mRedDotNodeList.firstOrNull { nodeId == it.nodeId }
    }

    /**
     * 根据 parentNodeId 获取最终展示的 content
     *
     * @param parentNodeId
     * @return
     */
    @JvmStatic
    fun getNodeIds(parentNodeId: String?): String? {
        // Joins the distinct nodeIds of final dots under the given parent, each followed by a
        // comma. For example, children a, b, a give "a,b,". Returns an empty string when none
        // match. The split check skips ids already appended.
        val parentNodeIdBuilder = StringBuilder()
        for (redpoint in mRedDotNodeList) {
            if (redpoint.parentNodeId == parentNodeId) {
                if (!parentNodeIdBuilder.toString().split(",").contains(redpoint.nodeId)) {
                    parentNodeIdBuilder.append(redpoint.nodeId).append(",")
                }
            }
        }
        return parentNodeIdBuilder.toString()
    }

    /**
     * 是否有最终红点包含本 parentNodeId
     */
    @JvmStatic
    fun hasRedDot(parentNodeId: String?): Boolean {
        // 判断此 parentNodeId 是否在有效期
        return mRedDotNodeList.any { it.nodeId == parentNodeId && !isRedDotEffectiveTime(parentNodeId) }
    }

    /**
     * 初始化红点
     *
     * @param redDotResponse
     */
    @JvmStatic
    fun initRedDot(redDotResponse: RedDotTreeBean.Response) {
        synchronized(AcRedDotUtil::class.java) {
            // A response without root node data leaves both lists and the max unchanged. The max
            // is read only after the lists are built, so this build uses the previous value (2
            // before the first init). The cast and toInt throw if the config value is not a
            // numeric string.
            redDotResponse.redPointNodeData?.let {
                mShowRedDotList.clear()
                getAllRedDots(it, redDotResponse.userScopeDataList, mShowRedDotList)
                mRedDotNodeList.clear()
                getRedDotNodeDatas()
                mShowReddotMax =
                    (AccountConfigManagerUtil.getValue("acReddotCount",
                        "2") as String).toInt()
            }
        }
    }

    /**
     * Depth-first walk. A non-leaf (leaf 0) with children is added when the setting node is the
     * parent, or when any child both transmits upward (transmitType 1) and passes selfCondition;
     * every child is then visited. A non-leaf with an empty child list adds and logs nothing. A
     * leaf is added only if it passes selfCondition. Anything else, including a non-leaf with null
     * children, is only logged.
     */
    private fun getAllRedDots(
        infoParam: RedPointNodeData,
        userScopeDataList: List<UserScopeDataList>?,
        redPointNodeDataSet: MutableSet<RedPointNodeData>,
    ) {
        val list = infoParam.childrenList
        if (infoParam.leaf == 0 && list != null) {
            for (child in list) {
                // && binds tighter than ||, so the setting node is added for any child regardless
                // of that child's scope or time window.
                if (child.transmitType == 1 && selfCondition(userScopeDataList,
                        child) || infoParam.nodeId == "id_reddot_setting"
                ) {
                    redPointNodeDataSet.add(infoParam)
                }
                getAllRedDots(redPointNodeDataSet = redPointNodeDataSet, infoParam = child,
                    userScopeDataList = userScopeDataList)
            }
        } else if (infoParam.leaf == 1 && selfCondition(userScopeDataList, infoParam)) {
            redPointNodeDataSet.add(infoParam)
        } else {
            UCLogUtil.e(TAG, "add redDot fail: " + infoParam.nodeId)
        }
    }

    private fun matchingScope(
        userScopeDataList: List<UserScopeDataList>?,
        redPointNodeData: RedPointNodeData?,
    ): Boolean {
        // A null userScopeDataList matches nothing. A match needs the same nodeId and userScope with
        // displayType 1.
        return userScopeDataList?.any {
            // The !! throws on a null node; the only caller, selfCondition, always passes a
            // non-null one.
            it.nodeId == redPointNodeData!!.nodeId && it.userScope == redPointNodeData.userScope &&
                    it.displayType == 1
        } == true
    }

    private fun selfCondition(
        userScopeDataList: List<UserScopeDataList>?,
        redPointNodeData: RedPointNodeData,
    ): Boolean {
        // The scope must match. In addition, either now lies strictly between startEffectTime and
        // endEffectTime, or both are 0, meaning no time limit. With start 100 and end 200, now 150
        // passes and now 200 fails. With start 0 and end 200, the window check applies.
        return (matchingScope(userScopeDataList,
            redPointNodeData) && (System.currentTimeMillis() < redPointNodeData.endEffectTime
                && redPointNodeData.startEffectTime < System.currentTimeMillis()
                || redPointNodeData.endEffectTime == 0L
                && redPointNodeData.startEffectTime == 0L))
    }

    /**
     * Compares every pair in the candidate set. When a direct child has a higher weight and
     * transmitType 1, the parent takes the child's weight, and the child's parent- and root-level
     * statuses become the parent's own statuses. The node objects from the response are changed in
     * place.
     */
    private fun getHighWeight() {
        synchronized(AcRedDotUtil::class.java) {
            for (infoParam in mShowRedDotList) {
                for (cInfo in mShowRedDotList) {
                    if (infoParam.nodeId == cInfo.parentNodeId && infoParam.weight < cInfo.weight && cInfo.transmitType == 1) {
                        // 子节点权重更高且向上传递时，用子节点的数据覆盖父节点
                        infoParam.weight = cInfo.weight
                        infoParam.enableStatus = cInfo.parentEnableStatus
                        infoParam.transmitType = cInfo.parentTransmitType
                        infoParam.parentEnableStatus = cInfo.rootEnableStatus
                    }
                }
            }
        }
    }

    private fun getRedDotNodeDatas() {
        synchronized(AcRedDotUtil::class.java) {
            getHighWeight()
            // Heavier dots come first so they claim the per-parent slots first. Equal weights keep
            // their insertion order, because the sort is stable.
            val listTemp: List<RedPointNodeData> =
                mShowRedDotList.sortedByDescending { it.weight }
            mShowRedDotList.clear()
            mShowRedDotList.addAll(listTemp)
            for (showRedDot in listTemp) {
                // 当该节点红点设置有效，生效状态和 childNodeId 计数不超过设置数量，则将节点数据放入 mRedDotNodeList
                if (!hasSettingDodDot(showRedDot) && (showRedDot.nodeId == "id_reddot_setting" || showRedDot.enableStatus != 1)
                ) continue
                // The setting node passes the earlier check only when hasSettingDodDot is true;
                // any other node passes only with enableStatus 1. A passing node is kept if its
                // dot is not within a recorded effective window and its parent still has free
                // slots. For example, max 2 with weights 9, 5 and 3 under one parent keeps 9 and
                // 5.
                if (!isRedDotEffectiveTime(showRedDot.nodeId) && getHighestRedDot(showRedDot.parentNodeId)
                ) {
                    mRedDotNodeList.add(showRedDot)
                }
            }
        }
    }

    /**
     * 判断 parentNodeId 对应的集合中已有的数据是否少于 mShowReddotMax 条
     *
     * @param parentNodeId
     * @return
     */
    private fun getHighestRedDot(parentNodeId: String?): Boolean {
        // Counts already kept dots with the same parentNodeId; two null parents count as equal.
        val nodeList = mRedDotNodeList.filter { parentNodeId == it.parentNodeId }
        return nodeList.size < mShowReddotMax
    }

    /**
     * Finds the first leaf in weight order that is either a direct child of the setting node with
     * transmitType 1, or a leaf under another parent whose parentTransmitType is 1. Returns that
     * leaf's content, or "nodeId,userScope". Returns an empty string when no leaf qualifies or
     * anything throws.
     */
    private fun getSettingContent(content: Boolean): String? {
        return try {
            synchronized(AcRedDotUtil::class.java) {
                for (redDotInfoParam in mShowRedDotList) {
                    if (redDotInfoParam.leaf != 1) continue
                    val returnStr =
                        redDotInfoParam.parentNodeId == "id_reddot_setting" && redDotInfoParam.transmitType == 1 ||
                                redDotInfoParam.parentNodeId != "id_reddot_setting" && redDotInfoParam.parentTransmitType == 1
                    if (!returnStr) continue
                    return if (content) redDotInfoParam.content else "${redDotInfoParam.nodeId},${redDotInfoParam.userScope}"
                }
                ""
            }
        } catch (ex: Throwable) {
            ""
        }
    }

    /**
     * 设置id_reddot_setting 红点内容:获取最后一小项的 content
     *
     * @return
     */
    @JvmStatic
    fun getSettingContent(): String? {
        return getSettingContent(true)
    }

    /**
     * 设置id_reddot_setting 红点内容:获取最后一小项的 nodeId 与 userScope
     *
     * @return
     */
    @JvmStatic
    fun getSettingNodeIdScope(): String? {
        return getSettingContent(false)
    }

    /**
     * 判断 id_reddot_setting 该子节点是否需要小红点显示
     *
     * @param redPointNodeData
     * @return
     */
    private fun hasSettingDodDot(redPointNodeData: RedPointNodeData): Boolean {
        // Only the setting node can return true. The first candidate child of it with transmitType
        // 1 decides the result, through parentEnableStatus == 1.
        var isCanShow = false
        if (redPointNodeData.nodeId == "id_reddot_setting") {
            synchronized(AcRedDotUtil::class.java) {
                for (info in mShowRedDotList) {
                    if (info.parentNodeId == "id_reddot_setting" && info.transmitType == 1) {
                        isCanShow = info.parentEnableStatus == 1
                        break
                    }
                }
            }
        }
        return isCanShow
    }


    /**
     * 获取红点到期日期
     *
     * @param nodeId nodeId
     */
    private fun getRedDotEffectiveTime(nodeId: String?): Long {
        // acReddotDays is re-read on every check. A stored 1,000,000 ms with 7 days gives
        // 1,000,000 + 604,800,000 = 605,800,000. The product is computed in Long because
        // mRedDotEffectiveTime is a Long.
        mRedDotEffectiveTime =
            (AccountConfigManagerUtil.getValue("acReddotDays",
                "7") as String).toLong()
        // 存储值为 0 表示未记录，否则为记录时的毫秒时间戳
        return SPreferenceCommonHelper.getLong(BaseApp.mContext, nodeId, 0) + mRedDotEffectiveTime * 24 * 3600 * 1000
    }

    /**
     * 判断是否到期，过期时间
     * 默认 7 天
     *
     * @param nodeId
     * @return
     */
    private fun isRedDotEffectiveTime(nodeId: String?): Boolean {
        val systemTime = System.currentTimeMillis()
        // True only while a timestamp is recorded and is under acReddotDays days old. An
        // unrecorded node (stored 0) is never in effect, so its dot can still show.
        return (systemTime < getRedDotEffectiveTime(nodeId)
            && SPreferenceCommonHelper.getLong(BaseApp.mContext, nodeId,
                0) != 0L)
    }

    /**
     * 判断未登录是否到期，过期时间
     * 默认 7 天
     *
     */
    @JvmStatic
    fun isRedDotEffectiveTimeNoLogin(): Boolean {
        return (System.currentTimeMillis() < getRedDotEffectiveTime(ID_REDDOT_NO_LOGIN)
            && SPreferenceCommonHelper.getLong(BaseApp.mContext, ID_REDDOT_NO_LOGIN,
                0) != 0L)
    }

    /**
     * 设置红点到期时间
     *
     * @param nodeId nodeId
     */
    @JvmStatic
    fun setRedDotEffectiveTime(nodeId: String?) {
        if (TextUtils.isEmpty(nodeId)) {
            return
        }
        // A time is stored only for a node that has a final dot not already in effect. Seeing it
        // again within the window therefore keeps the first timestamp.
        if (hasRedDot(nodeId)) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, nodeId, System.currentTimeMillis())
        }
    }

    /**
     * 设置未登录红点过期时间
     *
     */
    @JvmStatic
    fun setRedDotEffectiveTimeNoLogin() {
        // Records only when no unexpired timestamp exists, so repeated calls inside the window
        // keep the original start.
        if (!isRedDotEffectiveTimeNoLogin()) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, ID_REDDOT_NO_LOGIN,
                System.currentTimeMillis())
        }
    }
}
