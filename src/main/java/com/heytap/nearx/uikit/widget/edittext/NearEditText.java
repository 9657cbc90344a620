/*
 * Edit text with a top hint and stroke box, error state, an optional word limit, a quick-delete
 * icon and an operate button, each run by a helper object. The constructor records refreshStyle
 * and calls initAttributes. That method always builds UiAndHintUtil and at most one of
 * MaxWordsCounter, NearEditTextDeleteUtil or OperateButtonView; setQuickDeleteDrawable and
 * setRightButton can add a delete helper or operate button later. Drawing, layout, focus, hover,
 * key and touch handling go to whichever helpers exist and otherwise to the base view. The
 * delegate from SpannableDelegates receives the attributes, the hint flag, the enabled state and a
 * refresh on each focus change.
 */
package com.heytap.nearx.uikit.widget.edittext;

import edittextstyle.EditTextStyleHelper;
import delegates.SpannableDelegates;
import edittexthelper.MaxWordsCounter;
import edittexthelper.OperateButtonView;
import edittexthelper.UiAndHintUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.internal.utils.edittext.NearEditTextDeleteUtil;
import com.heytap.nearx.uikit.utils.ColorAttrResolver;
import com.heytap.nearx.uikit.utils.DrawableUtils;
import com.heytap.nearx.uikit.utils.NearViewUtils;

public class NearEditText extends AppCompatEditText {

    /**
     * Style delegate from SpannableDelegates. It resolves the style passed to UiAndHintUtil and
     * later gets attributes, the hint flag, the enabled state and refresh calls.
     */
    public EditTextStyleHelper delegate;
    /**
     * While false, both startActionMode overloads return null instead of starting a mode.
     */
    public boolean actionModeEnabled;
    /**
     * Returned by getNearEditTextNoEllipsisText in place of the shown text while UiAndHintUtil
     * reports an ellipsis.
     */
    public String noEllipsisText;
    /**
     * Gates the delete drawables: getDeleteNormalDrawable, getQuickDeleteDrawable and
     * getDeletePressedDrawable all return null while it is false.
     */
    public boolean quickDeleteEnabled;
    public Drawable quickDeleteDrawable;
    public Drawable deleteIconNormal;
    public Drawable deleteIconPressed;
    public UiAndHintUtil uiAndHintUtil;
    public NearEditTextDeleteUtil deleteUtil;
    public OperateButtonView operateButton;
    public MaxWordsCounter maxWordsUtil;
    /**
     * Starts false, so dispatchStartTemporaryDetach adds no extra onStartTemporaryDetach call
     * unless this public field is set to true.
     */
    public boolean temporaryDetachEnabled;
    /**
     * Style resource taken from the XML style attribute, or from the constructor's defStyle when
     * that is 0; returned by getRefreshStyle.
     */
    public int refreshStyle;

    public NearEditText(Context context) {
        this(context, null);
    }

