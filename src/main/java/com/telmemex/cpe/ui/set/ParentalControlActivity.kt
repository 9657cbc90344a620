/*
 * Parental control screen that lists three fixed devices in a RecyclerView, filled in initData.
 * initView only sets the title.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cpe.ui.set.control.ParentalControlAdapter as ParentalAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity
import com.telmemex.cpe.mvvm.model.ParentalControlModel
import kotlinx.android.synthetic.main.layout_recycler_just.*

/**
 * 家长控制
 */
class ParentalControlActivity : MyBaseTitleActivity() {
    // Created lazily, first when loadDevices binds it.
    private val adapter by lazy { ParentalAdapter() }
    override fun getLayoutId(): Int? {
        return R.layout.layout_recycler_just
    }

    override fun initData() {
        loadDevices()
    }

    override fun initOnClicker() {
    }

    override fun initView() {
        setTitleText(R.string.title_parental_control)
    }

    private fun loadDevices() {
        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(this@ParentalControlActivity)
            // Qualified so that the activity's adapter, not the RecyclerView's own property, is
            // assigned inside with.
            adapter = this@ParentalControlActivity.adapter
        }
        // Only deviceName is given, so every other field of ParentalControlModel keeps its default
        // value.
        val linkList = arrayListOf<ParentalControlModel>()
        linkList.add(
            ParentalControlModel(
                deviceName = "Alex's Phone R7",
            )
        )
        linkList.add(
            ParentalControlModel(
                deviceName = "Alex's Xiaomi 11",
            )
        )
        linkList.add(
            ParentalControlModel(
                deviceName = "sam's Phone R9",
            )
        )
        adapter.setNewData(linkList)
    }
}
