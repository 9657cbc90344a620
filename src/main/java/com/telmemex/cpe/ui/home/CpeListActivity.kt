/*
 * Shows the user's CPE list in a RecyclerView under a header row and reloads it from
 * CpeListViewModel each time the screen resumes, with the observer replacing the adapter's rows.
 * Tapping a row's tvConnectSearching button opens ConnectActivity with that device's name. The
 * right-hand edit button opens DeleteCpeActivity.
 */
package com.telmemex.cpe.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.ui.home.control.CpeListAdapter
import com.telmemex.cpe.ui.home.control.CpeListViewModel
import com.telmemex.cpe.ui.other.ConnectActivity
import kotlinx.android.synthetic.main.layout_recycler_just.*
import com.telmemex.cpe.utils.jClearTop

class CpeListActivity : MyBaseLifeCycleActivity<CpeListViewModel>() {

    private val cpeListAdapter by lazy { CpeListAdapter() }

    override fun initOnClicker() {
    }

    override fun getLayoutId() = R.layout.layout_recycler_just

    override fun initData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = cpeListAdapter
        val view = View.inflate(this, R.layout.item_top_cpelist, null)
        cpeListAdapter.addHeaderView(view)
        cpeListAdapter.addChildClickViewIds(R.id.tvConnectSearching)
        // Only clicks on tvConnectSearching reach this listener, because it is the only id
        // registered above; the row's deviceName is passed to ConnectActivity under the key
        // "cpeName".
        cpeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val cpeListModel = adapter.getItem(position) as CpeListModel
            val bundle = Bundle()
            bundle.putString("cpeName", cpeListModel.deviceName)
            jClearTop(ConnectActivity::class.java, bundle)
        }
    }

    override fun initDataObserver() {
        mViewModel.cpeListData.observe(this) {
            cpeListAdapter.setList(it.records)
        }
    }

    override fun initView() {
        setRightText(getString(R.string.tv_edit))
        setRightButton {
            jClearTop(DeleteCpeActivity::class.java)
        }
    }

    /**
     * Loading in onResume rather than once at start means the list is fetched again whenever the
     * screen returns to the foreground, so changes made on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.cpeList()
    }
}
