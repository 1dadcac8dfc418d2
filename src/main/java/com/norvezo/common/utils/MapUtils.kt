package com.norvezo.common.utils

/**
 * remove(key, value) removes the entry only when the value matches. The result is true only if
 * something was removed, and a null map gives false.
 */
object MapUtils {
    /**
     * Remove the entry with the [key] and value [item] only if [map] != null and [map] has [key] and
     * its value equals [item]
     */
    fun <T, U> remove(map: MutableMap<T, U>?, key: T, item: U) : Boolean =
        map?.remove(key, item) ?: false
}
