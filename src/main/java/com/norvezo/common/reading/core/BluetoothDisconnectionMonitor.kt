package com.norvezo.common.reading.core

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Monitor that can be instantiated for a specific BT device you expect to be connected to
 * and receives a message if communication becomes impossible.
 *
 * Register this for broadcast, and make sure to also unregister from the context it's registered
 * for, after use. E.g. if an activity will be closed, unregister in its onPause method.
 *
 */
class BluetoothDisconnectionMonitor(
    private val name: String,
    private val macAddress: String,
    private val btStateListener: (message: BluetoothActionMessage) -> Unit
) : BroadcastReceiver() {

    companion object {
        val log: Logger = LoggerFactory.getLogger(this::class.java)
    }

    sealed class BluetoothActionMessage {
        object BluetoothTurnedOff : BluetoothActionMessage()
        class SpecificDeviceWasDisconnected(val macAddress: String) : BluetoothActionMessage()

        companion object {
            /**
             * Returns null when the broadcast has nothing to report. A disconnect counts only for
             * the watched address. An adapter change counts only when the state is
             * STATE_DISCONNECTED or STATE_OFF.
             */
            internal fun forStateAndMessage(
                deviceListeningAddress: String,
                intentAction: String?,
                broadcastMacAddress: String?,
                state: Int
            ): BluetoothActionMessage? = when (intentAction) {
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    if (deviceListeningAddress == broadcastMacAddress) {
                        SpecificDeviceWasDisconnected(broadcastMacAddress)
                    } else {
                        null
                    }
                }
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (state == BluetoothAdapter.STATE_DISCONNECTED || state == BluetoothAdapter.STATE_OFF) {
                        BluetoothTurnedOff
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

    }

    /**
     * Whether this is registered for disconnection broadcasts
     */
    @Volatile
    private var registered: Boolean = false

    /**
     * Intent from method [registerForBroadcast]
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts that arrive before the flag is set, or after unregistering, are dropped.
        if (intent == null || !registered) {
            log.warn(
                "Received unexpected broadcast, skipping: "
                        + "intent = " + intent + ", registered = " + registered
            )
            return
        }

        // Adapter state broadcasts carry no device, so the address is null and they pass the
        // filter below.
        val parcelableExtra = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val address = parcelableExtra?.address

        // Only report the broadcast if it pertains to this device specifically,
        // or to a wider BT chip malaise
        if (address == null || address == macAddress) {
            // When there is no EXTRA_STATE, the value is ERROR, which matches neither reportable
            // adapter state.
            val btState =
                intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )

            val message = BluetoothActionMessage.forStateAndMessage(macAddress, intent.action, address, btState)
            log.info("Bluetooth Monitor for $name: Received potentially relevant broadcast for action: ${intent.action} and state: $btState")
            message?.let { btStateListener(it) }
        }
    }

    /**
     * Unregister via [unregisterForBroadcast]
     */
    fun registerForBroadcast(context: Context): Boolean {
        // An empty address never registers. A second call returns false without registering again.
        if (registered || macAddress.isEmpty()) {
            return false
        }

        val actions = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

            // The two below produce no message; they only show up in the broadcast log.
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        }

        try {
            // Not exported, so other apps cannot send to it, while system Bluetooth broadcasts are
            // still delivered.
            ContextCompat.registerReceiver(context, this, actions, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: RuntimeException) {
            log.warn("We shouldn't see this in production: Failed to register BluetoothDisconnectionMonitor for $name", e)
            // Report the failure instead of crashing.
            return false
        }
        // Set only after registration succeeds, so a failed attempt can be retried.
        registered = true
        return true
    }

    /**
     * Unregisters this receiver if it is registered.
     */
    fun unregisterForBroadcast(context: Context) {
        if (registered) {
            try {
                context.unregisterReceiver(this)
                // If unregistering throws, the flag stays true, so broadcasts keep being handled
                // and a later call tries again.
                registered = false
            } catch (e: Exception) {
                log.error("Error unregistering receiver for: $name", e)
            }
        }
    }
}
