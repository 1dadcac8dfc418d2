package com.norvezo.reader.bravarix.ui

/// <summary>
/// Defines the field by which the bravarix list is ordered.
/// </summary>
enum class SortByType {
    /**
     * Ordinal follows declaration order, so reordering entries changes ordinal values.
     */
    Sequence,
    Proximity,
    Priority,
    GeoSequence
}
