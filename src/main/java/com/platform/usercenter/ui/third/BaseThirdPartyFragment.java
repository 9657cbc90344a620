/*
 * Builds the row of third-party login buttons and runs a button click through to the login flow.
 * initThirdModules filters the provider's supported types, inflates one tagged button per
 * remaining type into a container from createContainer, and once layout finishes marks the button
 * whose logo matches the saved last-login name. A click stores the view and opens the agreement
 * flow; only when mPrivacyCallBack sees the agreement checked does gotoThirdPartyView read the tag
 * and launch mThirdPartyLoginObserver. onCreate must have run first, since every later step uses
 * the observers and providers it creates.
 */
package com.platform.usercenter.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.ui.api.IProcessProvider;
import com.platform.usercenter.account.LoginHalfPrivacyTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.third.ThirdType;
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.data.AgreementResult;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.observer.AccountAgreementObserver;
import com.platform.usercenter.observer.ThirdLoginObserver;
import com.platform.usercenter.third.stragety.AuthorizeConstants;
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel;
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.AccountConfigManagerUtil;
import com.platform.usercenter.utils.EUConfigurations;
import com.platform.usercenter.viewmodel.SessionViewModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseThirdPartyFragment extends BaseInjectFragment implements ThirdLoginObserver.IThirdEventListener {
    private static final String TAG = "BaseThirdPartyFragment";
    private static final String PKG_NAME_WX = "com.tencent.mm";
    private static final String PKG_NAME_PENGUIN = "com.tencent.mobileqq";

    /**
     * 第三方登录按钮的点击类型
     */
    public static final int THIRD_BTN_CLICK_TYPE = 0;

    @Inject
    public ViewModelProvider.Factory mFactory;

    @Inject
    public boolean mIsExp;

    public ThirdLoginViewModel mThirdLoginViewModel;
    public IThirdPartyLoginProvider mThirdPartyLoginProvider;
    public IProcessProvider mProcessProvider;
    public SessionViewModel mSessionViewModel;
    public ThirdLoginObserver mThirdPartyLoginObserver;
    private AccountAgreementObserver mAccountAgreementObserver;
    /**
     * Clicked button, saved by thirdPartyOnClickListener so mPrivacyCallBack can resume that click
     * once the agreement result comes back.
     */
    private View tempPrivacyView;

    /**
     * Runs after the agreement flow; a trace is uploaded and login continues only if the user
     * checked the agreement, and the trace kind follows getPlanType.
     */
    private final Callback<AgreementResult> mPrivacyCallBack = result -> {
        if (result.getChecked()) {
            if (result.getPlanType()) {
                AutoTrace.Companion.get().upload(LoginHalfPrivacyTrace.useProtocolAirBtn("1", result.getPopShowTrace()));
            } else {
                AutoTrace.Companion.get().upload(LoginHalfPrivacyTrace.useProtocolBtn("1", result.getDialogShowTrace()));
            }
            gotoThirdPartyView(tempPrivacyView);
        } else {
            UCLogUtil.w(TAG, "privacy item is not checked");
        }
    };
    /**
     * Maps the saved last-login names to the same drawables set as ThirdType logos, so
     * showLastLoginPopup can match a saved name to a button by comparing resource ids.
     */
    private HashMap<String, Integer> mStaticMap = new HashMap<>();


    private View addLoginView(ViewGroup layout, ThirdType thirdType, int index) {
        // Inflated with no parent, then given the container's default params by addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ac_ui_half_third, null);
        ImageView logIcon = view.findViewById(R.id.iv_third_icon);
        TextView textView = view.findViewById(R.id.tv_third_name);
        logIcon.setImageResource(thirdType.getLogoId());
        textView.setText(getLoginName(thirdType.name()));
        // The tag is how gotoThirdPartyView knows which login to start; the fresh id keeps
        // repeated inflations of the same layout from sharing one id.
        view.findViewById(R.id.fl_third).setTag(thirdType);
        view.findViewById(R.id.fl_third).setOnClickListener(thirdPartyOnClickListener());
        view.findViewById(R.id.fl_third).setId(View.generateViewId());
        layout.addView(view);
        return view;
    }

    /**
     * Removes types that the remote showThird switch hides and returns the same list it was given.
     */
    private List<ThirdType> excludeExpModule(List<ThirdType> tempThirdTypeList) {
        String showThird = UcConfigManager.getInstance().getValue("showThird","0", String.class);
        String thirdParty = "000" + showThird;
        ThirdType[] thirdTypes = new ThirdType[]{ThirdType.FB, ThirdType.GG, ThirdType.LN};
        /*
        逆序三位(facebook-->GG-->LN)，为1隐藏，为0显示
        thirdParty初始化为000,为了避免转化的字符串不足三位，做补零操作
         */
        String allThirdType = new StringBuilder(thirdParty).reverse().subSequence(0, 3).toString();
        String[] split = allThirdType.split("");
        for (int i = 0; i < 3; i++) {
            if (!"1".equals(split[i])) {
                continue;
            }
            tempThirdTypeList.remove(thirdTypes[i]);
        }
        return tempThirdTypeList;
    }

    /**
     * 判断微信、QQ是否可用，不可用时不显示对应的第三方登录
     */
    private List<ThirdType> excludeMBAModule(List<ThirdType> supportList) {
        // Types whose app package is not enabled are dropped, so their buttons never appear.
        if (!OutsideApk.isEnabled(requireActivity(), PKG_NAME_WX)) {
            supportList.remove(ThirdType.WEI_XIN);
        }

        if (!OutsideApk.isEnabled(requireActivity(), PKG_NAME_PENGUIN)) {
            supportList.remove(ThirdType.KOU_KOU);
        }
        return supportList;
    }

    private String getLoginName(String name) {
        if ("KOU_KOU".equals(name)) {
            return getString(R.string.third_qq_name);
        }
        if ("WEI_XIN".equals(name)) {
            return getString(R.string.third_wechat_name);
        }
        if ("FB".equals(name)) {
            return getString(R.string.ac_ui_facebook);
        }
        if ("GG".equals(name)) {
            return getString(R.string.ac_ui_google);
        }
        if ("LN".equals(name)) {
            return getString(R.string.ac_ui_line);
        }
        // Unknown type names get an empty label.
        return "";
    }

    private void gotoThirdPartyView(View v) {
        // Earlier authorize state is cleared and the click is reported to the subclass before the
        // chosen login is launched; each type passes its own number to launch.
        AuthorizeConstants.clear();
        final ThirdType tag = (ThirdType) v.getTag();
        onThirdEvent(new ThirdLoginObserver.ThirdLoginEvent<>(THIRD_BTN_CLICK_TYPE, tag));
        switch (tag) {
            case FB:
                AuthorizeConstants.setAuthorizeCurrent(AuthorizeConstants.AUTHORIZE_FB);
                mThirdPartyLoginObserver.launch(64206, tag);
                break;
            case GG:
                AuthorizeConstants.setAuthorizeCurrent(AuthorizeConstants.AUTHORIZE_GG);
                mThirdPartyLoginObserver.launch(1003, tag);
                break;
            case LN:
                AuthorizeConstants.setAuthorizeCurrent(AuthorizeConstants.AUTHORIZE_LN);
                mThirdPartyLoginObserver.launch(1005, tag);
                break;
            case KOU_KOU:
                AuthorizeConstants.setAuthorizeCurrent(AuthorizeConstants.AUTHORIZE_PENGUIN);
                mThirdPartyLoginObserver.launch(11101, tag);
                break;
            case WEI_XIN:
                AuthorizeConstants.setAuthorizeCurrent(AuthorizeConstants.AUTHORIZE_WX);
                mThirdPartyLoginObserver.launch(1004, tag);
                break;
            default:
                break;
        }
    }

    /**
     * Both modes give a horizontal, centered row; half login also wraps it in a RelativeLayout
     * that centers it. The returned LinearLayout receives the buttons.
     */
    public LinearLayout createContainer(ViewGroup container) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setId(R.id.account_login_oversea);
        if (isHalfLogin()) {
            RelativeLayout relativeLayout = new RelativeLayout(requireContext());
            container.addView(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(layout);
            layout.setLayoutParams(layoutParams);
        } else {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setGravity(Gravity.CENTER);
        }

        return layout;
    }

    public void initThirdModules(ViewGroup mContainer) {
        LinearLayout container = createContainer(mContainer);
        /*
         设置显示图标
         */
        ThirdType.WEI_XIN.setLogoId(R.drawable.ac_account_wechat_mul_login);
        ThirdType.KOU_KOU.setLogoId(R.drawable.ac_account_qq_mul_login);
        ThirdType.GG.setLogoId(R.drawable.ac_account_google_half_login);
        ThirdType.LN.setLogoId(R.drawable.ac_account_line_half_login);
        ThirdType.FB.setLogoId(R.drawable.ac_account_facebook_half_login);
        mStaticMap.put("WX", R.drawable.ac_account_wechat_mul_login);
        mStaticMap.put("PENGUIN", R.drawable.ac_account_qq_mul_login);
        mStaticMap.put("GG", R.drawable.ac_account_google_half_login);
        mStaticMap.put("LN", R.drawable.ac_account_line_half_login);
        mStaticMap.put("FB", R.drawable.ac_account_facebook_half_login);
        // In the EU experience variant, or when no type is left after filtering, no buttons are
        // added and no last-login mark is looked up.
        boolean isEuExpVar = UCRuntimeEnvironment.sIsExp && EUConfigurations.isEU();
        List<ThirdType> supportType = mThirdPartyLoginProvider.supportType();
        List<ThirdType> tempSupportList = excludeExpModule(supportType);
        supportType = excludeMBAModule(tempSupportList);
        if (!isEuExpVar && supportType.size() > 0) {
            for (ThirdType thirdType : supportType) {
                // Buttons are added in list order, so child i of the container is the button for
                // supportType.get(i).
                addLoginView(container, thirdType, supportType.indexOf(thirdType));
            }

            recycleViewTreeObserver(container, supportType);
        }
    }

    /**
     * 布局完成后显示上次登录标记
     */
    private void recycleViewTreeObserver(ViewGroup container, List<ThirdType> supportType) {
        ViewTreeObserver observer = container.getViewTreeObserver();
        // Waits for the first layout pass so the buttons exist before marking one, then removes
        // itself so the mark is applied once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showLastLoginPopup(container, supportType);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void showLastLoginPopup(ViewGroup container, List<ThirdType> supportType) {
        for (int i = 0; i < supportType.size(); i++) {
            ThirdType thirdType = supportType.get(i);
            // Example: saved name "WX" maps to the chat drawable, which equals WEI_XIN's logo, so
            // that type's child is passed to getLoginRecordView; an empty or unknown name leaves
            // -1 and marks nothing.
            String lastLoginName = getLastLoginConfigName();
            Integer integer = mStaticMap.get(lastLoginName);
            int i1 = -1;
            if (integer != null) {
                i1 = integer.intValue();
            }
            if (thirdType.getLogoId() == i1) {
                View view = container.getChildAt(i);
                getLoginRecordView(view);
            }
        }
    }

    /**
     * 获取上次登录信息
     */
    public String getLastLoginConfigName() {
        // Normal builds read showLastLoginConfigName (default off) and experience builds read
        // showLastLoginConfigNameExp (default on); when the active switch is off the name is empty
        // and no button gets marked.
        String showLastLoginConfigName = AccountConfigManagerUtil.getValue("showLastLoginConfigName", "false");
        String showLastLoginConfigNameExp = AccountConfigManagerUtil.getValue("showLastLoginConfigNameExp", "true");
        UCLogUtil.i("showLastLoginConfigName=" + showLastLoginConfigName + ",showLastLoginConfigNameExp=" + showLastLoginConfigNameExp);
        if (Boolean.parseBoolean(showLastLoginConfigName) && !mIsExp
                || Boolean.parseBoolean(showLastLoginConfigNameExp) && mIsExp) {
            String nameType = SPreferenceCommonHelper.getString(BaseApp.mContext, "key_last_login_config_name", "");
            return nameType;
        }
        return "";
    }

    public abstract boolean isHalfLogin();

    /**
     * Hook for subclasses to decorate the button of the last-used login; does nothing here.
     */
    public void getLoginRecordView(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process provider comes from this view model, so it is created first; mFactory must
        // already be injected because the session view model and the login observer use it.
        mThirdLoginViewModel = ViewModelProviders.of(this, new ThirdAccountViewModel.Factory()).get(ThirdLoginViewModel.class);
        mProcessProvider = mThirdLoginViewModel.initProcessProvider();
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        mThirdPartyLoginProvider = ARouter.getInstance().navigation(IThirdPartyLoginProvider.class);
        // isHalfLogin is called here, during onCreate, so subclass answers cannot rely on state
        // set up later.
        mThirdPartyLoginObserver = new ThirdLoginObserver(this, mFactory, isHalfLogin(), this);
        mAccountAgreementObserver = new AccountAgreementObserver(this, mPrivacyCallBack);
        getLifecycle().addObserver(mThirdPartyLoginObserver);
    }

    public abstract void onThirdEvent(ThirdLoginObserver.ThirdLoginEvent loginEvent);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UCLogUtil.d("requestCode:" + requestCode + ",resultCode:" + resultCode);
        mThirdPartyLoginObserver.doActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(ThirdLoginObserver.ThirdLoginEvent loginEvent) {
        onThirdEvent(loginEvent);
    }

    public View.OnClickListener thirdPartyOnClickListener() {
        return view -> {
            tempPrivacyView = view;
            if (isHalfLogin()) {
                // Half login hands the agreement flow the fragment tagged
                // "AccountAgreePolicyFragment", which may be absent; full login uses this
                // fragment. Either way login resumes only through mPrivacyCallBack.
                mAccountAgreementObserver.launch(requireFragmentManager().findFragmentByTag("AccountAgreePolicyFragment"), "HALF", null);
            } else {
                mAccountAgreementObserver.launch(this, "ALL", null);
            }
        };
    }
}
