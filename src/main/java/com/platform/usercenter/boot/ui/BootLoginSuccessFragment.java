/*
 * Shows the account that is already signed in during the boot login flow and lets the user leave,
 * switch to another login, or continue with that account. onCreate fetches the activity-scoped
 * BootAccountSessionViewModel through the injected factory, so mFactory must be set before
 * onCreate runs. initView reads the current account from the account core provider and fills the
 * avatar and name. Each click records a trace event and then either finishes the activity or posts
 * a process bean to the view model's mLoginRegisterProcessLiveData for whatever observes it.
 */
package com.platform.usercenter.boot.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.newcommon.util.DisplayUtils;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.boot.beans.BootLoginRegisterProcessBean;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.utils.RtlUtil;
import com.platform.usercenter.widget.AccountLoginHeadView;

public class BootLoginSuccessFragment extends BaseBootFragment implements View.OnClickListener {

    /**
     * Set by BootLoginSuccessFragment_MembersInjector together with mFactory.
     */
    public boolean mIsExp;
    /**
     * Read in onCreate, so injection has to complete before the lifecycle reaches onCreate.
     */
    public ViewModelProvider.Factory mFactory;

    private BootAccountSessionViewModel mSessionViewModel;
    private AccountLoginHeadView mAccountLoginHeadView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives this fragment the same view model instance as
        // BootMainFragment and any other boot fragment in that activity, so the process LiveData
        // set here is shared with them.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory)
                .get(BootAccountSessionViewModel.class);
        // Runs once per onCreate, so a recreated fragment records the page view again.
        uploadStatistics(PowerOnLoginTrace.loginSuccessPage());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boot_login_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        ImageView avatarView = view.findViewById(R.id.avatar);
        TextView accountView = view.findViewById(R.id.account);
        mAccountLoginHeadView = view.findViewById(R.id.account_login_head_view);
        // If the provider lookup throws ComponentException, account stays null and the avatar and
        // name views keep their layout defaults.
        AccountAndSecondaryToken account = null;
        try {
            account = (AccountAndSecondaryToken) HtClient.get().getComponentService().getProvider(IAccountCoreProvider.class).account();
        } catch (ComponentException e) {
            e.printStackTrace();
        }
        if (account != null) {
            if (account.getAccountInfo() != null) {
                // The avatar's circular image size is 50dp converted to pixels for the current
                // screen density.
                int avatarSize = DisplayUtils.dip2px(requireContext(), 50.0F);
                GlideManager.getInstance().setCircularImage(avatarView, account.getAccountInfo().getAvatar(), true, avatarSize, R.drawable.ac_boot_avater, false);
                // The account name is wrapped by RtlUtil so it shows correctly in right-to-left
                // layouts.
                accountView.setText(RtlUtil.getRtlShowName(account.getAccountInfo().getAccountName()));
            }
        }

        // onClick recognises the header's right-hand text view by the id R.id.tv_right.
        mAccountLoginHeadView.getRightTextView().setOnClickListener(this);
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and a click on any other view does nothing.
        if (v.getId() == R.id.back_btn) {
            //返回键
            uploadStatistics(PowerOnLoginTrace.loginSuccessReturnBtn());
            // Closes the hosting activity without changing the signed-in state.
            getActivity().finish();

        } else if (v.getId() == R.id.tv_right) {
            //点击切换-----已登录成功------右上角切换-----跳转其他登录界面
            uploadStatistics(PowerOnLoginTrace.loginSuccessSkipBtn());
            // The skip bean asks the flow to leave this account and go to another login screen.
            // setValue is allowed here because click callbacks run on the main thread.
            mSessionViewModel.mLoginRegisterProcessLiveData.setValue(BootLoginRegisterProcessBean.skip());

        } else if (v.getId() == R.id.login_btn) {
            //点击loginbtn----请求
            uploadStatistics(PowerOnLoginTrace.loginSuccessContinueBtn());
            // The logged bean signals that the user continues with the account shown on this page.
            mSessionViewModel.mLoginRegisterProcessLiveData.setValue(
                    BootLoginRegisterProcessBean.logged()
            );

        }
    }

}
