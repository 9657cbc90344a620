/*
 * Drives a NearAppBarLayout's large title, toolbar title and divider line from the screen Y of the
 * list's first visible child as it scrolls. onListScroll finds that child and sets the large title
 * alpha and divider width. It then calls onListScrollInner for the title top margin, toolbar title
 * alpha and divider alpha, and mCurrentOffset is recomputed at each stage. Each effect is bounded
 * by public Y thresholds such as mListFirstChildInitY and mListFirstChildEndY. init sets none of
 * these, nor the views or mDividerParams, so all of them must be assigned before the first scroll.
 */
package com.platform.usercenter.support.color.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.ui.R;

import f4.b_2;

import g4.d_2;

public class HeadBaseScroll2 extends CoordinatorLayout.Behavior<NearAppBarLayout> {

    private static final String TAG = "HeadScaleListBh";
    
    public Resources mResources;
    public Context mContext;
    public int mStandardScroll;

    public View mDividerLine;
    public TextView mTextView;
    public View mScrollView;
    public NearToolbar mToolbar;
    public LinearLayout.LayoutParams mLargeTitleParams;

    public int mDividerLineMargin;//是2*24dp，在构造函数中完成了赋值
    public int mListFirstChildPadding; // 10dp
    private int mTitleAlphaChangeOffset; // 25dp
    private int mDividerAlphaChangeOffset; // 10dp
    private int mToolbarStartChangeOffset; // 25dp
    private int mTitleMarginChangeOffset; // 40dp

    private float mTitleMarginTopRange;
    private float mTitleAlphaRange;
    private float mToolbarTitleAlphaRange;
    private float mDividerAlphaRange;
    private float mDividerWidthRange;

    public int mToolbarChangeInitY;//List出现顶部的时候首元素的Y坐标
    public int mToolbarChangeOffset;//List出现顶部之前的AppberlayoutY轴滑动的总距离
    public int mCurrentOffset;//Y轴滑动的变化量
    public int mTitleMarginChangEndY;//标题的位移达到mTitleMarginChangeOffset的时候，首元素Y坐标
    public int mDividerWidthChangeInitY;//dividerline的起始变化位置
    public int mListFirstChildEndY = 0;//dividerline宽度增加到最后，首元素Y坐标
    public int mDividerInitWidth;//dividerline的起始宽度
    public int mTitleInitHeight;//初始的title的高度
    public int mLargeTitleHeight;
    public int mTitlePaddingTop;
    public int mMiddleLocationY;
    public int mOriginLocationY;
    public int mTitleInitLocationY;

    public int mListFirstChildInitY = 0;

    public int mTotalScaleRange = 0;

    public b_2 mSpringSystem = b_2.g();
    public d_2 mSpring = mSpringSystem.c();
    public int[] mLocation = new int[2];
    public int[] mListViewLocation = new int[2];
    public int mTempLocationY = 0;
    public boolean mScaleEnable = true;
    public View mChild;
    public NearAppBarLayout mAppBarLayout;
    public ViewGroup.LayoutParams mDividerParams;
    public int mScrollFlag = -1,mPreScrollFlag = -1;

    public HeadBaseScroll2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeadBaseScroll2() {
    }

