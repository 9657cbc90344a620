/*
 * Binds each ParentalControlModel to an item_parental_control row, showing only the model's name.
 */
package com.telmemex.cpe.ui.set.control

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R.id
import com.telmemex.cpe.mvvm.model.ParentalControlModel

class ParentalControlAdapter : BaseQuickAdapter<ParentalControlModel, BaseViewHolder>(R.layout.item_parental_control) {
    override fun convert(holder: BaseViewHolder, item: ParentalControlModel) {
        // Each bind replaces the text, so a recycled row never keeps an earlier item's name.
        holder.itemView.findViewById<TextView>(id.tvNameParentalControl).text = item.name
    }
}
