/*
 * Turns decoded wireless M-Bus data into a meter index and alarms, written onto a WMBusReadParser.
 * extractIndexAndAlarms runs the index step and then the alarm step. The index step hands Cyble5,
 * Intelis V2 or Intelis NB-IoT data to a device-specific parser and copies its alarms. Otherwise
 * it scans the full or partial frame for the current instantaneous value, in cubic metres or, for
 * UltraMaxx meter types, in watt-hours, and stores it as a long. If nothing matches, the read is
 * marked skipped. The alarm step inspects only the first CI block and adds a leak alarm when bit
 * 0x80 of the message identification is set.
 */
package com.norvezo.common.reading.core.mbus

import android.util.Base64
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.common.reading.itron.cyble5.Cyble5ReadParser
import com.norvezo.common.reading.itron.intelisNBIoT.IntelisNBIoTReadParser
import com.norvezo.common.reading.itron.intelisV2.IntelisV2ReadParser
import com.norvezo.reader.db.model.CollectionMethod

object GenericMBusParser : IMBusParser {

    /**
     * A null or zero multiplicator leaves the value unchanged. Otherwise the two are multiplied,
     * e.g. 0.001 * 12345.0 gives 12.345.
     */
    private fun indexAsCubesForWaterMeter(multiplicator: Double?, value: Double): Double {
        if (multiplicator == null || multiplicator == 0.0) {
            return value
        } else {
            return multiplicator * value
        }
    }

    private fun indexAsWHForElectricityMeter(
        value: Double,
        energyPortion: Int
    ): Long {
        // Portions 4 to 7 scale by 10^(portion-4), and anything else by 1. The caller passes 6, 7,
        // 14 or 15, so 14 and 15 get 1. Example: value 12.5 with portion 6 gives 12500. toLong
        // truncates toward zero.
        val j = when (energyPortion) {
            7 -> 10000
            6 -> 1000
            5 -> 100
            4 -> 10
            else -> 1
        }
        return (value * j).toLong()
    }

