package com.norvezo.reader.tortetix.readers.norvovia

import com.norvovia.common.enums.TelegramType
import com.norvovia.sirt.android.BluetoothConnectionParams
import com.norvovia.sirtlib.SirtLibApi
import com.norvovia.sirtlib.telegrams.Telegram
import com.norvezo.common.reading.norvovia.NorvoviaBackgroundTestSource
import com.norvezo.common.reading.norvovia.NorvoviaBackgroundTestSources
import com.norvezo.common.reading.norvovia.SirtApiHelper

/**
 * Polls telegrams one at a time through [SirtLibApi.getNextTelegram], or from the installed
 * [NorvoviaBackgroundTestSource] when there is one.
 */
internal class NorvoviaTelegramPoller {
    /**
     * Connection state of the installed test source if any, otherwise of [api].
     */
    fun isConnected(api: SirtLibApi<BluetoothConnectionParams>?): Boolean =
        NorvoviaBackgroundTestSources.source?.isConnected()
            ?: (api != null && api.isConnected)

    /**
     * Pulls at most one telegram.
     *
     * Returns `null` when nothing was received or a Wireless M-Bus telegram was skipped.
     */
    fun poll(api: SirtLibApi<BluetoothConnectionParams>?): NorvoviaTelegramRead? {
        // An installed test source always takes priority, and api is then not used.
        val telegram: Telegram? =
            when (val source = NorvoviaBackgroundTestSources.source) {
                null -> {
                    // With no test source, a missing api is an error, not an empty poll, so
                    // callers' failure handling runs.
                    if (api == null) throw IllegalArgumentException("SIRT is not connected")
                    api.getNextTelegram(SIRT_READ_INTERFACE)
                }
                else -> source.pollTelegram()
            }
        telegram ?: return null
        // Wireless M-Bus telegrams are dropped and reported like an empty poll.
        if (SirtApiHelper.deduceTelegramType(telegram) == TelegramType.WMBUS) {
            return null
        }
        return NorvoviaTelegramRead(
            miu = telegram.address,
            isDecrypted = telegram.isDecrypted,
            telegram = telegram,
        )
    }

    companion object {
        /** Name passed to [SirtLibApi.getNextTelegram]. */
        private const val SIRT_READ_INTERFACE = "NorvezoReader"
    }
}
