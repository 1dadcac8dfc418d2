/*
 * Declares suspend operations that start NFC-tool or RFCT configuration for a meter identified by
 * mid, then report the resulting read response and radio channel; every operation returns its
 * outcome wrapped in a Result.
 */
package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.syvivik.domain.wirelessreading.RadioReadingChannel
import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher
import com.norvezo.syvivik.viewmodel.configuration.IRfctLauncher

import kotlinx.coroutines.CoroutineScope

interface IRfctConfigurationService {
    suspend fun launchNfc(mid: Int): Result<INfcToolLauncher>

    suspend fun notifyNfcToolConfigurationOccurred(
        mid: Int,
        performReadResponseString: String,
        radioReadingChannel: RadioReadingChannel,
        parentScope: CoroutineScope
    ): Result<Unit>

    suspend fun launchRFCT(mid: Int): Result<IRfctLauncher>

    /**
     * Differs from notifyNfcToolConfigurationOccurred only by the onReadSuccess callback, which
     * receives an Int.
     */
    suspend fun notifyRfctConfigurationOccurred(
        mid: Int,
        performReadResponseString: String,
        radioReadingChannel: RadioReadingChannel,
        onReadSuccess: (idFromViewUrl: Int) -> Unit,
        parentScope: CoroutineScope
    ): Result<Unit>
}
