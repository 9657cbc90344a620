/*
 * Lists ComponentConfigVo entries for a combined login page. Each row shows the string resource
 * named by the entry, and a tap hands the row's adapter position to the supplied callback.
 */
package com.platform.usercenter.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.account.R

/**
 * 描述: 综合登录页面列表
 */
internal class AccountLoginMoreAdapter(
    private val context: Context,
    private var dataList: List<ComponentConfigVo>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.ac_ui_item_login_more, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The position is captured when the row is bound and passed to the callback on click. vo.name
     * is treated as a string resource id, so it must refer to an existing string.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).apply {
            val vo = dataList[position]
            this.nameTv.text = context.getString(vo.name)
            loginMoreLl.setOnClickListener {
                onItemClickListener.invoke(position)
            }
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up both child views once, when the holder is created, so binding a row does not search
     * the layout again.
     */
    internal class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loginMoreLl: LinearLayout = itemView.findViewById(R.id.loginMore_ll)
        val nameTv: TextView = itemView.findViewById(R.id.name_tv)
    }
}
