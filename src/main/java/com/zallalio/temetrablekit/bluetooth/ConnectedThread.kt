/*
 * Reads from a connected Bluetooth socket into a 2048-byte buffer and posts each response frame
 * found there to the handler as MESSAGE_READ. After each read, run scans the held bytes once for
 * each distinct response command byte. It takes the furthest index that any scan consumed and
 * shifts the unconsumed tail to the front, so a frame split across reads is completed by the next
 * read. A read error or the end of the stream posts STATUS_FAILED with DataReadError; when the
 * loop ends, the stream is closed and STATUS_FINISHED is posted.
 */
package com.zallalio.temetrablekit.bluetooth

import android.bluetooth.BluetoothSocket
import android.os.Handler
import com.zallalio.temetrablekit.data.Error
import com.zallalio.temetrablekit.data.ErrorCode
import com.zallalio.temetrablekit.data.Message
import com.zallalio.temetrablekit.data.Packet
import com.zallalio.temetrablekit.data.ResponseId
import com.zallalio.temetrablekit.extentions.obtainAndSendMessage
import com.zallalio.temetrablekit.main.DataPacketConverter
import com.zallalio.temetrablekit.main.InvalidPacketException
import com.zallalio.temetrablekit.service.BeaconService
import com.zallalio.temetrablekit.utils.Logger
import java.io.DataInputStream
import kotlin.math.max
import kotlin.math.min

