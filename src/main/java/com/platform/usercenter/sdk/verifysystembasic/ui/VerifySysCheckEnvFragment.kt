/*
 * A non-cancelable dialog that shows an environment-check animation and tip text, which the caller
 * updates through change(). onCreate sets the dialog style and creates a main-looper Handler.
 * onViewCreated starts the intro animation. For the safe and high-risk tips, change() queues a
 * result animation to play once the current one ends, then posts a dismissal 2200 ms later.
 * onDestroyView drops any pending dismissal, so change() must run after onCreate and is ignored
 * once the fragment is no longer added.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.oplus.anim.EffectiveAnimationView
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.widget.VerifySysSuitableFontTextView
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysCheckEnvFragment : DialogFragment(), IRefreshStatus {
    /**
     * The isAdded check stops a late post from dismissing a detached fragment.
     * dismissAllowingStateLoss lets the dismissal go through even after state has been saved.
     */
    private val mRunnable = Runnable { if (isAdded) dismissAllowingStateLoss() }
    /**
     * Assigned in onCreate. A safe or high-risk change() before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    override fun change(status: VerifySysProgressBean) {
        if (!isAdded) return
        // The view can be null if change() arrives before onCreateView or after onDestroyView, so
        // the text update quietly does nothing then.
        val tv_status = view?.findViewById<VerifySysSuitableFontTextView>(R.id.verify_sys_tv_tip)
        tv_status?.setText(getString(status.tip))
        // status.tip is a string resource id that serves both as the shown text and as the key for
        // choosing the animation branch.
        when (status.tip) {
            R.string.verify_sys_check_env_str -> {
                UCLogUtil.i(TAG, "VerifySysEnvCheck")
            }

            R.string.verify_sys_check_env_safe_str -> { // 安全环境动效
                // The swap waits for the running animation to end instead of interrupting it.
                // Removing all listeners first keeps this listener from firing again when the
                // result animation itself ends, which would replay it.
                view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)?.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.removeAllAnimatorListeners()
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.setAnimation(
                            "verify_sys_env_safe.json"
                        )
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!
                            .loop(false)
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.playAnimation()
                    }
                })
                // The 2200 ms is counted from this call, not from the end of the animation, so a
                // long intro shortens how long the result is on screen.
                mHandler.postDelayed(mRunnable, 2200L)
            }

            // Same flow as the safe branch, but with the danger animation.
            R.string.verify_sys_check_env_high_risk_str -> { // 高风险环境动效
                view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)?.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.removeAllAnimatorListeners()
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!
                            .setAnimation("verify_sys_env_danger.json")
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.loop(false)
                        view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.playAnimation()
                    }
                })
                mHandler.postDelayed(mRunnable, 2200L)
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.verify_sys_dialog)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_sys_fragment_dialog_check_env, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending mRunnable so the dismissal cannot fire against a torn-down view.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog. The delayed mRunnable closes it.
        isCancelable = false
        // Two non-looping frame ranges are applied one after the other: first 0–14, then 15–74.
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!
            .setMinAndMaxFrame(0, 14)
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.loop(false)
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.playAnimation()
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!
            .setMinAndMaxFrame(15, 74)
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.loop(false)
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view)!!.playAnimation()
    }

    companion object {
        val TAG: String = VerifySysCheckEnvFragment::class.java.simpleName
        const val TITLE = "title"

        /**
         * Stores the title resource id in the arguments under TITLE, so it survives fragment
         * recreation.
         */
        fun newInstance(title: Int): VerifySysCheckEnvFragment {
            val args = Bundle()
            val fragment = VerifySysCheckEnvFragment()
            args.putInt(TITLE, title)
            fragment.setArguments(args)
            return fragment
        }

        const val IS_CANCEL = "isCancel"
    }
}
