/*
 * Shows a floating list of strings next to an anchor view, so the user can pick one either by
 * tapping the anchor or by pressing, holding and sliding onto an item. setClickView installs the
 * anchor's touch handling, which chooses between tap mode and drag mode and forwards drag events
 * to the inner NearSelectListView. showList positions the panel through updatePosition, recolors
 * the items and fades the panel in. The list reports the release through onFingerUp, which stores
 * the chosen index, writes it into the anchor's status text, notifies onSelectChangeListener and
 * fades the panel out. The adapter is built at construction, but it is bound to the list only in
 * applyAdapter.
 */
package com.heytap.nearx.uikit.widget.slideselect

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.ColorAttrResolver
import com.heytap.nearx.uikit.utils.DrawableUtils
import slideselect.AnimationListenerAdapter
import slideselect.OnFingerUpListener
import slideselect.OnSelectChangeListener
import slideselect.SlideSelectorAdapter
import log.ErrorLogger
import java.util.Calendar

/**
 * Acts as the overlay panel and as the finger-up callback of its own inner list, so every
 * selection ends in onFingerUp.
 */
class NearSlideSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), OnFingerUpListener {

    /**
     * Held here until applyAdapter binds it to the list view; setAdapter alone does not update
     * what the list shows.
     */
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Becomes true after the first successful applyAdapter, so later window focus changes do not
     * rebind or reposition the list.
     */
    private var adapterAttached: Boolean = false
    var onSelectChangeListener: OnSelectChangeListener? = null
    /**
     * Index highlighted by showList and replaced by each real selection in onFingerUp; it is not
     * range-checked when set.
     */
    private var selectedIndex = 0
    private var animating = false

    /**
     * All three heights start from the same dimension resource in initViews. Later, only
     * clickViewHeight is overwritten, from the anchor's measured height.
     */
    private var itemHeight: Int = 0
    private var defaultItemHeight: Int = 0
    private var clickViewHeight: Int = 0
    private var items: List<String> = emptyList()
    private var clickView: View? = null
    private val handler = Handler(Looper.getMainLooper())
    private var delayRunnable: DelayRunnable = DelayRunnable()
    /**
     * Timestamp of the last ACTION_DOWN on the anchor, compared with ACTION_UP to detect a tap of
     * 500 ms or less.
     */
    private var lastDownTime: Long = 0
    /**
     * Set by DelayRunnable once the finger has stayed down for 500 ms; only then does an
     * ACTION_MOVE open the list in drag mode.
     */
    private var delayPassed = false
    /**
     * True while a drag selection is running. showList then only repositions and skips the re-open
     * and fade-in.
     */
    private var selecting: Boolean = false

