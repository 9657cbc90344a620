/*
 * Holds one login option's logo and name resource ids plus its type string.
 */
package com.platform.usercenter.ui.login

data class ComponentConfigVo(
        val logo: Int,
        val name: Int,
        val type: String,
        val showName: Int) {
}
