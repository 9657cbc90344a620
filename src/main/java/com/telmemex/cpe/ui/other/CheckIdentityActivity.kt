/*
 * Identity check screen that reads the device host from the launching intent's extras in initData.
 * When the next button is tapped, it asks CheckIdentityViewModel to fetch a PEM key for that host.
 * initData must run before any click so that localHost holds the extra value; the account and
 * password typed in are read in login along the way.
 */
package com.telmemex.cpe.ui.other

import android.annotation.SuppressLint
import android.widget.Button
import android.widget.EditText
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.ui.other.control.CheckIdentityViewModel
import app.common.setOnClickListenerWithTrigger as clickWithTrigger

class CheckIdentityActivity : MyBaseLifeCycleActivity<CheckIdentityViewModel>() {
    /**
     * Empty when no cpeName extra was passed, and null if cpeName was present but localHost was
     * not.
     */
    private var localHost: String? = null
    override fun getLayoutId(): Int? {
        return com.telmemex.cn.cpe.R.layout.activity_login

    }

    override fun initView() {
        setTitleText(com.telmemex.cn.cpe.R.string.title_searching)

    }



    override fun initDataObserver() {



    }

    @SuppressLint("WifiManagerLeak")
    override fun initData() {
        val bundle = intent.extras
        // The host is only taken when a device name was passed along
        localHost = if (bundle?.getString("cpeName") == null){
            ""
        }else {
            bundle.getString("localHost")
        }
        val cpeName = if (bundle?.getString("cpeName") == null) {
            ""
        } else {
            bundle.getString("cpeName")
        }
        val deviceId =   if (bundle?.getString("deviceId")  == null){
            ""
        }else{
            bundle.getString("deviceId")
        }




    }

    override fun initOnClicker() {

        findViewById<Button>(R.id.btnNextLogin).clickWithTrigger {
            login()
        }
    }
    private fun login(){
        val username = findViewById<EditText>(R.id.edtAccount).text.toString()
        val password = findViewById<EditText>(R.id.edtPassword).text.toString()

        // localHost.toString() turns a null host into the text "null", so the view model always
        // receives a non-null string.
        mViewModel.fetchPemKey(localHost.toString())
    }
}
