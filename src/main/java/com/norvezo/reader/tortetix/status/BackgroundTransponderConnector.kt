/*
 * Bridges a coroutine caller to the wireless read manager: connect suspends and hands its
 * continuation, together with this connector and the status row, to a task submitted to the shared
 * SelnoTecManager instance. findReader picks one of that manager's readers for a row, and a
 * private mapping turns reader statuses into background connection statuses.
 */
package com.norvezo.reader.tortetix.status

import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.reading.homerider.HomeriderReader
import com.norvezo.common.reading.norvovia.NorvoviaReader
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class BackgroundTransponderConnector {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(BackgroundTransponderConnector::class.java)
    }

    suspend fun connect(
        transponder: TorteTixTransponderStatusRow,
    ): BackgroundTransponderConnectionStatus {
        // connect never resumes the continuation itself, so the caller stays suspended until the
        // submitted task resumes it or the coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            // The connection attempt runs as a task of the wireless read manager
            val task = ConnectionAttemptTask(this, continuation, transponder)
            SelnoTecManager.getInstance().submitTask(task)
        }
    }

    // Prefers a reader matching the MAC address, then one matching the name, then any reader of the type
    private fun findReader(transponder: TorteTixTransponderStatusRow): WirelessReader? {
        // Readers without a transponder are dropped. The when is used as an expression with no
        // else, so adding a BackgroundTransponderType value will not compile until a branch is
        // added here.
        val candidates = SelnoTecManager.getInstance().readers.filter { reader ->
            reader.transponder != null && when (transponder.transponderType) {
                BackgroundTransponderType.Radian -> reader.isRadianReader
                BackgroundTransponderType.Master5 -> reader.underlyingReader is Master5Reader
                BackgroundTransponderType.MichaelRac -> reader.isMichaelRac
                BackgroundTransponderType.Bridetra -> reader.isBridetra
                BackgroundTransponderType.Homerider -> reader.underlyingReader is HomeriderReader
                BackgroundTransponderType.Norvovia -> reader.underlyingReader is NorvoviaReader
            }
        }
        val macAddress = transponder.transponderMacAddress
        // A null or blank MAC skips this step; the case-insensitive compare lets "aa:bb" match
        // "AA:BB", and no match falls through to the name search.
        if (!macAddress.isNullOrBlank()) {
            candidates.firstOrNull { it.transponder?.macaddress.equals(macAddress, ignoreCase = true) }
                ?.let { return it }
        }
        // Names are compared exactly, case included; with no candidates at all the result is null.
        return candidates.firstOrNull { it.transponder?.name == transponder.transponderName }
            ?: candidates.firstOrNull()
    }

    private fun WirelessReaderStatus.toBackgroundConnectionStatus(): BackgroundTransponderConnectionStatus =
        when (this) {
            WirelessReaderStatus.Connecting -> BackgroundTransponderConnectionStatus.Connecting
            WirelessReaderStatus.Connected -> BackgroundTransponderConnectionStatus.Connected
            // Disconnecting is reported as Disconnected, so callers never see a separate teardown
            // state.
            WirelessReaderStatus.Disconnecting,
            WirelessReaderStatus.Disconnected -> BackgroundTransponderConnectionStatus.Disconnected
        }
}
