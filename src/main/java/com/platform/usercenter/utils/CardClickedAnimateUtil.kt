package com.platform.usercenter.utils

import android.view.View

/** The press feedback of a card: it shrinks a little while pressed and comes back on release. */
object CardClickedAnimateUtil {
    private const val PRESSED_SCALE = 0.95f
    private const val DURATION_MS = 150L

    @JvmStatic
    fun actionDown(view: View) = scaleTo(view, PRESSED_SCALE)

    @JvmStatic
    fun actionUp(view: View) = scaleTo(view, 1f)

    private fun scaleTo(view: View, scale: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start()
    }
}
