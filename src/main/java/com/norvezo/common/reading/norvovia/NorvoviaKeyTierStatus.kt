/*
 * Wraps a NorvoviaKeyTier immutably, so inc returns a copy holding tier.inc().
 */
package com.norvezo.common.reading.norvovia

data class NorvoviaKeyTierStatus(
    val tier: NorvoviaKeyTier,
) {
    fun inc() = copy(tier = tier.inc())
}
