/*
 * Binds service rows that show a group name, service name, detail and description, a red dot, an
 * arrow and an optional conflict block. It also picks each row's background style and margin from
 * the showLine flags of the row and its neighbour. The comparison overrides treat two rows as the
 * same entry when their serviceId matches, and as unchanged when their serviceItem objects are
 * equal. When the labelStatus text changes, the new item is returned as the change payload. Taps
 * on a row's conflict area go to the listener given to setOnConflictClickListener.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.heytap.nearx.uikit.utils.ViewMarginUtil;
import com.lfp.lfp_base_recycleview_library.HytchAdapter;
import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.ServiceParseInfo;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.utils.AcRedDotUtil;

import java.util.List;

import preferencestyle.PreferenceStyleHelper;

public class UserInfoAdapter extends HytchAdapter<ServiceParseInfo.ServiceParseItem> {
    private final Context mContext;
    /**
     * Stays null until setOnConflictClickListener is called; taps before then are dropped.
     */
    private OnTapViewListener conflictClickListener;

    public UserInfoAdapter(Context context, int item_layout, List<ServiceParseInfo.ServiceParseItem> list) {
        super(context, item_layout, list);
        mContext = context;
    }

    /**
     * A new listener is attached on every bind. The field is read at tap time, so a listener set
     * after binding still receives taps. The position passed is getAdapterPosition at tap time,
     * not the bind position, so it reflects moves made since the bind.
     */
    private void setClickListener(LfpViewHolder holder, ServiceParseInfo.ServiceParseItem serviceParseInfo) {
        holder.setOnClickListener(R.id.ac_conflict, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (conflictClickListener != null) {
                    conflictClickListener.tapAction(serviceParseInfo.serviceItem, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnConflictClickListener(OnTapViewListener conflictClickListener) {
        this.conflictClickListener = conflictClickListener;
    }

    @Override
    public boolean areContentsTheSame(ServiceParseInfo.ServiceParseItem oldItem, ServiceParseInfo.ServiceParseItem newItem) {
        return oldItem.serviceItem.equals(newItem.serviceItem);
    }

    @Override
    public boolean areItemsTheSame(ServiceParseInfo.ServiceParseItem oldItem, ServiceParseInfo.ServiceParseItem newItem) {
        // Identity rests only on serviceId, so two rows with equal ids count as one entry even if
        // everything else differs.
        return oldItem.serviceItem.serviceId == newItem.serviceItem.serviceId;
    }

    /**
     * 当有多个部分进行更新局部的时候，会回调这个方法，你可以在这做差异进行更新局部
     *
     * @param oldItem     旧的列表
     * @param oldPosition 旧的位置
     * @param newItem     新的列表
     * @param newPosition 新的位置
     * @return labelStatus 变化时返回新的Item
     */
    @Override
    public ServiceParseInfo.ServiceParseItem getChangePayload(List<ServiceParseInfo.ServiceParseItem> oldItem, int oldPosition, List<ServiceParseInfo.ServiceParseItem> newItem, int newPosition) {
        // A payload is produced only when both items and their serviceItems are non-null and the
        // labelStatus strings differ. TextUtils.equals treats two nulls as equal, so null to null
        // gives no payload. Every other case falls back to the base class.
        ServiceParseInfo.ServiceParseItem oldData = oldItem.get(oldPosition);
        ServiceParseInfo.ServiceParseItem newData = newItem.get(newPosition);
        if (oldData != null && newData != null && oldData.serviceItem != null && newData.serviceItem != null) {
            if (!TextUtils.equals(oldData.serviceItem.labelStatus, newData.serviceItem.labelStatus)) {
                return newData;
            } else {
                return super.getChangePayload(oldItem, oldPosition, newItem, newPosition);
            }
        }
        return super.getChangePayload(oldItem, oldPosition, newItem, newPosition);
    }

    @Override
    public void convert(LfpViewHolder holder, ServiceParseInfo.ServiceParseItem serviceParseInfo, int position) {
        // These flags are read once and drive the visibility choices below.
        boolean gPEmpty = TextUtils.isEmpty(serviceParseInfo.groupName);
        boolean sDEmpty = TextUtils.isEmpty(serviceParseInfo.serviceItem.serviceDescription);
        boolean sDetailEmpty = TextUtils.isEmpty(serviceParseInfo.serviceItem.serviceDetail);
        boolean showArrow = serviceParseInfo.serviceItem.showArrow;

        holder.setText(R.id.groupName, serviceParseInfo.groupName);
        holder.setText(R.id.serviceDetail, serviceParseInfo.serviceItem.serviceDetail);
        holder.setText(R.id.serviceName, serviceParseInfo.serviceItem.serviceName);
        holder.setText(R.id.single_title, serviceParseInfo.serviceItem.serviceName);
        holder.setText(R.id.serviceDescription, serviceParseInfo.serviceItem.serviceDescription);

        // A zero detail color is replaced on the data object itself, so the default stays on the
        // bean after this bind.
        if (serviceParseInfo.serviceItem.serviceDetailCol == 0) {
            serviceParseInfo.serviceItem.serviceDetailCol = R.color.color_setting_userinfo_8C000000;
        }

        holder.setTextColorRes(R.id.serviceDetail, R.color.ac_color_2D40E9);
        holder.setTextColorRes(R.id.serviceDescription, R.color.account_setting_service_service_description_col);

        holder.getView(R.id.groupName).setVisibility(gPEmpty ? View.GONE : View.VISIBLE);
        holder.getView(R.id.serviceDetail).setVisibility(sDetailEmpty ? View.GONE : View.VISIBLE);
        holder.getView(R.id.serviceDescription).setVisibility(sDEmpty ? View.GONE : View.VISIBLE);
        // With both detail and description empty, the row shows single_title instead of
        // serviceName. For example, a bean with only a serviceName shows a one-line title. If
        // either field has text, serviceName is shown above it.
        holder.getView(R.id.serviceName).setVisibility(sDetailEmpty && sDEmpty ? View.GONE : View.VISIBLE);
        holder.getView(R.id.single_title).setVisibility(sDetailEmpty && sDEmpty ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_red_dot).setVisibility((AcRedDotUtil.hasRedDot(serviceParseInfo.serviceItem.nodeId)) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.next_drawable).setVisibility(showArrow ? View.VISIBLE : View.GONE);
        holder.getView(R.id.layout_conflict).setVisibility(serviceParseInfo.serviceItem.conflict ? View.VISIBLE : View.GONE);

        // Conflict texts are written only when the block is visible. Otherwise the hidden views
        // keep stale text, which is harmless while they stay GONE.
        if (serviceParseInfo.serviceItem.conflict) {
            holder.setText(android.R.id.summary, serviceParseInfo.serviceItem.conflictMsg);
            holder.setText(R.id.sub_summary, serviceParseInfo.serviceItem.conflictConfirm);
        }
        setClickListener(holder, serviceParseInfo);

        // Style depends on the neighbour above. For example, with rows A(showLine), B(no line) and
        // C(no line): A at position 0 gets style 4 and the 16dp value, B gets style 1 because A
        // has a line, and C gets style 2.
        if (serviceParseInfo.serviceItem.showLine) {
            if (position == 0 || (position > 0 && getDataList().get(position - 1).serviceItem.showLine)) {
                PreferenceStyleHelper.applyStyle(holder.itemView, 4);
            } else {
                PreferenceStyleHelper.applyStyle(holder.itemView, 3);
            }
            // The last row with a line gets 0 instead of 16dp for margin slot 3.
            if (position == getDataList().size() - 1) {
                ViewMarginUtil.setMargin(holder.itemView, 3, 0);
            } else {
                ViewMarginUtil.setMargin(holder.itemView, 3, mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
            }
        } else {
            // When position is 0 the check stops early, so reading position - 1 never goes out of
            // range.
            if (position == 0 || (getDataList().get(position - 1).serviceItem.showLine)) {
                PreferenceStyleHelper.applyStyle(holder.itemView, 1);
            } else {
                PreferenceStyleHelper.applyStyle(holder.itemView, 2);
            }
            ViewMarginUtil.setMargin(holder.itemView, 3, 0);
        }
    }

    /**
     * Receives the tapped row's serviceItem and its adapter position at tap time.
     */
    public interface OnTapViewListener {
        void tapAction(ServiceGroup.ServiceListBean serviceListBean, int position);
    }
}
