/*
 * Bound Android service that connects to one Bluetooth device through a BluetoothConnector and
 * reports results to a registered BeaconHandler as strings. Callers bind, register a handler, then
 * call startScanning with an address. The connector posts status messages to a main-looper
 * Handler, which starts the connected thread, converts read objects to pretty-printed JSON and
 * forwards errors as their toString. stopScanning and onUnbind start a disconnect and drop the
 * connector, and pendingDisconnects stops a late disconnect message from clearing a newer
 * connector.
 */
package com.zallalio.temetrablekit.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder

import com.google.gson.GsonBuilder
import com.zallalio.temetrablekit.bluetooth.BluetoothConnector
import com.zallalio.temetrablekit.data.Error
import com.zallalio.temetrablekit.main.PermissionManager
import com.zallalio.temetrablekit.utils.Logger

@SuppressLint("MissingPermission")
class BeaconService : Service() {
    private val binder: ScannerServiceBinder = ScannerServiceBinder()
    /**
     * Receives JSON results and error strings alike through onBeaconReceived; until register is
     * called, both are dropped.
     */
    private var resultCallback: BeaconHandler? = null
    /**
     * While set, startScanning refuses to start another connection.
     */
    private var bluetoothConnector: BluetoothConnector? = null
    /**
     * Assigned in onCreate; startScanning passes it to the connector, so startScanning must not
     * run before onCreate.
     */
    private lateinit var handler: Handler
    private var logger: Logger? = null
    private var deviceAddress: String? = null
    private val permissionManager: PermissionManager = PermissionManager()
    private var debugListener: DebugListener? = null
    private var isRegistered = false
    /**
     * Counts disconnects started by stopScanning whose DISCONNECT_STATUS message has not yet been
     * handled.
     */
    private var pendingDisconnects = 0


    companion object {
        /**
         * STATUS_* values are compared with Message.arg1, and CONNECTING_STATUS, DISCONNECT_STATUS
         * and MESSAGE_READ with Message.what.
         */
        const val STATUS_FAILED = -1
        const val STATUS_SUCCEEDED = 200
        const val STATUS_FINISHED = 300

        const val CONNECTING_STATUS = 1
        const val DISCONNECT_STATUS = 2

        const val MESSAGE_READ = 3
        const val REQUEST_ENABLE_BT = 4

        private const val TAG = "NORVEZO - ScannerService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        logger?.d(TAG, "onBind() called with: intent = $intent")
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logger?.d(TAG, "onUnbind() called with: intent = $intent")
        // Runs before the callback is cleared, so a permission error from stopScanning still
        // reaches the handler.
        stopScanning()
        deviceAddress = null
        resultCallback = null
        bluetoothConnector = null
        isRegistered = false
        return super.onUnbind(intent)
    }


    override fun onCreate() {
        super.onCreate()
        initHandler()
    }

