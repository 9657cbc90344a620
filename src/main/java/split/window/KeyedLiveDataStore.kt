package split.window

import androidx.lifecycle.MutableLiveData

/**
 * A process-wide single instance, created lazily by Holder on first access.
 */
class KeyedLiveDataStore {
    private val stores: MutableMap<String, MutableLiveData<Any>> = HashMap()

    companion object {
        val instance: KeyedLiveDataStore
            get() = Holder.sharedStore
    }

    private object Holder {
        val sharedStore = KeyedLiveDataStore()
    }

    @Synchronized
    fun getLiveData(key: String): MutableLiveData<Any> {
        return getOrCreateLiveData(key, Any::class.java)
    }

    @Synchronized
    fun <T> getOrCreateLiveData(key: String, type: Class<T>): MutableLiveData<T> {
        // A key gets one MutableLiveData, created on first request. Later calls return that same
        // object whatever class is passed, and the unchecked cast fails only when a value is used.
        if (!stores.containsKey(key)) {
            stores[key] = MutableLiveData()
        }
        return stores[key] as MutableLiveData<T>
    }
}
