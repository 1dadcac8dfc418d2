/*
 * Stores several values per key in one MutableScatterMap without allocating a list for a key that
 * holds a single value. add writes straight into the map's key and value arrays and turns a stored
 * single value into a list on the second add. The remove methods shrink a list back to a single
 * stored value once one item is left. Stored single values are never null: null is held as NullKey
 * and a list value is wrapped, so a MutableObjectList in the map stands for several values.
 * forEachValue and values walk the map's metadata directly, and the suppression lets this code
 * reach library members such as findInsertIndex, metadata, content and _size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package multimap

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList
import androidx.collection.mutableObjectListOf

/**
 * Callback that both forEachValue overloads call once per value; list members are passed as
 * stored, so a null value arrives as null.
 */
typealias MultiValueBlock = (value: Any?) -> Unit

/**
 * Multimap over a [MutableScatterMap]: a key holds a single value directly, or a [MutableObjectList]
 * once it holds more than one. Null keys and values are stored as [NullKey]; a single value that is
 * itself a list is wrapped in [SafeValueWrapper].
 */
@JvmInline
value class SafeMultiValueMap(private val map: MutableScatterMap<Any, Any> = MutableScatterMap()) {

    /**
     * Wraps a list value so that a stored MutableObjectList is never taken for the multi-value
     * form, and replaces null with NullKey so that every stored single value is non-null; any
     * other value is stored as is.
     */
    internal fun safeWrapIfNecessary(value: Any?): Any =
        if (value is MutableObjectList<*>) {
            SafeValueWrapper(value)
        } else {
            value ?: NullKey
        }

    /**
     * Reverses safeWrapIfNecessary: a wrapper yields its list, NullKey yields null, and anything
     * else is returned unchanged.
     */
    internal fun unwrapSafeValue(value: Any?): Any? =
        when (value) {
            is SafeValueWrapper -> value.value
            NullKey -> null
            else -> value
        }

    fun add(
        key: Any?,
        value: Any?,
    ) {
        val k = key ?: NullKey
        // A negative result means the key is absent and encodes the free slot, which index.inv()
        // recovers below; for example, -5 gives slot 4.
        val index = map.findInsertIndex(k)
        val existingValue = if (index < 0) null else map.values[index]

        val newValue = when {
            // First value for the key: it is stored on its own, wrapped if needed.
            existingValue == null -> safeWrapIfNecessary(value)
            existingValue is MutableObjectList<*> -> {
                val list = existingValue as MutableObjectList<Any?>
                list.add(value)
                list
            }
            else -> {
                // List members are kept raw, so the stored single value is unwrapped first; for
                // example, add(k, null) then add(k, 5) yields the list [null, 5].
                val base = if (existingValue is SafeValueWrapper) {
                    existingValue.value
                } else if (existingValue === NullKey) {
                    null
                } else {
                    existingValue
                }
                mutableObjectListOf(base, value)
            }
        }

        // Reuses the slot that findInsertIndex found instead of looking the key up again; for an
        // existing key only the value changes, so an appended list keeps its identity.
        if (index < 0) {
            val insertAt = index.inv()
            map.keys[insertAt] = k
            map.values[insertAt] = newValue
        } else {
            map.values[index] = newValue
        }
    }


    fun forEachValue(
        block: MultiValueBlock
    ) {
        val values = map.values
        val metadata = map.metadata
        var i = 0
        // Each metadata Long covers eight slots, and lastIndex is the last group to scan; with
        // fewer than two metadata words there is nothing to visit.
        val lastIndex = metadata.size - 2

        if (lastIndex < 0) {
            return
        }

        while (true) {
            var slot = metadata[i]

            // When the mask test matches, the whole group of eight slots is skipped without
            // reading its bytes.
            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                var j = 0
                // Eight slots per group except the last: for i below lastIndex, (i -
                // lastIndex).inv() is non-negative and shifts to 0, so min is 8; at i == lastIndex
                // it is -1 and shifts to 1, so min is 7.
                val min = 8 - (i - lastIndex).inv().ushr(31)
                while (j < min) {
                    // Only slots whose low metadata byte is below 128 hold entries, and the byte
                    // is shifted out after each slot so the next one comes into place.
                    if ((slot and 255L) < 128L) {
                        val rawValue = values[(i shl 3) + j]
                        if (rawValue is MutableObjectList<*>) {
                            val list = rawValue as MutableObjectList<Any?>
                            // Only the first _size entries of content are live, because the
                            // backing array can be longer.
                            val s = list._size
                            val content = list.content as Array<Any?>
                            for (k in 0 until s) {
                                block(content[k])
                            }
                        } else {
                            val value = unwrapSafeValue(rawValue)
                            block(value)
                        }
                    }
                    slot = slot.shr(8)
                    j = j + 1
                }
                // A count short of eight means the last group has just been scanned.
                if (min != 8) {
                    return
                }
            }

            // Reached only when a group was skipped by the mask test.
            if (i == lastIndex) {
                return
            } else {
                i = i + 1
            }
        }
    }

    fun forEachValue(key: Any?, block: MultiValueBlock) {
        val k = key ?: NullKey
        // If the key has no entry, block is never called.
        val wrapped = map[k] ?: return

        if (wrapped is MutableObjectList<*>) {
            val list = wrapped as MutableObjectList<Any?>
            val s = list._size
            val content = list.content as Array<Any?>
            var i = 0
            while (i < s) {
                block(content[i])
                i++
            }
        } else {
            val value = unwrapSafeValue(wrapped)
            block(value)
        }
    }

    /**
     * Returns defaultValue only when the key is absent; a stored null comes back as null.
     */
    fun removeFirst(key: Any?, defaultValue: Any?): Any? {
        val k = key ?: NullKey
        val wrapped = map[k] ?: return defaultValue

        if (wrapped is MutableObjectList<*>) {
            val ms = wrapped as MutableObjectList<Any?>
            val removed = ms.removeAt(0)

            if (ms.isEmpty()) {
                map.remove(k)
            }

            // Two items became one, so the survivor goes back to the single-value form, wrapped if
            // it is itself a list; for example, removing a from [a, b] stores b alone.
            if (ms.size == 1) {
                map[k] = safeWrapIfNecessary(ms.first())
            }

            return removed
        }

        // A single stored value removes the key outright and is returned unwrapped.
        return map.remove(k).let { v ->
            when (v) {
                is SafeValueWrapper -> v.value
                NullKey -> null
                else -> v
            }
        }
    }

    fun removeLast(key: Any?, defaultValue: Any?): Any? {
        val k = key ?: NullKey
        val wrapped = map[k] ?: return defaultValue

        if (wrapped is MutableObjectList<*>) {
            val ms = wrapped as MutableObjectList<Any?>
            val removed = ms.removeAt(ms.size - 1)

            if (ms.isEmpty()) {
                map.remove(k)
            }

            if (ms.size == 1) {
                map[k] = safeWrapIfNecessary(ms.first())
            }

            return removed
        }

        map.remove(k)
        return unwrapSafeValue(wrapped)
    }

    /**
     * Returns null both when the key is absent and when the removed value was null.
     */
    fun removeLast(key: Any?): Any? {
        val k = key ?: NullKey
        val wrapped = map[k] ?: return null

        if (wrapped is MutableObjectList<*>) {
            val ms = wrapped as MutableObjectList<Any?>
            val lastItem = ms.removeAt(ms.size - 1)

            if (ms.size == 1) {
                // a single remaining item is stored directly again
                val stillHasItemToWrap = ms.first()
                map[k] = safeWrapIfNecessary(stillHasItemToWrap)
            }

            return lastItem
        } else {
            map.remove(k)
            return when {
                wrapped is SafeValueWrapper -> wrapped.value
                wrapped === NullKey -> null
                else -> wrapped
            }
        }
    }

    /**
     * A null key finds entries added under null, since both sides map to NullKey.
     */
    fun contains(key: Any?): Boolean {
        val k = key ?: NullKey
        return map.contains(k)
    }

    /**
     * Counts keys, not values.
     */
    fun isEmpty() =
        map.isEmpty()

    fun isNotEmpty() =
        map.isNotEmpty()

    fun clear() {
        map.clear()
    }

    /** Copies all values, with the lists flattened, into a new [ObjectList]. */
    fun values(): ObjectList<Any?> {
        // An empty map returns the shared empty list instead of allocating one.
        if (map.isEmpty()) return emptyObjectList()

        val values = MutableObjectList<Any?>()
        val mv = map.values
        val metadata = map.metadata
        var i = 0
        val lastIndex = metadata.size - 2

        if (lastIndex < 0) {
            return values
        }

        while (true) {
            var slot = metadata[i]

            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                var j = 0
                val min = 8 - (i - lastIndex).inv().ushr(31)
                while (j < min) {
                    if ((slot and 255L) < 128L) {
                        val item = mv[(i shl 3) + j]
                        // List members are copied as stored and single values are unwrapped;
                        // across keys, the order follows the map's slots.
                        if (item is MutableObjectList<*>) {
                            values.addAll(item as MutableObjectList<Any?>)
                        } else {
                            values.add(unwrapSafeValue(item))
                        }
                    }
                    slot = slot.shr(8)
                    j = j + 1
                }
                if (min != 8) {
                    return values
                }
            }

            if (i == lastIndex) {
                return values
            } else {
                i = i + 1
            }
        }
    }
}
