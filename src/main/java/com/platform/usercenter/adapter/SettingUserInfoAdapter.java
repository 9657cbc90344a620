/*
 * Shows one list row whose content is a fragment. onCreateViewHolder builds an empty FrameLayout
 * with a fixed id. When that row is attached to the window, onViewAttachedToWindow adds the
 * container fragment into that id through the page's fragment manager. The tag lookup keeps later
 * attaches from adding it again. Binding does nothing, because the fragment supplies everything
 * the row shows.
 */
package com.platform.usercenter.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment;

/**
 * The user-info page's list: one entry that holds the profile and feedback screens
 * (SettingUserInfoContainerFragment), placed by the page's fragment manager once the entry is on
 * screen.
 */
public class SettingUserInfoAdapter extends RecyclerView.Adapter<SettingUserInfoAdapter.Holder> {

    /**
     * The tag under which the fragment is added and later looked up. This lets a row that is
     * detached and attached again find the fragment already in place.
     */
    private static final String TAG = "SettingUserInfoContainerFragment";

    private final FragmentManager mFragmentManager;

    public SettingUserInfoAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // The transaction in onViewAttachedToWindow targets this id, so the container and the add
        // must keep using the same resource.
        container.setId(R.id.setting_user_info_item);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        // When the tag is already present, for example after a re-attach or a fragment restored by
        // the manager, nothing is added and the existing fragment stays.
        if (mFragmentManager.findFragmentByTag(TAG) == null) {
            mFragmentManager.beginTransaction().add(R.id.setting_user_info_item, new SettingUserInfoContainerFragment(), TAG).commit();
        }
    }

    @Override
    public int getItemCount() {
        // The list always has exactly one row, whatever the data.
        return 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull FrameLayout itemView) {
            super(itemView);
        }
    }
}
