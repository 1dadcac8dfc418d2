package com.norvezo.reader.ui.compose.filters

/**
 * Keys of the string filters of a FilterSet: the free-form filter strings (all must match) and
 * the meter tags (any may match).
 */
object MeterFilterStrings {
    enum class FilterKeys {
        FILTER_TAGS_CONJUNCTION,
        FILTER_TAGS_DISJUNCTION,
    }
}
