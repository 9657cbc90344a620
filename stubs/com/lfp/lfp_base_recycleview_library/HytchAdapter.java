/*
 * Stand-in for the lfp adapter library's single-layout adapter (com.lfp.lfp_base_recycleview_library;
 * the library is served by no registry): every row is inflated from one layout.
 */
package com.lfp.lfp_base_recycleview_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;

import java.util.List;

public abstract class HytchAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int mLayoutId;

    public HytchAdapter(Context context, int layoutId, List<T> dataList) {
        super(context, dataList);
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public LfpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LfpViewHolder(LayoutInflater.from(getContext()).inflate(mLayoutId, parent, false));
    }
}
