/*
 * Title text view for when the text does not fit. If the last line of the laid-out text is
 * ellipsized, it switches to multi-line display of at most 5 lines at the theme's medium text size
 * and measures again.
 */
package com.heytap.nearx.uikit.widget.dialogview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.nearx.uikit.R;

public class NearDialogTitle extends AppCompatTextView {

    public NearDialogTitle(Context context) {
        super(context);
    }

    public NearDialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearDialogTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            // lines > 0 skips an empty layout. A non-zero ellipsis count on the last line means
            // text was cut there.
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                setSingleLine(false);
                setMaxLines(5);
                // The resolved pixel size is applied as-is. A resolved size of 0 leaves the
                // current size.
                TypedArray a = getContext().obtainStyledAttributes(null, R.styleable.TextAppearance, android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
                int defaultSize = a.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
                if (defaultSize != 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize);
                }
                a.recycle();
                // The second measure is needed because the line limit and text size changed after
                // the first pass. The multi-line setting and new size stay in place for later
                // measures.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
