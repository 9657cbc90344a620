/*
 * Lists the recent biometric login accounts inside BiometricSelectAcPanelFragment and turns taps
 * into changes on activity-scoped view models. The mRecord LiveData fills the adapter and reports
 * the shown user ids to tracing. Tapping a bound account stores its index and returns to the first
 * panel. Tapping an unbound account, "other login" or "clear all" sets mFullLogin to true instead.
 */
package com.platform.usercenter.ui.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.NearPanelPreferenceLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lfp.lfp_base_recycleview_library.MultiItemTypeAdapter
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.viewmodel.BiometricViewModel
import com.platform.usercenter.viewmodel.OneKeyViewModel
import com.platform.usercenter.viewmodel.SessionViewModel
import com.platform.usercenter.widget.MaxHeightRecyclerView
import javax.inject.Inject

@VisitPage(pid = "BiometricSelectAcFragment")
class BiometricSelectAcFragment : BaseInjectFragment() {
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var oneKeyViewModel: OneKeyViewModel
    private lateinit var biometricViewModel: BiometricViewModel
    private lateinit var sessionViewModel: SessionViewModel
    private lateinit var selectAcAdapter: SelectAcAdapter

    /**
     * The cast throws if this fragment is hosted by any other parent, so it may only be added by
     * BiometricSelectAcPanelFragment.
     */
    private val parent: BiometricSelectAcPanelFragment get() = parentFragment as BiometricSelectAcPanelFragment
    private lateinit var viewLineTop:View
    private lateinit var viewLine:View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three view models come from the activity scope, so the main panel and the login flow
        // see the same selection and session state.
        oneKeyViewModel = ViewModelProviders.of(requireActivity(), mFactory)[OneKeyViewModel::class.java]
        biometricViewModel = ViewModelProviders.of(requireActivity(), mFactory)[BiometricViewModel::class.java]
        sessionViewModel = ViewModelProviders.of(requireActivity(), mFactory)[SessionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_biometric_select_ac, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLineTop=view.findViewById(R.id.view_line_top)
        viewLine=view.findViewById(R.id.view_line)
        view.findViewById<TextView>(R.id.full_login_btn).setOnClickListener {
            oneKeyViewModel.mFullLogin.value = true
            AutoTrace.get().upload(BiometricTrace.changeAccountPageClick("login_other"))
        }
        view.findViewById<TextView>(R.id.del_txt).setOnClickListener {
            // Biometric bindings and login records are both cleared before mFullLogin is set, so
            // the full-login screen starts with no stored accounts.
            biometricViewModel.deleteAllBiometric()
            oneKeyViewModel.deleteAllLoginRecord()
            oneKeyViewModel.mFullLogin.setValue(true)
            AutoTrace.get().upload(BiometricTrace.changeAccountPageClick("clear_all"))
        }
        // Starts empty; rows only appear once the mRecord observer below delivers data.
        selectAcAdapter = SelectAcAdapter(requireContext(), R.layout.item_select_ac, arrayListOf())

        view.findViewById<MaxHeightRecyclerView>(R.id.ac_list).apply {
            setLayoutManager(
                NearPanelPreferenceLinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            adapter = selectAcAdapter
        }
        selectAcAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The position is stored even for unbound accounts, and it equals the record's
                // index because the adapter holds mRecord's list in the same order.
                oneKeyViewModel.selectRecentLogin = position
                val item = selectAcAdapter.dataList[position]
                // An unbound account cannot use biometrics, so its country code and account name
                // are put into the session as input for the full login form.
                if (!item.bindStatus) {
                    sessionViewModel.mInputCountryCode = (item.countryCode)
                    sessionViewModel.mInputPhone = (item.accountName)
                    oneKeyViewModel.mFullLogin.setValue(true)
                } else {
                    // For a bound account, the main panel's onShow later passes selectRecentLogin
                    // to BiometricLoginFragment.updateAc.
                    parent.back()
                }
                AutoTrace.get().upload(BiometricTrace.changeAccountPageClick(item.userId))
            }
        })
        oneKeyViewModel.mRecord.observe(viewLifecycleOwner, Observer {
            // Joins the user ids with ", " for the trace, for example ids u1 and u2 give "u1, u2";
            // an empty list gives an empty string.
            var builder = StringBuilder()
            it.forEachIndexed { index, bindInfo ->
                if (index > 0) {
                    builder.append(", ")
                }
                builder.append(bindInfo.userId)
            }
            AutoTrace.get().upload(BiometricTrace.changeAccountPage(builder.toString()))
            // The whole list is replaced on each emission, so an old record never stays after it
            // has been deleted.
            selectAcAdapter.dataList.clear()
            selectAcAdapter.addAll(it)
            selectAcAdapter.notifyDataSetChanged()
            // Divider lines are shown only when there are more than three accounts: four records
            // show them, three or fewer hide them.
            if(it.size > 3 ){
                viewLineTop.visibility =View.VISIBLE
                viewLine.visibility =View.VISIBLE
            }else{
                viewLineTop.visibility =View.GONE
                viewLine.visibility =View.GONE
            }
        })
    }
}
