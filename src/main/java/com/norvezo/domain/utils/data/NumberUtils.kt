/*
 * Parses strings to numbers, returning the caller's fallback value instead of throwing when the
 * text cannot be parsed.
 */
package com.norvezo.domain.utils.data

fun String.toIntOrDefault(defaultValue: Int): Int {
    return runCatching { toInt() }.getOrDefault(defaultValue)
}

fun String.toLongOrDefault(defaultValue: Long): Long {
    return runCatching { toLong() }.getOrDefault(defaultValue)
}

fun String.toDoubleOrDefault(defaultValue: Double): Double {
    return runCatching { toDouble() }.getOrDefault(defaultValue)
}
