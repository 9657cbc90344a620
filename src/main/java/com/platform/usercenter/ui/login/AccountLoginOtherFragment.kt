/*
 * Shows a horizontal row of alternative login methods built from the config view model's other
 * list, and points a last-login hint at the entry whose type matches the stored last login name.
 * onCreate wires the third-party login and agreement observers and observes the config LiveData,
 * while onViewCreated builds the adapter click path and applies any config already loaded. Each
 * rebuild by initOtherConfig waits for one global layout, measures the first item's icon, then
 * positions the hint from those sizes. A primary third-party tap stores its vo and runs the
 * agreement flow, and only a checked result launches login with that stored type.
 */
package com.platform.usercenter.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.platform.usercenter.account.LoginFullPrivacyTrace
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.callback.Callback
import com.platform.usercenter.data.AgreementResult
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.observer.AccountAgreementObserver
import com.platform.usercenter.observer.ThirdLoginObserver
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.net.NetInfoHelper
import com.platform.usercenter.tools.ui.DisplayUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.utils.FullThirdEventListener
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import com.platform.usercenter.viewmodel.SessionViewModel

import kotlin.math.abs

/**
 * 第三方登录列表
 */
class AccountLoginOtherFragment : BaseInjectFragment() {
    private val TAG: String = "AccountLoginOtherFragment"

    private lateinit var mLlLastLogin: LinearLayout
    /**
     * Must be assigned before onCreate, which passes it to ThirdLoginObserver, and before the
     * activity-scoped view models below are first read, since their lazy delegates use it.
     */
    lateinit var mFactory: ViewModelProvider.Factory
    private var mAccountAgreementObserver: AccountAgreementObserver? = null

    private val mSessionViewModel: SessionViewModel by activityViewModels { mFactory }

    private lateinit var mThirdLoginObserver: ThirdLoginObserver
    private lateinit var mThirdLoginViewModel: ThirdLoginViewModel

    private val mComponentConfigViewModel: ComponentConfigViewModel by activityViewModels { mFactory }
    private lateinit var mOtherRecycleView: RecyclerView
    private lateinit var mIvLastLogin: ImageView
    /**
     * Rebuilt by initOtherConfig and given to the adapter, so click positions index into this list
     * rather than into otherConfig.
     */
    private val mComponentConfigVoList = mutableListOf<ComponentConfigVo>()
    private lateinit var mAccountLoginOtherAdapter: AccountLoginOtherAdapter
    /**
     * Half the first icon's width and its start margin, both zero until getItemWidthMargin has
     * measured a laid-out item.
     */
    private var mItemWidth = 0f
    private var mItemMargin = 0f
    /**
     * Set by the item click and read later by mPrivacyCallBack, so the launched login is the last
     * tapped primary third-party entry.
     */
    private var mComponentConfigVo: ComponentConfigVo? = null