    private fun initHandler() {
        // The callback runs on the main thread and returns true, marking every message as handled.
        handler = Handler(mainLooper, Handler.Callback {
            logger?.d(TAG, "handler message: $it")
            when (it.what) {
                CONNECTING_STATUS -> {
                    // On success the connected thread starts. Any other arg1 closes the socket and
                    // sends BluetoothConnectionError, leaving bluetoothConnector set.
                    if (it.arg1 == STATUS_SUCCEEDED) {
                        bluetoothConnector?.startConnectedThread()
                        debugListener?.onStatusUpdate("connection succeeded")
                    } else {
                        bluetoothConnector?.bluetoothSocket?.let { socket ->
                            BluetoothConnector.closeSocket(socket, logger = logger)
                        }
                        sendCallbackError(Error.BluetoothConnectionError())
                        debugListener?.onStatusUpdate("connection failed")
                    }
                }

                DISCONNECT_STATUS -> {
                    if (it.arg1 == STATUS_SUCCEEDED) {
                        debugListener?.onStatusUpdate("disconnected from device succeeded")
                    } else {
                        debugListener?.onStatusUpdate("disconnected from device failed")
                    }
                    // Example: stopScanning (pending 1, connector null), then a new startScanning;
                    // the old disconnect message only drops pending to 0, and the new connector
                    // survives.
                    synchronized(this@BeaconService) {
                        if (pendingDisconnects > 0) pendingDisconnects-- else bluetoothConnector = null
                    }
                }

                MESSAGE_READ -> {
                    when (it.arg1) {
                        STATUS_SUCCEEDED -> {
                            // A success message without obj is consumed with no callback.
                            val result = it.obj ?: return@Callback true
                            // A new Gson is built per message; the handler receives multi-line
                            // JSON of whatever object was posted.
                            val gson = GsonBuilder().setPrettyPrinting().create()

                            val json: String = gson.toJson(result)
                            resultCallback?.onBeaconReceived(json)


                        }

                        STATUS_FINISHED -> {
                            // Clearing the connector lets a later startScanning proceed.
                            bluetoothConnector = null
                            debugListener?.onStatusUpdate("read finished")
                        }
                        else -> {
                            // Any other arg1, STATUS_FAILED included, must carry an Error in obj,
                            // or the cast throws.
                            sendCallbackError(it.obj as Error)
                        }
                    }
                }
            }
            true
        })
    }

    /**
     * Replaces any earlier handler; only one is kept.
     */
    fun register(callback: BeaconHandler) {
        resultCallback = callback
    }

    fun setDebugListener(debugListener: DebugListener) {
        this.debugListener = debugListener
    }

    @Synchronized
    fun startScanning(address: String) {
        logger?.d(TAG, "startScanning() called")
        if (bluetoothConnector != null) {
            logger?.e("Service already scanning Error", "service is already scanning")
            sendCallbackError(Error.AlreadyScanningError())
            return
        }
        if (!permissionManager.checkPermissions(this)) {
            logger?.e("Permission Error", Error.PermissionNotGranted().message)
            sendCallbackError(Error.PermissionNotGranted())
            return
        }

        val bluetoothConnector = BluetoothConnector(
            context = this,
            address = address,
            handler = handler,
            logger = logger
        )
        // Stored before the thread starts so the handler's status branches can reach it; if
        // startConnectThread throws, the field is cleared again.
        this.bluetoothConnector = bluetoothConnector

        try {
            bluetoothConnector.startConnectThread()
            debugListener?.onStatusUpdate("scanning for device")
        } catch (exception: Exception) {
            logger?.i(TAG, Error.BluetoothConnectionError().message)
            this.bluetoothConnector = null
            sendCallbackError(Error.BluetoothConnectionError())
            debugListener?.onStatusUpdate("scanning for device failed with exception")
        }
    }

    private fun sendCallbackError(error: Error) {
        // Errors share the result channel as their toString and are lost if no handler is
        // registered.
        resultCallback?.onBeaconReceived(error.toString())
    }

    /**
     * Returned from every onBind; getBeaconScanner builds a new BeaconScannerImpl around this
     * service on each call.
     */
    inner class ScannerServiceBinder : Binder() {
        fun getService(): BeaconService {
            return this@BeaconService
        }

        fun getBeaconScanner(): BeaconScanner {
            return BeaconScannerImpl(this@BeaconService)
        }
    }

    /**
     * Without BLUETOOTH_SCAN on S and above, no disconnect starts and an error is sent, but the
     * connector is still dropped. pendingDisconnects grows only when a connector existed.
     */
    @Synchronized
    fun stopScanning() {
        if (permissionManager.hasBluetoothScanPermission(this@BeaconService)) {
            bluetoothConnector?.let { it.startDisconnectThread(); pendingDisconnects++ }
            debugListener?.onStatusUpdate("disconnecting")
        } else {
            logger?.i("Permission error", Error.BluetoothScanPermission().message)
            sendCallbackError(Error.BluetoothScanPermission())
        }
        bluetoothConnector = null
    }

    private fun start() {

    }
}
