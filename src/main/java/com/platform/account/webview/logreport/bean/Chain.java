/*
 * One business flow, recorded as a list of flattened event maps. The constructor assigns a random
 * 32-hex-character traceId, the start time, the business id and a fixed terminal. addNode() turns
 * each Node into a string map, adds span and device metadata, and appends it. toJson and fromJson
 * handle only @Expose fields, so the parent id, span id and node counter are not carried through
 * JSON. addNode() reads SdkContext, so the SDK must already be initialized.
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import split.window.AppUtils;
import split.window.Logger;

import config.SdkContext;

/**
 * Description: 链路（一个业务流程）
 */
@Keep
@SuppressWarnings("unused")
public class Chain {

    private static final String TAG = "Chain";

    // 默认的父Id
    public static final int DEFAULT_PARENT_ID = 0;
    private static final String DEFAULT_TERMINAL = "ACCOUNT_WEBVIEW_SDK";

    // 业务id
    @Expose
    private String businessId;
    // 唯一标志位
    @Expose
    private String traceId;
    /**
     * Always DEFAULT_TERMINAL after construction; only a fromJson payload can carry another value.
     */
    @Expose
    private String terminal;
    // 链路开始时的时间戳
    @Expose
    private long timestamp;
    // 节点列表
    @Expose
    private List<Map<String, String>> list;
    // 父的Id
    private int logParentId;
    // 唯一标志位
    private String logSpanId;
    // 节点Id
    private int nodeId;

    /**
     * parentId decides how span ids are formatted in addNode(); the node counter starts at 0, so
     * the first node gets 1.
     */
    public Chain(String businessId, int parentId) {
        this.traceId = UUID.randomUUID().toString().replace("-", "");
        this.timestamp = System.currentTimeMillis();
        this.businessId = businessId;
        this.terminal = DEFAULT_TERMINAL;
        list = new ArrayList<>();
        this.logParentId = parentId;
        this.nodeId = 0;
    }

    /**
     * Returns null when parsing fails. Non-exposed fields are not read from the JSON, and list is
     * null if the payload has no "list" key.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static Chain fromJson(String json) {
        Chain chain = null;
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            chain = gson.fromJson(json, Chain.class);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return chain;
    }

    /**
     * Writes only businessId, traceId, terminal, timestamp and list.
     */
    public static String toJson(Chain instance) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(instance);
    }

    /**
     * 添加一个节点（事件）
     *
     * @param node 节点信息
     */
    public void addNode(Node node) {
        if (null == node) {
            Logger.error(TAG, "node is null");
            return;
        }
        // Round-trips the Node through JSON to get a flat map keyed by its JSON names, for example
        // "_result" for result; a conversion failure leaves values null but still records the
        // metadata below.
        Gson gson = new Gson();
        Map<String, String> values = null;
        try {
            String nodeJson = gson.toJson(node);
            values = gson.fromJson(nodeJson, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        Map<String, String> valueMap = new HashMap<>();
        if (null != values) {
            valueMap.putAll(values);
        }

        // The counter advances even for a node whose conversion failed. With parent 0, spans run
        // "1", "2"; with parent 3, they run "3.1", "3.2".
        nodeId++;
        if (logParentId == DEFAULT_PARENT_ID) {
            logSpanId = String.valueOf(nodeId);
        } else {
            logSpanId = logParentId + "." + nodeId;
        }

        // These puts overwrite any node field with the same key.
        valueMap.put("logParentId", String.valueOf(logParentId));
        valueMap.put("logSpanId", logSpanId);
        valueMap.put("sdkVersion", "1.1.10");
        // Null app version and device id are stored as "" so every map value is non-null.
        String appVersion = AppUtils.getVersionName(SdkContext.getContext());
        valueMap.put("appVersion", (null == appVersion) ? "" : appVersion);
        String deviceId = SdkContext.getConfig().getDeviceId();
        valueMap.put("deviceId", (null == deviceId) ? "" : deviceId);
        list.add(valueMap);
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Returns the internal list itself, so changes made through it alter this chain.
     */
    public List<Map<String, String>> getList() {
        return list;
    }

    public String getTerminal() {
        return terminal;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    @Override
    public String toString() {
        return Chain.toJson(this);
    }

}
