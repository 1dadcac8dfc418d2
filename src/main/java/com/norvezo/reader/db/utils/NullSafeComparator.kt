package com.norvezo.reader.db.utils

/**
 * Compares two values that may be null: null sorts before any value, two nulls are equal.
 */
object NullSafeComparator {
    @JvmStatic
    fun <T : Comparable<T>> compare(first: T?, second: T?): Int = when {
        first === second -> 0
        first == null -> -1
        second == null -> 1
        else -> first.compareTo(second)
    }
}
