/*
 * Parses one Homerider radio frame from a byte buffer. The frame is laid out as the 0x7E flag, a
 * sequence number, a family byte, a data length, the payload, an XOR checksum and a closing flag.
 * parseHomeriderFrame fills the fields step by step. It returns IncompleteFrame when bytes run
 * short, InvalidFrame on a bad flag, a bad checksum or any exception, and ValidFrame otherwise.
 * The payload is decoded lazily into a data frame or a status frame according to the family.
 */
package com.norvezo.common.reading.homerider

import com.google.common.primitives.UnsignedBytes
import com.norvezo.reader.db.utils.StringUtils2

import org.slf4j.LoggerFactory

class HomeriderRFFrame  {
    /**
     * Maps numeric codes to reasons; valueOf(Int) returns null for a code not listed, such as 3.
     */
    enum class StatusReason constructor(private val numVal: Int) {
        Timeout_Activity(1),
        Answer_To_A_Host_Request(2),
        Start_Preamble_Transmission(6),
        End_Preamble_Transmission(7);

        companion object {
            private val map: MutableMap<Int, StatusReason> = HashMap()

            init {
                for (statusReason in StatusReason.values()) {
                    map[statusReason.numVal] = statusReason
                }
            }

            fun valueOf(numVal: Int): StatusReason? = map[numVal]
        }
    }

    var flag = 0
        private set
    var crc = 0
        private set
    var dataLen = 0
        private set
    var payload: ByteArray? = null
        private set
    var frameSequentialNumber = 0
        private set
    var frameFamilyByte = 0
    var frameFamily: BirdzFrameFamily = BirdzFrameFamily.Unknown
        private set
    /**
     * The four header bytes, the checksum and the closing flag add six to the payload length, so a
     * dataLen of 10 gives 16.
     */
    val totalLength: Int
        get() = dataLen + 6

    /**
     * XORs the sequence number, family byte, length and every unsigned payload byte, then keeps
     * the low eight bits; payload must already be set, so this runs only after parsing slices it.
     */
    private fun calculateCrc(): Int {
        var result = frameSequentialNumber xor frameFamilyByte xor dataLen
        for (i in payload!!) {
            result = result xor UnsignedBytes.toInt(i)
        }
        return 0xFF and result
    }

    override fun toString(): String {
        val flag = Integer.toHexString(flag)
        val frameType = Integer.toHexString(frameFamily.headerValue)
        return "HR Frame, flag: $flag, frameSequentialNumber: $frameSequentialNumber, " +
            "frameType: $frameType, len: $dataLen, crc: $crc, payload: ${StringUtils2.hexDump(payload)}"
    }

    companion object {
        private val log = LoggerFactory.getLogger(HomeriderRFFrame::class.java)

        const val MINIMAL_FRAME_SIZE = 6

        const val FLAG_VALUE = 0x7E

        /**
         * Masking keeps values in 0..255 so a byte like 0x80 reads as 128, not -128.
         */
        private fun readByte(bytes: ByteArray, frameStart: Int, offset: Int): Int {
            return bytes[frameStart + offset].toInt() and 0xFF
        }

        @Throws(Exception::class)
        fun parseHomeriderFrame(bytes: ByteArray, frameStart: Int = 0): HomeriderFrameResponse {
            try {
                val restOfTheBytesLength = bytes.size - frameStart
                val frame = HomeriderRFFrame()
                // Six bytes is a frame with an empty payload; fewer means more data is needed, not
                // a bad frame.
                if (restOfTheBytesLength < MINIMAL_FRAME_SIZE) {
                    return HomeriderFrameResponse.IncompleteFrame
                }
                frame.flag = readByte(bytes, frameStart = frameStart, offset = 0)
                if (frame.flag != FLAG_VALUE) {
                    log.error("Unexpected byte ${frame.flag}. Was expecting HomeRider FLAG ($FLAG_VALUE).")
                    return HomeriderFrameResponse.InvalidFrame
                }
                frame.frameSequentialNumber = readByte(bytes, frameStart = frameStart, offset = 1)
                frame.frameFamilyByte = readByte(bytes, frameStart = frameStart, offset = 2)
                // Data_len + DATA
                frame.dataLen = readByte(bytes, frameStart = frameStart, offset = 3)

                frame.frameFamily = BirdzFrameFamily.fromByte(frame.frameFamilyByte)

                // Once dataLen is known, the whole frame must fit; from frameStart 0 with dataLen
                // 10, 16 bytes are needed.
                if (frameStart + MINIMAL_FRAME_SIZE + frame.dataLen > bytes.size) {
                    return HomeriderFrameResponse.IncompleteFrame
                }
                // Payload starts after the four header bytes and spans dataLen bytes.
                frame.payload = bytes.sliceArray(frameStart + 4 until frameStart + 4 + frame.dataLen)
                //CRC
                frame.crc = readByte(bytes, frameStart = frameStart, offset = 4 + frame.dataLen)
                val crc = frame.calculateCrc()
                if (frame.crc != crc) {
                    log.warn("Invalid CRC. calculated: $crc. Actual: ${frame.crc}")
                    return HomeriderFrameResponse.InvalidFrame
                }
                val closingFlag = readByte(bytes, frameStart = frameStart, offset = 5 + frame.dataLen)
                // The closing byte must equal the opening flag, which was already checked to be
                // 0x7E.
                if (closingFlag != frame.flag) {
                    log.error("Unexpected byte $closingFlag. Was expecting HomeRider FLAG 2.")
                    return HomeriderFrameResponse.InvalidFrame
                }
                return HomeriderFrameResponse.ValidFrame(frame)
            } catch (e: Exception) {
                // Any exception during parsing, such as an index past the buffer, ends as
                // InvalidFrame instead of reaching the caller.
                log.error("Parsing homerider frame", e)
                return HomeriderFrameResponse.InvalidFrame
            }
        }
    }

    /**
     * Decoded on first access and cached for the life of this frame.
     */
    val dataFrame: HomeriderDataFrame? by lazy { HomeriderDataFrame.fromRFFrame(this) }
    /**
     * Null for data frame families, or when the payload cannot be parsed.
     */
    val statusFrame: HomeriderStatusFrame? by lazy {
        try {
            if (!frameFamily.isDataFrame) {
                HomeriderStatusFrame.fromPayload(payload)
            } else {
                null
            }
        } catch (e: Exception) {
            log.error("Parsing frame", e)
            null
        }
    }
}
