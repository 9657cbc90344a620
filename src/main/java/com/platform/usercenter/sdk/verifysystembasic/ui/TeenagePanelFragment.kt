/*
 * Shows the teenage web page in a COUI bottom panel. initView hides the drag handle and toolbar,
 * adds the inflated main layout to the panel's content, and places a TeenageFragment for the
 * KEY_URL url into panel_layout_container.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.platform.usercenter.sdk.verifysystembasic.R
import com.coui.appcompat.panel.COUIPanelFragment as BottomPanelFragment

class TeenagePanelFragment : BottomPanelFragment() {


    @SuppressLint("InflateParams")
    override fun initView(view: View?) {
        super.initView(view)

        hideDragView()
        view?.setBackgroundColor(resources.getColor(R.color.verify_sys_bg_white))
        toolbar.visibility = View.GONE
        // A missing url is passed on as an empty string.
        val url = arguments?.getString(KEY_URL) ?: ""
        val mainView: View = LayoutInflater.from(activity).inflate(R.layout.verify_sys_fragment_teenage_main, null, false)

        // The commit runs asynchronously, so panel_layout_container from mainView, added on the
        // next line, is already in the hierarchy when the transaction executes.
        childFragmentManager.beginTransaction().replace(R.id.panel_layout_container, TeenageFragment.newFragment(url)).commit()
        (contentView as? ViewGroup)?.addView(mainView)
    }

    companion object {
        const val KEY_URL = "KEY_URL"

        fun newFragment(url: String): TeenagePanelFragment {
            return TeenagePanelFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                }
            }
        }
    }

}
