/*
 * Reads an Integra meter's decoded M-Bus data. It hands the index to the generic parser, then maps
 * the error flag bits to alarms. IntegraAlarms gives one bit per condition, each with a prebuilt
 * Alarm. extractIndexAndAlarms adds the alarm for each set bit to the WMBusReadParser it is given.
 */
package com.norvezo.common.reading.integra

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

object IntegraMBusParser : IMBusParser {
    enum class IntegraAlarms(val alarmName: String, val bitValue: Int, val unifiedAlarm: UnifiedAlarm) {
        Reserved("Reserved", 0x01, UnifiedAlarm.mbus_proprietary),
        AirBubbles("Air bubbles", 0x02, UnifiedAlarm.air_in_pipe),
        Burst("Burst", 0x04, UnifiedAlarm.broken_pipe_burst),
        Leak("Leak", 0x08, UnifiedAlarm.leak),
        Frost("Frost", 0x10, UnifiedAlarm.water_freeze),
        Heat("Heat", 0x20, UnifiedAlarm.water_too_hot),
        OverTemperature("Over temperature", 0x40, UnifiedAlarm.water_too_hot),
        NoConsumption("No consumption", 0x80, UnifiedAlarm.no_flow_memorized),
        LowBattery("Low Battery", 0x100, UnifiedAlarm.low_battery_or_power),
        ReverseFlow("Reverse flow", 0x200, UnifiedAlarm.reversed),
        Overflow("Overflow", 0x400, UnifiedAlarm.volume_too_high),
        Dry("Dry", 0x800, UnifiedAlarm.dry),
        LimitMinimumWaterTemperature("Limit minimum water temperature", 0x1000, UnifiedAlarm.water_too_cold),
        LimitMaximumWaterTemperature("Limit maximum water temperature", 0x2000, UnifiedAlarm.water_too_hot);

        /**
         * Built once per entry, and the same instance is passed on every time that bit is set.
         */
        val alarm = Alarm(alarmName, false, unifiedAlarm)
    }

    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // The index is extracted first, so it is still recorded when mbusFrame is null and the
        // method returns early below.
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
        val mbusFrame = mbusData.mbusFrame

        // Alarms come as a bitmask in the ErrorFlags value; only the first CI block that carries one is used
        val ciBlocks = mbusFrame?.ciBlocks ?: return
        for (ci in ciBlocks) {
            var found = false
            for (block in ci.dataBlocks) {
                // Only a 24-bit instantaneous value at storage number 0 whose second-extension VIF
                // code is ErrorFlags counts as the flags block. Every other block is skipped.
                if (block.dif?.functionField == "InstantaneousValue" &&
                    block.dif?.dataField == "Integer24Bit" &&
                    block.dif?.storageNumber == 0 &&
                    block.vif?.code == "SecondExtension" &&
                    block.vif?.secondExtensionCode == "ErrorFlags"
                ) {
                    // The decoded value is read as a Double and truncated to an Int for the bit
                    // tests.
                    val value = block.value as Double
                    val valueInt = value.toInt()
                    for (a in IntegraAlarms.values()) {
                        // Each set bit adds its alarm. For example, 0x108 sets Leak (0x08) and
                        // LowBattery (0x100). Three entries share water_too_hot, so one read can
                        // add that unified alarm more than once.
                        if (a.bitValue and valueInt != 0) {
                            wMBusReadParser.addAlarm(a.alarm)
                        }
                    }
                    found = true
                }
            }
            // found stays set for the rest of the current CI block, so every flags block in that
            // CI block is used, but later CI blocks are not.
            if (found) {
                break
            }
        }
    }
}
