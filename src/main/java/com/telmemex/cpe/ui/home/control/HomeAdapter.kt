/*
 * Shows each string item as the text of tvHintHome in an item_home row; the adapter holds no other
 * state.
 */
package com.telmemex.cpe.ui.home.control

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R

class HomeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home) {


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvHintHome).text = item
    }
}
