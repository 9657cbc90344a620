package com.heytap.nearx.uikit.widget.panel

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.heytap.nearx.uikit.R

/**
 * A bottom sheet of panels: it shows its main panel first; replacePanelFragment shows another
 * panel over it, and backToFirstPanel returns to the main one.
 */
open class NearBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private var mainPanel: NearPanelFragment? = null

    fun setMainPanelFragment(panel: NearPanelFragment) {
        mainPanel = panel
    }

    // The panels carry their own drag handles.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        NearBottomSheetDialog(requireContext()).apply { hideDragView() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nx_bottom_sheet_panels, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panel = mainPanel ?: return
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.nx_panel_container, panel).commitNow()
        }
        // The panel is shown once the sheet is on screen, when the panel's own view and content are up.
        view.post { panel.onShow(true) }
    }

    fun replacePanelFragment(panel: NearPanelFragment) {
        childFragmentManager.beginTransaction().replace(R.id.nx_panel_container, panel)
            .addToBackStack(null).commit()
    }

    fun backToFirstPanel() {
        childFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mainPanel?.let {
            dialog?.setOnKeyListener(it.dialogKeyListener)
            setDraggable(it.dragListener?.onDragWhileEditing() ?: true)
            it.onShow(true)
        }
    }

    fun setDraggable(draggable: Boolean) {
        (dialog as? NearBottomSheetDialog)?.behavior?.isDraggable = draggable
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun applyOutsideTouchListener(listener: View.OnTouchListener?) {
        dialog?.window?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnTouchListener(listener)
    }
}
