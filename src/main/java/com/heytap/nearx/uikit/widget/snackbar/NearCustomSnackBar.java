/*
 * Shows a custom snack bar built from an inflated layout with a title, optional subtitle, icon,
 * rounded action label and close button. Construction inflates the layout into this view, finds
 * the child views and leaves the bar GONE, so the caller has to make it visible. Content setters
 * change only the child views, and each layout pass then decides how many title lines to use and
 * whether the subtitle shows. Tapping close or calling dismiss hides the bar, after a fade or at
 * once depending on dismissWithAnim, and removes it from parent when one is set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.ColorAttrResolver;
import com.oplus.anim.EffectiveAnimationView;

import drawable.RoundRectDrawable;

public class NearCustomSnackBar extends FrameLayout {

    public ImageView closeView;
    public EffectiveAnimationView iconView;
    public View rootView;
    public TextView actionView;
    /**
     * Container the bar removes itself from on dismiss; only setParent assigns it and
     * onDetachedFromWindow clears it, and while it is null, dismissing only hides the bar.
     */
    public ViewGroup parent;
    public TextView subTitleView;
    public TextView titleView;
    /**
     * Chooses between the 180 ms fade and an immediate hide in dismiss; it defaults to the fade.
     */
    public boolean dismissWithAnim = true;

    /**
     * Bezier timing curve shared by every instance, used only for the dismiss fade.
     */
    public static final Interpolator fadeInterpolator = PathInterpolatorCompat.create(0.1f, 0f, 0.1f, 1f);

    public NearCustomSnackBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public NearCustomSnackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void animateDismiss() {
        // Because rootView is this bar, the whole bar fades from opaque to transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.rootView, "alpha", 1.0F, 0.0F);
        animator.setInterpolator(fadeInterpolator);
        animator.setDuration(180L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha goes back to 1 after hiding, so a bar shown again later starts opaque
                // rather than invisible.
                rootView.setVisibility(GONE);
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
        if (this.dismissWithAnim) {
            this.animateDismiss();
        } else {
            this.rootView.setVisibility(GONE);
            if (this.parent != null) {
                this.parent.removeView(this.rootView);
            }
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views to this bar and returns the bar,
        // so rootView is this view, not a separate child.
        rootView = FrameLayout.inflate(context, R.layout.nx_snack_custom_bar_item, this);
        titleView = rootView.findViewById(R.id.tv_title);
        subTitleView = rootView.findViewById(R.id.tv_sub_title);
        actionView = rootView.findViewById(R.id.tv_action);
        iconView = rootView.findViewById(R.id.iv_icon);
        closeView = rootView.findViewById(R.id.iv_close);

        MarginLayoutParams params = attrs != null ? new MarginLayoutParams(context, attrs) : null;
        // The action label gets a rounded rectangle background, rounded by the action radius
        // dimension and filled with the theme's nxTintControlNormal colour.
        RoundRectDrawable bgDrawable = new RoundRectDrawable();
        bgDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.nx_snack_custom_bar_action_radius));
        bgDrawable.setColor(ColorAttrResolver.getAttrColor(context, R.attr.nxTintControlNormal));
        actionView.setBackground(bgDrawable);

        setBackgroundResource(R.drawable.nx_custom_snack_background);
        // The bar starts hidden; nothing in this class sets it visible again.
        setVisibility(GONE);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setActionText(String actionText) {
        actionView.setText(actionText);
    }

    private void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    /**
     * Runs on every layout pass. The subtitle shows only when it has text and the title fits on
     * one line. A title of two or more lines is fixed at two lines and hides the subtitle;
     * otherwise the title is fixed at one line. For example, a one-line title with subtitle text
     * gives one title line plus the subtitle.
     */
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
        // Clearing parent on detach means a later dismiss only hides the bar instead of removing
        // it from a container it has already left.
        parent = null;
        this.iconView.clearAnimation();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.updateTitleLines();
    }

    public void setDismissWithAnim(boolean animate) {
        this.dismissWithAnim = animate;
    }

    /**
     * Resolves the resource through AppCompatResources and passes the result to the Drawable
     * overload, so the same null handling applies.
     */
    public void setIconDrawable(@DrawableRes int drawableResId) {
        this.setIconDrawable(AppCompatResources.getDrawable(this.getContext(), drawableResId));
    }

    public void setIconRawDrawable(@RawRes int rawDrawableResId) {
    }

    public void setSubTitleText(@StringRes int resId) {
        this.setSubTitleText(this.getResources().getString(resId));
    }

    public void setTitleText(@StringRes int resId) {
        this.setTitleText(this.getResources().getString(resId));
    }

    /**
     * A null drawable hides the icon view instead of clearing it; any other drawable is shown and
     * the icon made visible.
     */
    public void setIconDrawable(Drawable drawable) {
        if (drawable == null) {
            this.iconView.setVisibility(GONE);
        } else {
            this.iconView.setVisibility(VISIBLE);
            this.iconView.setImageDrawable(drawable);
        }

    }

    public void setSubTitleText(String mSubTitle) {
        subTitleView.setText(mSubTitle);
    }

    /**
     * Caps the title at two lines; the next layout pass then fixes it to one or two lines through
     * updateTitleLines.
     */
    public void setTitleText(String mTitle) {
        titleView.setText(mTitle);
        titleView.setMaxLines(2);
    }

}
