/*
 * Pairs a wireless reader with an optional, untyped device-specific reader object.
 */
package background.reading

import com.norvezo.common.reading.core.WirelessReader

data class BackgroundReaderHardware(
    val wirelessReader: WirelessReader,
    val reader: Any?,
)
