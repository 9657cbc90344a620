/*
 * Drives the bind screen for one device. initView reads name, id and type from the intent extras
 * and fills the labels. The single button starts a bind (spinner plus cpeBind), or, once bound,
 * checks the network and closes. Success is shown only after two flags are both true: connected,
 * set by the bindData observer on code 3 or CODE_SUCCESS, and animationDone, set by a coroutine
 * 1500 ms after the spinner starts. Whichever of the two arrives second calls showConnectSuccess.
 * Any other code resets the screen to the bind-again state and shows an error.
 */
package com.telmemex.cpe.ui.other

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.mvvm.model.DeviceData
import com.telmemex.cpe.ui.other.control.ConnectViewModel
import com.telmemex.cpe.utils.CODE_SUCCESS
import com.telmemex.cpe.utils.CODE_TOKEN_DISABLED
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.Logger
import app.common.SpUtil
import app.common.setOnClickListenerWithTrigger as clickWithTrigger
import app.common.showToastText

class ConnectActivity : MyBaseLifeCycleActivity<ConnectViewModel>() {
    private var cpeName: String? = null
    private var deviceId: String? = null
    private var deviceType: String? = null
    /**
     * Set true only in the success branch of the observer; it decides what the button does and is
     * half of the success condition.
     */
    private var connected = false
    /**
     * Set true by delayJob after 1500 ms, and reset to false by each startAnimator and
     * showBoundState call.
     */
    private var animationDone = false
    private var animator: ObjectAnimator? = null
    /**
     * Kept so a new tap cancels the previous wait, letting only the newest delay flip
     * animationDone.
     */
    private var delayJob: Job? = null

    companion object {}

    override fun getLayoutId(): Int? {
        return com.telmemex.cn.cpe.R.layout.activity_connect

    }

    override fun initView() {
        val bundle = intent.extras


        // A missing name shows as "--"; the same value fills both labels and goes into the stored
        // DeviceData.
        cpeName = if (bundle?.getString("cpeName") == null){
            "--"
        }else{
            bundle.getString("cpeName")
        }
        deviceId = if (bundle?.getString("deviceId") == null){
            ""
        }else{
            bundle.getString("deviceId")
        }



        deviceType = if (bundle?.getString("deviceType") == null){
            ""
        }else {
            bundle.getString("deviceType")
        }



        findViewById<TextView>(R.id.tvNameConnect).text = cpeName
        findViewById<TextView>(R.id.tvNameShowConnect).text = cpeName
        // Only type "RSD01" swaps the picture; any other type keeps the layout's default image.
        if (deviceType == "RSD01"){
            findViewById<ImageView>(R.id.imageView6).setImageResource(com.telmemex.cn.cpe.R.drawable.connect_router)
        }
    }

    override fun initDataObserver() {
        mViewModel.bindData.observe(this){resp ->
            resp?.let {
                when(it.code){
                    // Code 3 and CODE_SUCCESS both count as a successful bind. The device is
                    // written under "deviceData" to both MMKV and KeyValueStore.
                    3, CODE_SUCCESS -> {
                        // initView assigns both cpeName and deviceId from non-null checks, so the
                        // !! relies on initView having run before any bind result arrives.
                        val cpeData = DeviceData(cpeName!!,deviceId!!,0)
                        val jsonStr = JSON.toJSONString(cpeData)
                        Logger.log("jsonStr $jsonStr")
                        MMKV.defaultMMKV().encode("deviceData",jsonStr)
                        connected =true
                        SpUtil.putValue("deviceData",jsonStr)
                        // Example: bind answers at 400 ms, animationDone is still false, and
                        // nothing shows yet; the delay job shows success at 1500 ms. If bind
                        // answers at 2000 ms instead, this call shows success.
                        showSuccessIfReady()
                    }
                    CODE_TOKEN_DISABLED -> {
                        // A token that is no longer valid also triggers a login check before
                        // showing the same failure as other codes.
                        mViewModel.checkLogin()
                        connected=false
                        // A delay job still pending later sets animationDone but finds connected
                        // false, so success is not shown.
                        showBoundState()
                        val bindFailedText = getString(com.telmemex.cn.cpe.R.string.tv_bind_fair_connect)
                        showError(bindFailedText)
                    }
                    else -> {
                        connected=false
                        showBoundState()
                        val bindFailedText = getString(com.telmemex.cn.cpe.R.string.tv_bind_fair_connect)
                        showError(bindFailedText)
                    }
                }
            }

        }
    }

