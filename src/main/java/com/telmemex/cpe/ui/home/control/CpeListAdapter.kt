/*
 * Binds each CpeListModel into an item_searching row that shows its device name and an action
 * button. The button's label and background show whether that device matches connectedDeviceName.
 */
package com.telmemex.cpe.ui.home.control

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.CpeListModel

class CpeListAdapter : BaseQuickAdapter<CpeListModel, BaseViewHolder>(R.layout.item_searching) {

    /**
     * This is read only when a row is bound, so after changing it the adapter must be notified
     * before rows already on screen change their look.
     */
    var connectedDeviceName: String = ""

    override fun convert(holder: BaseViewHolder, item: CpeListModel) {
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvNameSearching).text = item.deviceName
        // Rows are recycled, so the visibility, text and colour are set on every bind instead of
        // relying on layout defaults.
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
            .setText(R.string.tv_delete)
        holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
            .setTextColor(ContextCompat.getColor(context, R.color.color_white))
        // Both branches replace the label set above, so the button ends with either the connected
        // text or the connect text. For example, with connectedDeviceName "CPE-1", row "CPE-1"
        // gets shape_r8_black1 and row "CPE-2" gets shape_r8_19d88d.
        if (connectedDeviceName == item.deviceName) {
            holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
                .setBackgroundResource(R.drawable.shape_r8_black1)
            holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
                .setText(R.string.tv_connected_cpe_list)
        } else {
            holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
                .setBackgroundResource(R.drawable.shape_r8_19d88d)
            holder.itemView.findViewById<TextView>(com.telmemex.cpe.R.id.tvConnectSearching)
                .setText(R.string.tv_connect_cpe_list)
        }
    }
}
