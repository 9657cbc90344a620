package com.platform.usercenter.widget

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

internal class AcTextureVideoOutline(private val mRadius: Float,private val mMarginTop:Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        // The view's full width and height are used, so the outline stays in the
        // view's own coordinates.
        rect.set(0, 0, view.width, view.height)
        // 底部向下延伸到视图之外，只保留顶部圆角
        outline.setRoundRect(Rect(0, mMarginTop, rect.right - rect.left, rect.bottom - rect.top + mRadius.toInt()*20), mRadius)
    }

}
