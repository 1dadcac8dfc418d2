/*
 * Wraps a HashMap so that get, put and remove pass every key through sanitizeKey first, so keys
 * that sanitize alike share one entry.
 */
package com.norvezo.common.utils

class SanitizedMap<K,U>(val sanitizeKey: (K)->K) {

    // Private members
    private val innerMap: HashMap<K, U> = HashMap()

    fun clear() { innerMap.clear() }

    /**
     * A null key returns null without calling sanitizeKey.
     */
    operator fun get(key: K?): U? = key?.let { innerMap[sanitizeKey(key)] }

    fun put(key: K, value: U): U? = innerMap.put(sanitizeKey(key), value)

    fun remove(key: K, value: U) { MapUtils.remove(innerMap, sanitizeKey(key), value) }
}
