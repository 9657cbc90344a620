/*
 * LinearLayout that caps its measured width and height at maxWidth and maxHeight and reports each
 * size change to an optional listener. The caps come from XML attributes or, for width, from
 * setMaxWidth. onMeasure measures once with the parent's specs, then measures again with an
 * EXACTLY spec at each cap that was exceeded; a cap of 0 disables it. Only the two-argument
 * constructor reads the attributes; the one-argument constructor leaves both caps at 0.
 */
package com.heytap.nearx.uikit.widget.dialogview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.heytap.nearx.uikit.R;

public class NearAlertDialogMaxLinearLayout extends LinearLayout {

    public int maxHeight;
    public int maxWidth;
    /**
     * Called from onSizeChanged after the base class has handled the change; null means no
     * listener.
     */
    public OnSizeChangeListener sizeChangeListener;

    public interface OnSizeChangeListener {
        void onSizeChanged2(int w, int h, int oldw, int oldh);
    }

    public NearAlertDialogMaxLinearLayout(Context context) {
        super(context);
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        // Set when either cap replaced a spec, so the second measure pass runs only when one is
        // needed.
        boolean sizeChanged = false;
        // maxWidth 0 means no width cap. An over-wide result is measured again at exactly the
        // cap: 900 px measured with maxWidth 720 becomes 720.
        if (this.maxWidth != 0 && widthSize > this.maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.EXACTLY);
            sizeChanged = true;
        }
        // As with width, maxHeight 0 means no height cap; otherwise the cap applies whenever the
        // measured height exceeds maxHeight.
        if (this.maxHeight != 0 && heightSize > this.maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.EXACTLY);
            sizeChanged = true;
        }
        if (sizeChanged) {
            // The second pass keeps the parent's spec for a dimension that stayed within its cap.
            // For example, a 500 px wide result with cap 720 is measured again from the parent's
            // width spec, while the height is forced to its cap.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.sizeChangeListener != null) {
            this.sizeChangeListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public NearAlertDialogMaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearAlertDialogMaxLinearLayout);
        // A missing attribute gives 0, which leaves that dimension uncapped.
        this.maxWidth = a.getDimensionPixelSize(R.styleable.NearAlertDialogMaxLinearLayout_maxWidth, 0);
        this.maxHeight = a.getDimensionPixelSize(R.styleable.NearAlertDialogMaxLinearLayout_maxHeight, 0);
        a.recycle();
    }
}
