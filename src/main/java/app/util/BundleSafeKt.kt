/*
 * Extension readers for Bundle that turn any exception from a typed get into null or, for the
 * number readers, the caller's default, so reads from a malformed bundle don't crash the caller.
 */
package app.util

import android.os.Bundle

fun Bundle.getStringSafely(key: String?): String? {
    return try {
        getString(key)
    } catch (e: Throwable) {
        null
    }
}

/**
 * The default comes back both when the key is absent and when the read throws.
 */
fun Bundle.getIntSafely(key: String?, default: Int = 0): Int {
    return runCatching { getInt(key, default) }.getOrDefault(default)
}

fun Bundle.getLongSafely(key: String?, default: Long = 0): Long {
    return runCatching { getLong(key, default) }.getOrDefault(default)
}

fun Bundle.getLongArraySafely(key: String?): LongArray? {
    return runCatching { getLongArray(key) }.getOrNull()
}

fun Bundle.getStringArrayListSafely(key: String?): ArrayList<String>? {
    return runCatching { getStringArrayList(key) }.getOrNull()
}
