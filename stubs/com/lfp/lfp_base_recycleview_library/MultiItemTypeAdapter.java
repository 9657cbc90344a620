/*
 * Stand-in for the lfp adapter library's list adapter (com.lfp.lfp_base_recycleview_library; the
 * library is served by no registry). It holds the rows' data and reports a tap on a row to its
 * item click listener.
 */
package com.lfp.lfp_base_recycleview_library;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<LfpViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final Context mContext;
    private final List<T> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> dataList) {
        mContext = context;
        mDataList = new ArrayList<>(dataList);
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Appends the items after the rows already shown. */
    public void addAll(List<T> items) {
        int start = mDataList.size();
        mDataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Fills one row. */
    public abstract void convert(LfpViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull LfpViewHolder holder, int position) {
        convert(holder, mDataList.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
