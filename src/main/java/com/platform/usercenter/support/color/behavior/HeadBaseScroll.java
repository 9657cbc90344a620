/*
 * Collapses a large title inside a NearAppBarLayout as an attached list scrolls. It reads the
 * screen Y of the list's first visible child and maps it onto title height, title top padding,
 * title and divider alpha, divider width, toolbar title alpha and the app bar's scale progress.
 * onListScroll picks the child, then onListScrollInner1 and onListScrollInner2 run in turn, each
 * recomputing the shared mCurrentOffset against its own thresholds. init only loads dimensions, so
 * a subclass or caller must fill the view references and the mMaxHeight/mMinHeight bounds before
 * the first scroll. When a nested scroll stops with the title partly collapsed, onStopNestedScroll
 * hands a position difference to mSpring.
 */
package com.platform.usercenter.support.color.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.ui.R;

import f4.b_2;

import g4.d_2;

import v3.a_2;

public class HeadBaseScroll extends CoordinatorLayout.Behavior<NearAppBarLayout> {
    private static final String TAG = "HeadScaleListBh";

    public Context mContext;
    public NearToolbar mToolbar;
    public View mDividerLine;
    public int mDividerOffset;
    public TextView mTextView;

    public View mScrollView;
    public View mChild;
    public NearAppBarLayout mAppBarLayout;
    public ViewGroup.LayoutParams mLargeTitleParams;

    public int mStandardScroll;
    public int mMaxHeight = 0;
    public int mMinHeight = 0;
    public int mCurrentOffset;
    public int mOriginLocationY;

    public int mPaddingFifty;
    public int mPaddingSixty;

    public int mLargeTitleHeight;
    public int mTitlePaddingTop;
    public int mTitleInitHeight;

    public int mTotalScaleRange = 0;

    public int mDividerLineMargin;
    public double mTempLocationY = 0;
    public b_2 mSpringSystem = b_2.g();
    public d_2 mSpring = mSpringSystem.c();

    public int[] mLocation = new int[2];
    public static final float TITLE_PADDING_RATIO = 3.7f;

    public boolean mScaleEnable = true;

