/*
 * Draws a row of page dots with a rounded trace bar over the selected one, and slides that bar
 * between dots with a 300 ms animation. Dot views are inflated into a horizontal LinearLayout;
 * setDotsCount rebuilds them and sets contentWidth, which drives measuring and the right-to-left
 * position mapping. updateIndicatorBounds turns a position into target left and right edges. The
 * animator, started through startAnimation, saves the current edges in onAnimationStart and moves
 * them toward those targets on each frame, rebuilding a bridge path between two dot centres
 * through buildDotPath and computeArcOffsets. A dot click stops any animation and reports the
 * position to the listener; the stop flag makes later frames and the end callback leave the
 * geometry alone.
 */
package com.heytap.nearx.uikit.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.utils.NearViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace shapes are painted over the child dots in dispatchDraw. Their geometry lives in the
 * public fields below, which the animator callbacks and buildDotPath share.
 */
public class NearPageIndicator extends FrameLayout {
    /**
     * Used to build the arc coefficients and the 45 degree offsets of √2/2 times the radius.
     */
    public static final float SQRT2 = (float) Math.sqrt(2.0);
    // Coefficients of the tangent offset used when the dots are at least 2.8 radii apart.
    public static final float ARC_COEF_A = 7.5f - 2.5f * SQRT2;
    /**
     * For a radius r the line runs from about 0.707r at a gap of 2.8r, since 3.9645*2.8 - 10.3934
     * = 0.7072, up to 1.5r at 3r, since 3.9645*3 - 10.3934 = 1.5.
     */
    public static final float ARC_COEF_B = 7.5f * SQRT2 - 21.0f;
    // Lower bound of the tangent offset when the dots are at least 2.8 radii apart.
    public static final float ARC_MIN_RATIO = SQRT2 * 0.5f;
    /**
     * For gaps under 2.8r the offset rises linearly from 0 at 2r (0.8839*2 - 1.7678 = 0) to √2/2·r
     * at 2.8r. This matches the large-gap lower bound, so the offset has no jump at the boundary.
     */
    public static final float SMALL_ARC_COEF_A = 0.625f * SQRT2;
    public static final float SMALL_ARC_COEF_B = -1.25f * SQRT2;
    // Upper bound of the tangent offset when the dots are closer than 2.8 radii.
    public static final float ARC_MAX_RATIO = SQRT2 * 0.5f;

    /**
     * Horizontal WRAP_CONTENT row that holds the inflated dot layouts; it is the only child added
     * here.
     */
    public LinearLayout container;
    /**
     * Called only when the clicked position differs from currentPosition.
     */
    public OnDotClickListener dotClickListener;
    /**
     * Inner dot views, in the same order as the container's children, so removeDotViews can trim
     * both from the end together.
     */
    public List<View> dotViews;
    /**
     * Anti-aliased fill paint (flag 1) shared by every trace shape drawn in dispatchDraw.
     */
    public Paint tracePaint;

    // Trace dot color.
    public int traceDotColor;

    // Common dot color.
    public int dotColor;
    // Dot size.
    public int dotSize;

    // Margin on each side of a dot.
    public int dotSpacing;

    // The pitch between two dots.
    public int dotPitch = 0;

    // Dot shape radius.
    public int dotCornerRadius;
    // Number of dots
    public int dotsCount;
    /**
     * Read only while dots are being added, so existing dots keep the click behaviour they were
     * created with.
     */
    public boolean dotClickable;
    // Dot stroke width.
    public int dotStrokeWidth;
    /**
     * Selects the outlined drawable and a stroke color instead of a filled one.
     */
    public boolean strokeEnabled;

    /**
     * Selected page; a click on this position is ignored.
     */
    public int currentPosition;
    /**
     * Position that updateIndicatorPosition places the trace on.
     */
    public int displayPosition;
    /**
     * Dot that the inactive bridge path is built toward; -1 makes buildDotPath return an empty
     * path.
     */
    public int pendingPosition;

    /**
     * Trace edges captured in onAnimationStart, where each frame interpolates from.
     */
    public float startLeft = 0f;
    public float startRight = 0f;
    /**
     * Target edges written by updateIndicatorBounds.
     */
    public float indicatorLeft = 0f;
    public float indicatorRight = 0f;

