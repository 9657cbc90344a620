/*
 * Serves the WebView's file-input requests by starting a system chooser that wraps the page's own
 * intent and adds the entries built by FileChooserHelper, then turns the activity result into the
 * URIs handed back to the page. onShowFileChooser starts the chooser through the fragment and
 * gives a FileChooserResultCallback the chooser data and the WebView's callback. That result
 * callback tries the returned single URI, then the clip data, then the chooser's pendingUri. It
 * drops URIs that UriChecker rejects and answers the WebView callback exactly once per result.
 */
package app.web.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.jsbridge.ActivityResultCallback
import com.heytap.webpro.core.WebProFragment
import filechooser.ChooserIntents
import filechooser.FileChooserHelper
import filechooser.UriChecker

/**
 * WebChromeClient的FileChooser特殊处理
 */
open class FileChooserClient(var fragment: WebProFragment) :
    WebChromeClient() {
    /**
     * Always returns true, which claims the request; filePathCallback is then answered from the
     * activity result, or with null when the fragment is detached.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri?>?>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            // 系统文件选择Intent
            val baseIntent = fileChooserParams.createIntent()
            // 当mode==1时为多选
            baseIntent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                fileChooserParams.mode == 1
            )

            // ACTION_CHOOSER shows the page's intent next to the initialIntents entries that are
            // added through EXTRA_INITIAL_INTENTS.
            val wrapIntent = Intent(Intent.ACTION_CHOOSER)
            wrapIntent.putExtra(Intent.EXTRA_INTENT, baseIntent)

            //自定义图片和相机选项
            val chooser = FileChooserHelper.createChooser(
                activity,
                fileChooserParams.acceptTypes,
                fileChooserParams.isCaptureEnabled
            )

            wrapIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooser.initialIntents)
            fragment.startActivityForResult(
                wrapIntent,
                FILE_CHOOSER,
                FileChooserResultCallback(activity, chooser, this, fileChooserParams, filePathCallback)
            )
        } else {
            // Null must still be sent here, because returning true obliges this client to invoke
            // the callback.
            filePathCallback.onReceiveValue(null)
        }
        return true
    }

    internal class FileChooserResultCallback(
        private val activity: FragmentActivity,
        private val chooser: ChooserIntents,
        client: FileChooserClient,
        params: FileChooserParams,
        private val callback: ValueCallback<Array<Uri?>?>
    ) : ActivityResultCallback {
        override fun onActivityResult(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                //first,尝试以单独文件为主
                var datas: Any? = if (data != null && data.data != null) {
                    // apply returns the URI, so datas is non-null here even when the URI is
                    // forbidden and null was sent. This stops the later steps from answering a
                    // second time.
                    data.data?.apply {
                        if (UriChecker.isForbidden(activity, this)) {
                            callback.onReceiveValue(null)
                        } else {
                            callback.onReceiveValue(arrayOf(this))
                        }
                    }
                } else {
                    //second,尝试以ClipData中的多个文件为主
                    data?.clipData?.apply {
                        // Forbidden items are filtered out. For example, three items with the
                        // second one forbidden yield an array of the first and third, and if all
                        // items are forbidden the page gets an empty array.
                        val uris = ArrayList<Uri?>()
                        (0 until itemCount).filter { !UriChecker.isForbidden(activity, getItemAt(it).uri) }
                            .mapTo(uris) { getItemAt(it).uri }
                        callback.onReceiveValue(uris.toTypedArray())
                    }
                }
                //third, try with customURI
                if (datas == null) {
                    // Reached only when neither a data URI nor clip data came back. pendingUri is
                    // assigned to datas first, so a null one falls through to the final null
                    // answer.
                    chooser.pendingUri.also {
                        datas = it
                        if (it != null) {
                            if (FileChooserHelper.isUriAvailable(activity, it)) {
                                if (UriChecker.isForbidden(activity, it)) {
                                    callback.onReceiveValue(null)
                                } else {
                                    callback.onReceiveValue(arrayOf(it))
                                }
                            } else {
                                callback.onReceiveValue(null)
                            }
                        }
                    }
                }
                if (datas == null) {
                    callback.onReceiveValue(null)
                }
            } else {
                // Any result code other than RESULT_OK deletes the pending URI, not only a cancel.
                chooser.pendingUri.also {
                    if (it != null) {
                        //Cancel PENDING URI
                        activity.contentResolver.delete(it, null, null)
                    }
                }
                callback.onReceiveValue(null)
            }
        }
    }

    companion object {
        /**
         * Request code under which the chooser is started.
         */
        private const val FILE_CHOOSER = 0xFFE1
    }
}
