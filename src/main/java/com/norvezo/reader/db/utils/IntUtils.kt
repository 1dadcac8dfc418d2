package com.norvezo.reader.db.utils

/**
 * Small helpers for whole numbers that may be null.
 */
object IntUtils {
    @JvmStatic
    fun parseInt(text: String?): Int? = IntParser.parseInt(text)

    /** True when both are null or both hold the same number. */
    @JvmStatic
    fun safeEquals(first: Int?, second: Int?): Boolean = first == second

    /** The largest of the values, or 0 when none is given. */
    @JvmStatic
    fun maxOfNonEmptyOrZero(vararg values: Int): Int = values.maxOrNull() ?: 0
}