    override fun initOnClicker() {

        findViewById<Button>(R.id.btnJumpConnect).clickWithTrigger {
            // After a failure connected is false, so the same button retries the bind.
            if (connected){
                checkNetworkThenFinish()
            }else{
                connectDevice()
            }
        }

    }
    private fun connectDevice() {
        startAnimator()
        // deviceId is "" when the extra was missing, and that value is still sent to cpeBind.
        mViewModel.cpeBind(deviceId!!)
    }

    private fun checkNetworkThenFinish() {
        // Without a connection the screen stays open and only a toast appears.
        if (!isNetworkConnected()){
            showToastText(getString(com.telmemex.cn.cpe.R.string.no_connection))
        }else{
            finish()
        }
    }



    // Success is shown only once both the animation delay and the bind result are in
    private fun showSuccessIfReady(){
        if(animationDone&&connected){
            showConnectSuccess()
        }
    }


    private fun showBoundState() {
        animator?.let {
            it.cancel()
            it.end()
        }

        findViewById<ImageView>(R.id.ivBackConnect).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.ivForGroundConnect).visibility = View.INVISIBLE

        findViewById<TextView>(R.id.tvShowConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_have_connect)
        findViewById<TextView>(R.id.tvNameShowConnect).text = cpeName
        findViewById<Button>(R.id.btnJumpConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_bind_connect)


        findViewById<Button>(R.id.btnJumpConnect).setBackgroundResource(com.telmemex.cn.cpe.R.drawable.shape_r12_19d88d)

        // Cleared so that only a fresh startAnimator delay can count toward success.
        animationDone=false
    }
    /**
     * Unlike the failure state, both images stay visible and are swapped to the success drawables.
     */
    private fun showConnectSuccess(){
        animator?.let {
            it.cancel()
            it.end()
        }
        findViewById<TextView>(R.id.tvShowConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_success_connect)
        findViewById<TextView>(R.id.tvNameShowConnect).text = cpeName
        findViewById<Button>(R.id.btnJumpConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_jump_connect)
        findViewById<Button>(R.id.btnJumpConnect).setBackgroundResource(com.telmemex.cn.cpe.R.drawable.shape_r12_19d88d)
        findViewById<ImageView>(R.id.ivBackConnect).setImageDrawable(ContextCompat.getDrawable(this, com.telmemex.cn.cpe.R.drawable.connect_success_back))
        findViewById<ImageView>(R.id.ivForGroundConnect).setImageDrawable(ContextCompat.getDrawable(this, com.telmemex.cn.cpe.R.drawable.connect_success))
    }
    @SuppressLint("SetTextI18n")
    private fun startAnimator() {
        animator?.let {
            it.cancel()
            it.end()
        }
        findViewById<ImageView>(R.id.ivBackConnect).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivForGroundConnect).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvShowConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_show_connect)
        findViewById<TextView>(R.id.tvNameShowConnect).text = cpeName
        findViewById<Button>(R.id.btnJumpConnect).text = getString(com.telmemex.cn.cpe.R.string.tv_jump_connect)
        findViewById<Button>(R.id.btnJumpConnect).setBackgroundResource(com.telmemex.cn.cpe.R.drawable.shape_r12_e5e5e5)
        animationDone=false

        // Spins the foreground image through a full turn every 1500 ms, linearly and without end,
        // until one of the show methods cancels it.
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivForGroundConnect), "rotation", 0f, 360f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        delayJob?.cancel()
        // The spinner runs for at least one full turn before success can appear, even when the
        // bind answers sooner.
        delayJob = launch {
            delay(1500)
            animationDone=true
            showSuccessIfReady()
        }
    }



    override fun initData() {
    }
}
