/*
 * Draws and drives a horizontal seek bar: a rounded background track, a secondary and a primary
 * progress bar, and a round thumb, for an integer progress from 0 to max. Touch events enter
 * through onTouchEvent and go to the down, move and up handlers. A move either shifts progress by
 * a damped relative drag (moveType 0) or follows the finger (moveType 1); on API levels above 28,
 * moveType 1 instead drives a physics mover whose callbacks set progress. Passing the touch slop
 * starts tracking and the press animation that widens the track, release animates it back, and a
 * tap without a drag animates progress to the tapped spot. The fields progress, progressFraction,
 * animatePadding and the current radii are the shared state that onDraw reads. An
 * ExploreByTouchHelper subclass exposes the range and the step actions to accessibility services.
 */
package com.heytap.nearx.uikit.widget.seekbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
import seekbarsupport.LabelDrawable;
import seekbarsupport.MoverDefaults;

import java.util.List;

/**
 * Implements the mover listener so the physics controller can push positions into onMoverUpdate
 * and onMoverDrag; the registration happens in initPhysics, is removed on detach and is added
 * again on attach.
 */
public class NearIntentSeekBar extends View implements MoverController.MoverListener {
    /**
     * Fallback color for the secondary progress bar, used when no secondary color list is set or
     * the list has no entry for the current drawable state; it is white at alpha 76 of 255.
     */
    public static final int DEFAULT_SHADOW_COLOR = Color.argb(76, 255, 255, 255);
    /**
     * Horizontal inset of the track inside each padded edge. It rests at progressPaddingHorizontal
     * and grows toward progressPaddingHorizontal times pressedScale while pressed; getSeekBarWidth
     * subtracts it on both sides.
     */
    public int animatePadding;
    public ValueAnimator progressAnimator;
    /**
     * Drawn position as a fraction from 0 to 1. Most setters keep it equal to progress over max,
     * but during a move animation it comes from the animated pixel value, so it changes smoothly
     * between whole steps.
     */
    public float progressFraction = 0.0f;
    /**
     * Plays the single press animation built in initSpring; it is cancelled before the release
     * animation starts.
     */
    public AnimatorSet pressAnimator = new AnimatorSet();
    public Paint progressPaint;
    public Paint thumbPaint;
    /**
     * Set from thumbOutRadius by resetAnimationValues; the thumb is drawn as a circle of this
     * radius.
     */
    public float thumbRadius;
    /**
     * Last event coordinates, written by onTouchEvent before any handler runs; the physics drag
     * reads them instead of the event.
     */
    public float touchX;
    public float touchY;
    /**
     * Cubic Bezier easing for the press and release animations.
     */
    public Interpolator animInterpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f);
    /**
     * Easing for the animated jump of progress after a tap.
     */
    public Interpolator progressInterpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f);
    /**
     * Shapes the damping curve in computeEdgeScale, mapping distance from the track center to a
     * slowdown.
     */
    public Interpolator scaleInterpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f);
    public float backgroundRadius;
    /**
     * Current half-height of the background track, animated between backgroundRadius and five
     * times that value.
     */
    public float backgroundCurrentRadius;
    /**
     * Current half-height of the progress bars, animated between progressRadius and three times
     * that value.
     */
    public float currentRadius;
    public float progressRadius;
    public float thumbOutRadius;
    public float thumbShadeRadius;
    /**
     * Offset subtracted from the touch x in updateProgressFromTouch and seekToX, and twice from
     * the track width in updateProgressAt.
     */
    public float progressScaleRadius;
    /**
     * Ratio of the pressed inset to the resting inset, fixed in the constructor and applied as the
     * end value of animatePadding.
     */
    public float pressedScale;
    public float minScale = 0.4f;
    /**
     * Mirror of the spring's current value while enabled, forced to 0 when disabled; only the
     * spring listener writes it.
     */
    public float springValue;
    /**
     * Always kept within 0..max by clampProgress or an equivalent clamp in each writer.
     */
    public int progress = 0;
    /**
     * Snapshot of progress taken when tracking stops and in applyProgress.
     */
    public int lastProgress = 0;
    public int secondaryProgress = 0;
    public Spring spring = SpringSystem.create().createSpring();
    public SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(500.0, 30.0);
    /**
     * Step used by the accessibility scroll actions; setIncrement keeps it non-negative.
     */
    public int increment = 1;
    public int max = 100;
    /**
     * Selects the move handler once tracking has begun: 0 is the relative damped slide, 1 follows
     * the finger or drives the physics mover; any other value makes moves do nothing after
     * tracking starts.
     */
    public int moveType = 1;
    /**
     * Scaled platform touch slop, read in initViews; a horizontal move must go beyond it from
     * downX before tracking begins.
     */
    public int touchSlop = 0;
    public int progressColor;
    public int backgroundColor;
    public int shadowProgressColor;
    public int progressPaddingHorizontal;
    public int minHeight;
    public int maxWidth;
    public int styleAttr;
    /**
     * Both flags are set by startTracking, cleared by stopTracking and by each ACTION_DOWN;
     * onTouchMove needs both true to route moves to the handlers, and drawThumb needs both to draw
     * the enlarged thumb.
     */
    public boolean tracking = false;
    public boolean thumbExpanded = false;
    /**
     * In middle mode the bars and the thumb are drawn from the view center; the mapping from touch
     * to progress is the same in both modes.
     */
    public boolean startFromMiddle = false;
    /**
     * True while a physics drag is running: it is set on the first tracked move in physics mode
     * and cleared by finishDrag.
     */
    public boolean velocityTracking = false;
    /**
     * Set only in the constructor, on API levels above 28, and read by every physics branch.
     */
    public boolean usePhysics = false;
    public boolean vibrateEnabled = false;
    /**
     * downX is the press position used for the slop test; lastX is the reference that relative
     * moves measure from.
     */
    public float downX = 0.0f;
    public float lastX = 0.0f;
    public ColorStateList progressColorStateList = null;
    public ColorStateList backgroundColorStateList = null;
    public ColorStateList secondaryProgressColor = null;
    public OnIntentSeekBarChangeListener listener;
    public IntentSeekBarAccessibilityHelper accessibilityHelper;
    public VelocityTracker velocityTracker;
    /**
     * Announced to accessibility services after each accessibility-driven progress change; it can
     * be null.
     */
    public String progressContentDescription;
    /**
     * Replaced with a new AnimatorSet on every call to animateProgressTo after the first one.
     */
    public AnimatorSet moveAnimator;
    /**
     * Passed as fromUser to the listener by the move animation callbacks; seekToX sets it true,
     * applyProgress sets it from its argument.
     */
    private boolean moveFromUser = true;
    /**
     * Set on cancel so that onAnimationEnd, which the platform also calls after a cancel, does not
     * notify the listener a second time.
     */
    private boolean moveCancelled;
    public LabelDrawable labelDrawable;
    public MoverController physicsEngine;
    public Mover mover;
    /**
     * Frame of the physics mover, built in initMover as a square of the view height and moved to
     * the touch x when a drag starts.
     */
    public Rect moverBounds;
    /**
     * The three rects are reused by the draw methods: progressRect holds the primary bar,
     * backgroundRect holds the secondary bar, and backgroundBounds holds the full track.
     */
    public RectF progressRect = new RectF();
    public RectF backgroundRect = new RectF();
    public RectF backgroundBounds = new RectF();

    /**
     * Chains to the three-argument constructor with the library's default seek bar style
     * attribute.
     */
    public NearIntentSeekBar(Context context) {
        this(context, null);
    }

    public NearIntentSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxSeekBarStyle);
    }

    /**
     * Reads the sizes and colors, then builds the paints, the resting geometry, the spring, the
     * animators and, when enabled, the physics controller, in that order.
     */
    public NearIntentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RectF();
        // The style attribute given in the layout wins; otherwise the default style attribute is
        // recorded.
        if (attrs != null) {
            this.styleAttr = attrs.getStyleAttribute();
        }
        if (this.styleAttr == 0) {
            this.styleAttr = defStyleAttr;
        }
        NearViewUtils.setForceDarkAllow(this, false);
        // Each dimension falls back to a library resource when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NearSeekBar, defStyleAttr, 0);
        this.thumbOutRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarThumbOutRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_intent_thumb_out_radius));
        this.thumbShadeRadius = getResources().getDimensionPixelSize(R.dimen.nx_seekbar_intent_thumb_out_shade_radius);
        this.progressScaleRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressScaleRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_scale_radius));
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 23 the color lists come from attributes and may be null, in which case
        // resolveColor falls back to the normal colors; below API 23 the lists are built from the
        // theme's primary and divider colors paired with a disabled color.
        if (sdkInt >= 23) {
            this.progressColorStateList = array.getColorStateList(R.styleable.NearSeekBar_nxSeekBarProgressColor);
            this.backgroundColorStateList = array.getColorStateList(R.styleable.NearSeekBar_nxSeekBarBackgroundColor);
        } else {
            int primaryColor = ColorAttrUtils.getAttrColor(context, R.attr.nxColorPrimary, 0);
            Resources resources = getResources();
            int disabledColorRes = R.color.nx_seekbar_progress_color_disabled;
            this.progressColorStateList = ColorBlendUtils.createColorStateList(primaryColor, resources.getColor(disabledColorRes));
            this.backgroundColorStateList = ColorBlendUtils.createColorStateList(ColorAttrUtils.getAttrColor(context, R.attr.nxColorDivider, 0),
                    getResources().getColor(disabledColorRes));
        }
        // Resolved against the current drawable state; setEnabled resolves it again when the state
        // changes.
        this.progressColor = resolveColor(this, this.progressColorStateList, getContext().getResources().getColor(R.color.nx_seekbar_progress_color_normal));
        this.progressRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_radius));
        this.backgroundColor = resolveColor(this, this.backgroundColorStateList, getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal));
        this.backgroundRadius = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarBackgroundRadius,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_background_radius));
        this.secondaryProgressColor = array.getColorStateList(R.styleable.NearSeekBar_nxSeekBarSecondaryProgressColor);
        // the thumb shadow color is read but not used
        array.getColor(R.styleable.NearSeekBar_nxSeekBarThumbShadowColor,
                getResources().getColor(R.color.nx_seekbar_thumb_shadow_color));
        this.progressPaddingHorizontal = array.getDimensionPixelOffset(R.styleable.NearSeekBar_nxSeekBarProgressPaddingHorizontal,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_padding_horizontal));
        this.minHeight = array.getDimensionPixelOffset(R.styleable.NearSeekBar_nxSeekBarMinHeight,
                getResources().getDimensionPixelSize(R.dimen.nx_seekbar_view_min_height));
        // Zero means no cap; onMeasure applies the cap only when it is positive.
        this.maxWidth = array.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarMaxWidth, 0);
        array.recycle();
        // Example: a pressed padding of 20, a backgroundRadius of 2 and a resting padding of 10
        // give (20 + 10) / 10 = 3, so the pressed animatePadding reaches 30.
        this.pressedScale = (getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_pressed_padding_horizontal) + this.backgroundRadius * 5.0f)
                / this.progressPaddingHorizontal;
        this.labelDrawable = new LabelDrawable(getContext());
        this.shadowProgressColor = getResources().getColor(R.color.nx_seekbar_shadow_progress_color);
        // The order matters: resetAnimationValues copies the radii and padding read above, and
        // initSpring builds the press animator from backgroundRadius, so both must run after the
        // attributes are read.
        initViews();
        resetAnimationValues();
        initSpring();
        // The physics controller exists only on API levels above 28; every later physics call is
        // guarded by usePhysics.
        if (sdkInt > 28) {
            this.usePhysics = true;
        }
        if (this.usePhysics) {
            initPhysics(context);
        }
    }

    /**
     * Creates the controller on a main-looper handler, registers this view as its listener and
     * sets the bounds, the velocity limits and fling. The mover itself is attached later, by
     * initMover from onMeasure.
     */
    public final void initPhysics(Context context) {
        MoverController moverController = new MoverController(context, new Handler(Looper.getMainLooper()));
        this.physicsEngine = moverController;
        moverController.addMoverListener(this);
        this.physicsEngine.setBounds(MoverDefaults.DEFAULT_MIN_OFFSET, MoverDefaults.DEFAULT_MAX_OFFSET);
        this.physicsEngine.setVelocityLimits(5.0f, 0.0f);
        this.physicsEngine.setFlingEnabled(true);
    }

    /**
     * Sets up the touch slop, the accessibility delegate and the two anti-aliased, dithered
     * paints; the progress paint is reused for the background, the secondary bar and the primary
     * bar.
     */
    public final void initViews() {
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        IntentSeekBarAccessibilityHelper intentSeekBarAccessibilityHelper = new IntentSeekBarAccessibilityHelper(this);
        this.accessibilityHelper = intentSeekBarAccessibilityHelper;
        ViewCompat.setAccessibilityDelegate(this, intentSeekBarAccessibilityHelper);
        if (Build.VERSION.SDK_INT >= 16) {
            // Value 1 marks the view as important for accessibility.
            ViewCompat.setImportantForAccessibility(this, 1);
        }
        this.accessibilityHelper.invalidateRoot();
        Paint paint = new Paint();
        this.progressPaint = paint;
        paint.setAntiAlias(true);
        this.progressPaint.setDither(true);
        Paint paint2 = new Paint();
        this.thumbPaint = paint2;
        paint2.setAntiAlias(true);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint.setDither(true);
    }

    /**
     * Maps an absolute touch x to progress. Example (LTR): start 20, progressScaleRadius 10, track
     * width 400, max 100, x 130 gives 100 * (130 - 20 - 10) / 400 = 25; in RTL the result is
     * mirrored to 100 - 25 = 75.
     */
    public final void updateProgressFromTouch(MotionEvent event) {
        int i = this.progress;
        float seekBarWidth = getSeekBarWidth();
        if (isRtl()) {
            this.progress = this.max - Math.round(this.max * ((event.getX() - getStart()) - this.progressScaleRadius) / seekBarWidth);
        } else {
            this.progress = Math.round((this.max * ((event.getX() - getStart()) - this.progressScaleRadius)) / seekBarWidth);
        }
        // The clamp absorbs touches left of the track start or beyond its end.
        this.progress = clampProgress(this.progress);
        this.progressFraction = (float) this.progress / this.max;
        // The listener and the haptic fire only when the step actually changed, so small moves
        // inside one step stay silent.
        if (i != this.progress) {
            OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
            if (intentSeekBarChangeListener != null) {
                intentSeekBarChangeListener.onProgressChanged(this, this.progress, true);
            }
            performHaptic();
        }
        invalidate();
    }

    /**
     * Restores the resting geometry: the progress and background radii, the thumb radius and the
     * track inset.
     */
    public final void resetAnimationValues() {
        this.currentRadius = this.progressRadius;
        this.thumbRadius = this.thumbOutRadius;
        this.backgroundCurrentRadius = this.backgroundRadius;
        this.animatePadding = this.progressPaddingHorizontal;
    }

    /**
     * Configures the spring and its listener, then builds the press animator: one float animation
     * from backgroundRadius to five times that value over 183 ms, from whose fraction
     * applyAnimatedValues derives the other sizes.
     */
    public final void initSpring() {
        this.spring.setSpringConfig(this.springConfig);
        this.spring.addListener(new SpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                // The view is updated only while the tracked value differs from the spring's
                // target; a disabled view pins it to 0.
                if (NearIntentSeekBar.this.springValue != spring.getEndValue()) {
                    if (NearIntentSeekBar.this.isEnabled()) {
                        NearIntentSeekBar.this.springValue = (float) spring.getCurrentValue();
                        NearIntentSeekBar.this.invalidate();
                        return;
                    }
                    NearIntentSeekBar.this.springValue = 0.0f;
                    NearIntentSeekBar.this.invalidate();
                }
            }
        });
        this.pressAnimator.setInterpolator(this.animInterpolator);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.backgroundRadius, this.backgroundRadius * 5.0f);
        ofFloat.setDuration(183L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                NearIntentSeekBar.this.applyAnimatedValues(value);
                NearIntentSeekBar.this.invalidate();
            }
        });
        this.pressAnimator.play(ofFloat);
    }

    /**
     * Called from onMeasure with (0, 0, width, height). Example: width 300 and height 48 give an
     * active rect of (-48, 0, 348, 48) and a mover frame of (0, 0, 48, 48); the mover is rebuilt
     * on every measure pass.
     */
    public final void initMover(int l, int t, int r, int b) {
        Rect rect = new Rect();
        int i = -b;
        rect.set(l + i, t, r + b, b);
        this.moverBounds = new Rect();
        this.moverBounds.set(l, t, b, b);
        this.mover = new Mover.MoverBuilder().withShape(MoverDefaults.DEFAULT_SHAPE).withFrame(this.moverBounds).withEnableFling(true).withConstraintType(2).withAuthor(null).withBoundsSide(12).withActiveRect(rect).withLinearDamping(MoverDefaults.DEFAULT_LINEAR_DAMPING).build();
        this.physicsEngine.setMover(this.mover);
    }

    /**
     * Horizontally the touch must lie within the padded content, vertically anywhere within the
     * view height; points on the edges count as inside.
     */
    public boolean isInsideView(MotionEvent event, View view) {
        float x = event.getX();
        float y = event.getY();
        return x >= ((float) view.getPaddingLeft()) && x <= ((float) (view.getWidth() - view.getPaddingRight())) && y >= 0.0f && y <= ((float) view.getHeight());
    }

    /**
     * Layout direction 1 is right-to-left; the call is made only on API levels above 16.
     */
    public boolean isRtl() {
        return Build.VERSION.SDK_INT > 16 && getLayoutDirection() == 1;
    }

    /**
     * Converts the damped relative movement since lastX into whole steps. Example: a 40 px move, a
     * scale of 0.5, a 400 px track and max 100 give 20 / 400 * 100 = 5 steps. lastX advances only
     * when the step changes, so sub-step movement accumulates instead of being lost.
     */
    public final void handleSlideMove(MotionEvent event) {
        float x = event.getX();
        float progressScaleRadius = (isRtl() ? this.lastX - x : x - this.lastX) * computeEdgeScale(x);
        float seekBarWidth = getSeekBarWidth();
        int round = clampProgress(this.progress + Math.round((progressScaleRadius / seekBarWidth) * this.max));
        int i = this.progress;
        this.progress = round;
        this.progressFraction = (float) this.progress / this.max;
        invalidate();
        int i2 = this.progress;
        if (i != i2) {
            this.lastX = x;
            OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
            if (intentSeekBarChangeListener != null) {
                intentSeekBarChangeListener.onProgressChanged(this, i2, true);
            }
            performHaptic();
        }
        // The tracker was obtained on ACTION_DOWN. Units of 100 ms make the threshold of 95 in
        // updateSpringTarget equal to 950 px per second.
        this.velocityTracker.computeCurrentVelocity(100);
        updateSpringTarget(this.velocityTracker.getXVelocity());
    }

    /**
     * Builds an absolute position from lastX plus the damped movement, rounded to a whole pixel,
     * and lets updateProgressAt set progress there. Because this.progress is read after the
     * update, the listener receives the new value.
     */
    public final void handleFollowMove(MotionEvent event) {
        float round = Math.round(this.lastX + ((event.getX() - this.lastX) * computeEdgeScale(event.getX())));
        int updateProgressAt = updateProgressAt(round);
        int i = this.progress;
        if (updateProgressAt != i) {
            this.lastX = round;
            OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
            if (intentSeekBarChangeListener != null) {
                intentSeekBarChangeListener.onProgressChanged(this, i, true);
            }
            performHaptic();
        }
    }

    /**
     * Position updates from the mover's motion, such as a fling, set progress from x without
     * moving lastX.
     */
    @Override
    public void onMoverUpdate(float x, float y) {
        int updateProgressAt = updateProgressAt(x);
        int i = this.progress;
        if (updateProgressAt != i) {
            OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
            if (intentSeekBarChangeListener != null) {
                intentSeekBarChangeListener.onProgressChanged(this, i, true);
            }
            performHaptic();
        }
    }

    /**
     * Same as onMoverUpdate, but a drag also moves lastX to the new position when the step
     * changes.
     */
    @Override
    public void onMoverDrag(float x, float y) {
        int updateProgressAt = updateProgressAt(x);
        int i = this.progress;
        if (updateProgressAt != i) {
            this.lastX = x;
            OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
            if (intentSeekBarChangeListener != null) {
                intentSeekBarChangeListener.onProgressChanged(this, i, true);
            }
            performHaptic();
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    public ColorStateList getBackgroundColorStateList() {
        return this.backgroundColorStateList;
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    public ColorStateList getProgressColorStateList() {
        return this.progressColorStateList;
    }

    public int getSecondaryProgress() {
        return this.secondaryProgress;
    }

    public ColorStateList getSecondaryProgressColor() {
        return this.secondaryProgressColor;
    }

    /**
     * Only the stored list changes here; backgroundColor is resolved from the stored list again in
     * setEnabled.
     */
    public void setBackgroundColorStateList(ColorStateList backgroundColorStateList) {
        ColorStateList colorStateList = this.backgroundColorStateList;
        if (colorStateList != backgroundColorStateList) {
            this.backgroundColorStateList = backgroundColorStateList;
            invalidate();
        }
    }

    /**
     * Applies the value at once with fromUser false; the listener and the haptic fire only if the
     * value changed.
     */
    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    /**
     * The drawable state is updated by super.setEnabled, so the colors resolved next match the
     * enabled or disabled entry.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Resources resources = getContext().getResources();
        this.progressColor = resolveColor(this, this.progressColorStateList, resources.getColor(R.color.nx_seekbar_progress_color_normal));
        this.backgroundColor = resolveColor(this, this.backgroundColorStateList, getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal));
    }

    /**
     * The absolute value keeps the step non-negative, so scroll forward always raises the value
     * and scroll backward always lowers it.
     */
    public void setIncrement(int progressInterval) {
        this.increment = Math.abs(progressInterval);
    }

    /**
     * A negative max becomes 0, and progress is lowered to fit a smaller max; progressFraction and
     * secondaryProgress are left as they are.
     */
    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;
            int i = this.progress;
            if (i > max) {
                this.progress = max;
            }
        }
        invalidate();
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public void setOnSeekBarChangeListener(OnIntentSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves one color now without storing the list; a later setEnabled resolves again from
     * progressColorStateList.
     */
    public void setProgressColor(@NonNull ColorStateList seekbarProgressColor) {
        if (seekbarProgressColor != null) {
            this.progressColor = resolveColor(this, seekbarProgressColor, getResources().getColor(R.color.nx_seekbar_progress_color_normal));
            invalidate();
        }
    }

    public void setProgressColorStateList(ColorStateList progressColorStateList) {
        ColorStateList colorStateList = this.progressColorStateList;
        if (colorStateList != progressColorStateList) {
            this.progressColorStateList = progressColorStateList;
            invalidate();
        }
    }

    public void setProgressContentDescription(String progressContentDescription) {
        this.progressContentDescription = progressContentDescription;
    }

    /**
     * Negative values are ignored and the old value is kept; larger values are capped at max.
     */
    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress < 0) {
            return;
        }
        this.secondaryProgress = Math.max(0, Math.min(secondaryProgress, this.max));
        invalidate();
    }

    public void setSecondaryProgressColor(ColorStateList color) {
        if (this.secondaryProgressColor != color) {
            this.secondaryProgressColor = color;
            invalidate();
        }
    }

    public void setSeekBarBackgroundColor(@NonNull ColorStateList seekbarBackgroundColor) {
        if (seekbarBackgroundColor != null) {
            this.backgroundColor = resolveColor(this, seekbarBackgroundColor, getResources().getColor(R.color.nx_seekbar_background_color_normal));
            invalidate();
        }
    }

    public void setStartFromMiddle(boolean startFromMiddle) {
        this.startFromMiddle = startFromMiddle;
    }

    public void setVibraterEnable(boolean vibraterEnable) {
        this.vibrateEnabled = vibraterEnable;
    }

    /**
     * A null list gives the default color; otherwise the entry for the view's current drawable
     * state is used, or the default if no entry matches.
     */
    public final int resolveColor(View view, ColorStateList color, int defaultColor) {
        return color == null ? defaultColor : color.getColorForState(view.getDrawableState(), defaultColor);
    }

    public final int clampProgress(int raw) {
        return Math.max(0, Math.min(raw, this.max));
    }

    /**
     * Marks the view pressed, starts tracking (which notifies onStartTrackingTouch) and stops the
     * parent from intercepting, so a scrolling container cannot take over the drag.
     */
    public void onThumbPressed() {
        setPressed(true);
        startTracking();
        requestDisallowParentIntercept();
    }

    /**
     * Cancels any running fling so that a new touch takes over the mover at once.
     */
    public void onTouchDown(MotionEvent event) {
        this.downX = event.getX();
        this.lastX = event.getX();
        if (this.usePhysics) {
            this.physicsEngine.cancelMove();
        }
    }

    /**
     * Works in two phases. Before tracking, it waits for a horizontal move beyond the slop inside
     * the view, then starts tracking and the press animation and jumps progress to the finger.
     * After that, it routes moves by moveType.
     */
    public void onTouchMove(MotionEvent event) {
        this.velocityTracker.addMovement(event);
        float seekBarWidth = getSeekBarWidth();
        // Pixel position of the current progress; for example progress 50 of 100 on a 400 px track
        // gives 200, the midpoint.
        float f = this.progress * seekBarWidth / this.max;
        // in middle mode, small moves around the center are ignored
        if (this.startFromMiddle && f == seekBarWidth / 2.0f && Math.abs(event.getX() - this.lastX) < 20.0f) {
            return;
        }
        if (!this.tracking || !this.thumbExpanded) {
            if (!isInsideView(event, this)) {
                return;
            }
            float x = event.getX();
            if (Math.abs(x - this.downX) > this.touchSlop) {
                onThumbPressed();
                startPressAnimation();
                this.lastX = x;
                updateProgressFromTouch(event);
                return;
            }
            return;
        }
        int i = this.moveType;
        if (i == 0) {
            handleSlideMove(event);
        } else if (i == 1) {
            if (!this.usePhysics) {
                handleFollowMove(event);
                return;
            }
            // The first tracked move in physics mode stops any fling, moves the mover frame to the
            // touch x and starts the drag; later moves only drag.
            if (!this.velocityTracking) {
                this.physicsEngine.cancelMove();
                this.moverBounds.offsetTo((int) this.touchX, 0);
                this.mover.setFrame(this.moverBounds);
                this.physicsEngine.startDrag(this.touchX, this.touchY, this.moverBounds);
                this.velocityTracking = true;
            }
            this.physicsEngine.dragTo(this.touchX, this.touchY);
        }
    }

    /**
     * Retargets only when the spring is at rest (current value equals end value). A fast swipe
     * sets it to +1 or -1, but only while progress is within 5% to 95% of max; a slow move sets it
     * to 0. Example: with max 100 and progress 3, a fast swipe leaves the target unchanged.
     */
    public final void updateSpringTarget(float xVelocity) {
        if (this.spring.getCurrentValue() == this.spring.getEndValue()) {
            if (xVelocity >= 95.0f) {
                if (this.progress <= this.max * 0.95f && this.progress >= this.max * 0.05f) {
                    this.spring.setEndValue(1.0d);
                }
            } else if (xVelocity <= -95.0f) {
                if (this.progress <= this.max * 0.95f && this.progress >= this.max * 0.05f) {
                    this.spring.setEndValue(-1.0d);
                }
            } else {
                this.spring.setEndValue(0.0d);
            }
        }
    }

    /**
     * Runs for both ACTION_UP and ACTION_CANCEL. finishDrag runs first because it reads the
     * velocity tracker that is recycled just after it.
     */
    public void onTouchUp(MotionEvent event) {
        if (this.usePhysics) {
            finishDrag();
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
        this.spring.setEndValue(0.0d);
        // After a drag, the geometry animates back to rest; without a drag, a release inside the
        // view animates progress to that point, and this applies to a cancel as well.
        if (this.tracking) {
            stopTracking();
            setPressed(false);
            initProgressAnimationOnRelease();
        } else if (isInsideView(event, this)) {
            seekToX(event.getX());
        }
    }

    /**
     * Uses the same touch mapping as updateProgressFromTouch, but animates toward the result
     * instead of jumping.
     */
    public void seekToX(float x) {
        int round;
        float seekBarWidth = getSeekBarWidth();
        if (isRtl()) {
            round = this.max - Math.round(this.max * ((x - getStart()) - this.progressScaleRadius) / seekBarWidth);
        } else {
            round = Math.round((this.max * ((x - getStart()) - this.progressScaleRadius)) / seekBarWidth);
        }
        this.moveFromUser = true;
        animateProgressTo(clampProgress(round));
    }

    public void startTracking() {
        this.tracking = true;
        this.thumbExpanded = true;
        OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
        if (intentSeekBarChangeListener != null) {
            intentSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    /**
     * Records the resting value in lastProgress before telling the listener that tracking ended.
     */
    public void stopTracking() {
        this.tracking = false;
        this.thumbExpanded = false;
        this.lastProgress = this.progress;
        OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
        if (intentSeekBarChangeListener != null) {
            intentSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Animates the pixel position from the current progress to the target. The first call creates
     * the set and its listener; later calls cancel the old set, which notifies its listener and
     * stops tracking, and copy that listener onto a fresh set. Nothing runs when the pixels per
     * step are not positive, for example at zero width before layout.
     */
    public void animateProgressTo(int targetProgress) {
        AnimatorSet animatorSet = this.moveAnimator;
        if (animatorSet == null) {
            this.moveAnimator = new AnimatorSet();
            this.moveAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    NearIntentSeekBar.this.moveCancelled = true;
                    if (NearIntentSeekBar.this.listener != null) {
                        NearIntentSeekBar.this.listener.onProgressChanged(NearIntentSeekBar.this, NearIntentSeekBar.this.progress, NearIntentSeekBar.this.moveFromUser);
                    }
                    NearIntentSeekBar.this.stopTracking();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (NearIntentSeekBar.this.moveCancelled) {
                        return;
                    }
                    if (NearIntentSeekBar.this.listener != null) {
                        NearIntentSeekBar.this.listener.onProgressChanged(NearIntentSeekBar.this, NearIntentSeekBar.this.progress, NearIntentSeekBar.this.moveFromUser);
                    }
                    NearIntentSeekBar.this.stopTracking();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    NearIntentSeekBar.this.moveCancelled = false;
                    NearIntentSeekBar.this.startTracking();
                }
            });
        } else {
            animatorSet.cancel();
            this.moveAnimator = new AnimatorSet();
            for (Animator.AnimatorListener animatorListener : animatorSet.getListeners()) {
                this.moveAnimator.addListener(animatorListener);
            }
        }
        final int min = this.progress;
        final int width = getSeekBarWidth();
        final float f = (float) width / this.max;
        if (f > 0.0f) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(min * f, targetProgress * f);
            ofFloat.setInterpolator(this.progressInterpolator);
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator value) {
                    float floatValue = (Float) value.getAnimatedValue();
                    // Progress is truncated toward zero from the animated pixel value on every
                    // frame.
                    NearIntentSeekBar.this.progress = (int) (floatValue / f);
                    NearIntentSeekBar.this.progressFraction = floatValue / width;
                    NearIntentSeekBar.this.invalidate();
                }
            });
            // Duration scales to 483 ms for the full range, with a floor of 150 ms. Example: max
            // 100 and a change of 20 give 96 ms, raised to 150; a change of 60 gives 289 ms.
            long abs = (long) ((float) Math.abs(targetProgress - min) / this.max * 483.0f);
            if (abs < 150) {
                abs = 150;
            }
            this.moveAnimator.setDuration(abs);
            this.moveAnimator.play(ofFloat);
            this.moveAnimator.start();
        }
    }

    /**
     * Affects only the direct parent, and only when it is a ViewGroup.
     */
    public final void requestDisallowParentIntercept() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        }
    }

    // movement is damped the farther the touch is from the track center
    public final float computeEdgeScale(float touchX) {
        // Normalizes the distance from the track center by the half width, passes it through
        // scaleInterpolator and inverts it. A touch at the center gives a scale of 1; touches
        // outside the padded area, or results below minScale (0.4), use minScale.
        float seekBarWidth = getSeekBarWidth();
        Interpolator interpolator = this.scaleInterpolator;
        float f = seekBarWidth / 2.0f;
        float interpolation = 1.0f - interpolator.getInterpolation(Math.abs(touchX - (getStart() + this.animatePadding + f)) / f);
        return touchX > seekBarWidth - getPaddingRight() || touchX < ((float) getPaddingLeft()) || interpolation < this.minScale ? this.minScale : interpolation;
    }

    // returns the progress from before the update
    public final int updateProgressAt(float touchX) {
        // Example (LTR): width 460, paddings 20, progressScaleRadius 10 give a track width of 400;
        // a touch at 220 gives 200 / 400 = 0.5, so progress 50 of 100. In RTL, (400 - 220 + 20) /
        // 400 is also 0.5.
        int width = getWidth();
        int trackWidth = Math.round(width - getEnd() - this.progressScaleRadius * 2.0f - getStart());
        float fraction;
        if (isRtl()) {
            if (touchX > width - getPaddingRight()) {
                fraction = 0.0f;
            } else if (touchX < getPaddingLeft()) {
                fraction = 1.0f;
            } else {
                fraction = (trackWidth - touchX + getPaddingLeft()) / trackWidth;
            }
        } else if (touchX < getPaddingLeft()) {
            fraction = 0.0f;
        } else if (touchX > width - getPaddingRight()) {
            fraction = 1.0f;
        } else {
            // Near the right padding the fraction can slightly exceed 1 (420 / 400 in the example
            // above); both the stored fraction and progress are clamped.
            fraction = (touchX - getPaddingLeft()) / trackWidth;
        }
        this.progressFraction = Math.max(0.0f, Math.min(fraction, 1.0f));
        float target = 0.0f + fraction * getMax();
        int oldProgress = this.progress;
        this.progress = clampProgress(Math.round(target));
        invalidate();
        return oldProgress;
    }

    /**
     * Draws in layers: the track first, the bars over it, and the thumb on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float seekBarWidth = getSeekBarWidth();
        drawBackground(canvas);
        drawProgress(canvas, seekBarWidth);
        drawThumb(canvas);
    }

    /**
     * The track extends backgroundCurrentRadius past each end of the inset track, and its corner
     * radius equals its half-height, so both ends are semicircles.
     */
    public void drawBackground(Canvas canvas) {
        this.progressPaint.setColor(this.backgroundColor);
        int seekBarCenterY = getSeekBarCenterY();
        float f = getStart() + this.animatePadding - this.backgroundCurrentRadius;
        float right = getWidth() - getEnd() - this.animatePadding;
        float radius = this.backgroundCurrentRadius;
        float centerY = seekBarCenterY;
        this.backgroundBounds.set(f, centerY - radius, right + radius, centerY + radius);
        float f2 = this.backgroundCurrentRadius;
        canvas.drawRoundRect(this.backgroundBounds, f2, f2, this.progressPaint);
    }

    /**
     * Places the thumb center from progressFraction. In middle mode it is offset from the view
     * center; for example a 400 px track at fraction 0.75 gives +100 px (mirrored in RTL).
     * Otherwise it is measured from the inset start, or back from the inset end in RTL.
     */
    public void drawThumb(Canvas canvas) {
        float width;
        float seekBarWidth = getSeekBarWidth();
        int seekBarCenterY = getSeekBarCenterY();
        if (this.startFromMiddle) {
            if (isRtl()) {
                width = getWidth() / 2.0f - ((this.progressFraction - 0.5f) * seekBarWidth);
            } else {
                width = getWidth() / 2.0f + ((this.progressFraction - 0.5f) * seekBarWidth);
            }
        } else if (isRtl()) {
            width = getStart() + this.animatePadding + seekBarWidth - (this.progressFraction * seekBarWidth);
        } else {
            width = getStart() + this.animatePadding + (this.progressFraction * seekBarWidth);
        }
        float f = this.thumbRadius;
        float f2 = width - f;
        float f3 = width + f;
        this.thumbPaint.setColor(this.progressColor);
        // A blurred glow of thumbRadius + thumbShadeRadius in the shadow color surrounds the thumb
        // in both sizes.
        this.thumbPaint.setShadowLayer(this.thumbRadius + this.thumbShadeRadius, 0.0f, 0.0f, this.shadowProgressColor);
        // While tracking with the thumb expanded, the circle grows by thumbShadeRadius on every
        // side; its corner radius stays at half the height, so it remains round.
        if (this.tracking && this.thumbExpanded) {
            float shade = this.thumbShadeRadius;
            float f5 = seekBarCenterY;
            float radius = this.thumbRadius;
            canvas.drawRoundRect(f2 - shade, f5 - radius - shade, f3 + shade, f5 + radius + shade, radius + shade, radius + shade, this.thumbPaint);
            return;
        }
        float f9 = seekBarCenterY;
        float f10 = this.thumbRadius;
        canvas.drawRoundRect(f2, f9 - f10, f3, f9 + f10, f10, f10, this.thumbPaint);
    }

    /**
     * Registers again because onDetachedFromWindow removes the listener.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.usePhysics) {
            this.physicsEngine.addMoverListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.usePhysics) {
            this.physicsEngine.removeMoverListener();
        }
    }

    /**
     * Flings the mover with the release velocity in pixels per second, capped at 8000, then
     * recycles the tracker; afterwards onTouchUp finds it null and skips its own recycle.
     */
    public final void finishDrag() {
        if (this.velocityTracking) {
            this.velocityTracker.computeCurrentVelocity(1000, 8000.0f);
            float xVelocity = this.velocityTracker.getXVelocity();
            this.physicsEngine.fling(xVelocity, this.velocityTracker.getYVelocity());
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
            this.velocityTracking = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY. An exact height is kept only if it is at least
        // minHeight plus the vertical padding; otherwise, and in every other mode, that minimum is
        // used. The width takes the spec size, capped by maxWidth when it is positive.
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int size2 = View.MeasureSpec.getSize(widthMeasureSpec);
        int paddingTop = this.minHeight + getPaddingTop() + getPaddingBottom();
        if (1073741824 != mode || size < paddingTop) {
            size = paddingTop;
        }
        int i = this.maxWidth;
        if (i > 0 && size2 > i) {
            size2 = i;
        }
        setMeasuredDimension(size2, size);
        // The mover is rebuilt from the freshly measured size on each measure pass.
        if (this.usePhysics) {
            initMover(0, 0, size2, size);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize drops the expanded thumb, and onTouchMove goes back to its slop phase until
        // tracking starts again.
        this.thumbExpanded = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false so that touches pass through to other views.
        if (!isEnabled()) {
            return false;
        }
        this.touchX = event.getX();
        this.touchY = event.getY();
        // Action codes: 0 is DOWN, 1 is UP, 2 is MOVE and 3 is CANCEL. UP and CANCEL both go to
        // onTouchUp, and any other action is consumed without effect.
        int action = event.getAction();
        if (action == 0) {
            // A fresh tracker for each gesture; onTouchMove adds later moves to it, and onTouchUp
            // or finishDrag recycles it.
            this.velocityTracker = VelocityTracker.obtain();
            this.velocityTracker.addMovement(event);
            this.tracking = false;
            this.thumbExpanded = false;
            onTouchDown(event);
        } else {
            if (action != 1) {
                if (action == 2) {
                    onTouchMove(event);
                    return true;
                } else if (action != 3) {
                    return true;
                }
            }
            onTouchUp(event);
        }
        return true;
    }

    /**
     * Computes the edges of the secondary and primary bars, then draws the secondary bar, a
     * square-ended body and the rounded primary bar. In middle mode both bars span from the view
     * center to the thumb position and secondaryProgress is not used. Otherwise both bars start at
     * the inset start (the inset end in RTL) and end at their own fraction of the track.
     */
    public void drawProgress(Canvas canvas, float seekBarWidth) {
        getStart();
        int seekBarCenterY = getSeekBarCenterY();
        getWidth();
        getEnd();
        float secondaryLeft;
        float secondaryRight;
        float progressRight;
        float progressLeft;
        if (this.startFromMiddle) {
            if (isRtl()) {
                secondaryLeft = getWidth() / 2.0f;
                secondaryRight = secondaryLeft - (this.progressFraction - 0.5f) * seekBarWidth;
            } else {
                secondaryRight = getWidth() / 2.0f;
                secondaryLeft = secondaryRight + (this.progressFraction - 0.5f) * seekBarWidth;
            }
            progressRight = secondaryRight;
            progressLeft = secondaryLeft;
        } else if (isRtl()) {
            progressRight = getStart() + this.animatePadding + seekBarWidth;
            progressLeft = progressRight - this.progressFraction * seekBarWidth;
            secondaryLeft = progressRight - this.secondaryProgress * seekBarWidth / this.max;
            secondaryRight = progressRight;
        } else {
            secondaryLeft = getStart() + this.animatePadding;
            progressRight = this.progressFraction * seekBarWidth + secondaryLeft;
            secondaryRight = this.secondaryProgress * seekBarWidth / this.max + secondaryLeft;
            progressLeft = secondaryLeft;
        }
        // The secondary bar is extended by currentRadius at both ends, and its corners are fully
        // rounded.
        this.progressPaint.setColor(resolveColor(this, this.secondaryProgressColor, DEFAULT_SHADOW_COLOR));
        float f = this.currentRadius;
        float centerY = seekBarCenterY;
        this.backgroundRect.set(secondaryLeft - f, centerY - f, secondaryRight + f, f + centerY);
        float f2 = this.currentRadius;
        canvas.drawRoundRect(this.backgroundRect, f2, f2, this.progressPaint);
        // From API 23 the edges are set as computed; before that they are ordered so that left is
        // never greater than right.
        if (Build.VERSION.SDK_INT >= 23) {
            this.progressRect.set(progressLeft, centerY - this.currentRadius, progressRight, centerY + this.currentRadius);
        } else if (progressLeft <= progressRight) {
            this.progressRect.set(progressLeft, centerY - this.currentRadius, progressRight, centerY + this.currentRadius);
        } else {
            this.progressRect.set(progressRight, centerY - this.currentRadius, progressLeft, centerY + this.currentRadius);
        }
        this.progressPaint.setColor(this.progressColor);
        // The primary bar is rebuilt from its left edge and progressFraction times the track
        // width, with currentRadius added on both sides. Example (LTR): left 30, fraction 0.5,
        // width 400, radius 4 gives (26, 234).
        float lastProgressWidth = this.progressFraction * seekBarWidth;
        RectF rectF = this.progressRect;
        float left = rectF.left;
        float radius = this.currentRadius;
        rectF.set(left - radius, rectF.top, lastProgressWidth + left + radius, rectF.bottom);
        RectF rectF2 = new RectF();
        // Strictly between 0 and max, the plain rect reaches the bar's right edge and squares off
        // that end; at either bound it stops currentRadius short, so both ends stay rounded.
        if (this.progress < this.max && this.progress > 0) {
            rectF2.set(this.progressRect.left + this.currentRadius, this.progressRect.top, this.progressRect.right, this.progressRect.bottom);
        } else {
            rectF2.set(this.progressRect.left + this.currentRadius, this.progressRect.top, this.progressRect.right - this.currentRadius, this.progressRect.bottom);
        }
        canvas.drawRect(rectF2, this.progressPaint);
        RectF rectF3 = this.progressRect;
        float f3 = this.currentRadius;
        canvas.drawRoundRect(rectF3, f3, f3, this.progressPaint);
    }

    /**
     * Example: width 460, paddings of 20 each and animatePadding 10 give 460 - 40 - 20 = 400.
     */
    public int getSeekBarWidth() {
        return getWidth() - getStart() - getEnd() - (this.animatePadding << 1);
    }

    public int getStart() {
        return getPaddingLeft();
    }

    public int getEnd() {
        return getPaddingRight();
    }

    /**
     * Integer midpoint of the padded height; the track, the bars and the thumb are all centered on
     * it.
     */
    public int getSeekBarCenterY() {
        return getPaddingTop() + (((getHeight() - getPaddingBottom()) - getPaddingTop()) >> 1);
    }

    public int getLabelHeight() {
        return this.labelDrawable.getIntrinsicHeight();
    }

    /**
     * A running press animation is cancelled and restarted, so it always plays from its first
     * frame.
     */
    public void startPressAnimation() {
        if (this.pressAnimator.isRunning()) {
            this.pressAnimator.cancel();
        }
        this.pressAnimator.start();
    }

    /**
     * The background radius comes directly from the animated value; the other sizes come from the
     * fraction. Example: progressRadius 4 at fraction 0.5 gives 8; padding 10 with pressedScale 3
     * gives 10 + 0.5 * 20 = 20.
     */
    public void applyAnimatedValues(ValueAnimator valueAnimator) {
        this.backgroundCurrentRadius = (Float) valueAnimator.getAnimatedValue();
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float radius = this.progressRadius;
        this.currentRadius = radius + (3.0f * radius - radius) * animatedFraction;
        int padding = this.progressPaddingHorizontal;
        this.animatePadding = (int) (padding + animatedFraction * (padding * this.pressedScale - padding));
    }

    /**
     * fromUser is true for touch and accessibility changes, false for setProgress, and comes from
     * moveFromUser for animated changes.
     */
    public interface OnIntentSeekBarChangeListener {
        void onProgressChanged(NearIntentSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(NearIntentSeekBar seekBar);

        void onStopTrackingTouch(NearIntentSeekBar seekBar);
    }

    /**
     * Lazily creates the release animator, then runs the progress radius, the background radius
     * and the inset back to their resting values over 183 ms. pressAnimator is cancelled first so
     * that its updates cannot overwrite the values being reversed; the easing is applied only on
     * API levels above 21.
     */
    public void initProgressAnimationOnRelease() {
        if (this.progressAnimator == null) {
            this.progressAnimator = new ValueAnimator();
            this.progressAnimator.setDuration(183L);
            if (Build.VERSION.SDK_INT > 21) {
                this.progressAnimator.setInterpolator(this.animInterpolator);
            }
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    NearIntentSeekBar.this.currentRadius = (Float) animation.getAnimatedValue("progress");
                    NearIntentSeekBar.this.backgroundCurrentRadius = (Float) animation.getAnimatedValue("backgroundRadius");
                    NearIntentSeekBar.this.animatePadding = (Integer) animation.getAnimatedValue("animatePadding");
                    NearIntentSeekBar.this.invalidate();
                }
            });
        }
        this.pressAnimator.cancel();
        this.progressAnimator.cancel();
        // The start values are captured on every release, so the animation runs from the current
        // radii and padding back to the resting ones.
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("progress", this.currentRadius, this.progressRadius);
        PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("backgroundRadius", this.backgroundCurrentRadius, this.backgroundRadius);
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt("animatePadding", this.animatePadding, this.progressPaddingHorizontal);
        this.progressAnimator.setValues(ofFloat, ofFloat2, ofInt);
        this.progressAnimator.start();
    }

    public void updateProgress(int progress, boolean isAnimate) {
        applyProgress(progress, isAnimate, false);
    }

    /**
     * Clamps the request, and does nothing (no callback, no haptic) when it equals the current
     * value. The animated path hands the new value to animateProgressTo, whose listener reports
     * it; the immediate path sets progress, lastProgress and the fraction, then notifies at once.
     */
    public void applyProgress(int progress, boolean isAnimate, boolean isFromUser) {
        int i = this.progress;
        this.lastProgress = i;
        int max = Math.max(0, Math.min(progress, this.max));
        if (i != max) {
            if (isAnimate) {
                this.moveFromUser = isFromUser;
                animateProgressTo(max);
            } else {
                this.progress = max;
                this.lastProgress = this.progress;
                this.progressFraction = (float) this.progress / this.max;
                OnIntentSeekBarChangeListener intentSeekBarChangeListener = this.listener;
                if (intentSeekBarChangeListener != null) {
                    intentSeekBarChangeListener.onProgressChanged(this, this.progress, isFromUser);
                }
                invalidate();
            }
            performHaptic();
        }
    }

    // a different haptic feedback is used at both ends of the range
    public void performHaptic() {
        // Does nothing unless vibration was enabled with setVibraterEnable.
        if (this.vibrateEnabled) {
            if (this.progress == getMax() || this.progress == 0) {
                performHapticFeedback(306, 0);
            } else {
                performHapticFeedback(305, 0);
            }
        }
    }

    /**
     * Exposes a single virtual view, id 0, covering the whole seek bar, and handles the progress
     * actions at host level.
     */
    public final class IntentSeekBarAccessibilityHelper extends ExploreByTouchHelper {
        public Rect bounds = new Rect();

        public IntentSeekBarAccessibilityHelper(View forView) {
            super(forView);
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            // The event text is the helper's simple class name; the item count and index carry max
            // and the current progress.
            String name = IntentSeekBarAccessibilityHelper.class.getSimpleName();
            event.getText().add(name);
            event.setItemCount(NearIntentSeekBar.this.max);
            event.setCurrentItemIndex(NearIntentSeekBar.this.progress);
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            // Each node gets an empty description, this view's class name and the full view
            // bounds.
            node.setContentDescription("");
            node.setClassName(NearIntentSeekBar.class.getName());
            node.setBoundsInParent(getVirtualViewBounds(virtualViewId));
        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            // Sends an event of type 4 for the virtual view and reports the action as not handled.
            sendEventForVirtualView(virtualViewId, 4);
            return false;
        }

        /**
         * Reuses one Rect and always returns the full view area, whatever the id.
         */
        public final Rect getVirtualViewBounds(int virtualViewId) {
            this.bounds.left = 0;
            this.bounds.top = 0;
            this.bounds.right = NearIntentSeekBar.this.getWidth();
            this.bounds.bottom = NearIntentSeekBar.this.getHeight();
            return this.bounds;
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Hits inside the view map to virtual view 0; others return -1, the helper's host id.
            return x >= 0.0f && x <= ((float) NearIntentSeekBar.this.getWidth()) && y >= 0.0f
                    && y <= ((float) NearIntentSeekBar.this.getHeight()) ? 0 : -1;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            for (int i = 0; i < 1; i++) {
                virtualViewIds.add(Integer.valueOf(i));
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Actions the helper handles come first; the rest apply only while the view is
            // enabled.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            if (NearIntentSeekBar.this.isEnabled()) {
                // Set-progress needs the progress argument, returning false without it; the float
                // value is rounded and clamped by applyProgress.
                if (Build.VERSION.SDK_INT >= 24 && action == AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS.getId()) {
                    if (args == null || !args.containsKey(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                        return false;
                    }
                    float value = args.getFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE);
                    NearIntentSeekBar.this.applyProgress(Math.round(value), false, true);
                    NearIntentSeekBar.this.announceForAccessibility(NearIntentSeekBar.this.progressContentDescription);
                    return true;
                }
                switch (action) {
                    // 4096 is scroll forward and 8192 is scroll backward; each moves by increment,
                    // and applyProgress clamps, so stepping past either end stays at the bound.
                    case 4096:
                        NearIntentSeekBar nearIntentSeekBar = NearIntentSeekBar.this;
                        nearIntentSeekBar.applyProgress(nearIntentSeekBar.getProgress() + NearIntentSeekBar.this.increment, false, true);
                        NearIntentSeekBar nearIntentSeekBar2 = NearIntentSeekBar.this;
                        nearIntentSeekBar2.announceForAccessibility(nearIntentSeekBar2.progressContentDescription);
                        return true;
                    case 8192:
                        NearIntentSeekBar nearIntentSeekBar3 = NearIntentSeekBar.this;
                        nearIntentSeekBar3.applyProgress(nearIntentSeekBar3.getProgress() - NearIntentSeekBar.this.increment, false, true);
                        NearIntentSeekBar nearIntentSeekBar4 = NearIntentSeekBar.this;
                        nearIntentSeekBar4.announceForAccessibility(nearIntentSeekBar4.progressContentDescription);
                        return true;
                }
            }
            return false;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            if (Build.VERSION.SDK_INT >= 24) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }
            // Range type 1 is the float range from 0 to max, with the current progress as its
            // value.
            info.setRangeInfo(AccessibilityNodeInfoCompat.RangeInfoCompat.obtain(1, 0.0f, NearIntentSeekBar.this.getMax(), NearIntentSeekBar.this.progress));
            if (NearIntentSeekBar.this.isEnabled()) {
                int progress = NearIntentSeekBar.this.getProgress();
                // Each step action is offered only while it could still change the value.
                if (progress > 0) {
                    info.addAction(8192);
                }
                if (progress < NearIntentSeekBar.this.getMax()) {
                    info.addAction(4096);
                }
            }
        }
    }
}
