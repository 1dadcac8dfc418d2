package com.norvezo.reader.bravarix.ui

import kotlinx.collections.immutable.ImmutableSet

/**
 * Represents a text-based search filter configuration.
 */
data class TextSearchItem(
    val textSearchEntities: ImmutableSet<TextSearchEntity>,
    val textSearchOperation: TextSearchOperation,
    val textSearchContent: String
)
