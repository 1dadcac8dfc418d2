package background.reading

import com.norvezo.common.reading.core.WirelessReader

/**
 * Unlike the other hardware, Norvovia carries a settable connection status holder.
 */
data class BackgroundNorvoviaHardware(
    val wirelessReader: WirelessReader,
    val connectionStatus: ConnectionStatusHolder,
)
