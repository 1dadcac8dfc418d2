/*
 * Tracks, per MIU, which decryption key tier to try next, treating unseen MIUs as METER. Reads go
 * to the concurrent map without locking, while increment, advanceAfterFailedDecryption and clear
 * run under one lock, so two concurrent failures on the same MIU cannot both start from the same
 * stored tier.
 */
package com.norvezo.common.reading.norvovia

import com.norvezo.common.miu.NorvoviaMiu
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * In-memory per-MIU decryption tier tracker.
 */
class NorvoviaDecryptionKeyState {
    private val lock = ReentrantLock()
    private val tiers = ConcurrentHashMap<NorvoviaMiu, NorvoviaKeyTierStatus>()

    fun getOrDefaultMeter(miu: NorvoviaMiu): NorvoviaKeyTier = tiers[miu]?.tier ?: NorvoviaKeyTier.METER

    fun increment(miu: NorvoviaMiu): NorvoviaKeyTier = lock.withLock {
        val next = (tiers[miu] ?: NorvoviaKeyTier.METER.initialiseNorvoviaKeyState()).inc()
        tiers[miu] = next
        next.tier
    }

    /**
     * For example, a stored NETWORK gives failed NETWORK, next FALLBACK, not exhausted; a further
     * failure gives FALLBACK to FALLBACK, which is exhausted.
     */
    fun advanceAfterFailedDecryption(miu: NorvoviaMiu): NorvoviaKeyTierTransition = lock.withLock {
        val failedTier = tiers[miu]?.tier ?: NorvoviaKeyTier.METER
        val nextTier = failedTier.inc()
        tiers[miu] = NorvoviaKeyTierStatus(nextTier)
        NorvoviaKeyTierTransition(
            failedTier = failedTier,
            nextTier = nextTier,
            isExhausted = failedTier == NorvoviaKeyTier.FALLBACK && nextTier == NorvoviaKeyTier.FALLBACK,
        )
    }

    fun clear() = lock.withLock {
        tiers.clear()
    }
}
