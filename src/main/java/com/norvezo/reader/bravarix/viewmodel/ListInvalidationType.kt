package com.norvezo.reader.bravarix.viewmodel

/**
 * Finer grained route list sequence invalidation.
 */
enum class ListInvalidationType {
    /** Only the order of the list has changed, the content remains the same. */
    ListSequence,
    /** List ordering and content (data) has changed */
    ListContentAndSequence,
    /** Only the data for a particular route has changed, the ordering has not changed. */
    ListItemContent,
}
