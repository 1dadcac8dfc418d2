/*
 * Holds a set of meter ids as an IntSet, filled through Builder and then read through membership,
 * iteration and conversion to an IntArray. EMPTY is a shared zero-capacity instance.
 */
package com.norvezo.domain

import androidx.collection.IntSet
import androidx.collection.MutableIntSet
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
@Immutable
class ImmutableMids private constructor(val mids: IntSet) {
    inline fun forEach(action: (midIds: Int) -> Unit) = mids.forEach(action)

    operator fun contains(mid: Int) = mids.contains(mid)
    fun doesNotContain(mid: Int) = ! contains(mid)
    val size get() = mids.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableMids) return false
        // The size check is a cheap early exit before the full set comparison.
        return size == other.size && mids == other.mids
    }
    override fun hashCode(): Int = mids.hashCode()

    fun isEmpty() = mids.isEmpty()
    /**
     * Element order in the result follows the set's own iteration order.
     */
    fun toIntArray(): IntArray {
        val result = IntArray(size)
        var i = 0
        mids.forEach { result[i++] = it }
        return result
    }

    class Builder(capacity: Int) {
        private val mids: MutableIntSet = MutableIntSet(capacity)

        fun add(mid: Int) {
            mids.add(mid)
        }

        fun build(): ImmutableMids = ImmutableMids(mids)
    }

    companion object {
        val EMPTY: ImmutableMids = Builder(0).build()
    }
}
