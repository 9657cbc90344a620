package split.window

import androidx.lifecycle.w_2
import com.platform.account.webview.util.StoreLiveData

/**
 * A process-wide single instance, created lazily by Holder on first access.
 */
class KeyedLiveDataStore {
    private val stores: MutableMap<String, w_2<Any>> = HashMap()

    companion object {
        val instance: KeyedLiveDataStore
            get() = Holder.sharedStore
    }

    private object Holder {
        val sharedStore = KeyedLiveDataStore()
    }

    @Synchronized
    fun getLiveData(key: String): w_2<Any> {
        return getOrCreateLiveData(key, Any::class.java)
    }

    @Synchronized
    fun <T> getOrCreateLiveData(key: String, c: Class<T>): w_2<T> {
        // A key gets one StoreLiveData, created on first request. Later calls return that same
        // object whatever class is passed, and the unchecked cast fails only when a value is used.
        if (!stores.containsKey(key)) {
            stores[key] = StoreLiveData()
        }
        return stores[key] as w_2<T>
    }
}
