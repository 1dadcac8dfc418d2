/*
 * Enumerates three kinds of data invalidation as distinct constants, in fixed declaration order.
 */
package com.norvezo.reader.bravarix.viewmodel

enum class DataInvalidationType {
    ListSequence,
    ListItemContent,
    RenviTiaContent,
}
