/*
 * RecyclerView holder whose item view is a FrameLayout filling its parent, used as the container
 * for React page content.
 */
package app.pager

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PagerViewHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout) {
  val reactContentLayout: FrameLayout
    get() = itemView as FrameLayout

  companion object {
    fun create(parent: ViewGroup): PagerViewHolder {
      return FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Do not save internal PagerViewHolder states
        isSaveEnabled = false
      }.let { PagerViewHolder(it) }
    }
  }
}
