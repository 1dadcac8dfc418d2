/*
 * Decodes a raw packet into a typed response. The first two bytes pick a ResponseId by matching
 * both its value and its expectedSize. For the two read ids, the packet's length byte and checksum
 * are then checked before the whole data array is handed to Read10.create or ReadLegacy.create.
 * RESP_GENERAL, the remaining id, yields a payload-free response carrying RESULT_UNKNOWN. An
 * unmatched id pair or a failed check throws InvalidPacketException, and the object keeps no state
 * beyond its byte-offset constants.
 */
package com.zallalio.temetrablekit.main

import com.zallalio.temetrablekit.data.ErrorCode
import com.zallalio.temetrablekit.data.Message
import com.zallalio.temetrablekit.data.Packet
import com.zallalio.temetrablekit.data.Read10
import com.zallalio.temetrablekit.data.ReadLegacy
import com.zallalio.temetrablekit.data.ResponseId
import com.zallalio.temetrablekit.utils.Bytes

internal object DataPacketConverter : PacketConverter {

    private const val MESSAGE_ID_BYTE_NUMBER = 0
    private const val MESSAGE_ID_SIZE_IN_BYTES = 1
    /**
     * Index 1, right after the one-byte id; extractResponseId reads this same byte through
     * MESSAGE_ID_SIZE_IN_BYTES and treats it as the expected size.
     */
    private const val DATA_LENGTH_BYTE_NUMBER = MESSAGE_ID_BYTE_NUMBER + MESSAGE_ID_SIZE_IN_BYTES

    /**
     * The id is resolved first, so an unknown id pair throws before any length or checksum check,
     * and a RESP_GENERAL packet is never format-checked.
     */
    @Throws(InvalidPacketException::class)
    override fun decodePacket(packet: Packet): Message.Response {
        val responseId = extractResponseId(packet)
        return when (responseId) {
            ResponseId.RESP_10_READ -> {
                checkPacketFormat(packet)
                decodeSuccessfulRead10Response(packet)
            }
            ResponseId.RESP_LEGACY_READ -> {
                checkPacketFormat(packet)
                decodeSuccessfulReadLegacyResponse(packet)
            }
            else -> createEmptyResponseWithErrorCode(responseId, ErrorCode.RESULT_UNKNOWN)
        }
    }

    /**
     * Length is tested before the checksum, so a packet failing both reports
     * INCORRECT_DATA_LENGTH.
     */
    @Throws(InvalidPacketException::class)
    private fun checkPacketFormat(packet: Packet) {
        if (!hasCorrectDataLength(packet.data)) {
            throw InvalidPacketException(
                message = "Packet doesn't have correct data length!",
                errorCode = InvalidPacketException.ErrorCode.INCORRECT_DATA_LENGTH
            )
        }

        if (!hasCorrectCheckSum(packet)) {
            throw InvalidPacketException(
                message = "Packet doesn't have correct checksum!",
                errorCode = InvalidPacketException.ErrorCode.INCORRECT_CHECK_SUM
            )
        }
    }

    // Checksum skips the message id byte and excludes the trailing checksum byte
    private fun checksum(bytes: ByteArray): Byte {
        // For a 6-byte packet this passes start 1 and end 5.
        return Bytes.checksum(bytes, start = MESSAGE_ID_BYTE_NUMBER + MESSAGE_ID_SIZE_IN_BYTES, end = bytes.size - 1)
    }

    /**
     * Builds a response with no payload for the given id; decodePacket only calls it for
     * RESP_GENERAL, though every id is handled.
     */
    private fun createEmptyResponseWithErrorCode(responseId: ResponseId, errorCode: ErrorCode): Message.Response {
        return when (responseId) {
            ResponseId.RESP_10_READ -> {
                Message.Response.Read10Response(errorCode = errorCode, null)
            }

            ResponseId.RESP_LEGACY_READ -> {
                Message.Response.ReadLegacyResponse(errorCode = errorCode, null)
            }

            ResponseId.RESP_GENERAL -> {
                Message.Response.MessageResponse(errorCode = errorCode)
            }
        }
    }

    private fun decodeSuccessfulRead10Response(packet: Packet): Message.Response.Read10Response {
        // Read10.create receives the full packet, including the id, length and checksum bytes.
        val dataPacket: Read10 = Read10.create(packet.data)
        return Message.Response.Read10Response(
            errorCode = ErrorCode.RESULT_OK,
            read10 = dataPacket
        )
    }

    private fun decodeSuccessfulReadLegacyResponse(packet: Packet): Message.Response.ReadLegacyResponse {
        val dataPacket: ReadLegacy = ReadLegacy.create(packet.data)
        return Message.Response.ReadLegacyResponse(
            errorCode = ErrorCode.RESULT_OK,
            readLegacy = dataPacket
        )
    }

    /**
     * Both bytes must match one enum entry; a first byte equal to RESP_10_READ's value with a
     * different second byte matches nothing and throws an exception with no errorCode.
     */
    @Throws(InvalidPacketException::class)
    private fun extractResponseId(packet: Packet): ResponseId {
        val byteId = packet.data[MESSAGE_ID_BYTE_NUMBER]
        val expectedSize = packet.data[MESSAGE_ID_SIZE_IN_BYTES]
        // firstOrNull means that if two entries shared value and size, the earlier-declared one
        // would win.
        val responseId: ResponseId? = ResponseId.values().firstOrNull { id ->
            id.value == byteId && id.expectedSize == expectedSize
        }
        responseId ?: throw InvalidPacketException("No response type with such responseId: $byteId")
        return responseId
    }

    private fun getDataLength(packetData: ByteArray): Int {
        // The signed byte is widened as is, so a length byte of 0x80 gives -128 and can never
        // equal size - 1.
        return packetData[DATA_LENGTH_BYTE_NUMBER].toInt()
    }

    private fun hasCorrectCheckSum(packet: Packet): Boolean {
        // The stored checksum is the packet's last byte.
        val expectedCheckSum = packet.data.last()
        val actualCheckSum = checksum(packet.data)
        return expectedCheckSum == actualCheckSum
    }

    private fun hasCorrectDataLength(packetData: ByteArray): Boolean {
        val length = getDataLength(packetData)
        // The length byte counts every byte but the id byte: 8 bytes of data need a length byte of
        // 7.
        return length == packetData.size - 1
    }
}
