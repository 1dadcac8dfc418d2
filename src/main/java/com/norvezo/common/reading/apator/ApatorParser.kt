/*
 * Reads an Apator wM-Bus frame. It first takes the generic meter index, then looks for the
 * error-flags record and turns its bits into prefixed alarms on the WMBusReadParser. The flags
 * value holds three bytes, one each for last month, this month and the current state, and each
 * byte is decoded with the same eight-bit table. If no such record is found, the read is marked to
 * be skipped.
 */
package com.norvezo.common.reading.apator

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

object ApatorParser : IMBusParser {
    /**
     * Only the low eight bits are tested, one ApatorAlarm per bit from 0x01 Tamper to 0x80 Leak.
     * Higher bits are ignored, so callers can pass a shifted value without masking it.
     */
    fun addAlarms(wMBusReadParser: WMBusReadParser, prefix: String, valueInt: Int) {
        if (valueInt.and(0x01) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.Tamper.getAlarm(prefix))
        }
        if (valueInt.and(0x02) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.BatteryLow.getAlarm(prefix))
        }
        if (valueInt.and(0x04) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.Dry.getAlarm(prefix))
        }
        if (valueInt.and(0x08) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.AbsentOfFlow.getAlarm(prefix))
        }
        if (valueInt.and(0x10) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.TempWarning.getAlarm(prefix))
        }
        if (valueInt.and(0x20) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.Burst.getAlarm(prefix))
        }
        if (valueInt.and(0x40) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.ReverseFlow.getAlarm(prefix))
        }
        if (valueInt.and(0x80) != 0) {
            wMBusReadParser.addAlarm(ApatorAlarm.Leak.getAlarm(prefix))
        }
    }

    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)

        var parsedAlarms = false
        val ciBlocks = mbusData.mbusFrame?.ciBlocks
        if (ciBlocks != null) {
            for (ciBlock in ciBlocks) {
                ciBlock.dataBlocks.forEach { block ->
                    if ((block.dif?.functionField == "InstantaneousValue") &&
                        (block.dif?.dataField == "Integer24Bit") &&
                        (block.dif?.storageNumber == 0) &&
                        (block.vif?.code == "SecondExtension") &&
                        (block.vif?.secondExtensionCode == "ErrorFlags")
                    ) {
                        parsedAlarms = true
                        // The value is read as a Double and truncated to Int. For example,
                        // 0x020180 gives last_month 0x02 (BatteryLow), this_month 0x01 (Tamper)
                        // and current 0x80 (Leak).
                        val last = (block.value as Double).toInt()
                        addAlarms(wMBusReadParser, "last_month:", last shr 16)
                        addAlarms(wMBusReadParser, "this_month:", last shr 8)
                        addAlarms(wMBusReadParser, "current:", last)
                    }
                }

                // The loop stops after the first CI block that held error flags, but every
                // matching data block inside that CI block is still decoded.
                if (parsedAlarms) {
                    break
                }
            }
        }

        if (!parsedAlarms) {
            // No error flags found, so the read is treated as encrypted and skipped.
            wMBusReadParser.setAsSkip("wmbus-encrypted-read")
        }
    }
}
