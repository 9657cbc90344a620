/*
 * Runs as a headless fragment that produces one country for the JS bridge and posts it as a
 * fragment result to its parent FragmentManager under "COUNTRY_CALLBACK_KEY". In onCreate it
 * injects the view model factory when the injector is ready, reads its flags from the arguments
 * and registers the activity-result launcher for the country list. onResume then starts at most
 * one of two flows, guarded by isLaunch, which survives recreation through the saved state. The
 * area flow asks DefaultCountryLoader for a country and falls back to the default. The list flow
 * opens CountryActivity and forwards the picked country. Each flow ends in setFragmentResult,
 * which packs country, code and message into one Bundle.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.country.DefaultCountryLoader
import com.platform.usercenter.country.ui.CountryActivity
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.CountriesInfoResult
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONArray
import org.json.JSONObject

/**
 * description :国家选择页面
 * jsBridge中调用getCountryCallingCode，会将该fragment添加到宿主activity中
 * 1、跳转到国家列表：打开默认国家选择页面
 * 2、根据地区获取国家
 */
class SelectCountryH5ContainerFragment : Fragment() {
    private lateinit var mViewModel: VerifySysBasicViewModel

    private var mActivityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set on the first onResume and saved across recreation, so a rotation does not rerun the
     * lookup or reopen the list.
     */
    private var isLaunch = false

    //是否打开国家列表页
    private var isOpenListPage = false

    //是否通过地区获取
    private var isGetCountryByArea = false

    //是否通过md打开
    private var isOpenPageInModal = false

    //获取国家的area
    private var jsArea: String? = null

    companion object {
        const val TAG = "SelectCountryH5ContainerFragment"

        /** The country answered when no other is known: the list's default, or the server's once it gave one. */
        var DEFAULT_COUNTRY = DefaultCountryLoader.DEFAULT_COUNTRY.let { Country(it.name, it.language, it.mobilePrefix) }
    }

    /**
     * Filled by the injected component in onCreate. It stays null when the injector has not been
     * initialised, because onCreate returns before injecting.
     */
    @JvmField
    @Inject
    var mFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    /**
     * In export builds the passed area is replaced by the device's current region before the
     * lookup. The loader answers through a callback, and a null answer is replaced by
     * DefaultCountryLoader's default, so the result posted here carries code 0.
     */
    @JvmName("getCountry")
    private fun getCountry(area: String? = "CN") {
        var newArea: String? = area
        //初始化获取的area
        if (UCRuntimeEnvironment.sIsExp) {
            newArea = UCDeviceInfoUtil.getCurRegion()
        }
        DefaultCountryLoader.getCountryByArea(newArea) { country: com.platform.usercenter.country.bean.Country? ->
            val defaultCountry =
                country ?: DefaultCountryLoader.DEFAULT_COUNTRY
            setFragmentResult(Country(defaultCountry.name, defaultCountry.language, defaultCountry.mobilePrefix))
        }
    }

