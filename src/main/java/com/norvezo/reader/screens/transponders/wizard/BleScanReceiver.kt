package com.norvezo.reader.screens.transponders.wizard

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BleScanReceiver(
    val context: Context,
    val scanListener: OnDeviceScanListener,
    val bluetoothAdapter: BluetoothAdapter
) : BroadcastReceiver()
{
    /**
     * The receiver is registered before discovery starts so no early broadcast is lost. The
     * finished action tells the listener when discovery ends, including after cancelDiscovery.
     */
    fun startScan() {
        // Register for broadcasts when a device is discovered
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        if (!registered) {
            context.registerReceiver(this, filter)
            registered = true
        }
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

    fun stopScan() {
        bluetoothAdapter.cancelDiscovery()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here; actions other than the two below are ignored.
        val action: String? = intent!!.action
        when {
            BluetoothDevice.ACTION_FOUND == action                   -> {
                // Discovery has found a device. Extract the device from the Intent
                scanListener.onDeviceFound(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action     -> {
                // Discovery has finished, notify the listener
                unregister()
                scanListener.onScanFinished()
            }
        }
    }

    /**
     * Called from onReceive for each discovered device and once each time discovery finishes.
     */
    interface OnDeviceScanListener {
        fun onDeviceFound(device: BluetoothDevice)
        fun onScanFinished()
    }
}
