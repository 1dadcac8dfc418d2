package com.norvezo.reader.spy

/**
 * Key push status for a meter
 */
enum class KeyStatus {
    /**
     * No push outcome yet; every other entry records a specific result.
     */
    None,
    /** Meter is not in the route */
    NotInRoute,
    /** Key has been pushed to the meter */
    Pushed,
    /** No keys available */
    NoKeysInNorvezo,
    /** Key push failed */
    PushFailed,
}
