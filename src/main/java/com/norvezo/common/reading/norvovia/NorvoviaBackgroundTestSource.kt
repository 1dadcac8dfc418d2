/*
 * Contract for a test telegram source: openConnection and requestSemi default to no-ops and
 * readTimeoutSeconds to null, so implementers need only isConnected and pollTelegram.
 */
package com.norvezo.common.reading.norvovia

import com.norvovia.sirtlib.KeyProvider
import com.norvovia.sirtlib.telegrams.Telegram

/** Test-only telegram source. */
interface NorvoviaBackgroundTestSource {
    fun openConnection() {
    }

    fun isConnected(): Boolean

    fun requestSemi(address: Long) {
    }

    val readTimeoutSeconds: Int?
        get() = null

    fun pollTelegram(keyProvider: KeyProvider? = null): Telegram?
}
