/*
 * Closes a Bluetooth socket off the caller's thread through BluetoothConnector.closeSocket and
 * reports the outcome to the handler as DISCONNECT_STATUS.
 */
package com.zallalio.temetrablekit.bluetooth

import android.bluetooth.BluetoothSocket
import android.os.Handler
import com.zallalio.temetrablekit.extentions.obtainAndSendMessage
import com.zallalio.temetrablekit.service.BeaconService
import com.zallalio.temetrablekit.utils.Logger

class DisconnectThread(
    private val bluetoothSocket: BluetoothSocket,
    private val handler: Handler,
    private val logger: Logger?
) : Thread() {

    override fun run() {
        // The thread was built without a Runnable, so super.run() does nothing before the close.
        super.run()
        logger?.d(TAG, "DisconnectThread started.")
        // Only closeSocket's boolean decides which status is sent.
        if (BluetoothConnector.closeSocket(bluetoothSocket, logger)) {
            handler.obtainAndSendMessage(BeaconService.DISCONNECT_STATUS, BeaconService.STATUS_SUCCEEDED)
        } else {
            handler.obtainAndSendMessage(BeaconService.DISCONNECT_STATUS, BeaconService.STATUS_FAILED)
        }
    }

    companion object {
        private const val TAG = "NORVEZO - DisconnectThread"
    }
}
