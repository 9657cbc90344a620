/*
 * Builds and lays out a horizontal row of navigation item views from a MenuBuilder, one for each
 * visible menu item whose index is below BottomNavigationMenu.maxItemCount. The menu must be given
 * through initialize and the presenter through setPresenter before buildMenuItems, refreshMenu or
 * a click runs, because these use both with !!. Styling values are kept in fields: each setter
 * pushes its value to the existing item views, and buildMenuItems applies them to new ones.
 * Selection is tracked as an item id and a position, and selectMenuItem saves the previous
 * position so updateSelection can animate both items. onMeasure splits the width evenly and
 * onLayout places the children edge to edge, mirrored for RTL.
 */
package com.heytap.nearx.uikit.widget.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.transition.Fade
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import transition.ItemTransition

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.navigation.BottomNavigationMenu

/**
 * Bottom navigation menu view, the menu items are displayed here.
 */
@SuppressLint("RestrictedApi")
open class BottomNavigationMenuView : FrameLayout, MenuView {

    companion object {
        /**
         * Shared by every instance. It is read when the transition set is built in init and when
         * the alpha animator is first created, so a later change only affects animators built
         * after it.
         */
        var animDuration = 100L
    }

    /**
     * Current menu
     */
    private var menu: MenuBuilder? = null

    /**
     * Item views of the menu, recreated by [buildMenuItems]
     */
    private var itemViews: Array<BottomNavigationItemView?>? = null

    /**
     * Item text color, applied to every item view
     */
    var itemTextColor = null as ColorStateList?
        set(value) {
            // The field is stored first so that item views built later by buildMenuItems pick up
            // the value. While itemViews is null (not built yet, or the menu was empty), only the
            // field changes.
            field = value
            itemViews?.forEach { itemView -> itemView?.setTextColor(value) }
        }

    /**
     * Icon tint color, applied to every item view
     */
    var iconTintList = null as ColorStateList?
        set(value) {
            field = value
            itemViews?.forEach { itemView -> itemView?.setIconTintList(value) }
        }

    /**
     * Height of the items, used by [onMeasure]
     */
    open var itemHeight = 0

    /**
     * Id of the selected item
     */
    var selectedItemId = 0
        /**
         * It is changed only by selectItemById and refreshMenu, and reset to 0 by buildMenuItems
         * when the menu is empty. Clicks compare against it to decide whether to animate.
         */
        private set

    /**
     * Current Item position
     */
    private var selectedPosition = 0

    /**
     * Previous item position
     */
    private var previousPosition = 0

    /**
     * Items background, applied to every item view
     */
    var itemBackgroundRes = 0
        set(value) {
            field = value
            itemViews?.forEach { itemview -> itemview?.setItemBackground(value) }
        }

    var itemTextSize = 0
        set(value) {
            field = value
            itemViews?.forEach { itemView -> itemView?.setTextSize(value) }
        }

    /**
     * Start alpha of [startAlphaAnimation]
     */
    private val alphaFrom = 0.3f
    /**
     * End alpha of [startAlphaAnimation]
     */
    private val alphaTo = 1f

    /**
     * Need item text animation
     */
    var needTextAnim = false

    /**
     * Need item init
     */
    private var needsItemInit: Boolean = false

    /**
     * Alpha animator of this view
     */
    private var alphaAnimator: Animator? = null

    /**
     * Keyed by menu item id rather than by position, so stored tips are shown again when
     * buildMenuItems recreates the views.
     */
    private val itemTips: SparseArray<TipInfo> = SparseArray()

    /**
     * The menu presenter
     */
    private var presenter: NavigationPresenter? = null

    private var transitionSet: TransitionSet? = null

    /**
     * Handles item clicks
     */
    private lateinit var onClickListener: View.OnClickListener

    /**
     * -1 means no index matches, so every item comes from createItemView.
     */
    var enlargeItemIndex: Int = -1

    /**
     * Extra horizontal space given to the outer edges of the first and last items. It is read
     * again on configuration change.
     */
    private var itemPadding = 0

