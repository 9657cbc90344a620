/*
 * Shows a notice snack bar with only a content line, a notice icon and an action label, and can
 * dismiss itself after a delay. A DismissTask posted on this view calls dismiss. setEnabled posts
 * it after getDuration milliseconds whenever that duration is non-zero, so setDuration must come
 * before setEnabled for the timer to run. dismiss, detaching from the window and setting empty
 * content text all remove a pending task. Dismissing fades the bar over animDuration milliseconds
 * or hides it at once, then removes it from parent when one is set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.ColorAttrResolver;
import com.oplus.anim.EffectiveAnimationView;

import drawable.RoundRectDrawable;

public class NearIntentNoTitleNoticeSnackBar extends FrameLayout {

    public View rootView;
    public TextView actionView;
    public TextView contentView;
    public ViewGroup parent;
    public EffectiveAnimationView noticeIconView;
    public boolean dismissWithAnim = true;
    public RelativeLayout displayLayout;
    /**
     * Posted on this view by setEnabled and removed by dismiss, detach and empty content text.
     * initViews always sets it, so it is non-null after construction.
     */
    public Runnable dismissTask;
    /**
     * Fade length in milliseconds, read each time animateDismiss runs, so a change affects the
     * next dismiss.
     */
    public long animDuration = 180;
    /**
     * Auto-dismiss delay in milliseconds; 0, the default, means setEnabled schedules nothing.
     */
    public int duration;


    public static final Interpolator fadeInterpolator = PathInterpolatorCompat.create(0.1f, 0f, 0.1f, 1f);


    public NearIntentNoTitleNoticeSnackBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public NearIntentNoTitleNoticeSnackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void animateDismiss() {
        // rootView is the bar itself, because inflation used this as root, so the whole bar fades
        // from opaque to transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.rootView, "alpha", 1.0F, 0.0F);
        animator.setInterpolator(fadeInterpolator);
        animator.setDuration(animDuration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(GONE);
                // Alpha is reset after hiding so the bar is opaque if shown again.
                rootView.setAlpha(1.0F);
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public void dismiss() {
        // Cancels the pending auto-dismiss first, so a manual dismiss is not followed by a second
        // one from the timer.
        if (dismissTask != null) {
            removeCallbacks(dismissTask);
        }
        if (dismissWithAnim) {
            animateDismiss();
        } else {
            rootView.setVisibility(GONE);
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        rootView = FrameLayout.inflate(context, R.layout.nx_snack_bar_no_title_notice_item, this);
        displayLayout = rootView.findViewById(R.id.rl_notice);
        noticeIconView = rootView.findViewById(R.id.iv_notice_content);
        contentView = rootView.findViewById(R.id.tv_notice_content);
        actionView = rootView.findViewById(R.id.tv_notice_operate);

        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        displayLayout.setBackgroundResource(R.drawable.nx_snack_bar_intent_background);
        setVisibility(GONE);
        dismissTask = new DismissTask();
    }

    private void setActionColor(int actionColor) {
        actionView.setTextColor(actionColor);
    }

    private void setActionText(String actionText) {
        actionView.setText(actionText);
    }

    /**
     * Fills the notice icon with a rounded rectangle in the theme's disabled tint colour, drawn
     * within rect and rounded by the notice action radius dimension.
     */
    private void setDefaultImage(Rect rect) {
        RoundRectDrawable defaultDrawable = new RoundRectDrawable();
        defaultDrawable.setCornerRadius(getContext().getResources().getDimension(R.dimen.nx_snack_bar_notice_action_radius));
        defaultDrawable.setColor(ColorAttrResolver.getAttrColor(getContext(), R.attr.NXcolorTintControlDisabled));
        defaultDrawable.setBounds(rect);
        noticeIconView.setImageDrawable(defaultDrawable);
    }

    private void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public int getActionColor() {
        return actionView.getCurrentTextColor();
    }

    public String getActionText() {
        return String.valueOf(actionView.getText());
    }

    public TextView getActionView() {
        return actionView;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task on detach keeps a pending timer from dismissing a bar that is no
        // longer in a window.
        removeCallbacks(dismissTask);
        parent = null;
        this.noticeIconView.clearAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    public void setContentText(@StringRes int resId) {
        setContentText(getResources().getString(resId));
    }

    /**
     * Sets whether the snack bar fades out when it is dismissed.
     *
     * @param animate set to {@code true} to fade out on dismiss
     */
    public void setDismissWithAnim(boolean animate) {
        this.dismissWithAnim = animate;
    }

    public void setDuration(@Nullable int duration) {
        this.duration = duration;
    }

    /**
     * Besides enabling the action and icon, every call restarts the auto-dismiss timer. With a
     * 3000 ms duration, calling this at 0 ms and again at 1000 ms moves the dismiss to 4000 ms.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        actionView.setEnabled(enabled);
        noticeIconView.setEnabled(enabled);
        if (getDuration() != 0) {
            if (dismissTask != null) {
                removeCallbacks(dismissTask);
                postDelayed(dismissTask, getDuration());
            }

        }
    }

    /**
     * Empty or null text hides the content line and cancels a pending auto-dismiss, leaving the
     * bar up until it is dismissed another way; any other text is shown.
     */
    public void setContentText(String mContent) {
        if (TextUtils.isEmpty(mContent)) {
            contentView.setVisibility(GONE);
            if (dismissTask != null) {
                removeCallbacks(dismissTask);
            }
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(mContent);
        }
        contentView.setText(mContent);
    }

    /**
     * Inner class, so run calls dismiss on the enclosing bar and takes the same animated or
     * immediate path as a manual dismiss.
     */
    public class DismissTask implements Runnable {
        @Override
        public void run() {
            dismiss();
        }
    }

}
