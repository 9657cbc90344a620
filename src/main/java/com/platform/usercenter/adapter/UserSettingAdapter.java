/*
 * Shows a fixed header view at adapter position 0, followed by one row per setting bean. Adapter
 * position p maps to list index p - 1. Each row shows an icon from a URL or a resource, title,
 * summary lines, a corner subscript, a red dot and an arrow. It then gets a background style and
 * margin chosen from its own isShowLine and that of the next bean. Taps report the bean last bound
 * to the tapped holder to the listener given to setOnItemClickListener. The header is held in one
 * field and wrapped in a holder when position 0 is created.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.nearx.uikit.utils.ViewMarginUtil;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.UserSettingItemBean;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.utils.AcRedDotUtil;
import com.platform.usercenter.utils.PackageNameUtil;
import com.platform.usercenter.widget.ThreeLineItemView;

import java.util.List;

import preferencestyle.PreferenceStyleHelper;

public class UserSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG= "UserSettingAdapter";
    /**
     * The two view-type values only need to differ from each other; getItemViewType returns
     * HEADER_VIEW only for position 0.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int ITEM_VIEW = 0x00000222;
    private final Context mContext;
    private List<UserSettingItemBean> mUserSettingList;
    private OnItemClickListener onItemClickListener;
    private View mHeaderLayout;

    public UserSettingAdapter(Context mContext, List<UserSettingItemBean> list) {
        this.mContext = mContext;
        this.mUserSettingList = list;
    }

    public interface OnItemClickListener {
        void onClick(UserSettingItemBean item);
    }

    /**
     * The header must be set before RecyclerView creates position 0, because onCreateViewHolder
     * wraps mHeaderLayout directly, and RecyclerView.ViewHolder rejects a null view. Notifying
     * position 0 rebinds that slot.
     */
    public void addHeaderView(View headerView) {
        mHeaderLayout = headerView;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, which is counted even when the list is empty. The list must
        // not be null.
        return mUserSettingList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Index position - 1 skips the header slot. For example, adapter position 1 binds the
            // first bean.
            UserSettingItemBean singleItem = mUserSettingList.get(position - 1);
            // The holder keeps the bean so its click listener reports the bean currently bound,
            // not the one from creation time.
            myViewHolder.item = singleItem;
            // Hidden beans are still bound, but the early return below skips their styling.
            myViewHolder.mUserSettingItem.setVisibility(singleItem.isShowItem ? View.VISIBLE : View.GONE);

            // A non-empty URL wins over iconRes, and the image is loaded as a circle.
            if (!TextUtils.isEmpty(singleItem.iconUrl)) {
                GlideManager.getInstance().setCircularImage(myViewHolder.mUserSettingItem.getIcon(),
                        singleItem.iconUrl, true, 30, R.drawable.transparent, false);
            } else {
                myViewHolder.mUserSettingItem.getIcon().setImageResource(singleItem.iconRes);
            }

            myViewHolder.mUserSettingItem.setTitle(singleItem.title);
            myViewHolder.mUserSettingItem.setSummary(singleItem.summary);
            myViewHolder.mUserSettingItem.setSubSummary(singleItem.subSummary);
            myViewHolder.mUserSettingItem.setRightSubscript(singleItem.subscript);
            myViewHolder.mUserSettingItem.showOrHideReddot(AcRedDotUtil.hasRedDot(singleItem.nodeId));
            // The logout entry is the only one whose arrow is removed.
            if ("logout".equals(singleItem.dlName)) {
                myViewHolder.mUserSettingItem.setArrowIconGone();
            } else {
                myViewHolder.mUserSettingItem.setArrowIconVisibility();
            }
            // For the "ocloud" and "find_phone" entries, the summary lines are hidden when the
            // cloud service package is not enabled. Nothing in this method sets them visible
            // again.
            if ((TextUtils.equals("ocloud", singleItem.dlName) || TextUtils.equals("find_phone", singleItem.dlName))
                    && !OutsideApk.isEnabled(mContext, PackageNameUtil.getCloudServicePackageName())) {
                myViewHolder.mSummery.setVisibility(View.GONE);
                myViewHolder.mSubSummery.setVisibility(View.GONE);
            }

            if (!singleItem.isShowItem) {
                return;
            }

            // The current bean is at index position - 1, so mUserSettingList.get(position) is the
            // next bean. The check position >= size - 1 runs first so that get is never called
            // with the index one past the end. For example, with 5 beans, position 4 and position
            // 5 both take style 4 without reading the next bean.
            if (singleItem.isShowLine) {
                if (position >= (mUserSettingList.size() - 1) || mUserSettingList.get(position).isShowLine) {
                    PreferenceStyleHelper.applyStyle(holder.itemView, 4);
                    ViewMarginUtil.setMargin(holder.itemView, 3, mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
                } else {
                    PreferenceStyleHelper.applyStyle(holder.itemView, 1);
                    ViewMarginUtil.setMargin(holder.itemView, 3, 0);
                }
            } else {
                // The first setting row, position 1, uses the same rule as a row with a line:
                // style 4 and 16dp when it is near the end or the next bean has a line, otherwise
                // style 1 and 0.
                if (position == 1) {
                    if (position >= (mUserSettingList.size() - 1) || mUserSettingList.get(position).isShowLine) {
                        PreferenceStyleHelper.applyStyle(holder.itemView, 4);
                        ViewMarginUtil.setMargin(holder.itemView, 3, mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
                    } else {
                        PreferenceStyleHelper.applyStyle(holder.itemView, 1);
                        ViewMarginUtil.setMargin(holder.itemView, 3, 0);
                    }
                } else {
                    // Other rows without a line get style 3 and 16dp if the next bean has a line
                    // or the row is at position size - 2. For example, with 5 beans, position 3
                    // takes style 3. Otherwise they get style 2 and 0.
                    if ((position < (mUserSettingList.size() - 1) && mUserSettingList.get(position).isShowLine) || (position == mUserSettingList.size() - 2)) {
                        PreferenceStyleHelper.applyStyle(holder.itemView, 3);
                        ViewMarginUtil.setMargin(holder.itemView, 3, mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
                    } else {
                        PreferenceStyleHelper.applyStyle(holder.itemView, 2);
                        ViewMarginUtil.setMargin(holder.itemView, 3, 0);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header slot reuses the single view passed to addHeaderView rather than inflating a
        // new one.
        if (viewType == HEADER_VIEW) {//头部HeadView
            return new HeadViewHolder(mHeaderLayout);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * An inner class, so its click listener can read the adapter's current onItemClickListener at
     * tap time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final View mUserSettingLine;
        private final ThreeLineItemView mUserSettingItem;
        private UserSettingItemBean item;
        private final TextView mSummery;
        private final TextView mSubSummery;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mUserSettingLine = itemView.findViewById(R.id.user_setting_line);
            mUserSettingItem = (ThreeLineItemView) itemView.findViewById(R.id.user_setting_item);
            mSummery = itemView.findViewById(R.id.summary);
            mSubSummery = itemView.findViewById(R.id.sub_summary);

            // The listener is set once per holder and reads the holder's item field, so rebinding
            // changes what a tap reports. A tap before the first bind passes null.
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * Only replaces the list. The caller must notify the adapter itself, because getItemCount and
     * the bind code read the new list at once.
     */
    public void setData(List<UserSettingItemBean> data) {
        this.mUserSettingList = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW;
        }
        return ITEM_VIEW;
    }

    /**
     * A plain holder for the header view. onBindViewHolder does nothing for it.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
