/*
 * Plain data holder for one event added to a chain. Every field is a String, which lets
 * Chain.addNode() convert it through Gson into a Map<String, String>. Source defaults to
 * NodeSource.NATIVE's value, and result is written under the JSON key "_result".
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings("unused")
public class Node {

    // 节点来源
    private String source = NodeSource.NATIVE.getSource();
    // 事件Id
    private String eventId;
    // 方法id
    private String methodId;
    // 结果
    @SerializedName("_result")
    private String result;
    // 开始时间
    private String startMillis;
    // 结束时间
    private String endMillis;
    // 请求实体
    private String requestBody;
    // 返回实体
    private String responseBody;
    // 节点名称
    private String name;
    // 其他想说的
    private String extra;

    public String getEndMillis() {
        return endMillis;
    }

    public String getEventId() {
        return eventId;
    }

    public String getExtra() {
        return extra;
    }

    public String getMethodId() {
        return methodId;
    }

    public String getName() {
        return name;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Appears in the chain's node map as "_result", not "result".
     */
    public String getResult() {
        return result;
    }

    /**
     * Holds NodeSource.NATIVE's value unless setSource() was called.
     */
    public String getSource() {
        return source;
    }

    /**
     * Start and end times are stored as strings, so the caller chooses their format; null values
     * are left out of the node map.
     */
    public String getStartMillis() {
        return startMillis;
    }

    public void setEndMillis(String endMillis) {
        this.endMillis = endMillis;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Passing null removes the "source" key from the node map, because default Gson skips null
     * fields.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setStartMillis(String startMillis) {
        this.startMillis = startMillis;
    }
}
