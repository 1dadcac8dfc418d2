/*
 * Wraps classic Bluetooth discovery: startScan registers this receiver for device-found and
 * discovery-finished broadcasts and then asks the adapter to start discovery. Each found device is
 * passed to the scan callback, and when discovery finishes the receiver unregisters itself before
 * reporting completion. The registered flag makes repeated registering or unregistering a no-op.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BluetoothScanReceiver(
    val context: Context,
    val scanListener: TransponderScanCallback, val bluetoothAdapter: BluetoothAdapter
) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // The device may be null and is forwarded unchecked.
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                scanListener.onDeviceFound(device)
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                unregister()
                scanListener.onScanFinished()
            }
        }
    }

    fun startScan() {
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        }
        if (!registered) {
            context.registerReceiver(this, filter)
            registered = true
        }
        // If discovery fails to start, the registration made above is undone here.
        if (!bluetoothAdapter.startDiscovery()) {
            unregister()
        }
    }

    private var registered = false

    private fun unregister() {
        if (registered) {
            registered = false
            context.unregisterReceiver(this)
        }
    }

    /**
     * Only cancels discovery; the receiver is unregistered when the discovery-finished broadcast
     * arrives.
     */
    fun stopScan() {
        bluetoothAdapter.cancelDiscovery()
    }
}
