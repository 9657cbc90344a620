package com.telmemex.cpe.ui.home.control

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R

/**
 * Each item is a string resource id, not a plain number, since setText(Int) looks the text up in
 * resources.
 */
class LanguageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_language) {

    fun bindItem(helper: BaseViewHolder, item: Int) {
        helper.itemView.findViewById<TextView>(R.id.tvShowLanguage).setText(item)
        if (selectedPosition == helper.adapterPosition) {
            helper.itemView.findViewById<ImageView>(R.id.ivShowLanguage).isSelected = true
            helper.itemView.findViewById<TextView>(R.id.tvShowLanguage)
                .setTextColor(ContextCompat.getColor(context, R.color.color_19d88d))
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivShowLanguage).isSelected = false
            helper.itemView.findViewById<TextView>(R.id.tvShowLanguage)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black_85))
        }
        if (helper.adapterPosition == data.size) {
            helper.itemView.findViewById<View>(R.id.viewLanguage).visibility = View.INVISIBLE
        } else {
            helper.itemView.findViewById<View>(R.id.viewLanguage).visibility = View.VISIBLE
        }
    }

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private var selectedPosition: Int = 0
    /**
     * Only stores the position; rows show the new selection only after the adapter rebinds them.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        bindItem(helper, item)
    }
}