    fun extractGenericMBUSIndex(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        val cyble5Data = mbusData.cyble5Data
        val intelisV2Data = mbusData.intelisV2Data
        val intelisNBIoTWaterData = mbusData.intelisWaterCellularData

        // Checks run in a fixed order and the first non-null section wins, so data carrying both
        // Cyble5 and Intelis V2 uses the Cyble5 parser. Each parser gets the route, read entity
        // and meter type of wMBusReadParser.
        fun getExtendedReadParser(): ExtendedReadParser? {
            if (cyble5Data != null) {
                return Cyble5ReadParser(
                    wMBusReadParser.route,
                    wMBusReadParser.readEntity,
                    wMBusReadParser.meterType,
                    CollectionMethod.Cyble5Mobile868
                )
            } else if (intelisV2Data != null) {
                return IntelisV2ReadParser(
                    wMBusReadParser.route,
                    wMBusReadParser.readEntity,
                    wMBusReadParser.meterType,
                    CollectionMethod.IntelisV2Mobile
                )
            } else if (intelisNBIoTWaterData != null) {
                return IntelisNBIoTReadParser(
                    wMBusReadParser.route,
                    wMBusReadParser.readEntity,
                    wMBusReadParser.meterType,
                    CollectionMethod.IntelisNBIoT
                )
            }
            return null
        }

        val extendedReadParser = getExtendedReadParser()
        if (extendedReadParser != null) {
            // Parsing must run before alarms are read, since the alarms come from it.
            extendedReadParser.onParseExtendedData()
            val alarms = extendedReadParser.alarms
            if (alarms != null) {
                wMBusReadParser.alarms.addAll(alarms)
            }
            // Returning here skips the generic scan and the setAsSkip call.
            return
        }

        // Parse normal WM-Bus data
        val mbusFrame = mbusData.mbusFrame ?: mbusData.partialMbusFrame
        val ciBlocks = mbusFrame?.ciBlocks

        var indexFetched = false
        val isUltraMaxx = wMBusReadParser.meterType.isUltraMaxx
        val meterUnit = if (isUltraMaxx) "WattsHour" else "CubicMeter"

        // forEachIndexed is inline, so the return below leaves extractGenericMBUSIndex itself and
        // not just the lambda.
        ciBlocks?.forEachIndexed { i, ciBlock ->
            for (dataBlock in ciBlock.dataBlocks) {
                if (dataBlock.dif?.functionField == "InstantaneousValue" && dataBlock.dif?.storageNumber == 0) {
                    if (dataBlock.vif?.code == meterUnit) {
                        // The value must be a Double here. The as-cast throws ClassCastException
                        // for any other type.
                        val value = dataBlock.value as Double
                        val multiplicator = dataBlock.vif?.multiplicator

                        val meterReading = if (isUltraMaxx) {
                            val bytes = Base64.decode(dataBlock.vif!!.rawBytes, Base64.NO_WRAP);
                            // The first byte of the Base64-decoded raw VIF bytes is used. With no
                            // bytes it is 0, and that block is skipped.
                            val energyPortion = bytes?.firstOrNull() ?: 0
                            if (energyPortion == 0x06.toByte() || energyPortion == 0x07.toByte() || energyPortion == 0x0E.toByte() || energyPortion == 0x0F.toByte()) {
                                indexAsWHForElectricityMeter(value, energyPortion.toInt())
                            } else {
                                // Skips only this data block and carries on with the next one in
                                // the same CI block.
                                continue
                            }
                        } else {
                            (indexAsCubesForWaterMeter(multiplicator, value) * 1000).toLong()
                        }

                        wMBusReadParser.setIndex(meterReading)
                        indexFetched = true
                    }
                }
                if (indexFetched) {
                    break
                }
            }
            if (indexFetched) {
                // Stops at the first match, so later blocks never overwrite the index and
                // setAsSkip is not reached.
                return
            }
        }

        if (!indexFetched) {
            // Also reached when there is no frame or the frame has no CI blocks.
            wMBusReadParser.setAsSkip("wmbus-encrypted-read")
        }
    }

    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // index
        extractGenericMBUSIndex(mbusData, wMBusReadParser)

        // alarms
        guessGenericMBUSAlarms(mbusData, wMBusReadParser)
    }

    fun guessGenericAlarmsFromRawData(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
    }

    /**
     * Returns true only if at least one alarm was added. Each matching block adds its own alarm,
     * so duplicates are possible.
     */
    fun guessGenericMBUSAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser): Boolean {
        val mbusFrame = mbusData.mbusFrame ?: mbusData.partialMbusFrame
        val ciBlocks = mbusFrame?.ciBlocks
        val dataBlocks =
            if (mbusFrame != null && ciBlocks?.isNotEmpty() == true) ciBlocks[0].dataBlocks else null

        // Returns false when there is no frame, no CI block or no data blocks in the first CI
        // block.
        if (mbusFrame == null || ciBlocks?.isEmpty() == true || dataBlocks == null) {
            return false
        }

        var alarmAdded = false
        for (dataBlock in dataBlocks) {
            if (dataBlock.dif?.functionField == "InstantaneousValue" && dataBlock.dif?.storageNumber == 0) {
                if (dataBlock.vif?.code == "SecondExtension" && dataBlock.vif?.secondExtensionCode == "UniqueMessageIdentification") {
                    val msgId = dataBlock.value
                    // Non-numeric values are ignored. For example, msgId 0x85 has bit 0x80 set and
                    // raises the alarm, while 0x05 does not.
                    if (msgId is Number && (msgId.toInt() and 0x80) != 0) {
                        wMBusReadParser.addAlarm(GenericWMBUSAlarm.SUSPICIOUS_LEAK_ALARM.alarm)
                        alarmAdded = true
                    }
                }
            }
        }
        return alarmAdded
    }

}
