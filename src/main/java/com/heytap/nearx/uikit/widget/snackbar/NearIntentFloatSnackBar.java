/*
 * Shows a floating snack bar whose whole content area can act as one tap target, holding a title,
 * optional subtitle, round icon, action button and close button. Construction inflates the layout
 * into this view and records the XML bottom margin for the slide-out distance. It also wires press
 * feedback on the content area, its text and its icon, and leaves the bar GONE. Each layout pass
 * decides title lines and subtitle visibility through updateTitleLines. Dismissing can come from
 * the close button, a content-area tap set by setOnAllAction, or a direct call. It either hides
 * the bar at once or runs a fade, optionally with a downward slide, and then removes the bar from
 * parent when set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.NearRoundImageView;

import feedback.TouchFeedbackHelper;

public class NearIntentFloatSnackBar extends FrameLayout {

    public NearButton actionView;
    public View rootView;
    public NearRoundImageView iconView;
    public TextView subTitleView;
    public TextView titleView;
    public ViewGroup parent;
    /**
     * Selects the animated dismiss over an immediate hide; it defaults to animating.
     */
    public boolean dismissWithAnim = true;
    /**
     * When true, the dismiss fade also slides the bar down; it is off by default, so dismissal
     * only fades.
     */
    public boolean slideOutAnim = false;
    public RelativeLayout displayLayout;
    /**
     * Static, so every instance shares one value: each construction overwrites it with that bar's
     * bottom margin, and animateDismiss in any instance uses the latest one.
     */
    public static int bottomMargin;
    public ImageView closeView;


    private static final Interpolator fadeInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f);
    /**
     * Timing curve for both dismiss animators, shared by all instances.
     */
    public static final Interpolator slideInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 1f, 1f);
    private static final Interpolator closeInterpolator = PathInterpolatorCompat.create(0.4f, 0.01f, 0.2f, 1.01f);


    public NearIntentFloatSnackBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public NearIntentFloatSnackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public final void animateDismiss() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.rootView, "alpha", 1.0F, 0.0F);
        // Slides down from the resting place by the bar's own height plus bottomMargin. For
        // example, a 200 px tall bar with a 48 px bottom margin moves 248 px, clearing the gap
        // beneath it as well.
        ObjectAnimator animatorSlideY = ObjectAnimator.ofFloat(this.rootView, "translationY", 0.0f, this.getHeight() + bottomMargin);
        AnimatorSet animatorSet = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet apply to each child it plays, so fade
        // and slide both run 267 ms on slideInterpolator. The slide animator is played only when
        // slideOutAnim is true.
        animatorSet.setDuration(267);
        animatorSet.setInterpolator(slideInterpolator);
        if (slideOutAnim) {
            animatorSet.play(animator).with(animatorSlideY);
        } else {
            animatorSet.play(animator);
        }
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(GONE);
                rootView.setAlpha(1.0F);
                // Alpha and translation are both reset after hiding, so a reused bar reappears
                // opaque and in place.
                rootView.setTranslationY(0f);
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
        animatorSet.start();
    }

    public void dismiss() {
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
        // Inflating with this as root attaches the layout here and returns this view, so rootView
        // is the bar itself and the fade and slide move the whole bar.
        rootView = FrameLayout.inflate(context, R.layout.nx_snack_bar_float_item, this);
        displayLayout = rootView.findViewById(R.id.rl_float_display);
        titleView = rootView.findViewById(R.id.tv_float_title);
        subTitleView = rootView.findViewById(R.id.tv_float_sub_title);
        actionView = rootView.findViewById(R.id.nb_float_action);
        iconView = rootView.findViewById(R.id.iv_float_icon);
        closeView = rootView.findViewById(R.id.iv_float_close);

        // MarginLayoutParams built from the constructor's attributes reads layout margin values
        // from them. Without attributes all margins are zero, so bottomMargin becomes 0 and the
        // slide distance is just the bar's height.
        MarginLayoutParams params = attrs != null
                ? new MarginLayoutParams(context, attrs) : new MarginLayoutParams(0, 0);
        bottomMargin = params.bottomMargin;
        displayLayout.setBackgroundResource(R.drawable.nx_snack_bar_intent_background);
        setVisibility(GONE);
        // Each call creates its own TouchFeedbackHelper on displayLayout, with flags 0. Touching
        // the content area, the title, the subtitle or the icon all drive the pressed state of
        // that one area.
        bindPressFeedback(0, displayLayout, displayLayout);
        bindPressFeedback(0, displayLayout, titleView);
        bindPressFeedback(0, displayLayout, subTitleView);
        bindPressFeedback(0, displayLayout, iconView);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Attaches a touch listener to press that forwards press and release to a helper built for
     * container. The touched view only reports the gesture; container is what receives the pressed
     * state.
     */
    public static void bindPressFeedback(final int pressFlags, final View container, View press) {
        final TouchFeedbackHelper helper = new TouchFeedbackHelper(container, pressFlags);
        press.setOnTouchListener((v, event) -> onTouchFeedback(helper, v, event));
    }

    /**
     * Maps down to pressed and up or cancel to released, and ignores move and every other action.
     * Returning false leaves the event unconsumed, so the view's click handling, such as the
     * listener setOnAllAction installs, still runs.
     */
    public static boolean onTouchFeedback(final TouchFeedbackHelper helper, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                helper.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.setPressed(false);
                break;
        }
        return false;
    }

    private void setActionText(String actionText) {
        actionView.setText(actionText);
    }

    private void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public final void updateTitleLines() {
        if (TextUtils.isEmpty(subTitleView.getText())) {
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setVisibility(VISIBLE);
        }
        if (titleView.getLineCount() >= 2) {
            titleView.setLines(2);
            subTitleView.setVisibility(GONE);
        } else {
            titleView.setLines(1);
        }
    }

    public String getActionText() {
        return String.valueOf(actionView.getText());
    }

    public TextView getActionView() {
        return actionView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping parent on detach makes a later dismiss only hide the bar.
        parent = null;
        this.iconView.clearAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.updateTitleLines();
    }

    /**
     * Sets whether the snack bar also slides down while fading out when it is dismissed.
     *
     * @param dismissWithAnim set to {@code true} to slide out on dismiss
     */
    public void setAnimationSlideOut(boolean dismissWithAnim) {
        this.slideOutAnim = dismissWithAnim;
    }

    public void setDismissWithAnim(boolean animate) {
        this.dismissWithAnim = animate;
    }

    public void setIconDrawable(@DrawableRes int drawableResId) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), drawableResId));
    }

    public void setIconRawDrawable(@RawRes int rawDrawableResId) {

    }

    /**
     * A null listener leaves whatever click listener displayLayout already has. Otherwise a tap on
     * the content area runs the listener first and then dismisses the bar.
     */
    public void setOnAllAction(@Nullable final OnClickListener listener) {
        if (listener != null) {
            displayLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dismiss();
                }
            });
        }
    }

    public void setSubTitleText(@StringRes int resId) {
        setSubTitleText(getResources().getString(resId));
    }

    public void setTitleText(@StringRes int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * Null does not hide the icon here: it swaps in the library's default float icon and leaves
     * visibility unchanged. A non-null drawable is shown and made visible.
     */
    public void setIconDrawable(Drawable drawable) {
        if (drawable == null) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_float_snack_bar));
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(drawable);
        }
    }

    public void setSubTitleText(String mSubTitle) {
        subTitleView.setText(mSubTitle);
    }

    public void setTitleText(String mTitle) {
        titleView.setText(mTitle);
        titleView.setMaxLines(2);
    }

}
