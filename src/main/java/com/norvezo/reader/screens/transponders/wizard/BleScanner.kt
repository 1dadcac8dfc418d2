/*
 * Runs one time-limited Bluetooth LE scan for a ScanCallback2 listener and reports failures and
 * the end of scanning back to it. startScan checks permissions and location, takes the adapter's
 * LE scanner, records it in activeScanner and posts stopScanRunnable on the main-thread handler
 * for 12 seconds later. stopScan cancels that post, clears activeScanner, stops the scanner and
 * then calls onScanFinished. Each failed start and each stop ends with onScanFinished, so the
 * listener can rely on that call to leave its scanning state.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import app.reader.PermissionChecks
import com.norvezo.reader.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class BleScanner(
    val context: Context,
    val scanListener: ScanCallback2,
    val bluetoothAdapter: BluetoothAdapter
) {
    companion object {
        // Service UUID 0xFEFB
        val serviceUuid: ParcelUuid = ParcelUuid.fromString("0000fefb-0000-1000-8000-00805f9b34fb")
        val logger: Logger = LoggerFactory.getLogger(BleScanner::class.java)

        // Maps a BLE scan failure code to its constant name
        internal fun scanFailureReason(errorCode: Int): String = when (errorCode) {
            1 -> "SCAN_FAILED_ALREADY_STARTED"
            2 -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
            3 -> "SCAN_FAILED_INTERNAL_ERROR"
            4 -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
            5 -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
            6 -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
            else -> "UNKNOWN"
        }
    }

    /**
     * Bound to the main looper, so the delayed stop runs on the main thread whichever thread
     * started the scan.
     */
    val handler = Handler(Looper.getMainLooper())
    val stopScanRunnable = StopScanRunnable(this)
    /**
     * Non-null while a scan runs; startScan returns early when it is set, so a second call neither
     * restarts the scan nor reschedules the stop.
     */
    var activeScanner: BluetoothLeScanner? = null
    private val scanCallback = BleScanCallback(this)

    @SuppressLint("MissingPermission")
    fun startScan() {
        if (activeScanner != null) {
            return
        }

        val missingPermissions = PermissionChecks.getMissingPermissions(context)
        val locationEnabled = PermissionChecks.isLocationEnabled(context)
        if (missingPermissions.isNotEmpty() || !locationEnabled) {
            logger.warn(
                "Cannot start BLE scan: missingPermissions=$missingPermissions locationEnabled=$locationEnabled"
            )
            // When permissions are missing and location is also off, the permissions message wins.
            scanListener.onScanFailed(context.getString(if (missingPermissions.isNotEmpty()) R.string.permissions_missing else R.string.cannot_scan_ble_location_off))
            scanListener.onScanFinished()
            return
        }

        try {
            // The platform returns null here while Bluetooth is turned off.
            val scanner = bluetoothAdapter.bluetoothLeScanner
            if (scanner == null) {
                logger.warn("Cannot start BLE scan, no BluetoothLeScanner available (adapter enabled=${bluetoothAdapter.isEnabled})")
                scanListener.onScanFailed(context.getString(R.string.cannot_scan_ble_bluetooth_off))
                scanListener.onScanFinished()
                return
            }
            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            logger.debug("Starting BLE scan in low latency mode")
            // Set before starting; each catch block below resets it so a failed start leaves
            // startScan usable again.
            activeScanner = scanner
            scanner.startScan(null, settings, scanCallback)
            // 12 * 1000L is 12000 ms; stopScan removes this same runnable, so an early stop
            // cancels the pending one.
            handler.postDelayed(stopScanRunnable, 12 * 1000L)
        } catch (e: SecurityException) {
            logger.warn("Cannot start BLE scan, Bluetooth permission denied", e)
            activeScanner = null
            scanListener.onScanFailed(context.getString(R.string.cannot_scan_ble_permissions_off))
            scanListener.onScanFinished()
        } catch (e: IllegalStateException) {
            logger.warn("Cannot start BLE scan, Bluetooth state changed", e)
            activeScanner = null
            scanListener.onScanFailed(context.getString(R.string.cannot_scan_ble_bluetooth_off))
            scanListener.onScanFinished()
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // Removing the pending stop first keeps it from firing later during a newer scan.
        handler.removeCallbacks(stopScanRunnable)
        val scanner = activeScanner
        // Cleared before stopping, so the scanner counts as idle even if stopScan throws.
        activeScanner = null
        try {
            scanner?.let {
                logger.debug("Stopping BLE scan")
                it.stopScan(scanCallback)
            }
        } catch (e: SecurityException) {
            logger.warn("Cannot stop BLE scan, Bluetooth permission denied", e)
        } catch (e: IllegalStateException) {
            logger.warn("Cannot stop BLE scan, Bluetooth state changed", e)
        } finally {
            // Runs even when no scan was active or stopping threw, so the listener always leaves
            // its scanning state.
            scanListener.onScanFinished()
        }
    }
}
