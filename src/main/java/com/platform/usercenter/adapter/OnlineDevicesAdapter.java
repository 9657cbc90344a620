/*
 * Lists the account's online devices, one row per device, showing model name, device name, an
 * optional trusted badge and a remotely loaded icon. updateList replaces the held entries and
 * redraws. Each bind fills the row and records its entry on the holder, where both the click
 * handler and the asynchronous icon callback read it. Clicks go to an optional OnItemClickListener
 * with the entry last bound to that row.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import darkmode.DarkModeUtils;
import com.heytap.nearx.uikit.utils.NearDrawableUtil;
import com.platform.usercenter.ac.utils.StringUtil;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.OnlineBean;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import m4.a_2;

public class OnlineDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OnlineBean.OnlineDevicesResult> mList;
    private OnItemClickListener onItemClickListener;

    public OnlineDevicesAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        a_2.d(holder.itemView, a_2.a(this.getItemCount(), position));


        OnlineBean.OnlineDevicesResult item = mList.get(position);
        // Storing the entry on the holder tells the click handler and the icon callback which
        // device the recycled row currently shows.
        viewHolder.item = item;
        // An empty or null model name shows a localized "unknown" string instead.
        if (StringUtil.isEmptyOrNull(item.getModelName())) {
            viewHolder.tvModelName.setText(context.getString(R.string.ac_userinfo_preference_online_device_detail_unknow));
        } else {
            viewHolder.tvModelName.setText(item.getModelName());
        }
        // The local device's name is placed into a format string resource rather than shown as is.
        if (item.isLocalDevice()) {
            viewHolder.tvDeviceName.setText(context.getString(R.string.ac_userinfo_preference_online_device_title_format,
                    item.getDeviceName()));
        } else {
            viewHolder.tvDeviceName.setText(item.getDeviceName());
        }
        // 当前设备, 信任设备, 状态展示
        if (item.isUserTrustedDevice()) {
            viewHolder.btnDeviceTrustStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnDeviceTrustStatus.setVisibility(View.GONE);
        }
        // 加载设备图标, 夜间模式下着色为白色
        viewHolder.ivIcon.setImageDrawable(null);
        // The old icon is cleared first so a recycled row doesn't show another device's icon while
        // loading. The callback discards the bitmap if the holder was rebound to a different entry
        // before it arrived, and in night mode it tints the drawable white.
        GlideManager.getInstance().loadLister(context, item.getDeviceIcon(), bitmap -> {
            if (viewHolder.item != item) {
                return false;
            }
            viewHolder.ivIcon.setImageBitmap(bitmap);
            if (DarkModeUtils.isNightMode(context)) {
                NearDrawableUtil.tintDrawable(viewHolder.ivIcon.getDrawable(), Color.WHITE);
            }
            return false;
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_online_trust_device, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The listener is read at click time, so it can be set after rows are created.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateList(List<OnlineBean.OnlineDevicesResult> mlist) {
        mList.clear();
        mList.addAll(mlist);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(OnlineBean.OnlineDevicesResult item);
    }


    /**
     * A non-static inner class, so the click handler reaches the adapter's current listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDeviceName;
        private TextView tvModelName;
        private ImageView ivIcon;
        private Button btnDeviceTrustStatus;

        private OnlineBean.OnlineDevicesResult item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_item_vip_fragment_mine_online_device_name);
            tvModelName = itemView.findViewById(R.id.tv_item_vip_fragment_mine_online_model_name);
            ivIcon = itemView.findViewById(R.id.iv_item_vip_fragment_mine_online_icon);
            btnDeviceTrustStatus = itemView.findViewById(R.id.btn_item_vip_fragment_mine_online_trust_dev_status);
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Passes the entry last bound to this holder; without a listener the click is
                    // ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(item);
                    }
                }
            });
        }
    }
}
