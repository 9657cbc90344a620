/*
 * Base preference screen that adds a reusable loading dialog, network-failure toasts and a
 * page-visit statistics call on every resume. showLoadingDialog and hideLoadingDialog implement
 * IProcessStatus. When the user cancels a cancelable dialog, the call goes through
 * dialogCancelListener(1), which calls the onTaskCancel hook and then hides the dialog. Subclasses
 * may override currentPageId and onTaskCancel, which by default return null and do nothing.
 * Resources are swapped for the version from DisplayUtil.getFontNoScaleResource.
 */
package com.platform.usercenter.newcommon.preference;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.common.business.R;
import com.platform.usercenter.support.color.preference.BasePreferenceActivity;
import com.platform.usercenter.support.dialog.DialogCreator;
import com.platform.usercenter.support.webview.IProcessStatus;
import com.platform.usercenter.support.webview.UCStatisticsHelpler;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;

import java.util.HashMap;

public class UCBasePreferenceActivity extends BasePreferenceActivity implements IProcessStatus {
    private Dialog mLoadingDialog;
    public String mPageId = UCStatisticsHelpler.V_DEFAULT;

    private void initListView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // With clipToPadding off, items scroll through the padding area instead of being cut off
        // at it; a null list is ignored.
        recyclerView.setFitsSystemWindows(true);
        recyclerView.setClipToPadding(false);
    }

    private void showLoadingDialogInner(final boolean cancelable, int titleResId) {
        Dialog dialog = this.mLoadingDialog;
        // The dialog is created on first use and then reused, while its cancelable flag, cancel
        // listener and title are reset on every call.
        if (dialog == null) {
            this.mLoadingDialog = DialogCreator.createProgessingDialog(this, 1);
        }
        this.mLoadingDialog.setCancelable(cancelable);
        this.mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The listener is replaced on each call, so only the latest call's flag decides
                // whether a cancel reaches dialogCancelListener.
                if (cancelable) {
                    UCBasePreferenceActivity.this.dialogCancelListener(1);
                }
            }
        });
        // A resource id of 0 or less falls back to the generic loading string.
        if (titleResId > 0) {
            this.mLoadingDialog.setTitle(getString(titleResId));
        } else {
            this.mLoadingDialog.setTitle(getString(R.string.loading));
        }
        // Showing is skipped when the dialog is already visible or the activity is finishing, and
        // any exception from show is dropped.
        if (this.mLoadingDialog.isShowing() || isFinishing()) {
            return;
        }
        try {
            this.mLoadingDialog.show();
        } catch (Exception unused) {
        }
    }

    @Override // com.platform.usercenter.support.webview.IProcessStatus
    public void clientFailStatus(int status) {
        hideLoadingDialog();
        // Status 2 gets its own need-login toast, and every other status is mapped to text by
        // UwsNoNetworkUtil.getNetStatusMessage; the dialog is hidden first either way.
        if (status == 2) {
            CustomToast.showToast(this, R.string.network_status_tips_need_login_no_op);
        } else {
            CustomToast.showToast(this, UwsNoNetworkUtil.getNetStatusMessage(this, status));
        }
    }

    public String currentPageId() {
        return null;
    }

    public void dialogCancelListener(int type) {
        // Only type 1, the value the loading dialog's cancel sends, is handled; other types are
        // ignored.
        if (type == 1) {
            onTaskCancel(type);
            hideLoadingDialog();
        }
    }

    public Activity getSelfActivity() {
        return this;
    }

    public UCBasePreferenceActivity getSelfContext() {
        return this;
    }

    @Override
    public Resources getResources() {
        return DisplayUtil.getFontNoScaleResource(this, super.getResources());
    }

    public CharSequence getWindowTitle() {
        return getTitle();
    }

    @Override // com.platform.usercenter.support.webview.IProcessStatus
    public void hideLoadingDialog() {
        Dialog dialog = this.mLoadingDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.mLoadingDialog.dismiss();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // com.platform.usercenter.support.color.preference.BasePreferenceActivity, com.platform.usercenter.support.color.preference.ColorPreferenceActivity
    public void onCreateFragmentViewForActivity() {
        super.onCreateFragmentViewForActivity();
        // Runs after super so that the list view exists by the time it is configured.
        initListView(getListView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page visit on every resume, not only the first one.
        statisticsStartPage();
    }

    public void onTaskCancel(int type) {
    }

    @Override // com.platform.usercenter.support.webview.IProcessStatus
    public void showLoadingDialog(boolean cancelable, int titleResId) {
        if (!isFinishing()) {
            showLoadingDialogInner(cancelable, titleResId);
        }
    }

    public boolean showNetErrorToast() {
        // Returns true only when the no-connection toast was shown, and false when the activity is
        // finishing or the network is connected.
        if (isFinishing() || NetInfoHelper.isConnectNet(this)) {
            return false;
        }
        CustomToast.showToast(this, R.string.network_status_tips_no_connect);
        return true;
    }

    public void statisticsStartPage() {
        // Passes currentPageId, which is null unless a subclass overrides it, along with the class
        // name and the current title.
        UCStatisticsHelpler.onStatisticsPageVisit(currentPageId(), getClass().getName(), String.valueOf(getTitle()), null);
    }

    public HashMap<String, String> visitpageMap() {
        return null;
    }
}
