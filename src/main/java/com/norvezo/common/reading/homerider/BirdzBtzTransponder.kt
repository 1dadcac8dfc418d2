/*
 * Connects to a Birdz BTZ master over Bluetooth LE GATT, sends ASCII commands to it and feeds its
 * notification bytes into frameData. BGXConnect starts connectGatt and polls mBTzConnected. The
 * GATT callback then bonds, discovers the stream service, picks the rx and tx characteristics,
 * writes an initial fast-ack value, enables tx notifications and only then sets mBTzConnected.
 * Incoming bytes add to a counter, and once the counter passes a threshold a fast-ack write on a
 * single-thread executor reports them and subtracts them. Writes from sendCommand, discovery and
 * notification setup share the btCommSyncronization lock.
 */
package com.norvezo.common.reading.homerider

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.Transponder
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.ui.postUiThreadDelayed
import com.norvezo.common.ui.runOnUIThread
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2

import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The suppression covers every Bluetooth call in the object and no runtime permission check is
 * made here, so the Bluetooth permissions must already be granted before connect is called.
 */
@SuppressLint("MissingPermission")
object BirdzBtzTransponder: HomeriderTransponder() {
    //region members
    val EXPECTED_BTOOLZ_VERSION = "B-Toolz V1.1.11.0"

    /**
     * Replaced on each BGXConnect; closeConnection closes it but leaves the reference set.
     */
    var mBluetoothGatt: BluetoothGatt? = null
    /**
     * These characteristics are assigned in onServicesDiscovered under btCommSyncronization.
     */
    internal var mStreamService: BluetoothGattService? = null
    internal var mRxCharacteristic: BluetoothGattCharacteristic? = null
    internal var mTxCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * When non-null it is preferred over mTxCharacteristic for fast-ack writes, and its
     * notifications are also accepted as data.
     */
    internal var mTxCharacteristic2: BluetoothGattCharacteristic? = null
    var mDeviceAddress: String? = null

    /**
     * Becomes true only after tx notifications are enabled; cleared on disconnect or
     * closeConnection.
     */
    var mBTzConnected = false

    //FAST ACK
    internal val mFaskAckBytesReceivedToAcknowledge = AtomicInteger(0)
    /**
     * 128 * 256 - 1 = 32767, the credit sent with flag byte 0 right after service discovery.
     */
    private const val kInitialFastAckRxBytes = (128 * 256 - 1)
    /**
     * 128 * 98 - 1 = 12543; once the unacknowledged byte count exceeds this, a fast-ack update is
     * queued.
     */
    const val kFastAckRxReturnThreshold = (128 * 98 - 1)
    /**
     * Standard Client Characteristic Configuration Descriptor, written to turn on notifications.
     */
    val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    /**
     * Serialises characteristic value setting and GATT writes between command sending, service
     * discovery and notification setup.
     */
    val btCommSyncronization = Object()

    /**
     * Counts notifications accepted from the tx characteristics.
     */
    var nbFrame = 0L
    //endregion

    internal var mBroadcastReceiver: BroadcastReceiver? = null

    // Runs fast-ack updates one at a time, off the UI thread.
    private val fastAckExecutor = Executors.newSingleThreadExecutor()

    /**
     * Nulling the field after unregistering keeps a second call from unregistering the same
     * receiver twice.
     */
    private fun releaseBondReceiver() {
        mBroadcastReceiver?.let { ReaderApplication.getAppContext().unregisterReceiver(it) }
        mBroadcastReceiver = null
    }

    /**
     * Blocks for up to about 5 s (50 × 100 ms). Calling it on the UI thread would stall the posted
     * notification-enable task, so the poll would always time out.
     */
    fun BGXConnect(deviceAddress: String) {
        mDeviceAddress = deviceAddress

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // If no device is returned, it exits without a GATT connection and without throwing.
        val bluetoothDevice: BluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress) ?: return

        mBluetoothGatt = bluetoothDevice.connectGatt(ReaderApplication.getAppContext(), false, gattCallback)

        log.debug("Connecting BirdzBtz bluetooth...")
        for (i in 1..50) {
            if (mBTzConnected) {
                log.debug("BirdzBtz bluetooth is connected now")
                return
            }
            Thread.sleep(100)
        }

