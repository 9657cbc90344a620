package app.jsbridge

import org.json.JSONObject

/**
 * 回调返回
 */
interface JsApiCallback {
    /**
     * 调用Js的统一出口
     * 建议尽量使用：
     * [success]
     * [error]
     * 进行成功与失败的回调
     * @param code  状态码
     * @param msg   消息结果
     * @param data  结果集合
     */
    fun invoke(code: Any, msg: String, data: JSONObject = JSONObject())

    /**
     * Js调用成功执行
     * 0代表成功！
     */
    fun success(data: JSONObject = JSONObject()) {
        // Code 0 means success.
        invoke(0, "success!", data)
    }

    /**
     *  Js调用失败执行
     */
    fun error(code: Any, message: String) {
        // Sends an empty JSONObject as data.
        invoke(code, message)
    }


}
