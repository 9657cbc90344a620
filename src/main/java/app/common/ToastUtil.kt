/*
 * Shows long toasts through one shared instance so each new text cancels the previous toast;
 * ToastHolder stores the caller's context on that instance before it is used.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

class ToastUtil private constructor() {
    private var context: Context? = null

    class ToastHolder(context: Context?) {
        /**
         * A null context yields a null toast, so callers' safe calls skip showing.
         */
        val toast: ToastUtil? = if (context == null) {
            null
        } else {
            Companion.getInstance()?.also { it.context = context }
        }
    }

    private var toast: Toast? = null
    private fun cancel() {
        if (toast != null) toast!!.cancel()
    }

    @SuppressLint("ShowToast")
    private fun showToast(text: CharSequence, duration: Int) {
        cancel()
        // Blank text still cancels the current toast, then shows nothing.
        if (text.isBlank()) {
            return
        }
        // Once created, the Toast is reused with new text, so it keeps the context it was first
        // made with.
        if (toast != null) {
            toast!!.setText(text)
            toast!!.duration = duration
            toast!!.show()
        } else {
            toast = Toast.makeText(context, text, duration)
            toast!!.show()
        }
    }

    fun showText(text: CharSequence) {
        showToast(text, Toast.LENGTH_LONG)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ToastUtil? = null

        // 复用同一个实例，以便取消上一条 Toast
        private fun getInstance(): ToastUtil? {
            return instance ?: ToastUtil().also { instance = it }
        }
    }
}
