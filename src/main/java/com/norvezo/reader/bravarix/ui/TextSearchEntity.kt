package com.norvezo.reader.bravarix.ui

/// <summary>
/// A selector for the entity that has been used as the basis of a text-based search.
/// </summary>
enum class TextSearchEntity {
    /**
     * Ordinal follows declaration order, with Serial at zero.
     */
    Serial,
    Meter,
    Account,
    Schedule
}
