/*
 * Declares two binding entry points, one taking a RecyclerView and one taking a BaseViewHolder,
 * and both end by throwing NullPointerException.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Stub: every method throws.
 */
open class RecyclerBinder {
    fun bindRecyclerView(recyclerView: RecyclerView) {
        throw NullPointerException()
    }
    fun bindViewHolder(holder: BaseViewHolder) {
        throw NullPointerException()
    }
}
