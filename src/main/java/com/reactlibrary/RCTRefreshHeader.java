/*
 * Lets a React Native view group act as a header for the smart refresh layout library. It hands
 * itself to the layout as the header view, asks for the FixedFront spinner style and declines
 * horizontal drag. Because it ignores every drag and state callback, what the header shows comes
 * only from the React children rendered inside it.
 */
package com.reactlibrary;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.views.view.ReactViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * React view group used as a refresh header; all header callbacks are no-ops.
 */
public class RCTRefreshHeader extends ReactViewGroup implements RefreshHeader {

    public RCTRefreshHeader (@NonNull Context context) {
        super(context);
    }

        /**
         * Returns 0, so this header asks the refresh layout for no finish-animation time.
         */
        @Override
        public int onFinish(RefreshLayout layout, boolean success) {
            return 0;
        }

        @Override
        public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        }

        @Override
        public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

        }

        @Override
        public SpinnerStyle getSpinnerStyle () {
            // Always reports FixedFront as the spinner style.
            return SpinnerStyle.FixedFront;
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }

        @Override
        public void setPrimaryColors(int ...colors) {

        }

        @Override
        public void onHorizontalDrag (float percentX, int offsetX, int offsetMax) {

        }

        /**
         * Declines horizontal drag, which matches the empty onHorizontalDrag.
         */
        @Override
        public boolean isSupportHorizontalDrag () {
            return false;
        }

        /**
         * The layout measures and places this same view group, so the React children inside it
         * form the header's content.
         */
        @NonNull
        @Override
        public View getView () {
            return this;
        }
}
