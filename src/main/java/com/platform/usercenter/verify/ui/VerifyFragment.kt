/*
 * Runs a real-name screen in two modes chosen by the authType navigation argument: adding a name
 * and ID number, or removing them. onViewCreated wires the confirm button and both text fields,
 * which are checked against two regexes, and the button is enabled only when both pass. Requests
 * go to VerifyViewModel and their LiveData results are observed here. Progress is pushed through
 * the activity-shared SessionViewModel, and each error code leads to a captcha, a result page, a
 * dialog or a toast. A captcha answer comes back as a fragment result under CAPTCHA_RESULT and
 * re-runs the same request with it.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.heytap.nearx.uikit.widget.NearToolbar
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.heytap.nearx.uikit.widget.edittext.NearEditText
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.KeyboardUtils
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.ProgressBean
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import com.platform.usercenter.verify.di.base.BaseInjectFragment
import com.platform.usercenter.verify.observer.VerifyCaptchaObserver
import com.platform.usercenter.verify.ui.widget.VerifySuitableFontButton
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 实名认证
 */
class VerifyFragment : BaseInjectFragment() {
    /**
     * Keys and input rules shared by every instance. AUTH_REAL_TAG selects the add flow in
     * onViewCreated; any other authType value, such as AUTH_CLEAR_TAG, selects the remove flow.
     */
    companion object {
        private val TAG = VerifyFragment::class.java.simpleName
        /**
         * Serves both as the fragment-result request key and as the Bundle key for the captcha
         * string inside that result.
         */
        private const val CAPTCHA_RESULT = "captcha_result"
        const val AUTH_REAL_TAG = "auth_real"
        const val AUTH_CLEAR_TAG = "auth_clear"

        /**
         * Accepts a name made only of middle dots, periods, ideographic full stops, ASCII letters
         * and CJK ideographs in the 一 to 龥 range. Spaces and digits fail, so "Ab c" is rejected
         * while "Abc" passes.
         */
        private val CHAR_PATTERN =
            Pattern.compile("^[·\\.。a-zA-Z一-龥·]+$")
        /**
         * Needs at least three characters: a leading 1-9, then one or more digits, then a final
         * digit or x/X. "12X" passes, "0123" fails on its first digit, and "12" fails for length.
         */
        private val ID_CARD_PATTERN = Pattern.compile(
            "^[1-9][0-9]+[xX0-9]$"
        )
    }

    /**
     * 宽度
     */
    @JvmField
    var width = 0

    /**
     * 高度
     */
    @JvmField
    var height = 0

    /**
     * Injected in onAttach. Both view-model delegates below are lazy and read this factory on
     * first access, so nothing may touch mViewModel or mVerifyViewModel before onAttach has run.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory


    /**
     * Created in onCreate and registered on the fragment lifecycle; startCaptcha and
     * startCaptchaForClear hand captcha HTML to it.
     */
    private lateinit var mVerifyCaptchaObserver: VerifyCaptchaObserver


    /**
     * Injection needs the host to be VerifyMainActivity, and the cast throws otherwise. Back press
     * finishes the whole activity rather than popping a navigation entry. The callback is tied to
     * this fragment's lifecycle, so it is active only while the fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent.inject(this)
        requireActivity().onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    /**
     * Activity-scoped, so the user token and the progress LiveData are shared with the host
     * activity and its other fragments.
     */
    private val mViewModel: SessionViewModel by activityViewModels { mFactory }

