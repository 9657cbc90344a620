/*
 * Hosts a verification web page in a WebView and turns calls from the page into activity results
 * and page navigation. dealParam reads the launch arguments, which give the URL and say whether
 * the page runs inside a bottom-sheet panel. The panel flag then changes the layout padding, the
 * back handling and where new pages are stacked. The page closes itself through onJsFinish, which
 * stores its JSON as the key_verifyResult extra. It opens a further page through the open call,
 * which stacks a new instance of this fragment with the same flags.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.jsapi.BindActivity
import app.jsapi.JsApiMapping
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.web.router.RouteReceiver
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

@BindActivity(activity = VerifySysWebExtActivity::class)
class VerifySysBasicWebExtFragment:BaseVerifySysWebExtFragment() {
    /**
     * Must be assigned in dealParam before onViewCreated reads it, since reading a lateinit
     * property earlier throws.
     */
    private lateinit var mUrl: String
    private var mOpenSdk: Boolean = false
    private var mBrand: String ?= null
    private var mPanel: Boolean = false
    /**
     * Read from the arguments and copied unchanged into every page opened from this one.
     */
    private var defaultToDeviceProtectedStorage: Boolean = false

    /**
     * Copies the launch arguments into fields. The panel flag defaults to false, so a bundle
     * without it gives the full-screen behaviour.
     */
    override fun dealParam() {
        super.dealParam()
        val bundle = this.requireArguments()
        mUrl = bundle.getString(VerifySysWebExtActivity.KEY_WEB_URL, "null")
        mOpenSdk = bundle.getBoolean(VerifySysWebExtActivity.KEY_OPEN_SDK, false)
        mBrand = bundle.getString(VerifySysWebExtActivity.KEY_BRAND, null)
        mPanel = bundle.getBoolean(VerifySysWebExtActivity.KEY_PANEL, false)
        defaultToDeviceProtectedStorage = bundle.getBoolean("key_defaultToDeviceProtectedStorage", false)
        UCLogUtil.w("VerifySysBasicWebExtFragment", "VerifySysBasicWebExtFragment defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage")
    }

    override fun getProductId(): String {
        return ApkInfoUtil.getProductStr(requireContext())
    }

    /**
     * Builds the user agent from the current OpenSdkClient state rather than from this fragment's
     * arguments, and tags it with the account business. Returns null if the helper gives no
     * builder.
     */
    override fun customUaString(formatUA: String?): String? {
        return WebViewHelper.getUaBuilder(formatUA, requireActivity(), OpenSdkClient.get().isOpen, OpenSdkClient.get().curBrand, OpenSdkClient.get().isExp)
            ?.appendBusiness("account")
            ?.buildString()
    }

    /**
     * The ?. call skips loading when mWebView is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(mUrl)
    }

    /**
     * Loads mUrl again only if it is not empty.
     */
    override fun startLoad() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }

    /**
     * Registers the back handler with this fragment as lifecycle owner, so it fires only while the
     * fragment is at least started and is removed when the fragment is destroyed. The dispatcher
     * calls the most recently added enabled callback, so the newest stacked page handles back
     * first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkWebBack()
            }
        })
    }

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: RouteReceiver
    ) {
        super.onCreateView(container, savedInstanceState, receiver)
        // In a panel, the root is shifted up by the verify_sys_20dp dimension and the app bar
        // takes the panel background colour.
        if (mPanel) {
            mRootView.setPadding(0, -resources.getDimension(R.dimen.verify_sys_20dp).toInt(), 0, 0)
            mColorAppBarLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        }
    }



    /**
     * Reports a cancel. It serialises a result whose code and message are
     * VERIFY_RESULT_CODE_CANCEL, stores it as key_verifyResult on the activity intent and sets
     * VERIFY_RESULT_CODE. That is the same result code onJsFinish uses, so callers tell the
     * outcomes apart by the JSON. Nothing happens if the fragment is detached.
     */
    private fun backAction() {
        val activity: FragmentActivity? = activity
        val resultData = InnerVerifyResultData("VERIFY_RESULT_CODE_CANCEL", "VERIFY_RESULT_CODE_CANCEL", InnerVerifyResultData.Data(null, true))
        val resultJson = JsonUtils.toJson(resultData)
        if (activity != null) {
            val intent = activity.intent
            intent?.putExtra("key_verifyResult", resultJson)
            activity.setResult(VerifySysWebExtConstant.VERIFY_RESULT_CODE, activity.intent)
            backStack(activity)
        }
    }

    /**
     * In a panel, pages live on the panel fragment's child back stack, and the first page is on
     * that stack too. With two pages the count is 2, so one page is popped; at 1 the whole
     * activity is finished. Without a parent fragment nothing happens.
     */
    override fun backStack(activity: FragmentActivity) {
        if (mPanel) {
            val fragmentManager = parentFragment?.childFragmentManager
            fragmentManager?.let {
                val backStackEntrySize = fragmentManager.backStackEntryCount
                if (backStackEntrySize > 1) {
                    fragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }
        } else {
            super.backStack(activity)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun showNewFragment(
        activity: FragmentActivity,
        destFragment: Fragment?,
        containView: Int,
        args: Bundle?,
        isAddBack: Boolean
    ) {
        destFragment?.let {
            if (args != null) {
                destFragment.arguments = args
            }
            // Panel pages are added rather than replaced on the parent's child manager, so the
            // page below keeps its view while covered. Every such transaction goes on the back
            // stack, which backStack counts.
            if (mPanel) {
                val manager = parentFragment?.childFragmentManager!!
                val ft = manager.beginTransaction()
                try {
                    if (isAddBack) {
                        // Only the exit and pop-exit slots get animations; the enter slots are 0,
                        // meaning none.
                        ft.setCustomAnimations(0,
                            R.anim.verify_sys_slide_in_left,
                            0,
                            R.anim.verify_sys_slide_out_right);
                    }
                    ft.add(containView, destFragment)
                    ft.addToBackStack(null)
                    ft.commit()
                } catch (e: Exception) {
                    UCLogUtil.e("VerifySysBasicWebExtFragment", e)
                }
            } else {
                super.showNewFragment(activity, destFragment, containView, args, isAddBack)
            }
        }

    }

    /**
     * Runs when the page finishes. The raw argument JSON becomes the key_verifyResult extra and
     * the result is set before any branch, so every exit carries it. The data.ticket and
     * data.callbackUrl fields then choose the exit. For example, with no argument retStr is "",
     * JSONObject("") throws, ticket stays "" and the page is popped through backStack.
     */
    override fun onJsFinish(arg: JsApiParams?, callback: JsApiCallback?): Boolean {
        val argumentJsonObject = arg?.jsonObject
        UCLogUtil.i("onJsFinish done setResult")
        var retStr = ""
        if (argumentJsonObject != null)
            retStr = argumentJsonObject.toString()
        val activity: FragmentActivity? = activity
        if (activity != null) {
            var ticket = ""
            var callbackUrl = ""
            try {
                val data = JSONObject(retStr)
                ticket = JsonUtil.getjsonString(data.optJSONObject("data"), "ticket")
                callbackUrl = JsonUtil.getjsonString(data.optJSONObject("data"), "callbackUrl")
            } catch (e: Exception) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", e)
            }
            val intent = activity.intent
            intent?.putExtra("key_verifyResult", retStr)
            activity.setResult(VerifySysWebExtConstant.VERIFY_RESULT_CODE, activity.intent)

            //ticket为空，直接关闭界面
            if (TextUtils.isEmpty(ticket)) {
                backStack(activity)
            } else if (ticket == "isFinish") {
                activity.window.decorView.visibility = View.VISIBLE
            } else if (callbackUrl.isEmpty()) {
                // A ticket without a callback URL ends the activity directly, bypassing the panel
                // back stack. With a callback URL, the same WebView navigates to it instead.
                activity.finish()
            } else
                mWebView?.loadUrl(callbackUrl)
        }
        // The call is always reported as handled, even when the fragment is detached.
        return true
    }

    /**
     * Page-callable open under product verify_sys. It shares openNewWebView with the onOpenWebView
     * override.
     */
    @JsApiMapping(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(arg: JsApiParams?, callback: JsApiCallback?) {
        openNewWebView(arg, callback)
    }

    override fun onOpenWebView(arg: JsApiParams?, callback: JsApiCallback?): Boolean {
        openNewWebView(arg, callback)
        return true
    }

    /**
     * Answers the page with an empty success object before the new page is built. The caller is
     * therefore told of success even if the fragment is detached and nothing opens. The content
     * field is the URL, and optString gives an empty string when it is missing.
     */
    private fun openNewWebView(arg: JsApiParams?, callback: JsApiCallback?) {
        val argumentJsonObject = arg?.jsonObject
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
            return
        }
        UCLogUtil.i("VerifySysBasicWebExtFragment", "onOpenWebViewExecutor done setResult ")
        val activity: FragmentActivity? = activity
        if (activity != null) {
            var url: String? = ""
            if (argumentJsonObject != null) {
                url = argumentJsonObject.optString("content")
            }
            val verifyFragment = VerifySysBasicWebExtFragment()
            val args = Bundle()
            args.putString(VerifySysWebExtActivity.KEY_WEB_URL, url)
            // Open-sdk and brand come from the current OpenSdkClient, not from this fragment's
            // arguments. The panel and storage flags are copied so the new page behaves like this
            // one.
            args.putBoolean(VerifySysWebExtActivity.KEY_OPEN_SDK, OpenSdkClient.get().isOpen)
            args.putString(VerifySysWebExtActivity.KEY_BRAND, OpenSdkClient.get().curBrand)
            args.putBoolean(VerifySysWebExtActivity.KEY_PANEL, mPanel)
            args.putBoolean("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)
            // The container must match the host: panel pages stack in panel_container, full-screen
            // pages in fragment_container_view.
            if (mPanel) {
                showNewFragment(activity, verifyFragment, R.id.panel_container, args, true)
            } else {
                showNewFragment(activity, verifyFragment, R.id.fragment_container_view, args, true)
            }
        }
    }

    /**
     * When checkBackPress is set, runs the KEY_JS_BACK_PRESS script so the page handles back
     * itself; otherwise reports a cancel and closes this page. The back dispatcher, the toolbar
     * home button and the panel's key listener all call it.
     */
    fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        if (checkBackPress) {
            runJSMethod(KEY_JS_BACK_PRESS)
        } else {
            backAction()
        }
    }

    /**
     * The toolbar home button acts like back; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                checkWebBack()
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
