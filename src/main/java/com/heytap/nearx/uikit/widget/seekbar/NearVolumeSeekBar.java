/*
 * A horizontal volume slider view that draws a dark rounded panel with a volume icon, a faint
 * track, a white fill and a round white thumb, and maps touches, animations and accessibility
 * actions onto an integer progress between 0 and max. Touches go from onTouchEvent to
 * handleTouchDown, handleTouchMove and handleTouchUp. Once a move passes the touch slop,
 * beginPress starts the press animation, and later moves change progress in one of three ways:
 * linearly from an anchor, through the physics engine's onMoving and onMoveSettled callbacks, or
 * relative to the anchor when physics is off. A tap without a drag animates to the tapped spot
 * through animateToProgress. progress and progressFraction are the shared state that every path
 * writes and onDraw reads, while trackRect is set during drawing and read back by the touch
 * mapping, so touch math uses the last drawn geometry. A nested ExploreByTouchHelper exposes one
 * virtual view with range info and with scroll and set-progress actions.
 */
package com.heytap.nearx.uikit.widget.seekbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.ColorAttrUtils;
import com.heytap.nearx.uikit.utils.NearViewUtils;
import com.heytap.nearx.uikit.utils.ColorBlendUtils;
import com.oplus.physicsengine.engine.Mover;
import com.oplus.physicsengine.engine.MoverController;
import physics.MoverDefaults;

import java.util.List;

public class NearVolumeSeekBar extends View implements MoverController.MoverListener {

    /**
     * Origami tension and friction used to build springConfig for the spring whose value is
     * mirrored into springValue.
     */
    private static final double TENSION = 500.0d;

    private static final double FRICTION = 30.0d;

    /**
     * Cap, in pixels per second, passed to computeCurrentVelocity in endFling before the velocity
     * is handed to the physics engine as a fling.
     */
    private static final float FLING_VELOCITY_THRESHOLD = 8000.0f;

    /**
     * Default step for the accessibility scroll forward and scroll backward actions.
     */
    private static final int KEYBOARD_MOVE_NUM = 1;

    /**
     * moveType value that moves progress by the scaled finger delta from anchorX through
     * moveProgressLinear.
     */
    private static final int MOVE_ANCHOR = 0;

    /**
     * Default moveType: drags go to the physics engine when it is enabled, otherwise to
     * moveProgressRelative.
     */
    private static final int MOVE_PHYSICS = 1;

    /**
     * Resting spring target, set on every touch up and by settleSpring for slow moves.
     */
    private static final float MIN_SPRING_VALUE = 0.0f;

    /**
     * settleSpring targets this value or its negative for fast moves away from the ends of the
     * range.
     */
    private static final float MAX_SPRING_VALUE = 1.0f;

    /**
     * In start-from-middle mode, while the thumb sits exactly at the middle, moves closer than
     * this many pixels to anchorX are ignored so small jitter does not pull the value off center.
     */
    private static final float CANCEL_VALUE_THRESHOLD = 20.0f;

    /**
     * Absolute x velocity above which settleSpring aims the spring at plus or minus one.
     */
    private static final float VELOCITY_THRESHOLD = 95.0f;

    /**
     * Duration in ms for a change across the whole range; animateToProgress scales it by the share
     * of max that is covered.
     */
    private static final int DURATION_PROGRESS_ANIM = 483;

    /**
     * Floor for that scaled duration. Example: max 100 and a change of 20 give (long) 96.6 = 96
     * ms, which is raised to 150.
     */
    private static final int DURATION_FOR_DRAG_ANIM = 150;

    /**
     * Length of the press animation and of animateRadii, which returns the radii to rest.
     */
    private static final int DURATION_RADII_ANIM = 183;

    /**
     * Top offset, in pixels, of the volume icon inside the panel.
     */
    private static final float INITIAL_ICON_TOP_MARGIN = 12f;

    /**
     * Inset between the panel's right edge and the track's right end; drawTrack writes the icon's
     * left offset as the same literal number.
     */
    private static final float INITIAL_ICON_LEFT_MARGIN = 36f;

    /**
     * Fixed panel height in pixels, measured down from the top padding.
     */
    private static final float INITIAL_TRACK_HEIGHT = 96f;

    /**
     * Fixed panel width in pixels; drawTrack centers the panel horizontally in the view.
     */
    private static final float INITIAL_TRACK_WIDTH = 408f;

    /**
     * Gap between the icon's right edge and the start of the track.
     */
    private static final float INITIAL_DIVIDE_LINE_PADDING = 24f;

    /**
     * Corner radius of the panel.
     */
    private static final float INITIAL_ROUND_RADIUS = 90f;
    /**
     * Icon thresholds: progress 0 picks the closed icon, 1 through 50 the middle icon, and
     * anything above 50 the open icon.
     */
    private static final int CLOSE = 0;
    private static final int CLOSE_MIDDLE = 50;


    /**
     * Panel bounds, recomputed on each drawTrack; the panel height also sets the vertical center
     * of the track, fill and thumb.
     */
    public RectF trackBounds = new RectF();

    /**
     * Subtracted from the touch x in the absolute progress mapping, and subtracted twice from the
     * usable width in updateProgressFromPosition.
     */
    public float scaleRadius;

    /**
     * Current track half-height and corner radius. The press animation grows it, and animateRadii
     * brings it back to defaultBackgroundRadius.
     */
    public float backgroundRadius;

    /**
     * Resting track half-height from the style. It is also where the press animation starts, and
     * that animation runs to five times this value.
     */
    public float defaultBackgroundRadius;

    /**
     * Resting fill half-height from the style.
     */
    public float progressRadius;

    /**
     * Fill half-height drawn now. The press animation raises it toward three times progressRadius,
     * and animateRadii returns it to rest.
     */
    public float animatedProgressRadius;

    /**
     * Radius of the round thumb, copied from thumbOutRadius in resetRadii.
     */
    public float thumbRadius;

    public float thumbOutRadius;

    /**
     * Top of the range; progress is kept between 0 and this value.
     */
    public int max = 100;

    /**
     * Track color list; it may be null when the style leaves it unset on API 23 and above.
     */
    public ColorStateList backgroundColor = null;

    public ColorStateList progressColor = null;

    /**
     * Current value in 0..max. onDraw reads it to choose the icon, and listeners receive it.
     */
    public int progress = 0;

