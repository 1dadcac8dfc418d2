/*
 * Tries to bring a transponder from a status row into a background connection and reports the
 * resulting status. Norvovia rows go straight to the service client. Every other type is matched
 * against the readers held by SelnoTecManager, which is asked to ensure its Bluetooth link, and
 * that reader's status is mapped to a BackgroundTransponderConnectionStatus. Errors on the reader
 * path are logged and reported as Disconnected, and Bridetra restarts are passed to the service
 * client with failures logged rather than thrown.
 */
package com.norvezo.reader.tortetix.status

import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.reading.homerider.HomeriderReader
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

class BackgroundTransponderConnection(
    private val serviceClient: TorteTixServiceClient,
) {

    suspend fun connect(row: TorteTixTransponderStatusRow): BackgroundTransponderConnectionStatus {
        // Norvovia connects through the service client; findReader never matches a Norvovia row, so
        // this branch must come first.
        if (row.transponderType == BackgroundTransponderType.Norvovia) {
            return serviceClient.connectNorvovia()
        }

        // Reader lookup and the connect call run on Dispatchers.IO, and any Throwable raised
        // inside is logged and turned into Disconnected.
        return withContext(Dispatchers.IO) {
            try {
                val reader = findReader(row) ?: return@withContext BackgroundTransponderConnectionStatus.Disconnected
                reader.ensureBluetoothDeviceIsConnected(null)
                // The status is read once, right after the ensure call, and mapped through
                // toBackgroundConnectionStatus.
                reader.status.toBackgroundConnectionStatus()
            } catch (throwable: Throwable) {
                logger.error("Background transponder connection attempt failed", throwable)
                BackgroundTransponderConnectionStatus.Disconnected
            }
        }
    }

    suspend fun restartBridetra() {
        try {
            serviceClient.restartBridetra()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            logger.error("Background Bridetra restart failed", throwable)
        }
    }

    /**
     * Only readers that have a transponder and whose type check matches the row are candidates, so
     * the result is null when none qualify, as for every Norvovia row.
     */
    private fun findReader(row: TorteTixTransponderStatusRow): WirelessReader? {
        val readers = SelnoTecManager.getInstance().readers
            .filter { reader ->
                reader.transponder != null && when (row.transponderType) {
                    BackgroundTransponderType.Radian -> reader.isRadianReader
                    BackgroundTransponderType.Master5 -> reader.underlyingReader is Master5Reader
                    BackgroundTransponderType.MichaelRac -> reader.isMichaelRac
                    BackgroundTransponderType.Bridetra -> reader.isBridetra
                    BackgroundTransponderType.Homerider -> reader.underlyingReader is HomeriderReader
                    BackgroundTransponderType.Norvovia -> false
                }
            }

        // Prefer a MAC address match, then a name match, then any reader of the right type
        val mac = row.transponderMacAddress
        // A null or blank MAC skips the address match entirely.
        if (!mac.isNullOrBlank()) {
            readers.firstOrNull { it.transponder?.macaddress.equals(mac, ignoreCase = true) }?.let { return it }
        }

        // The name comparison is exact and case-sensitive, and with no name match the first
        // candidate of the right type is returned.
        return readers.firstOrNull { it.transponder?.name == row.transponderName } ?: readers.firstOrNull()
    }

    private fun WirelessReaderStatus.toBackgroundConnectionStatus(): BackgroundTransponderConnectionStatus {
        return when (this) {
            WirelessReaderStatus.Connecting -> BackgroundTransponderConnectionStatus.Connecting
            WirelessReaderStatus.Connected -> BackgroundTransponderConnectionStatus.Connected
            // A reader that is still Disconnecting is reported as Disconnected.
            WirelessReaderStatus.Disconnecting,
            WirelessReaderStatus.Disconnected -> BackgroundTransponderConnectionStatus.Disconnected
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BackgroundTransponderConnection::class.java)
    }
}
