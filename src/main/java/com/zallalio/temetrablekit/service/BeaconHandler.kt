/*
 * Callback interface that receives one beacon per call, passed as a string.
 */
package com.zallalio.temetrablekit.service

interface BeaconHandler {
    fun onBeaconReceived(beaconJson: String)
}