    public HeadBaseScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadBaseScroll() {
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        mContext = context;
        mPaddingFifty = resources.getDimensionPixelOffset(R.dimen.usercenter_ui_fifty_dp_below_max_height);
        mDividerLineMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.usercenter_ui_common_margin);
        mStandardScroll = mContext.getResources().getDimensionPixelOffset(R.dimen.usercenter_ui_standard_scroll_height);
        mPaddingSixty = resources.getDimensionPixelOffset(R.dimen.usercenter_ui_sixty_dp_below_max_height);
    }

    /**
     * Tracks the first VISIBLE child of the list. If the list is not a ViewGroup, has no children
     * or has none visible, it falls back to the list itself. mChild is cleared first so that a
     * child from the previous call is never reused.
     */
    public void onListScroll() {
        mChild = null;
        if (mScrollView instanceof ViewGroup) {
            int childCount = ((ViewGroup) mScrollView).getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    if (((ViewGroup) mScrollView).getChildAt(i).getVisibility() == View.VISIBLE) {
                        mChild = ((ViewGroup) mScrollView).getChildAt(i);
                        break;
                    }
                }
            }
        }

        if (mChild == null) {
            mChild = mScrollView;
        }
        mAppBarLayout.getLocalVisibleRect(mAppBarFrame);

        onListScrollInner1();
    }

    public void onListScrollInner1() {
        int[] childScreenLocation = new int[2];
        mChild.getLocationOnScreen(childScreenLocation);
        final int y = childScreenLocation[1];

        // Example with mMaxHeight 400 and mStandardScroll 200, so mMinHeight is 200: y 300 gives
        // an offset of 100 and percent 0.5. A y above 400 gives 0 (fully expanded), and a y below
        // 200 pins the offset to 200, giving percent 1.
        if (y < mMinHeight) {
            mCurrentOffset = mStandardScroll;
        } else if (y > mMaxHeight) {
            // Doesn't need scroll in case of scroll to top.
            mCurrentOffset = 0;
        } else {
            mCurrentOffset = mMaxHeight - y;
        }

        float percent = Math.abs(mCurrentOffset) / (float) mStandardScroll;

        // Title height shrinks linearly to 0 at percent 1. The top padding shrinks 3.7 times
        // faster and reaches zero once percent is about 0.27.
        mLargeTitleParams.height = (int) (mLargeTitleHeight * (1 - percent));
        mTextView.setPadding(mTextView.getPaddingLeft(), (int) (mTitlePaddingTop * (1 - TITLE_PADDING_RATIO * percent)),
                mTextView.getPaddingRight(), mTextView.getPaddingBottom());

        if (null != mDividerLine && !a_2.d()) {
                // Title and divider fade over a shorter band, mMaxHeight - mMinHeight -
                // mPaddingFifty. With 400, 200 and 50 that band is 150, so y 300 gives
                // dividerPercent 0.67, title alpha 0.33 and divider alpha 0.67.
                if (y < mMinHeight + mPaddingFifty) {
                    mCurrentOffset = mMaxHeight - mMinHeight - mPaddingFifty;
                } else if (y > mMaxHeight) {
                    // Doesn't need scroll in case of scroll to top.
                    mCurrentOffset = 0;
                } else {
                    mCurrentOffset = mMaxHeight - y;
                }


            float dividerPercent = Math.abs(mCurrentOffset) / (float) (mMaxHeight - mMinHeight - mPaddingFifty);

            // The height computed in onListScrollInner1 is applied to the title view here.
            mTextView.setLayoutParams(mLargeTitleParams);
            mTextView.setAlpha(1 - dividerPercent);
            mDividerLine.setAlpha(dividerPercent);
        }

        onListScrollInner2(y, mCurrentOffset, percent);
    }

    public void onListScrollInner2(int y, int currentOffset, float percent) {

        // Divider width grows as y moves from mMaxHeight - mPaddingSixty down to mMinHeight. At
        // rest it is the app bar width minus twice mDividerLineMargin; fully scrolled, it spans
        // the whole app bar.
        if (null != mDividerLine && !a_2.d()) {
            if (y < mMinHeight) {
                mCurrentOffset = mMaxHeight - mPaddingSixty - mMinHeight;
            } else if (y > mMaxHeight - mPaddingSixty) {
                // Doesn't need scroll in case of scroll to top.
                mCurrentOffset = 0;
            } else {
                mCurrentOffset = mMaxHeight - mPaddingSixty - y;
            }

            float dividerPercent = Math.abs(mCurrentOffset) / (float) (mMaxHeight - mPaddingSixty - mMinHeight);
            ViewGroup.LayoutParams layoutParams2 = mDividerLine.getLayoutParams();
            mDividerOffset = (int) (mDividerLineMargin * 2 * (1 - dividerPercent));
            layoutParams2.width = mAppBarLayout.getWidth() - mDividerOffset;
            mDividerLine.setLayoutParams(layoutParams2);
        }
        if (y < mMinHeight) {
            mCurrentOffset = mMaxHeight - mPaddingFifty - mMinHeight;
        } else if (y > mMaxHeight - mPaddingFifty) {
            // Doesn't need scroll in case of scroll to top.
            mCurrentOffset = 0;
        } else {
            mCurrentOffset = mMaxHeight - mPaddingFifty - y;
        }

        // The toolbar title fades in over mPaddingFifty pixels below mMaxHeight - mPaddingFifty.
        // The y < mMinHeight branch can yield an offset larger than mPaddingFifty, so Math.min
        // caps the ratio at 1. Example: mPaddingFifty 50 and an offset of 25 give alpha 127.
        float titlePercent = Math.min(1f, Math.abs(mCurrentOffset) / (float) mPaddingFifty);

            mToolbar.setTitleTextColor(Color.argb((int) (titlePercent * 255), 0, 0, 0));
        // App bar scaling follows the same percent that sized the title.
        mAppBarLayout.setScaleProgress(percent);
    }

    public void setScaleEnable(boolean scaleEnable) {
        mScaleEnable = scaleEnable;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull NearAppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull NearAppBarLayout child, @NonNull View target, int type) {
        ((ViewGroup) mScrollView).getChildAt(0).getLocationOnScreen(mLocation);
        // The first child's screen Y is read into mLocation before deciding, so both spring values
        // below are measured from where the list stopped.
        int currentHeight = mLargeTitleParams.height;

        // Example with mTitleInitHeight 100: a stopped height of 70 takes this branch and gives
        // mSpring the list's distance from mOriginLocationY. A height of 30 takes the next branch,
        // measured from mMinHeight. A height of 0 with a full-width divider takes neither.
        // mTempLocationY is zeroed each time because the rebound listener scrolls by the spring
        // value minus it.
        if (currentHeight < mTitleInitHeight && currentHeight >= mTitleInitHeight / 2) {
            mTempLocationY = 0;
            mSpring.j(0);
            mSpring.l(mLocation[1] - mOriginLocationY);
        }

        // The spring may already have scrolled the list, so read the height again.
        currentHeight = mLargeTitleParams.height;
        if (currentHeight < mTitleInitHeight / 2 && (currentHeight > 0 || mDividerLine.getLayoutParams().width < mAppBarLayout.getWidth())) {
            mTempLocationY = 0;
            mSpring.j(0);
            mSpring.l(mLocation[1] - mMinHeight);
        }
    }

    public Rect mAppBarFrame = new Rect();
}
