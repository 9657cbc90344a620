/*
 * Wraps every content view in an inflated nx_bottom_sheet_panel below a drag handle, then hands it
 * to the Material dialog; the layout-id overload inflates the layout and takes the same path.
 * dragShown records hideDragView, so content set later also gets a hidden handle.
 */
package com.heytap.nearx.uikit.widget.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.heytap.nearx.uikit.R

/** The NearX bottom sheet: a Material bottom-sheet dialog with a drag handle above its content. */
open class NearBottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.NXDefaultBottomSheetDialog) :
    BottomSheetDialog(context, theme) {
    private var dragView: View? = null
    private var dragShown = true

    override fun setContentView(view: View) {
        // Inflated with no parent, so the panel root's layout attributes are dropped.
        val panel = LayoutInflater.from(context).inflate(R.layout.nx_bottom_sheet_panel, null) as LinearLayout
        panel.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        dragView = panel.findViewById<View>(R.id.nx_panel_drag_view).also { it.visibility = if (dragShown) View.VISIBLE else View.GONE }
        super.setContentView(panel)
    }

    override fun setContentView(layoutResId: Int) {
        setContentView(LayoutInflater.from(context).inflate(layoutResId, null))
    }

    fun hideDragView() {
        dragShown = false
        dragView?.visibility = View.GONE
    }
}