    /**
     * Fragment-scoped view model that issues the add, verify and delete requests.
     */
    private val mVerifyViewModel by viewModels<VerifyViewModel> { mFactory }
    /**
     * Set in onViewCreated from the navigation arguments. The captcha result listener reads it
     * later to choose which request to retry.
     */
    private lateinit var authType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is given the fragment and added to its lifecycle here, before any captcha
        // can be started from an error result.
        mVerifyCaptchaObserver = VerifyCaptchaObserver(this)
        lifecycle.addObserver(mVerifyCaptchaObserver)
        UCLogUtil.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.verify_fragment_verify_real_name_main,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<NearToolbar>(R.id.toolbar).setTitle(R.string.ac_vefity_auth_realname_title)
        requireView().findViewById<NearToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.verify_color_actionbar_back_white)
        requireView().findViewById<NearToolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().finish() }
        // Safe Args parses authType here; ticketNo is read again later in authNameAndIdCard.
        val safeArgs = VerifyFragmentArgs.fromBundle(requireArguments())
        authType = safeArgs.authType
        // In add mode, confirm submits directly with an empty captcha result.
        if (AUTH_REAL_TAG == authType) {
            requireView().findViewById<NearToolbar>(R.id.toolbar)
                .setTitle(R.string.ac_vefity_auth_realname_title)
            requireView().findViewById<VerifySuitableFontButton>(R.id.fu_btn_confirm)
                .setOnClickListener {
                    authNameAndIdCard("")
                }
        } else {
            // In remove mode, the button reads Next. After both fields validate, it opens the
            // confirmation dialog instead of sending a request.
            requireView().findViewById<NearToolbar>(R.id.toolbar)
                .setTitle(R.string.ac_vefity_auth_title_remove_realname)
            requireView().findViewById<VerifySuitableFontButton>(R.id.fu_btn_confirm)
                .setText(R.string.ac_vefity_next)
            requireView().findViewById<VerifySuitableFontButton>(R.id.fu_btn_confirm)
                .setOnClickListener {
                    val name = name
                    val idCard = idCard
                    if (!checkName(name)) {
                        return@setOnClickListener
                    }
                    if (!checkIdCard(idCard)) {
                        return@setOnClickListener
                    }
                    authRealNameDelete()
                }
        }
        // The order matters. Custom texts from the intent may replace the button label. The button
        // state is then computed from the still-empty fields, which leaves it disabled. Only then
        // do the listeners start tracking edits.
        initCustomInfoShow()
        setBtnEnable()
        addViewListener()
    }

    /**
     * Registered only after a captcha has been started. The listener uses this fragment as its
     * lifecycle owner. A new registration for the same key replaces the previous one, so repeated
     * captchas keep a single listener. The returned string goes to whichever request matches
     * authType.
     */
    private fun initListener() {
        parentFragmentManager.setFragmentResultListener(
            CAPTCHA_RESULT,
            this
        ) { _: String?, result: Bundle ->
            val captchaResult = result.getString(CAPTCHA_RESULT)
            if (AUTH_REAL_TAG == authType) {
                authNameAndIdCard(captchaResult)
            } else {
                deleteRealName(captchaResult)
            }
        }
    }


    /**
     * 调用实名认证接口返回结果
     */
    private fun addRealNameInfoObserve(): Observer<Resource<AddRealNameInfoBean.AuthWithNameCardRes>> {
        // Used only on the ticketNo path. Loading and success toggle progress through
        // showProgress, and success opens the result page with empty data.
        return Observer { resource ->
            when {
                Resource.isLoading(resource.status) -> {
                    showProgress(true)
                }
                Resource.isSuccessed(resource.status) -> {
                    showProgress(false)
                    navigation(AuthResultType.AUTH_SUCCESS, "")
                }

                Resource.isError(resource.status) -> {
                    showProgress(false)
                    //需要跳转到失败页面
                    when (resource.code) {
                        //跳转到失败页面
                        AddRealNameInfoBean.AUTH_1112611 -> {
                            // AUTH_1112611 opens the fail page with errorData serialized as JSON.
                            // If the response has no data or no errorData, it sends an empty
                            // string.
                            var errorData = ""
                            if (resource.data != null && resource.data?.errorData != null) {
                                errorData =
                                    JsonUtils.toJson(resource.data!!.errorData)
                            }
                            navigation(AuthResultType.AUTH_FAIL, errorData)
                        }

                        // These two verify codes get the same dialogs as on the direct verify
                        // path.
                        VerifyRealNameBean.AUTH_1112603, VerifyRealNameBean.AUTH_2010003 -> {
                            showDialog(resource.code)
                        }
                        else -> {

                            // Any other error code shows the resource message as a toast.
                            CustomToast.showToast(
                                requireActivity(),
                                "${resource.message}"
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Sends the ticketNo request with the shared user token, then hides the keyboard once the call
     * has been made.
     */
    fun addRealNameInfo(ticketNo: String, idCard: String, name: String) {
        mVerifyViewModel.addRealNameInfo(
            ticketNo,
            mViewModel.mUserToken,
            idCard,
            name
        ).observe(viewLifecycleOwner, addRealNameInfoObserve())
        KeyboardUtils.hideSoftInput(requireActivity())
    }


    private fun addViewListener() {
        // Caps the name at 50 characters while typing; CHAR_PATTERN still decides whether the name
        // is valid.
        requireView().findViewById<NearEditText>(R.id.fu_et_name)
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
        // Every edit re-evaluates whether the confirm button is enabled.
        requireView().findViewById<NearEditText>(R.id.fu_et_name).addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable) {
                setBtnEnable()
            }
        })
        // The toast fires only when the field loses focus while the fragment is resumed, so focus
        // changes during pause, stop or teardown stay silent. An empty name also fails checkName
        // and triggers the toast.
        requireView().findViewById<NearEditText>(R.id.fu_et_name)
            .setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@setOnFocusChangeListener
                }
                if (!hasFocus) {
                    if (!checkName(name)) {
                        CustomToast.showToast(
                            requireActivity(),
                            R.string.ac_vefity_auth_input_correct_realname
                        )
                    }
                }
            }
        // Focuses the name field and raises the keyboard 300 ms after the listeners are set,
        // through the view's message queue.
        requireView().findViewById<NearEditText>(R.id.fu_et_name).postDelayed({ showSoftInput() }, 300)
        // 数字字母组成
        requireView().findViewById<NearEditText>(R.id.fu_et_idcard).addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable) {
                setBtnEnable()
            }
        })
        // Follows the same focus rule as the name field, but checks against ID_CARD_PATTERN.
        requireView().findViewById<NearEditText>(R.id.fu_et_idcard)
            .setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@setOnFocusChangeListener
                }
                if (!hasFocus) {
                    if (!checkIdCard(idCard)) {
                        CustomToast.showToast(
                            requireActivity(),
                            R.string.ac_vefity_auth_input_correct_idcard
                        )
                    }
                }
            }
    }

    private fun showSoftInput() {
        requireView().findViewById<NearEditText>(R.id.fu_et_name).requestFocus()
        KeyboardUtils.showSoftInput(requireView().findViewById(R.id.fu_et_name)) //键盘
    }

    /**
     * Enabled only when both fields match their patterns. For example, name "Abc" with ID "12"
     * stays disabled until a third ID character arrives.
     */
    private fun setBtnEnable() {
        val name = name
        val idCard = idCard
        requireView().findViewById<VerifySuitableFontButton>(R.id.fu_btn_confirm).isEnabled =
            checkName(name) && checkIdCard(idCard)
    }

    /**
     * Reads the field on every access. Callers copy it into a local so that the checks and the
     * request use one value.
     */
    private val idCard: String
        get() = view?.findViewById<NearEditText>(R.id.fu_et_idcard)?.text.toString()

    private val name: String
        get() = view?.findViewById<NearEditText>(R.id.fu_et_name)?.text.toString()

    /**
     * Runs in add mode from the button and again from the captcha listener. A non-empty ticketNo
     * takes the addRealNameInfo path and returns. Otherwise the direct verify request is sent with
     * the captcha result and with width and height as strings, which are "0" and "0" while they
     * keep their defaults.
     */
    private fun authNameAndIdCard(captchaResult: String?) {
        val name = name
        val idCard = idCard
        // Invalid input returns silently; the disabled button and the focus toasts already signal
        // the problem.
        if (!checkName(name)) {
            return
        }
        if (!checkIdCard(idCard)) {
            return
        }
        val safeArgs = VerifyFragmentArgs.fromBundle(requireArguments())
        val ticketNo = safeArgs.ticketNo
        if (!TextUtils.isEmpty(ticketNo)) {
            addRealNameInfo(ticketNo, idCard, name)
            return
        }
        mVerifyViewModel.verifyWithNameCard(
            mViewModel.mUserToken,
            captchaResult,
            idCard, name, "" + width, "" + height
        ).observe(
            viewLifecycleOwner,
            Observer { resource: Resource<VerifyRealNameBean.AuthWithNameCardRes> ->
                if (Resource.isLoading(resource.status)) {
                    // Progress is written straight into the shared LiveData, with the same
                    // arguments showProgress would build.
                    mViewModel.mProgressLiveData.value =
                        ProgressBean.create(
                            R.string.NXcolor_loading_view_access_string,
                            true,
                            true
                        )
                } else if (Resource.isSuccessed(resource.status)) {
                    mViewModel.mProgressLiveData.value =
                        ProgressBean.create(
                            R.string.NXcolor_loading_view_access_string,
                            false,
                            true
                        )
                    navigation(AuthResultType.AUTH_SUCCESS, "")
                } else if (Resource.isError(resource.status)) {
                    mViewModel.mProgressLiveData.value =
                        ProgressBean.create(
                            R.string.NXcolor_loading_view_access_string,
                            false,
                            true
                        )
                    // The order matters here. Captcha comes first, then the fail page, then the
                    // dialog codes, then a toast. Handling ends once the fail page is shown, so the
                    // later branches do not run after it.
                    if (startCaptcha(resource)) {
                        return@Observer
                    }
                    // Navigates only for AUTH_1112611; the check right below ends handling for
                    // that code.
                    jumpToAuthFail(resource)
                    if (resource.code == VerifyRealNameBean.AUTH_1112611) {
                        return@Observer
                    }
                    if (showAuthResultMsg(resource)) {
                        return@Observer
                    }
                    // Reached for any error code not handled above, including AUTH_1112604 when no
                    // captcha HTML came with it.
                    CustomToast.showToast(
                        requireActivity(),
                        "${resource.message}"
                    )
                }
            })
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    /**
     * Returns true only when a captcha was started, which ends the caller's error handling. It
     * then attaches the fragment-result listener so that the captcha answer re-runs the verify
     * request.
     */
    private fun startCaptcha(resource: Resource<VerifyRealNameBean.AuthWithNameCardRes>): Boolean {
        if (resource.code == VerifyRealNameBean.AUTH_1112604 && resource.data?.errorData?.captchaHtml?.isNotEmpty() == true) {
            val captchaHtml = resource.data?.errorData?.captchaHtml
            if (!TextUtils.isEmpty(captchaHtml)) {
                mVerifyCaptchaObserver.startCaptcha(captchaHtml)
                initListener()
                return true
            }
        }
        return false
    }

    /**
     * Builds JSON from errorData, or sends empty data when errorData is absent.
     */
    private fun jumpToAuthFail(resource: Resource<VerifyRealNameBean.AuthWithNameCardRes>) {
        //需要跳转到失败页面
        if (resource.code == VerifyRealNameBean.AUTH_1112611) {
            val errorData =
                if (resource.data?.errorData == null) "" else JsonUtils.toJson(resource.data?.errorData)
            navigation(AuthResultType.AUTH_FAIL, errorData)
        }
    }

    /**
     * Returns true for the two verify codes that have dialogs, which tells the caller to skip the
     * toast.
     */
    private fun showAuthResultMsg(resource: Resource<VerifyRealNameBean.AuthWithNameCardRes>): Boolean {
        if (resource.code == VerifyRealNameBean.AUTH_2010003 || resource.code == VerifyRealNameBean.AUTH_1112603) {
            showDialog(resource.code)
            return true
        }
        return false
    }

    /**
     * A null or empty name fails before the pattern runs, since TextUtils.isEmpty treats both
     * alike.
     */
    private fun checkName(name: String?): Boolean {
        return !TextUtils.isEmpty(name)
                && CHAR_PATTERN.matcher(name)
            .matches()
    }

    private fun checkIdCard(idCard: String?): Boolean {
        return !TextUtils.isEmpty(idCard)
                && ID_CARD_PATTERN.matcher(idCard)
            .matches()
    }

    /**
     * Maps four codes to a title and a message. The two delete codes get the remove-failure title
     * and the two verify codes the auth-failure title. AUTH_1112608 and AUTH_2010003 share the
     * not-match message, and AUTH_1112609 and AUTH_1112603 share the time-limit message. Any other
     * code gets a dialog with only the acknowledge button.
     */
    private fun showDialog(code: Int) {
        val builder = AlertDialog.Builder(
            activity
        )
        if (DeleteVerifyRealNameBean.AUTH_1112608 == code) {
            builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
            builder.setMessage(R.string.ac_vefity_auth_realname_not_match)
        } else if (DeleteVerifyRealNameBean.AUTH_1112609 == code) {
            builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
            builder.setMessage(R.string.ac_vefity_auth_time_limit)
        } else if (VerifyRealNameBean.AUTH_2010003 == code) {
            builder.setTitle(R.string.ac_vefity_auth_fail)
            builder.setMessage(R.string.ac_vefity_auth_realname_not_match)
        } else if (VerifyRealNameBean.AUTH_1112603 == code) {
            builder.setTitle(R.string.ac_vefity_auth_fail)
            builder.setMessage(R.string.ac_vefity_auth_time_limit)
        }
        builder.setPositiveButton(
            R.string.ac_vefity_know
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }.create().show()
    }

    /**
     * Every outcome page is reached through this one Safe Args action. The data is either the JSON
     * error payload or an empty string.
     */
    private fun navigation(type: AuthResultType, data: String) {
        val action = VerifyFragmentDirections.actionFragmentVerifyRealNameResult(
            type,
            data
        )
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Shows the remove confirmation. An existing dialog under the same tag is reused with the
     * listener it already has. A new dialog gets a listener whose buttons dismiss it; the right
     * button also starts the delete without a captcha.
     */
    private fun authRealNameDelete() {
        var optionFragment = childFragment(
            VerifyEditOptionFragment.TAG
        ) as VerifyEditOptionFragment?
        if (optionFragment == null) {
            optionFragment = VerifyEditOptionFragment.newInstance(
                R.string.ac_vefity_auth_title_remove_realname,
                R.string.cancel,
                R.string.ac_vefity_clear_up,
                false
            )
            optionFragment?.setOptionListener(object : VerifyEditOptionFragment.OptionListener {
                override fun onLeftBtnClick() {
                    val fragment =
                        childFragment(
                            VerifyEditOptionFragment.TAG
                        ) as DialogFragment
                    if (fragment.isAdded) {
                        fragment.dismiss()
                    }
                }

                override fun onRightBtnClick() {
                    val fragment =
                        childFragment(
                            VerifyEditOptionFragment.TAG
                        ) as DialogFragment
                    if (fragment.isAdded) {
                        fragment.dismiss()
                    }
                    deleteRealName("")
                }
            })
        }
        // Showing a fragment that is already added throws, so the dialog is dismissed first.
        if (optionFragment!!.isAdded) {
            optionFragment.dismissAllowingStateLoss()
        }
        optionFragment.show(
            childFragmentManager,
            VerifyEditOptionFragment.TAG
        )
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    /**
     * Called from the confirmation dialog with an empty captcha and from the captcha listener with
     * its answer. The input is checked again first, since the fields may have changed after the
     * button was pressed.
     */
    private fun deleteRealName(captchaResult: String?) {
        val realName = name
        val idCard = idCard
        if (checkClearParms(realName, idCard)) return
        mVerifyViewModel.deleteRealNameInfo(
            mViewModel.mUserToken, realName,
            idCard, captchaResult, "" + width, "" + height
        ).observe(viewLifecycleOwner,
            Observer { resource: Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult> ->
                if (Resource.isSuccessed(resource.status)) {
                    showClearSucces()
                } else if (Resource.isLoading(resource.status)) {
                    showClearLoadingInfo()
                } else if (Resource.isError(resource.status)) {
                    // Progress is hidden before any branch runs, so every error outcome below
                    // starts with the loading view cleared.
                    mViewModel.mProgressLiveData.value =
                        ProgressBean.create(
                            R.string.NXcolor_loading_view_access_string,
                            false,
                            true
                        )
                    // The order is captcha, unbind-mobile page, developer page, dialog codes, then
                    // a toast. Each handler returns true to stop the chain.
                    if (startCaptchaForClear(resource)) {
                        return@Observer
                    }
                    if (jumpToUnBindMobileResult(resource)) {
                        return@Observer
                    }
                    if (jumpToDevAccount(resource)) {
                        return@Observer
                    }
                    if (showClearAuthResultMsg(resource)) {
                        return@Observer
                    }
                    CustomToast.showToast(
                        requireActivity(),
                        "${resource.message}"
                    )
                }
            })
    }

    /**
     * Clears progress, then opens the removal success page with empty data.
     */
    private fun showClearSucces() {
        mViewModel.mProgressLiveData.value =
            ProgressBean.create(R.string.NXcolor_loading_view_access_string, false, true)
        navigation(AuthResultType.REMOVE_AUTH_INFO_SUCCESS, "")
    }

    private fun showClearLoadingInfo() {
        mViewModel.mProgressLiveData.value =
            ProgressBean.create(R.string.NXcolor_loading_view_access_string, true, true)
    }

    private fun showClearAuthResultMsg(resource: Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>): Boolean {
        if (resource.code == DeleteVerifyRealNameBean.AUTH_1112608 || resource.code == DeleteVerifyRealNameBean.AUTH_1112609) {
            showDialog(resource.code)
            return true
        }
        return false
    }

    /**
     * AUTH_1112613 leads to the developer-account result page.
     */
    private fun jumpToDevAccount(resource: Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>): Boolean {
        val errorCode = resource.code
        if (errorCode == DeleteVerifyRealNameBean.AUTH_1112613) {
            navigation(
                AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER,
                ""
            )
            return true
        }
        return false
    }

    /**
     * AUTH_1112610 leads to the unbind-mobile result page.
     */
    private fun jumpToUnBindMobileResult(resource: Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>): Boolean {
        val errorCode = resource.code
        if (errorCode == DeleteVerifyRealNameBean.AUTH_1112610) {
            navigation(
                AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE,
                ""
            )
            return true
        }
        return false
    }

    /**
     * Unlike startCaptcha, this checks no error code: any failed delete whose errorData carries
     * non-empty captchaHtml starts a captcha.
     */
    private fun startCaptchaForClear(resource: Resource<DeleteVerifyRealNameBean.AuthRealNameDeleteResult>): Boolean {
        val captchaHtml = resource.data?.errorData?.captchaHtml
        if (!TextUtils.isEmpty(captchaHtml)) {
            mVerifyCaptchaObserver.startCaptcha(captchaHtml)
            initListener()
            return true
        }
        return false
    }

    /**
     * True means the input is invalid, in which case deleteRealName stops before sending anything.
     */
    private fun checkClearParms(realName: String, idCard: String): Boolean {
        return !checkName(realName) || !checkIdCard(idCard)
    }

    /**
     * Public counterpart of the direct ProgressBean writes elsewhere; the ticketNo observer uses
     * it.
     */
    fun showProgress(isLoadingShow: Boolean) {
        mViewModel.mProgressLiveData.value =
            ProgressBean.create(R.string.NXcolor_loading_view_access_string, isLoadingShow, true)
    }

    /**
     * Applies optional texts from the host activity's intent extras. With no AUTH_DESC, the
     * description view is hidden. AUTH_SUBMIT, when present, replaces the button label, including
     * the Next label set in remove mode, since this runs after it.
     */
    private fun initCustomInfoShow() {
        if (!isAdded) {
            return
        }
        val intent: Intent? = requireActivity().intent
        val desc =
            intent?.extras?.getString("AUTH_DESC")
        if (TextUtils.isEmpty(desc)) {
            requireView().findViewById<TextView>(R.id.fa_tv_auth_desc).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.fa_tv_auth_desc).text = desc
            requireView().findViewById<TextView>(R.id.fa_tv_auth_desc)
                .visibility = View.VISIBLE
        }
        val submitBtn =
            requireActivity().intent?.extras?.getString("AUTH_SUBMIT")
        if (!TextUtils.isEmpty(submitBtn)) {
            requireView().findViewById<VerifySuitableFontButton>(R.id.fu_btn_confirm).text =
                submitBtn
        }
    }

    /**
     * A no-op TextWatcher, so the field listeners need to override only afterTextChanged.
     */
    open class SimpleTextWatch : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

}
