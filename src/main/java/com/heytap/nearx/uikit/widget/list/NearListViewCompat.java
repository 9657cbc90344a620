/*
 * A ListView that wraps its selector drawable in a switchable wrapper and draws that selector
 * itself, beneath the children, within selectorBounds. On each drawable state change the wrapper
 * is switched back on. The view's state is then forwarded to the selector only when
 * isSelectorActive holds, which needs both isSelectorStateAllowed and the pressed state. The
 * constructor looks up an AbsListView field by reflection and keeps the result in
 * childEnabledField.
 */
package com.heytap.nearx.uikit.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import java.lang.reflect.Field;

public class NearListViewCompat extends ListView {

    /**
     * While disabled, draw paints nothing and setState and setVisible return false without
     * reaching the wrapped drawable, so it keeps its last state.
     */
    public static class ToggleDrawableWrapper extends DrawableWrapper {
        public boolean enabled = true;

        public ToggleDrawableWrapper(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas) {
            if (enabled) {
                super.draw(canvas);
            }
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean setState(int[] stateSet) {
            if (enabled) return super.setState(stateSet);
            return false;
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            if (enabled) return super.setVisible(visible, restart);
            return false;
        }

    }

    public ToggleDrawableWrapper selectorWrapper;
    public Field childEnabledField;
    /**
     * The selector is drawn only once this holds a non-empty rectangle.
     */
    public final Rect selectorBounds = new Rect();

    public NearListViewCompat(Context context) {
        this(context, null);
    }

    public NearListViewCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearListViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            // If the field is absent, the stack trace is printed, childEnabledField stays null and
            // construction still completes.
            childEnabledField = AbsListView.class.getDeclaredField("mIsChildViewEnabled");
            childEnabledField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false here, so isSelectorActive is false and updateSelectorState forwards nothing
     * unless a subclass overrides this.
     */
    public boolean isSelectorStateAllowed() {
        return false;
    }

    public void setSelectorEnabled(boolean enabled) {
        if (selectorWrapper != null) {
            selectorWrapper.setEnabled(enabled);
        }
    }

    public void drawSelector(Canvas canvas) {
        if (!selectorBounds.isEmpty()) {
            final Drawable selector = getSelector();
            if (selector != null) {
                selector.setBounds(selectorBounds);
                selector.draw(canvas);
            }
        }
    }

    public boolean isSelectorActive() {
        return isSelectorStateAllowed() && isPressed();
    }

    public void updateSelectorState() {
        final Drawable selector = getSelector();
        if (selector != null && isSelectorActive()) {
            selector.setState(getDrawableState());
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn before super.dispatchDraw so the child views paint over the selector.
        drawSelector(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Enabling first matters because a disabled wrapper would ignore the setState call that
        // follows.
        setSelectorEnabled(true);
        updateSelectorState();
    }

    @Override
    public void setSelector(Drawable selector) {
        // A null selector leaves selectorWrapper null, which turns setSelectorEnabled into a
        // no-op.
        selectorWrapper = selector != null ? new ToggleDrawableWrapper(selector) : null;
        super.setSelector(selectorWrapper);
        Rect padding = new Rect();
        if (null != selector) {
            selector.getPadding(padding);
        }
    }
}
