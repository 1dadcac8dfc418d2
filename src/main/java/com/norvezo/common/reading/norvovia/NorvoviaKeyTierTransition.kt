/*
 * Outcome of one failed decryption: the tier tried, the tier next, and exhaustion.
 */
package com.norvezo.common.reading.norvovia

data class NorvoviaKeyTierTransition(
    val failedTier: NorvoviaKeyTier,
    val nextTier: NorvoviaKeyTier,
    val isExhausted: Boolean,
)