class ConnectedThread(
    private val bluetoothSocket: BluetoothSocket,
    private val handler: Handler,
    private val logger: Logger?
) :
    Thread() {


    /**
     * A frame is read as the command byte followed by a length byte, and it ends at start + 1 +
     * length; for example, a command at 5 with length 4 gives bytes 5 to 9. Read10 and legacy
     * reads with RESULT_OK are posted as successes, and frames with any other error code are
     * posted as PacketDataFormatError failures. Either case sets offset to that frame's end, so
     * the return value is the end of the last posted frame, or 0 if none was posted. The scan
     * covers the whole array, and bufferSize only bounds the logged bytes.
     */
    @Throws(IndexOutOfBoundsException::class)
    private fun findReadsWithinBytes(
        commandValue: Byte,
        buffer: ByteArray,
        bufferSize: Int
    ): Int {
        var offset = 0
        logger?.d(TAG, "start findReadsWithinBytes ${getBufferString(buffer, offset, bufferSize)}")
        var response: Message.Response
        var start = buffer.indexOf(commandValue)
        while (start != -1) {
            logger?.d(TAG, "Found a possible read, start: $start")
            val lengthIndex = start + 1
            if (lengthIndex >= buffer.size) break
            val byteCount = buffer[lengthIndex]
            val end = byteCount + start + 1
            // Byte is signed, so a length byte of 0x80 or more reads as negative. Such a start is
            // skipped, as is one whose frame would run past the array.
            if (byteCount < 0 || end > buffer.size) {
                logger?.d(TAG, "Found read start with invalid length $byteCount, continuing the search")
                start = buffer.indexOf(commandValue, lengthIndex)
                continue
            }
            try {
                val byteArray = buffer.copyOfRange(start, end)
                response = DataPacketConverter.decodePacket(Packet(byteArray))
                if (response.errorCode == ErrorCode.RESULT_OK) {
                    // Other response types reach continue, which still runs the finally block, so
                    // the search moves on and offset is left unchanged.
                    when (response) {
                        is Message.Response.Read10Response -> {
                            logger?.d(TAG, "Found a 10 read, ByteArray: $byteArray")
                            handler.obtainAndSendMessage(
                                BeaconService.MESSAGE_READ,
                                BeaconService.STATUS_SUCCEEDED,
                                obj = response.read10
                            )
                        }
                        is Message.Response.ReadLegacyResponse -> {
                            logger?.d(TAG, "Found a legacy read, ByteArray: $byteArray")
                            handler.obtainAndSendMessage(
                                BeaconService.MESSAGE_READ,
                                BeaconService.STATUS_SUCCEEDED,
                                obj = response.readLegacy
                            )
                        }
                        else -> continue
                    }
                    // Accepted OK frames move offset. Error frames are reported and move it
                    // as well, so their bytes are consumed.
                    offset = end
                } else {
                    handler.obtainAndSendMessage(
                        BeaconService.MESSAGE_READ,
                        BeaconService.STATUS_FAILED,
                        obj = Error.PacketDataFormatError()
                    )
                    offset = end
                }
            } catch (e: InvalidPacketException) {
                // A frame that fails to decode leaves offset as it is. Any other exception from
                // decoding leaves this method and ends the loop in run.
                logger?.d(
                    TAG,
                    "Found invalid packet start in loop, continuing the search $e ${getBufferString(buffer, start, end)}"
                )
            } finally {
                // The search restarts one byte past the current start, so a candidate that begins
                // inside a skipped or posted frame is tried as well.
                start = buffer.indexOf(commandValue, lengthIndex)
            }
        }
        return min(offset, buffer.size)
    }

    override fun run() {
        val inStream = DataInputStream(bluetoothSocket.inputStream)
        var tempBytes = ByteArray(BUFFER_SIZE)
        var offset = 0
        logger?.d(TAG, "offset: $offset")
        // Keep listening to the InputStream while connected
        while (bluetoothSocket.isConnected) {
            // A full buffer with no accepted frame is cleared so that reads can continue
            if (offset >= BUFFER_SIZE) {
                tempBytes.fill(0)
                offset = 0
            }
            // left is always positive here, so the read blocks until at least one byte arrives or
            // the stream ends or fails.
            val left = BUFFER_SIZE - offset
            try {
                // Read into the free space after the bytes kept from the previous read
                val bytesRead: Int = inStream.read(tempBytes, offset, left)
                logger?.d(
                    TAG,
                    "data input stream bytes we actually read: $bytesRead offset: $offset bytes: ${
                        getBufferString(tempBytes, offset, offset + bytesRead)
                    }"
                )
                // -1 marks the end of the stream; any other count is added to the bytes already
                // held.
                if (bytesRead != -1) {
                    val currentSize: Int = offset + bytesRead
                    // Only ids whose expectedSize fits in the held bytes are scanned, and ids that
                    // share a command byte are scanned once. If no id qualifies, the result is
                    // null, which becomes 0 below, so nothing is consumed.
                    var messageEndIndex: Int? =
                        ResponseId.values().filter { currentSize >= it.expectedSize }
                            .distinctBy { it.value }.map {
                                findReadsWithinBytes(
                                    it.value,
                                    tempBytes.copyOf(tempBytes.size),
                                    currentSize
                                )
                            }
                            .maxOrNull()
                    if(messageEndIndex != null) {
                        if(currentSize < messageEndIndex!!) logger?.d(TAG,"current size problem")
                        if(messageEndIndex != 0)
                            // Drops everything before index messageEndIndex, shifts
                            // the rest to the front and zero-pads it back to BUFFER_SIZE. For
                            // example, end 20 keeps bytes 20..2047.
                            tempBytes = tempBytes.copyOfRange(min(messageEndIndex!!, BUFFER_SIZE), BUFFER_SIZE)
                                .copyOf(BUFFER_SIZE)
                        logger?.d(TAG, "offset: $offset currentSize: $currentSize messageEndIndex: $messageEndIndex")
                    }
                    else {
                        messageEndIndex = 0
                    }
                    // The new offset is the bytes held minus the bytes consumed. For example, with
                    // offset 10, 30 bytes read and a frame ending at 25, 15 bytes remain at
                    // positions 0 to 14. An end past currentSize clamps the offset to 0.
                    offset = max(offset + bytesRead - messageEndIndex, 0)
                } else {
                    logger?.e(
                        TAG,
                        "error with reading from data input stream: stream ends"
                    )
                    handler.obtainAndSendMessage(BeaconService.MESSAGE_READ, BeaconService.STATUS_FAILED, obj = Error.DataReadError())
                    break
                }
            } catch (e: Exception) {
                // Closing the socket from another thread makes the blocked read throw, which ends
                // the loop here.
                logger?.e(TAG, "error with reading from data input stream: " + e.localizedMessage)
                logger?.e(TAG, "error with reading from data input stream: offset: $offset")
                handler.obtainAndSendMessage(BeaconService.MESSAGE_READ, BeaconService.STATUS_FAILED, obj = Error.DataReadError())
                break
            }
        }

        inStream.close()
        logger?.d(TAG, "run: isRunning = false")
        handler.obtainAndSendMessage(BeaconService.MESSAGE_READ, BeaconService.STATUS_FINISHED)
    }

    companion object {
        /**
         * Capacity of the receive buffer; when it fills with nothing consumed, run clears it.
         */
        private const val BUFFER_SIZE = 2048
        private const val TAG = "METERKIT - ConnectedThread"
    }
}
