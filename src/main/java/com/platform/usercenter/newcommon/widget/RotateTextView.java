/*
 * Text view that draws its content rotated about its own center by an angle in degrees and always
 * measures as a square. The angle comes from the degree attribute or from setDegrees and is
 * applied only in onDraw, so layout does not account for it.
 */
package com.platform.usercenter.newcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.platform.usercenter.ui.R;

public class RotateTextView extends AppCompatTextView {
    private static final int DEFAULT_DEGREES = 0;
    private int mDegrees;

    public RotateTextView(Context context) {
        // This constructor skips centering and attribute reading, so the angle stays 0 until
        // setDegrees is called.
        super(context, null);
    }

    public RotateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RotateTextView);
        // The attribute is read as a dimension converted to pixels, and that pixel count is used
        // as the angle.
        this.mDegrees = typedArray.getDimensionPixelSize(R.styleable.RotateTextView_degree, 0);
        typedArray.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // Rotates around the view center after the padding offset, and save and restore keep the
        // transform from reaching later drawing.
        canvas.rotate((float) this.mDegrees, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override // android.widget.TextView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to equal the measured width, so 120 by 40 becomes 120 by 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setDegrees(int degrees) {
        this.mDegrees = degrees;
    }
}
