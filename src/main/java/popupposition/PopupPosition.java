/*
 * Computes where a popup window should appear next to an anchor view, using only static fields.
 * This makes the state process-wide and shared by every caller. updateLocation or
 * updateLocationWithOffset must run first: they reset the padding, insets, offsets and screen
 * rect, then record the anchor rectangle, the visible window frame and the center point. Any
 * setScreenRect or setInsetRect call has to come after that reset. calculatePosition then places a
 * popup of a given size below the anchor, or above it when there is no room, and clamps it to the
 * bounds given by the four bound getters.
 */
package popupposition;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class PopupPosition {
    /**
     * Holds the root view's screen position minus its window position, filled by
     * updateLocationWithOffset.
     */
    public static int[] locationOffset = new int[2];
    /**
     * Stored in left, top, right, bottom order. These values expand anchorRect, and any non-zero
     * entry switches anchoring from the anchor's center to its top-left point.
     */
    public static int[] paddings = new int[4];
    /**
     * When set, replaces windowFrame as the rectangle the bound getters clamp to; reset clears it.
     */
    public static Rect screenRect = null;
    public static Point center = new Point();
    public static int anchorOffsetY;
    public static int anchorOffsetX;
    public static Rect anchorRect;
    public static Rect windowFrame;
    public static Rect offsetRect = new Rect();
    public static Rect insetRect = new Rect();

    public static void setInsetRect(Rect rect) {
        // The caller's rectangle itself is stored, so the zeroing done by reset changes that same
        // object.
        insetRect = rect != null ? rect : new Rect();
    }

    public static Rect getAnchorRect() {
        return anchorRect;
    }

    /**
     * The inset sizes are added to the popup size and later added to the position. Worked example:
     * center.x 500 and width 300 give x = 350. With anchorRect.bottom 800, a bottom bound of 1000
     * and height 250, the gap of 200 is at most 250. The popup then flips to y = anchorRect.top -
     * 250.
     */
    public static Point calculatePosition(Context context, int width, int height, boolean applyLocationOffset) {
        if (insetRect != null) {
            width = width + insetRect.left + insetRect.right;
            height += insetRect.top + insetRect.bottom;
        }

        Point result = new Point();
        int x = center.x - width / 2;
        int y;
        // With paddings the anchor is a single point, so the popup starts at that point instead of
        // below the anchor.
        if (hasPaddings()) {
            y = center.y;
        } else {
            y = anchorRect.bottom;
        }

        int bottomBound = getBottomBound();
        int aboveY;
        if (hasPaddings()) {
            aboveY = center.y;
        } else {
            aboveY = anchorRect.top;
        }

        // Not enough room below the anchor: place the popup above it
        if (bottomBound - y <= height) {
            y = aboveY - height;
        }

        // The right clamp runs before the left clamp, so the left edge wins for an oversized
        // popup. With width 800 and bounds 0 to 720, x becomes -80 and then 0.
        x = Math.min(x, getRightBound() - width);
        x = Math.max(getLeftBound(), x);
        // The root view's horizontal screen offset is added only when the caller asks, the screen
        // passes isCompatibleScreen and the offset is positive.
        if (applyLocationOffset && isCompatibleScreen(context) && locationOffset[0] > 0) {
            x += locationOffset[0];
        }

        // Only the top edge is clamped, so a popup that flips above a low anchor can still be cut
        // at the top bound.
        y = Math.max(getTopBound(), y);
        if (insetRect != null) {
            x += insetRect.left;
            y += insetRect.top;
        }

        result.set(x, y);
        return result;
    }

    public static int getAnchorY() {
        // With paddings, the anchor's top is used, shifted by the view's own top position only
        // when that position is negative. Without paddings, the vertical center of the anchor rect
        // is used.
        return hasPaddings() ? (anchorOffsetY < 0 ? anchorRect.top + anchorOffsetY : anchorRect.top) : anchorRect.centerY();
    }

    public static int getAnchorX() {
        return hasPaddings() ? (anchorOffsetX < 0 ? anchorRect.left + anchorOffsetX : anchorRect.left) : anchorRect.centerX();
    }

    public static Rect getWindowFrame() {
        return windowFrame;
    }

    public static int[] getLocationOffset() {
        return locationOffset;
    }

    public static int getLeftBound() {
        // windowFrame is assigned only in updateLocationWithOffset, so without a screen rect these
        // getters need that call first.
        Rect bounds = screenRect != null ? screenRect : windowFrame;
        return bounds.left + offsetRect.left + insetRect.left;
    }

    public static int getRightBound() {
        Rect bounds = screenRect != null ? screenRect : windowFrame;
        return bounds.right - offsetRect.right - insetRect.right;
    }

    public static int getTopBound() {
        Rect bounds = screenRect != null ? screenRect : windowFrame;
        return bounds.top + offsetRect.top + insetRect.top;
    }

    public static int getBottomBound() {
        Rect bounds = screenRect != null ? screenRect : windowFrame;
        return bounds.bottom - offsetRect.bottom - insetRect.bottom;
    }

    public static void setScreenRect(Rect rect) {
        screenRect = rect;
    }

    public static boolean hasPaddings() {
        return paddings[0] != 0 || paddings[1] != 0 || paddings[2] != 0 || paddings[3] != 0;
    }

    // True when the configured width in dp matches the screen width in pixels
    public static boolean isCompatibleScreen(Context context) {
        int widthDp = context.getResources().getConfiguration().screenWidthDp;
        float density = context.getResources().getDisplayMetrics().density;
        // Worked example: a screen width of 1080 at density 2.75 gives a ratio of 392.73. The
        // check then passes only for a screenWidthDp of 392 or 393.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        double widthDpValue = widthDp;
        double ratio = screenWidth / density;
        return widthDpValue == Math.floor(ratio) || widthDpValue == Math.ceil(ratio);
    }

    public static void updateLocation(View anchor) {
        updateLocationWithOffset(anchor, 0, 0);
    }

    /**
     * A non-zero offset turns the anchor into a point. For an anchor at left 100, top 200, 50 wide
     * and 40 high, an offset of (10, 20) sets paddings to (-10, -20, -40, -20). The rect then
     * becomes (110, 220, 110, 220), assuming the whole anchor is visible.
     */
    public static void updateLocationWithOffset(View anchor, int offsetX, int offsetY) {
        reset();
        if (offsetX != 0 || offsetY != 0) {
            setPaddings(-offsetX, -offsetY, offsetX - anchor.getWidth(), offsetY - anchor.getHeight());
        }

        int[] location = new int[2];
        windowFrame = new Rect();
        anchorRect = new Rect();
        anchor.getWindowVisibleDisplayFrame(windowFrame);
        anchor.getGlobalVisibleRect(anchorRect);
        anchorRect.left -= paddings[0];
        anchorRect.top -= paddings[1];
        anchorRect.right += paddings[2];
        anchorRect.bottom += paddings[3];
        Rect rootRect = new Rect();
        // The visible frame is narrowed to the part that also lies inside the root view's
        // on-screen rectangle.
        anchor.getRootView().getGlobalVisibleRect(rootRect);
        anchor.getRootView().getLocationOnScreen(location);
        rootRect.offset(location[0], location[1]);
        windowFrame.left = Math.max(windowFrame.left, rootRect.left);
        windowFrame.top = Math.max(windowFrame.top, rootRect.top);
        windowFrame.right = Math.min(windowFrame.right, rootRect.right);
        windowFrame.bottom = Math.min(windowFrame.bottom, rootRect.bottom);
        anchor.getRootView().getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        anchor.getRootView().getLocationInWindow(location);
        int windowX = location[0];
        int windowY = location[1];
        // Difference between the root view's screen and window coordinates
        locationOffset[0] = screenX - windowX;
        locationOffset[1] = screenY - windowY;
        // Shifting by the root view's offset converts the frame into the same window coordinates
        // that calculatePosition produces.
        windowFrame.offset(-locationOffset[0], -locationOffset[1]);
        anchorOffsetY = anchor.getTop();
        anchorOffsetX = anchor.getLeft();
        // Computed last because getAnchorX and getAnchorY read the anchorRect, paddings and anchor
        // offsets assigned just above.
        center.x = getAnchorX();
        center.y = getAnchorY();
    }

    /**
     * Called at the start of every location update. This discards any screen rect, offset rect or
     * insets set earlier.
     */
    public static void reset() {
        setPaddings(0, 0, 0, 0);
        setScreenRect(null);
        offsetRect.set(0, 0, 0, 0);
        insetRect.set(0, 0, 0, 0);
    }

    public static void setPaddings(int left, int top, int right, int bottom) {
        paddings[0] = left;
        paddings[1] = top;
        paddings[2] = right;
        paddings[3] = bottom;
    }
}
