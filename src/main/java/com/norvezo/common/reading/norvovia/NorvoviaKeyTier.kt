/*
 * Orders the decryption key tiers and steps through them; inc clamps at the last entry, so
 * FALLBACK.inc() returns FALLBACK again, which the failure tracker relies on to detect exhaustion.
 */
package com.norvezo.common.reading.norvovia

import kotlin.math.min

/**
 * Norvovia-specific decryption key tiers, tried in declaration order.
 *
 * [inc] stops at the last tier.
 */
enum class NorvoviaKeyTier {
    METER,
    NETWORK,
    FALLBACK,
    ;

    fun inc(): NorvoviaKeyTier =
        entries[min(ordinal + 1, entries.lastIndex)]

    /**
     * Hands back one shared status instance per tier instead of building a new one each call.
     */
    internal fun initialiseNorvoviaKeyState(): NorvoviaKeyTierStatus =
        when (this) {
            METER -> INITIAL_METER
            NETWORK -> INITIAL_NETWORK
            FALLBACK -> INITIAL_FALLBACK
        }

    companion object {
        private val INITIAL_METER = NorvoviaKeyTierStatus(METER)
        private val INITIAL_NETWORK = NorvoviaKeyTierStatus(NETWORK)
        private val INITIAL_FALLBACK = NorvoviaKeyTierStatus(FALLBACK)
    }
}
