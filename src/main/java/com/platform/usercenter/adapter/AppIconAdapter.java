/*
 * Shows a list of app entries in a RecyclerView, each as one text view with the app's icon drawn
 * above its name. updateList replaces the held entries and redraws every row, and each bind reads
 * the entry at its position. SpacesItemDecoration gives every item the same fixed insets taken
 * from a single Rect.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.AppIconData;

import java.util.ArrayList;
import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AppIconData> mList;

    public AppIconAdapter(Context context) {
        this.mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        AppIconData data = mList.get(i);

        // setCompoundDrawables draws the icon using the bounds it already has, so mIcon must have
        // its bounds set or it won't appear. The top slot places it above the label.
        holder.mAppIcon.setCompoundDrawables(null, data.mIcon, null, null);
        holder.mAppIcon.setText(data.mAppName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_icon, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list,
     * then rebinds every row.
     */
    public void updateList(List<AppIconData> mlist) {
        mList.clear();
        mList.addAll(mlist);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mAppIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mAppIcon = itemView.findViewById(R.id.app_icon);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private Rect mRect;

        public SpacesItemDecoration(Rect rect) {
            this.mRect = rect;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.State state) {
            // Every item gets the same four insets, edge items included. With left and right of 8
            // px, neighbouring items sit 16 px apart while the outer edges get 8 px.
            outRect.bottom = mRect.bottom;
            outRect.left = mRect.left;
            outRect.right = mRect.right;
            outRect.top = mRect.top;
        }
    }

}
