/*
 * Shows a list of AgreementResult entries as rows with bold titles and passes the item of a tapped
 * row to a single registered listener. updateList replaces all rows at once. Each bind stores the
 * row's item on its holder, so the click handler set up once per holder reports the item that row
 * currently shows.
 */
package com.platform.usercenter.ui.login

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.account.R
import com.platform.usercenter.tools.ui.NoDoubleClickListener
import preferencestyle.PreferenceStyleHelper

class ResetVerifyCodeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mList: MutableList<AgreementResult> = ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(result: AgreementResult?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_reset_verify_code, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The style is recomputed from itemCount and position on every bind, so a row's look
        // follows its current place in the list.
        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.getItemStyle(itemCount, position))
        (holder as MyViewHolder).item = mList.get(position)
        holder.tvTitle.text = mList.get(position).title
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun updateList(list: List<AgreementResult>?) {
        mList.clear()
        // Clearing first makes each call a full replacement rather than an append; a null list
        // fails at !!.
        mList.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Stays null until the holder is first bound.
         */
        var item: AgreementResult? = null
        val tvTitle: TextView

        init {
            tvTitle = itemView.findViewById(R.id.title_label)
            tvTitle.typeface = Typeface.defaultFromStyle((Typeface.BOLD))
            itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // A click with no listener registered is ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onClick(item)
                    }
                }
            })
        }
    }
}
