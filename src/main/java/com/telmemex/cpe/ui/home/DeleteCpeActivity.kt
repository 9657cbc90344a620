/*
 * Screen that lists CPE devices and unbinds one after the user confirms in a dialog. initData sets
 * up the list, with a header and child clicks on each row's tvConnectSearching view, then asks the
 * view model for the list. The cpeListData observer fills the adapter with the records. Tapping
 * that child view opens the confirm dialog, whose action calls cpeUnBind. The unbindResult
 * observer removes the row when checkType is true and otherwise shows a toast.
 */
package com.telmemex.cpe.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.showToastText
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.ListData
import com.telmemex.cpe.common.dialog.HintDialog as ConfirmDialog
import com.telmemex.cpe.ui.home.control.DeleteCpeAdapter
import com.telmemex.cpe.ui.home.control.DeleteCpeViewModel
import listener.OnDealClickListener

/**
 * 删除CPE
 */
class DeleteCpeActivity : MyBaseLifeCycleActivity<DeleteCpeViewModel>() {
    val adapter by lazy { DeleteCpeAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.layout_recycler_just
    }

    fun setupRecyclerView() {

        findViewById<RecyclerView>(com.telmemex.cpe.R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.telmemex.cpe.R.id.mRecyclerView).adapter = adapter
        val header: View = View.inflate(this, R.layout.item_top_cpelist, null)
        adapter.addHeaderView(header)
        adapter.addChildClickViewIds(R.id.tvConnectSearching)

        adapter.setOnItemChildClickListener { adapter, _, position ->

            val item = adapter.getItem(position) as CpeListModel
            showDeleteDialog(item)
        }
    }

    override fun initView() {
    }

    override fun initData() {
        setupRecyclerView()
        mViewModel.cpeList()
    }

    override fun initOnClicker() {

    }


    override fun initDataObserver() {

        mViewModel.cpeListData.observe(this) { listData ->
            adapter.setList(listData.records)
        }

        // 删除CPE结果
        mViewModel.unbindResult.observe(this) { cpeListModel ->
            if (cpeListModel.checkType) {
                // The row removed is the CpeListModel that unbindResult delivers, so the view
                // model must send back the item it was given for it to match a row in the list.
                adapter.remove(cpeListModel)
            } else {
                showToastText("解绑失败")
            }
        }
    }


    fun showDeleteDialog(item: CpeListModel) {

        val confirmDialog = ConfirmDialog(this)
        // The dialog is shown before its title, hint and right button are set, so those are
        // applied after show returns.
        confirmDialog.show()
        confirmDialog.setTitle(getString(R.string.tv_delete))
        // For a device named Router the hint reads as the tv_hint_delete_cpe text followed by ”
        // Router“?.
        confirmDialog.setHint(getString(R.string.tv_hint_delete_cpe) + " ”" + item.deviceName + "“?")
        confirmDialog.findViewById<TextView>(com.telmemex.cpe.R.id.tvRightDeal)
            .setBackgroundResource(R.drawable.shape_r12_ec3e50)
        confirmDialog.setRightText(getString(R.string.tv_delete))

        confirmDialog.listener = (object : OnDealClickListener {
            override fun onDealClick(which: Int) {
                // The which argument is not checked, so any deal click both closes the dialog and
                // starts the unbind.
                confirmDialog.dismiss()
                mViewModel.cpeUnBind(item)
            }
        })
    }
}
