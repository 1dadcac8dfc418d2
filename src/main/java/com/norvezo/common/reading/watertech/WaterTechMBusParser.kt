/*
 * Turns the short-header CI blocks of an M-Bus frame into a meter index and alarms, reporting both
 * through the WMBusReadParser passed in. Each block's payload is Base64-decoded and read
 * little-endian at fixed offsets. Marker bytes at 0, 1 and 10 gate the index read, and marker
 * bytes at 27 to 29 gate a 16-bit alarm field. Structural gaps become software_error alarms
 * instead of exceptions.
 */
package com.norvezo.common.reading.watertech

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.mbus.IMBusParser
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.pow
import org.slf4j.LoggerFactory

object WaterTechMBusParser : IMBusParser {
    private val log = LoggerFactory.getLogger(WaterTechMBusParser::class.java)

    @OptIn(ExperimentalEncodingApi::class)
    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // The full frame is preferred, and the partial one is used only when the full frame is
        // null. If both are null, nothing is reported, not even an alarm.
        val mbusFrame = mbusData.mbusFrame ?: mbusData.partialMbusFrame
        if (mbusFrame != null) {
            for (block in mbusFrame.ciBlocks ?: emptyArray()) {
                val rawDataBytes = block.rawDataBytes
                if (block.ciField == "ResponseShortHeader" && rawDataBytes != null) {
                    // All reads below use absolute offsets, so the payload length is checked
                    // before each block is read.
                    val decoded = Base64.decode(rawDataBytes)
                    val indexBuffer = ByteBuffer.wrap(decoded)
                    indexBuffer.order(ByteOrder.LITTLE_ENDIAN)

                    // Check if we're dealing with a valid block
                    if (decoded.size < 16 || indexBuffer.get(0) != 0x2F.toByte() || indexBuffer.get(1) != 0x2F.toByte() || indexBuffer.get(10) != 0x04.toByte()) {
                        wMBusReadParser.addAlarm(Alarm("MISSING_INDEX_BLOCK", false, UnifiedAlarm.software_error))
                        continue
                    }
                    val dif = indexBuffer.get(11)
                    // Lowest three bits give the decimal exponent, offset by 3
                    val fields = dif.toInt() and 0x07
                    val digits = fields - 3f
                    // For example, low bits of 1 give 1 − 3 = −2, so exp is 0.01. A raw value of
                    // 12345 then becomes 123.45, which toLong truncates to 123.
                    val exp = 10.0.pow(digits.toDouble())

                    // Reads bytes 12 to 15 as a signed Int, which the earlier check for at least
                    // 16 bytes keeps in range.
                    val extractedValue = indexBuffer.getInt(12)
                    val scaledValue = extractedValue * exp
                    wMBusReadParser.setIndex(scaledValue.toLong())

                    // The absence of the alarm block also has meaning, so we send an alarm
                    if (decoded.size < 32 || indexBuffer.get(27) != 0x02.toByte() || indexBuffer.get(28) != 0xFD.toByte() || indexBuffer.get(29) != 0x17.toByte()) {
                        wMBusReadParser.addAlarm(Alarm("MISSING_ALARMS_BLOCK", false, UnifiedAlarm.software_error))
                        // This skips only the alarm decoding, so the index already set for this
                        // block stays reported.
                        continue
                    }
                    val alarmsBlock = indexBuffer.getShort(30)
                    // Adds every WaterTechAlarm whose bitValue overlaps the field, so one block
                    // can yield several alarms or none.
                    for (alarm in WaterTechAlarm.entries) {
                        if (alarm.bitValue and alarmsBlock.toInt() != 0) {
                            wMBusReadParser.addAlarm(alarm.alarm)
                        }
                    }
                }
            }
        }
    }

    enum class DeviceType(val value: Int) {
        SONATA(0x59),
        OCTAVE(0xC3),
        UNKNOWN(-1);

        companion object {
            /**
             * Any value matching no constant yields UNKNOWN rather than throwing.
             */
            fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
