/*
 * Keeps values in two maps: a weak map of key to WeakReference that answers every lookup, and an
 * LRU map capped at cacheSize that holds strong references to recently stored values so they stay
 * reachable. A value dropped from the LRU map can still be read from the weak map until it is
 * garbage collected. put writes both maps and now and then sweeps cleared references out of the
 * weak map. Every public member locks on the instance except getOrCache, whose first lookup goes
 * through the synchronized getCachedValue.
 */
package com.norvezo.common.model

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class Cache<K, V>(val cacheSize: Int = 100) {
    private val weakCache = LinkedHashMap<K, WeakReference<V>>()

    /**
     * The map keeps insertion order, so a put on a key already present does not move it. With the
     * default of 100, adding a 101st distinct key drops the eldest inserted key.
     */
    private val lruCache = object : LinkedHashMap<K, V>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
            return size > cacheSize
        }
    }

    private var putCount: Int = 0

    @Synchronized
    fun clear() {
        lruCache.clear()
        weakCache.clear()
    }

    @Synchronized
    fun containsKey(key: K): Boolean {
        // Returns true only while the value is still reachable, and has the same re-insert side
        // effect as getCachedValue.
        return getCachedValue(key) != null
    }

    @Synchronized
    fun getAllOrCache(keys: List<K>, loadingFunction: (List<K>) -> List<V>, keyExtractor: (V) -> K): List<V> {
        val toGet = ArrayList<K>()
        val entities = ArrayList<V>()

        keys.forEach {
            val entity = getCachedValue(it)
            if (entity == null) {
                toGet.add(it)
            } else {
                entities.add(entity)
            }
        }

        if (!toGet.isEmpty()) {
            val newEntities: List<V> = loadingFunction(toGet)
            for (item: V in newEntities) {
                put(keyExtractor(item), item)
            }

            entities.addAll(newEntities)
        }
        return entities
    }

    @Synchronized
    fun getCachedValue(key: K): V? {
        // The result is null if the key was never put, was removed, or its value was collected.
        val result = weakCache[key]?.get()

        if (result != null) {
            // If the key had been evicted from the LRU map, this re-adds it as newest, which can
            // evict another entry.
            lruCache[key] = result
        }

        return result
    }

    /**
     * Rechecks the weak map under the lock, so two callers that miss the same key do not both run
     * getter. A null result is not cached, so getter runs again on the next call.
     */
    fun getOrCache(key: K, getter: () -> V?): V? {
        val cachedValue = getCachedValue(key)
        if (cachedValue != null)
            return cachedValue

        synchronized(this) {
            val retrieved = weakCache[key]?.get()
            return if (retrieved == null) {
                val result = getter()
                if (result != null) {
                    put(key, result)
                }
                result
            } else {
                retrieved
            }
        }
    }

    @Synchronized
    fun put(key: K, value: V) {
        weakCache[key] = WeakReference(value)
        lruCache[key] = value

        // Periodically drop entries whose values have been garbage collected
        if (putCount++ % cacheSize == 0 && putCount > cacheSize) {
            flushDisposedValues()
        }

    }

    /**
     * Keys are collected first because removing from the LinkedHashMap while iterating it would
     * throw ConcurrentModificationException. Only the weak map is swept.
     */
    private fun flushDisposedValues() {
        val toRemove: HashSet<K> = HashSet()
        for (entry: MutableMap.MutableEntry<K, WeakReference<V>> in weakCache) {
            if (entry.value.get() == null)
                toRemove.add(entry.key)
        }

        for (key: K in toRemove) {
            weakCache.remove(key)
        }
    }

    @Synchronized
    fun remove(key: K) {
        lruCache.remove(key)
        weakCache.remove(key)
    }

    @Synchronized
    fun size(): Int {
        // Sweeps first, so the count covers only values still reachable at that moment.
        flushDisposedValues()
        return weakCache.size
    }
}
