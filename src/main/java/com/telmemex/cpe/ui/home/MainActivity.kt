/*
 * Home screen that shows a two-column grid of four feature tiles and a "more" popup menu. Each
 * tile's model stores the target activity's class name, and the item click handler turns it back
 * into a Class to start that screen. Tapping the nickname or the avatar opens AccountActivity.
 * Back sends the whole task to the background instead of closing the screen. Each non-null value
 * emitted by the view model's data triggers a toast.
 */
package com.telmemex.cpe.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.common.setOnClickListenerWithTrigger
import app.common.showToastMessage
import app.common.startActivityOfClass
import com.google.android.material.internal.ViewUtils
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.mvvm.model.MainModel
import com.telmemex.cpe.ui.set.DeviceManagementActivity
import com.telmemex.cpe.ui.set.NetworkSetActivity
import com.telmemex.cpe.ui.set.ParentalControlActivity
import com.telmemex.cpe.ui.set.SharePasswordActivity
import com.telmemex.cpe.utils.MyUtils
import com.telmemex.cpe.ui.home.control.MainAdapter as HomeAdapter
import com.telmemex.cpe.ui.home.control.MainViewModel as HomeViewModel
import kotlinx.android.synthetic.main.activity_main.*
import shadow.ShapeHolder

class MainActivity : MyBaseLifeCycleActivity<HomeViewModel>() {

    private var cpeName: String? = null

    override fun getLayoutId(): Int? = R.layout.activity_main

    /**
     * The adapter is built only on first access through getAdapter(), so the grid setup and the
     * click listener share one instance.
     */
    private val adapterLazy = lazy {
        HomeAdapter()
    }


    /**
     * The base activity's title bar is hidden on this screen, and the name label takes whatever
     * cpeName holds.
     */
    override fun initView() {
        showTitle(false)
        intent.extras?.run {

        }
        tvCpeNameMain.text = cpeName
    }

    override fun initDataObserver() {
        // A null emission is ignored, and only non-null data shows the toast.
        mViewModel.data.observe(this){
            it?.let {
                showToastMessage("获取网络数据成功")
            }
        }
    }

    override fun initOnClicker() {
        // 统一点击防抖处理
        ivMoreMain.setOnClickListenerWithTrigger{  // 更多
            showPopupMenu()
        }
        // The nickname and the avatar lead to the same AccountActivity.
        tvNickNameMain.setOnClickListenerWithTrigger{
            startActivityOfClass(AccountActivity::class.java)
        }
        dvHeaderMain.setOnClickListenerWithTrigger{
            startActivityOfClass(AccountActivity::class.java)
        }
    }

    override fun initData() {
        initRecyclerView()
    }

    fun getAdapter() = adapterLazy.value
    private fun initRecyclerView() {
        // With a span count of 2, the four tiles below form a 2 by 2 grid.
        mRecyclerView.layoutManager = GridLayoutManager(this,2)
        mRecyclerView.adapter = getAdapter()
        mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // The same 10f value pads the left and right edges, and the top and bottom get no padding.
        mRecyclerView.setPadding(MyUtils.sp2px(this, 10f), 0, MyUtils.sp2px(this, 10f), 0)
        // The order of these adds is the grid order, so network settings sits top-left and share
        // password bottom-right.
        val list = mutableListOf<MainModel>()
        list.add(MainModel(R.drawable.main_network,getString(R.string.tv_network_settings_main),NetworkSetActivity::class.java.name))
        list.add(MainModel(R.drawable.main_device,getString(R.string.tv_device_management_main),DeviceManagementActivity::class.java.name))
        list.add(MainModel(R.drawable.main_parental,getString(R.string.tv_parental_control_main),ParentalControlActivity::class.java.name))
        list.add(MainModel(R.drawable.main_share,getString(R.string.tv_share_password_main),SharePasswordActivity::class.java.name))
        getAdapter().setList(list)

        getAdapter().setOnItemClickListener { adapter, view, position ->
            val mainModel = adapter.getItem(position) as MainModel
            // A tile whose className is null does nothing when tapped.
            if(mainModel.className == null) return@setOnItemClickListener
            // The names come from ::class.java.name, so Class.forName resolves them to the same
            // activity classes listed above.
            val activity = Class.forName(mainModel.className!!)
            val intent = Intent(this, activity)
            startActivity(intent)
        }
    }

    /**
     * 重写返回键按钮
     */
    override fun onBackPressed() {
        // Passing true moves the task back even when this activity is not its root, and the
        // activity is left running rather than finished.
        moveTaskToBack(true);
    }

    // 弹出更多
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu() {
        // The view is inflated with no parent, so the WRAP_CONTENT sizes given to PopupWindow
        // decide its size.
        val view = LayoutInflater.from(this).inflate(R.layout.popwindow_main, null, false)
        val llPopMain = view.findViewById<LinearLayout>(R.id.llPopMain)
        val tvPrivacyMain = view.findViewById<TextView>(R.id.tvPrivacyMain)
        val tvFaqMain = view.findViewById<TextView>(R.id.tvFaqMain)
        val tvLanguageMain = view.findViewById<TextView>(R.id.tvLanguageMain)
        // The fourth argument makes the popup focusable, so it takes key input such as back while
        // it is shown.
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            animationStyle = R.style.popStyle
            isTouchable = true
        }
        // The popup drops below ivMoreMain, aligned to its end edge and offset by 15dp and 10dp.
        // The dp values are converted with the material internal ViewUtils, which is why
        // RestrictedApi is suppressed.
        window.showAsDropDown(
            ivMoreMain,
            ViewUtils.dpToPx(this, 15).toInt(),
            ViewUtils.dpToPx(this, 10).toInt(),
            Gravity.END
        )
        ShapeHolder.setShadowDrawable(
            llPopMain,
            ContextCompat.getColor(this, R.color.white),
            ViewUtils.dpToPx(this, 16).toInt(),
            ContextCompat.getColor(this, R.color.color_black1),
            ViewUtils.dpToPx(this, 3).toInt(),ViewUtils.dpToPx(this, 3).toInt(),ViewUtils.dpToPx(this, 3).toInt(),
        )
        // 隐私政策
        tvPrivacyMain.setOnClickListenerWithTrigger {
            window.dismiss()
        }
        // 常见问题
        tvFaqMain.setOnClickListenerWithTrigger {
            window.dismiss()
        }
        // 其他语言
        tvLanguageMain.setOnClickListenerWithTrigger {
            // The popup is dismissed first so it does not stay attached while LanguageActivity
            // opens.
            window.dismiss()
            startActivityOfClass(LanguageActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