    /**
     * Called by AccountAgreementObserver with the user's agreement answer; an unchecked result
     * only logs and starts no login.
     */
    private val mPrivacyCallBack = Callback<AgreementResult> { agreementResult ->
        if (agreementResult.checked) {
            mComponentConfigVo?.let {
                mThirdLoginObserver.launch(it.type)
            }
            // planType picks the trace for the popup form and attaches popShowTrace; otherwise the
            // dialog trace gets dialogShowTrace.
            if (agreementResult.planType) {
                AutoTrace.get().upload(
                    LoginFullPrivacyTrace.useProtocolAirBtn(
                        "1",
                        agreementResult.popShowTrace
                    )
                )
            } else {
                AutoTrace.get().upload(
                    LoginFullPrivacyTrace.useProtocolBtn(
                        "1",
                        agreementResult.dialogShowTrace
                    )
                )
            }
        } else {
            UCLogUtil.w(TAG, "privacy item is not checked")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so it is shared with other fragments of the same activity, but built
        // with its own factory instead of mFactory.
        mThirdLoginViewModel =
            ViewModelProviders.of(requireActivity(), ThirdAccountViewModel.Factory()).get(ThirdLoginViewModel::class.java)
        mAccountAgreementObserver = AccountAgreementObserver(this, mPrivacyCallBack)

        mThirdLoginObserver =
            ThirdLoginObserver(
                this,
                mFactory,
                false,
                FullThirdEventListener(this, mThirdLoginViewModel.initProcessProvider())
            )
        // Registering as a lifecycle observer lets the login observer follow this fragment's
        // lifecycle events.
        lifecycle.addObserver(mThirdLoginObserver)

        // Bound to the fragment lifecycle, so values arrive only once started, after onViewCreated
        // has created the adapter that initOtherConfig uses.
        mComponentConfigViewModel.otherConfigLiveData.observe(this) {
            initOtherConfig(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_login_other, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLlLastLogin = view.findViewById(R.id.ll_last_login)
        mIvLastLogin = view.findViewById(R.id.iv_last_login)
        mOtherRecycleView = view.findViewById(R.id.rv_other)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)

        mAccountLoginOtherAdapter =
            AccountLoginOtherAdapter(requireActivity(), null) {
                mComponentConfigViewModel.otherConfig?.let { otherConfig ->
                    val bean = otherConfig.firstOrNull { c -> c.name == mComponentConfigVoList[it].type } ?: return@let
                    mComponentConfigVo = mComponentConfigViewModel.componentVoMap[bean.name]
                    AutoTrace.get().upload(
                        LoginFullTrace.bottomLoginIcon(
                            bean.name,
                            if (bean.name.equals(mComponentConfigViewModel.lastLoginConfigName, true)) {
                                "1"
                            } else {
                                "0"
                            },
                            "success", mComponentConfigViewModel.primaryType,
                            mComponentConfigViewModel.currentOrders,
                            mComponentConfigViewModel.primaryRegister
                        )
                    )
                    // Primary third-party entries need a network connection and then the agreement
                    // step; mobile or email entries switch the config at once.
                    if (bean.isPrimaryThirdParty) {
                        if (!NetInfoHelper.isConnectNet(context)) {
                            showNoNetworkToast(mOtherRecycleView)
                        } else {
                            // Launched with the privacy fragment found in the parent fragment
                            // manager and scope ALL; the callback above decides whether login
                            // starts.
                            mAccountAgreementObserver!!.launch(
                                parentFragmentManager.findFragmentById(
                                    R.id.account_login_privacy_and_help
                                ), "ALL", null
                            )
                        }
                    } else if (bean.isPrimaryMobileOrEmail) {
                        // Clearing the stored country code and phone keeps the switched-to form
                        // from reusing earlier input.
                        mSessionViewModel.mInputCountryCode = null
                        mSessionViewModel.mInputPhone = null
                        mComponentConfigViewModel.switchConfig(bean, "")
                    }
                }
            }
        mOtherRecycleView.adapter = mAccountLoginOtherAdapter
        mOtherRecycleView.layoutManager =
            LinearLayoutManager(activity).apply { orientation = RecyclerView.HORIZONTAL }

        ivClose.setOnClickListener {
            AutoTrace.get().upload(
                LoginFullTrace.loginTip(
                    mComponentConfigViewModel.lastLoginConfigName,
                    "close",
                    mComponentConfigViewModel.primaryType,
                    mComponentConfigViewModel.currentOrders
                )
            )
            // Hiding the hint and clearing the stored name means the next rebuild finds no match
            // and keeps it hidden.
            mIvLastLogin.visibility = View.INVISIBLE
            mLlLastLogin.visibility = View.INVISIBLE
            mComponentConfigViewModel.clearLastLoginConfigName()
        }

        // Applies config that may already be loaded; the LiveData observer can run initOtherConfig
        // again, which is harmless because it clears the list first.
        mComponentConfigViewModel.otherConfig?.apply {
            initOtherConfig(this)
        }

    }

    private fun initOtherConfig(list: List<ComponentConfigData.ConfigMap>) {
        mComponentConfigVoList.clear()
        for (bean in list) {
            val vo = mComponentConfigViewModel.componentVoMap[bean.name]
            // Names with no entry in componentVoMap are skipped, so list positions can differ from
            // otherConfig positions.
            vo?.apply {
                mComponentConfigVoList.add(ComponentConfigVo(this.logo, 0, bean.name, this.showName))
            }
        }
        mAccountLoginOtherAdapter.setList(mComponentConfigVoList)
        mAccountLoginOtherAdapter.notifyDataSetChanged()
        // Animation and measurement run after every rebuild, so the hint is repositioned whenever
        // the list changes.
        setRecyclerAnimation()
        recycleViewTreeObserver()
    }

    private fun setRecyclerAnimation() {
        val controller = AnimationUtils.loadLayoutAnimation(
            context, R.anim.ac_ui_recyclerview_animation
        )
        mOtherRecycleView.layoutAnimation = controller
        mOtherRecycleView.scheduleLayoutAnimation()
    }

    /**
     * 获取item宽度，和margin偏移距离
     */
    fun getItemWidthMargin() {
        // Measures only when the adapter has items; an empty list leaves the earlier width and
        // margin.
        if (mAccountLoginOtherAdapter.itemCount > 0) {
            // 取第一个item的图标来测量宽度和margin
            val holder: RecyclerView.ViewHolder =
                mOtherRecycleView.findViewHolderForAdapterPosition(0) ?: return
            if (holder !is AccountLoginOtherAdapter.MyViewHolder) {
                return
            }
            val location = IntArray(2)

            holder.mImageView.getLocationOnScreen(location)
            // Half the icon width is kept because the offset formula counts in half-item units.
            mItemWidth = holder.mImageView.width / 2.0f
            val layoutParams = holder.mImageView.layoutParams
            mItemMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
                MarginLayoutParamsCompat.getMarginStart(layoutParams).toFloat()
            } else {
                0f
            }
            setLoginRecordCoordinate()
        }
    }

    private fun setLoginRecordCoordinate() {
        //偏移统一设置成不见
        mIvLastLogin.visibility = View.INVISIBLE
        mLlLastLogin.visibility = View.INVISIBLE

        //列表为空表示没有数据
        if (mComponentConfigVoList.size == 0) {
            return
        }

        // Every match repositions the hint, so if several types match, the last one decides where
        // it ends.
        for (i in 0..mComponentConfigVoList.size - 1) {
            val comp = mComponentConfigVoList[i]
            //与上次登录方式一致时，显示上次登录提示并指向该项
            if (comp.type.equals(mComponentConfigViewModel.lastLoginConfigName, true)) {
                doSetLoginRecordCoordinate(i)
            }
        }
    }

    /**
     * 计算上次登录提示的偏移，右偏移为正，左偏移为负
     * 偏移 = (个数*2 - index*4 - 2)*(margin+width)
     * 上次登录框超过屏幕一半宽时改为靠边对齐，否则按偏移居中
     */
    @SuppressLint("RtlHardcoded")
    private fun doSetLoginRecordCoordinate(index: Int) {
        // Example with 3 items: index 0 gives (6-0-2)=4 units of (width+margin) and marginEnd 2
        // units, index 1 gives 0 and stays centered, index 2 gives -4 and marginStart 2 units.
        var margin = (mComponentConfigVoList.size * 2.0f - index * 4f - 2) * (mItemWidth + mItemMargin)
        //设置Imageview对齐中间
        (mIvLastLogin.layoutParams as LinearLayout.LayoutParams).apply {
            marginEnd = if (margin >= 0) {
                margin.toInt() / 2
            } else {
                0
            }
            marginStart = if (margin < 0) {
                (-margin).toInt() / 2
            } else {
                0
            }
            mIvLastLogin.layoutParams = this
        }

        //设置方向对齐RecyclerView
        val halfScreenWidth = DisplayUtil.getDisplayMetrics(context).widthPixels / 2
        val layoutParams = mOtherRecycleView.layoutParams
        val recyclerMarginStart = if (layoutParams is ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginStart(layoutParams)
        } else {
            0
        }
        // Estimates how far the box reaches from the screen edge: the RecyclerView's start margin,
        // half the box width and half the offset.
        val lastLoginExtent = (recyclerMarginStart + mLlLastLogin.measuredWidth / 2 + abs(margin) / 2).toInt()
        (mLlLastLogin.layoutParams as FrameLayout.LayoutParams).apply {
            // 没有超过屏幕一半宽则居中
            if (lastLoginExtent <= halfScreenWidth) {
                gravity = Gravity.CENTER_HORIZONTAL
                marginEnd = if (margin >= 0) {
                    margin.toInt() / 2
                } else {
                    0
                }
                marginStart = if (margin < 0) {
                    (-margin).toInt() / 2
                } else {
                    0
                }
                mLlLastLogin.layoutParams = this
            } else {
                // A box that would pass half the screen is pinned to the start edge for a positive
                // offset or the end edge for a negative one.
                gravity = if (margin >= 0) {
                    Gravity.START
                } else {
                    Gravity.END
                }
                mLlLastLogin.layoutParams = this
            }
        }
        //设置显示偏移坐标参数
        mIvLastLogin.visibility = View.VISIBLE
        mLlLastLogin.visibility = View.VISIBLE
    }

    fun recycleViewTreeObserver() {
        // A one-shot listener that removes itself after the first layout, so icon sizes are read
        // once per rebuild, after the items are laid out.
        mOtherRecycleView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            //布局文件加载完成后回调
            override fun onGlobalLayout() {
                getItemWidthMargin()
                mOtherRecycleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
