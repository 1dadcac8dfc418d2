/*
 * Opens an insecure RFCOMM socket to the device at the given address and builds three worker
 * threads that share it: one connects, one reads and one disconnects. startConnectThread has to
 * run first because it creates the socket and the threads; until then the other two start methods
 * start nothing. A failure to create the socket is posted to the handler as CONNECTING_STATUS with
 * STATUS_FAILED. A thread can be started only once, so a repeated start throws
 * IllegalThreadStateException, which each start method catches and only logs.
 */
package com.zallalio.temetrablekit.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import com.zallalio.temetrablekit.extentions.obtainAndSendMessage
import com.zallalio.temetrablekit.service.BeaconService
import com.zallalio.temetrablekit.utils.Logger
import java.io.IOException
import java.util.UUID

@SuppressLint("MissingPermission")
class BluetoothConnector(
    context: Context,
    private val address: String,
    private val handler: Handler,
    private val logger: Logger?
) {
    private val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * Null until createSocket succeeds. Each successful call replaces it with a new socket, and
     * threads built after that hold the new one.
     */
    var bluetoothSocket : BluetoothSocket? = null
    private lateinit var device: BluetoothDevice
    private var connectThread: ConnectThread? = null
    private var connectedThread: ConnectedThread? = null
    private var disconnectThread: DisconnectThread? = null

    /**
     * Returns false after posting CONNECTING_STATUS with STATUS_FAILED when looking up the device
     * or creating the socket throws, for example when getRemoteDevice rejects the address.
     */
    private fun createSocket() : Boolean{
        logger?.d(TAG, "createSocket called")
        try {
            device = bluetoothManager.adapter
                .getRemoteDevice(address)
            bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(BT_MODULE_UUID)
            logger?.d(TAG, "createSocket: success")
            return true
        } catch (e : Exception) {
            logger?.e(TAG, "createSocket: cannot create bluetooth socket!")
            handler.obtainAndSendMessage(BeaconService.CONNECTING_STATUS, BeaconService.STATUS_FAILED)
            return false
        }
    }

    /**
     * Null means no reading thread has been built yet. False means one was built but has not
     * started or has finished.
     */
    fun isConnectedThreadRunning() : Boolean? {
        return connectedThread?.isAlive
    }

    fun startConnectThread() {
        logger?.d(TAG, "startConnectThread: called")
        // Stops here when the socket can't be created; the null test below decides whether the
        // threads are rebuilt.
        if (!createSocket()) return
        if (bluetoothSocket != null) {
            logger?.d(TAG, "startConnectThread: bluetoothSocket is not null. init threads")
            // Every successful call builds all three threads anew and replaces the references kept
            // from any earlier call.
            connectThread =
                ConnectThread(
                    bluetoothSocket!!,
                    handler,
                    logger
                )
            connectedThread =
                ConnectedThread(
                    bluetoothSocket!!,
                    handler,
                    logger
                )
            disconnectThread =
                DisconnectThread(
                    bluetoothSocket!!,
                    handler,
                    logger
                )
        }
        logger?.d(TAG, "startConnectThread: connectThread start")
        try {
            connectThread?.start()
        } catch (e: IllegalThreadStateException) {
            logger?.e(TAG, "startConnectThread: can't start, thread was already started")
        }
    }

    fun startConnectedThread() {
        logger?.d(TAG, "startConnectedThread: called")
        if (bluetoothSocket != null) {
            // Reuses the thread from startConnectThread when one exists, so reading runs on the
            // socket that thread was built for.
            if (connectedThread == null) {
                logger?.d(TAG, "startConnectedThread: init connectedThread")
                connectedThread = ConnectedThread(bluetoothSocket!!, handler, logger)
            }
            logger?.d(TAG, "startConnectedThread: connectedThread start")
            try {
                connectedThread?.start()
            } catch (e: IllegalThreadStateException) {
                logger?.e(TAG, "startConnectedThread: can't start, thread was already started")
            }
        }
    }

    fun startDisconnectThread() {
        logger?.d(TAG, "startDisconnectThread: called")
        // Builds a disconnect thread only when none exists and a socket does; otherwise the
        // earlier thread is started again.
        if (disconnectThread == null) {
            logger?.d(TAG, "startDisconnectThread: disconnectThread is null")
            bluetoothSocket?.let {
                disconnectThread =
                    DisconnectThread(
                        bluetoothSocket!!,
                        handler,
                        logger
                    )
            }
        }
        try {
            disconnectThread?.start()
        } catch (e: IllegalThreadStateException) {
            logger?.e(TAG, "startDisconnectThread: can't start, thread was already started")
        }
    }

    companion object {
        private val BT_MODULE_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        private const val TAG = "METERKIT - BluetoothConnector"
        /**
         * Static, so callers that hold only a socket can close it. Returns false on IOException;
         * other exceptions propagate.
         */
        fun closeSocket(bluetoothSocket: BluetoothSocket, logger: Logger?): Boolean {
            logger?.d(TAG, "closeSocket() called")
            return try {
                bluetoothSocket.close()
                logger?.d(TAG, "closeSocket() succeeded")
                true
            } catch (e: IOException) {
                logger?.d(TAG, "closeSocket() failed")
                false
            }
        }
    }
}