    public NearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.NearEditTextLineStyle);
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        temporaryDetachEnabled = false;
        this.delegate = (EditTextStyleHelper) SpannableDelegates.create();
        this.actionModeEnabled = true;
        this.noEllipsisText = "";
        // attrs is null when the view is built from code, and a style attribute of 0 means none
        // was set. Either way refreshStyle falls back to defStyle, which the two-argument
        // constructor passes as R.attr.NearEditTextLineStyle.
        if (attrs != null) {
            this.refreshStyle = attrs.getStyleAttribute();
        }

        if (this.refreshStyle == 0) {
            this.refreshStyle = defStyle;
        }

        this.initAttributes(context, attrs, defStyle);
    }

    /**
     * Reads the NearEditText attributes, then builds the helpers. The TypedArray is recycled
     * before any helper is built, so every value it supplies is first copied to a local or a
     * field.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {

        NearViewUtils.configure(this, false);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.NearEditText, 0, 0);

        boolean textHintEnabled = typedArray.getBoolean(R.styleable.NearEditText_nxEnableTopHint, true);
        // The default -1 means no limit; only a value above 0 creates the word counter.
        int maxWords = typedArray.getInteger(R.styleable.NearEditText_nxLimitedWords, -1);
        int wordTextColor = typedArray.getColor(R.styleable.NearEditText_nxLimitedWordsTextColor, Color.parseColor("#4b000000"));
        String operateText = typedArray.getString(R.styleable.NearEditText_nxOperateButtonText);
        int operateTextColor = typedArray.getColor(R.styleable.NearEditText_nxOperateButtonTextColor, Color.WHITE);
        // Default size is 14sp in pixels; at scaledDensity 3 that gives 42 px.
        int operateTextsize = typedArray.getDimensionPixelSize(R.styleable.NearEditText_nxOperateButtonTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
        int operateBackColor = typedArray.getColor(R.styleable.NearEditText_nxOperateButtonBackground, ColorAttrResolver.resolveColor(context, R.attr.nxTintControlNormal, 0));
        boolean operateEnabled = typedArray.getBoolean(R.styleable.NearEditText_nxOperateButton, false);
        boolean isBoldText = typedArray.getBoolean(R.styleable.NearEditText_nxOperateButtonBold, false);
        this.quickDeleteEnabled = typedArray.getBoolean(R.styleable.NearEditText_nxQuickDelete, false);
        this.quickDeleteDrawable = DrawableUtils.fromTypedArray(context, typedArray, R.styleable.NearEditText_nxQuickDeleteDrawable);
        this.deleteIconNormal = DrawableUtils.fromTypedArray(context, typedArray, R.styleable.NearEditText_nxEditTextDeleteIconNormal);
        this.deleteIconPressed = DrawableUtils.fromTypedArray(context, typedArray, R.styleable.NearEditText_nxEditTextDeleteIconPressed);
        typedArray.recycle();
        this.uiAndHintUtil = new UiAndHintUtil(this, attrs, defStyle, textHintEnabled, this.delegate.resolveStyle(this.getContext()));

        // Only one helper is created, in priority order: word counter, then quick delete, then
        // operate button. For example, with nxLimitedWords 20 and nxQuickDelete true only the
        // counter exists and deleteUtil stays null, while quickDeleteEnabled remains true.
        if (maxWords > 0) {
            this.maxWordsUtil = new MaxWordsCounter(this, attrs, maxWords, wordTextColor);
        } else if (this.quickDeleteEnabled) {
            this.deleteUtil = new NearEditTextDeleteUtil(this, this.quickDeleteEnabled);
        } else if (operateEnabled) {
            this.operateButton = new OperateButtonView(this, attrs, operateEnabled);
            // A null attribute text leaves the button's own text; color, bold, size and background
            // are always applied.
            if (operateText != null) {
                this.operateButton.setText(operateText);
            }
            this.operateButton.setTextColor(operateTextColor);
            this.operateButton.setBold(isBoldText);
            this.operateButton.setTextSize(operateTextsize);
            this.operateButton.setBackgroundColor(operateBackColor);
        }


        this.delegate.applyAttributes(this, attrs, 0);
        this.delegate.setHintEnabled(textHintEnabled);
    }

    public void addOnErrorStateChangedListener(NearEditText.OnErrorStateChangedListener listener) {
        this.uiAndHintUtil.getErrorStateHelper().addOnErrorStateChangedListener(listener);
    }

    /**
     * These super* methods expose the base-class handling, which the overrides below skip when a
     * helper is installed.
     */
    public boolean superDispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    public void superDrawableStateChanged() {
        super.drawableStateChanged();
    }

    public boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Hover goes to the delete helper when one exists, otherwise to the base view.
        return this.deleteUtil != null ? this.deleteUtil.dispatchHoverEvent(event) : super.dispatchHoverEvent(event);
    }

    @Override
    public void dispatchStartTemporaryDetach() {
        super.dispatchStartTemporaryDetach();
        if (temporaryDetachEnabled) {
            this.onStartTemporaryDetach();
        }
    }

    /**
     * The hint helper's pre-draw step and the word counter draw before super.draw, so what the
     * base view paints lands over them on the canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.beforeDraw(canvas);
        }

        if (this.maxWordsUtil != null) {
            this.maxWordsUtil.draw(canvas);
        }

        super.draw(canvas);
    }

    /**
     * State changes go only to the hint helper; the base handling is reached through
     * superDrawableStateChanged.
     */
    @Override
    public void drawableStateChanged() {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.onDrawableStateChanged();
        }

    }

    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setBoxFocused(boolean focused) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.updateFocusState(focused, false);
        }

    }

    public Rect getBackgroundRect() {
        return this.uiAndHintUtil != null ? this.uiAndHintUtil.getBackgroundRect() : null;
    }

    public int getBoxStrokeColor() {
        return this.uiAndHintUtil != null ? this.uiAndHintUtil.getBoxStrokeColor() : 0;
    }

    /**
     * A custom quickDeleteDrawable takes precedence over the attribute's normal delete icon.
     */
    public Drawable getDeleteNormalDrawable() {
        if (this.quickDeleteEnabled) {
            return this.quickDeleteDrawable == null ? this.deleteIconNormal : this.quickDeleteDrawable;
        } else {
            return null;
        }
    }

    public Drawable getDeletePressedDrawable() {
        return this.quickDeleteEnabled ? this.deleteIconPressed : null;
    }

    public int getLabelMarginTop() {
        return this.uiAndHintUtil != null ? this.uiAndHintUtil.getLabelMarginTop() : 0;
    }

    /**
     * Integer.MAX_VALUE stands for no limit when there is no word counter.
     */
    public int getMaxWords() {
        return this.maxWordsUtil != null ? this.maxWordsUtil.getMaxWords() : Integer.MAX_VALUE;
    }

    public String getNearEditTextNoEllipsisText() {
        // Without a hint helper, or when it reports no ellipsis, the current text is returned as a
        // String.
        return this.uiAndHintUtil != null && this.uiAndHintUtil.hasEllipsis() ? this.noEllipsisText : String.valueOf(this.getText());
    }

    @Deprecated
    public Drawable getQuickDeleteDrawable() {
        if (this.quickDeleteEnabled) {
            return this.quickDeleteDrawable == null ? this.deleteIconNormal : this.quickDeleteDrawable;
        } else {
            return null;
        }
    }

    public int getRefreshStyle() {
        return this.refreshStyle;
    }

    public CharSequence getTopHint() {
        return this.uiAndHintUtil != null ? this.uiAndHintUtil.getTopHint() : null;
    }

    public UiAndHintUtil getUiAndHintUtil() {
        return this.uiAndHintUtil;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on uiAndHintUtil, which initAttributes always builds during construction.
        this.uiAndHintUtil.onDraw(canvas);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (this.deleteUtil != null) {
            this.deleteUtil.onFocusChanged(focused);
        }
        // The delegate refreshes on every focus change, after the delete helper has seen it.
        this.delegate.refresh();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to the delete helper when one exists; superOnKeyDown keeps the base
        // handling reachable.
        return this.deleteUtil != null ? this.deleteUtil.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.onLayout(changed, left, top, right, bottom);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch priority: first the delete helper if present and handling touch, then the operate
        // button if present and handling touch, else the base view.
        return this.deleteUtil != null && this.deleteUtil.handlesTouch() ? this.deleteUtil.onTouchEvent(event) : (this.operateButton != null && this.operateButton.handlesTouch() ? this.operateButton.onTouchEvent(event) : super.onTouchEvent(event));
    }

    public void removeOnErrorStateChangedListener(NearEditText.OnErrorStateChangedListener listener) {
        this.uiAndHintUtil.getErrorStateHelper().removeOnErrorStateChangedListener(listener);
    }

    public void setActionModeEnable(Boolean enable) {
        this.actionModeEnabled = enable;
    }

    public void setBoxBackgroundMode(int mode) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setBoxBackgroundMode(mode);
        }

    }

    public void setCollapsedHintColor(ColorStateList color) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setCollapsedHintColor(color);
        }

    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // With a delete helper, compound drawables go through it instead of straight to the base
        // view.
        if (this.deleteUtil != null) {
            this.deleteUtil.setCompoundDrawables(left, top, right, bottom);
        } else {
            super.setCompoundDrawables(left, top, right, bottom);
        }

    }

    /**
     * Whether x falls on an end compound drawable of the given width: at the right edge, or at
     * the left one in a right-to-left layout. The delete icon and the operate button use it.
     */
    public boolean isOnEndDrawable(float x, int drawableWidth) {
        // Example: width 500, right padding 20 and a 48 px drawable in a left-to-right layout give
        // a hit for x from 432 up. In right-to-left with left padding 20, x up to 68 hits.
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? x <= getPaddingLeft() + drawableWidth
                : x >= getWidth() - getPaddingRight() - drawableWidth;
    }

    public void setDefaultStrokeColor(int color) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setDefaultStrokeColor(color);
        }

    }

    public void setDeletableDependOnFocus(boolean dependOnFocus) {
    }

    /** Whether the quick-delete button may show. */
    public void setDeleteDrawableEnabled(boolean enabled) {
        this.quickDeleteEnabled = enabled;
    }

    public void setDeleteDrawableVisible(boolean visible) {
        // The shown drawable is the one the delete helper holds, and it is also stored in
        // quickDeleteDrawable. Hiding clears all four compound drawables, not just the end one.
        this.quickDeleteDrawable = this.deleteUtil.getDeleteDrawable();
        if (visible) {
            this.deleteUtil.setDeleteDrawableVisible(true);
            this.setCompoundDrawables(null, null, this.quickDeleteDrawable, null);
        } else {
            this.deleteUtil.setDeleteDrawableVisible(false);
            this.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDisabledStrokeColor(int color) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setDisabledStrokeColor(color);
        }

    }

    public void setEditTextDeleteIconNormal(Drawable iconNormal) {
        if (this.deleteUtil != null) {
            this.deleteUtil.setDeleteIconNormal(iconNormal);
        }

    }

    public void setEditTextDeleteIconPressed(Drawable iconPressed) {
        if (this.deleteUtil != null) {
            this.deleteUtil.setDeleteIconPressed(iconPressed);
        }

    }

    public void setEditTextErrorColor(int color) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setEditTextErrorColor(color);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (this.delegate != null) {
            this.delegate.setEnabled(enabled);
        }

    }

    public void setErrorState(boolean error) {
        this.uiAndHintUtil.getErrorStateHelper().setErrorState(error);
    }

    public void setExpandedHintColor(ColorStateList color) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setExpandedHintColor(color);
        }

    }

    public void setFastDeletable(boolean fastDeletable) {
        if (this.deleteUtil != null) {
            this.deleteUtil.setFastDeletable(fastDeletable);
        }

    }

    public void setFocusStrokeWidth(int width) {
        this.uiAndHintUtil.setFocusStrokeWidth(width);
    }

    public void setFocusedStrokeColor(int focusedStrokeColor) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setFocusedStrokeColor(focusedStrokeColor);
        }

    }

    /**
     * The flag goes to both the hint helper and the delegate so they agree.
     */
    public void setHintEnabled(boolean enabled) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setHintEnabled(enabled);
        }

        this.delegate.setHintEnabled(enabled);
    }

    public void setJumpStateChanged(boolean jumpStateChanged) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setJumpStateChanged(jumpStateChanged);
        }

    }

    public void setNearEditTextNoEllipsisText(String noEllipsisText) {
        this.noEllipsisText = noEllipsisText;
    }

    public void setOnTextDeletedListener(NearEditText.TextDeletedInterceptor textDeletedInterceptor) {
        if (this.deleteUtil != null) {
            this.deleteUtil.setOnTextDeletedListener(textDeletedInterceptor);
        }

    }

    public void setOperateButtonBackgroundColor(int color) {
        if (this.operateButton != null) {
            this.operateButton.setBackgroundColor(color);
        }

    }

    public void setOperateButtonClickListener(View.OnClickListener listener) {
        if (this.operateButton != null) {
            this.operateButton.setOnClickListener(listener);
        }

    }

    public void setOperateButtonText(String title) {
        if (this.operateButton != null) {
            this.operateButton.setText(title);
        }

    }

    public void setOperateButtonTextColor(int color) {
        if (this.operateButton != null) {
            this.operateButton.setTextColor(color);
        }

    }

    public void setOperateButtonTextSize(int size) {
        if (this.operateButton != null) {
            this.operateButton.setTextSize(size);
        }

    }

    /**
     * Turns quick delete on. A newly created delete helper disables any operate button; an
     * existing helper gets the new drawable and has fast delete turned back on.
     */
    public void setQuickDeleteDrawable(Drawable quickDeleteDrawable) {
        this.quickDeleteDrawable = quickDeleteDrawable;
        this.quickDeleteEnabled = true;
        if (this.deleteUtil == null) {
            this.deleteUtil = new NearEditTextDeleteUtil(this, true);
            this.deleteUtil.setQuickDeleteDrawable(quickDeleteDrawable);
            if (this.operateButton != null) {
                this.operateButton.setButtonEnabled(false);
            }
        } else {
            this.deleteUtil.setQuickDeleteDrawable(quickDeleteDrawable);
            this.deleteUtil.setFastDeletable(true);
        }

    }

    public void setQuickDeleteDrawable(int id) {
        this.setQuickDeleteDrawable(DrawableUtils.fromResource(this.getContext(), id));
    }

    /**
     * Flag 1 adds a delete helper and disables an existing operate button. Flag 2 adds an operate
     * button and turns off fast delete on an existing delete helper. Each acts only when that
     * helper is absent, and other flags do nothing.
     */
    public void setRightButton(int flag) {
        if (flag == 1 && this.deleteUtil == null) {
            this.deleteUtil = new NearEditTextDeleteUtil(this, true);
            if (this.operateButton != null) {
                this.operateButton.setButtonEnabled(false);
            }
        }

        if (flag == 2 && this.operateButton == null) {
            this.operateButton = new OperateButtonView(this, null, true);
            if (this.deleteUtil != null) {
                this.deleteUtil.setFastDeletable(false);
            }
        }

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Each setText puts the cursor at the end of the new text; after setting "abc" the caret
        // sits at offset 3.
        Selection.setSelection(this.getText(), this.length());
    }

    @Override
    public void setTextCursorDrawable(int textCursorDrawable) {
        super.setTextCursorDrawable(textCursorDrawable);
    }

    public void setTextDeletedListener(NearEditText.TextDeletedCallback textDeletedListener) {
        if (this.deleteUtil != null) {
            this.deleteUtil.setTextDeletedListener(textDeletedListener);
        }

    }

    public void setTopHint(CharSequence hint) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setTopHint(hint);
        }

    }

    public void setUnFocusStrokeWidth(int width) {
        this.uiAndHintUtil.setUnFocusStrokeWidth(width);
    }

    public void setmHintAnimationEnabled(boolean hintAnimationEnabled) {
        if (this.uiAndHintUtil != null) {
            this.uiAndHintUtil.setHintAnimationEnabled(hintAnimationEnabled);
        }

    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Returning null starts no action mode, so no text selection mode opens while
        // actionModeEnabled is false or the text is null.
        return this.actionModeEnabled && this.getText() != null ? super.startActionMode(callback) : null;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return this.actionModeEnabled && this.getText() != null ? super.startActionMode(callback, type) : null;
    }

    /**
     * Passed to the delete helper by setOnTextDeletedListener; setTextDeletedListener takes the
     * separate TextDeletedCallback form.
     */
    public interface TextDeletedInterceptor {
        boolean onTextDeleted();
    }

    public interface TextDeletedCallback {
        boolean onTextDeleted();
    }

    /**
     * Added and removed through the error-state helper of uiAndHintUtil by
     * addOnErrorStateChangedListener and removeOnErrorStateChangedListener.
     */
    public interface OnErrorStateChangedListener {
        void onErrorStateChanged(boolean errorState);

        void onHintStateChanged(boolean hintState);
    }

}
