/*
 * A horizontal bottom navigation bar that turns a MenuBuilder into one BottomNavigationItemView
 * per visible item and lays them out in equal-width slots, mirrored for RTL. The host calls
 * initialize and setPresenter first; buildItemViews or updateMenuView then create or rebind the
 * views. selectedPosition, previousPosition and selectedItemId are shared by the click listener,
 * selectMenuItem, setSelectedItem and updateItemSelection to track the current item and drive the
 * select and unselect animations. Tips are stored per item id so that rebuilt views get them back.
 */
package com.heytap.nearx.uikit.internal.widget.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.transition.Fade
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import transition.ItemTransition
import com.heytap.nearx.uikit.R

open class BottomNavigationMenuView : ViewGroup, MenuView {

    /**
     * Keyed by menu item id, not position, so tips survive a rebuild that moves or recreates
     * views.
     */
    private val itemTips = SparseArray<TipEntry>()
    private val dimAlpha = 0.3f
    private val fullAlpha = 1.0f
    /**
     * Menu position that gets createEnlargeItem instead of createItemView; -1 matches no position.
     */
    var enlargeItemIndex: Int

    private var fadeAnimator: Animator? = null
    private var itemPadding: Int = 0
    private var itemHeight = 0
    private var itemTextSize: Int = 0
    var iconTintList: ColorStateList? = null
        set(tintList) {
            // Each of these setters stores the value for views built later and pushes it to any
            // views that already exist.
            field = tintList
            if (itemViews == null) return
            for (item in itemViews!!) {
                item?.setIconTintList(tintList)
            }
        }
    var itemTextColor: ColorStateList? = null
        set(textColor) {
            field = textColor
            if (itemViews == null) return
            for (item in itemViews!!) {
                item?.setTextColor(textColor)
            }
        }
    var itemBackgroundRes: Int = 0
        set(itemBackground) {
            field = itemBackground
            if (itemViews == null) return
            for (item in itemViews!!) {
                item?.setItemBackground(itemBackground)
            }
        }
    /**
     * Indexed by menu position and sized to the full menu, so slots for hidden items, or positions
     * at or past maxItemCount, stay null.
     */
    private var itemViews: Array<BottomNavigationItemView?>? = null
    /**
     * Sized at construction from maxItemCount.
     */
    private lateinit var tempChildWidths: IntArray
    private var menuBuilder: MenuBuilder? = null
    private var presenter: NavigationPresenter? = null
    var selectedItemId = 0
        private set
    /**
     * Index into the menu, not into the visible children; the click path compares it with
     * previousPosition to pick which views to animate.
     */
    private var selectedPosition = 0
    private var previousPosition = 0
    private var needTextAnim = false
    /**
     * Set by buildItemViews so that the next updateMenuView rebinds only the selected view and
     * then clears it.
     */
    private var pendingSelection: Boolean = false
    private var transitionSet: TransitionSet? = null
    private lateinit var onClickListener: View.OnClickListener

    val isRtl: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutDirection == View.LAYOUT_DIRECTION_RTL

    private val newEnlargeItem: BottomNavigationItemView
        get() = createEnlargeItem()

    private val newItem: BottomNavigationItemView
        get() = createItemView()

