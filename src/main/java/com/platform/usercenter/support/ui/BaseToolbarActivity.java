/*
 * Activity base that inflates a fixed toolbar layout, then wires its toolbar, app bar, content
 * container and network error view in initBaseView. The content container is padded by the app
 * bar's measured height after layout, so content starts below the bar, and setAppBarVisibility
 * redoes that padding when the bar is shown or hidden. The toolbar becomes the support action bar
 * unless supportToolBarAsActionBar is overridden to return false. Subclasses add their own layout
 * with setContentResource and toggle the error view with showNetworkError and hideNetworkError.
 * mToolbar, mColorAppBarLayout and mIsNeedRedrawTranslucentBar are inherited from
 * BaseCommonActivity.
 */
package com.platform.usercenter.support.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.support.TranslucentBarUtil;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;

/**
 * Description : 通用Activity的基类 扩展 ToolbarActivity
 */

public class BaseToolbarActivity extends BaseCommonActivity {

    /**
     * Container that receives subclass content and the top padding that matches the app bar
     * height.
     */
    public ConstraintLayout mContentLayout;
    private View mTryRefreshDataBtn;

    /**
     * Error view toggled by showNetworkError and hideNetworkError; its retry button is wired by
     * setNetworkError.
     */
    public View mNetErrorView;

    public interface INetworkError {
        void onTryRefreshData();
    }

    /**
     * Must run after the toolbar layout is set, as onCreate does; before that, findViewById
     * returns null and the casts and calls below fail.
     */
    public void initBaseView() {
        mToolbar = (NearToolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(ApkInfoHelper.getAppName(this, getPackageName()));
        mContentLayout = (ConstraintLayout) findViewById(R.id.container);
        mColorAppBarLayout = (NearAppBarLayout) findViewById(R.id.abl);

        mNetErrorView = findViewById(R.id.error_loading_view);
        mTryRefreshDataBtn = mNetErrorView.findViewById(R.id.empty_setting_btn);
        // Posting defers the read until after layout, when the measured height is known;
        // setClipToPadding(false) lets content draw in the padded area under the bar.
        mColorAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = mColorAppBarLayout.getMeasuredHeight();
                mContentLayout.setPadding(0, height, 0, 0);
                mContentLayout.setClipToPadding(false);
            }
        });
        if (supportToolBarAsActionBar()) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is hidden, and setTitle(getWindowTitle()) calls this
            // class's String overload, which writes the title onto the toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            setTitle(getWindowTitle());
            // With translucent bar redraw and the Version.hasL_MR1() check, the app bar gets top
            // padding equal to the status bar height, so the toolbar sits below the status bar.
            if (mIsNeedRedrawTranslucentBar && Version.hasL_MR1()) {
                mColorAppBarLayout.setPadding(0, TranslucentBarUtil.getStatusBarHeight(this), 0, 0);
            }
        }
        hideDivider();
    }

    public void setNetworkError(INetworkError error) {
        // A null callback or a layout without the retry button leaves the button without a
        // listener.
        if (error != null && null != mTryRefreshDataBtn) {
            mTryRefreshDataBtn.setOnClickListener(v -> error.onTryRefreshData());
        }
    }

    public void hideNetworkError() {
        if (mNetErrorView != null) {
            mNetErrorView.setVisibility(View.GONE);
        }
    }

    public void showNetworkError() {
        if (mNetErrorView != null) {
            mNetErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否支持bar
     *
     * @return
     */
    public boolean supportToolBarAsActionBar() {
        return true;
    }

    /**
     * 默认的一些title设置等
     *
     * @return
     */
    public String getWindowTitle() {
        CharSequence chars = getTitle();
        // A null or empty activity title becomes "", so the toolbar never receives null from here.
        if (TextUtils.isEmpty(chars)) {
            return "";
        } else {
            return chars.toString();
        }
    }

    /**
     * hide toolbar divider
     */
    public void hideDivider() {
        mToolbar.hideDivider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_ui_activity_fragment_toolbar);
        initBaseView();
    }

    /**
     * 设置是否显示顶部栏，根据不同状态调用ABL内的view的高度计算方法，重置内容layout的padding,这里直接计算top
     * @param status
     */
    public void setAppBarVisibility(final int status) {
        if (mColorAppBarLayout == null || mContentLayout == null) {
            UCLogUtil.d("appbarLayout or contentLayout is null");
            return;
        }
        mColorAppBarLayout.setVisibility(status);
        mColorAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = mColorAppBarLayout.getMeasuredHeight();
                if (status == View.GONE) {
                    height = 0;
                }
                mContentLayout.setPadding(0, height, 0, 0);
            }
        });
    }

    public void setNavigationIcon(Drawable drawable) {
        mToolbar.setNavigationIcon(drawable);
    }

    public void setNavigationIcon(int icon) {
        mToolbar.setNavigationIcon(icon);
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        mToolbar.setTitle(title);
        // Only a non-empty title calls setNavigationDivider, which is an empty hook in this class.
        if (!TextUtils.isEmpty(title)) {
            setNavigationDivider(getResources().getDrawable(R.drawable.nx_navigation_linear_divider));
        }
    }

    public void setSubtitle(String title) {
        mToolbar.setSubtitle(title);
    }

    /**
     * 设置title居中显示
     *
     * @param isTitleCenter
     */
    public void setIsTitleCenterStyle(boolean isTitleCenter) {
        mToolbar.setIsTitleCenterStyle(isTitleCenter);
    }

    public void setContentResource(@LayoutRes int layoutId) {
        if (mContentLayout != null) {
            // Because no parent is given, the root layout params from the XML are dropped and
            // replaced with MATCH_PARENT in both directions; without the container, setContentView
            // replaces the whole toolbar layout.
            View child = LayoutInflater.from(BaseToolbarActivity.this).inflate(layoutId, null);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(child, params);
        } else {
            setContentView(layoutId);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean isShow) {
        // The check avoids calling getSupportActionBar when the toolbar was never installed as the
        // action bar.
        if (supportToolBarAsActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isShow);
        }
    }

    /**
     * Empty hook that setTitle calls for non-empty titles; subclasses may override it to apply the
     * divider.
     */
    public void setNavigationDivider(Drawable drawable) {

    }
}
