/*
 * Shows a list of languages, each item a string resource id, and marks one row as the chosen one.
 * convert hands each row to bindItem, which compares the row's adapter position with
 * selectedPosition to set the icon's selected state and the text color. setSelectedPosition only
 * stores the index and refreshes nothing, so rows already on screen keep their old look until they
 * are bound again.
 */
package com.telmemex.cpe.ui.home.control

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telmemex.cn.cpe.R

class LanguageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_language) {

    fun bindItem(holder: BaseViewHolder, item: Int) {
        // The Int overload of setText treats item as a string resource id, not as a number to
        // print.
        holder.itemView.findViewById<TextView>(R.id.tvShowLanguage).setText(item)
        if (selectedPosition == holder.adapterPosition) {
            holder.itemView.findViewById<ImageView>(R.id.ivShowLanguage).isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tvShowLanguage)
                .setTextColor(ContextCompat.getColor(context, R.color.color_19d88d))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivShowLanguage).isSelected = false
            holder.itemView.findViewById<TextView>(R.id.tvShowLanguage)
                .setTextColor(ContextCompat.getColor(context, R.color.color_black_85))
        }
        if (holder.adapterPosition == data.size) {
            holder.itemView.findViewById<View>(R.id.viewLanguage).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.viewLanguage).visibility = View.VISIBLE
        }
    }

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another position.
     */
    private var selectedPosition: Int = 0
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindItem(holder, item)
    }
}
