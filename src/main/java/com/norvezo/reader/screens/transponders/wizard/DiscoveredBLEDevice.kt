package com.norvezo.reader.screens.transponders.wizard

data class DiscoveredBLEDevice(
    val name: String,
    val address: String,
    val hasTerminalIoService: Boolean = false,
    val signalLevel: Int = 0  // 0 = unknown, 1 = low (RSSI ≤ -76), 2 = medium, 3 = good (RSSI ≥ -55)
) {
    fun withRssi(rssi: Int): DiscoveredBLEDevice {
        if (rssi !in -127 until 127) return this  // RSSI outside -127..126 leaves the device unchanged
        // For example, -60 gives 2 and -80 gives 1, while 127 keeps the existing level.
        val level = when {
            rssi >= -55 -> 3  // good
            rssi >= -75 -> 2  // medium
            else -> 1         // low
        }
        return copy(signalLevel = level)
    }
}
