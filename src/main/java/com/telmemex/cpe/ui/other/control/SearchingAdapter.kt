/*
 * Binds each found device to a search-result row, showing its name and SSID and hiding the connect
 * label while the adapter-wide connected flag is set.
 */
package com.telmemex.cpe.ui.other.control

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R as CpeR
import com.telmemex.cpe.mvvm.model.CpeListModel

class SearchingAdapter : BaseQuickAdapter<CpeListModel, BaseViewHolder>(R.layout.item_searching) {
    /**
     * Starts as true, so the connect label stays hidden until setConnected(false) is called.
     */
    private var connected: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CpeListModel) {
        holder.itemView.apply {
            findViewById<TextView>(CpeR.id.tvNameSearching).text = item.deviceName
            findViewById<TextView>(CpeR.id.tvConnectSearching).visibility =
                if (connected) View.GONE else View.VISIBLE
            findViewById<TextView>(CpeR.id.tvSsidSearching).text =
                this@SearchingAdapter.context.getString(R.string.tv_ssid_searching) + item.ssid
        }
    }

    fun setConnected(connected: Boolean) {
        // Only stores the flag; rows already bound change only when convert runs for them again.
        this.connected = connected
    }
}