    /**
     * Both anchors are horizontal centres handed to buildDotPath; anchorY is taken from
     * inactiveDotRect.left.
     */
    public float anchorX = 0f;
    public float anchorY = 0f;
    /**
     * Outputs of computeArcOffsets, read right after by buildDotPath.
     */
    public float controlOffset = 0f;
    public float tangentX = 0f;
    public float tangentY = 0f;

    public boolean movingRight = false;
    public boolean animationStopped = false;
    /**
     * When true both trace edges move on a frame; otherwise only the leading edge moves.
     */
    public boolean expanding = false;
    public boolean animationIdle;

    /**
     * dotsCount times dotPitch; used as the measured width and as the reference edge in
     * right-to-left mode.
     */
    public int contentWidth;
    public ValueAnimator animator;
    /**
     * Reused across frames; buildDotPath resets and refills them instead of allocating.
     */
    public Path activePath = new Path();
    public Path inactivePath = new Path();

    /**
     * Trace bar; its height is fixed from 0 to dotSize here.
     */
    public RectF indicatorRect = new RectF();
    public RectF activeDotRect = new RectF();
    public RectF inactiveDotRect = new RectF();

    public NearPageIndicator(Context context) {
        this(context, null);
    }

    public NearPageIndicator(Context context, AttributeSet attr) {
        this(context, attr, R.attr.nearPageIndicatorStyle);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public NearPageIndicator(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        if (null != attr && attr.getStyleAttribute() != 0) {
            attr.getStyleAttribute();
        }
        NearViewUtils.setViewFlag(this, false);
        dotViews = new ArrayList<>();
        strokeEnabled = false;
        // Without attributes, the colors, sizes and stroke width stay 0, and dotClickable keeps
        // its default of false.
        if (null != attr) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attr, R.styleable.NearPageIndicator, defStyle, 0);
            traceDotColor = obtainStyledAttributes.getColor(R.styleable.NearPageIndicator_nxTraceDotColor, 0);
            dotColor = obtainStyledAttributes.getColor(R.styleable.NearPageIndicator_nxDotColor, 0);
            dotSize = (int) obtainStyledAttributes.getDimension(R.styleable.NearPageIndicator_nxDotSize, 0f);
            dotSpacing = (int) obtainStyledAttributes.getDimension(R.styleable.NearPageIndicator_nxDotSpacing, 0f);
            // The fallback of half the size rounds each dot into a circle; dotSize is read first
            // so this default can use it.
            dotCornerRadius = (int) obtainStyledAttributes.getDimension(R.styleable.NearPageIndicator_nxDotCornerRadius, dotSize * 0.5f);
            dotClickable = obtainStyledAttributes.getBoolean(R.styleable.NearPageIndicator_nxDotClickable, true);
            dotStrokeWidth = (int) obtainStyledAttributes.getDimension(R.styleable.NearPageIndicator_nxDotStrokeWidth, 0f);
            obtainStyledAttributes.recycle();
        }
        indicatorRect.top = 0f;
        indicatorRect.bottom = dotSize;

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        // PathInterpolator needs API 21, so older devices keep the animator's default
        // interpolation.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            animator.setInterpolator(new PathInterpolator(0.33f, 0f, 0.67f, 1f));
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Linear blend from the saved start toward the target: with startLeft 100,
                // indicatorLeft 40 and a value of 0.5, newLeft is 100 - 60*0.5 = 70.
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                // Frames that arrive after stopAnimation are ignored, so a cancelled run cannot
                // overwrite the geometry.
                if (!animationStopped) {
                    float dotIncrement = startLeft - indicatorLeft;
                    float rightIncrement = startRight - indicatorRight;
                    float newLeft = startLeft - (dotIncrement * animatedValue);
                    // Keeps each new edge at least dotSize away from the opposite current edge, so
                    // the bar never becomes narrower than one dot.
                    if (newLeft > indicatorRect.right - dotSize) {
                        newLeft = indicatorRect.right - dotSize;
                    }
                    float newRight = startRight - (rightIncrement * animatedValue);
                    if (newRight < indicatorRect.left + dotSize) {
                        newRight = indicatorRect.left + dotSize;
                    }
                    // Without expanding, only the edge in the direction of travel moves, which
                    // stretches the bar; with expanding, both edges slide.
                    if (!expanding) {
                        if (movingRight) {
                            indicatorRect.right = newRight;
                        } else {
                            indicatorRect.left = newLeft;
                        }
                    } else {
                        indicatorRect.left = newLeft;
                        indicatorRect.right = newRight;
                    }
                    // The anchor is the centre of the bar's leading end.
                    if (movingRight) {
                        anchorX = indicatorRect.right - (dotSize * 0.5f);
                    } else {
                        anchorX = indicatorRect.left + (dotSize * 0.5f);
                    }
                    anchorY = inactiveDotRect.left + (dotSize * 0.5f);
                    // If pendingPosition is -1 or the centres are at least 2.95 radii apart, this
                    // yields an empty path.
                    inactivePath = buildDotPath(pendingPosition, anchorX, anchorY, dotSize * 0.5f, false);
                    invalidate();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Also runs after cancel; the collapse below is skipped then because stopAnimation
                // set the flag first.
                clearDotGeometry(false);
                if (!animationStopped) {
                    // Collapses the trace back to one dot width, keeping its leading edge.
                    if (movingRight) {
                        indicatorRect.left = indicatorRect.right - dotSize;
                    } else {
                        indicatorRect.right = indicatorRect.left + dotSize;
                    }
                    expanding = false;
                    animationIdle = true;
                    invalidate();
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Clears the flag that stopAnimation set just before start, then saves the bar's
                // present edges as the interpolation start.
                animationStopped = false;
                startLeft = indicatorRect.left;
                startRight = indicatorRect.right;
            }
        });
        tracePaint = new Paint(1);
        tracePaint.setStyle(Paint.Style.FILL);
        tracePaint.setColor(traceDotColor);
        // Spacing is applied on both sides of each dot: a size of 6 with spacing 4 gives a pitch
        // of 14.
        dotPitch = dotSize + dotSpacing * 2;
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 17) {
                    startAnimation();
                }
                super.handleMessage(message);
            }
        };
        container = new LinearLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        container.setLayoutParams(params);
        container.setOrientation(0);
        addView(container);
        // Places the trace at displayPosition, which is 0 at this point.
        updateIndicatorPosition(displayPosition);
    }

    /**
     * Appends dots and does not clear existing ones; setDotsCount removes the old ones first.
     */
    public final void addDots(int count) {
        for (int index = 0; index < count; index++) {
            final int position = index;
            View createDotView = createDotView(strokeEnabled, dotColor);
            if (dotClickable) {
                createDotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // expanding is set and the animation is stopped before the listener runs,
                        // so any animation it starts begins from a stable bar.
                        if (dotClickListener == null || currentPosition == position) {
                            return;
                        }
                        expanding = true;
                        animationIdle = false;
                        displayPosition = currentPosition;
                        stopAnimation();
                        dotClickListener.onClick(position);
                    }
                });
            }
            // Keeps the inner dot rather than its wrapper, because applyDotStyle styles that
            // view's background.
            dotViews.add(createDotView.findViewById(R.id.nx_color_page_indicator_dot));
            container.addView(createDotView);
        }
    }

    @TargetApi(value = 21)
    public final View createDotView(boolean stroke, int color) {
        // Inflated without attaching, so addDots adds it to the container itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.nx_color_page_indicator_dot_layout, this, false);
        View findViewById = inflate.findViewById(R.id.nx_color_page_indicator_dot);
        if (android.os.Build.VERSION.SDK_INT > 16) {
            findViewById.setBackground(getContext().getResources().
                    getDrawable(stroke ? R.drawable.nx_page_indicator_dot_stroke :
                            R.drawable.nx_page_indicator_dot));
        } else {
            findViewById.setBackgroundDrawable(getContext().getResources().
                    getDrawable(stroke ? R.drawable.nx_page_indicator_dot_stroke :
                            R.drawable.nx_page_indicator_dot));
        }
        // The cast requires the dot's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById.getLayoutParams();
        layoutParams.height = dotSize;
        layoutParams.width = dotSize;
        findViewById.setLayoutParams(layoutParams);
        layoutParams.setMargins(dotSpacing, 0, dotSpacing, 0);
        // The drawable has to be set first, because applyDotStyle casts the background to
        // GradientDrawable.
        applyDotStyle(stroke, findViewById, color);
        return inflate;
    }

    /**
     * Sets controlOffset to 3r - d clamped to [0, r]. With r 5 and d 12: controlOffset is 3, and
     * the small-gap branch gives tangentX 1.768 and tangentY √(25 - 3.125) ≈ 4.677, a point on the
     * dot's circle.
     */
    public final void computeArcOffsets(float distance, float dotRadius) {
        controlOffset = Math.max(Math.min(-1f * distance + 3 * dotRadius, 1f * dotRadius), dotRadius * 0f);
        float maxTangentX = 1.5f * dotRadius;
        tangentX = maxTangentX;
        tangentY = 0f;
        if (distance >= 2.8f * dotRadius) {
            tangentX = Math.max(Math.min(ARC_COEF_A * distance + ARC_COEF_B * dotRadius, maxTangentX), ARC_MIN_RATIO * dotRadius);
            // With r 5 and d 14.5: tangentX is 57.485 - 51.967 ≈ 5.518, and tangentY is 5*(14.5 -
            // 11.036)/(20.506 - 10) ≈ 1.649.
            tangentY = dotRadius * (distance - tangentX * 2) / (SQRT2 * distance - 2 * dotRadius);
            return;
        }
        tangentX = Math.max(Math.min(SMALL_ARC_COEF_A * distance + SMALL_ARC_COEF_B * dotRadius, ARC_MAX_RATIO * dotRadius), 0f);
        tangentY = (float) Math.sqrt(Math.pow(dotRadius, 2.0d) - Math.pow(tangentX, 2.0d));
    }

    public final Path buildDotPath(int position, float anchorX, float anchorY, float radius, boolean active) {
        Path path;
        if (active) {
            path = activePath;
        } else {
            path = inactivePath;
        }
        // Paths are shared fields, so the returned object is refilled on every call.
        path.reset();
        float distance = Math.abs(anchorX - anchorY);
        // Past 2.95 radii, or with no target position, there is no bridge; the matching geometry
        // is cleared and an empty path returned.
        if (distance >= 2.95f * radius || position == -1) {
            clearDotGeometry(active);
            return path;
        }
        computeArcOffsets(distance, radius);
        float sqrt2 = SQRT2;
        // These are 45 degree points on each circle, √2/2·r from the centre. The vertical centre
        // is radius, so dots are assumed to start at y = 0.
        float offsetX = sqrt2 * 0.5f * radius;
        float offsetY = sqrt2 * 0.5f * radius;
        // Mirrors the horizontal offsets when the first anchor lies to the right, so the same
        // outline works in both directions.
        if (anchorX > anchorY) {
            tangentX = -tangentX;
            offsetX = -offsetX;
        }
        // Wide gaps get a closed band that starts at the 45 degree points and narrows through the
        // two curves; narrower gaps get only the two curves joined by vertical edges.
        if (distance >= 2.8f * radius) {
            float startX = anchorX + offsetX;
            float startY = radius + offsetY;
            path.moveTo(startX, startY);
            path.lineTo(tangentX + anchorX, tangentY + radius);
            float midX = (anchorX + anchorY) * 0.5f;
            path.quadTo(midX, controlOffset + radius, anchorY - tangentX, tangentY + radius);
            float endX = anchorY - offsetX;
            path.lineTo(endX, startY);
            float otherY = radius - offsetY;
            path.lineTo(endX, otherY);
            path.lineTo(anchorY - tangentX, radius - tangentY);
            path.quadTo(midX, radius - controlOffset, anchorX + tangentX, radius - tangentY);
            path.lineTo(startX, otherY);
            path.lineTo(startX, startY);
        } else {
            path.moveTo(tangentX + anchorX, tangentY + radius);
            float midX = (anchorX + anchorY) * 0.5f;
            path.quadTo(midX, controlOffset + radius, anchorY - tangentX, tangentY + radius);
            path.lineTo(anchorY - tangentX, radius - tangentY);
            path.quadTo(midX, radius - controlOffset, tangentX + anchorX, radius - tangentY);
            path.lineTo(anchorX + tangentX, radius + tangentY);
        }
        return path;
    }

    public final void clearDotGeometry(boolean active) {
        if (active) {
            activeDotRect.setEmpty();
            activePath.reset();
            return;
        }
        // Resetting pendingPosition makes later animation frames produce no inactive bridge.
        pendingPosition = -1;
        inactiveDotRect.setEmpty();
        inactivePath.reset();
    }

    public boolean isRtlLayout() {
        // getLayoutDirection exists only above Jelly Bean, so older devices are always treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        } else {
            return false;
        }
    }

    public int getDotsCount() {
        return dotsCount;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from contentWidth and dotSize, not from the parent's specs.
        super.onMeasure(contentWidth, dotSize);
    }

    /**
     * Removes from the end of both lists; count must not exceed the current number of dots.
     */
    public final void removeDotViews(int count) {
        for (int index = 0; index < count; index++) {
            container.removeViewAt(container.getChildCount() - 1);
            dotViews.remove(dotViews.size() - 1);
        }
    }

    public final void applyDotStyle(boolean stroke, View view, int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        // Stroke style colors only the outline, fill style only the interior; the corner radius
        // applies to both.
        if (stroke) {
            gradientDrawable.setStroke(dotStrokeWidth, color);
        } else {
            gradientDrawable.setColor(color);
        }
        gradientDrawable.setCornerRadius(dotCornerRadius);
    }

    /**
     * Jumps without animation, moving both the selected and the displayed position.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        displayPosition = position;
        updateIndicatorPosition(position);
    }

    // Places the trace indicator on the displayed position; the argument is not used.
    public final void updateIndicatorPosition(int position) {
        updateIndicatorBounds(displayPosition);
        indicatorRect.left = indicatorLeft;
        indicatorRect.right = indicatorRight;
        invalidate();
    }

    /**
     * With spacing 4, size 6 and pitch 14, position 0 gives edges 4 to 10 left-to-right; with five
     * dots (contentWidth 70), right-to-left gives 60 to 66.
     */
    public final void updateIndicatorBounds(int position) {
        if (isRtlLayout()) {
            indicatorRight = contentWidth - (dotSpacing + position * dotPitch);
        } else {
            indicatorRight = dotSpacing + dotSize + position * dotPitch;
        }
        indicatorLeft = indicatorRight - dotSize;
    }

    /**
     * Stopping first cancels a running animation before restarting, so onAnimationStart saves the
     * bar's current edges.
     */
    public final void startAnimation() {
        if (animator == null) {
            return;
        }
        stopAnimation();
        animator.start();
    }

    public void stopAnimation() {
        // The flag is set before cancel so the end callback skips its collapse and queued frames
        // are ignored.
        if (!animationStopped) {
            animationStopped = true;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final void updateContentWidth() {
        // A count below 1 leaves the previous width. Otherwise five dots at pitch 14 give 70.
        if (dotsCount < 1) {
            return;
        }
        contentWidth = dotsCount * dotPitch;
        requestLayout();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the trace covers the dots; empty rects and reset paths draw
        // nothing.
        super.dispatchDraw(canvas);
        canvas.drawRoundRect(indicatorRect, dotCornerRadius, dotCornerRadius, tracePaint);
        canvas.drawRoundRect(activeDotRect, dotCornerRadius, dotCornerRadius, tracePaint);
        canvas.drawPath(activePath, tracePaint);
        canvas.drawRoundRect(inactiveDotRect, dotCornerRadius, dotCornerRadius, tracePaint);
        canvas.drawPath(inactivePath, tracePaint);
    }

    public void setDotsCount(int count) {
        // Uses the old count to remove the old dots before storing the new one, so calling with
        // the same count still rebuilds every dot.
        removeDotViews(dotsCount);
        dotsCount = count;
        updateContentWidth();
        addDots(count);
    }

    public void setDotCornerRadius(int radius) {
        dotCornerRadius = radius;
    }

    /**
     * Stores only; dotPitch and the bar's height were derived in the constructor, and only dots
     * created later use the new size.
     */
    public void setDotSize(int size) {
        dotSize = size;
    }

    public void setDotSpacing(int spacing) {
        dotSpacing = spacing;
    }

    public void setDotStrokeWidth(int width) {
        dotStrokeWidth = width;
    }

    /**
     * Recolors existing dots and keeps the color for dots added later.
     */
    public void setPageIndicatorDotsColor(int color) {
        dotColor = color;
        if (null == dotViews || dotViews.isEmpty()) {
            return;
        }
        for (View view : dotViews) {
            applyDotStyle(strokeEnabled, view, color);
        }
    }

    public void setTraceDotColor(int traceDotColor) {
        // The paint changes at once, and the new color shows on the next draw.
        this.traceDotColor = traceDotColor;
        tracePaint.setColor(traceDotColor);
    }

    public void setIsClickable(boolean clickable) {
        dotClickable = clickable;
    }

    public void setOnDotClickListener(OnDotClickListener onDotClickListener) {
        dotClickListener = onDotClickListener;
    }

    /**
     * Receives the index of the clicked dot.
     */
    public interface OnDotClickListener {
        void onClick(int position);
    }
}
