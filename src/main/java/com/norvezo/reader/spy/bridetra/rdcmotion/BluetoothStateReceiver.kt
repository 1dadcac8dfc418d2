package com.norvezo.reader.spy.bridetra.rdcmotion

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Follows the Bluetooth link of the view model's radio (by MAC address): an ACL connect or
 * disconnect of that device sets the connected flag, and the adapter turning off clears it.
 */
internal class BluetoothStateReceiver(private val viewModel: BluetoothConnectionViewModel) : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		when (intent.action) {
			BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
				val device = viewModel.getBluetoothDeviceFromIntent(intent) ?: return
				if (device.address.equals(viewModel.macAddress, ignoreCase = true)) {
					viewModel.mutableConnected.value = intent.action == BluetoothDevice.ACTION_ACL_CONNECTED
				}
			}
			BluetoothAdapter.ACTION_STATE_CHANGED -> {
				if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
					viewModel.mutableConnected.value = false
				}
			}
		}
	}
}
