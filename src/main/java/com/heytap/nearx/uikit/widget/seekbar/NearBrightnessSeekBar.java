/*
 * Draws a horizontal brightness slider: a dark rounded panel holding an icon bitmap that turns
 * with progress, a translucent track, a white progress bar and a round white thumb. Progress is an
 * int from 0 to max, and progressFraction holds the same position as a float that the drawing code
 * reads. A move past the touch slop begins a drag, which grows the track radius, jumps to the
 * finger and then follows one of two paths: a spring-assisted scaled move, or a drag on a physics
 * mover on SDK above 28. Lifting the finger shrinks the radii back, and a tap animates progress to
 * the tapped spot. An accessibility helper exposes the whole view as one node with range info and
 * step actions.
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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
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

public class NearBrightnessSeekBar extends View implements MoverController.MoverListener {
    /**
     * Spring tension, used with a friction of 30 to build springConfig for the bounce spring.
     */
    private static final double DEFAULT_SPRING_TENSION_FORCE = 500.0d;
    public ValueAnimator animator;
    private ValueAnimator radiusAnimator;
    public SeekBarAccessibilityHelper accessibilityHelper;
    /**
     * Corner radius of the track and progress bar, and half the track's height; radiusAnimator and
     * the release animator change it.
     */
    public float currentBackgroundRadius;
    /**
     * Set only by the spring listener: the spring's current value while enabled, or 0 when
     * disabled.
     */
    public float springProgress;
    public VelocityTracker velocityTracker;
    public String progressDescription;
    public MoverController physicsEngine;
    public Mover mover;
    /**
     * Frame rect given to the mover; built in initMover and moved to the touch x when a mover drag
     * starts.
     */
    public Rect moverBounds;
    /**
     * Rewritten on every touch event, not only on down, so the mover drag always reads the latest
     * pointer position.
     */
    public float downX;
    public float downY;
    public Bitmap thumbBitmap;
    /**
     * X at touch down, compared against the touch slop to decide when a drag begins.
     */
    public float startX;
    /**
     * Half the height of the drawn progress bar; grows with radiusAnimator and shrinks back on
     * release.
     */
    public float animatorProgressRadius;
    public AnimatorSet animatorSet;
    private boolean animationFromUser = true;
    private boolean animationCancelled;
    public float thumbRadius;
    /**
     * Anchor for relative moves, moved only when progress actually changes, so small finger moves
     * add up until they reach a whole step.
     */
    public float lastTouchX;
    public Paint paint;
    public OnSeekBarChangeListener seekBarChangeListener;
    public int touchSlop = 0;
    public int progress = 0;
    public int max = 100;
    public boolean isTracking = false;
    public ColorStateList progressTintList = null;
    public ColorStateList backgroundTintList = null;
    public RectF progressRect = new RectF();
    public Interpolator showInterpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f);
    public Interpolator moveInterpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f);
    public Spring spring = SpringSystem.create().createSpring();
    public int increment = 1;
    public boolean isTouchActive = false;
    public RectF backgroundRect = new RectF();
    /**
     * 0 selects onBounceMove and 1 selects the drag path; with any other value, moves are ignored
     * once tracking has begun.
     */
    public int moveType = 1;
    public SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(DEFAULT_SPRING_TENSION_FORCE, 30.0d);
    /**
     * When set, the progress bar and thumb are placed relative to the view's horizontal center and
     * not the track's left edge.
     */
    public boolean startFromMiddle = false;
    /**
     * Lowest factor computeScaleFactor returns, so a drag near the ends still moves at 40 percent
     * or more.
     */
    public float minScale = 0.4f;
    public Interpolator scaleInterpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f);
    public boolean isMoverActive = false;
    public float progressFraction = 0.0f;
    /**
     * Turned on in the constructor for SDK above 28; it selects the physics mover for drags and
     * lifts.
     */
    public boolean useMover = false;
    public boolean vibrateEnabled = false;
    /**
     * Rebuilt on each drawBackground; getSeekBarWidth reads its width, so that width is 0 until
     * the first draw.
     */
    public RectF trackRect = new RectF();
    public Matrix matrix = new Matrix();
    public int styleAttribute;
    public float thumbOutRadius;
    public float progressScaleRadius;
    public float progressRadius;
    public float backgroundRadius;
    public int minHeight;
    public int maxWidth;

    /**
     * Callbacks for tracking start and stop and for progress changes; fromUser is true for touch
     * and accessibility changes and follows animationFromUser for animated ones.
     */
    public interface OnSeekBarChangeListener {
        void onStopTrackingTouch(NearBrightnessSeekBar seekBar);

        void onProgressChanged(NearBrightnessSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(NearBrightnessSeekBar seekBar);
    }

    public NearBrightnessSeekBar(Context context) {
        this(context, null);
    }

    public NearBrightnessSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nxSeekBarStyle);
    }

    /**
     * Reads radii, colors and size limits from the style, then sets up the view, radii, spring and
     * physics engine. Order matters: initSpring builds radiusAnimator from backgroundRadius, so
     * the attributes must be read first, and the physics engine must exist before onMeasure calls
     * initMover.
     */
    public NearBrightnessSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new RectF();
        if (attrs != null) {
            this.styleAttribute = attrs.getStyleAttribute();
        }
        // An explicit style attribute on the element wins; otherwise the default style passed in
        // is kept.
        if (this.styleAttribute == 0) {
            this.styleAttribute = defStyle;
        }
        NearViewUtils.setForceDarkAllowed(this, false);
        TypedArray a2 = context.obtainStyledAttributes(attrs, R.styleable.NearSeekBar, defStyle, 0);
        this.thumbOutRadius = a2.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarThumbOutRadius, getResources().getDimensionPixelSize(R.dimen.nx_seekbar_thumb_out_radius));
        this.progressScaleRadius = a2.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressScaleRadius, getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_scale_radius));
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 23 the tint lists come from the style; below that they are built from theme
        // primary and divider colors with a shared disabled color.
        if (sdkInt >= 23) {
            this.progressTintList = a2.getColorStateList(R.styleable.NearSeekBar_nxSeekBarProgressColor);
            this.backgroundTintList = a2.getColorStateList(R.styleable.NearSeekBar_nxSeekBarBackgroundColor);
        } else {
            int tintColor = ColorAttrUtils.getAttrColor(context, R.attr.nxColorPrimary, 0);
            this.progressTintList = ColorBlendUtils.createColorStateList(tintColor, getResources().getColor(R.color.nx_seekbar_progress_color_disabled));
            int bkColor = ColorAttrUtils.getAttrColor(context, R.attr.nxColorDivider, 0);
            this.backgroundTintList = ColorBlendUtils.createColorStateList(bkColor, getResources().getColor(R.color.nx_seekbar_progress_color_disabled));
        }
        resolveColor(this, this.progressTintList, getContext().getResources().getColor(R.color.nx_seekbar_progress_color_normal));
        this.progressRadius = a2.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarProgressRadius, getResources().getDimensionPixelSize(R.dimen.nx_seekbar_progress_radius));
        resolveColor(this, this.backgroundTintList, getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal));
        this.backgroundRadius = a2.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarBackgroundRadius, getResources().getDimensionPixelSize(R.dimen.nx_seekbar_intent_background_radius));
        a2.getColorStateList(R.styleable.NearSeekBar_nxSeekBarSecondaryProgressColor);
        a2.getColor(R.styleable.NearSeekBar_nxSeekBarThumbShadowColor, getResources().getColor(R.color.nx_seekbar_thumb_shadow_color));
        this.minHeight = a2.getDimensionPixelOffset(R.styleable.NearSeekBar_nxSeekBarMinHeight, getResources().getDimensionPixelSize(R.dimen.nx_seekbar_intent_view_min_height));
        // A value of 0 means no width cap in onMeasure.
        this.maxWidth = a2.getDimensionPixelSize(R.styleable.NearSeekBar_nxSeekBarMaxWidth, 0);
        a2.recycle();
        initView();
        resetRadii();
        initSpring();
        if (sdkInt > 28) {
            this.useMover = true;
        }
        if (this.useMover) {
            initPhysicsEngine(context);
        }
    }

    /**
     * Gives the controller a handler on the main looper and registers this view, so mover moves
     * come back through onMoverDragged and onMoverStepped.
     */
    public final void initPhysicsEngine(Context context) {
        this.physicsEngine = new MoverController(context, new Handler(Looper.getMainLooper()));
        this.physicsEngine.setMoverListener(this);
        this.physicsEngine.setSpringParams(MoverDefaults.SPRING_FREQUENCY, MoverDefaults.SPRING_DAMPING_RATIO);
        this.physicsEngine.setFlingParams(5.0f, 0.0f);
        this.physicsEngine.setActive(true);
    }

    /**
     * Returns the tint's color for the view's current drawable state, or the default when the tint
     * is null or has no entry for that state.
     */
    public final int resolveColor(View view, ColorStateList tint, int defaultRemind) {
        if (tint == null) {
            return defaultRemind;
        }
        return tint.getColorForState(view.getDrawableState(), defaultRemind);
    }

    /**
     * Lays out the panel, the icon, the track and the progress bar each frame, and sets trackRect,
     * which drawThumb and the touch math read. The panel is 408 px wide, centered, and 96 px tall
     * from the top padding: with a width of 1080 it spans 336 to 744. With a 72 px bitmap the icon
     * spans 372 to 444, and the track runs from 468 to 708, which makes 240 px.
     */
    public void drawBackground(Canvas canvas) {
        this.paint.setARGB(78, 0, 0, 0);
        float backgroundRectLeft = (getWidth() / 2) - 204.0f;
        float backgroundRectRight = (getWidth() / 2) + 204.0f;
        this.backgroundRect.set(backgroundRectLeft, getPaddingTop(), backgroundRectRight, getPaddingTop() + 96.0f);
        Log.i("TAG", "mBackgroundRect top:" + this.backgroundRect.top);
        Log.i("TAG", "mBackgroundRect bottom:" + this.backgroundRect.bottom);
        canvas.drawRoundRect(this.backgroundRect, 90.0f, 90.0f, this.paint);
        this.paint.setColor(-1);
        Rect rect1 = new Rect(0, 0, this.thumbBitmap.getWidth(), this.thumbBitmap.getHeight());
        RectF rectF = new RectF();
        float iconLeft = backgroundRectLeft + 36.0f;
        float iconRight = this.thumbBitmap.getWidth() + iconLeft;
        rectF.set(iconLeft, 12.0f, iconRight, this.thumbBitmap.getHeight() + 12.0f);
        this.matrix.reset();
        this.matrix.postScale(1.0f, 1.0f);
        // Pivot for the rotation: the icon's horizontal center and the panel's half height.
        int center = (int) iconLeft + this.thumbBitmap.getWidth() / 2;
        // the icon turns with the progress
        this.matrix.postRotate(this.progress * 2, center, this.backgroundRect.height() / 2.0f);
        // save and restore bracket setMatrix, so the track and progress drawn next do not take the
        // rotation.
        canvas.save();
        canvas.setMatrix(this.matrix);
        canvas.drawBitmap(this.thumbBitmap, rect1, rectF, this.paint);
        canvas.restore();
        this.paint.setARGB(26, 255, 255, 255);
        float centerY = this.backgroundRect.height() / 2.0f;
        float lineRight = this.backgroundRect.right - 36.0f;
        float radius = this.currentBackgroundRadius;
        // The track is centered on the panel's half height with currentBackgroundRadius as half
        // its height, so it thickens while radiusAnimator runs.
        this.trackRect.set(iconRight + 24.0f, centerY - radius, lineRight, centerY + radius);
        float f2 = this.currentBackgroundRadius;
        canvas.drawRoundRect(this.trackRect, f2, f2, this.paint);
        drawProgress(canvas, this.trackRect.width());
    }

    /**
     * Places the progress bar's ends from progressFraction and the given track width. In the
     * default LTR case with fraction 0.5, width 240, track left 468 and no padding, the bar spans
     * 468 to 588. In RTL the bar grows leftward from the track's right edge.
     */
    public void drawProgress(Canvas canvas, float progressWidth) {
        float seekBarCenterY = this.backgroundRect.height() / 2.0f;
        float progressLeft;
        float progressRight;
        // From the middle, the fill runs between the view center and the point fraction minus one
        // half of a width away, so fraction 0.75 with width 240 reaches 60 px right of center in
        // LTR.
        if (this.startFromMiddle) {
            if (isRtl()) {
                progressLeft = getWidth() / 2.0f;
                progressRight = progressLeft - ((this.progressFraction - 0.5f) * progressWidth);
            } else {
                progressRight = getWidth() / 2.0f;
                progressLeft = ((this.progressFraction - 0.5f) * progressWidth) + progressRight;
            }
        } else if (isRtl()) {
            progressRight = getStart() + this.trackRect.right;
            progressLeft = progressRight - (this.progressFraction * progressWidth);
        } else {
            progressLeft = this.trackRect.left + getStart();
            progressRight = progressLeft + (this.progressFraction * progressWidth);
        }
        // Below API 23 the ends are swapped when left exceeds right, so the rect handed to
        // drawRoundRect is never inverted.
        if (Build.VERSION.SDK_INT >= 23) {
            this.progressRect.set(progressLeft, seekBarCenterY - this.animatorProgressRadius, progressRight, seekBarCenterY + this.animatorProgressRadius);
        } else if (progressLeft <= progressRight) {
            this.progressRect.set(progressLeft, seekBarCenterY - this.animatorProgressRadius, progressRight, seekBarCenterY + this.animatorProgressRadius);
        } else {
            this.progressRect.set(progressRight, seekBarCenterY - this.animatorProgressRadius, progressLeft, seekBarCenterY + this.animatorProgressRadius);
        }
        this.paint.setARGB(216, 255, 255, 255);
        RectF rectF = this.progressRect;
        float f5 = this.currentBackgroundRadius;
        canvas.drawRoundRect(rectF, f5, f5, this.paint);
        int i2 = this.progress;
        // At any progress other than 100, and when the progress value is above the radius, a
        // square-cornered rect is drawn from the track's left edge plus the radius to the bar's
        // right end, which squares off the bar's right side.
        if (i2 != 100) {
            float f6 = this.currentBackgroundRadius;
            if (i2 > f6) {
                RectF rectF2 = this.trackRect;
                canvas.drawRect(rectF2.left + f6, rectF2.top, this.progressRect.right, rectF2.bottom, this.paint);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Reads the touch slop, registers the accessibility helper as the view's delegate, marks the
     * view important for accessibility and sets up the anti-aliased paint. The icon resource has
     * to load as a BitmapDrawable, or the cast throws.
     */
    public final void initView() {
        ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
        this.touchSlop = viewConfig.getScaledTouchSlop();
        this.accessibilityHelper = new SeekBarAccessibilityHelper(this);
        ViewCompat.setAccessibilityDelegate(this, this.accessibilityHelper);
        if (Build.VERSION.SDK_INT >= 16) {
            ViewCompat.setImportantForAccessibility(this, 1);
        }
        this.accessibilityHelper.invalidateRoot();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.thumbBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_brightness_seekbar)).getBitmap();
    }

    /**
     * The background goes first because it also sets trackRect, which drawThumb reads for its
     * position.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawThumb(canvas);
    }

    /**
     * Puts the thumb at the same x as the end of the progress bar and draws it as a circle of
     * thumbRadius. Its center y is half of panel height plus top and bottom padding, so 96 with no
     * padding gives 48.
     */
    public void drawThumb(Canvas canvas) {
        float thumbCenterX;
        float seekBarWidth = getSeekBarWidth();
        float seekBarCenterY = (this.backgroundRect.height() + getPaddingBottom() + getPaddingTop()) / 2.0f;
        if (this.startFromMiddle) {
            if (!isRtl()) {
                thumbCenterX = getWidth() / 2.0f + ((this.progressFraction - 0.5f) * seekBarWidth);
            } else {
                thumbCenterX = getWidth() / 2.0f - ((this.progressFraction - 0.5f) * seekBarWidth);
            }
        } else if (!isRtl()) {
            thumbCenterX = getStart() + this.trackRect.left + (this.progressFraction * seekBarWidth);
        } else {
            thumbCenterX = getStart() + this.trackRect.right - (this.progressFraction * seekBarWidth);
        }
        float radius = this.thumbRadius;
        this.paint.setColor(-1);
        canvas.drawRoundRect(thumbCenterX - radius, seekBarCenterY - radius, thumbCenterX + radius, seekBarCenterY + radius, radius, radius, this.paint);
    }

    /**
     * Height is minHeight plus padding unless the spec is exact and at least that large: with
     * minHeight 100 and padding of 10 and 10, an exact 200 is kept, but an at-most 200 becomes
     * 120. Width is capped by maxWidth when that is positive. With the mover in use, each measure
     * pass builds a new mover for the measured size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int h2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int minHeightWithPadding = this.minHeight + getPaddingTop() + getPaddingBottom();
        // 1073741824 is MeasureSpec.EXACTLY.
        if (1073741824 != mode || h2 < minHeightWithPadding) {
            h2 = minHeightWithPadding;
        }
        int i4 = this.maxWidth;
        if (i4 > 0 && w > i4) {
            w = i4;
        }
        setMeasuredDimension(w, h2);
        if (this.useMover) {
            initMover(0, 0, w, h2);
        }
    }

    /**
     * Clearing isTouchActive sends the next move back through the slop check in onTouchMove
     * instead of the tracking path.
     */
    @Override
    public void onSizeChanged(int w, int h2, int oldw, int oldh) {
        super.onSizeChanged(w, h2, oldw, oldh);
        this.isTouchActive = false;
    }

    /**
     * Links the spring to springProgress and builds radiusAnimator, which beginDrag starts. The
     * listener skips frames where springProgress already equals the end value and writes 0 while
     * the view is disabled.
     */
    public final void initSpring() {
        this.spring.setSpringConfig(this.springConfig);
        this.spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                if (NearBrightnessSeekBar.this.springProgress != spring.getEndValue()) {
                    if (NearBrightnessSeekBar.this.isEnabled()) {
                        NearBrightnessSeekBar.this.springProgress = (float) spring.getCurrentValue();
                        NearBrightnessSeekBar.this.invalidate();
                    } else {
                        NearBrightnessSeekBar.this.springProgress = 0.0f;
                        NearBrightnessSeekBar.this.invalidate();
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
        float[] values = new float[2];
        values[0] = this.backgroundRadius;
        // The track radius grows fivefold over 183 ms, so a resting radius of 6 ends at 30.
        values[1] = this.backgroundRadius * 5.0f;
        this.radiusAnimator = ValueAnimator.ofFloat(values);
        radiusAnimator.setDuration(183L);
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                NearBrightnessSeekBar.this.applyAnimationFrame(animation);
                NearBrightnessSeekBar.this.invalidate();
            }
        });
    }

    /**
     * Applies one frame of radiusAnimator: the track radius takes the animated value, and the
     * progress bar's half height rises linearly with the raw fraction from progressRadius to three
     * times it. With progressRadius 4 and fraction 0.5 that gives 4 + 0.5 * 8 = 8.
     */
    public void applyAnimationFrame(ValueAnimator animation) {
        this.currentBackgroundRadius = (Float) animation.getAnimatedValue();
        float elapsedTime = animation.getAnimatedFraction();
        float f2 = this.progressRadius;
        this.animatorProgressRadius = f2 + (elapsedTime * ((3.0f * f2) - f2));
    }

    /**
     * Builds a mover and hands it to the controller, replacing any earlier one. The active rect is
     * widened by the height on each side, and the frame is a height-sized square at the left. With
     * 1080 by 120 the active rect is (-120, 0, 1200, 120) and the frame is (0, 0, 120, 120).
     */
    public final void initMover(int left, int top, int right, int bottom) {
        Rect rect = new Rect();
        rect.set(left - bottom, top, right + bottom, bottom);
        this.moverBounds = new Rect();
        this.moverBounds.set(left, top, bottom, bottom);
        this.mover = new Mover.MoverBuilder().withShape(MoverDefaults.DEFAULT_SHAPE).withFrame(this.moverBounds).withEnableFling(true).withConstraintType(2).withAuthor(null).withBoundsSide(12).withActiveRect(rect).withLinearDamping(MoverDefaults.LINEAR_DAMPING).getMover();
        this.physicsEngine.setMover(this.mover);
    }

    /**
     * A disabled view returns false and so does not take the gesture. Every other action returns
     * true, so this view keeps receiving the rest of the stream.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        this.downX = event.getX();
        this.downY = event.getY();
        switch (event.getAction()) {
            // Down: any leftover velocity tracker is recycled before a new one is obtained, and
            // both tracking flags are cleared, so a new gesture always starts with the slop check.
            case 0:
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }
                this.velocityTracker = VelocityTracker.obtain();
                this.velocityTracker.addMovement(event);
                this.isTracking = false;
                this.isTouchActive = false;
                onTouchDown(event);
                return true;
            // Up and cancel take the same path.
            case 1:
            case 3:
                onTouchUp(event);
                return true;
            case 2:
                onTouchMove(event);
                return true;
            default:
                return true;
        }
    }

    /**
     * Stops any running mover animation, so a fling still in motion stops changing progress once
     * the finger is down again.
     */
    public void onTouchDown(MotionEvent ev) {
        this.startX = ev.getX();
        this.lastTouchX = ev.getX();
        if (this.useMover) {
            this.physicsEngine.stopAnimation();
        }
    }

    /**
     * Until tracking is active, a move only starts a drag once the finger has left startX by more
     * than the touch slop. After that it goes to the bounce, drag or mover path chosen by
     * moveType.
     */
    public void onTouchMove(MotionEvent ev) {
        this.velocityTracker.addMovement(ev);
        float seekBarWidth = getSeekBarWidth();
        float progressWidth = this.progress * seekBarWidth / this.max;
        // Dead zone at the middle: with max 100, width 240 and progress 50, progressWidth is 120,
        // half the width, so moves of under 20 px from the anchor are ignored.
        if (this.startFromMiddle && progressWidth == seekBarWidth / 2.0f && Math.abs(ev.getX() - this.lastTouchX) < 20.0f) {
            return;
        }
        if (this.isTracking && this.isTouchActive) {
            int i2 = this.moveType;
            if (i2 != 0) {
                if (i2 == 1) {
                    if (this.useMover) {
                        // The first move of a mover drag puts the frame at the touch x and starts
                        // the drag there. Later moves only drag toward the latest pointer
                        // position.
                        if (!this.isMoverActive) {
                            this.physicsEngine.stopAnimation();
                            this.moverBounds.offsetTo((int) this.downX, 0);
                            this.mover.setFrame(this.moverBounds);
                            this.physicsEngine.startDrag(this.downX, this.downY, this.moverBounds);
                            this.isMoverActive = true;
                        }
                        this.physicsEngine.dragTo(this.downX, this.downY);
                    } else {
                        onDragMove(ev);
                    }
                }
            } else {
                onBounceMove(ev);
            }
        } else {
            if (!isInsideView(ev, this)) {
                return;
            }
            float x2 = ev.getX();
            if (Math.abs(x2 - this.startX) > this.touchSlop) {
                // Begins tracking, then jumps progress straight to the finger, with the anchor at
                // the current x so later relative moves measure from it.
                beginDrag();
                onDragEnd();
                this.lastTouchX = x2;
                seekToTouch(ev);
            }
        }
    }

    /**
     * Maps x to progress, less the track's left edge. With max 100, track left 0, zero padding,
     * progressScaleRadius 10 and width 200, x = 60 gives round(100*50/200) = 25 in LTR and 75 in
     * RTL.
     */
    public final void seekToTouch(MotionEvent ev) {
        // The listener is called and haptics fire only when the clamped result differs from the
        // old value, so moves within one step stay silent.
        int oldProgress = this.progress;
        float seekBarWidth = getSeekBarWidth();
        if (isRtl()) {
            int maxProgress = this.max;
            this.progress = maxProgress - Math.round(maxProgress * (ev.getX() - this.trackRect.left - getStart() - this.progressScaleRadius) / seekBarWidth);
        } else {
            this.progress = Math.round(this.max * (ev.getX() - this.trackRect.left - getStart() - this.progressScaleRadius) / seekBarWidth);
        }
        int newProgress = clampProgress(this.progress);
        this.progress = newProgress;
        this.progressFraction = (float) newProgress / this.max;
        if (oldProgress != newProgress) {
            OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressChanged(this, newProgress, true);
            }
            performVibration();
        }
        invalidate();
    }

    /**
     * Turns the finger's travel since the anchor into whole steps, negated in RTL and slowed by
     * computeScaleFactor. With a travel of 24 px, a factor of 0.5, width 240 and max 100, the 12
     * px left after scaling are 5 percent of the width, which adds 5 to progress. The horizontal
     * velocity then drives the bounce spring.
     */
    public final void onBounceMove(MotionEvent ev) {
        float x2 = ev.getX();
        float anchorDistanceX = x2 - this.lastTouchX;
        float scaledDistance = (isRtl() ? -anchorDistanceX : anchorDistanceX) * computeScaleFactor(x2);
        float seekBarWidth = getSeekBarWidth();
        int newProgress = clampProgress(this.progress + Math.round(scaledDistance / seekBarWidth * this.max));
        int oldProgress = this.progress;
        this.progress = newProgress;
        this.progressFraction = (float) newProgress / this.max;
        invalidate();
        int currentProgress = this.progress;
        if (oldProgress != currentProgress) {
            this.lastTouchX = x2;
            OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressChanged(this, currentProgress, true);
            }
            performVibration();
        }
        // Velocity is in pixels per 100 ms here, which is the unit of the 95 threshold in
        // updateSpringByVelocity.
        this.velocityTracker.computeCurrentVelocity(100);
        updateSpringByVelocity(this.velocityTracker.getXVelocity());
    }

    /**
     * Changes the spring's target only while its current value equals its end value. A velocity of
     * 95 or more sets the target to 1, one of -95 or less sets it to -1, and anything between sets
     * it to 0. The fast cases apply only inside 5 to 95 percent of max, which is 5 to 95 when max
     * is 100; outside that range the target stays as it was.
     */
    public final void updateSpringByVelocity(float velocity) {
        if (this.spring.getCurrentValue() == this.spring.getEndValue()) {
            if (velocity >= 95.0f) {
                int i4 = this.progress;
                int i3 = this.max;
                if (i4 <= i3 * 0.95f && i4 >= i3 * 0.05f) {
                    this.spring.setEndValue(1.0d);
                }
            } else if (velocity <= -95.0f) {
                int i4 = this.progress;
                int i3 = this.max;
                if (i4 <= i3 * 0.95f && i4 >= i3 * 0.05f) {
                    this.spring.setEndValue(-1.0d);
                }
            } else {
                this.spring.setEndValue(0.0d);
            }
        }
    }

    /**
     * Moves a virtual x from the anchor by the scaled finger travel: anchor 300, finger at 340 and
     * factor 0.5 give 320. updateProgressAt sets progress from that x, and the anchor moves to it
     * only when progress changes.
     */
    public final void onDragMove(MotionEvent ev) {
        float nextX = Math.round(((ev.getX() - this.lastTouchX) * computeScaleFactor(ev.getX())) + this.lastTouchX);
        int previousProgress = updateProgressAt(nextX);
        int currentProgress = this.progress;
        if (previousProgress != currentProgress) {
            this.lastTouchX = nextX;
            OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressChanged(this, currentProgress, true);
            }
            performVibration();
        }
    }

    /**
     * Releases the mover with the gesture's velocity and sends the spring back to 0. A drag then
     * ends with tracking stopped and the radii shrinking back; a tap inside the view animates
     * progress to the tapped point.
     */
    public void onTouchUp(MotionEvent ev) {
        if (this.useMover) {
            endTouchMover();
        }
        this.spring.setEndValue(0.0d);
        if (this.isTracking) {
            stopTracking();
            setPressed(false);
            startBackgroundAnimation();
        } else if (isInsideView(ev, this)) {
            seekToTouchX(ev.getX());
        }
    }

    /**
     * Sets both tracking flags before notifying the listener, so the listener already sees the bar
     * as tracking.
     */
    public void startTracking() {
        this.isTracking = true;
        this.isTouchActive = true;
        OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    public void stopTracking() {
        this.isTracking = false;
        this.isTouchActive = false;
        OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Gives haptic feedback only when enabled, and uses a different feedback constant at 0 and at
     * max than in between.
     */
    public void performVibration() {
        if (this.vibrateEnabled) {
            int progress = this.progress;
            if (progress != getMax() && progress != 0) {
                performHapticFeedback(305, 0);
            } else {
                performHapticFeedback(306, 0);
            }
        }
    }

    /**
     * The animator is built on the first call. The from values in its holders are the radii
     * current at each call. Both radii run back to their resting sizes over 183 ms.
     */
    public void startBackgroundAnimation() {
        // Built once, with the interpolator only above API 21. Each frame reads both named values
        // and redraws.
        if (this.animator == null) {
            this.animator = new ValueAnimator();
            this.animator.setDuration(183L);
            if (Build.VERSION.SDK_INT > 21) {
                this.animator.setInterpolator(this.showInterpolator);
            }
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator a2) {
                    NearBrightnessSeekBar.this.animatorProgressRadius = (Float) a2.getAnimatedValue("progress");
                    NearBrightnessSeekBar.this.currentBackgroundRadius = (Float) a2.getAnimatedValue("backgroundRadius");
                    NearBrightnessSeekBar.this.invalidate();
                }
            });
        }
        // The running animation is cancelled before new values are set, so a second release
        // restarts from the radii as they are now.
        this.animator.cancel();
        PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofFloat("progress", this.animatorProgressRadius, this.progressRadius);
        PropertyValuesHolder backgroundHolder = PropertyValuesHolder.ofFloat("backgroundRadius", this.currentBackgroundRadius, this.backgroundRadius);
        this.animator.setValues(radiusHolder, backgroundHolder);
        this.animator.start();
    }

    /**
     * Presents the whole seek bar to accessibility services as a single virtual view with id 0,
     * whose bounds are the full view.
     */
    public final class SeekBarAccessibilityHelper extends ExploreByTouchHelper {
        public Rect tempBounds = new Rect();

        public SeekBarAccessibilityHelper(View forView) {
            super(forView);
        }

        /**
         * Reuses tempBounds, so the returned rect is overwritten on the next call.
         */
        public final Rect getVirtualViewBounds(int virtualViewId) {
            Rect bounds = this.tempBounds;
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = NearBrightnessSeekBar.this.getWidth();
            bounds.bottom = NearBrightnessSeekBar.this.getHeight();
            return bounds;
        }

        /**
         * Any point within the view's width and height maps to virtual view 0, and points outside
         * map to -1.
         */
        @Override
        public int getVirtualViewAt(float x2, float y2) {
            return x2 >= 0.0f && x2 <= NearBrightnessSeekBar.this.getWidth() && y2 >= 0.0f
                    && y2 <= NearBrightnessSeekBar.this.getHeight() ? 0 : -1;
        }

        /**
         * The loop runs once and adds only id 0.
         */
        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            for (int i2 = 0; i2 < 1; i2++) {
                virtualViewIds.add(Integer.valueOf(i2));
            }
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            node.setContentDescription("");
            node.setClassName(NearBrightnessSeekBar.class.getName());
            node.setBoundsInParent(getVirtualViewBounds(virtualViewId));
        }

        /**
         * The event carries max as its item count and progress as its current index.
         */
        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            String className = SeekBarAccessibilityHelper.class.getSimpleName();
            event.getText().add(className);
            event.setItemCount(NearBrightnessSeekBar.this.max);
            event.setCurrentItemIndex(NearBrightnessSeekBar.this.progress);
        }

        /**
         * Sends an event for the virtual view and then reports the action as not handled.
         */
        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            sendEventForVirtualView(virtualViewId, 4);
            return false;
        }

        /**
         * On API 24 and up the node also offers set-progress. Scroll backward (8192) is offered
         * only above 0, and scroll forward (4096) only below max, both only while enabled.
         */
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            if (Build.VERSION.SDK_INT >= 24) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
            }
            info.setRangeInfo(AccessibilityNodeInfoCompat.RangeInfoCompat.obtain(1, 0.0f, NearBrightnessSeekBar.this.getMax(), NearBrightnessSeekBar.this.progress));
            if (NearBrightnessSeekBar.this.isEnabled()) {
                int progress = NearBrightnessSeekBar.this.getProgress();
                if (progress > 0) {
                    info.addAction(8192);
                }
                if (progress < NearBrightnessSeekBar.this.getMax()) {
                    info.addAction(4096);
                }
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
        }

        /**
         * The superclass gets the action first. A disabled view refuses the rest. Set-progress
         * needs the progress argument and rounds it; the scroll actions step by increment. Every
         * change is applied at once, without animation, as a user change, then clamped, so
         * progress 98 with increment 5 and max 100 ends at 100, and progressDescription is
         * announced.
         */
        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            if (!NearBrightnessSeekBar.this.isEnabled()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 24 && action == AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS.getId()) {
                if (args == null || !args.containsKey(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                    return false;
                }
                float value = args.getFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE);
                NearBrightnessSeekBar.this.setProgressInternal(Math.round(value), false, true);
                NearBrightnessSeekBar.this.announceForAccessibility(NearBrightnessSeekBar.this.progressDescription);
                return true;
            }
            switch (action) {
                case 4096:
                    int newProgress = NearBrightnessSeekBar.this.getProgress() + NearBrightnessSeekBar.this.increment;
                    NearBrightnessSeekBar.this.setProgressInternal(newProgress, false, true);
                    NearBrightnessSeekBar nearBrightnessSeekBar = NearBrightnessSeekBar.this;
                    nearBrightnessSeekBar.announceForAccessibility(nearBrightnessSeekBar.progressDescription);
                    return true;
                case 8192:
                    int progress = NearBrightnessSeekBar.this.getProgress() - NearBrightnessSeekBar.this.increment;
                    NearBrightnessSeekBar.this.setProgressInternal(progress, false, true);
                    NearBrightnessSeekBar nearBrightnessSeekBar2 = NearBrightnessSeekBar.this;
                    nearBrightnessSeekBar2.announceForAccessibility(nearBrightnessSeekBar2.progressDescription);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Keeps a value within 0 to max: with max 100, -3 becomes 0 and 120 becomes 100.
     */
    public final int clampProgress(int progress) {
        return Math.max(0, Math.min(progress, this.max));
    }

    public void setVibraterEnable(boolean enable) {
        this.vibrateEnabled = enable;
    }

    /**
     * Does nothing when the clamped value equals current progress, so neither the listener nor
     * haptics fire. The animated path stores fromUser for the animator's end or cancel report,
     * while the direct path updates progress and fraction and notifies at once. Haptics fire
     * straight away on both paths.
     */
    public void setProgressInternal(int progress, boolean animate, boolean fromUser) {
        int oldProgress = this.progress;
        int newProgress = Math.max(0, Math.min(progress, this.max));
        if (oldProgress != newProgress) {
            if (animate) {
                this.animationFromUser = fromUser;
                animateProgressTo(newProgress);
            } else {
                this.progress = newProgress;
                this.progressFraction = (float) newProgress / this.max;
                OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onProgressChanged(this, newProgress, fromUser);
                }
                invalidate();
            }
            performVibration();
        }
    }

    /**
     * Always reports fromUser as false.
     */
    public void setProgressWithAnimation(int progress, boolean animate) {
        setProgressInternal(progress, animate, false);
    }

    public int getEnd() {
        return getPaddingRight();
    }

    public int getStart() {
        return getPaddingLeft();
    }

    /**
     * Top padding plus half the inner height: height 120 with padding of 10 and 10 gives 10 + 50 =
     * 60.
     */
    public int getSeekBarCenterY() {
        return getPaddingTop() + ((getHeight() - getPaddingBottom() - getPaddingTop()) >> 1);
    }

    /**
     * Truncated width of the track set by the last draw.
     */
    public int getSeekBarWidth() {
        return (int) this.trackRect.width();
    }

    public ColorStateList getBackgroundColorStateList() {
        return this.backgroundTintList;
    }

    public ColorStateList getProgressColorStateList() {
        return this.progressTintList;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    /**
     * True only on SDK above 16 with a right-to-left layout direction.
     */
    public boolean isRtl() {
        return Build.VERSION.SDK_INT > 16 && getLayoutDirection() == 1;
    }

    public void setProgress(int progress) {
        setProgressWithAnimation(progress, false);
    }

    /**
     * Presses the view and starts tracking, which notifies the listener. It then keeps the parent
     * from taking the gesture and starts growing the track radius.
     */
    public void beginDrag() {
        setPressed(true);
        startTracking();
        requestDisallowParentIntercept();
        this.radiusAnimator.start();
    }

    public void onDragEnd() {
    }

    // slows the drag down towards the ends of the track
    public final float computeScaleFactor(float x2) {
        // The factor falls from 1 at the track center along the interpolator curve as the distance
        // nears half the track width. It never goes below minScale, and minScale is returned
        // outright when x is beyond seekBarWidth minus the right padding or left of the left
        // padding.
        float seekBarWidth = getSeekBarWidth();
        float mid = seekBarWidth / 2.0f;
        float interval = Math.abs(x2 - this.trackRect.centerX()) / mid;
        float scaleFactor = 1.0f - this.scaleInterpolator.getInterpolation(interval);
        if (x2 > seekBarWidth - getPaddingRight() || x2 < getPaddingLeft() || scaleFactor < this.minScale) {
            return this.minScale;
        }
        return scaleFactor;
    }

    // returns the progress before the update
    public final int updateProgressAt(float x2) {
        float progressFraction;
        int width = getWidth();
        // Measures against the full view width less padding and twice progressScaleRadius: width
        // 1080, no padding and radius 10 give 1060, so x = 530 gives fraction 0.5 and progress 50
        // in both directions.
        int availableWidth = Math.round(((width - getEnd()) - (this.progressScaleRadius * 2.0f)) - getStart());
        if (isRtl()) {
            if (x2 > width - getPaddingRight()) {
                progressFraction = 0.0f;
            } else if (x2 < getPaddingLeft()) {
                progressFraction = 1.0f;
            } else {
                progressFraction = ((availableWidth - x2) + getPaddingLeft()) / availableWidth;
            }
        } else if (x2 < getPaddingLeft()) {
            progressFraction = 0.0f;
        } else if (x2 > width - getPaddingRight()) {
            progressFraction = 1.0f;
        } else {
            progressFraction = (x2 - getPaddingLeft()) / availableWidth;
        }
        // The fraction is stored unrounded and kept within 0..1. Progress is the rounded, clamped
        // value of the same fraction.
        this.progressFraction = Math.max(0.0f, Math.min(progressFraction, 1.0f));
        float progressDelta = 0.0f + (progressFraction * getMax());
        int oldProgress = this.progress;
        this.progress = clampProgress(Math.round(progressDelta));
        invalidate();
        return oldProgress;
    }

    /**
     * Only the direct parent is asked, and only when it is a ViewGroup.
     */
    public final void requestDisallowParentIntercept() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Like seekToTouch, this subtracts the track's left edge, but it animates. With the track at
     * 400, zero padding and radius, width 200 and max 100, x = 450 targets 25.
     */
    public void seekToTouchX(float touchX) {
        // Uses the same mapping as seekToTouch on the track width read at the time of the call.
        float width = getSeekBarWidth();
        int progressDelta;
        if (isRtl()) {
            int maxProgress = this.max;
            progressDelta = maxProgress - Math.round(maxProgress * (touchX - this.trackRect.left - getStart() - this.progressScaleRadius) / width);
        } else {
            progressDelta = Math.round(this.max * (touchX - this.trackRect.left - getStart() - this.progressScaleRadius) / width);
        }
        // Marks the animation as user-driven, so its end report passes fromUser as true.
        this.animationFromUser = true;
        animateProgressTo(clampProgress(progressDelta));
    }

    /**
     * The AnimatorSet listener is reused. Cancelling a running set fires onAnimationCancel, which reports
     * the current progress and stops tracking before the new run starts. Start calls
     * startTracking; end or cancel reports progress with animationFromUser and then stopTracking.
     */
    public void animateProgressTo(int progress) {
        // A later call cancels the set that is running, then moves its listeners onto a fresh set.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    NearBrightnessSeekBar.this.animationCancelled = false;
                    NearBrightnessSeekBar.this.startTracking();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (NearBrightnessSeekBar.this.animationCancelled) {
                        return;
                    }
                    if (NearBrightnessSeekBar.this.seekBarChangeListener != null) {
                        NearBrightnessSeekBar.this.seekBarChangeListener.onProgressChanged(NearBrightnessSeekBar.this, NearBrightnessSeekBar.this.progress, NearBrightnessSeekBar.this.animationFromUser);
                    }
                    NearBrightnessSeekBar.this.stopTracking();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    NearBrightnessSeekBar.this.animationCancelled = true;
                    if (NearBrightnessSeekBar.this.seekBarChangeListener != null) {
                        NearBrightnessSeekBar.this.seekBarChangeListener.onProgressChanged(NearBrightnessSeekBar.this, NearBrightnessSeekBar.this.progress, NearBrightnessSeekBar.this.animationFromUser);
                    }
                    NearBrightnessSeekBar.this.stopTracking();
                }
            });
        } else {
            animatorSet.cancel();
            this.animatorSet = new AnimatorSet();
            for (Animator.AnimatorListener listener : animatorSet.getListeners()) {
                this.animatorSet.addListener(listener);
            }
        }
        int currentProgress = this.progress;
        final int seekBarWidth = getSeekBarWidth();
        // Pixels per step; a zero track width, as before the first draw, means no set is started
        // and progress stays as it was.
        final float progressWidth = (float) seekBarWidth / this.max;
        if (progressWidth > 0.0f) {
            int desProgress = progress;
            float startWidth = currentProgress * progressWidth;
            float desWidth = desProgress * progressWidth;
            ValueAnimator animator = ValueAnimator.ofFloat(startWidth, desWidth);
            animator.setInterpolator(this.moveInterpolator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator2) {
                    float value = (Float) animator2.getAnimatedValue();
                    // Each frame truncates to whole steps: with width 240 and max 100 a step is
                    // 2.4 px, so 120 px gives progress 50 and fraction 0.5.
                    NearBrightnessSeekBar.this.progress = (int) (value / progressWidth);
                    NearBrightnessSeekBar.this.progressFraction = value / seekBarWidth;
                    NearBrightnessSeekBar.this.invalidate();
                }
            });
            // Duration grows with distance at up to 483 ms for a full sweep, with a 150 ms floor:
            // with max 100, moving 0 to 50 takes 241 ms and 0 to 10 is raised from 48 to 150.
            long duration = (long) ((float) Math.abs(desProgress - currentProgress) / this.max * 483.0f);
            long j2 = duration < 150L ? 150L : duration;
            this.animatorSet.setDuration(j2);
            this.animatorSet.play(animator);
            this.animatorSet.start();
        }
    }

    /**
     * X must fall within the padded horizontal extent; y may be anywhere in the full height.
     */
    public boolean isInsideView(MotionEvent event, View view) {
        float x2 = event.getX();
        float y2 = event.getY();
        return x2 >= view.getPaddingLeft() && x2 <= view.getWidth() - view.getPaddingRight() && y2 >= 0.0f
                && y2 <= view.getHeight();
    }

    /**
     * A negative max becomes 0, and progress above a new max is lowered to it. The view redraws
     * even when max is unchanged.
     */
    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;
            if (this.progress > max) {
                this.progress = max;
            }
        }
        invalidate();
    }

    /**
     * The sign is dropped, so -5 steps by 5 in both directions.
     */
    public void setIncrement(int increment) {
        this.increment = Math.abs(increment);
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Redraws only when a different list object is passed.
     */
    public void setBackgroundColorStateList(ColorStateList backgroundTintList) {
        if (this.backgroundTintList != backgroundTintList) {
            this.backgroundTintList = backgroundTintList;
            invalidate();
        }
    }

    public void setProgressColorStateList(ColorStateList progressTintList) {
        if (this.progressTintList != progressTintList) {
            this.progressTintList = progressTintList;
            invalidate();
        }
    }

    public void setProgressColor(@NonNull ColorStateList color) {
        if (color != null) {
            resolveColor(this, color, getResources().getColor(R.color.nx_seekbar_progress_color_normal));
            invalidate();
        }
    }

    public void setSeekBarBackgroundColor(@NonNull ColorStateList color) {
        if (color != null) {
            resolveColor(this, color, getResources().getColor(R.color.nx_seekbar_background_color_normal));
            invalidate();
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.seekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Takes effect on the next draw or touch, since this setter does not redraw.
     */
    public void setStartFromMiddle(boolean startFromMiddle) {
        this.startFromMiddle = startFromMiddle;
    }

    /**
     * Disabling also makes onTouchEvent decline events and the spring listener write 0.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        resolveColor(this, this.progressTintList, getContext().getResources().getColor(R.color.nx_seekbar_progress_color_normal));
        resolveColor(this, this.backgroundTintList, getContext().getResources().getColor(R.color.nx_seekbar_background_color_normal));
    }

    public void setProgressContentDescription(String progressDescription) {
        this.progressDescription = progressDescription;
    }

    /**
     * Puts the animated radii at their resting sizes; the constructor calls it after reading the
     * radius attributes.
     */
    public final void resetRadii() {
        this.animatorProgressRadius = this.progressRadius;
        this.thumbRadius = this.thumbOutRadius;
        this.currentBackgroundRadius = this.backgroundRadius;
    }

    /**
     * Called by the controller as the mover follows the finger. The mover's x drives progress, and
     * the anchor follows each step change.
     */
    @Override
    public void onMoverDragged(float x2, float y2) {
        int previousProgress = updateProgressAt(x2);
        int currentProgress = this.progress;
        if (previousProgress != currentProgress) {
            this.lastTouchX = x2;
            OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressChanged(this, currentProgress, true);
            }
            performVibration();
        }
    }

    /**
     * Called by the controller as the mover keeps moving after release; progress and the listener
     * are updated the same way, but the anchor is left alone.
     */
    @Override
    public void onMoverStepped(float x2, float y2) {
        int previousProgress = updateProgressAt(x2);
        int currentProgress = this.progress;
        if (previousProgress != currentProgress) {
            OnSeekBarChangeListener onSeekBarChangeListener = this.seekBarChangeListener;
            if (onSeekBarChangeListener != null) {
                onSeekBarChangeListener.onProgressChanged(this, currentProgress, true);
            }
            performVibration();
        }
    }

    /**
     * Acts only when a mover drag began. Velocity is taken per second, capped at 8000, and passed
     * to the controller to fling the mover. The tracker is then recycled and cleared, and the next
     * down obtains a new one.
     */
    public final void endTouchMover() {
        if (this.isMoverActive) {
            this.velocityTracker.computeCurrentVelocity(1000, 8000.0f);
            float velocityX = this.velocityTracker.getXVelocity();
            float velocityY = this.velocityTracker.getYVelocity();
            this.physicsEngine.release(velocityX, velocityY);
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
            this.isMoverActive = false;
        }
    }
}
