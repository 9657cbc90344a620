/*
 * Binds each NetworkSetModel in the list to an item_network_set row, showing its icon and title.
 */
package com.telmemex.cpe.ui.set.control

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R.id
import com.telmemex.cpe.mvvm.model.NetworkSetModel

class NetworkSetAdapter : BaseQuickAdapter<NetworkSetModel, BaseViewHolder>(R.layout.item_network_set) {
    /**
     * Runs for every bound or recycled row and overwrites both views, so nothing carries over from
     * a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: NetworkSetModel) {
        holder.itemView.findViewById<ImageView>(id.ivNetworkSet).setImageResource(item.resId)
        holder.itemView.findViewById<TextView>(id.tvNetworkSet).text = item.title
    }
}
