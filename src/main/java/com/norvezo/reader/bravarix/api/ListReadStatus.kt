package com.norvezo.reader.bravarix.api

/**
 * Read state of a meter as the meter list shows it. MeterListItemData parcels it by name.
 */
enum class ListReadStatus {
    Read,
    Unread,
    Skipped,
    SkipRetain,
    Alarmed,
    Encrypted,
    PartialRead,
}
