/*
 * Language picker that lists four language string resources and marks the row saved under lanShow
 * as selected. Picking a row stores a language code under "lan" and the row index under "lanShow",
 * then recreates the activity.
 */
package com.telmemex.cpe.ui.home

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.SpUtil
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity
import com.telmemex.cpe.ui.home.control.LanguageAdapter

class LanguageActivity : MyBaseTitleActivity() {

    val adapter by lazy { LanguageAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.layout_recycler_just
    }

    override fun initView() {
        setTitleText(R.string.title_language)
    }

    override fun initData() {
        setupRecyclerView()
    }

    override fun initOnClicker() {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupRecyclerView() {

        findViewById<RecyclerView>(com.telmemex.cpe.R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.telmemex.cpe.R.id.mRecyclerView).adapter = adapter

        // With nothing stored, lanShow defaults to 0, so the first row is shown as selected.
        val position = MMKV.defaultMMKV().decodeInt("lanShow", 0)
        adapter.setSelectedPosition(position)
        val listData: MutableList<Int> = ArrayList<Int>()
        listData.add(R.string.tv_chinese_language)
        listData.add(R.string.tv_zh_hant_language)
        listData.add(R.string.tv_english_language)
        listData.add(R.string.tv_arabic_language)
        adapter.setList(listData)


        adapter.setOnItemClickListener { _, _, position ->

            val lanValue = when (position) {
                0 -> {
                    "zh"
                }
                1 -> {
                    "tw"
                }
                2 -> {
                    "en"
                }
                3 -> {
                    "ar"
                }
                else -> {
                    ""
                }
            }

            SpUtil.putValue("lan", lanValue)
            MMKV.defaultMMKV().encode("lanShow", position)
            // Both values are written before recreate, so the rebuilt screen's setupRecyclerView
            // reads the new lanShow and selects the row just picked.
            recreate()
        }
    }


}
