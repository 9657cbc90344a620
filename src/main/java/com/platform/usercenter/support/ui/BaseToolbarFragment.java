/*
 * Fragment base that builds its own toolbar screen: onCreateView inflates getLayout, installs the
 * fragment's toolbar as the host activity's action bar, optionally sizes a status-bar spacer,
 * inflates getContentResource into the container, and, when needPaddingTop is true, pads that
 * container below the app bar. Subclasses shape the screen by overriding hooks for layout,
 * content, menus, status bar and padding, and swap toolbar menus with the setIsShow methods. The
 * host must be a BaseCommonActivity, because onCreate casts it and later calls go through it. The
 * IProcessStatus loading-dialog methods are empty here.
 */
package com.platform.usercenter.support.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.support.TranslucentBarUtil;
import com.platform.usercenter.support.webview.IProcessStatus;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

/**
 * Description : Fragment应用的基类
 */

public abstract class BaseToolbarFragment extends BaseCommonFragment implements IProcessStatus {

    /**
     * Found by the error_loading_view id; it stays null when the layout lacks that view.
     */
    public UwsNetStatusErrorView mErrorView;

    /**
     * Always the simple name of BaseToolbarFragment, not of the subclass, unless reassigned.
     */
    public String fragmentTag = BaseToolbarFragment.class.getSimpleName();
    public View mRootView;
    public NearAppBarLayout mColorAppBarLayout;
    public ConstraintLayout mContentLayout;
    public NearToolbar mToolbar;
    public BaseCommonActivity mActivity;
    public View mDivider;
    public View statusBar;

    public String getFragmentTag() {
        // Adding hashCode gives each instance its own tag, for example "BaseToolbarFragment" plus
        // 12345 gives "BaseToolbarFragment12345".
        return fragmentTag + hashCode();
    }

    public int getLayout() {
        return R.layout.usercenter_ui_activity_fragment_toolbar;
    }

    public int getIconMenuRes() {
        // 0 means no icon menu; the menu methods skip inflating when they get 0.
        return 0;
    }

    public int getOperaMenuRes() {
        return 0;
    }

    public int getContentResource() {
        // 0 means initContentLayout adds no child to the container.
        return 0;
    }

    public ActionBar getSupportActionBar() {
        // Relies on mActivity, which onCreate sets, so this is valid only after onCreate.
        return mActivity.getSupportActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is not a BaseCommonActivity; it must be set before
        // onCreateView, which uses it right away.
        mActivity = (BaseCommonActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);

        // 初始化View
        mErrorView = mRootView.findViewById(R.id.error_loading_view);

        NearToolbar toolbar = mRootView.findViewById(R.id.toolbar);
        mToolbar = toolbar;
        // Each fragment's view replaces the host's action bar with its own toolbar, so the
        // fragment whose view is created last owns the action bar.
        mActivity.setSupportActionBar(mToolbar);
        // The 6 dp item spacing is converted to pixels for the current display density.
        mToolbar.setItemSpacing(DisplayUtil.dip2px(getContext(), 6.0F));
        TextView title = mRootView.findViewById(R.id.toolbar_title);
        if (title != null) {
            title.setText(ApkInfoHelper.getAppName(getContext(), getContext().getPackageName()));
        }
        // The spacer inside the app bar is sized to the status bar height and given a transparent
        // background, which pushes the toolbar below the status bar.
        if (needStatusBar()) {
            statusBar = mRootView.findViewById(R.id.status_bar);
            statusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(getContext());
            NearAppBarLayout.LayoutParams layoutParams = new NearAppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBar.setLayoutParams(layoutParams);
            statusBar.setBackgroundColor(getResources().getColor(R.color.common_business_transparent));
        }
        // The back arrow is off by default; setDisplayHomeAsUpEnabled turns it back on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mDivider = mRootView.findViewById(R.id.divider_line);
        // The content layout must exist before initAppBarLayout, because its padding callbacks
        // read mContentLayout.
        initContentLayout();
        initAppBarLayout();

        TranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(), DisplayUtil.getDarkLightStatus(getActivity()));
        hideDivider();

