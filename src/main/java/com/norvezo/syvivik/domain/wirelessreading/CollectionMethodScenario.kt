/*
 * Enumerates three collection-method cases: transponder created, transponder missing, or manual.
 */
package com.norvezo.syvivik.domain.wirelessreading

enum class CollectionMethodScenario {
    TransponderCreated,
    TransponderMissing,
    Manual,
}
