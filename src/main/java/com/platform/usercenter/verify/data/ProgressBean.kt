/*
 * Immutable progress-bar state, built only through create, where cancel defaults to false.
 */
package com.platform.usercenter.verify.data

/**
 * description  进度条变化
 *
 */

class ProgressBean private constructor(val tip: Int, val isShow: Boolean, val isCancel: Boolean) {

    companion object{
        /**
         * JvmOverloads lets Java callers omit cancel.
         */
        @JvmStatic
        @JvmOverloads
        fun create(tip: Int, show: Boolean, cancel: Boolean = false): ProgressBean {
            return ProgressBean(tip,show,cancel)
        }
    }
}
