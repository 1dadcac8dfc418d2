/*
 * Describes one transponder connection for background reading: its type, its wireless reader, and
 * an optional function to query the connection status.
 */
package background.reading

import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.domain.system.BackgroundTransponderType
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus

data class BackgroundTransponderConnectionReader(
    val transponderType: BackgroundTransponderType,
    val wirelessReader: WirelessReader,
    val connectionStatusProvider: (() -> BackgroundTransponderConnectionStatus)? = null,
)
