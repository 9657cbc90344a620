/*
 * Constants: a back-press script and a URL query key for back interception.
 */
package com.platform.usercenter.ac.webview.ui.base

const val KEY_JS_BACK_PRESS = "javascript:if(window.back){back()}"

// 是否可以处理物理返回事件
const val KEY_INTERUPT_BACK_KEY = "interruptbackkey"
