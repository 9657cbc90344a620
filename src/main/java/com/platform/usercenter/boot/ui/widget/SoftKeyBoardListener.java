/*
 * Detects when the soft keyboard is shown or hidden in an activity. It listens for global layouts
 * on the decor view and compares the visible window frame height with the last recorded height.
 * setListener builds an instance and attaches the callback. The first layout only records a
 * baseline, and later height changes larger than 120 pixels fire show or hide with the size of the
 * change.
 */
package com.platform.usercenter.boot.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * @explain 软键盘监听
 */
public class SoftKeyBoardListener {


    private final View rootView;
    /**
     * Holds the last accepted visible height. Zero means no baseline has been taken yet, and the
     * value is replaced only when a change larger than 120 is reported.
     */
    public int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            int visibleHeight = r.height();
            // The first layout pass only stores the baseline and fires no callback.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            //根视图显示高度变小超过120，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 120) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // The baseline moves even when no callback is attached, so tracking stays in step.
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            //根视图显示高度变大超过120，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 120) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

        });
    }

    /**
     * The instance is not returned, and each call registers one more layout listener on the decor
     * view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

}
