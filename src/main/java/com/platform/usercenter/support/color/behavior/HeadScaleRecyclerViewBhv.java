/*
 * Attaches HeadBaseScroll's collapsing-title logic to a scrolling list. The first qualifying
 * nested scroll captures the app bar's views, the title measurements and the list's starting Y. It
 * then registers a scroll listener that calls onListScroll while mScaleEnable is set.
 * ReboundListener turns updates from mSpring into list scrolls.
 */
package com.platform.usercenter.support.color.behavior;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.platform.usercenter.ui.R;

import g4.c_2;
import g4.d_2;

public class HeadScaleRecyclerViewBhv extends HeadBaseScroll {
    private static final String TAG = "HeadScaleRecyclerView";
    private ReboundListener mReboundListener;
    private RecyclerView.OnScrollListener mListScrollListener;

    public HeadScaleRecyclerViewBhv(Context context, AttributeSet attrs) {
        super(context, attrs);
        mReboundListener = new ReboundListener();
        // The no-arg constructor skips this step, so onStartNestedScroll registers the listener on
        // first use instead.
        mSpring.a(mReboundListener);
    }

    public HeadScaleRecyclerViewBhv() {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, NearAppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {

        // Needs a vertical scroll and child.hasScrollableChildren(). The target's height plus the
        // app bar's height must also cover the coordinator's height.
        boolean started = ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0)
                && child.hasScrollableChildren() && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= child.getHeight();

        // true is returned even when the conditions fail, so the behavior always accepts the
        // nested scroll; only the setup below is skipped.
        if (!started) {
            return true;
        }

        // Setup happens once. After mMaxHeight and mTotalScaleRange are positive, later scrolls
        // keep the first captured geometry.
        if (mMaxHeight > 0 && mTotalScaleRange > 0) {
            return true;
        }

        mTotalScaleRange = child.getTotalScaleRange();

        mContext = coordinatorLayout.getContext();

        mAppBarLayout = child;
        mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        mScrollView = target;

        ((ViewGroup) mScrollView).getChildAt(0).getLocationOnScreen(mLocation);
        // The first child's starting Y becomes both the origin and mMaxHeight. With 400 and an
        // mStandardScroll of 200, the title collapses while that child moves between 400 and 200.
        mOriginLocationY = mLocation[1];
        mMaxHeight = mLocation[1];
        mMinHeight = mMaxHeight - mStandardScroll;

        mDividerLine = mAppBarLayout.findViewById(R.id.divider_line);
        mTextView = mAppBarLayout.findViewById(R.id.toolbar_title);
        mTitlePaddingTop = mTextView.getPaddingTop();
        // Both heights start equal. mTitleInitHeight stays fixed as the reference for
        // onStopNestedScroll's thresholds, while mLargeTitleParams, the title's own params object,
        // has its height rewritten on each scroll.
        mTitleInitHeight = mTextView.getMeasuredHeight();
        mLargeTitleParams = mTextView.getLayoutParams();
        mLargeTitleHeight = mTextView.getMeasuredHeight();
        if (mReboundListener == null) {
            mReboundListener = new ReboundListener();
            mSpring.a(mReboundListener);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!mScaleEnable) {
                        return;
                    }

                    onListScroll();
                }
            });
        } else {
            // Below API 23 only a NearRecyclerView is hooked. Removing the listener before adding
            // it keeps a single registration if setup runs again.
            if (target instanceof com.heytap.nearx.uikit.widget.NearRecyclerView) {
                if (mListScrollListener == null) {
                    mListScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            if (!mScaleEnable) {
                                return;
                            }

                            onListScroll();
                        }
                    };
                }
                ((com.heytap.nearx.uikit.widget.NearRecyclerView) target).removeOnScrollListener(mListScrollListener);
                ((com.heytap.nearx.uikit.widget.NearRecyclerView) target).addOnScrollListener(mListScrollListener);
            }
        }

        return true;
    }

    public class ReboundListener extends c_2 {
        private ReboundListener() {
        }

        @Override
        public void onSpringUpdate(d_2 spring) {
            // Scrolls by the change in the spring's value since the last update, then records the
            // new value. The base class zeroes mTempLocationY before each mSpring.l call, so the
            // first step counts from zero.
            mScrollView.scrollBy(0, (int) (spring.c() - mTempLocationY));
            mTempLocationY = mSpring.c();
        }
    }
}
