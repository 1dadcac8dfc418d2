/*
 * Conversions between Int collections, arrays, bit masks and delimited strings; null inputs give
 * empty results instead of throwing.
 */
package com.norvezo.common.utils

fun intListToIntArray(l: Collection<Int>?) = l?.toIntArray() ?: IntArray(0)

fun intListToIntArray(l: IntArray?) = l?.toList() ?: emptyList()

fun bitsToSet(bits: Int): Set<Int> {
    val set = mutableSetOf<Int>()
    for (bitPos in 0 until java.lang.Integer.SIZE) {
        // Each set bit adds its position: bits = 5 (binary 101) gives {0, 2}.
        if (1 shl bitPos and bits != 0) set.add(bitPos)
    }
    return set
}

fun IntArray.clear() {
    val size = size
    var i = 0
    while (i < size) {
        this[i++] = 0
    }
}

/**
 * Used for converting comma delimited string values
 * to an integer array. Values that are not integers are skipped.
 */
fun parseIntArray(source: String?): IntArray {
    val resultList = mutableListOf<Int>()
    source.orEmpty().split(",").forEach {
        it.toIntOrNull()?.let { resultList.add(it) }
    }
    return resultList.toIntArray()
}

/**
 * Unlike parseIntArray, any non-integer piece throws NumberFormatException, so "1,,2" split on ","
 * fails.
 */
@Throws(Exception::class)
fun String?.splitToIntArray(delimiter: String): IntArray =
    this?.split(delimiter)?.map { it.toInt() }?.toIntArray() ?: IntArray(0)
