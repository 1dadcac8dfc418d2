package com.norvezo.common.model.cache

/**
 * A least-recently-used cache of at most [maxSize] entries, safe to share between threads: every
 * call holds the cache's lock. A get counts as a use; a put past the limit drops the least recently
 * used entry.
 */
class SynchronizedLruCache<K, V>(private val maxSize: Int) {
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V): V? = map.put(key, value)

    @Synchronized
    fun clear() = map.clear()
}
