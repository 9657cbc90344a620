/*
 * Shows a list of third-party account rows. Each row has a platform icon and name plus one visible
 * button whose style and label depend on whether the account is bound. The caller passes the list
 * to the constructor and may register an OnItemClickListener. onCreateViewHolder inflates
 * adapter_third_account_list, ViewHolder caches its child views, and onBindViewHolder fills them
 * from the ThirdAccountBindInfo at that position. Clicks are passed on as the row position plus
 * the id of the tapped button, so the listener can tell the dark bind button from the light unbind
 * one.
 */
package com.platform.usercenter.third.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.account.R;
import com.platform.usercenter.third.bean.entity.ThirdAccountBindInfo;

import java.util.ArrayList;
import java.util.List;

public class BindListAdapter extends RecyclerView.Adapter<BindListAdapter.ViewHolder> {
    public List<ThirdAccountBindInfo> bindInfoList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, replacing the empty default; a null
     * argument makes getItemCount throw.
     */
    public BindListAdapter(List<ThirdAccountBindInfo> bindInfo) {
        bindInfoList = bindInfo;
    }

    @Override
    public int getItemCount() {
        return bindInfoList.size();
    }

    /**
     * Read when a button is tapped, not when the row is bound, so a listener set after binding
     * still receives clicks; while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, int viewId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAuthorizeIcon;
        public TextView tvThirdName;
        public TextView tvAuthorizeName;
        public Button btnAuthorizeDark;
        public Button btnAuthorizeLight;

        public ViewHolder(View view) {
            super(view);
            ivAuthorizeIcon = view.findViewById(R.id.ivAuthorizeIcon);
            tvThirdName = view.findViewById(R.id.tvThirdName);
            tvAuthorizeName = view.findViewById(R.id.tvAuthorizeName);
            btnAuthorizeDark = view.findViewById(R.id.btnAuthorize_dark);
            btnAuthorizeLight = view.findViewById(R.id.btnAuthorize_light);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ThirdAccountBindInfo bindInfo = bindInfoList.get(position);
        // Both buttons get the same label in each branch, so whichever one is visible shows bind
        // for an unbound account, and unbind with the nickname for a bound one.
        if (!bindInfo.bind) {
            holder.btnAuthorizeDark.setVisibility(View.VISIBLE);
            holder.btnAuthorizeLight.setVisibility(View.GONE);
            holder.btnAuthorizeDark.setText(R.string.ac_ui_activity_user_profile_bind);
            holder.btnAuthorizeLight.setText(R.string.ac_ui_activity_user_profile_bind);
            holder.tvAuthorizeName.setVisibility(View.GONE);
        } else {
            holder.btnAuthorizeDark.setVisibility(View.GONE);
            holder.btnAuthorizeLight.setVisibility(View.VISIBLE);
            holder.btnAuthorizeDark.setText(R.string.third_login_unbind);
            holder.btnAuthorizeLight.setText(R.string.third_login_unbind);
            holder.tvAuthorizeName.setVisibility(View.VISIBLE);
            holder.tvAuthorizeName.setText(bindInfo.nickname);
        }
        holder.ivAuthorizeIcon.setBackgroundResource(bindInfo.icon);
        holder.tvThirdName.setText(bindInfo.thirdPlatformName);
        holder.btnAuthorizeDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, which indexes
                    // bindInfoList.
                    listener.onClick(position, R.id.btnAuthorize_dark);
                }
            }
        });
        holder.btnAuthorizeLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, R.id.btnAuthorize_light);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_third_account_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
}
