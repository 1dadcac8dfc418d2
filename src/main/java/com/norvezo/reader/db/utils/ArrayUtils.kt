package com.norvezo.reader.db.utils

// Returns true if both arrays are null or empty, or if their contents are equal
fun contentEqualsOrNull(arr1: IntArray?, arr2: IntArray?): Boolean {
    if (arr1 == null || arr2 == null)
        // A null array counts as equal to an empty one: null vs IntArray(0) gives true, null vs
        // [1] gives false.
        return (arr1?.size ?: 0) == 0 && (arr2?.size ?: 0) == 0;
    return arr1.contentEquals(arr2);
}

/**
 * Same null-or-empty rule as the IntArray overload.
 */
fun contentEqualsOrNull(arr1: ByteArray?, arr2: ByteArray?): Boolean {
    if (arr1 == null || arr2 == null)
        return (arr1?.size ?: 0) == 0 && (arr2?.size ?: 0) == 0;
    return arr1.contentEquals(arr2);
}

// returns null if position is out of bounds, otherwise returns element
fun <T: Any?> getOrNull(array: Array<T>, position: Int): T? {
    if (position >= 0 && position < array.size) {
        return array[position];
    }
    return null;
}
// if array null returns "null" or returns joined into string
fun intArrayToString(array: IntArray?, separator: String = " "): String {
    return array?.joinToString(separator) ?: "null"
}
// returns index of first element that matches predicate, or minus one
inline fun <T> indexOfFirst(array: Array<T>, predicate: (T) -> Boolean): Int {
    for (index in array.indices) {
        if (predicate(array[index]))
            return index;
    }
    return -1;
}
