package com.zallalio.temetrablekit.service

/**
 * The scanner handed out by the service binder: each call goes to the bound [BeaconService].
 */
internal class BeaconScannerImpl(private val service: BeaconService) : BeaconScanner {
    override fun register(handler: BeaconHandler) {
        service.register(handler)
    }

    override fun connectDevice(address: String) {
        service.startScanning(address)
    }

    override fun disconnectDevice() {
        service.stopScanning()
    }

    override fun debugListener(debugListener: DebugListener) {
        service.setDebugListener(debugListener)
    }
}