        // Reached when bonding, discovery or notification setup has not finished within the poll
        // window.
        throw ReaderException(ResourceUtils.getString(R.string.cannot_connect_rf_master), ReaderRecoveryMode.ReconnectBluetooth)
    }

    override fun closeConnection() {
        // Disconnect sits in try so that, even if it throws, the flag is cleared, the GATT is
        // closed and the receiver released.
        try {
            mBluetoothGatt?.disconnect()
        } finally {
            mBTzConnected = false
            mBluetoothGatt?.close()
            releaseBondReceiver()
        }
    }

    override fun getHomeriderRFFrame(): HomeriderRFFrame? = frameData.getHomeriderRFFrame()

    /**
     * Two phases, each with up to 50 attempts 100 ms apart: set the value with CRLF appended (for
     * example "VER" becomes 5 bytes), then writeCharacteristic. Either phase throws
     * ReaderException with ReconnectBluetooth when its attempts run out.
     */
    override fun sendCommand(command: String) {
        val commStr = command + "\r\n"
        // Captured once, so a null characteristic stays null for all 50 attempts and then ends in
        // the exception.
        val rxCharacteristic = mRxCharacteristic
        var writeSuccess = false

        for (i in 1..50) {
            synchronized(btCommSyncronization) {
                // Pending ASCII replies are dropped before each send, so a following readLine sees
                // only the answer to this command.
                frameData.discardAsciiResponses()

                log.debug("Sending ${StringUtils2.hexOrAsciiDump(commStr)} to Birdz Master ")

                if (rxCharacteristic == null) {
                    log.error("rxCharacteristic is null")
                } else {
                    writeSuccess = rxCharacteristic.setValue(commStr.toByteArray())
                    if (!writeSuccess) {
                        log.debug("SendCommand rxCharacteristic.setValue failed")
                    }
                }
            }
            if (writeSuccess) {
                break
            }
            Thread.sleep(100)
        }
        if (!writeSuccess) {
            throw ReaderException("Cannot send command $command to Birdz master", ReaderRecoveryMode.ReconnectBluetooth)
        }

        // writeCharacteristic can return false while another GATT operation is outstanding, hence
        // its own retry loop.
        writeSuccess = false
        for (i in 1..50) {
            synchronized(btCommSyncronization) {
                writeSuccess = mBluetoothGatt?.writeCharacteristic(rxCharacteristic) == true
                if (writeSuccess) {
                    log.debug("SendCommand success")
                    return
                }
            }
            Thread.sleep(100)
        }

        throw ReaderException("Cannot writeCharacteristic $command to Birdz master", ReaderRecoveryMode.ReconnectBluetooth)
    }

    override fun readLine(timeOut: Int): String? {
        return frameData.getASCIIResponse(timeOut)
    }

    /**
     * Does nothing when already connected; a transponder with a null macaddress throws here.
     */
    override fun connect(transponder: Transponder) {
        if (!mBTzConnected) {
            BGXConnect(transponder.macaddress!!)
        }
    }

    override val isConnected: Boolean
        get() = mBTzConnected

    override fun discardAsciiResponses() {
        frameData.discardAsciiResponses()
    }

    override val name: String
        get() =  ResourceUtils.getString(R.string.transponder_type_birdz_btz)

    /**
     * Left empty, because data arrives through onCharacteristicChanged into frameData rather than
     * from a stream.
     */
    override fun checkInputStream() {
    }

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        // On connect, a bond-state receiver is registered before createBond. Service discovery
        // then starts either from that receiver once the state becomes BOND_BONDED, or directly
        // when createBond returns false and the device is already bonded.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // Dropping any earlier receiver first keeps repeated connections from leaving
                    // several registered.
                    releaseBondReceiver()
                    mBroadcastReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            // Once bonding completes, go on with the service discovery
                            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                                mBluetoothGatt?.discoverServices()
                            }
                        }
                    }
                    val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    ContextCompat.registerReceiver(ReaderApplication.getAppContext(), mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

                    // When createBond returns false, a BOND_NONE device gets no discovery, so
                    // BGXConnect times out; BOND_BONDING is left to the receiver.
                    if (!gatt.device.createBond()) {
                        when (gatt.device.bondState) {
                            BluetoothDevice.BOND_BONDED -> {
                                log.info("Pairing OK.")
                                mBluetoothGatt!!.discoverServices()
                            }
                            BluetoothDevice.BOND_NONE -> {
                                log.info("Pairing NOK.")
                            }
                        }
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // Executes if the device disconnects
                    log.info("Disconnected from GATT server.")
                    // Only the flag is cleared here; the GATT object stays open until
                    // closeConnection.
                    mBTzConnected = false
                }
            }
        }

        // Fast-ack setup and notification enabling run only when both rx and tx are found;
        // otherwise mBTzConnected stays false. The status argument is not checked.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            synchronized(btCommSyncronization) {
                mStreamService = gatt.getService(UUID.fromString("331a36f5-2459-45ea-9d95-6142f0c4b307"))
                if (mStreamService != null) {
                    log.debug("mStreamService found.")
                    var isWarningInstall = false
                    mRxCharacteristic = mStreamService!!.getCharacteristic(UUID.fromString("a9da6040-0823-4995-94ec-9ce41ca28833"))
                    if (mRxCharacteristic == null) {
                        isWarningInstall = true
                    } else {
                        log.debug("mStreamService found.")
                    }
                    mTxCharacteristic = mStreamService!!.getCharacteristic(UUID.fromString("a73e9a10-628f-4494-a099-12efaf72258f"))
                    if (mTxCharacteristic != null) {
                        log.debug("mStreamService found.")
                        if (!isWarningInstall) {
                            // initialCall sends the 32767 credit and leaves the received-byte
                            // counter untouched.
                            updateFastAckRxBytes(true)
                            // Posting 200 ms later on the UI thread keeps the descriptor write
                            // apart from the fast-ack write just issued.
                            postUiThreadDelayed({ enableModeChangeNotificationTask() }, 200)
                        }
                    }
                }
            }
        }

        // Runs three steps: enable locally, set the CCCD value, write the descriptor. Any failure
        // reposts the task 100 ms later with no retry limit, and success sets mBTzConnected, which
        // ends the BGXConnect poll.
        private fun enableModeChangeNotificationTask() {
            synchronized(btCommSyncronization) {
                var notificationSet = mBluetoothGatt!!.setCharacteristicNotification(mTxCharacteristic, true)
                if (!notificationSet) {
                    log.error("setCharacteristicNotification failed")
                } else {
                    val descriptor = mTxCharacteristic!!.getDescriptor(CCCD)
                    notificationSet = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    if (!notificationSet) {
                        log.debug("mTxCharacteristic ENABLE_NOTIFICATION_VALUE failed")
                    } else {
                        notificationSet = mBluetoothGatt!!.writeDescriptor(descriptor)
                    }
                }
                if (!notificationSet) {
                    log.error("An error occurred writing to the characteristic descriptor for Tx. (1)")
                }

                //Retry notification
                if (!notificationSet) {
                    log.error("An error occurred to set notification Characteristic")
                    postUiThreadDelayed({ enableModeChangeNotificationTask() }, 100)  //100ms
                } else {
                    // This sleep holds both the lock and the UI thread for 100 ms before the flag
                    // is set.
                    Thread.sleep(100)
                    log.debug("enableModeChangeNotificationTask completed successfully: BirdzBtz is connected" )
                    mBTzConnected= notificationSet
                }
            }
        }

        // With 20-byte notifications, the count reaches 12560 after 628 of them, which exceeds
        // 12543 and queues an update. Every further notification queues another until a write
        // subtracts the count, and the single thread runs them in order.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (characteristic.equals(mTxCharacteristic) || characteristic.equals(mTxCharacteristic2)) {
                val receivedValue = characteristic.value
                val nbBytesInValue = receivedValue.size
                nbFrame++
                frameData.addBytes(receivedValue)

                mFaskAckBytesReceivedToAcknowledge.addAndGet(nbBytesInValue)
                if (mFaskAckBytesReceivedToAcknowledge.get() > kFastAckRxReturnThreshold) {
                    fastAckExecutor.execute { updateFastAckRxBytes() }
                }
            }
        }
    }

    //retreive fastack value into byte array format and send it into Birdz BTZ data

    fun updateFastAckRxBytes(initialCall : Boolean = false): Boolean {
        // The flag byte is 0 for the initial credit and 1 for an acknowledgement. The count
        // follows as low byte then high byte, so 12600 (0x3138) becomes [1, 0x38, 0x31]; only the
        // low 16 bits are sent.
        val txDescriptorIfC5 = if (initialCall) 0 else 1

        val fastAckRxBytes = if (initialCall) kInitialFastAckRxBytes else mFaskAckBytesReceivedToAcknowledge.get()

        // The second tx characteristic takes precedence when present.
        val charToWrite = if (mTxCharacteristic2 != null) mTxCharacteristic2 else mTxCharacteristic

        if(charToWrite==null) {
            log.error("ERROR TO READ TX charact ")
        }

        val fastAckBuffer = byteArrayOf(txDescriptorIfC5.toByte(), (fastAckRxBytes and 0x00ff).toByte(), (fastAckRxBytes and 0xff00 shr 8).toByte())

        var writeSuccess = false
        for (i in 1..50) {
            // Value and write are retried together up to 50 times, 100 ms apart, outside
            // btCommSyncronization.
            writeSuccess = charToWrite!!.setValue(fastAckBuffer) && mBluetoothGatt!!.writeCharacteristic(charToWrite)
            if (writeSuccess) {
                log.debug("mFastAckRxBytes : $fastAckRxBytes")
                if(txDescriptorIfC5>0) {
                    // Subtracting rather than resetting keeps the bytes that arrived after the
                    // count was read, so they are reported by a later update.
                    mFaskAckBytesReceivedToAcknowledge.addAndGet(-fastAckRxBytes)
                }
                return true
            }
            Thread.sleep(100)
        }

        log.error("Write of fastAckRxBytes failed.")
        // Reached after about 5 s of failed attempts; neither caller here acts on the false
        // result.
        return false
    }
}
