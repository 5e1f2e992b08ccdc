package uni.UNI2588258

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync

/**
 * Key-value store over the app's storage; setting null removes the key.
 */
open class Cache {
    /**
     * Whatever the storage holds for the key is returned as is; a key set to null was removed, not
     * stored.
     */
    fun get(key: String): Any? {
        return getStorageSync(key)
    }

    fun set(key: String, value: Any?) {
        if (value == null) {
            removeStorageSync(key)
        } else {
            setStorageSync(key, value)
        }
    }

    fun remove(key: String) {
        removeStorageSync(key)
    }
}

/**
 * There is one shared instance, so every caller reads and writes the same app storage.
 */
val cache = Cache()
