/*
 * Combines the component-load and one-key-login outcomes, each of which may be unknown (null).
 */
package com.platform.usercenter.ui.login

/**
 * @Description: 组件和一键登录
 */
data class ComponentAndOneKeyData (
        val componentSuccess: Boolean?,
        val oneKeySuccess: Boolean?
){

    fun isSuccess(): Boolean {
        return componentSuccess == true && oneKeySuccess == true;
    }

    /**
     * A null oneKeySuccess counts as neither success nor failure.
     */
    fun isFailure(): Boolean {
        return oneKeySuccess == false;
    }
}
