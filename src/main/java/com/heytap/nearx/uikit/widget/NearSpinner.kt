/*
 * Extends the support spinner so that a listener hears when its popup opens and closes. A click
 * marks the spinner as waiting and reports it opened. The first time the window gets focus back
 * after that click is taken as the close: the flag is cleared and a close is reported. Only one
 * listener is held, and setting another replaces it.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * 可监听打开和关闭状态的下拉框
 */
open class NearSpinner : AppCompatSpinner {

    /**
     * 下拉框状态监听
     */
    private var listener: OnSpinnerStateListener? = null
    /**
     * Set only by a click and cleared on close, so focus changes without a click report nothing,
     * and each click gives at most one close.
     */
    private var awaitingFocus: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)

    private fun closeSpinner() {
        awaitingFocus = false
        listener?.onSpinnerClosed(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (awaitingFocus && hasWindowFocus) {
            closeSpinner()
        }
    }

    /**
     * click event
     */
    override fun performClick(): Boolean {
        // The flag and the open callback come before super.performClick, which is the call that
        // shows the popup.
        awaitingFocus = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * 设置状态监听器
     */
    fun setStateChangedListener(listener: OnSpinnerStateListener) {
        this.listener = listener
    }

    /**
     * 下拉框状态监听器
     */
    interface OnSpinnerStateListener {

        /**
         * 下拉框打开
         */
        fun onSpinnerOpened(parent: android.widget.AdapterView<*>)

        /**
         * 下拉框关闭
         */
        fun onSpinnerClosed(parent: android.widget.AdapterView<*>)
    }
}
