/*
 * Read-only IntArray wrapper for Compose with content-based equality and hashing, plus membership,
 * bounded lookup and slicing that return plain values or new wrappers.
 */
package com.norvezo.domain

import androidx.compose.runtime.Stable

import kotlin.ranges.IntRange

@Stable
class ImmutableIntArray private constructor(private val array: IntArray) {
    val size get() = array.size
    operator fun get(index: Int) = array[index]
    /**
     * Returns defaultValue instead of throwing for any index outside 0 until size, e.g.
     * getOrElse(-1, 7) gives 7.
     */
    fun getOrElse(index: Int, defaultValue: Int): Int =
        if (index >= 0 && index < array.size) get(index) else defaultValue
    fun indexOf(item: Int) = array.indexOf(item)
    operator fun contains(item: Int) = indexOf(item) >= 0
    fun doesNotContain(item: Int) = indexOf(item) < 0
    fun toList() = array.toList()
    val indices get() = array.indices
    val lastIndex get() = array.lastIndex
    /**
     * sliceArray yields a fresh array, so the slice shares no storage with this one.
     */
    fun slice(indices: IntRange) = ImmutableIntArray(array.sliceArray(indices))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableIntArray) return false
        return array.contentEquals(other.array)
    }
    override fun hashCode(): Int = array.contentHashCode()

    companion object {
        fun build(builderArray: IntArray, referenceEscape: Boolean = true): ImmutableIntArray = if (referenceEscape)
            ImmutableIntArray(builderArray.copyOf())
        else
            ImmutableIntArray(builderArray)
    }
}