    /**
     * Drawing position as a share of the track from 0 to 1. During a progress animation it comes
     * from the animated pixel value rather than from progress, so the fill moves smoothly between
     * whole steps.
     */
    public float progressFraction;

    /**
     * Distance in pixels a finger must travel from touchDownX before a drag begins.
     */
    public int touchSlop = 0;
    /**
     * dragging and dragActive are set together by onDragStart and cleared by onDragStop;
     * handleTouchMove sends moves to the drag paths only when both are true.
     */
    public boolean dragging = false;
    public boolean dragActive;

    /**
     * Minimum content height; onMeasure adds the vertical padding to it.
     */
    public int minHeight;

    /**
     * One paint shared by every draw step; each step sets its own color before drawing.
     */
    public Paint paint;

    /**
     * Fill rectangle, reused on every draw.
     */
    public RectF progressRect = new RectF();

    public OnSeekBarChangeListener seekBarListener;

    /**
     * Animator for animateRadii, created on its first call and reused after that.
     */
    public ValueAnimator progressAnimator;

    /**
     * Press animator built in initSpring and started by beginPress.
     */
    private ValueAnimator pressAnimator;

    /**
     * Latest value of the spring, copied in onSpringUpdate; it is zero while the view is disabled.
     */
    public float springValue;

    /**
     * X at ACTION_DOWN. Later moves are measured against it and touchSlop to decide when a drag
     * begins.
     */
    public float touchDownX;

    /**
     * Last event coordinates from onTouchEvent; the physics drag reads them.
     */
    public float touchX;

    public float touchY;

    /**
     * Set that runs the current progress animation. animateToProgress replaces it with a new set
     * on each later call.
     */
    public AnimatorSet progressAnimatorSet;

    /**
     * fromUser flag reported to the listener when a progress animation ends or is cancelled.
     */
    private boolean animationFromUser = true;

    /**
     * Set by onAnimationCancel so that the onAnimationEnd which follows a cancel does not report a
     * second time.
     */
    private boolean progressAnimationCancelled;

