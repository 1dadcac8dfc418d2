/*
 * Static helpers, exposed to Java through @JvmStatic, for printing, searching and comparing arrays
 * that may be null.
 */
package com.norvezo.reader.db.utils

/** Array helpers called as ArrayUtils2.x. */
object ArrayUtils2 {
    @JvmStatic fun intArrayToString(ints: IntArray?, separator: String= " ") : String = if (ints != null) ints.joinToString(separator) else "null"

    @JvmStatic fun <T> indexOfFirst(array: Array<T>, predicate: (T) -> Boolean): Int {
        for (index in array.indices) {
            if (predicate(array[index])) {
                return index
            }
        }
        return -1
    }
    @JvmStatic fun <T> getOrNull(array: Array<T>, index: Int): T?  = array.getOrNull(index)
    /**
     * When either array is null, only sizes are compared, with null counted as size 0. So null
     * equals null or an empty array, but not a non-empty one.
     */
    @JvmStatic fun contentEqualsOrNull(first: IntArray?, second: IntArray?) = if (first != null && second != null) first.contentEquals(second) else (first?.size ?: 0) == (second?.size ?: 0)
    @JvmStatic fun contentEqualsOrNull(first: ByteArray?, second: ByteArray?) = if (first != null && second != null) first.contentEquals(second) else (first?.size ?: 0) == (second?.size ?: 0)
}
