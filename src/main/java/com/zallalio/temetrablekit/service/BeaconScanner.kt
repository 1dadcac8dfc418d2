/*
 * Registers beacon and debug callbacks, connects a device by address, and disconnects it.
 */
package com.zallalio.temetrablekit.service

interface BeaconScanner {
    fun register(handler: BeaconHandler)
    fun connectDevice(address: String)
    fun disconnectDevice()
    fun debugListener(debugListener: DebugListener)
}