    /**
     * Attributes are read before initViews, because initViews builds the adapter from items and an
     * nxDataArray entry must already be loaded by then.
     */
    init {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.NearSlideSelectView)
        val N = ta.indexCount
        for (i in 0 until N) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.NearSlideSelectView_nxDataArray) {
                val arrayId = ta.getResourceId(attr, 0)
                val arr: Array<String> = resources.getStringArray(arrayId)
                items = listOf(*arr)
            } else if (attr == R.styleable.NearSlideSelectView_nxSelectedIndex) {
                selectedIndex = ta.getInt(attr, 0)
            }
        }
        ta.recycle()
        initViews(context)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!adapterAttached) {
            applyAdapter()
        }
    }


    /**
     * Builds the view's screen rectangle, with element 0 of the location as the horizontal origin
     * and element 1 as the vertical origin, and checks both axes inclusively. A null view counts
     * as outside.
     */
    private fun isTouchInside(view: View?, touchX: Int, touchY: Int): Boolean {
        if (view == null) {
            return false
        }
        var viewY: IntArray = IntArray(2)
        view.getLocationOnScreen(viewY)
        val top = viewY[0]
        val right = top + view.measuredWidth
        val left = viewY[1]
        val bottom = left + view.measuredHeight
        return ((touchY in left..bottom) && (touchX in top..right))
    }

    /**
     * Every touch outside the list is consumed and never reaches children. A release there closes
     * the panel through onFingerUp with the -10 value, so no item is chosen.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isTouchInside(findViewById(R.id.list_view), ev.rawX.toInt(), ev.rawY.toInt())) {
            if (ev.action == MotionEvent.ACTION_UP) {
                // -10 dismisses the list without selecting an item
                onFingerUp(-10)
            }
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The padding is the requested offset plus 30 pixels, minus one default item height when the
     * offset is larger than that height. With an item height of 100, an offset of 1500 gives 1430
     * and an offset of 80 gives 110.
     */
    private fun setTopPadding(topPadding: Int) {
        Space(context).minimumHeight = topPadding
        if (topPadding > defaultItemHeight) {
            setPadding(0, topPadding - defaultItemHeight + 30, 0, 0)
        } else {
            setPadding(0, topPadding + 30, 0, 0)
        }
    }

    /**
     * Called by the list when the finger lifts. It disables and hides the list before applying the
     * selection. Any failure while reading the item, for example from an out-of-range index, is
     * logged, and the fade-out still runs.
     */
    override fun onFingerUp(index: Int) {
        findViewById<NearSelectListView>(R.id.list_view).isEnabled = false
        selecting = false
        visibility = View.INVISIBLE
        try {
            val colorStatusText: TextView? = clickView?.findViewById(R.id.color_statusText_select)
            if (clickView != null && index != -10) {
                colorStatusText?.text = adapter?.getItem(index)
                selectedIndex = index
                onSelectChangeListener?.onSelectChanged(index, adapter?.getItem(index))
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        fadeOut()
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * is not found.
     */
    private fun getStatusBarHeight(): Int {
        @SuppressLint("InternalInsetResource")
        var resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var height: Int = 0;
        if ((resourceId) > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    /**
     * Picks a top padding that lines the list up with the anchor, using half the list height
     * (paddingTop) and the vertical midpoint of the available height (maxTop).
     */
    private fun updatePosition() {
        val viewLocation = IntArray(2)

        //statusbar
        val statusBarHeight = getStatusBarHeight()
        val availableHeight = height + statusBarHeight

        clickView?.let {
            it.getLocationInWindow(viewLocation)
            clickViewHeight = it.height
        }
        // Keeps the adapter's row height in step with the height used for the position arithmetic
        // below.
        if (adapter is SlideSelectorAdapter) {
            (adapter as SlideSelectorAdapter).setItemHeight(itemHeight)
        }

        val panelLocation = IntArray(2)
        this.getLocationInWindow(panelLocation)
        val maxTop = (availableHeight) / 2 - itemHeight / 2
        val itemCount = adapter?.count ?: 0
        val paddingTop = itemCount / 2 * itemHeight

        // Anchor in the lower half. If less than half a list fits below it, the list is pulled up
        // so that it ends near the bottom edge. With height 2000, item 100, 5 items and an anchor
        // at 1900: paddingTop is 200, remainCount is 1, and the offset is 1900-100-300=1500.
        if ((viewLocation[1] - clickViewHeight / 2) > maxTop) {
            if ((availableHeight - viewLocation[1]) < paddingTop) {
                val remainCount = (availableHeight - viewLocation[1]) / itemHeight
                setTopPadding(viewLocation[1] - itemHeight - (itemCount - remainCount - 1) * itemHeight)
            } else {
                setTopPadding(viewLocation[1] - paddingTop)
            }
        } else {
            // Anchor in the upper half. If half a list does not fit above it, below the status
            // bar, the offset is reduced to whole items. With an anchor at 250, item 100 and
            // status bar 60: 90<200, remainCount is 1, and the offset is 150.
            if ((viewLocation[1] - itemHeight - statusBarHeight) < paddingTop) {
                val remainCount = (viewLocation[1] - itemHeight) / itemHeight
                setTopPadding(viewLocation[1] - remainCount * itemHeight)
            } else {
                setTopPadding(viewLocation[1] - paddingTop)
            }
        }
    }

    /**
     * Does nothing while no adapter is set. Otherwise it positions the panel first, then binds the
     * adapter and marks it attached.
     */
    fun applyAdapter() {
        adapter?.let {
            updatePosition()
            val listView: NearSelectListView = findViewById(R.id.list_view)
            listView.adapter = it
            adapterAttached = true
        }
    }

    /**
     * Inflates the list layout into this panel and registers this view as its finger-up listener.
     * It then stores the default string adapter without binding it.
     */
    private fun initViews(context: Context) {
        itemHeight =
            resources.getDimensionPixelSize(R.dimen.NXcolor_slide_selector_item_height)
        clickViewHeight =
            resources.getDimensionPixelSize(R.dimen.NXcolor_slide_selector_item_height)
        defaultItemHeight =
            resources.getDimensionPixelSize(R.dimen.NXcolor_slide_selector_item_height)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        inflater.inflate(R.layout.nx_secletor_slide_select_list_view, this, true)
        val listView: NearSelectListView = findViewById(R.id.list_view)
        listView.setOnFingerUpListener(this)

        setAdapter(
            SlideSelectorAdapter(
                context,
                R.layout.nx_list_item,
                items,
                itemHeight,
                DEFAULT_LIST_ITEM_INIT_FONT_SIZE
            )
        )
    }

    /**
     * Repositions on every call, including the repeated calls during a drag, before the selecting
     * check returns early.
     */
    private fun showList() {
        updatePosition()
        if (selecting)
            return
        findViewById<NearSelectListView>(R.id.list_view).isEnabled = true
        findViewById<NearSelectListView>(R.id.list_view).setBackgroundDrawable(
            DrawableUtils.getColorDrawable(
                getContext(), R.color.NXcolor_slide_selector_color_listview_bg
            )
        )

        visibility = View.VISIBLE
        // Nothing is recolored or faded in when the list has no adapter. The panel is still made
        // visible even then.
        if (findViewById<NearSelectListView>(R.id.list_view)?.adapter != null) {
            val adapter: ListAdapter = findViewById<NearSelectListView>(R.id.list_view).adapter
            val size = adapter.count

            // Child views that are not a FrameLayout whose first child is a TextView are skipped
            // without error.
            for (i in 0 until size) {
                if (i != selectedIndex) {
                    var view = findViewById<NearSelectListView>(R.id.list_view)?.getChildAt(i)
                    if (view !is FrameLayout) {
                        continue
                    }
                    var textView = view.getChildAt(0);
                    if (textView !is TextView) {
                        continue
                    }
                    textView.setTextColor(resources.getColor(R.color.NXcolor_select_prefernce_default_tv_color))
                }
            }
            // The selected row gets a transparent background and the theme's primary text color.
            // The other rows get the default preference text color.
            findViewById<NearSelectListView>(R.id.list_view).getChildAt(selectedIndex)
                ?.setBackgroundResource(android.R.color.transparent)

            var v = findViewById<NearSelectListView>(R.id.list_view)?.getChildAt(selectedIndex)
            if (v is FrameLayout) {
                var v1 = v.getChildAt(0)
                if (v1 is TextView) {
                    val color = ColorAttrResolver.resolveColor(context, R.attr.NXcolorPrimaryColor)
                    v1.setTextColor(color)
                }
            }
            fadeIn()
        }
    }

    /**
     * Stores the adapter only; applyAdapter must run afterwards for the list to use it.
     */
    fun setAdapter(mAdapter: ArrayAdapter<String>) {
        adapter = mAdapter
    }

    fun setSelectIndex(selectIndex: Int) {
        selectedIndex = selectIndex
    }

    fun setColorSlideView(colorClickView: View) {
        setClickView(colorClickView)
    }

    /**
     * Handles the anchor's touches as follows: a release within 500 ms of the press opens the list
     * in tap mode (trigger source 1). Holding past 500 ms and then moving opens it in drag mode
     * (trigger source 0), and the events are then forwarded to the list.
     */
    fun setClickView(colorClickView: View) {
        clickView = colorClickView
        clickView?.setOnClickListener {
            findViewById<NearSelectListView>(R.id.list_view).setTriggerSource(1)
            showList()
        }

        clickView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        delayPassed = false
                        // Arms the 500 ms hold timer. If it fires before the finger lifts, it
                        // enables drag mode.
                        handler.postDelayed(delayRunnable, 500)
                        lastDownTime = Calendar.getInstance().timeInMillis
                        findViewById<NearSelectListView>(R.id.list_view).isEnabled = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (delayPassed) {
                            if (!selecting) {
                                findViewById<NearSelectListView>(R.id.list_view).setTriggerSource(0)
                                findViewById<NearSelectListView>(R.id.list_view).setFirstDown(true)
                            }
                            showList()
                            selecting = true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // A quick release cancels the pending hold timer, so a later move cannot
                        // switch into drag mode.
                        if (Calendar.getInstance().timeInMillis - lastDownTime <= 500) {
                            handler.removeCallbacks(delayRunnable)
                            findViewById<NearSelectListView>(R.id.list_view).setTriggerSource(1)
                            showList()
                        }
                    }
                }
                // In drag mode the list view receives the anchor's touch events directly, so it
                // can follow the finger that started on the anchor.
                if (findViewById<NearSelectListView>(R.id.list_view)
                        .getTriggerSource() == 0
                ) {
                    if (!selecting) {
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            findViewById<NearSelectListView>(R.id.list_view).setFirstDown(true)
                        }
                    }
                    findViewById<NearSelectListView>(R.id.list_view).onTouchEvent(event)
                }
                // Returns true for every action, so the anchor consumes all of its touch events.
                return true
            }
        })
    }


    /**
     * Runs on the main looper 500 ms after ACTION_DOWN unless a quick ACTION_UP removes it first.
     */
    private inner class DelayRunnable : Runnable {
        override fun run() {
            delayPassed = true
        }
    }

    /**
     * Runs a 200 ms fade from opaque to transparent. Its listener flags the animation on this view
     * and on the list for its whole duration.
     */
    private fun fadeOut() {
        val alphaAnim: AlphaAnimation = AlphaAnimation(1.0f, 0f)
        alphaAnim.duration = 200
        alphaAnim.interpolator = DecelerateInterpolator()
        alphaAnim.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                animating = true
                findViewById<NearSelectListView>(R.id.list_view).setAnimationPregress(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
                findViewById<NearSelectListView>(R.id.list_view).setAnimationPregress(false)
            }
        })
        startAnimation(alphaAnim)
    }

    /**
     * Runs the matching 200 ms fade-in, with an accelerating curve and the same animation flags.
     */
    private fun fadeIn() {
        val alphaAnim: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnim.duration = 200
        alphaAnim.interpolator = AccelerateInterpolator()
        alphaAnim.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                animating = true
                findViewById<NearSelectListView>(R.id.list_view).setAnimationPregress(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
                findViewById<NearSelectListView>(R.id.list_view).setAnimationPregress(false)
            }
        })
        startAnimation(alphaAnim)
    }

    companion object {
        /**
         * Initial font size passed to the default SlideSelectorAdapter built in initViews.
         */
        private const val DEFAULT_LIST_ITEM_INIT_FONT_SIZE = 16
    }

}
