/*
 * Binds each CpeListModel into an item_searching row with its device name and a visible button
 * showing the tv_delete label in color_ec3e50 text on a shape_r8_f9e7e9 background.
 */
package com.telmemex.cpe.ui.home.control

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.CpeListModel

class DeleteCpeAdapter : BaseQuickAdapter<CpeListModel, BaseViewHolder>(R.layout.item_searching) {


    /**
     * Every row gets the same button look, because no field on this adapter changes the binding
     * per device; the name is the only thing that varies from row to row.
     */
    override fun convert(holder: BaseViewHolder, item: CpeListModel) {
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvNameSearching).text = item.deviceName
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
            .setText(R.string.tv_delete)
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
            .setTextColor(ContextCompat.getColor(context, R.color.color_ec3e50))
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
            .setBackgroundResource(R.drawable.shape_r8_f9e7e9)
    }
}
