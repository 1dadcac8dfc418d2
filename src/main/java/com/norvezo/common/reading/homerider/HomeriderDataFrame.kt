/*
 * Decodes the payload of a data-family RF frame into a transponder id, a reception channel and a
 * block of data bytes, then copies values from those bytes into a HomeRiderMergedFrame. The
 * constructor is private, so fromRFFrame is the only way to get an instance, and it returns null
 * for non-data families or malformed payloads. For HR_WB frames the high nibble of the first data
 * byte gives the frame number, and every other family gets 0. mergeDataBytesTo reads the config
 * octet and then, by frame number, overwrites selected fields of the merged frame. Merging several
 * frames of one transponder builds up its fields, and later frames overwrite earlier values.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.utils.getBytesAsInt
import com.norvezo.common.utils.getBytesAsLong
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.gson.annotations.SerializedName
class HomeriderDataFrame private constructor(
    @SerializedName("transponderIdLong")
    val transponderIdLong: ULong,
    @SerializedName("receptionChannel")
    val receptionChannel: Int,
    @SerializedName("frameFamily")
    val frameFamily: BirdzFrameFamily,
    @SerializedName("dataBytes")
    val dataBytes: ByteArray) {

    /**
     * Unsigned hex of the id, upper-cased, e.g. 0x1A2B gives "1A2B".
     */
    val miuString: String get() = transponderIdLong.toString(16).uppercase(Locale.getDefault())

    // Only 'HR_WB' frames have a frame number in their header, others are set to 0 by default
    val wbFrameNum: Int = when(frameFamily) {
        // Masking with 0xFF stops sign extension: byte 0xF3 is -13 as an Int, becomes 243, and
        // shifting gives frame 15. An empty dataBytes throws here during construction, and
        // fromRFFrame catches that and returns null.
        BirdzFrameFamily.HR_WB -> ((dataBytes[0].toInt() and 0xFF) shr 4)
        else -> 0
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(Companion::class.java)

        /**
         * Payload layout: 8-byte id (ByteBuffer's default big-endian), 1 channel byte, 1 length
         * byte, then that many data bytes; any bytes after these are ignored.
         */
        fun fromRFFrame(rfFrame: HomeriderRFFrame): HomeriderDataFrame? {
            if (!rfFrame.frameFamily.isDataFrame) {
                return null
            }
            rfFrame.payload?.let { payload ->
                if (payload.isNotEmpty()) {
                    try {
                        val buffer = ByteBuffer.wrap(payload)
                        // The 10-byte minimum covers the id plus the channel and length bytes.
                        if (buffer.remaining() < java.lang.Long.BYTES + 2) {
                            log.error("Cannot parse frame", payload)
                            return null
                        }
                        // The signed long is reinterpreted as unsigned, so ids with the top bit
                        // set stay positive.
                        val transponderIdLong = buffer.long.toULong()
                        val receptionChannel = buffer.get().toInt()
                        val frameFamilySize = buffer.get().toInt()
                        // The length byte is signed, so 0x80–0xFF reads as negative and is
                        // rejected; e.g. 4 bytes left and a length of 5 is also rejected.
                        if (frameFamilySize < 0 || frameFamilySize > buffer.remaining()) {
                            log.error("Cannot parse frame", payload)
                            return null
                        }
                        val dataBytes = ByteArray(frameFamilySize)
                        buffer.get(dataBytes)

                        return HomeriderDataFrame(transponderIdLong, receptionChannel, rfFrame.frameFamily, dataBytes)
                    } catch (e: java.lang.Error) {
                        log.error("Cannot parse frame", payload)
                    } catch (e: RuntimeException) {
                        log.error("Cannot parse frame", payload)
                    }
                }
            }
            // Reached for a null or empty payload or after a caught exception.
            return null
        }
    }

    // Merge current HR frame into this merged frame
    fun mergeDataBytesTo(data: HomeRiderMergedFrame) {
        // Needs at least one data byte, otherwise get() throws; underflow from any read in this
        // method is not caught here and reaches the caller.
        val buffer = ByteBuffer.wrap(dataBytes)
        val cfgOctet = buffer.get()
        when (wbFrameNum) {
            // Every non-HR_WB frame also lands here, because wbFrameNum is 0 for them, so they add
            // nothing to the merged frame.
            0x0 -> {
                // Not yet implemented
                log.debug("TODO...")
            }
            0x1 -> { // Synchro frame
                data.g1Alarms = buffer.get().toInt()
                // G1 frames (1–4) read pulses big-endian, e.g. 00 00 01 2C gives 300.
                buffer.order(ByteOrder.BIG_ENDIAN)
                data.currentPulses = buffer.int
            }
            0x2 -> { // G1 frame without HEU
                // Low nibble of the config octet, e.g. 0x2A gives 10.
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g1Alarms = buffer.get().toInt()
                buffer.order(ByteOrder.BIG_ENDIAN)
                data.currentPulses = buffer.int
            }
            0x3 -> { // G1 frame with HEU
                data.HEU = cfgOctet.toUByte().toInt() and 0x0f
                data.g1Alarms = buffer.get().toInt()
                buffer.order(ByteOrder.BIG_ENDIAN)
                data.currentPulses = buffer.int // Currently, is the even frame, otherwise check MIN field
            }
            0x4 -> { // G1 frame with MIN
                data.MIN = cfgOctet.toUByte().toInt() and 0x0f
                data.g1Alarms = buffer.get().toInt()
                buffer.order(ByteOrder.BIG_ENDIAN)
                data.currentPulses = buffer.int
            }
            0x5 -> { // G2 Frame (Dernière conso/ Dernier MIn/ date T, T-1, T-2)
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                // G2 frames (5–13) read little-endian, e.g. 2C 01 00 00 gives 300.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.midnightPulses = buffer.int
                // Three 3-byte fields use 9 bytes, so this frame needs 1+1+4+9 = 15 data bytes.
                data.monthly1 = listOf(getBytesAsInt(buffer, 3), getBytesAsInt(buffer, 3), getBytesAsInt(buffer, 3))
            }
            0x6 -> { // G2 Frame (Dernière conso/ Dernier MIn/ date T-3, T-4, T-5)
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.midnightPulses = buffer.int
                // Same layout as frame 5, but stored in monthly2, so frames 5 and 6 fill different
                // fields.
                data.monthly2 = listOf(getBytesAsInt(buffer, 3), getBytesAsInt(buffer, 3), getBytesAsInt(buffer, 3))
            }
            0x7 -> { // G2 Frame without HEU
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.currentPulses = buffer.int
            }
            0x8 -> { // G2 Frame with HEU
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.midnightPulses = buffer.int
            }
            0x9 -> { // G2 Frame with MIN
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.currentPulses = buffer.int
            }
            0xA -> { // G2 Frame with dry contact/backflow and pulses 1, 2, 3, 4
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.midnightPulses = buffer.int
            }
            0xB -> { // G2 Frame with position and internal sensors
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.currentPulses = buffer.int
            }
            0xC -> { // G2 with external temperature
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.midnightPulses = buffer.int
            }
            0xD -> { // Last Cons/last Min/Date + Microalarms
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
                data.g2MacroAlarms = buffer.get().toInt()
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                data.currentPulses = buffer.int
                // Five more bytes after the pulses, so 11 data bytes in total.
                data.g2MicroAlarms = getBytesAsLong(buffer, 5)
            }
            0xE -> { // Test Frame (CFG3), Communication Request
                data.BU_CFG0 = cfgOctet.toUByte().toInt() and 0x0f
                // Read only to move past it; the value is discarded.
                buffer.get().toUByte() // Quartz/Supercap voltage
            }
            0xF -> { // Wake up frame
                // Only the config octet is used; no further bytes are read.
                data.meterKey = cfgOctet.toUByte().toInt() and 0x0f
            }
        }
    }

    override fun toString(): String {
        // E.g. "HomeriderFrame {1A2B 5}".
        return "HomeriderFrame {${miuString} ${wbFrameNum}}"
    }
}
