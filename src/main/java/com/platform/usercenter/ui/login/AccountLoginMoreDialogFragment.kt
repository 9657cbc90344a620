/*
 * Shows a bottom-sheet dialog listing every login option in the activity-scoped view model's
 * secondary config except the first entry. onCreateDialog maps each remaining config key through
 * componentVoMap into voList and hands that list to AccountLoginMoreAdapter. The fragment
 * lifecycle calls onActivityCreated after the dialog is built, and it closes the dialog if voList
 * ended up empty. Tapping an item uploads a trace event, switches the view model to that option's
 * type and dismisses the dialog.
 */
package com.platform.usercenter.ui.login

import android.app.Dialog
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.dialog.BottomDialogType
import com.platform.usercenter.dialog.IDialog
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectDialogFragment
import com.platform.usercenter.viewmodel.ComponentConfigViewModel

import javax.inject.Inject

class AccountLoginMoreDialogFragment : BaseInjectDialogFragment() {


    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Shared with the host activity, so a switch made here changes the login screen's state;
     * mFactory must be injected before this is first read.
     */
    private val mComponentConfigViewModel: ComponentConfigViewModel
            by activityViewModels { mFactory }

    /**
     * Filled in onCreateDialog and read by position in the item-click callback, so both must see
     * the same list.
     */
    private val voList = mutableListOf<ComponentConfigVo>()



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty list means the config was null, held only the primary entry or had no matching
        // vo, so the dialog closes instead of showing an empty sheet.
        if (voList.size <= 0) {
            UCLogUtil.i("TAG", "voList.size=${voList.size}")
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val iDialog: IDialog = BottomDialogType()
        val dialog = iDialog.getDialog(requireContext(), R.layout.dialog_account_login_more)
        iDialog.setWindow(R.dimen.uc_320_dp, ResourcesCompat.ID_NULL)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.more_rv)
        val componentConfigMap = mComponentConfigViewModel.secondaryConfig
        // Cleared so that a recreated dialog does not append duplicates to entries from an earlier
        // build.
        voList.clear()
        // The first entry is the primary option; only the rest are listed here
        componentConfigMap?.config?.withIndex()?.filter {
            return@filter it.index != 0
        }?.forEach {
            // Keys with no vo are skipped, so positions in voList can differ from config indices:
            // config [A, B, C] with no vo for B gives voList [vo(C)].
            val componentConfigVo = mComponentConfigViewModel.componentVoMap[it.value]
            if (componentConfigVo == null) {
                return@forEach
            }
            voList.add(componentConfigVo)
        }
        recyclerView.apply {
            // The adapter reports a position in voList, which the callback turns back into an
            // option type.
            adapter = AccountLoginMoreAdapter(requireActivity(), this@AccountLoginMoreDialogFragment.voList, {
                val otherConfig = mComponentConfigViewModel.otherConfig
                // Without otherConfig nothing is traced or switched, but the dialog still closes.
                if (otherConfig != null) {
                    AutoTrace.get().upload(LoginFullTrace.otherWayPageBtn(mComponentConfigViewModel.primaryType, voList[it].type))
                    // componentConfigMap is non-null here, because voList can only hold items when
                    // the config existed.
                    mComponentConfigViewModel.switchConfig(componentConfigMap!!, voList[it].type)
                }
                dialog.dismiss()
            })
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        // Uploaded each time the dialog is built, not each time an item is chosen.
        AutoTrace.get().upload(LoginFullTrace.otherWayPage(mComponentConfigViewModel.primaryType))
        return dialog
    }

}
