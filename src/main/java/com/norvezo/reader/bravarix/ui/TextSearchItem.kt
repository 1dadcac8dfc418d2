package com.norvezo.reader.bravarix.ui

import filters.FilterItemSet

/**
 * Represents a text-based search filter configuration.
 */
internal data class TextSearchItem(
    val textSearchEntities: FilterItemSet,
    val textSearchOperation: TextSearchOperation,
    val textSearchContent: String
)