    private void init(Context context) {
        mResources = context.getResources();
        mContext = context;
        mListFirstChildPadding = mResources.getDimensionPixelOffset(R.dimen.usercenter_ui_uc_10_dp);
        mTitleAlphaChangeOffset = mResources.getDimensionPixelOffset(R.dimen.usercenter_ui_uc_25_dp);
        mDividerAlphaChangeOffset = mResources.getDimensionPixelOffset(R.dimen.usercenter_ui_uc_10_dp);
        mToolbarStartChangeOffset = mResources.getDimensionPixelOffset(R.dimen.usercenter_ui_uc_25_dp);
        mTitleMarginChangeOffset = mResources.getDimensionPixelOffset(R.dimen.usercenter_ui_uc_40_dp);
        mDividerLineMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.usercenter_ui_uc_24_dp) * 2;
        mStandardScroll = mContext.getResources().getDimensionPixelOffset(R.dimen.usercenter_ui_uc_100_dp);
    }

    /**
     * Assigns mChild only when a VISIBLE child exists and otherwise leaves it unchanged. This is
     * why onListScroll clears it first and then falls back to the list itself.
     */
    private void onListScrollHandleViewGroup(){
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
    }

    /**
     * A single offset feeds the margin, toolbar and divider effects that follow. It is
     * mListFirstChildInitY - screenY, clamped to 0 at the top and to mTitleMarginChangeOffset
     * below mTitleMarginChangEndY.
     */
    private void onListScrollInner(int screenY){
        if (screenY < mTitleMarginChangEndY) {
            mCurrentOffset = mTitleMarginChangeOffset;
        } else if (screenY > mListFirstChildInitY) {
            mCurrentOffset = 0;
        } else {
            mCurrentOffset = mListFirstChildInitY - screenY;
        }
        mCurrentOffset = Math.abs(mCurrentOffset);

        // The title slides up by a fraction of its own height. Example: a height of 60, an offset
        // of 20 and mTitleMarginChangeOffset 80 give a range of 0.25 and a topMargin of -15. At or
        // past mTitleMarginChangEndY, the whole height (-60) is used.
        if (screenY > mTitleMarginChangEndY) {
            mTitleMarginTopRange = (float) mCurrentOffset / (float) mTitleMarginChangeOffset;
            mLargeTitleParams.topMargin = (int) (-1 * mTextView.getHeight() * mTitleMarginTopRange);
            mTextView.setLayoutParams(mLargeTitleParams);
        } else {
            mLargeTitleParams.topMargin = -1 * mTextView.getHeight();
            mTextView.setLayoutParams(mLargeTitleParams);
        }

        // The toolbar title stays transparent until the list passes mToolbarChangeInitY. After
        // that it gains alpha once the offset exceeds mToolbarStartChangeOffset. Example: an
        // offset of 70, a start offset of 50 and mToolbarChangeOffset 40 give 0.5, which is alpha
        // 127.
        if (screenY > mToolbarChangeInitY) {
                mToolbar.setTitleTextColor(Color.argb(0, 0, 0, 0));
        } else {
            mToolbarTitleAlphaRange = (mCurrentOffset - mToolbarStartChangeOffset) / (float) mToolbarChangeOffset;
            mToolbar.setTitleTextColor(Color.argb((int) (255 * mToolbarTitleAlphaRange), 0, 0, 0));
        }

        // The divider turns fully opaque once the list is more than mDividerAlphaChangeOffset
        // above mListFirstChildInitY. Closer in, its alpha is the offset over that distance, so 5
        // of 20 pixels gives 0.25.
        if (screenY < mListFirstChildInitY - mDividerAlphaChangeOffset) {
            mDividerLine.setAlpha(1.0f);
        } else {
            mDividerAlphaRange = mCurrentOffset / (float) mDividerAlphaChangeOffset;
            mDividerLine.setAlpha(mDividerAlphaRange);
        }
    }

    public void onListScroll() {
        mChild = null;
        onListScrollHandleViewGroup();
        if (mChild == null) {
            mChild = mScrollView;
        }
        int[] childScreenLocation = new int[2];
        mChild.getLocationOnScreen(childScreenLocation);

        final int screenY = childScreenLocation[1];

        // The large title fades over mTitleAlphaChangeOffset pixels above mListFirstChildInitY.
        // Example with an init Y of 500 and an offset of 50: screenY 480 gives an offset of 20, a
        // range of 0.4 and alpha 0.6. At 450 or less the alpha is 0, and above 500 it is 1.
        if (screenY < mListFirstChildInitY - mTitleAlphaChangeOffset) {
            mCurrentOffset = mTitleAlphaChangeOffset;
        } else if (screenY > mListFirstChildInitY) {
            mCurrentOffset = 0;
        } else {
            mCurrentOffset = mListFirstChildInitY - screenY;
        }

        // The <= here and the < above agree at the boundary, because an offset of exactly
        // mTitleAlphaChangeOffset gives alpha 0 either way.
        if (screenY <= mListFirstChildInitY - mTitleAlphaChangeOffset) {
            mTextView.setAlpha(0.0f);
        } else {
            mTitleAlphaRange = Math.abs(mCurrentOffset) / (float) mTitleAlphaChangeOffset;
            mTextView.setAlpha(1 - mTitleAlphaRange);
        }

        // The divider widens as screenY falls from mDividerWidthChangeInitY to
        // mListFirstChildEndY. Example: with 600 and 400, screenY 500 gives an offset of 100, a
        // range of 0.5 and a width of mDividerInitWidth plus half of mDividerLineMargin.
        if (screenY < mListFirstChildEndY) {
            mCurrentOffset = mDividerWidthChangeInitY - mListFirstChildEndY;
        } else if (screenY > mDividerWidthChangeInitY) {
            mCurrentOffset = 0;
        } else {
            mCurrentOffset = mDividerWidthChangeInitY - screenY;
        }

        // Below mListFirstChildEndY the full margin is added directly, which is the same width the
        // interpolation gives at range 1.
        if (screenY < mListFirstChildEndY) {
            mDividerParams.width = mDividerInitWidth + mDividerLineMargin;
            mDividerLine.setLayoutParams(mDividerParams);
        } else {
            mDividerWidthRange = Math.abs(mCurrentOffset) / (float) (mDividerWidthChangeInitY - mListFirstChildEndY);
            mDividerParams.width = (int) (mDividerInitWidth + mDividerLineMargin * mDividerWidthRange);
            mDividerLine.setLayoutParams(mDividerParams);
        }
        onListScrollInner(screenY);
    }

    public void setScaleEnable(boolean scaleEnable) {
        mScaleEnable = scaleEnable;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull NearAppBarLayout abl, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return super.onStartNestedScroll(coordinatorLayout, abl, directTargetChild, target, axes, type);
    }

}
