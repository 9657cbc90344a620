/*
 * Binds a list of ComponentConfigVo to rows that show an icon and a name. A tap on the icon passes
 * the row position to the caller's callback. setList can replace the backing list, and a null list
 * shows no rows.
 */
package com.platform.usercenter.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.platform.usercenter.account.R

class AccountLoginOtherAdapter(
    private val context: Context,
    private var dataList: MutableList<ComponentConfigVo>?,
    private val onItemClickListener: ((position: Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ac_ui_item_account_login_other, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        // This runs only for positions below getItemCount, so dataList is non-null whenever a bind
        // happens.
        val componentConfigVo = dataList!![position]
        // logo and showName are resource ids, so both are resolved through Android resources
        // rather than used as values.
        myHolder.mImageView.setImageResource(componentConfigVo.logo)
        myHolder.mTvName.text = context.getString(componentConfigVo.showName)
        // Only the icon is clickable, and the position is the one captured when this row was
        // bound.
        myHolder.mImageView.setOnClickListener {
            onItemClickListener.invoke(position)
        }
    }

    /**
     * Both views are looked up once per holder rather than on each bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val mImageView: ImageView = itemView.findViewById(R.id.iv_other_icon)
        val mTvName: TextView = itemView.findViewById(R.id.tv_name)
    }

    /**
     * The adapter keeps and reads this list reference directly from then on.
     */
    fun setList(dataList: MutableList<ComponentConfigVo>?) {
        this.dataList = dataList
    }
}