    /**
     * Sized to maxItemCount and indexed by child position in onMeasure. buildMenuItems never adds
     * more children than that.
     */
    private lateinit var tempChildWidths: IntArray

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Runs for every constructor, including the three-argument one, so padding, the transition set
     * and the click listener are always set up. The transition set is only built from KitKat on
     * and stays null below it.
     */
    init {
        itemPadding = resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transitionSet = TransitionSet()
            transitionSet!!.addTransition(Fade())
            transitionSet!!.ordering = TransitionSet.ORDERING_TOGETHER
            transitionSet!!.duration = animDuration
            transitionSet!!.interpolator = FastOutSlowInInterpolator()
            transitionSet!!.addTransition(ItemTransition())
        }
        onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val itemData = (v as BottomNavigationItemView).itemData
                // If performItemAction returns false, the clicked item is checked directly here.
                if (!menu!!.performItemAction(itemData, presenter, 0)) {
                    itemData!!.isChecked = true
                }
                // Animates only when text animation is on and the clicked id differs from
                // selectedItemId. updateSelection then uses the positions saved by selectMenuItem.
                if (needTextAnim && itemData != null) {
                    if (selectedItemId != itemData.itemId) {
                        updateSelection()
                    }
                }
            }
        }

        tempChildWidths = IntArray(BottomNavigationMenu.maxItemCount)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)

    /**
     * Removes all children and recreates the item views from the current menu, applying the stored
     * styling, the click listener and any saved tip to each.
     */
    fun buildMenuItems() {
        val menuSize = menu!!.size()

        removeAllViews()

        // An empty menu clears the selection and itemViews, so the property setters and
        // refreshMenu see no views.
        if (menuSize == 0) {
            selectedItemId = 0
            selectedPosition = 0
            itemViews = null
            return
        }

        // Tells the next refreshMenu to initialize only the selected item view, not all of them.
        needsItemInit = true
        // The array is sized to the whole menu, not to the visible count, so indexes match menu
        // positions. Skipped items leave null slots, and refreshMenu's size check compares equal
        // sizes.
        itemViews = arrayOfNulls(menuSize)
        for (i in 0 until menuSize) {
            val item = menu!!.getItem(i) as MenuItemImpl
            if (!item.isVisible) {
                continue
            }

            // With a maxItemCount of 5 and 7 menu items, only indexes 0 to 4 can get views.
            if (i >= BottomNavigationMenu.maxItemCount) {
                break
            }

            val itemView = if (i >= 0 && i == enlargeItemIndex) {
                getNewEnlargeItem()
            } else {
                getNewItem()
            }

            itemViews?.let {
                it[i] = itemView
            }

            itemView.iconTintList = iconTintList
            itemView.setTextColor(itemTextColor)
            itemView.setTextSize(itemTextSize)
            itemView.setItemBackground(itemBackgroundRes)
            itemView.initialize(item, 0)

            // Stores the menu index, not the child index, because invisible items are skipped
            // among the children.
            itemView.itemPosition = i
            itemView.setOnClickListener(onClickListener)
            val tipInfo = itemTips.get(item.itemId)
            if (tipInfo != null) {
                itemView.showTip(tipInfo.tip, tipInfo.count)
            }
            addView(itemView)
        }

        // Keeps the old position when it is still in range. For example, position 4 with a menu
        // that shrank to 3 items becomes 2, and that item is then checked.
        selectedPosition = Math.min(menu!!.size() - 1, selectedPosition)
        val item = menu!!.getItem(selectedPosition)
        item.isChecked = true
    }

    /**
     * @param item tip's item
     * @param tip the tip name
     * @param count tip number
     * Stores the tip shown on the item's view when the items are built
     */
    fun putItemTip(item: MenuItem?, tip: String, count: Int): Unit {
        if (item == null) {
            return
        }
        // An existing TipInfo is updated in place. Otherwise a new one is stored under the item's
        // id. A null item is ignored.
        var tipInfo: TipInfo? = itemTips.get(item.itemId)
        if (tipInfo == null) {
            tipInfo = TipInfo(tip, count)
        } else {
            tipInfo!!.tip = tip
            tipInfo.count = count
        }
        itemTips.put(item.itemId, tipInfo)
    }

    /**
     * Requires that buildMenuItems has produced itemViews. Null slots for skipped items are passed
     * over.
     */
    fun resetItemStates(): Unit {
        for (itemView in itemViews!!) {
            if (itemView != null) {
                itemView.resetState()
            }
        }
    }

    /**
     * Both factories delegate to open methods that subclasses can override to supply their own
     * item view types.
     */
    private fun getNewEnlargeItem(): BottomNavigationItemView = createEnlargeItemView()

    private fun getNewItem() = createItemView()

    open fun createEnlargeItemView() = BottomNavigationItemView(context)

    open fun createItemView() = BottomNavigationItemView(context)

    override fun initialize(menu: MenuBuilder?) {
        this.menu = menu
    }

    override fun getWindowAnimations() = 0

    /**
     * Sets the enlarge text color on every item view
     */
    fun applyEnlargeColor() {
        // Applies the enlarge color and style to every built item view, not only to the one at
        // enlargeItemIndex.
        for (itemView in itemViews!!) {
            if (itemView != null) {
                itemView.setTextColor(context.resources.getColor(R.color.nx_navigation_enlarge_item_color))
            }
            itemView?.applyEnlargeStyle()
        }
    }

    fun showTipNumber(number: Int, count: Int) {
        showTip(number.toString(), count)
    }

    /**
     * Stores the tip for the selected item and shows it on that item's view, then returns after
     * that first match. Any exception, such as a null menu or an empty view slot, is swallowed;
     * the tip may already be stored at that point.
     */
    fun showTip(tips: String, count: Int) {
        try {
            val size = menu!!.size()
            for (i in 0 until size) {
                if (i == selectedPosition) {
                    menu!!.getItem(i)?.let { item ->
                        putItemTip(item, tips, count)
                        itemViews!![i]!!.showTip(tips, count)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * The animator is created once, on first call, and restarted on later calls, fading this view
     * from 0.3 to full opacity.
     */
    fun startAlphaAnimation() {
        if (null == alphaAnimator) {
            alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, alphaFrom, alphaTo)
            alphaAnimator!!.interpolator = LinearInterpolator()
            alphaAnimator!!.duration = animDuration
        }
        alphaAnimator!!.start()
    }

    /**
     * Compares positions, not ids. If selectMenuItem found the same position again, or was never
     * called, nothing animates.
     */
    fun updateSelection() {
        if (selectedPosition == previousPosition) {
            return
        }
        itemViews!![selectedPosition]!!.startSelectedAnimation()
        itemViews!![previousPosition]!!.startUnselectedAnimation()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The padding dimension can differ by configuration, so it is reloaded and a new layout is
        // requested.
        itemPadding = resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        requestLayout()
    }

    /**
     * Places visible children side by side, each at full height, with GONE children taking no
     * space. For a width of 1080 and children 360 wide, LTR gives 0–360 and 360–720, while RTL
     * puts the first child at 720–1080.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = childCount
        val width = right - left
        val height = bottom - top
        var newLeft = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                if (isRtl()) {
                    child.layout(width - newLeft - child.measuredWidth, 0, width - newLeft, height)
                } else {
                    child.layout(newLeft, 0, newLeft + child.measuredWidth, height)
                }
                newLeft += child.measuredWidth
            }
        }
    }

    /**
     * Divides the width left after two itemPaddings evenly and gives any remainder one pixel at a
     * time to the leading children. For a width of 1000 and padding 20, three children each get
     * 320; the first and last are measured at 340 with padding on their outer side, so their
     * content stays at 320.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = View.MeasureSpec.getSize(widthMeasureSpec) - (itemPadding * 2)

        val childCount = childCount

        val height = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)

        // Divides by 1 when there are no children, to avoid dividing by zero.
        val maxItemWidth = width / if (childCount == 0) 1 else childCount
        var extra = width - maxItemWidth * childCount
        for (i in 0 until childCount) {
            tempChildWidths[i] = maxItemWidth
            if (extra > 0) {
                tempChildWidths[i]++
                extra--
            }
        }
        var newHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // A lone child gets both outer paddings, so it spans the full width.
                if (childCount == 1) {
                    child.setPadding(itemPadding, 0, itemPadding, 0)
                    child.measure(View.MeasureSpec.makeMeasureSpec(tempChildWidths[i] + (itemPadding * 2), View.MeasureSpec.EXACTLY),
                            height)
                } else {
                    if (i == 0) {
                        child.setPadding(
                                if (isRtl()) 0 else itemPadding,
                                0,
                                if (isRtl()) itemPadding else 0,
                                0)
                        child.measure(View.MeasureSpec.makeMeasureSpec(tempChildWidths[i] + itemPadding, View.MeasureSpec.EXACTLY), height)
                    } else if (i == childCount - 1) {
                        child.setPadding(
                                if (isRtl()) itemPadding else 0,
                                0,
                                if (isRtl()) 0 else itemPadding,
                                0)
                        child.measure(View.MeasureSpec.makeMeasureSpec(tempChildWidths[i] + itemPadding, View.MeasureSpec.EXACTLY), height)
                    } else {
                        child.setPadding(0,
                                0,
                                0,
                                0)
                        child.measure(View.MeasureSpec.makeMeasureSpec(tempChildWidths[i], View.MeasureSpec.EXACTLY), height)
                    }
                }
                val layoutParams = child.layoutParams
                layoutParams.width = child.measuredWidth
                // The sum of the children's measured widths. It is passed with an EXACTLY spec of
                // the same size, so it becomes this view's measured width, while the height
                // resolves to itemHeight.
                newHeight += child.measuredWidth
            }
        }
        setMeasuredDimension(resolveSizeAndState(newHeight, View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY), 0), resolveSizeAndState(itemHeight, height, 0))
    }

    fun isRtl(): Boolean {
        // layoutDirection exists only above Jelly Bean, so older versions always report LTR.
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN && layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * @param itemId select menu item by the id
     * [selectedItemId] : The current menu item id
     * [selectedPosition] : The current menu item position
     */
    fun selectItemById(itemId: Int) {
        // Selects the first item with a matching id and checks it. If no item matches, the
        // selection is left unchanged.
        for (i in 0 until menu!!.size()) {
            val item = menu!!.getItem(i)
            if (itemId == item.itemId) {
                selectedItemId = itemId
                selectedPosition = i
                item.isChecked = true
                break
            }
        }
    }

    /**
     * Rebuilds the views when there are none or the menu size changed. Otherwise it syncs the
     * selection from the menu and re-initializes the views.
     */
    open fun refreshMenu() {

        val menuSize = menu!!.size()
        if (itemViews == null || menuSize != itemViews!!.size) {
            buildMenuItems()
            return
        }

        // The loop does not stop at a match, so if several items are checked, the last one wins.
        for (i in 0 until menuSize) {
            val item = menu!!.getItem(i)
            if (item.isChecked) {
                selectedItemId = item.itemId
                selectedPosition = i
            }
        }

        // The first refresh after a build re-initializes only the selected view, then clears the
        // flag. Presenter updates are suspended while that view is initialized and enabled again
        // afterwards.
        if (needsItemInit && (itemViews!![selectedPosition] != null) && menuSize > selectedPosition) {
            presenter!!.setUpdateSuspended(true)
            itemViews!![selectedPosition]!!.initialize(menu!!.getItem(selectedPosition) as MenuItemImpl, 0)
            presenter!!.setUpdateSuspended(false)
            needsItemInit = false
            return
        }

        // Later refreshes re-initialize every built view, with the same suspension around each
        // one.
        for (i in 0 until menuSize) {
            if (itemViews!![i] != null) {
                presenter!!.setUpdateSuspended(true)
                itemViews!![i]!!.initialize(menu!!.getItem(i) as MenuItemImpl, 0)
                presenter!!.setUpdateSuspended(false)
            }
        }
    }

    fun selectMenuItem(item: MenuItem?) {
        if (item == null) {
            return
        }
        // The old position is saved before searching. If no id matches, selectedPosition stays
        // equal to previousPosition, and updateSelection does nothing. selectedItemId is not
        // changed here.
        previousPosition = selectedPosition
        val size = menu!!.size()
        for (i in 0 until size) {
            if (menu!!.getItem(i).itemId == item.itemId) {
                selectedPosition = i
                break
            }
        }
    }

    fun setPresenter(presenter: NavigationPresenter) {
        this.presenter = presenter
    }

    /**
     * A mutable holder, so putItemTip can update a stored tip in place.
     */
    class TipInfo(var tip: String, var count: Int)
}
