package com.norvezo.reader.bravarix.ui

/**
 * Represents a specific sort action with its direction.
 *
 * @property sortByType The type of attribute to sort by.
 * @property sortByDirection The direction to sort by.
 */
data class SortByItem(val sortByType: SortByType, val sortByDirection: SortByDirection)
