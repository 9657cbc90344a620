/*
 * Binds a list of VIP entrance beans to rows that each show content text, an optional button label
 * and an optional image. Text colors come as strings on each bean and are applied only when they
 * parse. getView reuses recycled rows through a ViewHolder kept in the view's tag, gets the bean
 * through the bounds-checked getItem, and binds it with initItem. setData swaps the whole list and
 * asks the host view to redraw.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.VipCardOperationResult;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.List;

public class TitleFlipperAdapter extends BaseAdapter {
    private Context mContext;
    private List<VipCardOperationResult.VipEntranceListBean> mData;
    public TitleFlipperAdapter(Context context, List<VipCardOperationResult.VipEntranceListBean> data){
        this.mContext = context;
        this.mData = data;
    }


    /**
     * Fills one recycled row from a bean. An empty color string leaves the text color as it
     * already was. A malformed one, such as "blue1", makes Color.parseColor throw; the exception
     * is logged and the row keeps its color instead of crashing.
     */
    private void initItem(ViewHolder holder, VipCardOperationResult.VipEntranceListBean result) {
        holder.tvContent.setText(result.content);
        if(!TextUtils.isEmpty(result.contentFontColor)){
            try{
                holder.tvContent.setTextColor(Color.parseColor(result.contentFontColor));
            }catch(Exception e){
                UCLogUtil.e("后台配置下发颜色解析异常："+e);
            }
        }

        String buttonText = result.buttonText;
        // With no button text the button is removed from layout entirely (GONE), so it takes no
        // space.
        if(TextUtils.isEmpty(buttonText)){
            holder.tvGoToSee.setVisibility(View.GONE);
        }else{
            holder.tvGoToSee.setVisibility(View.VISIBLE);
            holder.tvGoToSee.setText(buttonText);
            if(!TextUtils.isEmpty(result.buttonTextFontColor)){
                try{
                    holder.tvGoToSee.setTextColor(Color.parseColor(result.buttonTextFontColor));
                }catch(Exception e){
                    UCLogUtil.e("后台配置下发颜色解析异常："+e);
                }
            }
        }
        // The image is loaded with the application context, so the load is not tied to this
        // adapter's context. When there is no path, the drawable is cleared before hiding so a
        // recycled row cannot keep a previous bean's picture.
        if(!TextUtils.isEmpty(result.contentImgPath)){
            holder.imgContent.setVisibility(View.VISIBLE);
            GlideManager.getInstance().loadView(mContext.getApplicationContext(), result.contentImgPath, 0, holder.imgContent);
        }else{
            holder.imgContent.setImageDrawable(null);
            holder.imgContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, the same as an empty one.
        return Lists.isNullOrEmpty(mData) ? 0 : mData.size();
    }

    @Override
    public VipCardOperationResult.VipEntranceListBean getItem(int position) {
        if(Lists.isNullOrEmpty(mData)){
            return null;
        }
        // Any position at or past the list size yields null instead of an index exception.
        if(position < mData.size()){
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a bean after setData reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated without a parent, so layout params from the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_view_flipper2, null);
            holder = new ViewHolder();
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.tvGoToSee = convertView.findViewById(R.id.tv_go_an_see);
            holder.imgContent = convertView.findViewById(R.id.img_content);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        VipCardOperationResult.VipEntranceListBean result = getItem(position);
        // A null bean skips binding, and the view is returned with whatever it already shows.
        if(result != null){
            initItem(holder, result);
        }
        return convertView;
    }

    public void setData(List<VipCardOperationResult.VipEntranceListBean> vipTitleResults){
        // Stores the caller's list reference as given; notifyDataSetChanged makes the host re-read
        // getCount and getView.
        mData = vipTitleResults;
        notifyDataSetChanged();
    }

    public static class ViewHolder{
        public TextView tvContent;
        public TextView tvGoToSee;
        public ImageView imgContent;
    }
}
