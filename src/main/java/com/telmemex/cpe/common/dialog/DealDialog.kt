/*
 * Shows an agreement dialog whose text holds a tappable link. onCreate sets the layout, runs
 * BaseDialog's initDialog, wires the buttons and then builds the text in refresh. The left button
 * dismisses, while the right button and the link pass their view IDs to listener, so the caller
 * tells them apart by ID. reSetLeftClicker makes the left button report its ID too, instead of
 * dismissing.
 */
package com.telmemex.cpe.common.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmemex.baselib.base.BaseDialog
import com.telmemex.cpe.R
import app.common.setOnClickListenerWithTrigger as setSingleClickListener
import listener.OnDealClickListener

class DealDialog(context: Context) : BaseDialog(context) {
    /**
     * When this is null, the right button and the link do nothing, but the left button still
     * dismisses.
     */
    var listener: OnDealClickListener? = null

    fun initOnClicker() {
        findViewById<TextView>(R.id.tvLeftDeal).setSingleClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvRightDeal).setSingleClickListener {
            listener?.onDealClick(findViewById<TextView>(R.id.tvRightDeal).id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.telmemex.cn.cpe.R.layout.dialog_deal)
        initDialog()
        initOnClicker()
        refresh()
    }

    /**
     * Fills in the agreement text with its privacy-policy link.
     */
    fun refresh() {
        val dealText = SpannableStringBuilder(context.getString(com.telmemex.cn.cpe.R.string.tv_deal_show))
        val clickString = context.getString(com.telmemex.cn.cpe.R.string.tv_deal_show1)
        dealText.append(clickString)
        // The span starts at the text's length before clickString was appended. For example, with
        // a 10-character tv_deal_show and a 6-character tv_deal_show1, the link covers positions
        // 10 to 16.
        dealText.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                listener?.onDealClick(findViewById<TextView>(R.id.tvShowDeal).id)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in color_19d88d without an underline.
                ds.color = ContextCompat.getColor(context, com.telmemex.cn.cpe.R.color.color_19d88d)
                ds.isUnderlineText = false
            }
        }, dealText.length - clickString.length, dealText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps this appended tail outside the link span.
        dealText.append(context.getString(com.telmemex.cn.cpe.R.string.tv_deal_show2))
        // A transparent highlight stops the link area from being tinted when it is tapped.
        findViewById<TextView>(R.id.tvShowDeal).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tvShowDeal).text = dealText
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpan.
        findViewById<TextView>(R.id.tvShowDeal).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Call this only after the first show(). Before Dialog runs onCreate the view does not exist,
     * and onCreate's initOnClicker would replace this listener with dismiss.
     */
    fun reSetLeftClicker() {
        findViewById<TextView>(R.id.tvLeftDeal).setSingleClickListener {
            listener?.onDealClick(findViewById<TextView>(R.id.tvLeftDeal).id)
        }
    }
}
