package com.heytap.webview.extension.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.activity.DefaultStyleFragment
import com.heytap.webview.extension.activity.Style
import com.heytap.webview.extension.activity.StyleRegister
import com.heytap.webview.extension.fragment.WebExtFragment

/**
 * WebView Fragment 工具类
 */
object FragmentUtil {
    /**
     * 获取默认的 WebExt fragment 的类
     * @return 返回 fragment 类
     */
    fun defaultFragmentClass(): Class<out WebExtFragment> {
        // A fragment registered under "default" overrides DefaultStyleFragment, so this never
        // returns null.
        return StyleRegister.getFragment("default") ?: DefaultStyleFragment::class.java
    }

    /**
     * 根据样式标识获取对应的 fragment 的类型
     * @param style 样式标识
     * @return fragment 的类型
     */
    fun findFragmentClass(style: String): Class<out WebExtFragment>? {
        // Null when no fragment is registered for this style.
        return StyleRegister.getFragment(style)
    }

    /**
     * 获取 {@link WebExtFragment} 对应的 {@link FragmentActivity}
     * @param fragmentClass 要获取 {@link FragmentActivity} 的 {@link WebExtFragment} 的类型
     * @return 返回 {@link WebExtFragment} 对应的 {@link FragmentActivity}
     */
    @Suppress("UNCHECKED_CAST")
    fun getActivityClass(fragmentClass: Class<out WebExtFragment>): Class<out FragmentActivity>? {
        // A fragment class without a Style annotation has no activity.
        val style = fragmentClass.getAnnotation(Style::class.java) ?: return null
        val activityClass = style.activity.java
        // An annotated activity that is not a FragmentActivity gives null rather than a wrongly
        // typed class.
        if (activityClass != null && FragmentActivity::class.java.isAssignableFrom(activityClass)) {
            return activityClass as Class<out FragmentActivity>
        }
        return null
    }

    /**
     * Resolve the attribute resources.
     * @param context The context used to resolve attribute resources.
     * @param attrId The attribute resources id to be resolved.
     * @return Resolved resources drawable.
     */
    fun getAttrDrawable(context: Context?, @AttrRes attrId: Int): Drawable? {
        var drawable: Drawable? = null
        context?.let {
            val array = context.obtainStyledAttributes(intArrayOf(attrId))
            val typedValue = array.peekValue(0)
            // An unresolved theme reference comes back as TYPE_ATTRIBUTE; it and resource id 0
            // both give a null drawable.
            if (typedValue != null && typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) {
                    drawable = AppCompatResources.getDrawable(context, resourceId)
                }
            }
            // The TypedArray is recycled even when no drawable is found.
            array.recycle()
        }
        return drawable
    }

    /**
     * 设置状态栏是否是深色模式
     *
     * @param dark true-深色模式，false-浅色模式
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setStatusBarModel(activity: Activity?, dark: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions stay unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        activity?.window?.let {
            val decorView = it.decorView
            val uiVisibility = decorView.systemUiVisibility
            // dark=true sets the light-status-bar flag, which draws dark icons; other visibility
            // bits are kept.
            if (dark) {
                decorView.systemUiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

}
