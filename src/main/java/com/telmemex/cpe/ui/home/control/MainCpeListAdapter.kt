/*
 * Lists devices by name, each with a status label whose text, color and background depend on
 * whether the device is the connected one. The adapter keeps connectedDeviceName and compares it
 * with each row's deviceName whenever that row is bound.
 */
package com.telmemex.cpe.ui.home.control

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.CpeListModel

class MainCpeListAdapter : BaseQuickAdapter<CpeListModel, BaseViewHolder>(R.layout.item_searching) {

    /**
     * Empty by default, so no row counts as connected unless its deviceName is also empty;
     * changing it does not redraw rows already on screen.
     */
    var connectedDeviceName: String = ""

    override fun convert(holder: BaseViewHolder, item: CpeListModel) {
        holder.itemView.findViewById<TextView>(R.id.tvNameSearching).text = item.deviceName
        holder.itemView.findViewById<TextView>(R.id.tvConnectSearching).visibility = View.VISIBLE
        // Exact, case-sensitive string comparison. Both branches set the text, the color and the
        // background, so a recycled row never keeps the look of the other state.
        if (connectedDeviceName == item.deviceName) {
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setText(R.string.tv_connected_main)
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setBackgroundResource(R.drawable.shape_r8_black1)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setText(R.string.tv_connect_searching)
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tvConnectSearching)
                .setBackgroundResource(R.drawable.shape_r8_19d88d)
        }

    }

}
