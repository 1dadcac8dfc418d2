/*
 * Connects a Bluetooth socket on a background thread, retrying after IOException, and posts a
 * CONNECTING_STATUS message with STATUS_SUCCEEDED or STATUS_FAILED to the handler. run calls
 * connectSocket, which calls itself after a pause on each failure, and the retries counter is
 * shared across those nested calls.
 */
package com.zallalio.temetrablekit.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothSocket
import android.os.Handler
import com.zallalio.temetrablekit.extentions.obtainAndSendMessage
import com.zallalio.temetrablekit.service.BeaconService
import com.zallalio.temetrablekit.utils.Logger
import java.io.IOException

@SuppressLint("MissingPermission")
class ConnectThread(
    private var bluetoothSocket: BluetoothSocket,
    private val handler: Handler,
    private val logger: Logger?
) : Thread() {

    private var retries = 0

    private fun connectSocket(): Boolean {
        logger?.d(TAG, "connectSocket called")

        try {
            bluetoothSocket.connect()
            logger?.d(TAG, "connectSocket succeeded after $retries retries")
        } catch (exception: IOException) {
            // The pre-increment counts this failure before comparing, so with RETRY_LIMIT 3 the
            // third failure gives up: at most three connect attempts and two 5 s pauses.
            if (++retries == RETRY_LIMIT) {
                logger?.d(TAG, "Socket creation failed after $RETRY_LIMIT retries!")
                retries = 0
                return false
            } else {
                logger?.d(TAG, "Socket creation failed! retry number $retries \n$exception")
                sleep(TIMEOUT)
                connectSocket()
            }
        }

        retries = 0
        // The result is read from the socket state, and retries was reset just above so the next
        // call starts from zero.
        return bluetoothSocket.isConnected
    }

    override fun run() {
        if (connectSocket()) {
            handler.obtainAndSendMessage(BeaconService.CONNECTING_STATUS, BeaconService.STATUS_SUCCEEDED)
        } else {
            handler.obtainAndSendMessage(BeaconService.CONNECTING_STATUS, BeaconService.STATUS_FAILED)
        }
    }

    companion object {
        private const val TAG = "NORVEZO - ConnectThread"

        private const val RETRY_LIMIT = 3
        /**
         * Milliseconds passed to sleep between attempts.
         */
        private const val TIMEOUT = 5000L
    }
}
