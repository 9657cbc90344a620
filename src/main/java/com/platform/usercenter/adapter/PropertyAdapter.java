/*
 * Lists a user's property entries as name and amount rows, with a divider shown under every row
 * but the last. updateList copies new entries into the held list, while init empties it and
 * installs a fresh empty list. Row clicks go to an optional OnItemClickListener with the entry and
 * its layout position, looked up in the adapter's list at click time.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.UserExtraInfoResultBean;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserExtraInfoResultBean.PropertyInfo> mList;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public PropertyAdapter(Context context) {
        this.context = context;
        if (mList == null) {
            initList();
        }
    }

    private void initList() {
        mList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the current list, then replaces it with a new empty one and redraws, so no rows
     * remain.
     */
    public void init() {
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final UserExtraInfoResultBean.PropertyInfo propertyInfo = mList.get(i);

        viewHolder.tvName.setText(propertyInfo.getPropertyName());
        viewHolder.tvNumber.setText(String.valueOf(propertyInfo.getAmount()));
        // Only the final row hides its divider, and INVISIBLE keeps the divider's space in the
        // layout. With three entries, rows 0 and 1 show it and row 2 does not. Because this
        // depends on the list size, all rows are rebound together through notifyDataSetChanged.
        if (i == mList.size() - 1) {
            viewHolder.tvDivide.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvDivide.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_account_uc_setting_property, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies entries into the adapter's own list and rebinds every row, so the divider rule is
     * applied again to the new last row.
     */
    public void updateList(List<UserExtraInfoResultBean.PropertyInfo> mlist) {
        mList.clear();
        mList.addAll(mlist);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(UserExtraInfoResultBean.PropertyInfo propertyInfo, int position);
    }

    /**
     * A non-static inner class, so the click handler reads the adapter's current list and
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumber;
        private TextView tvName;
        private TextView tvTips;
        private TextView tvDivide;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_item_vip_fragment_property_number);
            tvDivide = itemView.findViewById(R.id.tv_divide);
            tvName = itemView.findViewById(R.id.tv_item_vip_fragment_property_name);
            tvTips = itemView.findViewById(R.id.tv_item_vip_fragment_property_tips);

            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onItemClickListener != null) {
                        // The entry is fetched using the holder's current layout position, so the
                        // listener receives the item now shown in that row along with that
                        // position.
                        onItemClickListener.onClick(mList.get(getLayoutPosition()), getLayoutPosition());
                    }
                }
            });
        }
    }

}
