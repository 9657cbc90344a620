/*
 * Shows a dialog with a title, a hint and two buttons. The left button dismisses, and the right
 * one passes tvRightDeal's ID to listener. The views exist only after onCreate, which Dialog runs
 * on the first show(), so the text setters must be called after show().
 */
package com.telmemex.cpe.common.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.telmemex.baselib.base.BaseDialog
import com.telmemex.cpe.R
import app.common.setOnClickListenerWithTrigger as setSingleClickListener
import listener.OnDealClickListener

/**
 * 1个标题+2个按钮=提示框
 */
class HintDialog(context: Context) : BaseDialog(context) {
    /**
     * When this is null, the right button has no effect.
     */
    var listener: OnDealClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.telmemex.cn.cpe.R.layout.dialog_notice)
        initDialog()
        initOnClicker()
    }

    fun initOnClicker() {
        findViewById<TextView>(R.id.tvLeftDeal).setSingleClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvRightDeal).setSingleClickListener {
            listener?.onDealClick(findViewById<TextView>(R.id.tvRightDeal).id)
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        // Called before show(), findViewById returns null and this throws NullPointerException,
        // and the same holds for the other setters.
        findViewById<TextView>(R.id.tvTitleDeal).text = title
    }

    /**
     * 设置提示语
     */
    fun setHint(hint: String) {
        findViewById<TextView>(R.id.viewDeal).text = hint
    }

    /**
     * 设置左侧按钮的文字
     */
    fun setLeftText(leftText: String) {
        findViewById<TextView>(R.id.tvLeftDeal).text = leftText
    }

    /**
     * 设置右侧按钮的文字
     */
    fun setRightText(rightText: String) {
        findViewById<TextView>(R.id.tvRightDeal).text = rightText
    }
}
