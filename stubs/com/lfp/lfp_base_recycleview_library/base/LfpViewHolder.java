/*
 * Stand-in for the lfp adapter library's view holder (com.lfp.lfp_base_recycleview_library; the
 * library is served by no registry). It finds a row's views by id; g and f are the names its
 * callers use to set a view's text and its touch listener.
 */
package com.lfp.lfp_base_recycleview_library.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LfpViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public LfpViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The row's view of this id (the row itself when it has that id). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.getId() == viewId ? itemView : itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of the TextView of this id. */
    public LfpViewHolder g(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Sets the touch listener of the view of this id. */
    public LfpViewHolder f(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }
}
