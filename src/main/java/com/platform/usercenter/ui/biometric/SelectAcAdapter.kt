/*
 * Binds one recent-login account per row for BiometricSelectAcFragment. Each row shows the user
 * name, the account name masked and wrapped by rtlString inside a formatted string, and a circular
 * avatar loaded through GlideManager. Each row also gets a card press effect tied to the row's
 * touch events.
 */
package com.platform.usercenter.ui.biometric

import android.content.Context
import android.view.MotionEvent
import android.widget.ImageView
import com.lfp.lfp_base_recycleview_library.HytchAdapter
import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder
import com.platform.usercenter.ac.newcommon.util.DisplayUtils
import com.platform.usercenter.ac.utils.MaskUtil
import com.platform.usercenter.account.R
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.support.glide.GlideManager
import com.platform.usercenter.utils.AccountUtil
import com.platform.usercenter.utils.CardClickedAnimateUtil

class SelectAcAdapter(
        context: Context,
        layoutId: Int,
        dataList: List<BiometricBatchQueryBind.Response>,
        private val radius: Int = DisplayUtils.dip2px(context, 50f)
) : HytchAdapter<BiometricBatchQueryBind.Response>(context, layoutId, dataList) {
    override fun convert(viewHolder: LfpViewHolder, info: BiometricBatchQueryBind.Response, position: Int) {
        viewHolder.g(R.id.user_name_txt, info.userName)
        viewHolder.g(R.id.account_name_txt, context.getString(
                R.string.ac_ui_biometric_id, AccountUtil.rtlString(MaskUtil.maskMobile(info.accountName))))
        // ACTION_CANCEL runs the same actionUp call as ACTION_UP, so a scroll that takes over the
        // gesture still ends the press effect.
        viewHolder.f(R.id.account_select_ac) { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> CardClickedAnimateUtil.actionDown(viewHolder.itemView)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> CardClickedAnimateUtil.actionUp(viewHolder.itemView)
            }
            false
        }
        GlideManager.getInstance().setCircularImage(
                (viewHolder.getView(R.id.head_img) as ImageView),
                info.avatarUrl, true, radius,
                R.drawable.ac_ui_icon_avatar_default, false
        )
    }
}
