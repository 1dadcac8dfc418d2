/*
 * Wraps a FloatArray behind read-only accessors so Compose can treat it as stable. Equality and
 * hashing compare contents rather than identity. Instances come only from the companion build
 * functions.
 */
package com.norvezo.domain

import androidx.compose.runtime.Stable

@Stable
class ImmutableFloatArray private constructor(private val array: FloatArray) {
    val size get() = array.size
    operator fun get(index: Int) = array[index]
    val indices get() = array.indices
    val lastIndex get() = array.lastIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableFloatArray) return false
        return array.contentEquals(other.array)
    }
    override fun hashCode(): Int = array.contentHashCode()

    companion object {
        // With referenceEscape true the input is copied, so later writes by the caller cannot
        // reach this instance; false adopts the array as it is.
        fun build(builderArray: FloatArray, referenceEscape: Boolean = true): ImmutableFloatArray = if (referenceEscape)
            ImmutableFloatArray(builderArray.copyOf())
        else
            ImmutableFloatArray(builderArray)

        fun build(builderList: List<Float>): ImmutableFloatArray {
            return ImmutableFloatArray(FloatArray(builderList.size) {
                builderList[it]
            })
        }

    }
}
