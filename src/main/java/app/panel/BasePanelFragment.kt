package app.panel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.telmemex.cn.cpe.R

/**
 * The content of a bottom panel: a drag handle, the panel's content (contentResId) and a button
 * bar. Subclasses fill it in [initView]; [dialogOnKeyListener] gets the panel dialog's keys.
 */
open class BasePanelFragment : Fragment() {

    lateinit var draggableLinearLayout: DraggableLinearLayout
    var dialogOnKeyListener: DialogInterface.OnKeyListener? = null
    val contentResId: Int = R.id.panel_container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        draggableLinearLayout = DraggableLinearLayout(requireContext(), contentResId)
        return draggableLinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            initView(view)
        }
    }

    open fun initView(view: View?) {}

    override fun onStart() {
        super.onStart()
        (parentFragment as? DialogFragment)?.dialog?.setOnKeyListener(dialogOnKeyListener)
    }

    /** The panel's layout: drag handle on top, content, button bar at the bottom. */
    class DraggableLinearLayout(context: Context, contentId: Int) : LinearLayout(context) {
        val dragView: View = View(context)
        val btnBarLayout: LinearLayout = LinearLayout(context)

        init {
            orientation = VERTICAL
            val density = resources.displayMetrics.density
            addView(dragView, LayoutParams((32 * density).toInt(), (4 * density).toInt()).apply { gravity = Gravity.CENTER_HORIZONTAL })
            addView(FrameLayout(context).apply { id = contentId }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(btnBarLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
