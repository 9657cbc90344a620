/*
 * Abstract fragment base that passes handler messages to handlerServerMessage only while the
 * fragment is attached, and shows network-failure toasts chosen by connectivity or by a status
 * code. It also reports a page visit on every resume, using the page id that subclasses supply
 * through currentPageId, and passes hide and show changes to the visit agent. Every public helper
 * first checks isAdded, so calls made after detach do nothing.
 */
package com.platform.usercenter.support.ui;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.common.business.R;
import com.platform.usercenter.support.webview.UCStatisticsHelpler;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tools.handler.WeakHandlerHelper;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;

/**
 * Description : 通用Fragment的基类
 */

public abstract class BaseCommonFragment extends Fragment {
    /**
     * Messages reach handleMessage together with the fragment; the null and isAdded check drops
     * messages that arrive after the fragment has been released or detached, so subclasses never
     * handle them without a host.
     */
    public Handler mHandler = WeakHandlerHelper.getWeakHandler(this, new WeakHandlerHelper.IHandler<BaseCommonFragment>() {
        @Override
        public void handleMessage(Message m, BaseCommonFragment s) {
            if (s != null && s.isAdded()) {
                s.handlerServerMessage(m);
            }
        }
    });

    /**
     * 处理服务器接口访问过程中的连接无网络或网络超时等问题.
     */
    public void clientFailStatus() {
        if (!isAdded()) {
            return;
        }
        // When a network is connected, the failure is treated as a server or timeout error and the
        // generic error title is shown; otherwise the no-connection tip is shown.
        if (NetInfoHelper.isConnectNet(BaseApp.mContext)) {
            CustomToast.showToast(BaseApp.mContext, R.string.dialog_net_error_title);
        } else {
            CustomToast.showToast(BaseApp.mContext,
                    R.string.network_status_tips_no_connect);
        }

    }

    /**
     * 全局统计页面id.
     *
     * @return
     */
    public abstract String currentPageId();

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and runnable, so none can reach
        // handlerServerMessage after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment in a transaction does not call onPause or onResume, so
        // visit tracking is told about these changes here.
        if (hidden) {
            UcVisitAgent.getInstance().onPauseFragment(this);
        } else {
            UcVisitAgent.getInstance().onResumeFragment(this);
        }
    }

    /**
     * Hook with no default behavior; subclasses override it to handle messages posted to mHandler.
     */
    public void handlerServerMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        statisticsStartPage();
    }

    /**
     * 判断是否连接网络. true 无网络
     *
     * @return
     */
    public boolean showNetWorkErrorToast() {
        // A detached fragment also returns true, so callers skip the request just as they would
        // with no network.
        if (!isAdded()) {
            return true;
        }
        if (!NetInfoHelper.isConnectNet(BaseApp.mContext)) {
            CustomToast.showToast(BaseApp.mContext, R.string.network_status_tips_no_connect);
            return true;
        }
        return false;
    }

    /**
     * 统计页面跳转
     */
    public void statisticsStartPage() {
        if (!isAdded()) {
            return;
        }
        // The isAdded guard above keeps getActivity non-null here; String.valueOf turns a null
        // title into the text "null".
        UCStatisticsHelpler.onStatisticsPageVisit(currentPageId(), getClass().getName(), String.valueOf(getActivity().getTitle()), null);
    }

    /**
     * 处理服务器接口访问过程中的连接无网络或网络超时等问题.
     *
     * @param netStatus 2 需要登录，无其他操作; 其他 正常toast 文案
     */
    public void clientFailStatus(int netStatus) {
        if (!isAdded()) {
            return;
        }

        // Status 2 shows the need-login tip; any other code is mapped to a message by
        // UwsNoNetworkUtil.
        if (netStatus == 2) {
            CustomToast.showToast(BaseApp.mContext, R.string.network_status_tips_need_login_no_op);
        } else {
            CustomToast.showToast(BaseApp.mContext, UwsNoNetworkUtil.getNetStatusMessage(BaseApp.mContext, netStatus));
        }
    }
}