        return mRootView;
    }

    public boolean needStatusBar() {
        return false;
    }

    private void initAppBarLayout() {
        mColorAppBarLayout = mRootView.findViewById(R.id.abl);
        // From Android Q on, a draw listener applies the padding on any draw while the top padding
        // is still 0, so it retries until a non-zero height is applied. Earlier versions apply it
        // once, in a runnable posted after layout.
        if (needPaddingTop()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mColorAppBarLayout.getViewTreeObserver().addOnDrawListener(() -> {
                    if (mContentLayout != null && mColorAppBarLayout != null && mContentLayout.getPaddingTop() == 0) {
                        setAppBarPadding();
                    }
                });
            } else {
                mColorAppBarLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        setAppBarPadding();
                    }
                });
            }
        }
    }

    private void setAppBarPadding() {
        // The measured height is read when the callback runs, after layout, so the content starts
        // just below the app bar.
        int height = mColorAppBarLayout.getMeasuredHeight();
        mContentLayout.setPadding(0, height, 0, 0);
        mContentLayout.setClipToPadding(false);

    }

    private void initContentLayout() {
        mContentLayout = mRootView.findViewById(R.id.container);
        int contentResource = getContentResource();
        if (contentResource != 0 && mContentLayout != null) {
            // Because no parent is given, the child's XML root params are replaced with
            // MATCH_PARENT in both directions.
            View child = LayoutInflater.from(mRootView.getContext()).inflate(contentResource, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(child, params);
        }
    }

    /**
     * set back icon status
     *
     * @param isShow
     */
    public void setDisplayHomeAsUpEnabled(boolean isShow) {
        // true 显示，false 不显示
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(isShow);
    }

    /**
     * set mColorAppBarLayout Behavior
     *
     * @param mBehavior 继承CoordinatorLayout.Behavior的布局行为类
     */
    public void setLayoutBehavior(CoordinatorLayout.Behavior mBehavior) {
        // The cast requires the app bar's parent to be a CoordinatorLayout; otherwise it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams();
        layoutParams.setBehavior(mBehavior);
    }

    /**
     * set mColorAppBarLayout Behavior
     *
     * @param resId 继承CoordinatorLayout.Behavior的布局行为类 String name
     */
    public void setLayoutBehavior(@StringRes int resId) {
        // The string resource must hold a fully qualified class name with an accessible
        // no-argument constructor. Lookup or creation failures are logged and leave the behavior
        // unchanged, but a class that is not a Behavior still fails at the cast.
        try {
            Class<?> aClass = Class.forName(getString(resId));
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams();
            layoutParams.setBehavior((CoordinatorLayout.Behavior) aClass.newInstance());
        } catch (ClassNotFoundException e) {
            UCLogUtil.e(e);
        } catch (InstantiationException e) {
            UCLogUtil.e(e);
        } catch (IllegalAccessException e) {
            UCLogUtil.e(e);
        }
    }

    /**
     * get mColorAppBarLayout Behavior
     */
    public CoordinatorLayout.Behavior getLayoutBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mColorAppBarLayout.getLayoutParams();
        return layoutParams.getBehavior();
    }

    /**
     * 具体的实现需要Fragment处理
     *
     * @param iconVisible true,icon_menu,false
     */
    public void setIsShowMenu(boolean iconVisible) {
        // The menu is cleared first so repeated calls do not stack items; false or a 0 resource
        // leaves the toolbar without menu items.
        mToolbar.getMenu().clear();
        if (iconVisible && (getIconMenuRes() != 0)) {
            mToolbar.inflateMenu(getIconMenuRes());
        }
    }

    /**
     * 具体的实现需要Fragment处理
     *
     * @param operaVisible true,opera_menu,false
     */
    public void setIsShowOperation(boolean operaVisible) {
        mToolbar.getMenu().clear();
        if (operaVisible && (getOperaMenuRes() != 0)) {
            mToolbar.inflateMenu(getOperaMenuRes());
        }
    }

    /**
     * 具体的实现需要Activity处理
     *
     * @param isShow opera_menu || icon_menu,
     */
    public void setIsShowMenuAndOperation(boolean isShow) {
        //del all
        mToolbar.getMenu().clear();
        //set all
        if (isShow) {
            // When shown, the operation menu is inflated first and the icon menu is added after
            // it, in the same toolbar menu.
            if (getOperaMenuRes() != 0) {
                mToolbar.inflateMenu(getOperaMenuRes());
            }
            if (getIconMenuRes() != 0) {
                mToolbar.inflateMenu(getIconMenuRes());
            }
        }
    }

    /**
     * 默认的一些title设置等
     *
     * @return
     */
    public String getWindowTitle() {
        // Returns an empty title by default; onCreateView never calls it, so subclasses must call
        // setTitle themselves.
        return "";
    }

    public boolean needPaddingTop() {
        // false by default, so the container gets no top padding and content may sit under the app
        // bar.
        return false;
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    public void setSubtitle(String title) {
        mToolbar.setSubtitle(title);
    }

    public NearAppBarLayout getColorAppBarLayout() {
        return mColorAppBarLayout;
    }

    /**
     * 设置title居中显示
     *
     * @param isTitleCenter
     */
    public void setIsTitleCenterStyle(boolean isTitleCenter) {
        mToolbar.setIsTitleCenterStyle(isTitleCenter);
    }

    /**
     * hide toolbar divider
     */
    public void hideDivider() {
        mToolbar.hideDivider();
    }

    @Override
    public String currentPageId() {
        // A null page id is passed to page-visit statistics unless a subclass overrides this.
        return null;
    }

    /**
     * 具体的实现需要Activity处理
     *
     * @param isShow
     */
    @Override
    public void showLoadingDialog(boolean isShow, int defaultContent) {
    }

    /**
     * 具体的实现需要Activity处理
     */
    @Override
    public void hideLoadingDialog() {
    }

}
