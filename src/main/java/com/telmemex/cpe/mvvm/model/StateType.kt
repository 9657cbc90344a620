package com.telmemex.cpe.mvvm.model

/**
 * describe:页面数据结果状态
 */
enum class StateType {
    SUCCESS, //成功
    EMPTY,   //数据为空
    LOADING, //加载中
    TIP,     //错误提示
    ERROR,   //错误操作
    /**
     * Five network failure values are kept apart, all labelled network error.
     */
    NETWORK_ERROR,   //网络异常
    SOCKET_TIMEOUT_ERROR,   //网络异常
    CONNECT_ERROR,   //网络异常
    SSL_HANDSHAKE_ERROR,   //网络异常
    ILLEGAL_STATE_ERROR,   //网络异常
    TOKEN_DISABLED  //token异常
}
