/*
 * Drives the look of an AppBarLayout from the scroll position of the content below it. It never
 * claims a nested scroll: the first vertical nested-scroll start caches the bar's measured size,
 * the scrolling view and its divider view, then attaches a scroll listener to the scrolling view.
 * On each scroll event, onListScroll reads the on-screen Y of the scrolling view's first visible
 * child. That Y sets the divider's alpha and width, or the bar's elevation when
 * UCRuntimeEnvironment.isRed is set. The cached fields must be filled before any listener fires,
 * and they are, because the listener is attached only after caching.
 */
package com.platform.usercenter.uws.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

/**
 * Keeps the class under shrinking, since CoordinatorLayout builds a behavior named in a layout by
 * reflection through the (Context, AttributeSet) constructor.
 */
@Keep
public class UwsSecondToolbarBehavior extends CoordinatorLayout.Behavior<AppBarLayout>
        implements AbsListView.OnScrollListener {
    /**
     * Last offset applied to the divider or elevation; it is overwritten by each mapping step.
     */
    private int mCurrentOffset;
    private View mScrollView;
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated per scroll event.
     */
    private int mLocation[] = new int[2];
    private int mMaxHeight;
    private int mMinHeight;

    /**
     * On-screen Y of the tracked child, the single input to all three mappings below.
     */
    private int mLocationY;

    private int mStandardScroll;
    private int mAlphaMinHeight;
    /**
     * Scratch result of whichever mapping ran last.
     */
    private int mNewOffset;

    // 离边的距离
    private int mMarginLeftRight;
    // 最大的宽度
    private int mMaxWidth;

    private View mDivider;
    /**
     * Same LayoutParams object as the divider holds, edited in place for width changes.
     */
    private ViewGroup.LayoutParams mDividerParams;

    private AppBarLayout mAppBarLayout;

    private View mChild;

    private Context mContext;

    public UwsSecondToolbarBehavior() {
    }

    public UwsSecondToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Loads the scroll distance that the mappings scale against and the side margin that the
     * divider width shrinks by.
     */
    private void init(Context context) {
        mMarginLeftRight = context.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        mStandardScroll = context.getResources().getDimensionPixelOffset(R.dimen.uc_100_dp);
        mMinHeight = 0;
    }

    private void onListScroll() {
        // Reset on each event so a child that has become hidden is not tracked.
        mChild = null;
        if (mScrollView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) mScrollView;
            if (viewGroup.getChildCount() > 0) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                        mChild = viewGroup.getChildAt(i);
                        break;
                    }
                }
            }
        }
        // An empty or non-group scrolling view is measured directly.
        if (mChild == null) {
            mChild = mScrollView;
        }
        mChild.getLocationOnScreen(mLocation);
        mLocationY = mLocation[1];

        // 下拉，算偏移值
        mNewOffset = 0;
        onListScrollInner();
    }

    private void onListScrollInner() {
        // 下拉，设置透明度
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            // With H = mMaxHeight = 300 and mStandardScroll = 100, Y = 275 gives offset 25 and
            // alpha 25 / 50 = 0.5. Y below 250 clamps to full alpha 1, and Y above 300 gives 0.
            if (mLocationY < mAlphaMinHeight) {
                // 过头了，直接中间色
                mNewOffset = mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight) {
                // 没有动
                mNewOffset = 0;
            } else {
                // 中间过渡
                mNewOffset = mMaxHeight - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float percent = (float) Math.abs(mCurrentOffset) / (mStandardScroll / 2);
            mDivider.setAlpha(percent);
        }

        // 上推，设置宽度
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            // Uses the band from H - S to H - S/2. With H = 300 and S = 100, Y = 225 gives offset
            // 25 and percent 0.5. Writing S - S/2 instead of S/2 keeps the odd case exact: S = 101
            // gives 51.
            if (mLocationY < mMaxHeight - mStandardScroll) {
                mNewOffset = mStandardScroll - mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight - mStandardScroll / 2) {
                mNewOffset = 0;
            } else {
                mNewOffset = mMaxHeight - mStandardScroll / 2 - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float percent = (float) Math.abs(mCurrentOffset) / (mStandardScroll - mStandardScroll / 2);
            // At percent 0 the divider is inset by mMarginLeftRight on each side. At percent 1 it
            // spans the bar's full measured width.
            mDividerParams.width = (int) (mMaxWidth - 2 * mMarginLeftRight * (1 - percent));
            mDivider.setLayoutParams(mDividerParams);
        }

        onListScrollShadow();
    }

    /**
     * 按滚动位置设置 AppBarLayout 的阴影高度
     */
    private void onListScrollShadow() {
        // Uses the same band and clamping as the alpha mapping, so the elevation runs from 0 to 8
        // pixels as Y moves from H down to H - S/2.
        if (UCRuntimeEnvironment.isRed) {
            if (mLocationY < mAlphaMinHeight) {
                // 过头了，直接中间色
                mNewOffset = mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight) {
                // 没有动
                mNewOffset = 0;
            } else {
                // 中间过渡
                mNewOffset = mMaxHeight - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float percent = (float) Math.abs(mCurrentOffset) / (mStandardScroll / 2);
            // setElevation exists only from API 21, so older devices get no shadow change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAppBarLayout.setElevation(8f * percent);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onListScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 只要滑动，就分发这个方法
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is associated with
     * @param appBarLayout      the AppBarLayout this Behavior is attached to
     * @param child             the direct child of the CoordinatorLayout that contains target
     * @param target            the view that initiated the nested scroll
     * @param nestedScrollAxes  the axes that this nested scroll applies to. See
     *                          {@link ViewCompat#SCROLL_AXIS_HORIZONTAL},
     *                          {@link ViewCompat#SCROLL_AXIS_VERTICAL}
     * @return always false
     */
    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout,
                                       @NonNull final AppBarLayout appBarLayout, @NonNull View child, @NonNull final View target,
                                       int nestedScrollAxes, int type) {
        // 只处理滚动问题
        boolean started;
        // Accepts only vertical scrolls where the scrolling child leaves at most the bar's height
        // of the coordinator uncovered, that is, where it fills the space below the bar.
        started = ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) && coordinatorLayout.getHeight() - child.getHeight() <= appBarLayout
                .getHeight();
        if (started) {
            // 仅仅获取一次即可
            if (mMaxHeight <= 0) {
                mContext = coordinatorLayout.getContext();
                mMaxHeight = appBarLayout.getMeasuredHeight();
                mAlphaMinHeight = mMaxHeight - mStandardScroll / 2;

                mScrollView = target;

                mDivider = appBarLayout.findViewById(R.id.divider_line);
                if (mDivider != null) {
                    mDividerParams = mDivider.getLayoutParams();
                }
                mMaxWidth = appBarLayout.getMeasuredWidth();

                mAppBarLayout = appBarLayout;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 any view reports scroll changes. Registering replaces the target's
                // earlier listener, so repeat starts do not stack listeners.
                target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        onListScroll();
                    }
                });
            } else {
                // Below API 23 only AbsListView targets can report scrolls, and other targets
                // leave the bar unchanged.
                if (target instanceof AbsListView) {
                    ((AbsListView) target).setOnScrollListener(this);
                }
            }

        }

        // Returning false means no nested pre-scroll or scroll calls follow. All updates come
        // through the listeners attached above.
        return false;
    }

}
