package com.telmemex.cpe.ui.set.control

import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R.id
import com.telmemex.cpe.mvvm.model.WifiSetNoModel

class WifiSetNoAdapter : BaseMultiItemQuickAdapter<WifiSetNoModel, BaseViewHolder>() {

    /**
     * Receives switch toggles from title rows (typeTitle). Set it before binding, or rows already
     * bound get no listener.
     */
    var changeListener: SwitchChangeListener? = null

    interface SwitchChangeListener {
        fun onSwitchChanged(isChecked: Boolean, model: WifiSetNoModel)
    }

    init {
        // Item types: title, input row, divider line
        addItemType(WifiSetNoModel.typeTitle, R.layout.item_title_wifi_set)
        addItemType(WifiSetNoModel.typeItem, R.layout.item_input_wifi_set)
        addItemType(WifiSetNoModel.typeLine, R.layout.layout_line_margin)
    }

    override fun convert(holder: BaseViewHolder, item: WifiSetNoModel) {
        // Divider lines bind no data, so they match no branch.
        when (holder.itemViewType) {
            WifiSetNoModel.typeTitle -> {
                holder.itemView.findViewById<TextView>(id.tvTitleWifiSet).text = item.title
                // The switch shows the row's state; a recycled row's old listener is removed first
                holder.itemView.findViewById<Switch>(id.switchWifiSet).setOnCheckedChangeListener(null)
                holder.itemView.findViewById<Switch>(id.switchWifiSet).isChecked = item.switchChoose
                if (changeListener != null) {
                    // The lambda captures this item, so the callback reports the model bound when
                    // the listener was attached.
                    holder.itemView.findViewById<Switch>(id.switchWifiSet).setOnCheckedChangeListener { _, isChecked ->
                        changeListener?.onSwitchChanged(isChecked, item)
                    }
                }
            }
            WifiSetNoModel.typeItem -> {
                holder.itemView.findViewById<TextView>(id.tvItemWifiSet).text = item.itemName
                holder.itemView.findViewById<TextView>(id.tvShowItemWifiSet).text = item.itemValue
            }
        }
    }

}
