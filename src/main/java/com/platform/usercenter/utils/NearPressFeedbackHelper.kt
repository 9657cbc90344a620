/*
 * Builds press-feedback scale animations for views. generatePressAnimation shrinks a view about
 * its centre from 1.0 to 0.9 over 200 ms. generatePressAnimationRecord gives a bare ValueAnimator
 * over the same range, whose current value a caller can record. generateResumeAnimation scales
 * back from a given value to 1.0. getGuaranteedAnimationValue picks a minimum scale from the view
 * height. All three animations share one easing curve and duration.
 */
package com.platform.usercenter.utils

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import androidx.annotation.RequiresApi
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * @Description ：点击态反馈工具类
 */
object NearPressFeedbackHelper {
    /**
     * Cubic Bezier easing with control points (0.4, 0) and (0.2, 1).
     */
    private val PRESS_FEEDBACK_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)

    //点击缩放动画开始值
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE = 1.0f

    //点击缩放动画结果值
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE = 0.9f

    //动画时长(ms)
    private const val DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION: Long = 200
    private const val notNullException: String = "The given view is empty. Please provide a valid view."
    /**
     * Height thresholds are compared against View.height, which is in pixels.
     */
    private const val DEFAULT_TARGET_GUARANTEED_VALUE_THRESHOLD_HEIGHT = 600

    private const val DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.10f
    private const val SMALL_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.35f
    private const val BIG_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE = 0.07f

    private const val DEFAULT_FLOATING_BUTTON_HEIGHT = 156

    /**  点击态动画，搭配恢复动画。按下为先置动画锚点为 PressedView 中心点，再平滑缩放至默认值，松开时为平滑放大至 1f   */
    fun generatePressAnimation(view: View?): ScaleAnimation {
        // The view supplies the pivot, so a null view throws IllegalArgumentException instead of
        // yielding an animation.
        if (view == null) {
            throw IllegalArgumentException(notNullException)
        }
        // The pivot is the view's centre, read from its size at this moment. A view not yet laid
        // out has size 0, so its pivot falls at the top-left.
        val animation = ScaleAnimation(DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE, (view.width / 2.0f), (view.height / 2.0f))
        animation.duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
        // fillAfter keeps the 0.9 scale after the animation ends, until another animation replaces
        // it.
        animation.fillAfter = true
        animation.interpolator = PRESS_FEEDBACK_INTERPOLATOR
        return animation
    }

    /** 点击态动画，搭配恢复动画。按下为平滑缩小至默认值，松开时为平滑放大至 1f   */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun generatePressAnimationRecord(): ValueAnimator {
        // Animates a plain float rather than a view. The caller applies each value and can pass
        // the last one to generateResumeAnimation.
        return ValueAnimator.ofFloat(DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_END_VALUE).apply {
            duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
            interpolator = PRESS_FEEDBACK_INTERPOLATOR
        }
    }

    /**  恢复动画。注意，需要自行指定目标恢复值，并于记录获取值相同   */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun generateResumeAnimation(view: View?, targetResumeValue: Float): ScaleAnimation {
        if (view == null) {
            throw IllegalArgumentException(notNullException)
        }
        // Starting from targetResumeValue lets a release begin at a partly pressed scale, such as
        // 0.95 after a short press, and return smoothly to 1.0.
        val animation = ScaleAnimation(targetResumeValue,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE,
            targetResumeValue,
            DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE, (view.width / 2.0f), (view.height / 2.0f))
        animation.duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION
        animation.fillAfter = true
        animation.interpolator = PRESS_FEEDBACK_INTERPOLATOR
        return animation
    }

    /**  根据 view 高度获取保底动画值 */
    fun getGuaranteedAnimationValue(view: View?): Float {
        if (view == null) {
            throw IllegalArgumentException(notNullException)
        }
        return when {
            // Heights of 600 and above give 1 - 0.10 * 0.07 = 0.993. Heights from 156 to 599 give
            // 1 - 0.10 * 0.35 = 0.965. Smaller heights give 1 - 0.10 * 0.10 = 0.99.
            view.height >= DEFAULT_TARGET_GUARANTEED_VALUE_THRESHOLD_HEIGHT -> 1 - DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE * BIG_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE
            view.height >= DEFAULT_FLOATING_BUTTON_HEIGHT -> 1 - DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE * SMALL_CARD_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE
            else -> 1 - DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE * DEFAULT_GUARANTEE_VALUE_THRESHOLD_PERCENTAGE
        }
    }
}
