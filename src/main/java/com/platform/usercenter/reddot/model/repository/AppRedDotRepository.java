/*
 * Keeps a flat, id-keyed cache of red-dot nodes and pushes them to observers. updateRemoteData
 * fetches the node tree and clears the cache on success. parseNodeData then flattens the tree into
 * mRedDotNodeDataMap, and syncRegisteredNodeState publishes each registered id's node, or null, to
 * its LiveData on the UI thread. updateLauncherRedDotCountCache copies the "Launcher" node's count
 * to the badge. reportClickedRedDot sends a clicked id together with earlier failed ids, which are
 * kept in reportRedDotIds until a report succeeds.
 */
package com.platform.usercenter.reddot.model.repository;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.notification.net.NotificationNetworkManager;
import com.platform.usercenter.notification.net.UcNotificationApi;
import com.platform.usercenter.reddot.RedDotManager;
import com.platform.usercenter.reddot.model.RedDotNode;
import com.platform.usercenter.reddot.model.RedDotState;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.thread.BackgroundExecutor;
import com.platform.usercenter.utils.RedDotUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 应用内小红点
 */
public class AppRedDotRepository extends NotificationNetworkManager {

    /**
     * Synchronized because parseNodeData can fill it on a worker thread while
     * syncRegisteredNodeState reads it on the UI thread; stored nodes carry childrenIds instead of
     * nested children.
     */
    public Map<String, RedDotNode> mRedDotNodeDataMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Only ids that have an entry here get values pushed by syncRegisteredNodeState; it is a plain
     * HashMap and is iterated on the UI thread.
     */
    public Map<String, MutableLiveData<RedDotNode>> mRedDotNodeMap = new HashMap<>();
    /**
     * Stays null until the first failed report; ids are appended after the clicked id in the next
     * request and removed only after a successful response.
     */
    public List<String> reportRedDotIds;
    private static UcNotificationApi sUcRedDotApi;

    static {
        // Created once for the class; the two network methods return early without doing anything
        // when it is null.
        sUcRedDotApi = NotificationNetworkManager.providerApi(UcNotificationApi.class);
    }

    /**
     * Duplicates are allowed, so an id that fails twice is queued twice.
     */
    private void collectionReportFailed(String reportNodeId) {
        if (reportRedDotIds == null) {
            reportRedDotIds = new ArrayList<>();
        }
        reportRedDotIds.add(reportNodeId);
    }

    @Deprecated
    private String getSecondToken() {
        // Supplies the account token that both network requests are built with.
        return AccountAgent.getToken(BaseApp.mContext, "");
    }

