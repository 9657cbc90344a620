/*
 * Builds an AlertDialog that is placed either by a styled gravity or as a popup next to an anchor
 * view or screen point. The setters record whether a title, message, adapter, custom view or
 * stacked buttons are present. create() uses those flags to attach the styled custom layout and to
 * build an items list with matching top and bottom padding, then configures the created window.
 * Gravity, window animation and the custom layout come from styled attributes read during
 * construction. Anchored windows go to DialogWindowHelper and stay invisible until it has
 * positioned them, and every window gets a listener that forwards touches outside the dialog panel
 * to the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.support.appcompat.R;

import adapter.CheckableListAdapter;
import adapter.ItemsListAdapter;
import popupposition.PopupUtils;

/**
 * A dialog builder that supports anchored display and extended configurations.
 *
 * <p>Features:
 * <ul>
 *   <li>Anchor-based positioning (anchor view or fixed point)</li>
 *   <li>Custom window type and gravity</li>
 *   <li>Dynamic content adaptation using list adapters</li>
 * </ul>
 *
 * <p>Styles are read from the {@code COUIAlertDialogBuilder} attribute block.
 */
public class AnchoredAlertDialogBuilder extends AlertDialog.Builder {
    public static final int defaultStyleAttr = androidx.appcompat.R.attr.alertDialogStyle;
    public static final int defaultStyleRes = R.style.AlertDialogBuildStyle;
    public static final int defaultAnimStyle = R.style.Animation_COUI_Dialog_Alpha;
    /**
     * Theme style passed to the constructor; on screens at least 600 dp wide, the three bottom
     * styles checked in applyWindowParams override the styled gravity and animation.
     */
    public int styleRes;
    /**
     * Read from the style with Gravity.CENTER as fallback and replaceable through setGravity; it
     * is not used for anchored windows or for bottom styles on wide screens.
     */
    public int gravity;
    public int windowAnimStyle;

    /**
     * Layout id from the style; 0 means none, and applyCustomLayout uses it only when no view was
     * set.
     */
    public int customLayoutRes;

    /**
     * Presence flags kept by the setters; applyItemsAdapter turns them into padding choices.
     */
    public boolean hasTitle = false, hasMessage = false, hasAdapter = false;
    /**
     * Items and matching subtitles for the built-in list, used only when no adapter was supplied,
     * with itemsListener as click handler and checkedItems passed through.
     */
    public CharSequence[] items, subtitles;
    public DialogInterface.OnClickListener itemsListener;
    public int[] checkedItems;
    /**
     * Kept only when setAdapter receives a CheckableListAdapter, so its padding can be adjusted at
     * create time.
     */
    public CheckableListAdapter adapter = null;

    public boolean hasCustomView = false;

    /**
     * Window type override; 0 or below keeps the window's own type.
     */
    public int windowType = 0;

    /**
     * Each warning button setter sets this to true, and list adapters then get no bottom padding.
     */
    public boolean buttonsStacked = false;

    /**
     * A non-null anchorView or anchorPoint makes the dialog anchored; with both set, the point is
     * placed relative to the view, and anchorOffset is added to the final position in the
     * view-based cases.
     */
    public View anchorView = null;
    public Point anchorPoint = null;
    public Point anchorOffset = null;

    /**
     * Last dialog built by create(); the outside touch listener is bound to it.
     */
    public AlertDialog dialog;

    public AnchoredAlertDialogBuilder(Context context) {
        this(context, R.style.COUIAlertDialog_BottomWarning);
        readStyledAttributes();
    }

    public AnchoredAlertDialogBuilder(Context context, int style) {
        // The style is applied as a theme around the context, so getContext() and
        // obtainStyledAttributes resolve against it.
        super(new ContextThemeWrapper(context, style));
        styleRes = style;
        readStyledAttributes();
    }

    public AnchoredAlertDialogBuilder setMessageText(CharSequence messageText) {
        // A null or empty message counts as absent, so the list keeps its top padding.
        this.hasMessage = !TextUtils.isEmpty(messageText);
        super.setMessage(messageText);
        return this;
    }

    /**
     * Every warning button variant marks the buttons as stacked, which removes bottom padding from
     * list adapters.
     */
    public AnchoredAlertDialogBuilder setPositiveWarningButton(CharSequence positiveWarningButtonText, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(positiveWarningButtonText, listener);
        setButtonsStacked(true);
        return this;
    }

    public AnchoredAlertDialogBuilder setNegativeWarningButton(CharSequence negativeWarningButtonText, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(negativeWarningButtonText, listener);
        setButtonsStacked(true);
        return this;
    }

