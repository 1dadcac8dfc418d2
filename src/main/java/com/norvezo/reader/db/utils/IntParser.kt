package com.norvezo.reader.db.utils

/**
 * Parsing of whole numbers from text that may be null, blank or not a number.
 */
object IntParser {
    /** The number in [text] (surrounding blanks ignored), or null when there is none. */
    @JvmStatic
    fun parseInt(text: String?): Int? = text?.trim()?.toIntOrNull()

    /** The number in [text], or [defaultValue] when there is none. */
    @JvmStatic
    fun parseInt(text: String?, defaultValue: Int): Int = parseInt(text) ?: defaultValue

    @JvmStatic
    fun safeValue(value: Int?, defaultValue: Int): Int = value ?: defaultValue

    /** True when both are null or both hold the same number. */
    @JvmStatic
    fun safeEquals(first: Int?, second: Int?): Boolean = first == second
}
