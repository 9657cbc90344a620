/*
 * A ListView that, after its normal drawing, draws a single space at the canvas origin with a
 * public Paint that callers may reconfigure between redraws.
 */
package com.heytap.nearx.uikit.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

public class NearForegroundListView extends ListView {

    /**
     * Shared by every onDraw call, so changes to its settings apply from the next redraw on.
     */
    public Paint paint = new Paint();

    public NearForegroundListView(Context context) {
        super(context);
    }

    public NearForegroundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearForegroundListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw a blank text with the paint
        canvas.drawText(" ",0,0,paint);
    }
}