    internal class TipEntry(var tip: String, var count: Int)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        enlargeItemIndex = -1
        initMenuView()
    }

    private fun initMenuView() {
        itemPadding = resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        if (Build.VERSION.SDK_INT >= 19) {
            // Fade and ItemTransition run together with the shared duration, built only on API 19
            // and later.
            transitionSet = TransitionSet()
            transitionSet!!.addTransition(Fade())
            transitionSet!!.setOrdering(TransitionSet.ORDERING_TOGETHER)
            transitionSet!!.setDuration(animationDuration)
            transitionSet!!.setInterpolator(FastOutSlowInInterpolator())
            transitionSet!!.addTransition(ItemTransition())
        }

        onClickListener = View.OnClickListener { v ->
            val item = (v as BottomNavigationItemView).itemData
            // If no listener or presenter consumes the action, the tapped item is checked
            // directly.
            if (!menuBuilder!!.performItemAction(item, presenter, 0)) {
                item!!.isChecked = true
            }
            // The animation runs only when the tapped item differs from the last recorded
            // selectedItemId.
            if (needTextAnim && item != null && selectedItemId != item.itemId) {
                updateItemSelection()
            }
        }
        tempChildWidths = IntArray(BottomNavigationMenu.maxItemCount)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        enlargeItemIndex = -1
        initMenuView()
    }

    fun storeItemTip(item: MenuItem?, tip: String, count: Int) {
        if (item == null) return
        // An existing entry is updated in place; otherwise a new one is stored under the item's
        // id.
        var tipEntry: TipEntry? = itemTips.get(item.itemId)
        if (tipEntry == null) {
            tipEntry = TipEntry(tip, count)
        } else {
            tipEntry.tip = tip
            tipEntry.count = count
        }
        itemTips.put(item.itemId, tipEntry)
    }

    fun buildItemViews() {
        val size = menuBuilder!!.size()
        // Children are cleared in both branches; an empty menu also resets the selection and drops
        // the view array.
        if (size != 0) {
            removeAllViews()
        }

        if (size == 0) {
            removeAllViews()
            selectedItemId = 0
            selectedPosition = 0
            itemViews = null
            return
        }

        pendingSelection = true
        itemViews = arrayOfNulls(size)

        for (i in 0 until size) {
            val item = menuBuilder!!.getItem(i) as MenuItemImpl

            // Hidden items are skipped, leaving their slot null, and the loop stops at the first
            // index reaching maxItemCount, so the array index always equals the menu position.
            if (!item.isVisible) {
                continue
            }

            if (i >= BottomNavigationMenu.maxItemCount){
                break
            }

            val itemView = if (i >= 0 && i == enlargeItemIndex) {
                newEnlargeItem
            } else {
                newItem
            }

            itemViews!![i] = itemView
            itemView.setIconTintList(iconTintList)
            itemView.setTextColor(itemTextColor)
            itemView.setTextSize(itemTextSize)
            itemView.setItemBackground(itemBackgroundRes)
            itemView.initialize(item, 0)
            itemView.setItemPosition(i)
            itemView.setOnClickListener(onClickListener)
            // Restores any tip stored earlier for this item id.
            val tipEntry = itemTips.get(item.itemId)
            if (tipEntry != null) {
                itemView.setTips(tipEntry.tip, tipEntry.count)
            }
            addView(itemView)
        }

        // The selection is clamped to the last menu index, e.g. position 4 in a 3-item menu
        // becomes 2, and that item is checked.
        selectedPosition = Math.min(menuBuilder!!.size() - 1, selectedPosition)
        val item = menuBuilder!!.getItem(selectedPosition)
        item.isChecked = true
    }

    open fun createEnlargeItem(): BottomNavigationItemView {
        return BottomNavigationItemView(context)
    }

    open fun createItemView(): BottomNavigationItemView {
        return BottomNavigationItemView(context)
    }

    override fun initialize(menu: MenuBuilder?) {
        menuBuilder = menu
    }

    fun setItemTipNumber(tip: Int, count: Int) {
        setItemTip(tip.toString(), count)
    }

    fun setItemTip(tip: String, count: Int) {
        // Only the view at selectedPosition gets the tip. Any exception, such as when the menu or
        // views are not set up, is caught and ignored.
        try {
            val menuItemCount = menuBuilder!!.size()
            for (i in 0 until menuItemCount) {
                if (i == selectedPosition) {
                    val menuItem = menuBuilder!!.getItem(i)
                    if (menuItem != null) {
                        storeItemTip(menuItem, tip, count)
                        itemViews!![i]!!.setTips(tip, count)
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    fun startFadeAnimation() {
        if (fadeAnimator == null) {
            // Created once and reused: alpha goes from 0.3 to 1.0 linearly over animationDuration.
            fadeAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, dimAlpha, fullAlpha)
            fadeAnimator!!.interpolator = LinearInterpolator()
            fadeAnimator!!.duration = animationDuration
        }
        fadeAnimator!!.start()
    }

    fun updateItemSelection() {
        // Nothing animates when the selection did not move; selectMenuItem must have set both
        // positions first.
        if (selectedPosition == previousPosition) {
            return
        }
        itemViews!![selectedPosition]!!.startSelectAnimation()
        itemViews!![previousPosition]!!.startUnselectAnimation()
    }

    /**
     * Unknown ids leave the selection unchanged.
     */
    fun setSelectedItem(itemId: Int) {
        val size = menuBuilder!!.size()

        for (i in 0 until size) {
            val item = menuBuilder!!.getItem(i)
            if (itemId == item.itemId) {
                selectedItemId = itemId
                selectedPosition = i
                item.isChecked = true
                break
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The padding dimension is read again because it may differ under the new configuration.
        itemPadding = resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount

        val width = r - l
        val height = b - t
        var used = 0
        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            // In RTL, children are placed from the right edge leftward; used accumulates the
            // measured widths in both directions.
            if (isRtl) {
                child.layout(width - used - child.measuredWidth, 0, width - used, height)
            } else {
                child.layout(used, 0, used + child.measuredWidth, height)
            }
            used += child.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width less padding on both sides is split evenly, and each leftover pixel goes to
        // one of the first children. For example, width 1000 with padding 16 gives 968; with three
        // children that is 322 each and 2 extra, so widths are 323, 323, 322.
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - itemPadding * 2
        val visibleCount = childCount
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
        val childWidth = availableWidth / if (visibleCount == 0) 1 else visibleCount
        var extra = availableWidth - childWidth * visibleCount
        for (i in 0 until visibleCount) {
            tempChildWidths[i] = childWidth
            if (extra > 0) {
                ++tempChildWidths[i]
                --extra
            }
        }
        var totalWidth = 0
        for (i in 0 until visibleCount) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }
            // Outer children absorb the side padding on their outer edge. Continuing the example,
            // widths become 339, 323, 338, which total 1000. A single child takes padding on both
            // sides.
            if (visibleCount == 1) {
                child.setPadding(itemPadding, 0, itemPadding, 0)
                child.measure(MeasureSpec.makeMeasureSpec(tempChildWidths[i] + itemPadding * 2, MeasureSpec.EXACTLY), heightSpec)
            } else if (i == 0) {
                child.setPadding(if (isRtl) 0 else itemPadding, 0, if (isRtl) itemPadding else 0, 0)
                child.measure(MeasureSpec.makeMeasureSpec(tempChildWidths[i] + itemPadding, MeasureSpec.EXACTLY), heightSpec)
            } else if (i == visibleCount - 1) {
                child.setPadding(if (isRtl) itemPadding else 0, 0, if (isRtl) 0 else itemPadding, 0)
                child.measure(MeasureSpec.makeMeasureSpec(tempChildWidths[i] + itemPadding, MeasureSpec.EXACTLY), heightSpec)
            } else {
                child.setPadding(0, 0, 0, 0)
                child.measure(MeasureSpec.makeMeasureSpec(tempChildWidths[i], MeasureSpec.EXACTLY), heightSpec)
            }
            val lp = child.layoutParams
            // The layout params width is kept equal to the measured width.
            lp.width = child.measuredWidth
            totalWidth += child.measuredWidth
        }
        // The width is reported as the sum of the child widths, and the height is exactly
        // itemHeight, which is 0 until setItemHeight is called.
        setMeasuredDimension(
                View.resolveSizeAndState(
                        totalWidth,
                        MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY),
                        0
                ),
                View.resolveSizeAndState(itemHeight, heightSpec, 0)
        )
    }

    open fun updateMenuView() {
        val menuSize = menuBuilder!!.size()
        // A change in item count forces a full rebuild instead of rebinding existing views.
        if (itemViews == null || menuSize != itemViews!!.size) {
            //Menu中的menu_item数量与目前View中的itemViews数组大小不同，需要重新创建itemView
            buildItemViews()
            return
        }
        var previousSelectedId = selectedItemId
        // If several items are checked, the last one in menu order becomes the selection.
        for (i in 0 until menuSize) {
            val item = menuBuilder!!.getItem(i)
            if (item.isChecked) {
                selectedItemId = item.itemId
                selectedPosition = i
            }
        }
        // On the first update after a build, only the selected view is rebound and the method
        // returns early.
        if (pendingSelection && itemViews!![selectedPosition] != null && menuSize > selectedPosition) {
            presenter!!.setUpdateSuspended(true)
            val itemView = itemViews!![selectedPosition]
            val item = menuBuilder!!.getItem(selectedPosition) as MenuItemImpl
            itemView!!.initialize(item, 0)
            presenter!!.setUpdateSuspended(false)
            pendingSelection = false
            return
        }
        previousSelectedId = selectedItemId
        for (i in 0 until menuSize) {
            // Each rebind is bracketed by setUpdateSuspended(true) and setUpdateSuspended(false)
            // on the presenter; null slots for hidden items are skipped.
            if (itemViews!![i] != null) {
                presenter!!.setUpdateSuspended(true)
                val itemView = itemViews!![i]
                val item = menuBuilder!!.getItem(i) as MenuItemImpl
                itemView!!.initialize(item, 0)
                presenter!!.setUpdateSuspended(false)
            }
        }
    }

    /**
     * 选择BottomNavigationMenu中的一个MenuItem
     *
     * @param item 要选择的Menu项目
     */
    fun selectMenuItem(item: MenuItem?) {
        if (item == null) {
            return
        }
        // Only the positions are updated here; selectedItemId is left as is, and an unknown item
        // leaves selectedPosition unchanged.
        previousPosition = selectedPosition
        val size = menuBuilder!!.size()
        for (i in 0 until size) {
            val menuItem = menuBuilder!!.getItem(i)
            if (menuItem.itemId == item.itemId) {
                selectedPosition = i
                break
            }
        }
    }

    /**
     * Stored for later builds and applied to existing views.
     */
    fun setItemTextSize(itemTextSize: Int) {
        this.itemTextSize = itemTextSize
        if (itemViews == null) return
        for (itemView in itemViews!!) {
            itemView?.setTextSize(itemTextSize)
        }
    }

    open fun setItemHeight(itemHeight: Int) {
        // Used as the exact height spec in onMeasure.
        this.itemHeight = itemHeight
    }

    fun setNeedTextAnim(needTextAnim: Boolean) {
        this.needTextAnim = needTextAnim
    }

    fun setPresenter(presenter: NavigationPresenter) {
        this.presenter = presenter
    }

    override fun getWindowAnimations(): Int {
        // Returns 0, so this view supplies no window animations.
        return 0
    }

    companion object {

        /**
         * Shared by the transition set and the fade animator, in milliseconds.
         */
        var animationDuration: Long = 100
            private set
    }
}
