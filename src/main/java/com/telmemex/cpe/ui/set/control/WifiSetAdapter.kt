/*
 * Binds each WifiSetModel to an item_wifi_set row whose switch mirrors switchChoose and whose
 * name, password and security lines appear only while that flag is true.
 */
package com.telmemex.cpe.ui.set.control

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R.id
import com.telmemex.cpe.mvvm.model.WifiSetModel

class WifiSetAdapter : BaseQuickAdapter<WifiSetModel, BaseViewHolder>(R.layout.item_wifi_set) {

    interface ChangeListener {

    }
    override fun convert(holder: BaseViewHolder, item: WifiSetModel) {
        holder.itemView.findViewById<TextView>(id.tvTitleWifiSet).text = item.title
        // The switch only shows the model's state; this method reads switchChoose and never writes
        // it back.
        holder.itemView.findViewById<Switch>(id.switchWifiSet).isChecked = item.switchChoose
        // Both branches set visibility because rows are recycled: a row bound to a switched-on
        // item and then reused for an off item would otherwise keep showing the three detail
        // lines.
        if (item.switchChoose) {
            holder.itemView.findViewById<LinearLayout>(id.llNameShowWifiSet).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(id.llPasswordShowWifiSet).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(id.llSecurityShowWifiSet).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(id.tvNameShowWifiSet).text = item.name
            holder.itemView.findViewById<TextView>(id.tvPasswordShowWifiSet).text = item.password
            holder.itemView.findViewById<TextView>(id.tvSecurityShowWifiSet).text = item.securityMode
        } else {
            holder.itemView.findViewById<LinearLayout>(id.llNameShowWifiSet).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(id.llPasswordShowWifiSet).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(id.llSecurityShowWifiSet).visibility = View.GONE
        }

    }

    fun setChangeListener(changeListener: ChangeListener?) {

    }
}
