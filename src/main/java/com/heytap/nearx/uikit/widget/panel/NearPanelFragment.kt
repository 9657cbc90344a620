package com.heytap.nearx.uikit.widget.panel

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.NearToolbar

/**
 * One panel of a NearBottomSheetDialogFragment: a drag handle, a toolbar (hidden until a panel
 * shows it) and a content container (contentResId) that the panel fills in initView.
 */
open class NearPanelFragment : Fragment() {

    fun interface PanelDragListener {
        /** True lets the sheet be dragged while this panel is shown. */
        fun onDragWhileEditing(): Boolean
    }

    lateinit var dragView: View
        private set
    val contentResId: Int = R.id.nx_panel_content
    private var toolbar: NearToolbar? = null
    internal var dragListener: PanelDragListener? = null
    internal var dialogKeyListener: DialogInterface.OnKeyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.nx_panel_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    open fun initView(panelView: View) {
        dragView = panelView.findViewById(R.id.nx_panel_drag_view)
        toolbar = panelView.findViewById(R.id.nx_panel_toolbar)
    }

    fun getToolbar(): NearToolbar? = toolbar

    /** Gets the touches that fall outside the panel, on the window around it. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOutSideViewOnTouchListener(listener: View.OnTouchListener?) {
        (parentFragment as? NearBottomSheetDialogFragment)?.applyOutsideTouchListener(listener)
    }

    fun setPanelDragListener(listener: PanelDragListener?) {
        dragListener = listener
        (parentFragment as? NearBottomSheetDialogFragment)?.setDraggable(listener?.onDragWhileEditing() ?: true)
    }

    fun setDialogOnKeyListener(listener: DialogInterface.OnKeyListener?) {
        dialogKeyListener = listener
        (parentFragment as? NearBottomSheetDialogFragment)?.dialog?.setOnKeyListener(listener)
    }

    /** Called when the panel comes into view. */
    open fun onShow(show: Boolean?) {
        view?.visibility = if (show == false) View.GONE else View.VISIBLE
    }
}
