package com.norvezo.reader.screens.offlinemode

/**
 * Outcome of matching the keys against the pending MIUs of one fetch.
 */
enum class KeyFetchResult {
    ALL,      // We found encryption keys for all the MIUs
    SOME,     // We found encryption keys for some of the MIUs
    NONE      // We didn't find any encryption keys
}
