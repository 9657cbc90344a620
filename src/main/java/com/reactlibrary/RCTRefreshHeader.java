package com.reactlibrary;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.views.view.ReactViewGroup;

import yf.d_2;
import yf.e_2;
import yf.f_2;

import zf.b_2;
import zf.c_2;

/**
 * React view group used as a refresh header; all header callbacks are no-ops.
 */
public class RCTRefreshHeader extends ReactViewGroup implements d_2 {

    public RCTRefreshHeader (@NonNull Context context) {
        super(context);
    }

        /**
         * Returns 0 whatever the success flag.
         */
        @Override
        public int s(f_2 layout, boolean success) {
            return 0;
        }

        @Override
        public void b(f_2 layout, int height, int maxDragHeight) {

        }

        @Override
        public void o(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

        }

        @Override
        public void h(f_2 layout, int height, int maxDragHeight) {

        }

        @Override
        public c_2 getSpinnerStyle () {
            // Always reports c_2.d as the spinner style.
            return c_2.d;
        }

        @Override
        public void r(e_2 kernel, int height, int maxDragHeight) {

        }

        @Override
        public void e(f_2 refreshLayout, b_2 oldState, b_2 newState) {

        }

        @Override
        public void setPrimaryColors(int ...colors) {

        }

        @Override
        public void d (float percentX, int offsetX, int offsetMax) {

        }

        @Override
        public boolean f () {
            // Always returns false.
            return false;
        }

        @NonNull
        @Override
        public View getView () {
            return this;
        }
}
