/*
 * Sets up a preference list screen with a toolbar used as the action bar, and keeps the list below
 * the app bar. onCreate sets the status bar padding, sets the layout, finds the views and
 * configures the action bar. When the fragment view is ready, onCreateFragmentViewForActivity
 * waits for layout, measures the app bar and pads the list by that height. It then calls
 * onLayoutReady, which subclasses can override.
 */
package com.platform.usercenter.support.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.newcommon.preference.UCBasePreferenceActivity;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.util.NavigationCommonUtils;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

public class UCBasePreferenceToolbarActivity extends UCBasePreferenceActivity {
    public UwsNetStatusErrorView mErrorView;
    public boolean mIsNeedRedrawTranslucentBar = false;
    public NearToolbar mToolbar;
    public RecyclerView mContentLayout;
    public NearAppBarLayout mColorAppBarLayout;

    /**
     * A subclass that overrides this layout must still provide the error_loading_view, toolbar and
     * abl ids, because onCreate looks them up.
     */
    public int getContentResource() {
        return R.layout.uc_preference_list_toolbar;
    }

    public void hideDivider() {
        mToolbar.hideDivider();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationCommonUtils.scrollPageNeedStatusBarPadding(this, getWindow().getDecorView());
        setContentView(getContentResource());
        mErrorView = Views.findViewById(this, R.id.error_loading_view);
        mToolbar = findViewById(R.id.toolbar);
        mColorAppBarLayout = findViewById(R.id.abl);
        // When a subclass returns false, the toolbar is not set as the action bar and its title is
        // not set here.
        if (supportToolBarAsActionBar()) {
            setSupportActionBar(mToolbar);

            // 设置是否显示回退按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // 设置不显示标题，默认显示应用名称
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setTitle(getWindowTitle());
        }
        // This runs whether or not the toolbar became the action bar, so the layout must contain a
        // toolbar.
        hideDivider();
    }

    public boolean supportToolBarAsActionBar() {
        return true;
    }

    @Override
    public void onCreateFragmentViewForActivity() {
        mContentLayout = getListView();
        ViewCompat.setNestedScrollingEnabled(getListView(), true);
        // The post defers the work until after layout, when the app bar has a real measured
        // height. For example, with a 200px app bar the list gets a top padding of 200px. Turning
        // off clipToPadding lets rows scroll up under the bar.
        mColorAppBarLayout.post(new Runnable() {
            @Override
            public void run() {
                final int topHeight = mColorAppBarLayout.getMeasuredHeight();
                RecyclerView listview = getListViewV2();
                if (listview != null) {
                    listview.setPadding(0, topHeight, 0, 0);
                    listview.setClipToPadding(false);
                }
                onLayoutReady();
            }
        });
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 需要在视图锁定后进行一些操作，可以复写该方法
     * 已经在主线程
     */
    public void onLayoutReady() {

    }

    /**
     * This does nothing when the toolbar is not used as the action bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean enable) {
        if (supportToolBarAsActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    public void setIsTitleCenterStyle(boolean isTitleCenterStyle) {
        mToolbar.setIsTitleCenterStyle(isTitleCenterStyle);
    }

    public void setSubtitle(String subTitle) {
        mToolbar.setSubtitle(subTitle);
    }

    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }
}
