/*
 * Forwards LoadSir reload clicks to the given BaseLoadActivity's reLoad.
 */
package app.base

import android.view.View
import com.kingja.loadsir.callback.Callback

class RetryCallback(private val activity: BaseLoadActivity) : Callback.OnReloadListener {
    override fun onReload(v: View?) {
        activity.reLoad()
    }
}
