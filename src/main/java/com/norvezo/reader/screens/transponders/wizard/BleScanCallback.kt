/*
 * Forwards Android BLE scan callbacks to the owning BleScanner's scanListener. If a
 * SecurityException is thrown while a result is read, the scan is stopped and a permission error
 * is reported. If the scan fails to start, activeScanner is cleared, the pending stopScanRunnable
 * is cancelled, and both the failure and the finish are reported.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.norvezo.reader.R

internal class BleScanCallback(private val receiver: BleScanner) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Drops results that arrive while activeScanner is null, such as after the scan state was
        // cleared.
        if (receiver.activeScanner == null) return
        try {
            val device = result.device
            val scanRecord = result.scanRecord
            BleScanner.logger.debug(
                "BLE scan result: callbackType=$callbackType address=${device.address} " +
                "cachedName=${device.name} advertisedName=${scanRecord?.deviceName} " +
                "rssi=${result.rssi} type=${device.type} connectable=${result.isConnectable} " +
                "serviceUuids=${scanRecord?.serviceUuids}"
            )
            // Prefer the name broadcast in the advertisement packet over the cached device name.
            val name = scanRecord?.deviceName?.takeIf { it.isNotEmpty() } ?: device.name
            // True only when the advertisement lists BleScanner.serviceUuid; a missing scan record
            // or UUID list gives false.
            val hasTerminalIo = scanRecord?.serviceUuids?.contains(BleScanner.serviceUuid) == true
            receiver.scanListener.onDeviceFound(device, name, hasTerminalIo, result.rssi)
        } catch (e: SecurityException) {
            // Bluetooth permission was lost while the scan was running.
            BleScanner.logger.warn("Bluetooth permission lost while receiving BLE scan result", e)
            receiver.stopScan()
            receiver.scanListener.onScanFailed(
                receiver.context.getString(R.string.msgBluetoothPermissionRequired)
            )
        }
    }

    override fun onScanFailed(errorCode: Int) {
        BleScanner.logger.warn("BLE scan failed to start: ${BleScanner.scanFailureReason(errorCode)}")
        // The scan never started: clear its state and report the failure.
        receiver.activeScanner = null
        // Cancels the scheduled stop so it does not later act on a scan that never began.
        receiver.handler.removeCallbacks(receiver.stopScanRunnable)
        receiver.scanListener.onScanFailed(receiver.context.getString(R.string.msgBluetoothScanError))
        receiver.scanListener.onScanFinished()
    }
}
