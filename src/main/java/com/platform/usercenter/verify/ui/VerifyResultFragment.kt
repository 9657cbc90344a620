/*
 * Shows the result screen after real-name verification or after removing verification info. It
 * reads a result type and an optional error JSON string from the navigation arguments, then picks
 * the icon, headline, secondary message and button label for that type. On an auth failure it also
 * lists the accounts already bound, using BindInfoAdapter and BindInfoViewHolder. The back key,
 * the toolbar arrow and the confirm button all call close(), which finishes the host activity
 * rather than popping the fragment.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.tools.datastructure.Lists
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.ui.widget.VerifyViewExt
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import kotlinx.android.synthetic.main.verify_fragment_verify_real_name_result.*

class VerifyResultFragment : Fragment() {

    companion object {
        /**
         * Tag for every UCLogUtil call in this class, taken from the class's simple name.
         */
        private val TAG = VerifyResultFragment::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it only handles back while the
        // fragment is started. It is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verify_fragment_verify_real_name_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.ac_vefity_auth_realname_title)
        toolbar.setNavigationIcon(R.drawable.verify_color_actionbar_back_white)

        toolbar.setNavigationOnClickListener { close() }

        // Runs here rather than in onCreateView because filter() reaches views through synthetic
        // properties, which need the fragment's view to exist.
        filter()
    }

    /**
     * 设置view
     */
    private fun filter() {

        // requireArguments() throws if the fragment was opened without an arguments bundle.
        val args = VerifyResultFragmentArgs.fromBundle(requireArguments())
        val type = args.type
        // These defaults are the success look, and each branch overrides only what differs. For
        // example, REMOVE_AUTH_INFO_SUCCESS keeps this icon and the "complete" button but swaps
        // the headline.
        var iconResId = R.drawable.verify_icon_register_successed
        var buttonTextId = R.string.complete
        var messageTextId = R.string.ac_vefity_auth_complete_realname_auth
        when (type) {
            AuthResultType.AUTH_SUCCESS -> {
                UCLogUtil.i(TAG, "showAuthSuccess")
                fas_tv_auth_message.visibility = View.GONE
            }

            AuthResultType.AUTH_FAIL -> {
                UCLogUtil.i(TAG, "showAuthFail")
                messageTextId = R.string.ac_vefity_auth_fail
                fas_tv_auth_message.visibility = View.VISIBLE
                fas_tv_auth_message.setText(R.string.ac_vefity_auth_fail_bind_other_account)
                buttonTextId = R.string.ac_ui_uc_confirm
                iconResId = R.drawable.auth_icon_failed

                // The parsed object may be null, and initRecyclerView returns early in that case.
                val errorDataStr = args.authError
                initRecyclerView(JsonUtils.stringToClass(errorDataStr, VerifyRealNameBean.AuthErrorData::class.java))
            }

            AuthResultType.REMOVE_AUTH_INFO_SUCCESS -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoSuccess")
                // Only this branch retitles the toolbar; every other type keeps the title set in
                // onViewCreated.
                toolbar.setTitle(R.string.ac_vefity_auth_title_remove_realname)
                messageTextId = R.string.ac_vefity_auth_success_remove_heytap_info
                fas_tv_auth_message.visibility = View.GONE
            }

            AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoFailDev")
                messageTextId = R.string.ac_vefity_auth_fail_remove_realname
                fas_tv_auth_message.visibility = View.VISIBLE
                buttonTextId = R.string.ac_vefity_back
                iconResId = R.drawable.auth_icon_failed
                // Unlike the other failures, this text is read as a String and assigned, not
                // passed as a resource id.
                val developerMessage = getString(R.string.ac_vefity_fail_message_developer)
                fas_tv_auth_message.text = developerMessage

            }

            AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE -> {
                UCLogUtil.i(TAG, "showRemoveAuthInfoFailUnBindMobile")
                messageTextId = R.string.ac_vefity_auth_fail_remove_realname
                fas_tv_auth_message.visibility = View.VISIBLE
                buttonTextId = R.string.ac_vefity_go_to_bind
                fas_tv_auth_message.setText(R.string.ac_vefity_auth_fail_message_unbind_mobile)
                iconResId = R.drawable.auth_icon_failed
            }
            else -> {
            }
        }
        // Applied after the when, so any type, including ones that reach the empty else, ends up
        // with a headline, icon and button label.
        fas_tv_auth_result.setText(messageTextId)
        fas_iv_auth_img.setImageResource(iconResId)
        fas_btn_confirm!!.setText(buttonTextId)
        // Whatever label was chosen above, the button's only action is close().
        fas_btn_confirm!!.setOnClickListener { close() }
    }


    private fun initRecyclerView(errorData: VerifyRealNameBean.AuthErrorData?) {
        if (null == errorData) {
            return
        }
        // With no error data or no bound accounts, the list is left without a layout manager or
        // adapter, so it shows nothing.
        if (Lists.isNullOrEmpty(errorData.currentBinding)) {
            return
        }
        UCLogUtil.i(TAG, "errorData:$errorData")
        // Setting a fixed size lets RecyclerView skip re-measuring itself when its contents
        // change.
        fas_recyclerview.setHasFixedSize(true)
        fas_recyclerview.setLayoutManager(LinearLayoutManager(requireActivity()))
        val accountAdapter = BindInfoAdapter()
        accountAdapter.updateItemList(errorData.currentBinding)
        fas_recyclerview.setAdapter(accountAdapter)
    }

    /**
     * close
     */
    private fun close() {
        requireActivity().finish()
    }

    // Renders one row per bound account from its own list, which starts empty until updateItemList
    // is called.
    class BindInfoAdapter : RecyclerView.Adapter<BindInfoViewHolder>() {
        private val currentBindingList: MutableList<VerifyRealNameBean.AuthCurrentBinding>

        init {
            currentBindingList = Lists.newArrayList()
        }

        override fun getItemCount(): Int {
            return currentBindingList.size
        }

        override fun onBindViewHolder(bindInfoViewHolder: BindInfoViewHolder, position: Int) {
            // Skips binding when a negative position is passed, such as a view holder that has no
            // adapter position.
            if (position < 0) {
                return
            }
            bindInfoViewHolder.bindData(currentBindingList[position])
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindInfoViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_verify_bind_info, viewGroup, false)
            return BindInfoViewHolder(view)
        }

        /**
         * A null argument leaves the list empty. The caller's list is copied in, so later edits to
         * it do not reach the adapter until the next call.
         */
        fun updateItemList(currentBindings: List<VerifyRealNameBean.AuthCurrentBinding>?) {
            currentBindingList.clear()
            if (currentBindings != null) {
                currentBindingList.addAll(currentBindings)
            }
            // Rebinds every row, since there is no finer change information here.
            notifyDataSetChanged()
        }
    }

    class BindInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mAvatarView: ImageView? = null
        private var mAccountView: TextView? = null

        /**
         * Both views are looked up once, when the holder is created, so bindData does no further
         * findViewById work.
         */
        init {
            initView(itemView)
        }

        private fun initView(root: View) {
            mAvatarView = root.findViewById(R.id.aibi_iv_avatar)
            mAccountView = root.findViewById(R.id.aibi_tv_account)
        }


        fun bindData(authCurrentBinding: VerifyRealNameBean.AuthCurrentBinding) {
            // The avatar view is still a nullable reference at this point; only the account view
            // is forced non-null below.
            VerifyViewExt.setCircularImage(mAvatarView, authCurrentBinding.avatarUrl)
            // The !! throws if item_verify_bind_info has no view with the id aibi_tv_account.
            mAccountView!!.text = authCurrentBinding.accountName
        }
    }


}
