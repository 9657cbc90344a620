/*
 * Shows the user-settings entry screen: a toolbar above a list whose rows come from
 * SettingUserInfoAdapter. It shares a SettingGuildViewModel with its host activity. onAttach
 * resolves that view model and registers a back handler, and onViewCreated builds the toolbar, the
 * list and the scroll-driven app bar styling. Both the toolbar arrow and the system back button go
 * through close(), which either finishes the activity or pops the navigation stack, depending on
 * the view model's mIsOutEnter flag.
 */
package com.platform.usercenter.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearRecyclerView;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.platform.usercenter.ac.support.eventbus.AcNetStatusErrorView;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.adapter.SettingUserInfoAdapter;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.SizeUtils;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

public class SettingUserInfoEntranceFragment extends BaseUserInfoInjectFragment {

    private static final String TAG = "SettingUserInfoEntranceFragment";

    /**
     * Set by the members injector, and it must be assigned before onAttach runs, because the view
     * model lookup there passes it to ViewModelProviders.
     */
    @Inject
    public ViewModelProvider.Factory mFactory;
    private SettingGuildViewModel mViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity rather than the fragment, so any other fragment in the same
        // activity that asks for SettingGuildViewModel gets this same instance and the same
        // mIsOutEnter value.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);

        // Passing this fragment as the lifecycle owner removes the callback when the fragment is
        // destroyed, and the true argument enables it at once, so back presses reach close()
        // instead of the default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_userinfo_entrance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NearToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.ac_userinfo_user_settings_info_lable));
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow);
        toolbar.setNavigationOnClickListener(v -> close());

        AcNetStatusErrorView errorLoadingView = view.findViewById(R.id.error_loading_view);

        NearRecyclerView settingRecyclerView = view.findViewById(R.id.recycle_userinfo);
        // The list's own size does not depend on adapter contents, which lets the RecyclerView
        // skip relayout of itself when items change.
        settingRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        settingRecyclerView.setLayoutManager(layoutManager);
        settingRecyclerView.setAdapter(new SettingUserInfoAdapter(getChildFragmentManager()));
        settingRecyclerView.setVisibility(View.VISIBLE);
        // The list is shown at once without any load, so the loading view is ended right away.
        errorLoadingView.endLoading();

        // White at alpha 32 out of 255, about 12.5 percent opacity.
        toolbar.setDividerColor(Color.argb(32, 255, 255, 255));

        NearAppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        View line = view.findViewById(R.id.v_toolbar_divider);

        UcNavigationUtils.activityContainMultiFragmentPage(toolbar, appBarLayout
                , view.findViewById(R.id.parent_container));

        settingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll in pixels since the listener was added; dy is
            // negative when scrolling back up, so the total falls again.
            private int mRvScrollY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mRvScrollY += dy;
                // At a density of 3 the 40dp threshold is 120px, so after 130px of downward scroll
                // the app bar gets the global background color and the divider line appears, and
                // once the total drops to 120px or below the line is hidden.
                if (mRvScrollY > SizeUtils.dp2px(40.0F)) {
                    appBarLayout.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.ac_color_global_bg));
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
            }
        });

        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow);
        toolbar.setBottomDividerHeight(DisplayUtil.dp2px(requireContext(), 1));
        toolbar.setDividerMargin(0);
        // The divider height and margin are set first and the divider is then hidden, so it starts
        // out invisible.
        toolbar.hideDivider();
    }

    /**
     * When mIsOutEnter is set, the whole host activity is finished; otherwise the navigation
     * controller goes up one destination.
     */
    private void close() {
        if (mViewModel.mIsOutEnter) {
            requireActivity().finish();
        } else {
            findNavController().navigateUp();
        }
    }

}