    /**
     * On the main thread the parsing moves to a worker; in both branches the sync is posted to the
     * UI thread because LiveData.setValue needs it, while the badge update runs right after
     * posting and may finish before the sync.
     */
    public void parseAndSyncNodeData(RedDotNode data) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            BackgroundExecutor.runOnWorkThread(() -> {
                parseNodeData(data);
                BackgroundExecutor.runOnUiThread(this::syncRegisteredNodeState);
                updateLauncherRedDotCountCache();
            });
        } else {
            parseNodeData(data);
            BackgroundExecutor.runOnUiThread(this::syncRegisteredNodeState);
            updateLauncherRedDotCountCache();
        }

    }

    /**
     * Recursive flattening: for root A with children B and C, where B has child D, the map gets D,
     * B, C and A, with A.childrenIds = [B, C] and B.childrenIds = [D]; a repeated nodeId
     * overwrites the earlier entry.
     */
    public void parseNodeData(RedDotNode data) {
        if (data == null) {
            return;
        }
        if (!Lists.isNullOrEmpty(data.childrenNodes)) {
            data.childrenIds = new ArrayList<>();
            for (RedDotNode item : data.childrenNodes) {
                data.childrenIds.add(item.nodeId);
                parseNodeData(item);
            }
            // Dropping the nested list keeps each node stored once, linked to its children only by
            // id.
            data.childrenNodes = null;
        }
        mRedDotNodeDataMap.put(data.nodeId, data);
    }

    //上报点击数据
    public void reportClickedRedDot(final String phoneSystemVersion, final String redId) {
        if (sUcRedDotApi == null) {
            return;
        }

        if (TextUtils.isEmpty(phoneSystemVersion) || TextUtils.isEmpty(redId)) {
            return;
        }

        // With redId "x" and pending ids [a, b], the request carries "x,a,b".
        String usedIds = redId;
        // Snapshot of the ids being sent, so that a success removes only these even if more
        // failures are queued before the response arrives.
        final List<String> sentIds = Lists.isNullOrEmpty(reportRedDotIds) ? null : new ArrayList<>(reportRedDotIds);
        if (!Lists.isNullOrEmpty(reportRedDotIds)) {
            StringBuilder str = new StringBuilder(redId);
            for (String reportId : reportRedDotIds) {
                str.append(",");
                str.append(reportId);
            }
            usedIds = str.toString();
        }
        // A successful response removes the pending ids that were included in this request.
        sUcRedDotApi.reportClickedRedDot(new ReportRedDotParam(getSecondToken(), phoneSystemVersion, usedIds)).enqueue(new Callback<CoreResponse>() {
            @Override
            public void onResponse(Call<CoreResponse> call, Response<CoreResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (sentIds != null && reportRedDotIds != null) {
                        reportRedDotIds.removeAll(sentIds);
                    }
                } else {
                    // Only the current id is queued here; ids that were already pending were never
                    // removed, so they go out again with the next click.
                    collectionReportFailed(redId);
                }
            }

            @Override
            public void onFailure(Call<CoreResponse> call, Throwable t) {
                collectionReportFailed(redId);
            }
        });
    }

    // 同步有观察者订阅的小红点
    public void syncRegisteredNodeState() {
        if (mRedDotNodeMap.size() <= 0) {
            return;
        }
        // Every registered id receives either its cached node or null, so observers of ids missing
        // from the latest tree are cleared.
        for (String nodeId : mRedDotNodeMap.keySet()) {
            MutableLiveData<RedDotNode> liveData = mRedDotNodeMap.get(nodeId);
            if (liveData != null) {
                RedDotNode node = mRedDotNodeDataMap.get(nodeId);
                if (node != null) {
                    // Mutates the shared cached node, so later reads of this id also see SHOWED.
                    if (RedDotManager.getInstance().isNodeAbleShow(node)) {
                        node.redDotState = RedDotState.SHOWED;
                    }
                    liveData.setValue(node);
                } else {
                    liveData.setValue(null);
                }
            }
        }
    }

    //更新最新的角标数字
    public void updateLauncherRedDotCountCache() {
        // Negative counts are clamped, e.g. a count of -3 sets the badge to 0.
        RedDotNode launcherNode = mRedDotNodeDataMap.get("Launcher");
        if (launcherNode != null && launcherNode.redDotInfo != null) {
            RedDotUtil.setCount(BaseApp.mContext, Math.max(launcherNode.redDotInfo.count, 0));
        }
    }

    //更新小红点缓存
    public void updateRemoteData() {
        if (sUcRedDotApi == null) {
            return;
        }
        sUcRedDotApi.getRedDotTreeData(new ReqRedDotParam(getSecondToken())).enqueue(new Callback<CoreResponse<RedDotNode>>() {
            @Override
            public void onResponse(Call<CoreResponse<RedDotNode>> call, Response<CoreResponse<RedDotNode>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    //清理上次缓存的节点
                    mRedDotNodeDataMap.clear();
                    // 解析服务端返回的相关节点
                    if (response.body().data != null) {
                        // Retrofit delivers this callback on the main thread on Android, so
                        // parseAndSyncNodeData takes its worker-thread branch here.
                        parseAndSyncNodeData(response.body().data);
                    } else {
                        //更新为空
                        for (Map.Entry<String, MutableLiveData<RedDotNode>> entry : mRedDotNodeMap.entrySet()) {
                            // A successful response without data leaves the cache empty and sets
                            // every observed node to null.
                            entry.getValue().setValue(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CoreResponse<RedDotNode>> call, Throwable t) {
                // A failed fetch is only logged; the existing cache and observer values stay
                // unchanged.
                UCLogUtil.e("getRedDotTreeData fail = " + t.getMessage());
            }
        });
    }
}
