/*
 * Shows up to five identity badges as sized image icons in a RecyclerView. updateList copies the
 * incoming entries and trims them to the first five. Each bind sizes the image from the entry's dp
 * dimensions, loads the icon URL through GlideManager and installs a click handler. A click
 * uploads a trace event for the identity type and turns the entry's account link into a LinkInfo.
 * That link opens as a parsed Uri through the VIP agent when it begins with "ucvip", and through
 * LinkInfo.open otherwise.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.vip.sdk.VIPAgent;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.account.userinfo.SelfPageTrace;
import com.platform.usercenter.data.UserExtraInfoResultBean;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.proxy.entity.LinkDataAccount;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.ArrayList;
import java.util.List;

public class IdentifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "IdentifyAdapter";

    private Context mContext;
    private List<UserExtraInfoResultBean.IdentityInfo> mList;
    /**
     * Upper bound on the number of badges updateList keeps.
     */
    private static final int SUPPORT_NUM = 5;

    public IdentifyAdapter(Context context) {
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
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final UserExtraInfoResultBean.IdentityInfo bean = mList.get(i);

        String icon = bean.getIdentityIcon();

        // Icon size comes from the entry in dp and is converted to pixels. The width falls back to
        // WRAP_CONTENT and the height to 19 dp whenever the converted value is not positive. So an
        // entry whose converted width and height are both 0 gets a wrap-content width and a 19 dp
        // height.
        int widthDp = bean.getIconWidth();
        int width = DisplayUtil.dp2px(mContext, widthDp);
        int heightDp = bean.getIconHeight();
        int height = DisplayUtil.dp2px(mContext, heightDp);
        //do not have left/right/top/bottom margin and padding
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : DisplayUtil.dp2px(mContext, 19));

        // Params are set on every bind because holders are recycled, and a previous entry's size
        // would otherwise remain.
        holder.mImageView.setLayoutParams(layoutParams);
        GlideManager.getInstance().loadView(mContext, icon, 0, holder.mImageView);

        // The listener captures this row's bean, so a recycled holder gets a fresh listener for
        // its new entry on each bind.
        holder.mImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AutoTrace.Companion.get().upload(SelfPageTrace.selfCard("heytap_symbol_" + bean.getIdentityType()));
                LinkDataAccount linkInfoAccount = bean.getIdentityLinkInfo();
                LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(mContext, linkInfoAccount);
                // When the conversion yields null, the click does nothing beyond the trace upload.
                if (linkInfo != null) {
                    UCLogUtil.d(TAG, "linkInfo===[url===" + linkInfo.linkUrl + "----type===" + linkInfo.linkType + "]");
                    if (linkInfo.linkUrl.startsWith("ucvip")) {
                        Uri uri = Uri.parse(linkInfo.linkUrl);
                        VIPAgent.startLinkActivity(mContext, uri);
                    } else {
                        linkInfo.open(mContext);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_user_setting_identify, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Clears and refills the adapter's list, then keeps only the first SUPPORT_NUM entries by
     * switching mList to a subList view. With seven entries, items 0 to 4 remain and getItemCount
     * returns 5.
     */
    public void updateList(List<UserExtraInfoResultBean.IdentityInfo> mlist) {
        mList.clear();
        mList.addAll(mlist);
        if (mList.size() > SUPPORT_NUM) {
            mList = mList.subList(0, SUPPORT_NUM);
        }
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_identify_icon);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private Rect mRect;

        public SpacesItemDecoration(Rect rect) {
            this.mRect = rect;
        }

        /**
         * Applies the same insets from the Rect to every item, including the first and last.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.State state) {
            outRect.bottom = mRect.bottom;
            outRect.left = mRect.left;
            outRect.right = mRect.right;
            outRect.top = mRect.top;
        }
    }

}
