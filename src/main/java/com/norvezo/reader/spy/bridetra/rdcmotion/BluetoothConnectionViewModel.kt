package com.norvezo.reader.spy.bridetra.rdcmotion

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norvezo.common.ReaderApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bluetooth connection state
 */
class BluetoothConnectionViewModel(
	savedStateHandle: SavedStateHandle
) : ViewModel() {

	/** MAC address passed in through the saved state. */
	internal val macAddress: String = savedStateHandle["macAddress"] ?: ""

	/**
	 * Application context, used to register and unregister the receiver.
	 */
	private val appContext = ReaderApplication.getAppContext()

	/**
	 * Whether the selected Radio is currently connected.
	 */
	internal val mutableConnected = MutableStateFlow(false)
	/**
	 * Read-only view, so callers cannot change the connection state.
	 */
	val isConnected: StateFlow<Boolean> = mutableConnected

	// for receiving bluetooth connection notices
	private val receiver: BluetoothStateReceiver = BluetoothStateReceiver(this)

	init {
		val intentFilter = IntentFilter().apply {
			addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
			addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
			addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
		}

		// Registered on the application context rather than an activity, so it stays registered
		// until onCleared removes it. RECEIVER_NOT_EXPORTED keeps other apps from sending
		// broadcasts to it.
		ContextCompat.registerReceiver(
			appContext,
			receiver,
			intentFilter,
			ContextCompat.RECEIVER_NOT_EXPORTED
		)
	}

	// Uses the typed extra lookup on Android 13 and later
	internal fun getBluetoothDeviceFromIntent(intent: Intent): BluetoothDevice? =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
		} else {
			// Below API 33 only the untyped lookup exists. Either branch returns null when the
			// intent has no device extra.
			@Suppress("DEPRECATION")
			intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
		}

	override fun onCleared() {
		super.onCleared()

		// unregisterReceiver throws if the receiver is not registered. The error is swallowed so
		// clearing always completes.
		try {
			appContext.unregisterReceiver(receiver)
		} catch (e: Exception) {
			// ignore
		}
	}

}
