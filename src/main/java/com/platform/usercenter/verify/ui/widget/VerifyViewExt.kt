package com.platform.usercenter.verify.ui.widget

import android.graphics.BitmapFactory
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.tools.log.UCLogUtil
import java.net.URL

object VerifyViewExt {
    /** Shows the image at url in the view, cut to a circle; the view keeps what it shows when the image can't be had. */
    @JvmStatic
    fun setCircularImage(view: ImageView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) {
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(target: View, outline: Outline) = outline.setOval(0, 0, target.width, target.height)
        }
        view.clipToOutline = true
        AppExecutors.getInstance().networkIO().execute {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    view.post { view.setImageBitmap(bitmap) }
                }
            } catch (e: Exception) {
                UCLogUtil.e("VerifyViewExt", "avatar $url: $e")
            }
        }
    }
}
