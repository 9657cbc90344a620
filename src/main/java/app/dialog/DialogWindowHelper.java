/*
 * Places an alert dialog window as a popup next to an anchor view or screen point. showAsPopupList
 * makes the window wrap its content without dimming, then waits for the first global layout. At
 * that point the panel gets its popup width, shadow margins and background, the window is moved
 * using the measured decor size, and a size listener is attached. On the panel's first size change
 * the window is moved again, made visible and the listener removed, so the final position uses the
 * resized panel.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.coui.appcompat.dialog.widget.COUIAlertDialogMaxLinearLayout;
import com.support.appcompat.R;

import compat.ResourceColors;
import popupposition.PopupPosition;
import popupposition.PopupUtils;

public class DialogWindowHelper {

    /**
     * Applies the parent panel layout: anchored popup layout with shadow, or max width otherwise.
     */
    public static void applyBottomLayout(final Window window, boolean hasAnchor) {
        applyMaxWidthLayout(window, hasAnchor);
    }

    /**
     * Computes and moves the window to the target anchor position.
     */
    public static void positionAtAnchor(final Window window, View anchorView, Point anchorPoint, Point anchorOffset) {
        computePosition(window, anchorView, anchorPoint, anchorOffset);
    }

    /**
     * Sets a size change listener on the dialog parent panel, if available.
     */
    public static void setSizeChangeListener(final Window window, COUIAlertDialogMaxLinearLayout.OnSizeChangeListener listener) {
        attachSizeChangeListener(window, listener);
    }

    /**
     * Shows window as a popup list at the anchor.
     *
     * <ol>
     *     <li>Prepare window to wrap content, remove dim and align top-left.</li>
     *     <li>Apply alert dialog background/layout for anchored popup once layout is measured.</li>
     *     <li>Position window.</li>
     *     <li>Re-position and show the window on the next size change.</li>
     * </ol>
     */
    public static void showAsPopupList(final Window window, View anchorView, Point anchorPoint, Point anchorOffset) {
        // Wrap width and top-left gravity make the x and y values set later act as offsets from
        // the top-left corner.
        setWidth(window, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.setWindowAnimations(R.style.Animation_COUI_PopupListWindow);
        // The position depends on the measured decor size, which is known only after layout.
        runAfterLayout(window, new PositionedShowTask(window, anchorView, anchorPoint, anchorOffset));
    }

    public interface ShowCallback {
        void onReady();
    }

    /**
     * Holds the anchor arguments so the same position can be recomputed after a later size change.
     */
    private static class PositionedShowTask implements ShowCallback {
        private final Window window;
        private final View anchorView;
        private final Point anchorPoint;
        private final Point anchorOffset;

        PositionedShowTask(Window window, View anchorView, Point anchorPoint, Point anchorOffset) {
            this.window = window;
            this.anchorView = anchorView;
            this.anchorPoint = anchorPoint;
            this.anchorOffset = anchorOffset;
        }

        @Override
        public void onReady() {
            applyBottomLayout(window, true);
            positionAtAnchor(window, anchorView, anchorPoint, anchorOffset);
            // The listener keeps this task so it can reposition with the same anchor values.
            setSizeChangeListener(window, new LayoutChangeListener(this));
        }

        private static class LayoutChangeListener implements COUIAlertDialogMaxLinearLayout.OnSizeChangeListener {
            private final PositionedShowTask task;

            LayoutChangeListener(PositionedShowTask task) {
                this.task = task;
            }

            @Override
            public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
                // Repositions with the new measured size before showing, so the popup appears only
                // after this second placement.
                positionAtAnchor(task.window, task.anchorView, task.anchorPoint, task.anchorOffset);
                task.window.getDecorView().setVisibility(View.VISIBLE);
                // Removed after the first size change, so later size changes do not move the
                // window.
                setSizeChangeListener(task.window, null);
            }
        }
    }

    /**
     * Runs the callback after the decor view has been laid out.
     */
    public static void runAfterLayout(final Window window, final ShowCallback callback) {
        if (callback == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the callback runs once even if more layout
                // passes follow.
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onReady();
            }
        };
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Attaches the size change listener to the dialog parent panel if present.
     */
    public static void attachSizeChangeListener(final Window window, COUIAlertDialogMaxLinearLayout.OnSizeChangeListener listener) {
        View parentPanel = window.findViewById(R.id.parentPanel);
        // Does nothing when the panel is missing or of another type.
        if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
            ((COUIAlertDialogMaxLinearLayout) parentPanel).setOnSizeChangeListener(listener);
        }
    }

    /**
     * Updates the window width via layout params.
     */
    public static void setWidth(final Window window, int width) {
        final WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        window.setAttributes(attr);
    }

    /**
     * With an anchor, the panel gets a fixed popup width and margins for its shadow, equal on
     * three sides and doubled at the bottom; for example, a 12 px shadow gives margins of 12, 12,
     * 12 and 24. Without an anchor only a maximum width is set. Both paths set the dialog
     * background and request a new layout, and a missing panel or other panel type is left
     * unchanged.
     */
    public static void applyMaxWidthLayout(Window window, boolean hasAnchor) {
        View parentPanel = window.findViewById(R.id.parentPanel);
        if (parentPanel instanceof COUIAlertDialogMaxLinearLayout) {
            if (hasAnchor) {
                ViewGroup.LayoutParams layoutParams = parentPanel.getLayoutParams();
                layoutParams.width = getDimenOrDefault(window,
                        R.dimen.coui_dialog_max_width_in_bottom_free,
                        0);

                int shadowSize = getDimenOrDefault(window,
                        R.dimen.support_shadow_size_level_four,
                        0);
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(shadowSize, shadowSize, shadowSize, shadowSize * 2);
                }
                parentPanel.setLayoutParams(layoutParams);

                // Apply shadow around the panel.
                PopupUtils.setShadow(parentPanel,
                        shadowSize,
                        ResourceColors.getColor(window.getContext(), R.color.coui_dialog_follow_hand_spot_shadow_color));
            } else {
                ((COUIAlertDialogMaxLinearLayout) parentPanel).setMaxWidth(
                        getDimenOrDefault(window, R.dimen.coui_dialog_max_width, 0));
            }
            parentPanel.setBackground(getDrawableOrNull(window, R.drawable.coui_alert_dialog_builder_background));
            parentPanel.requestLayout();
        }
    }

    /**
     * Reads a dimension resource, returning fallback if unavailable.
     */
    public static int getDimenOrDefault(Window window, int dimenRes, int fallback) {
        // Resource id 0 or missing resources give the fallback; otherwise getDimensionPixelOffset
        // converts the value to whole pixels and drops the fraction.
        Resources res = window.getDecorView().getResources();
        if (res == null || dimenRes == 0) {
            return fallback;
        }
        return res.getDimensionPixelOffset(dimenRes);
    }

    /**
     * Fetches a drawable by resource id, returning null when missing.
     */
    public static Drawable getDrawableOrNull(Window window, int drawableRes) {
        Context context = window.getDecorView().getContext();
        // Resource id 0 gives null without a lookup.
        if (context == null || drawableRes == 0) {
            return null;
        }
        return context.getDrawable(drawableRes);
    }

    /**
     * Computes window location for an anchor/point/offset and applies it.
     */
    public static void computePosition(final Window window, View anchorView, Point anchorPoint, Point anchorOffset) {
        // There are three cases. A point without a view is used as raw window coordinates with no
        // further adjustment. A view alone is placed by PopupPosition using the decor's measured
        // size. A view with a point places the anchor at that point relative to the view. At least
        // one of anchorView and anchorPoint must be non-null, because the view paths dereference
        // anchorView.
        Point offset;
        if (anchorView == null && anchorPoint != null) {
            setPosition(window, anchorPoint.x, anchorPoint.y);
            return;
        } else if (anchorPoint == null) {
            PopupPosition.updateLocation(anchorView);
            offset = PopupPosition.calculatePosition(anchorView.getContext(), window.getDecorView().getMeasuredWidth(), window.getDecorView().getMeasuredHeight(), true);
            // When the computed top is above the anchor's y, it is moved down by 8 dp, for example
            // 24 px at a density of 3.
            if (offset.y < PopupPosition.getAnchorY()) {
                offset.y = offset.y + dpToPx(anchorView.getContext(), 8f);
            }
        } else {
            PopupPosition.updateLocationWithOffset(anchorView, anchorPoint.x, anchorPoint.y);
            offset = PopupPosition.calculatePosition(anchorView.getContext(), window.getDecorView().getMeasuredWidth(), window.getDecorView().getMeasuredHeight(), true);
        }
        // Makes y relative to the window frame's top; for example, 500 with a frame top of 80
        // becomes 420.
        offset.y = offset.y - PopupPosition.getWindowFrame().top;
        // anchorOffset is added last, in pixels, after the frame correction.
        if (anchorOffset != null) {
            offset.x = offset.x + anchorOffset.x;
            offset.y = offset.y + anchorOffset.y;
        }
        setPosition(window, offset.x, offset.y);
    }

    /**
     * Converts dp to pixel using the given context.
     */
    public static int dpToPx(Context context, float dpValue) {
        // Rounds to the nearest pixel, so 8 dp at a density of 2.625 gives 21 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Sets the window position in pixels.
     */
    public static void setPosition(final Window window, int x, int y) {
        // With top-left gravity, these values are offsets from the top-left corner.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = y;
        window.setAttributes(params);
    }
}