    /**
     * Easing for animateRadii, applied only above Lollipop.
     */
    public Interpolator startInterpolator =
            PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f);

    /**
     * Easing for the pixel animation in animateToProgress.
     */
    public Interpolator progressInterpolator =
            PathInterpolatorCompat.create(0.30f, 0f, 0.10f, 1f);

    /**
     * Obtained on each ACTION_DOWN and recycled in endFling or on the next down.
     */
    public VelocityTracker velocityTracker;

    public Spring spring = SpringSystem.create().createSpring();

    /**
     * Accessibility delegate installed in initView.
     */
    public VolumeSeekBarAccessibilityHelper accessibilityHelper;

    /**
     * Step for accessibility scrolling, always stored as a non-negative value.
     */
    public int increment = KEYBOARD_MOVE_NUM;

    /**
     * Text announced after each accessibility progress change; it is null unless set.
     */
    public String progressContentDescription;

    /**
     * Created only when physicsEnabled is true; it calls back onMoving and onMoveSettled.
     */
    public MoverController physicsEngine;

    /**
     * Physics body, rebuilt on every onMeasure.
     */
    public Mover mover;

    /**
     * True from the first physics drag move until endFling on touch up, so startDrag runs once per
     * gesture.
     */
    public boolean flinging;

    /**
     * Frame of the mover; each physics drag start moves it to the touch x.
     */
    public Rect moveBounds;

    /**
     * Set in the constructor only on API levels above Android P.
     */
    public boolean physicsEnabled;

    /**
     * When false, vibrateOnProgressChange does nothing.
     */
    public boolean vibrationEnabled;

    /**
     * Reference x for linear and relative drags. It is reset at touch down and at drag start, and
     * moved after each progress step.
     */
    public float anchorX;

    public int moveType = MOVE_PHYSICS;

    public SpringConfig springConfig =
            SpringConfig.fromOrigamiTensionAndFriction(TENSION, FRICTION);

    /**
     * Inner track bounds set by drawTrack. Touch mapping and thumb placement read it, so both use
     * the last drawn geometry.
     */
    public RectF trackRect;

    /**
     * When true, the fill and thumb are placed from the view's horizontal center, with half
     * progress at the center.
     */
    public boolean startFromMiddle;

    /**
     * Lowest drag sensitivity that getTouchScale returns.
     */
    public float minScale = 0.4f;

    /**
     * Shapes how sensitivity falls with distance from the track center in getTouchScale.
     */
    public Interpolator dragInterpolator =
            PathInterpolatorCompat.create(0.30f, 0f, 0.10f, 1f);

    public int styleAttribute;

    /**
     * Upper bound on the measured width; zero means no bound.
     */
    public int maxWidth;

    public NearVolumeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Uses the nxSeekBarStyle theme attribute as the default style.
     */
    public NearVolumeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxSeekBarStyle);
    }

    /**
     * Reads sizes and colors from the NearSeekBar attributes, falling back to resource dimensions.
     * It then sets up the paint and accessibility, the radii, the spring and press animator, and
     * the physics engine when that is enabled.
     */
    public NearVolumeSeekBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RectF();
        trackRect = new RectF();
        // A style named in the layout XML wins, otherwise the default style attribute is kept.
        if (attrs != null) {
            styleAttribute = attrs.getStyleAttribute();
        }
        if (styleAttribute == 0) {
            styleAttribute = defStyleAttr;
        }
        NearViewUtils.configureView(this, false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearSeekBar, defStyleAttr, 0);

        thumbOutRadius = a.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarThumbOutRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_thumb_out_radius));
        scaleRadius = a.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressScaleRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_scale_radius));

        // On API 23 and above the color lists come straight from the attributes. Below that they
        // are built from the theme's primary and divider colors, each paired with a disabled
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            progressColor = a.getColorStateList(R.styleable.NearSeekBar_nxSeekBarProgressColor);

            backgroundColor = a.getColorStateList(R.styleable.NearSeekBar_nxSeekBarBackgroundColor);

        } else {

            int currentColor = ColorAttrUtils.getAttrColor(context, R.attr.nxColorPrimary, 0);
            progressColor = ColorBlendUtils.createColorStateList(currentColor,
                    getResources().getColor(R.color.nx_seekbar_progress_color_disabled));
            int background = ColorAttrUtils.getAttrColor(context, R.attr.nxColorDivider, 0);
            backgroundColor =
                    ColorBlendUtils.createColorStateList(background,
                            getResources().getColor(R.color.nx_seekbar_progress_color_disabled));
        }
        resolveColor(this, progressColor,
                getContext().getResources().getColor(R.color.nx_seekbar_progress_color_normal));

        progressRadius = a.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_radius));
        resolveColor(this, backgroundColor,
                getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal));

        defaultBackgroundRadius = a.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarBackgroundRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_intent_background_radius));
        a.getColorStateList(R.styleable.NearSeekBar_nxSeekBarSecondaryProgressColor);
        a.getColor(R.styleable.NearSeekBar_nxSeekBarThumbShadowColor,
                getResources().getColor(R.color.nx_seekbar_thumb_shadow_color));
        minHeight = a.getDimensionPixelOffset(R.styleable.NearSeekBar_nxSeekBarMinHeight,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_view_min_height));
        // Zero when the attribute is unset, which onMeasure treats as no bound.
        maxWidth = a.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarMaxWidth, 0);
        // The TypedArray is released here, so every attribute read must come before this line.
        a.recycle();
        getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_pressed_padding_horizontal);
        // Order matters: resetRadii copies the radii read above, and initSpring builds the press
        // animator from defaultBackgroundRadius, so both must run after the attributes are read.
        initView();
        resetRadii();
        initSpring();
        // Below this API level physicsEnabled stays false, and MOVE_PHYSICS drags fall back to
        // moveProgressRelative.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            physicsEnabled = true;
        }
        if (physicsEnabled) {
            initPhysicsEngine(context);
        }
    }

    /**
     * Builds the physics controller on the main looper with this view as its listener, so onMoving
     * and onMoveSettled run on the UI thread. It then sets world and spring parameters and turns
     * on auto start.
     */
    public final void initPhysicsEngine(Context context) {
        physicsEngine = new MoverController(context, new Handler(Looper.getMainLooper()));
        physicsEngine.setMoverListener(this);
        physicsEngine.setWorldParams(MoverDefaults.WORLD_PARAM_X, MoverDefaults.WORLD_PARAM_Y);
        physicsEngine.setSpringParams(5.0f, 0.0f);
        physicsEngine.setAutoStart(true);
    }

    /**
     * Caches the touch slop, installs the accessibility helper as the view's delegate, and
     * prepares the anti-aliased, dithered paint.
     */
    public final void initView() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        accessibilityHelper = new VolumeSeekBarAccessibilityHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewCompat.setImportantForAccessibility(this,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        accessibilityHelper.invalidateRoot();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }


    /**
     * Sets progress straight from an absolute touch x; it is used when a drag first begins. The
     * listener is told with fromUser true, and haptics fire, only when the value actually changes.
     */
    public final void updateProgressFromTouch(MotionEvent event) {
        final int oldProgress = progress;
        float width = getSeekBarWidth();
        if (isRtl()) {
            // Maps the finger x to a unit: round(max * (x - trackRect.left - paddingLeft -
            // scaleRadius) / trackWidth). Example: max 100, width 200, track left 0, padding 10,
            // scaleRadius 5, x 115 gives 50.
            // RTL mirrors this as max minus that value, and the result is clamped to 0..max.
            progress = max - Math.round(max * (event.getX() - trackRect.left - getStart()
                    - scaleRadius) / width);
        } else {
            progress = Math.round(max * (event.getX() - trackRect.left - getStart()
                    - scaleRadius) / width);
        }
        // Touches left of the track give negative values and touches right of it give values above
        // max; clamping keeps the result in 0..max.
        progress = clampProgress(progress);
        progressFraction = progress / (float) max;
        if (oldProgress != progress) {
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress,
                        true);
            }
            vibrateOnProgressChange();
        }
        invalidate();
    }

    /**
     * Truncated width of the inner track from the last draw; it is zero before the first draw
     * because trackRect starts empty.
     */
    public int getSeekBarWidth() {
        return (int) trackRect.width();
    }

    /**
     * Called once when a drag begins; it does nothing here.
     */
    public void onMoveStart() {

    }

    /**
     * Left padding, used as the start offset for both layout directions.
     */
    public int getStart() {
        return getPaddingLeft();
    }

    public int getEnd() {
        return getPaddingRight();
    }

    /**
     * Layout direction is checked only above Jelly Bean; older versions are treated as left to
     * right.
     */
    public boolean isRtl() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Vertical middle of the padded content. Example: height 100 with padding top 10 and bottom 20
     * gives 10 + (70 >> 1) = 45.
     */
    public int getSeekBarCenterY() {
        int paddingTop = getPaddingTop();
        int seekBarHeight = (getHeight() - getPaddingBottom() - getPaddingTop());
        return paddingTop + (seekBarHeight >> 1);
    }

    /**
     * Update step of the press animator. backgroundRadius takes the animated value, which runs
     * from defaultBackgroundRadius to five times it. The fill radius moves by the same fraction
     * from progressRadius to three times it. Example: progressRadius 4 at fraction 0.5 gives 4 +
     * 0.5 * 8 = 8.
     */
    public void updateProgressAnimation(ValueAnimator animation) {
        backgroundRadius = (float) animation.getAnimatedValue();
        float animatedFraction = animation.getAnimatedFraction();

        animatedProgressRadius =
                progressRadius + animatedFraction * (3.0f * progressRadius - progressRadius);

    }

    /**
     * Marks a drag and reports the start of tracking. beginPress calls it, and so does the start
     * of every progress animation.
     */
    public void onDragStart() {
        dragging = true;
        dragActive = true;
        if (seekBarListener != null) {
            seekBarListener.onStartTrackingTouch(this);
        }
    }

    /**
     * Puts the drawn radii back to their resting values without animation.
     */
    public final void resetRadii() {
        animatedProgressRadius = progressRadius;
        thumbRadius = thumbOutRadius;
        backgroundRadius = defaultBackgroundRadius;
    }

    /**
     * Clears both drag flags and reports the end of tracking.
     */
    public void onDragStop() {
        dragging = false;
        dragActive = false;
        if (seekBarListener != null) {
            seekBarListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Uses one haptic type at either end of the range and another in between.
     */
    public void vibrateOnProgressChange() {
        if (vibrationEnabled) {
            // 305 and 306 are device-specific haptic feedback types.
            if (progress == getMax() || progress == 0) {
                performHapticFeedback(306, 0);
            } else {
                performHapticFeedback(305, 0);
            }
        }
    }

    /**
     * The from values are read on every call, so the radii run from where they are back to the
     * resting ones.
     */
    public void animateRadii() {
        // The animator and its listener are created once; later calls only replace the value
        // holders.
        if (progressAnimator == null) {
            progressAnimator = new ValueAnimator();
            progressAnimator.setDuration(DURATION_RADII_ANIM);
            // The interpolator is set only above Lollipop; otherwise the ValueAnimator default
            // applies.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                progressAnimator.setInterpolator(startInterpolator);
            }
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatedProgressRadius = (float) animation.getAnimatedValue("progress");
                    backgroundRadius = (float) animation.getAnimatedValue("backgroundRadius");
                    invalidate();

                }
            });
        }
        // A still-running radii animation is stopped before its values are replaced.
        progressAnimator.cancel();
        PropertyValuesHolder progress = PropertyValuesHolder
                .ofFloat("progress", animatedProgressRadius, progressRadius);
        PropertyValuesHolder backgroundValue = PropertyValuesHolder
                .ofFloat("backgroundRadius", backgroundRadius, defaultBackgroundRadius);
        progressAnimator.setValues(progress, backgroundValue);
        progressAnimator.start();
    }

    // Sets the progress, animating the change when animate is true.
    public void setProgressWithAnimation(int progress, boolean animate) {
        updateProgress(progress, animate, false);
    }

    /**
     * Clamps the request, then does nothing when it equals the current value. Example: max 100 and
     * a request of 130 give 100. Animated changes go through animateToProgress, whose listener
     * reports them. Direct changes set progress and progressFraction, notify the listener and
     * redraw at once.
     */
    public void updateProgress(int updatedProgress, boolean animate, boolean fromUser) {
        int oldProgress = progress;
        int newProgress = Math.max(0, Math.min(updatedProgress, max));
        if (oldProgress != newProgress) {
            if (animate) {
                animationFromUser = fromUser;
                animateToProgress(newProgress);
            } else {
                progress = newProgress;
                progressFraction = (float) newProgress / max;
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(this, newProgress, fromUser);
                }
                invalidate();
            }
            vibrateOnProgressChange();
        }
    }

    /**
     * Negative values become 0, and progress is pulled down if it is above the new max. The view
     * redraws even when max is unchanged.
     */
    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * Starts a drag in four steps: pressed state, tracking callback, a request that the parent
     * stop intercepting so a scrolling container does not take the gesture, and the press
     * animation that thickens the track.
     */
    public void beginPress() {
        setPressed(true);
        onDragStart();
        disallowParentIntercept();
        pressAnimator.start();
    }

    public final void disallowParentIntercept() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Stored as an absolute value because scroll backward subtracts it. Example: -3 becomes 3.
     */
    public void setIncrement(int increment) {
        this.increment = Math.abs(increment);
    }

    /**
     * Example: max 100 gives -5 as 0, 150 as 100 and 40 as 40.
     */
    public final int clampProgress(int progress) {
        return Math.max(0, Math.min(progress, max));
    }

    /**
     * Only stores the flag; the change appears on the next redraw.
     */
    public void setStartFromMiddle(boolean starFromMiddle) {
        this.startFromMiddle = starFromMiddle;
    }

    public ColorStateList getProgressColorStateList() {
        return progressColor;
    }

    /**
     * Resolves the given list against the current drawable state, with the normal progress color
     * as fallback, and redraws. It does not assign progressColor.
     */
    public void setProgressColor(@NonNull ColorStateList color) {
        if (color != null) {
            int defaultColor =
                    getResources().getColor(R.color.nx_seekbar_progress_color_normal);
            resolveColor(this, color, defaultColor);
            invalidate();
        }
    }

    /**
     * Replaces the stored list, and redraws, only when a different instance is passed.
     */
    public void setProgressColorStateList(ColorStateList progressColor) {
        if (this.progressColor != progressColor) {
            this.progressColor = progressColor;
            invalidate();
        }
    }

    public ColorStateList getBackgroundColorStateList() {
        return backgroundColor;
    }

    /**
     * Resolves the given list against the current drawable state, with the normal background color
     * as fallback, and redraws. It does not assign backgroundColor.
     */
    public void setSeekBarBackgroundColor(@NonNull ColorStateList color) {
        if (color != null) {
            int defaultColor =
                    getResources().getColor(R.color.nx_seekbar_background_color_normal);
            resolveColor(this, color, defaultColor);
            invalidate();
        }

    }

    /**
     * Replaces the stored list, and redraws, only when a different instance is passed.
     */
    public void setBackgroundColorStateList(ColorStateList backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            invalidate();
        }
    }

    /**
     * Like updateProgressFromTouch, this subtracts trackRect.left. Example: left 120,
     * padding 0, scaleRadius 0, width 200, max 100, x 220 gives 50. The change is animated rather
     * than applied at once.
     */
    public void seekToPosition(float eventX) {
        float width = getSeekBarWidth();
        final int newProgress;
        if (isRtl()) {
            newProgress = max - Math.round(max * (eventX - trackRect.left - getStart()
                    - scaleRadius) / width);
        } else {
            newProgress = Math.round(max * (eventX - trackRect.left - getStart()
                    - scaleRadius) / width);
        }
        // A tap counts as a user change, so the listener gets fromUser true when the animation
        // ends.
        animationFromUser = true;
        animateToProgress(clampProgress(newProgress));
    }

    /**
     * Each run gets a new AnimatorSet carrying the same listener. Cancelling a running set
     * reports the reached progress and stops tracking before the next run begins. Each run calls
     * onDragStart, so an animated programmatic change also reaches onStartTrackingTouch.
     */
    public void animateToProgress(final int newProgress) {
        if (progressAnimatorSet == null) {
            progressAnimatorSet = new AnimatorSet();
            progressAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    progressAnimationCancelled = false;
                    onDragStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (progressAnimationCancelled) {
                        return;
                    }
                    if (seekBarListener != null) {
                        seekBarListener.onProgressChanged(NearVolumeSeekBar.this, progress,
                                animationFromUser);
                    }
                    onDragStop();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    progressAnimationCancelled = true;
                    if (seekBarListener != null) {
                        seekBarListener.onProgressChanged(NearVolumeSeekBar.this, progress,
                                animationFromUser);
                    }
                    onDragStop();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            progressAnimatorSet.cancel();
            AnimatorSet previousSet = progressAnimatorSet;
            progressAnimatorSet = new AnimatorSet();
            // Each run needs a new set because play adds to a set's graph, and reusing the old set
            // would keep its animator. The listeners are copied over so reporting continues.
            for (Animator.AnimatorListener listener : previousSet.getListeners()) {
                progressAnimatorSet.addListener(listener);
            }
        }
        final int oldProgress = progress;

        final int width = getSeekBarWidth();
        // Animates in track pixels rather than units. Example: width 200 and max 100 give scale 2,
        // so a change from 30 to 60 runs from 60 to 120 px.
        final float scale = width / (float) max;

        // A zero-width track, as before the first draw, gives scale 0, so no animation runs and
        // progress stays unchanged.
        if (scale > 0.0f) {
            ValueAnimator progressValueAnimator =
                    ValueAnimator.ofFloat(oldProgress * scale, newProgress * scale);
            progressValueAnimator.setInterpolator(progressInterpolator);
            progressValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Truncation maps the pixel value back to units, while progressFraction keeps
                    // the float value for drawing.
                    progress = (int) (value / scale);
                    progressFraction = value / width;
                    invalidate();
                }
            });
            // Example: max 100 and a change from 0 to 100 give the full 483 ms.
            long duration = (long) (Math.abs(newProgress - oldProgress)
                    / (float) max * DURATION_PROGRESS_ANIM);
            if (duration < DURATION_FOR_DRAG_ANIM) {
                duration = DURATION_FOR_DRAG_ANIM;
            }
            progressAnimatorSet.setDuration(duration);
            progressAnimatorSet.play(progressValueAnimator);
            progressAnimatorSet.start();
        }
    }

    /**
     * Connects the spring to springValue and builds the press animator from
     * defaultBackgroundRadius.
     */
    public final void initSpring() {
        spring.setSpringConfig(springConfig);
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // An update is skipped when springValue already equals the end value. While the
                // view is disabled the value is forced to zero.
                if (springValue != spring.getEndValue()) {
                    if (isEnabled()) {
                        springValue = (float) spring.getCurrentValue();
                        invalidate();
                    } else {
                        springValue = 0.0f;
                        invalidate();
                    }
                }
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }

            @Override
            public void onSpringActivate(Spring spring) {

            }

            @Override
            public void onSpringEndStateChange(Spring spring) {

            }
        });
        float rValue = ((float) NearVolumeSeekBar.this.defaultBackgroundRadius);
        // The press animation grows the track radius from its resting value to five times that
        // value.
        pressAnimator =
                ValueAnimator.ofFloat(rValue, 5.0f * rValue);
        pressAnimator.setDuration(DURATION_RADII_ANIM);
        pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateProgressAnimation(animation);
                invalidate();

            }
        });
    }

    /**
     * Builds the physics mover for the measured size. The active rect widens the view by the
     * bottom value on each side. Example: width 400 and height 100 give an active rect from -100
     * to 500 across and 0 to 100 down.
     */
    public final void initMover(int left, int top, int right, int bottom) {
        int paddingMover = bottom;
        Rect activeRect = new Rect();
        activeRect.set(left - paddingMover, top, right + paddingMover, bottom);
        moveBounds = new Rect();
        moveBounds.set(left, top, bottom, bottom);
        mover = new Mover.MoverBuilder()
                .withShape(MoverDefaults.SHAPE)
                .withFrame(moveBounds)
                .withEnableFling(true)
                .withConstraintType(2)
                .withAuthor(null)
                .withBoundsSide(12)
                .withActiveRect(activeRect)
                .withLinearDamping(MoverDefaults.LINEAR_DAMPING).getMover();
        // The new mover replaces the previous one on every measure pass.
        physicsEngine.setMover(mover);
    }

    /**
     * Runs once per physics drag. The velocity, in pixels per second and capped at the threshold,
     * goes to the engine as a fling. The tracker is then released and flinging cleared so the next
     * drag starts fresh.
     */
    public final void endFling() {
        if (flinging) {
            int velocityUnits = 1000;
            float velocityCap = FLING_VELOCITY_THRESHOLD;
            velocityTracker.computeCurrentVelocity(velocityUnits, velocityCap);
            float xVelocity = velocityTracker.getXVelocity();
            float yVelocity = velocityTracker.getYVelocity();
            physicsEngine.fling(xVelocity, yVelocity);
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            flinging = false;
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.seekBarListener = l;
    }

    /**
     * Returns the color for the current drawable state, or defaultColor when the list is null or
     * has no matching state.
     */
    public final int resolveColor(View view, ColorStateList colorStateList, int defaultColor) {
        return colorStateList == null ? defaultColor
                : colorStateList.getColorForState(view.getDrawableState(), defaultColor);
    }

    /**
     * Immediate, not animated, and reported with fromUser false.
     */
    public void setProgress(int progress) {
        setProgressWithAnimation(progress, false);
    }

    public void setProgressContentDescription(String progressDescription) {
        this.progressContentDescription = progressDescription;
    }

    public int getProgress() {
        return progress;
    }

    public void setVibraterEnable(boolean vibrater) {
        this.vibrationEnabled = vibrater;
    }

    /**
     * Expects MOVE_ANCHOR (0) or MOVE_PHYSICS (1); with any other value, active drags leave
     * progress unchanged.
     */
    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        int defaultColor =
                getContext().getResources().getColor(R.color.nx_seekbar_progress_color_normal);
        resolveColor(this, progressColor, defaultColor);
        int defaultBColor =
                getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal);
        resolveColor(this, backgroundColor, defaultBColor);
    }

    /**
     * Height is the exact size when that size is at least minHeight plus vertical padding,
     * otherwise it is that minimum, so AT_MOST and UNSPECIFIED always get the minimum. Example:
     * minHeight 40, padding 8 and 8, and EXACTLY 50 give 56. Width is the given size, capped by
     * maxWidth.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingHeight = 0;
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int minHeight = this.minHeight + getPaddingTop() + getPaddingBottom();
        if (heightModel == MeasureSpec.EXACTLY && heightSize >= minHeight) {
            paddingHeight = heightSize;
        } else {
            paddingHeight = minHeight;
        }

        int finalWidthSize = widthSize;
        if (maxWidth > 0 && widthSize > maxWidth) {
            finalWidthSize = maxWidth;
        }

        setMeasuredDimension(finalWidthSize, paddingHeight);

        // The mover is rebuilt here so that its frame matches the measured size.
        if (physicsEnabled) {
            initMover(0, 0, finalWidthSize, paddingHeight);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change clears dragActive, so later moves in the gesture go through the slop check
        // again instead of the drag paths.
        if (dragActive) {
            dragActive = false;
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    /**
     * Returns true for every event while enabled, so the view receives the rest of the gesture;
     * when disabled it returns false and handles nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tracker left from a gesture that never reached endFling is recycled before a
                // new one is obtained.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Both drag flags are reset so the gesture starts in the slop-checking branch of
                // handleTouchMove.
                dragging = false;
                dragActive = false;
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a cancelled gesture that was not a drag can still seek
            // to its last position.
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Records the down x for the slop check and as the first anchor, and stops any running physics
     * movement so the thumb does not keep moving under the finger.
     */
    public void handleTouchDown(MotionEvent event) {
        touchDownX = event.getX();
        anchorX = event.getX();
        if (physicsEnabled) {
            physicsEngine.cancelMovement();
        }

    }

    public void handleTouchMove(MotionEvent event) {
        velocityTracker.addMovement(event);
        float posX;
        float seekBarWidth = getSeekBarWidth();
        // Thumb offset in track pixels, compared with half the width to detect the exact middle.
        float sx = progress * seekBarWidth / max;
        if (startFromMiddle && sx == seekBarWidth / 2f
                && Math.abs(event.getX() - anchorX) < CANCEL_VALUE_THRESHOLD) {
            return;
        }
        // Once a drag is active, each move goes to the path chosen by moveType.
        if (dragging && dragActive) {
            switch(moveType) {
                case MOVE_ANCHOR:
                    moveProgressLinear(event);
                    break;
                case MOVE_PHYSICS:
                    if (physicsEnabled) {
                        // The first physics move of a gesture cancels any movement, moves the
                        // mover frame to the finger and starts a drag; later moves only update the
                        // drag.
                        if (!flinging) {
                            physicsEngine.cancelMovement();
                            moveBounds.offsetTo((int) touchX, 0);
                            mover.setFrame(moveBounds);
                            physicsEngine.startDrag(touchX, touchY, moveBounds);
                            flinging = true;
                        }
                        physicsEngine.updateDrag(touchX, touchY);
                        break;
                    } else {
                        moveProgressRelative(event);
                        break;
                    }
                default:
                    break;
            }
        } else {
            // Before a drag starts, moves outside the padded content are ignored.
            if (!isInsideView(event, this)) {
                return;
            }
            posX = event.getX();
            // Crossing the touch slop starts the drag and jumps progress to the finger. Relative
            // motion then continues from the new anchor.
            if (Math.abs(posX - touchDownX) > touchSlop) {
                beginPress();
                onMoveStart();
                anchorX = posX;
                updateProgressFromTouch(event);
            }
        }
    }

    /**
     * Hands any physics drag over as a fling and lets the spring relax to zero. It then either
     * ends the drag and animates the radii back, or, for a tap inside the view, animates to the
     * tapped position.
     */
    public void handleTouchUp(MotionEvent event) {
        if (physicsEnabled) {
            endFling();
        }
        spring.setEndValue((double) MIN_SPRING_VALUE);

        if (dragging) {
            onDragStop();
            setPressed(false);
            animateRadii();

        } else if (isInsideView(event, this)) {
            seekToPosition(event.getX());
        }

    }

    /**
     * The horizontal test respects the padding, while the vertical test covers the full height.
     */
    public boolean isInsideView(MotionEvent event, View view) {
        float eventX = event.getX();
        float eventY = event.getY();
        return eventX >= view.getPaddingLeft()
                && eventX <= view.getWidth() - view.getPaddingRight()
                && eventY >= 0.0f
                && eventY <= view.getHeight();
    }

    /**
     * Converts the finger's move since anchorX, scaled by getTouchScale, into a progress step.
     * Example: anchor 100, x 140, scale 0.5, width 200 and max 100 give round(20 / 200 * 100) =
     * 10. The anchor moves only when progress changes, so small moves add up until they reach a
     * whole step.
     */
    public final void moveProgressLinear(MotionEvent event) {
        float touchX = event.getX();
        float relativeTouch = touchX - anchorX;
        if (isRtl()) {
            relativeTouch = -relativeTouch;
        }
        float touchScale = getTouchScale(touchX);
        float adjustedDeltaX = relativeTouch * touchScale;
        float sliderWidth = getSeekBarWidth();
        int progressAddend = Math.round(adjustedDeltaX / sliderWidth * max);
        int previousProgress = progress;
        progress = clampProgress(progress + progressAddend);
        progressFraction = progress / (float) max;
        invalidate();
        if (previousProgress != progress) {
            anchorX = touchX;
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, true);
            }
            vibrateOnProgressChange();
        }
        // Velocity in pixels per 100 ms, the unit the settleSpring threshold is compared in.
        velocityTracker.computeCurrentVelocity(100);
        settleSpring(velocityTracker.getXVelocity());
    }

    /**
     * Moves a virtual position from anchorX by the scaled finger delta, then maps it to progress
     * with updateProgressFromPosition. Example: anchor 100, x 120 and scale 0.5 give position 110.
     * The anchor moves to that position only when progress changes.
     */
    public final void moveProgressRelative(MotionEvent event) {
        int oldProgress = updateProgressFromPosition(Math
                .round((event.getX() - anchorX) * getTouchScale(event.getX()) + anchorX));
        if (oldProgress != progress) {
            anchorX = Math.round((event.getX() - anchorX) * getTouchScale(event.getX()) + anchorX);
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, true);
            }
            vibrateOnProgressChange();
        }
    }

    // Drag sensitivity: full near the middle of the track, falling towards the ends, never below minScale.
    public final float getTouchScale(float touchX) {
        float sliderWidth = getSeekBarWidth();
        float midpoint = sliderWidth / 2.0f;
        float distanceFromCenter = Math.abs(touchX - trackRect.centerX());
        // Distance from the track center as a share of half the track width, shaped by the
        // interpolator. Example: at the center the share is 0 and the scale is 1; at a track end
        // the share is 1, so the scale is 0 and is raised to minScale.
        float normalizedDistance = dragInterpolator.getInterpolation(distanceFromCenter / midpoint);
        float scale = 1.0f - normalizedDistance;
        // An x greater than the track width minus the right padding, or less than the left
        // padding, gets minScale directly.
        if (!(touchX > sliderWidth - getPaddingRight())&&!(touchX < getPaddingLeft())) {
            if (scale < minScale) {
                scale = minScale;
            }
        } else {
            scale = minScale;
        }
        return scale;
    }

    /**
     * Retargets only when the spring sits at its end value, so a running spring finishes first.
     * Fast moves aim at plus or minus one, except within 5 percent of either end; slow moves aim
     * at zero. Example: max 100, progress 97 and a high velocity leave the target unchanged.
     */
    public final void settleSpring(float velocity) {
        if (spring.getCurrentValue() == spring.getEndValue()) {
            if (velocity >= VELOCITY_THRESHOLD) {
                if (progress <= max * 0.95f && progress >= max * 0.05f) {
                    spring.setEndValue(MAX_SPRING_VALUE);
                }
            } else if (velocity <= -VELOCITY_THRESHOLD) {
                if (progress <= max * 0.95f && progress >= max * 0.05f) {
                    spring.setEndValue(-MAX_SPRING_VALUE);
                }
            } else {
                spring.setEndValue(MIN_SPRING_VALUE);
            }
        }
    }

    // Sets the progress from an x position and returns the previous progress.
    public final int updateProgressFromPosition(float position) {
        float SeekBarFraction = 0.0f;
        int oldProgress = progress;
        int width = getWidth();
        // Usable width leaves out both paddings and twice scaleRadius. Example: width 300,
        // paddings 20 and 20 and scaleRadius 10 give 240.
        int totalWidth =
                Math.round(width - getEnd() - 2 * scaleRadius - getStart());
        // In RTL the mapping is mirrored: past the right padding edge gives 0, and before the left
        // padding gives 1.
        if (isRtl()) {
            if (position > width - getPaddingRight()) {
                SeekBarFraction = 0.0f;
            } else if (position < getPaddingLeft()) {
                SeekBarFraction = 1.0f;
            } else {
                SeekBarFraction =
                        (totalWidth - position + getPaddingLeft()) / totalWidth;
            }
        } else {
            if (position < getPaddingLeft()) {
                SeekBarFraction = 0.0f;
            } else if (position > width - getPaddingRight()) {
                SeekBarFraction = 1.0f;
            } else {
                // Example: position 140, left padding 20 and totalWidth 240 give a fraction of
                // 0.5, so progress is 50 with max 100.
                SeekBarFraction =
                        (position - getPaddingLeft()) / totalWidth;
            }
        }
        // The drawing fraction is clamped to 0..1 here, and progress is clamped separately after
        // rounding.
        progressFraction = Math.max(0.0f, Math.min(SeekBarFraction, 1.0f));
        SeekBarFraction += 0.0f;
        progress = Math.round(SeekBarFraction * getMax());
        progress = clampProgress(progress);
        invalidate();
        return oldProgress;
    }

    @Override
    public void onMoving(float x, float y) {
        int oldProgress = updateProgressFromPosition(x);
        if (oldProgress != progress) {
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, true);
            }
            vibrateOnProgressChange();
        }
    }

    @Override
    public void onMoveSettled(float x, float y) {
        int oldProgress = updateProgressFromPosition(x);
        if (oldProgress != progress) {
            anchorX = x;
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, true);
            }
            vibrateOnProgressChange();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Track drawing must come first because it updates trackBounds and trackRect, which the
        // thumb reads.
        drawTrack(canvas);
        drawThumb(canvas);
    }

    /**
     * Draws a translucent black rounded panel of fixed size, centered horizontally at the top
     * padding, then a white volume icon chosen by progress, then a faint white track to the right
     * of the icon, and then the fill.
     */
    public void drawTrack(Canvas canvas) {

        paint.setARGB(78, 0, 0, 0);
        float left = getWidth()/2 - INITIAL_TRACK_WIDTH / 2 ;
        float right = left + INITIAL_TRACK_WIDTH;
        trackBounds.set(left,getPaddingTop(), right , getPaddingTop() + INITIAL_TRACK_HEIGHT);
        canvas.drawRoundRect(trackBounds, INITIAL_ROUND_RADIUS, INITIAL_ROUND_RADIUS, paint);
        paint.setColor(Color.WHITE);

        final Bitmap bitmap;
        Rect iconRect;
        if (progress == CLOSE ) {
            bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_volume_seekbar_close)).getBitmap();
        } else if (progress > CLOSE && progress <= CLOSE_MIDDLE ) {
            bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_volume_seekbar_middle)).getBitmap();
        }else {
            bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_volume_seekbar_open)).getBitmap();
        }
        // The whole bitmap is the source rectangle, and it is drawn at its own size.
        iconRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF iconRectF = new RectF();
        iconRectF.set(left + 36f, INITIAL_ICON_TOP_MARGIN, left + 36f + bitmap.getWidth() , INITIAL_ICON_TOP_MARGIN + bitmap.getHeight());
        canvas.drawBitmap(bitmap, iconRect, iconRectF, paint);

        paint.setARGB(26, 255, 255, 255);
        // The vertical center is half the panel height, measured from the top of the view.
        float center = trackBounds.height() / 2f;
        // trackRect runs from the icon's right edge plus the divider gap to the panel's right edge
        // minus its inset. backgroundRadius is its half-height, so the press animation thickens
        // it.
        trackRect.set(iconRectF.right + INITIAL_DIVIDE_LINE_PADDING, center - backgroundRadius,trackBounds.right - INITIAL_ICON_LEFT_MARGIN, center + backgroundRadius);
        canvas.drawRoundRect(trackRect, backgroundRadius, backgroundRadius, paint);
        drawProgressFill(canvas, trackRect.width());
    }

    /**
     * The fill runs from the track start for progressFraction of the track width. When
     * startFromMiddle is set, it runs from the view center by the fraction's distance from one
     * half. Example: width 200 and fraction 0.75 from the middle, left to right, give startX =
     * center + 50 and endX = center.
     */
    public void drawProgressFill(Canvas canvas, float trackWidth) {
        float center = trackBounds.height() / 2f;
        float startX;
        float endX;
        if (startFromMiddle) {
            if (isRtl()) {
                startX = getWidth() / 2f;
                endX = startX - (progressFraction - 0.50f) * trackWidth;
            } else {
                endX = getWidth() / 2f;
                startX = endX + (progressFraction - 0.50f) * trackWidth;
            }
        } else {
            if (isRtl()) {
                endX = getStart() + trackRect.right;
                startX = endX - progressFraction * trackWidth;
            } else {
                startX = getStart() + trackRect.left;
                endX = startX + progressFraction * trackWidth;
            }
        }

        // From API 23 the rect keeps the computed edges even when the start is right of the end.
        // Below that the edges are put in order so left never exceeds right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressRect.set(startX, center - animatedProgressRadius,
                    endX, center + animatedProgressRadius);
        } else {
            if (startX <= endX) {
                progressRect.set(startX, center - animatedProgressRadius,
                        endX, center + animatedProgressRadius);

            } else {
                progressRect.set(endX, center - animatedProgressRadius,
                        startX, center + animatedProgressRadius);
            }
        }
        paint.setARGB(216, 255, 255, 255);
        canvas.drawRoundRect(progressRect, backgroundRadius, backgroundRadius, paint);
        if (progress != 100 && progress > backgroundRadius) {
            // Square off the fill up to its right edge.
            canvas.drawRect(trackRect.left + backgroundRadius, trackRect.top, progressRect.right, trackRect.bottom,  paint);
        }

    }

    /**
     * The thumb x follows the same rules as the fill's moving edge. The vertical center is half of
     * the panel height plus both vertical paddings.
     */
    public void drawThumb(Canvas canvas) {
        final float seekBarWidth = getSeekBarWidth();
        final float centerY = (trackBounds.height()  + getPaddingBottom() + getPaddingTop()) / 2f;
        float thumbX;

        if (startFromMiddle) {
            if (!isRtl()) {
                thumbX = getWidth() / 2f + (progressFraction - 0.50f) * seekBarWidth;
            } else {
                thumbX = getWidth() / 2f - (progressFraction - 0.50f) * seekBarWidth;
            }
        } else {
            if (!isRtl()) {
                thumbX = getStart() + trackRect.left +
                                        progressFraction * seekBarWidth;
            } else {
                thumbX = getStart() + trackRect.right -
                                        progressFraction * seekBarWidth;
            }
        }
        final float left = thumbX - thumbRadius;
        final float top = centerY - thumbRadius;
        final float right = thumbX + thumbRadius;
        final float bottom = centerY + thumbRadius;

        paint.setColor(Color.WHITE);
        // A corner radius equal to the half-size draws a circle.
        canvas.drawRoundRect(left, top, right, bottom, thumbRadius, thumbRadius, paint);
    }


    // Notifies clients of progress changes and of the start and end of tracking.
    public interface OnSeekBarChangeListener {
        // Notification that the progress level has changed.
        // Clients can use the fromUser parameter to distinguish user-initiated changes from those that occurred programmatically.

        void onProgressChanged(NearVolumeSeekBar seekBar, int progress, boolean fromUser);

        // Notification that tracking has started, by a touch gesture or a progress animation.

        void onStartTrackingTouch(NearVolumeSeekBar seekBar);

        // Notification that tracking has finished.

        void onStopTrackingTouch(NearVolumeSeekBar seekBar);
    }

    /**
     * Exposes the seek bar to accessibility as a single virtual view with id 0 that covers the
     * whole view. Value changes are handled through actions on the host node.
     */
    public final class VolumeSeekBarAccessibilityHelper extends ExploreByTouchHelper {

        public Rect bounds = new Rect();

        public VolumeSeekBarAccessibilityHelper(View view) {
            super(view);
        }


        @Override
        public int getVirtualViewAt(float x, float y) {
            // Any point inside the view maps to virtual view 0, and points outside map to the
            // host.
            if (x >= 0.0f && x <= getWidth() && y >= 0 && y <= getHeight()) {
                return 0;
            } else {
                return ExploreByTouchHelper.HOST_ID;
            }
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViews) {
            // Exactly one virtual view is listed.
            for (int i = 0; i < 1; i++) {
                virtualViews.add(i);
            }
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            // Each event carries the helper's class name as text and reports progress as an item
            // index out of max.
            String name = VolumeSeekBarAccessibilityHelper.class.getSimpleName();
            event.getText().add(name);
            event.setItemCount(max);
            event.setCurrentItemIndex(progress);
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            node.setContentDescription("");
            node.setClassName(NearVolumeSeekBar.class.getName());
            node.setBoundsInParent(getBoundsForView(virtualViewId));
        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {

            // Actions on the virtual view only send a selected event and report that they were not
            // handled.
            sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_SELECTED);
            return false;
        }

        // The single virtual view covers the whole seek bar.
        public final Rect getBoundsForView(int virtualViewId) {
            bounds.left = 0;
            bounds.top = 0;
            // The same Rect instance is filled and returned on every call.
            bounds.right = getWidth();
            bounds.bottom = getHeight();
            return bounds;
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The set-progress action is offered only on API 24 and above, matching the check in
            // performAccessibilityAction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }
            // Range runs from 0 to max as floats, with the current progress as its value.
            info.setRangeInfo(AccessibilityNodeInfoCompat.RangeInfoCompat.obtain(
                AccessibilityNodeInfoCompat.RangeInfoCompat.RANGE_TYPE_FLOAT,
                    0.0f, getMax(), progress));

            // Scroll actions are offered only while enabled, and only in a direction that is not
            // already at its end.
            if (isEnabled()) {
                final int pro = getProgress();
                if (pro > 0) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                }
                if (pro < getMax()) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Actions the base delegate handles return at once.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }

            if (!isEnabled()) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && action == AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS.getId()) {
                if (args == null
                        || !args.containsKey(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                    return false;
                }
                // The value is rounded and then clamped by updateProgress. Example: 42.6 becomes
                // 43.
                float value = args.getFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE);
                updateProgress(Math.round(value), false, true);
                announceForAccessibility(progressContentDescription);
                return true;
            }

            switch (action) {
                case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                    // Steps by increment without animation, as a user change. At either end
                    // updateProgress clamps, and an unchanged value sends no callback, though the
                    // announcement still happens.
                    updateProgress(getProgress() + increment, false, true);
                    announceForAccessibility(progressContentDescription);
                    return true;
                case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                    updateProgress(getProgress() - increment, false, true);
                    announceForAccessibility(progressContentDescription);
                    return true;
            }

            return false;
        }
    }
}