    public AnchoredAlertDialogBuilder setNeutralWarningButton(CharSequence neutralWarningButtonText, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(neutralWarningButtonText, listener);
        setButtonsStacked(true);
        return this;
    }

    @Override
    public AnchoredAlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        // Any non-null adapter stops applyItemsAdapter from building its own list.
        hasAdapter = adapter != null;
        super.setSingleChoiceItems(adapter, checkedItem, listener);
        return this;
    }

    public AnchoredAlertDialogBuilder setTitleRes(int titleRes) {
        // The string is resolved only to test whether it is empty; an id that does not exist makes
        // getString throw.
        hasTitle = !TextUtils.isEmpty(getContext().getString(titleRes));
        super.setTitle(titleRes);
        return this;
    }

    public AnchoredAlertDialogBuilder setTitleText(CharSequence title) {
        hasTitle = !TextUtils.isEmpty(title);
        super.setTitle(title);
        return this;
    }

    public AnchoredAlertDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Order matters. applyCustomLayout may call setView, which sets hasCustomView before
     * applyItemsAdapter reads it for bottom padding. dialog must be assigned before
     * applyWindowParams, because the touch listener captures it.
     */
    @Override
    public AlertDialog create() {
        applyCustomLayout();
        applyItemsAdapter();
        dialog = super.create();
        // The window exists only after super.create(), so window settings follow it.
        applyWindowParams(dialog.getWindow());
        return dialog;
    }

    @Override
    public AlertDialog.Builder setView(int layoutRes) {
        // Both setView overloads set the flag, so the styled layout is not added and lists lose
        // their bottom padding.
        hasCustomView = true;
        return super.setView(layoutRes);
    }

    @Override
    public AlertDialog.Builder setView(View view) {
        hasCustomView = true;
        return super.setView(view);
    }

    @Override
    public AnchoredAlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        hasAdapter = adapter != null;
        // Only a CheckableListAdapter is remembered for padding; other adapter types are passed
        // through unchanged.
        if (adapter instanceof CheckableListAdapter) {
            this.adapter = (CheckableListAdapter) adapter;
        }
        super.setAdapter(adapter, listener);
        return this;
    }

    /**
     * Both a supplied checkable adapter and a built list follow one rule: top padding only with
     * neither title nor message, and bottom padding only with neither custom view nor stacked
     * buttons. For example, a title with no buttons and no view gives no top padding but keeps
     * bottom padding.
     */
    public void applyItemsAdapter() {
        if (adapter != null) {
            adapter.setTopPaddingEnabled(!hasTitle && !hasMessage);
            adapter.setBottomPaddingEnabled(!hasCustomView && !buttonsStacked);
        }
        // A caller-supplied adapter wins over items, so items become a list only when no adapter
        // was set.
        if (hasAdapter) return;
        boolean hasItems = items != null && items.length > 0;
        if (hasItems) {
            ItemsListAdapter listAdapter = new ItemsListAdapter(getContext(),
                    !hasTitle && !hasMessage,
                    !hasCustomView && !buttonsStacked,
                    items,
                    subtitles,
                    checkedItems);
            // Goes through the overridden setAdapter, which sets hasAdapter, so a second create()
            // does not build another list.
            setAdapter(listAdapter, itemsListener);
        }
    }

    public final void readStyledAttributes() {
        // Resolved against the themed context, with alertDialogStyle as the default attribute and
        // the builder style as fallback.
        TypedArray ta = getContext().obtainStyledAttributes(null, R.styleable.COUIAlertDialogBuilder,
                defaultStyleAttr, defaultStyleRes);
        gravity = ta.getInt(R.styleable.COUIAlertDialogBuilder_android_gravity, Gravity.CENTER);
        windowAnimStyle = ta.getResourceId(R.styleable.COUIAlertDialogBuilder_windowAnimStyle,
                defaultAnimStyle);

        int contentMaxWidth = ta.getDimensionPixelOffset(R.styleable.COUIAlertDialogBuilder_contentMaxWidth, 0);
        int contentMaxHeight = ta.getDimensionPixelOffset(R.styleable.COUIAlertDialogBuilder_contentMaxHeight, 0);

        customLayoutRes = ta.getResourceId(
                R.styleable.COUIAlertDialogBuilder_customContentLayout, 0);

        boolean isNeedToAdaptMessageAndList =
                ta.getBoolean(R.styleable.COUIAlertDialogBuilder_isNeedToAdaptMessageAndList, false);

        boolean isTinyDialog =
                ta.getBoolean(R.styleable.COUIAlertDialogBuilder_isTinyDialog, false);

        boolean hasLoading =
                ta.getBoolean(R.styleable.COUIAlertDialogBuilder_hasLoading, false);

        boolean isAssignMentLayout =
                ta.getBoolean(R.styleable.COUIAlertDialogBuilder_isAssignMentLayout, false);

        // Recycled after the last read; no value may be taken from ta after this.
        ta.recycle();
    }

    public final void applyCustomLayout() {
        // A view or layout the caller set through setView takes precedence over the styled layout.
        if (hasCustomView || customLayoutRes == 0) return;
        // Because setView sets hasCustomView, a second create() does not add the layout again.
        setView(customLayoutRes);
    }

    public void setButtonsStacked(boolean stacked) {
        this.buttonsStacked = stacked;
    }

    public final void applyWindowParams(Window window) {
        // Anchored dialogs skip the gravity and animation choice here, because DialogWindowHelper
        // sets top-left gravity and the popup animation.
        if (hasAnchor()) {
            DialogWindowHelper.showAsPopupList(window, anchorView, anchorPoint, anchorOffset);
            // The window view will be shown after positioning callback.
            window.getDecorView().setVisibility(View.INVISIBLE);
        } else if (isSmallScreen(window.getContext())){
            // Narrow screens use the styled gravity and animation whatever the style.
            window.setGravity(gravity);
            window.setWindowAnimations(windowAnimStyle);
        } else if (styleRes == R.style.COUIAlertDialog_BottomWarning
                || styleRes == R.style.COUIAlertDialog_List_Bottom
                || styleRes == R.style.COUIAlertDialog_Security_Bottom) {
            // Wide screens with one of the bottom styles are centered and use the default alpha
            // animation instead of the styled values.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(defaultAnimStyle);
        } else {
            window.setGravity(gravity);
            window.setWindowAnimations(windowAnimStyle);
        }

        // Installed on anchored and plain windows alike.
        window.getDecorView().setOnTouchListener(new OutsideTouchListener(dialog));

        final WindowManager.LayoutParams attr = window.getAttributes();
        // Only a positive type replaces the window type.
        if (windowType > 0) {
            attr.type = windowType;
        }
        // Anchored popups wrap their content so the measured size can drive positioning; other
        // dialogs span the window width.
        attr.width = hasAnchor() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
    }

    public final boolean hasAnchor() {
        return anchorView != null || anchorPoint != null;
    }

    /**
     * Takes the screen width converted to dp; for example, 1080 px at a density of 3 is 360 dp,
     * which is below 600 and counts as small.
     */
    public boolean isSmallScreen(Context context) {
        int screenWidth = PopupUtils.getScreenWidth(context);
        int screenWidthDp = PopupUtils.pxToDp(context, screenWidth);
        if (screenWidthDp < 600) {
            // Small screens: < 600 dp
            return true;
        }
        // Large screens: >= 600 dp
        return false;
    }

    /**
     * Decides whether a touch on the decor view falls on the dialog panel or counts as an outside
     * touch.
     */
    public static class OutsideTouchListener implements View.OnTouchListener {
        public final Dialog dialog;
        public final int touchSlop;

        public OutsideTouchListener(Dialog dialog) {
            this.dialog = dialog;
            ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
            // Window touch slop in pixels, used to build a point that lies just outside the
            // window.
            this.touchSlop = config.getScaledWindowTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches inside the parentPanel are left unhandled; touches outside are forwarded to the dialog.
            View parent = v.findViewById(R.id.parentPanel);
            if (parent == null) {
                // Without the panel there is no area to test, so every touch goes straight to the
                // dialog.
                return dialog.onTouchEvent(event);
            }
            // The panel's padding is excluded from the hit area.
            RectF borderRect = new RectF(parent.getLeft() + parent.getPaddingLeft(),
                    parent.getTop() + parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(),
                    parent.getBottom() - parent.getPaddingBottom());
            if (borderRect.contains(event.getX(), event.getY())) {
                return false;
            }

            boolean handled;
            // A copy is sent so the original event keeps its action and position; the copy is
            // recycled after use.
            MotionEvent forwardedEvent = MotionEvent.obtain(event);
            // A release outside the panel becomes ACTION_OUTSIDE, which the dialog's outside-touch
            // check recognizes.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                forwardedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Before API 28 the copy is rewritten as a press at (-touchSlop - 1, -touchSlop - 1),
            // for example (-17, -17) with a slop of 16, which lies past the slop margin and so
            // reads as outside the window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                forwardedEvent.setAction(MotionEvent.ACTION_DOWN);
                forwardedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            // Reports a click for accessibility before the dialog handles the event.
            v.performClick();
            handled = dialog.onTouchEvent(forwardedEvent);
            forwardedEvent.recycle();

            return handled;
        }
    }
}
