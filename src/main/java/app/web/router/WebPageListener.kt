/*
 * Declares callbacks for a web page's lifecycle: creation, load start, progress and finish,
 * errors, pause and resume, cross-domain issues, state saving and destruction.
 */
package app.web.router

import android.os.Bundle
import android.view.ViewGroup

/**
 * 页面生命周期事件监听器
 */
interface WebPageListener {
    fun onCreate(parent: ViewGroup?, savedInstanceState: Bundle?)
    fun onPageStarted()
    fun onPageFinished()
    fun onProgressChanged(progress:Int)
    fun onReceivedError(errorCode:Int, errorMsg:CharSequence)
    fun onPause()
    fun onResume()
    fun onFindCrossDomainIssue(
        currentUrl: String?,
        virtualDomain: String?,
        issueMessage: String,
        newUrl: String
    )
    fun onSaveInstanceState(outState: Bundle)
    fun onDestroy()
}
