/*
 * Nested scroll view whose height is capped at maxHeight, which comes from the
 * nxScrollViewMaxHeight attribute or from setMaxHeight. Before the base measure, onMeasure
 * replaces the parent's height spec with an AT_MOST spec at the smaller of the cap and the
 * parent's size.
 */
package com.heytap.nearx.uikit.widget.dialogview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.heytap.nearx.uikit.R;

public class NearMaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeight;

    public NearMaxHeightNestedScrollView(Context context) {
        this(context, null);
    }

    public NearMaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearMaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearMaxHeightScrollView);
        // getDimensionPixelOffset truncates the dimension to whole pixels. A missing attribute
        // gives 0, which means no cap.
        this.maxHeight = a.getDimensionPixelOffset(R.styleable.NearMaxHeightScrollView_nxScrollViewMaxHeight, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // A maxHeight of 0 or less keeps the parent's spec. With AT_MOST the view may be shorter
        // than the cap but never taller: parent 1200 with cap 800 allows at most 800.
        if (this.maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(this.maxHeight, heightSpecSize), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The layout request makes the new cap apply on the next measure pass.
        requestLayout();
    }
}
