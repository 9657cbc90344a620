/*
 * A notice bar that inflates a layout with a title row, close button, content icon, content text
 * and action text, starts hidden, and hides itself on a posted timer, on a close tap or after a
 * drag. Touches on the root and content views go to handleTouch, which cancels the pending dismiss
 * on press and moves the bar with the finger. On release it either dismisses after a drag or
 * re-posts the timer for getDuration milliseconds. dismiss slides the bar out or hides it at once,
 * then removes it from parent when parent is set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.ColorAttrResolver;
import com.heytap.nearx.uikit.utils.ScreenUtils;
import com.oplus.anim.EffectiveAnimationView;

import drawable.RoundRectDrawable;
import feedback.NearFeedBackHelper;

public class NearIntentNoticeSnackBar extends FrameLayout {

    /**
     * Static, so every instance shares it and each constructor overwrites it. It is read from
     * layout_marginBottom in the attrs, or 0 without attrs, and serves both as the drag limit and
     * as extra slide distance when dismissing.
     */
    public static int bottomMargin;
    /**
     * Curve used by the dismiss slide in animateDismiss.
     */
    public static final Interpolator interpolator = PathInterpolatorCompat
            .create(0.4f, 0f, 0.4f, 1f);

    // Created for its side effect only; the result is not kept
    static {
        PathInterpolatorCompat.create(0.22f, 0.34f, 0.05f, 1f);
    }

    public RelativeLayout rootLayout;
    public LinearLayout noticeTitleLayout;
    public ImageView noticeTitleIcon;
    public TextView noticeTitleView;
    public ImageView closeButton;
    public EffectiveAnimationView contentIcon;
    public TextView contentText;
    public TextView actionView;
    public boolean noticeTitleLayoutShown;
    /**
     * When false, dismiss hides and removes the bar at once instead of sliding it out.
     */
    public boolean dismissWithAnim = true;
    public ViewGroup parent;
    public Runnable dismissTask;
    public View itemView;
    /**
     * Y of the last press, in the touched view's coordinates; each move's offset is measured from
     * it.
     */
    public int touchStartY = 0;
    public boolean dragging = false;
    /**
     * Auto-dismiss delay in milliseconds. At 0, neither a touch release nor setEnabled re-arms the
     * timer.
     */
    public int duration;

    public NearIntentNoticeSnackBar(Context context) {
        super(context);
        init(context, null);
    }

    public NearIntentNoticeSnackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // A root is passed and attached, so LayoutInflater returns that root: itemView is this bar
        // itself, and hiding or translating itemView acts on the whole bar.
        itemView = FrameLayout.inflate(context, R.layout.nx_snack_bar_notice_item, this);

        rootLayout = itemView.findViewById(R.id.rl_notice);
        noticeTitleLayout = itemView.findViewById(R.id.ll_notice_title);
        noticeTitleIcon = itemView.findViewById(R.id.iv_notice_title);
        noticeTitleView = itemView.findViewById(R.id.tv_notice_title);
        closeButton = itemView.findViewById(R.id.iv_notice_title_close);

        contentIcon = itemView.findViewById(R.id.iv_notice_content);
        contentText = itemView.findViewById(R.id.tv_notice_content);

        actionView = itemView.findViewById(R.id.tv_notice_operate);
        bottomMargin = attrs == null ? 0 : new MarginLayoutParams(context, attrs).bottomMargin;

        rootLayout.setBackgroundResource(R.drawable.nx_snack_bar_intent_background);
        // Hidden until a caller makes it visible; no timer is armed here.
        this.setVisibility(GONE);
        dismissTask = new DismissRunnable();
        // Every bound view uses style 0 and highlights rootLayout, so pressing the icon or text
        // shows pressed feedback on the whole card. The close button and action view get no touch
        // listener.
        bindTouchListener(0, rootLayout, rootLayout);
        bindTouchListener(0, rootLayout, noticeTitleIcon);
        bindTouchListener(0, rootLayout, noticeTitleView);
        bindTouchListener(0, rootLayout, contentIcon);
        bindTouchListener(0, rootLayout, contentText);
        closeButton.setOnClickListener(v -> dismiss());
    }

    public final void bindTouchListener(int feedbackStyle, View feedbackView, View eventView) {
        NearFeedBackHelper feedBackHelper = new NearFeedBackHelper(feedbackView, feedbackStyle);
        eventView.setOnTouchListener((v, event) -> handleTouch(feedBackHelper, v, event));
    }

    /**
     * Returns true for every action, so the event is consumed and the bound views' own click
     * handling never runs.
     */
    private boolean handleTouch(NearFeedBackHelper feedBackHelper, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                feedBackHelper.setPressed(true);
                touchStartY = (int) event.getY();
                dragging = false;
                if (dismissTask != null) {
                    // Holding the bar stops the countdown, so it cannot vanish under the finger.
                    removeCallbacks(dismissTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                feedBackHelper.setPressed(false);
                if (dragging) {
                    dismiss();
                } else {
                    // Restarts the full countdown on release. For example, duration 3000 dismisses
                    // 3000 ms after the finger lifts.
                    if (dismissTask != null && getDuration() != 0) {
                        removeCallbacks(dismissTask);
                        postDelayed(dismissTask, getDuration());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved down.
                final int dy = (int) (event.getY()) - touchStartY;
                int[] size = ScreenUtils.getScreenSize(getContext());

                // Upward moves are ignored while the bar's bottom sits at least bottomMargin above
                // the screen's bottom. For example, a second screen-size entry of 2400, a bottom
                // of 2200 and a margin of 100 give 200 >= 100, so the bar stays put. Downward
                // moves always pass.
                if (size[1] - itemView.getBottom() >= bottomMargin && dy <= 0) {
                    dragging = false;
                    return true;
                }

                int top = itemView.getTop() + dy;
                int bottom = itemView.getBottom() + dy;

                // Shifts the bar by dy while keeping its height. For example, top 2000, bottom
                // 2200 and dy 50 become 2050 and 2250.
                itemView.layout(itemView.getLeft(), top, itemView.getRight(), bottom);
                // Any move that passes the check counts, so even a small drag makes the release
                // dismiss instead of re-arming the timer.
                dragging = true;
                break;
            default:
                return true;
        }
        return true;
    }

    public String getNoticeTitleText() {
        return String.valueOf(noticeTitleView.getText());
    }

    public void setNoticeTitleText(@StringRes int res) {
        setNoticeTitleText(getResources().getString(res));
    }

    public void setNoticeTitleText(String text) {
        noticeTitleView.setText(text);
    }

    /**
     * When the showTitle is true,the title layout will be showed in the item
     *
     * @param showTitle true is show title
     */
    public void setNoticeTitleLayout(boolean showTitle) {
        this.noticeTitleLayoutShown = showTitle;
        noticeTitleLayout.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    public String getActionText() {
        return String.valueOf(actionView.getText());
    }

    private void setActionText(String text) {
        actionView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The title icon and title text are left unchanged.
        actionView.setEnabled(enabled);
        closeButton.setEnabled(enabled);
        contentIcon.setEnabled(enabled);

        // Changing the enabled state also restarts the countdown from the full duration.
        if (getDuration() != 0 && dismissTask != null) {
            removeCallbacks(dismissTask);
            postDelayed(dismissTask, getDuration());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending dismiss from firing after detach. Clearing parent means a later dismiss
        // only hides the bar and no longer removes it.
        removeCallbacks(dismissTask);
        parent = null;
        contentIcon.clearAnimation();
    }

    private void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public int getActionColor() {
        return actionView.getCurrentTextColor();
    }

    private void setActionColor(int actionColor) {
        actionView.setTextColor(actionColor);
    }

    public TextView getActionView() {
        return actionView;
    }

    public void setDismissWithAnim(boolean dismissWithAnim) {
        this.dismissWithAnim = dismissWithAnim;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(@Nullable int duration) {
        this.duration = duration;
    }

    public void setContentText(String contentText) {
        // Null or empty text hides the content view and cancels the pending dismiss, so the bar
        // stays until closed, touched or re-enabled.
        if (TextUtils.isEmpty(contentText)) {
            this.contentText.setVisibility(GONE);
            if (dismissTask != null) {
                removeCallbacks(dismissTask);
            }
        } else {
            this.contentText.setVisibility(VISIBLE);
            this.contentText.setText(contentText);
        }
        this.contentText.setText(contentText);
    }

    public void setContentText(@StringRes int res) {
        setContentText(getResources().getString(res));
    }

    public void setIconRawDrawable(@RawRes int res) {

    }

    /**
     * Placeholder for the content icon: a rounded rectangle in the theme's disabled tint colour,
     * sized to the given bounds.
     */
    private void setDefaultImage(Rect bounds) {
        RoundRectDrawable defaultImage = new RoundRectDrawable();
        defaultImage.setRadius(getContext().getResources().getDimension(R.dimen.nx_snack_bar_notice_action_radius));
        defaultImage.setColor(ColorAttrResolver.getAttrColor(getContext(), R.attr.NXcolorTintControlDisabled));
        defaultImage.setBounds(bounds);
        contentIcon.setImageDrawable(defaultImage);
    }

    public void setIconNoticeTitle(@DrawableRes int iconId) {
        Drawable iconSrc = AppCompatResources.getDrawable(getContext(), iconId);
        // An unresolved drawable hides the title icon instead of leaving a stale image.
        if (iconSrc == null) {
            noticeTitleIcon.setVisibility(GONE);
        } else {
            noticeTitleIcon.setVisibility(VISIBLE);
            noticeTitleIcon.setImageDrawable(iconSrc);
        }
    }

    public void dismiss() {
        // Cancels the timer first, so a manual dismiss is not followed by a second one from the
        // timer.
        if (dismissTask != null) {
            removeCallbacks(dismissTask);
        }
        if (dismissWithAnim) {
            animateDismiss();
        } else {
            // Without animation the bar is hidden at once, and removed only if a parent was set.
            itemView.setVisibility(GONE);
            if (parent != null) {
                parent.removeView(itemView);
            }
        }
    }

    public final void animateDismiss() {
        // Slides down from rest by bottomMargin plus the bar's height so it clears the screen
        // edge. For example, height 200 and margin 48 give 248 px over 300 ms.
        ObjectAnimator nowTranslations = ObjectAnimator.ofFloat(itemView, "translationY",
                0.0f, bottomMargin + getHeight());
        nowTranslations.setInterpolator(interpolator);
        nowTranslations.setDuration(300L);
        AnimatorSet outTranslations = new AnimatorSet();
        outTranslations.play(nowTranslations);
        outTranslations.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Translation is reset after hiding, so the next time the bar is shown it starts
                // in place, not pushed off screen.
                getItemView(NearIntentNoticeSnackBar.this).setVisibility(GONE);
                getItemView(NearIntentNoticeSnackBar.this).setTranslationY(0f);
                // parent is re-read at the end of the animation, so a detach during the slide,
                // which nulls parent, skips the removal.
                if (getParentView(NearIntentNoticeSnackBar.this) != null) {
                    getParentView(NearIntentNoticeSnackBar.this)
                            .removeView(getItemView(NearIntentNoticeSnackBar.this));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        outTranslations.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The task stored in dismissTask; posting it delays a call to dismiss, so the animation
     * setting still applies.
     */
    public class DismissRunnable implements Runnable {
        @Override
        public void run() {
            dismiss();
        }
    }

    /**
     * Static accessors the animator listener uses to reach this bar's itemView and parent.
     */
    public static View getItemView(NearIntentNoticeSnackBar bar) {
        return bar.itemView;
    }

    public static ViewGroup getParentView(NearIntentNoticeSnackBar bar) {
        return bar.parent;
    }

}