    /**
     * Resolves a country code against the server's grouped list. For example, "cn" matches an
     * entry whose countryCode is "CN", since the comparison ignores case. A null result gives
     * DEFAULT_COUNTRY. When the server supplies all three default fields, they first overwrite the
     * shared DEFAULT_COUNTRY, so later fallbacks in any instance use them.
     */
    @JvmName("getCountryByArea")
    private fun getCountryByArea(areaCountryCode: String?, countriesInfoResult: CountriesInfoResult?): Country {
        if (countriesInfoResult == null) {
            return DEFAULT_COUNTRY
        }
        if (!TextUtils.isEmpty(countriesInfoResult.defaultCountryCallingCode)
            && !TextUtils.isEmpty(countriesInfoResult.defaultCountryCode)
            && !TextUtils.isEmpty(countriesInfoResult.defaultCountryName)) {
            val defaultCountryName: String = countriesInfoResult.defaultCountryName
            val defaultCountryCode: String = countriesInfoResult.defaultCountryCode
            val defaultCountryCallingCode: String = countriesInfoResult.defaultCountryCallingCode
            DEFAULT_COUNTRY = Country(
                defaultCountryName, defaultCountryCode, defaultCountryCallingCode
            )
        }
        if (TextUtils.isEmpty(areaCountryCode)) {
            //直接返回默认值
            return DEFAULT_COUNTRY
        }

        try {
            // countryList is read as a map from group key to an array of country objects. A failed
            // cast, a missing field or a non-array group throws; the exception is logged and the
            // method returns the default.
            val countryGroups = JSONObject(countriesInfoResult.countryList as Map<*, *>)

            val iterator = countryGroups.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val countryList: JSONArray = countryGroups.getJSONArray(key)

                for (i in 0 until countryList.length()) {
                    val jsonObject: JSONObject = countryList.getJSONObject(i)
                    val countryCode = jsonObject.getString("countryCode")
                    if (areaCountryCode.equals(countryCode, ignoreCase = true)) {
                        //该国家可用
                        val countryCallingCode = jsonObject.getString("countryCallingCode")
                        val countryName = jsonObject.getString("countryName")
                        return Country(countryName, countryCode, countryCallingCode)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UCLogUtil.e(e)
        }
        //返回默认的区号
        return DEFAULT_COUNTRY
    }

    /**
     * Both SUCCESS and ERROR resolve a country from whatever data arrived. Only ERROR forwards the
     * status code and message, which the executor reports as a failure when the code is nonzero.
     * Other statuses are ignored.
     */
    private fun getCountryCodeByArea(areaCountryCode: String?) {
        // Observed with the activity as owner, so updates keep arriving for as long as the
        // activity lives, even after this fragment is removed.
        mViewModel.queryCountryInfo().observe(requireActivity(), {
            when (it.status) {
                Status.SUCCESS -> {
                    UCLogUtil.i(TAG, "invokeSuccess")
                    val country: Country =
                        getCountryByArea(areaCountryCode, it.data)
                    setFragmentResult(country)
                }
                Status.ERROR -> {
                    UCLogUtil.i(TAG, "invokeFail")
                    val country: Country =
                            getCountryByArea(areaCountryCode, it.data)
                    setFragmentResult(country, it.code, it.message)
                }
                else -> Unit
            }
        })
    }

    private fun setFragmentResult(country: Country?, code: Int = 0, message: String? = "") {
        val bundle = Bundle()
        bundle.putParcelable(
            "COUNTRY_CALLBACK_KEY",
            country
        )
        bundle.putInt("code", code)
        bundle.putString("message", message)
        // parentFragmentManager throws when the fragment is no longer attached, for example after
        // the executor removed it. The result is then dropped and only logged.
        try {
            parentFragmentManager.setFragmentResult("COUNTRY_CALLBACK_KEY", bundle)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "getParentFragmentManager() is null")
        }
    }

    private fun startSelectCountryCodePage() {
        // The launcher is null when onCreate returned early before registering it. In that case no
        // page opens and no result is posted.
        mActivityLauncher?.run {
            val intent = Intent(requireContext(), CountryActivity::class.java)
            intent.putExtra("EXTRA_OPEN_IN_MODAL", isOpenPageInModal)
            launch(intent)
        }
        // The animations are applied right after the launch, so the list activity's transition
        // uses them instead of the default ones.
        if (isOpenPageInModal) {
            requireActivity().overridePendingTransition(
                R.anim.coui_push_up_enter_activitydialog,
                R.anim.coui_push_down_exit_activitydialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without the injector, the component, the view model and the arguments are all skipped.
        // All flags therefore stay false, and onResume starts nothing.
        if (!VerifySystemAppInject.mHasInit) {
            UCLogUtil.i(TAG, "mHastInit = false")
            super.onCreate(savedInstanceState)
            return
        }
        VerifySystemAppInject.instance.provideVerifySystemBasicComponentFactory()
            .create()
            ?.inject(this)
        // Scoped to the activity, so the view model is shared through the activity's
        // ViewModelStore rather than owned by this fragment.
        mViewModel = ViewModelProviders.of(
            requireActivity(),
            mFactoryProvider?.get()
        ).get(VerifySysBasicViewModel::class.java)
        super.onCreate(savedInstanceState)
        //当是横竖屏切换时不是第一次加载，从这里恢复状态
        savedInstanceState?.run {
            isLaunch = getBoolean("IS_LAUNCH_KEY", false)
        }
        // The keys mirror the ones GetSupportCountryExecutor writes. A missing key reads as false
        // or null.
        arguments?.run {
            isOpenListPage = requireArguments().getBoolean("openCountryListPage")
            isGetCountryByArea = requireArguments().getBoolean("getCountryByArea")
            isOpenPageInModal = requireArguments().getBoolean("isLauncherPageInModal")
            jsArea = requireArguments().getString("jsArea")
        }
        // The activity-result API requires registration before the fragment is started, which is
        // why it happens here in onCreate. A cancelled pick, or a result without COUNTRY_NAME,
        // posts nothing back.
        mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //处理返回结果
            val data = result.data
            data?.run {
                if (getStringExtra(CountryActivity.COUNTRY_NAME) != null) {
                    val countryName = getStringExtra(CountryActivity.COUNTRY_NAME)
                    val countryLanguage = getStringExtra(CountryActivity.COUNTRY_LANGUAGE)
                    val countryCode = getStringExtra(CountryActivity.COUNTRY_CODE)
                    setFragmentResult(Country(countryName, countryLanguage, countryCode))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UCLogUtil.i(TAG, "$isGetCountryByArea,$isOpenListPage,$isLaunch")
        // When both getCountryByArea and openCountryListPage are true, only the area lookup runs.
        if (!isLaunch) {
            isLaunch = true
            if (isGetCountryByArea) {
                getCountry(jsArea)
            } else if (isOpenListPage) {
                startSelectCountryCodePage()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_LAUNCH_KEY", isLaunch)
    }
}
