/*
 * A single app-wide Bluetooth SPP transponder. `connect` opens an RFCOMM socket to the
 * transponder's MAC address. Reading is pull-driven: `checkInputStream` moves whatever bytes are
 * available into `frameData`. It runs before each RF frame is extracted and repeatedly while
 * `readLine` waits. As an object, it holds only one connection at a time.
 */
package com.norvezo.common.reading.homerider

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.norvezo.common.R
import com.norvezo.common.model.Transponder
import com.norvezo.reader.db.utils.ResourceUtils
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.UUID

@SuppressLint("MissingPermission")
object IOTRTransponder : HomeriderTransponder() {

    private const val SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB"
    private var outputStream: OutputStreamWriter? = null
    private var inputStream: InputStream? = null
    private var socket: BluetoothSocket? = null


    /**
     * Reads only what `available()` reports, so it returns at once instead of blocking when no
     * bytes are waiting.
     */
    override fun checkInputStream() {
        inputStream?.let { stream ->
            val bytes = stream.available()
            if(bytes > 0) {
                val buffer = ByteArray(bytes)
                val read = stream.read(buffer, 0, bytes)
                if(read > 0) frameData.addBytes(buffer.copyOf(read))
            }
        }
    }


    @Throws(IOException::class)
    override fun closeConnection() {
        // END_DATA_UP is attempted only while an output stream exists. A failure is logged and
        // ignored so that the streams and socket still get closed.
        if(outputStream != null) {
            try {
                sendCommand(HomeriderATCommands.END_DATA_UP.command)
            } catch (failure: Exception) {
                log.debug("END_DATA_UP failed", failure)
            }
        }
        inputStream?.close()
        outputStream?.close()
        socket?.close()
        // Nulling the fields makes the next `connect` create a fresh socket and lets `isConnected`
        // report false.
        inputStream = null
        outputStream = null
        socket = null
    }


    @Throws(IOException::class)
    override fun connect(transponder: Transponder) {
        // An existing socket is reused. Only a null socket causes a new one to be created for the
        // SPP UUID.
        if (socket == null) {
            val mUUID = UUID.fromString(SPP_UUID)
            val device =  BluetoothAdapter.getDefaultAdapter().getRemoteDevice(transponder.macaddress)
            socket = device.createRfcommSocketToServiceRecord(mUUID)
        }
        socket!!.connect()
        outputStream = OutputStreamWriter(socket!!.outputStream, StandardCharsets.US_ASCII)
        inputStream = socket!!.inputStream
    }


    override fun discardAsciiResponses() {
        frameData.discardAsciiResponses()
    }


    override fun getHomeriderRFFrame(): HomeriderRFFrame? {
        checkInputStream()
        return frameData.getHomeriderRFFrame()
    }


    override val name: String get() {
        return ResourceUtils.getString(R.string.transponder_type_homerider)
    }


    /**
     * Without a socket this reports false.
     */
    override val isConnected: Boolean
        get() = socket?.isConnected ?: false


    @Throws(InterruptedException::class)
    override fun readLine(timeOut: Int): String? {
        // Keeps pulling bytes from the socket while waiting for the response
        return frameData.getASCIIResponse(timeOut) { checkInputStream() }
    }


    @Throws(IOException::class)
    override fun sendCommand(command: String) {
        // Earlier ASCII responses are dropped before writing, so the next `readLine` sees only
        // this command's reply. Commands are sent as US-ASCII and ended with CRLF.
        frameData.discardAsciiResponses()
        outputStream?.write(command + "\r\n")
        outputStream?.flush()
    }

}
