/*
 * Converts strings, ints and longs to Long, boolean or int, returning null or a caller-given
 * default when input is null or unparseable.
 */
package com.norvezo.reader.db.utils;

import kotlin.text.StringsKt;

abstract public class ValueUtils {
    public static final Long toLong(String value) {
        return value != null ? StringsKt.toLongOrNull(value) : null;
    }

    public static final boolean toBoolean(String value, boolean defaultValue) {
        // Only exact lowercase "true" or "false" parse; text such as "TRUE" or "1" yields the
        // default.
        return value != null ? (StringsKt.toBooleanStrictOrNull(value) != null ? StringsKt.toBooleanStrictOrNull(value).booleanValue() : defaultValue) : defaultValue;
    }

    public static final boolean toBoolean(int value) {
        return value > 0;
    }

    public static final boolean toBoolean(long value) {
        return value > 0;
    }

    public static final int toInt(boolean value) {
        return value ? 1 : 0;
    }

    public static final int orDefault(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }
}
