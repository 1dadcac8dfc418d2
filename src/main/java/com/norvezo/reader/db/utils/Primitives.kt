package com.norvezo.reader.db.utils

// Returns defaultValue if string is null or doesn't represent either true or false
fun String?.toBoolean(defaultValue: Boolean): Boolean = this?.toBooleanStrictOrNull() ?: defaultValue;
fun Int?.orDefault(int: Int): Int = this ?: int;
// returns null if cant parse
fun String?.toLong(): Long? {
    if (this == null)
        return null;
    return this.toLongOrNull();
}

/**
 * Only positive values are true; negatives give false.
 */
fun Int.toBoolean(): Boolean = this > 0;
fun Long.toBoolean(): Boolean = this > 0;

fun Boolean.toInt(): Int = if (this) 1 else 0;
