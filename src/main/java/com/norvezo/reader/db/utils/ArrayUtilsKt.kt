package com.norvezo.reader.db.utils

/**
 * Returns the element at the given [index] or `null` if the [index] is out of bounds of the array.
 */
fun <T> getOrNull(array: Array<T>, index: Int): T? =
    array.getOrNull(index)

/**
 * Returns the index of the first element matching the given [predicate], or `-1` if the array does not contain such element.
 */
inline fun <T> indexOfFirst(array: Array<T>, predicate: (T) -> Boolean): Int {
    for (index in array.indices) {
        if (predicate(array[index])) {
            return index
        }
    }
    return -1
}

/**
 * Returns ([ByteArray.contentEquals]) for the not null array, or length equality if at least one of arrays is null.
 */
fun ByteArray?.contentEqualsOrNull(other: ByteArray?): Boolean {
    // A null array counts as equal to an empty one: null against [] is true, and null against [1]
    // is false.
    if (this == null || other == null) {
        return (this?.size ?: 0) == 0 && (other?.size ?: 0) == 0
    }
    return contentEquals(other)
}

/**
 * Returns ([IntArray.contentEquals]) for the not null array, or length equality if at least one of arrays is null.
 */
fun IntArray?.contentEqualsOrNull(other: IntArray?): Boolean {
    if (this == null || other == null) {
        return (this?.size ?: 0) == 0 && (other?.size ?: 0) == 0
    }
    return contentEquals(other)
}

/**
 * [1, 2] gives "1 2", and a null array gives the text "null" rather than an empty string.
 */
fun IntArray?.intArrayToString(separator: String = " "): String {
    return this?.joinToString(separator) ?: "null"
}
