/*
 * Gives activities a shared title frame. Both overridden setContentView overloads first install
 * app_title as the root, size its view_header spacer to the status bar height and point the back
 * button at onBackPressed. They then place the subclass layout or view inside title_layout. Most
 * other methods look up one view of that frame by ID and change its text, icon, color, listener or
 * visibility, so they work only after setContentView has run.
 */
package com.telmemex.baselib.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telmemex.baselib.R

/**
 * 标题栏公用方法
 *
 */
abstract class BaseTitleActivity : BaseActivity() {
    /**
     * 初始化状态栏
     */
    private fun initHeader() {
        // view_header is the status-bar spacer, and its parent in app_title must be a
        // LinearLayout, or the cast below throws ClassCastException.
        val view = findViewById<View>(R.id.view_header)
        var params = view.layoutParams
        params = params as LinearLayout.LayoutParams
        // The height is set on the view's existing params object without setLayoutParams. This
        // runs inside setContentView before the first layout pass, so the new value is used when
        // the view is first measured.
        params.height = getStatusBarHeight(this)
        // This is the default back action. A later setBackClickerListener call replaces it, since
        // a view keeps only one click listener.
        setBackClickerListener {
            onBackPressed()
        }
    }


    /**
     * 关闭软键盘
     */
    fun hideKeyboard(view: View) {
        // Any view in the target window works, because its window token picks the window whose
        // keyboard is closed. A detached view has no token, and nothing is hidden.
        val inputMethodManager = view.context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * 设置返回按钮点击事件
     */
    fun setBackClickerListener(onClickListener: View.OnClickListener) {
        // Call this and every setter below only after setContentView. Before that, findViewById
        // returns null and the call throws NullPointerException.
        val ivLeftTitle = findViewById<ImageButton>(R.id.iv_left_title)
        ivLeftTitle.setOnClickListener(onClickListener)
    }

    @SuppressLint("ResourceType")
    override fun setContentView(@LayoutRes layoutResID: Int) {
        // The passed ID is not used here, because app_title always becomes the root. initHeader
        // must come after it, since it looks up views that exist only in app_title.
        super.setContentView(R.layout.app_title)
        //添加头部
        initHeader()
        // An ID of 0 or below skips inflation and leaves only the title frame. attachToRoot true
        // adds the inflated layout straight into title_layout.
        if (layoutResID > 0) {
            val inflater = LayoutInflater.from(this)
            inflater.inflate(layoutResID, findViewById<LinearLayout>(R.id.title_layout), true)
        }
    }

    /**
     * 设置顶部背景
     */
    fun setHeaderColor(color: Int) {
        // Colors rl_title, not view_header. color must be a color resource ID, because
        // setTitleBackGround resolves it with ContextCompat.getColor.
        setTitleBackGround(color)
    }

    /**
     * 设置左侧图标
     */
    fun setLeftRes(@DrawableRes resourceId: Int) {
        val leftImg = findViewById<ImageButton>(R.id.iv_left_title)
        // Only the icon changes, and the click listener from initHeader or setBackClickerListener
        // stays.
        leftImg.setImageResource(resourceId)
    }

    /**
     * 设置右侧按钮
     */
    fun setRightButton(listener: View.OnClickListener) {
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        tvRightTitle.setOnClickListener(listener)
    }

    /**
     * 设置右侧按钮是否可点击
     */
    fun setRightClickable(clickable: Boolean) {
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        // A disabled TextView ignores taps, so the setRightButton listener does not fire while
        // this is false.
        tvRightTitle.isEnabled = clickable
    }

    /**
     * 设置右侧按钮的图标
     */
    fun setRightImg(@DrawableRes resourceId: Int) {
        val drawable = ContextCompat.getDrawable(this, resourceId)
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        // The icon goes at the end edge with its intrinsic size, and any left, top or bottom
        // drawables are cleared.
        tvRightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * 设置右侧按钮的文字
     */
    fun setRightText(resourceId: Int) {
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        // resourceId is a string resource ID, and the String overload below sets literal text.
        tvRightTitle.setText(resourceId)
    }

    /**
     * 设置右侧文字颜色
     */
    fun setRightTextColor(@ColorRes color: Int) {
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        // color is a color resource ID, not a resolved ARGB value.
        tvRightTitle.setTextColor(ContextCompat.getColor(this, color))
    }


    /**
     * 设置标题背景颜色
     */
    fun setTitleBackGround(@ColorRes color: Int) {
        val rlTitle = findViewById<ConstraintLayout>(R.id.rl_title)
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, color))
    }


    /**
     * 设置标题点击事件
     */
    fun setTitleOnClicker(listener: View.OnClickListener) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setOnClickListener(listener)
    }

    /**
     * 设置标题
     */
    open fun setTitleText(resourceId: Int) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // Both setTitleText overloads are open and can be overridden separately.
        tvTitle.setText(resourceId)
    }

    /**
     * 显示/隐藏状态栏
     */
    fun showHeader(isShow: Boolean) {
        val header = findViewById<View>(R.id.view_header)
        // GONE removes the spacer from layout, so it takes no space, unlike INVISIBLE.
        header.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 显示\隐藏标题
     */
    fun showTitle(isShow: Boolean) {
        val rlTitle = findViewById<ViewGroup>(R.id.rl_title)
        // GONE also removes the title bar's space, and view_header is shown or hidden separately
        // through showHeader.
        rlTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setRightText(content:String) {
        val tvRightTitle = findViewById<TextView>(R.id.tv_right_title)
        tvRightTitle.text = content
    }

    open fun setTitleText(title:String) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
    }

    override fun setContentView(view: View?) {
        // app_title is always the root content; the given view is added into its title_layout.
        super.setContentView(R.layout.app_title)
        //添加头部
        initHeader()
        // A null view leaves only the title frame, the same as a layoutResID of 0 or below.
        if (view != null) {
            val titleLayout = findViewById<LinearLayout>(R.id.title_layout)
            // The view keeps its own layout params, or gets title_layout's defaults if it has
            // none.
            titleLayout.addView(view)
        }
    }
}
