/*
 * Shows each MainModel as one row with an icon and a label, taken from the item's drawable
 * resource id and its name each time a row is bound.
 */
package com.telmemex.cpe.ui.home.control

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.MainModel

class MainAdapter : BaseQuickAdapter<MainModel, BaseViewHolder>(R.layout.item_main) {

    override fun convert(holder: BaseViewHolder, item: MainModel) {
        holder.itemView.findViewById<ImageView>(R.id.ivShowMain).setImageResource(item.resId)
        holder.itemView.findViewById<TextView>(R.id.tvShowMain).text = item.name
    }
}
