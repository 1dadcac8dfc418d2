package com.norvezo.reader.db.utils

/**
 * Null-safe comparison of two values, as [NullSafeComparator] does it.
 */
object CompareUtils {
    @JvmStatic
    fun <T : Comparable<T>> compare(first: T?, second: T?): Int = NullSafeComparator.compare(first, second)
}
