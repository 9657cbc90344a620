/*
 * Shows one service-info text line on the login screen, choosing its wording from the device
 * locale, injected brand flags and remote config values. When mIsOpen is true the root view is
 * hidden and nothing else is set up. Otherwise onViewCreated tints the end drawable and, unless
 * UCRuntimeEnvironment.sIsExp is set, adds a click that posts SERVICE_CLICK to the parent fragment
 * manager and then starts a view intent. The text comes either from a simplified-Chinese-only
 * string or from normalProcess, which may read a JSON package list from config to pick between two
 * templates.
 */
package com.platform.usercenter.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.nearx.uikit.utils.NearDrawableUtil;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AccountCustomerServiceFragment extends BaseInjectFragment {

    /**
     * Result key posted with an empty Bundle through setFragmentResult, so a parent listener
     * learns of the click just before the view intent is launched.
     */
    public static final String SERVICE_CLICK = "SERVICE_CLICK";

    /**
     * Config key whose value is a JSON array of package names, such as ["a.b","c.d"], parsed by
     * getOrangeUIPackageList.
     */
    private static final String ORANGE_UI_PKG_LIST_KEY = "orangeUIPkgList";

    /**
     * When true, onViewCreated hides the root view and returns before mServiceTv is looked up, so
     * neither the click nor the text is set.
     */
    public boolean mIsOpen;

    /**
     * Only affects the text choice in the simplified-Chinese case; the click listener follows
     * UCRuntimeEnvironment.sIsExp instead.
     */
    public boolean mIsExp;

    /**
     * Checked before isRed in normalProcess, so when both are true the orange brand wins.
     */
    public boolean isOrange;

    public boolean isRed;

    public String brandOrange;

    public String brandRed;

    private TextView mServiceTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_login_customer_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsOpen) {
            view.setVisibility(View.GONE);
            return;
        }
        mServiceTv = view.findViewById(R.id.account_login_heytap_describe_tv);
        // getCompoundDrawablesRelative returns start, top, end and bottom, so index 2 is the end
        // drawable; it is tinted and then set back into the right slot.
        Drawable[] drawables = mServiceTv.getCompoundDrawablesRelative();
        Drawable drawable = NearDrawableUtil.tintDrawable(drawables[2], ContextCompat.getColor(requireContext(),
                R.color.color_80000000));
        mServiceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        boolean isHeytoToZH = UcConfigManager.getInstance().getValue("heytap_to_zh-cn", true, Boolean.class);
        // With sIsExp set, all compound drawables are cleared and no click listener is attached,
        // so the text cannot be clicked.
        if (UCRuntimeEnvironment.sIsExp) {
            mServiceTv.setCompoundDrawables(null, null, null, null);
        } else {
            mServiceTv.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(XORUtils.encrypt("", 8)));
                getParentFragmentManager().setFragmentResult(SERVICE_CLICK, new Bundle());
                requireActivity().startActivity(intent);
            });
        }
        // The dedicated string is used only for simplified Chinese with the config flag (default
        // true) on and mIsExp false. For example, simplified Chinese with the flag off falls
        // through to normalProcess, as does any other locale.
        if (isZhch()) {
            if (isHeytoToZH && !mIsExp) {
                String serviceInfo = getString(R.string.login_server_info_v3);
                mServiceTv.setText(serviceInfo);
            } else {
                normalProcess();
            }
        } else {
            normalProcess();
        }
    }

    private void normalProcess() {
        String serviceInfo;
        if (isOrange) {
            boolean needShowOrangeUiStyle = needShowOrangeUiStyle();
            serviceInfo = needShowOrangeUiStyle ? getString(R.string.account_login_server_info, brandOrange) : getString(R.string.ac_ui_login_server_info, brandOrange);
        } else if (isRed) {
            serviceInfo = getString(R.string.ac_ui_login_server_info, brandRed);
        } else {
            // With neither brand flag set, the format argument comes from UCCommonXor8Provider
            // rather than from an injected brand field.
            serviceInfo = getString(R.string.ac_ui_login_server_info, UCCommonXor8Provider.getNormalStrByDecryptXOR8(""));
        }
        mServiceTv.setText(serviceInfo);
    }

    private boolean isZhch() {
        // Locale.equals compares every field, so only an exact zh_CN locale matches; zh_TW, plain
        // zh or a locale with a script tag does not.
        return Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE);
    }

    /**
     * 判断是否需要显示橙色UI风格
     */
    private boolean needShowOrangeUiStyle() {
        // Returns false when the requesting package is unknown or missing from the list. An unset
        // or unparsable config value yields an empty list, which also gives false.
        String callingPkgName = GlobalReqPackageManager.getInstance().getPackageName();
        List<String> orangeUIPackageList = getOrangeUIPackageList();
        return callingPkgName != null && orangeUIPackageList != null && orangeUIPackageList.contains(callingPkgName);
    }

    private List<String> getOrangeUIPackageList() {
        List<String> list = new ArrayList<>();
        try {
            // The empty default means a missing key skips parsing and returns the empty list
            // created above.
            String value = UcConfigManager.getInstance().getValue(ORANGE_UI_PKG_LIST_KEY, "", String.class);
            if (!StringUtil.isEmpty(value)) {
                Gson gson = new Gson();
                // Gson returns null for the JSON literal null, which the caller's null check
                // handles. Malformed JSON throws, is logged, and leaves the empty list in place.
                list = gson.fromJson(value, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception e) {
            UCLogUtil.e(e.getMessage());
        }
        return list;
    }
}
