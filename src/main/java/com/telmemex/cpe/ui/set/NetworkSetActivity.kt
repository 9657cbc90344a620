/*
 * Network settings menu that shows four fixed entries, each naming an activity by class name, and
 * opens the tapped entry's activity. initData fills the list, and initView only sets the title.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cpe.ui.set.control.NetworkSetAdapter as NetworkAdapter
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity
import com.telmemex.cpe.mvvm.model.NetworkSetModel
import kotlinx.android.synthetic.main.layout_recycler_just.*

/**
 * 网络设置
 */
class NetworkSetActivity : MyBaseTitleActivity() {

    // Created on first use, when setupList binds it to the RecyclerView.
    private val adapter by lazy { NetworkAdapter() }

    override fun getLayoutId(): Int? {
        return R.layout.layout_recycler_just
    }

    override fun initData() {
        setupList()
    }

    override fun initView() {
        setTitleText(R.string.title_network_settings)
    }

    override fun initOnClicker() {
    }

    private fun setupList() {
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@NetworkSetActivity)
            // Inside run, a plain adapter means the RecyclerView's own property, so the right side
            // must be qualified to reach the activity's lazy adapter.
            adapter = this@NetworkSetActivity.adapter
        }
        // Entries show in insertion order: the WifiSet, LanSet, WanSet and UrlFilter activities.
        val arrayList = arrayListOf<NetworkSetModel>()
        arrayList.add(
            NetworkSetModel(
                getString(R.string.tv_wifi_network),
                R.drawable.network_wifi,
                WifiSetActivity::class.java.name
            )
        )
        arrayList.add(
            NetworkSetModel(
                getString(R.string.tv_lan_network),
                R.drawable.network_lan,
                LanSetActivity::class.java.name
            )
        )
        arrayList.add(
            NetworkSetModel(
                getString(R.string.tv_wan_network),
                R.drawable.network_wan,
                WanSetActivity::class.java.name
            )
        )
        arrayList.add(
            NetworkSetModel(
                getString(R.string.tv_url_network),
                R.drawable.network_url,
                UrlFilterActivity::class.java.name,
            )
        )
        adapter.setNewData(arrayList)
        adapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItem(position) as NetworkSetModel
            // An entry without a class name is ignored. Each entry added above gets its name from
            // ::class.java.name, so Class.forName can resolve it.
            if (model.className == null) {
                return@setOnItemClickListener
            }
            val cls = Class.forName(model.className!!)
            val intent = Intent(this, cls)
            this.startActivity(intent)
        }
    }

}
