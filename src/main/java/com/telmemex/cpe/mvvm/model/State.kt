package com.telmemex.cpe.mvvm.model

/**
 * describe:状态管理
 */
data class State(var code: StateType, var message: String = "", var tip: Int = 0)
