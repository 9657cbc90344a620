/*
 * Preference screen for the feedback switch, which is tied to the user's privacy-authorization
 * status. After the activity is created, it asks the "/user_info/user_info/provider" route for the
 * profile. On success the JSON is parsed and initFeedback runs. That either binds the switch and a
 * description with a clickable term, or removes the feedback category when mIsEurope or mIsOpen is
 * set. Toggling sends the new value through the activity-scoped SettingUserInfoViewModel, and the
 * switch follows the server's answer. The view setup can hide the activity's foot text and adds
 * one footer preference.
 */
package com.platform.usercenter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;

import com.heytap.nearx.uikit.widget.preference.NearPreference;
import com.heytap.nearx.uikit.widget.preference.NearSpannablePreference;
import com.heytap.nearx.uikit.widget.preference.NearSwitchPreference;
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedBackFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener {

    /**
     * Used in onCreate to build the view model, so it must be set by the injection in onAttach.
     */
    public ViewModelProvider.Factory mFactory;
    /**
     * Together with mIsEurope: if either is true, initFeedback removes the feedback category
     * instead of binding the switch.
     */
    public boolean mIsOpen;
    /**
     * When true, onViewCreated hides the activity's text_foot view.
     */
    public boolean mIsExp;
    public boolean mIsEurope;
    private static final String FEEDBACK_CATEGORY = "key_preference_feedback_category";
    private static final String FEEDBACK = "key_preference_feedback";
    private static final String FEEDBACK_DESC = "key_preference_feedback_desc";

    /**
     * Assigned only on the branch that shows the switch. That is also the only branch that
     * attaches this fragment as change listener, so onPreferenceChange always finds it set.
     */
    private NearSwitchPreference mPreferenceFeedback;
    private SettingUserInfoViewModel mSettingUserInfoViewModel;
    private static final String TAG = "FeedBackFragment";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the route yields null or another type, nothing is observed and the feedback
        // preferences stay as the XML defines them.
        Object provider = ARouter.getInstance().build("/user_info/user_info/provider").navigation();
        if (provider instanceof IUserInfoProvider) {
            ((IUserInfoProvider) provider).getUserProfile().observe(getViewLifecycleOwner(), stringResource -> {
                // Statuses other than success and error, such as loading, are ignored. An error
                // toasts only when it carries a non-empty message.
                if (Resource.isSuccessed(stringResource.status)) {
                    getUserProfileSuccess(stringResource);
                } else if (Resource.isError(stringResource.status)
                        && !TextUtils.isEmpty(stringResource.message)) {
                    CustomToast.showToast(requireActivity(), stringResource.message);
                }
            });
        }
    }

    private void getUserProfileSuccess(Resource<String> stringResource) {
        String jsonStr = stringResource.data;
        // Empty data does nothing. Parse errors and exceptions thrown inside initFeedback are only
        // logged.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                UserProfileInfo userInfo = JsonUtils.stringToClass(jsonStr, UserProfileInfo.class);
                initFeedback(userInfo);
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so mFactory and the flags are in place before
        // onCreate and initFeedback.
        UserInfoInject.getInstance().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity asking for this class share
        // the instance.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(com.platform.usercenter.account.userinfo.R.xml.preference_feed_back_fragment, rootKey);
    }

    @SuppressLint("ResourceAsColor")
    private void initFeedback(UserProfileInfo userInfo) {
        if (!mIsEurope && !mIsOpen) {
            mPreferenceFeedback = Preconditions.checkNotNull((NearSwitchPreference) findPreference(FEEDBACK));
            // Only status 1 checks the switch; 0 or any other value leaves it unchecked.
            mPreferenceFeedback.setChecked(userInfo.getPrivacyAuthorizationStatus() == 1);//1开 0关
            mPreferenceFeedback.setOnPreferenceChangeListener(this);
            String term1 = getResources().getString(com.platform.usercenter.account.userinfo.R.string.ac_ui_uc_privacy_term1);
            String tips = getResources().getString(com.platform.usercenter.account.userinfo.R.string.ac_ui_uc_feedback_desc, term1);
            // term1 is inserted into the formatted tips, and indexOf finds its first occurrence.
            // For example, a 6-character term starting at index 10 gets a span over 10 to 16.
            int position = tips.indexOf(term1);
            int length = term1.length();
            SpannableString spanStr = new SpannableString(tips);
            ClickableSpan styleSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull final TextPaint paint) {
                    super.updateDrawState(paint);
                    // Only the colour is replaced; the rest of the default link styling from super
                    // stays.
                    paint.setColor(ContextCompat.getColor(FeedBackFragment.this.requireContext(),
                            com.platform.usercenter.account.userinfo.R.color.list_item_text_selector));
                }

                @Override
                public void onClick(@NonNull View widget) {
                // The route action is the result of the provider's decrypt call on this fixed
                // string.
                String menuAction = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&af|mf|&ik|agf&eglmWkgf|iafmzWxza~ikqWxgdakqW|mze");
                // Opens the "/account_support/account_mode_menu" route from the activity, then
                // applies the given enter and exit animations.
                ARouter.getInstance().build("/account_support/account_mode_menu").withAction(menuAction).navigation(requireActivity());
                requireActivity().overridePendingTransition(com.platform.usercenter.account.userinfo.R.anim.nx_push_up_enter_activitydialog,
                        com.platform.usercenter.account.userinfo.R.anim.heytap_zoom_fade_exit);
                }
            };
            spanStr.setSpan(styleSpan, position, position + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Preconditions.checkNotNull((NearSpannablePreference) findPreference(FEEDBACK_DESC)).setSummary(spanStr);
        } else {
            Preference feedbackCategory = findPreference(FEEDBACK_CATEGORY);
            if (feedbackCategory != null) {
                // Removed only if the category exists in the inflated screen.
                getPreferenceScreen().removePreference(feedbackCategory);
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // For example, turning the switch on gives toValue 1. Success then checks the switch, and
        // an error sets it back to unchecked.
        int toValue = (Boolean) newValue ? 1 : 0;//1开 0关
        mSettingUserInfoViewModel.updatePrivacyAuthorizationStatusFromServer(toValue)
                .observe(getViewLifecycleOwner(), result -> {
                    if (Resource.isSuccessed(result.status)) {
                        mPreferenceFeedback.setChecked(toValue == 1);
                    } else if (Resource.isError(result.status)) {
                        mPreferenceFeedback.setChecked(!(toValue == 1));
                    }
                });
        // Returning false leaves the switch unchanged for now. Only the observer above moves it
        // once the server responds.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsExp) {
            // Looked up in the activity's view hierarchy, not this fragment's, and skipped if
            // absent.
            TextView footView = requireActivity().findViewById(com.platform.usercenter.account.userinfo.R.id.text_foot);
            if (footView != null) {
                footView.setVisibility(View.GONE);
            }
        }
        Preference preference = new NearPreference(requireActivity());
        preference.setSelectable(false);
        preference.setLayoutResource(com.platform.usercenter.account.userinfo.R.layout.ac_address_pager_footer_preference);
        // Order 101 places the footer after preferences with lower order values. It is not
        // selectable.
        preference.setOrder(101);
        preference.setKey("key_preference_footer");
        // The screen outlives the view: a view made again finds its footer already there.
        if (findPreference("key_preference_footer") == null) {
            getPreferenceScreen().addPreference(preference);
        }
        // Turns off the overscroll effect on the preference list.
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
