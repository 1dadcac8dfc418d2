/*
 * Decodes alarms from a parsed wireless M-Bus frame and reports each one to the WMBusReadParser
 * passed in, after first calling GenericMBusParser.extractGenericMBUSIndex on the same frame.
 * Alarms come from two sources. The first is every data block of every CI block whose DIF and VIF
 * labels identify the error flags, where each set bit becomes one alarm. The second is the status
 * of the first CI block, converted by CIBlocksStatus.driverStatusAsInt and decoded bit by bit in
 * parseAlarmByte. The nested AxiomaAlarm enum maps each condition to a name and a UnifiedAlarm.
 */
package com.norvezo.common.reading.axioma

import com.norvezo.common.masters.itronwmbusdriver.CIBlocksStatus
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

/**
 * Holds no state of its own, so every result lands in the wMBusReadParser argument.
 */
object AxiomaMBusParser : IMBusParser {
    override fun extractIndexAndAlarms( mbusData: MbusData, wMBusReadParser: WMBusReadParser) {

        // Runs for every frame, even one with no CI blocks, before any alarm is added.
        GenericMBusParser.extractGenericMBUSIndex( mbusData, wMBusReadParser )

        val cIBlocks = mbusData.mbusFrame?.ciBlocks
        // With no CI blocks, nothing beyond the generic call happens, and that includes the status
        // byte decoding.
        if( cIBlocks != null ) {

            var blockStatusByte: Int? = null

            for (block in cIBlocks) {
                for (dataBlock in block.dataBlocks) {
                    // Only an exact match at every level reaches the flag decoding. A null dif or
                    // vif, or any other label, adds nothing for that block.
                    when( dataBlock.dif?.dataField ) {
                        "Integer32Bit" -> {
                            when( dataBlock.dif?.functionField ) {
                                "ValueDuringErrorState" -> {
                                    when( dataBlock.dif?.storageNumber ) {
                                        0 -> {
                                            when( dataBlock.vif?.code ) {
                                                "SecondExtension" -> {
                                                    when( dataBlock.vif?.secondExtensionCode ) {
                                                        "ErrorFlags" -> {
                                                            // Each bit of the error flags maps to one proprietary alarm
                                                            val valueInt = (dataBlock.value as Double).toInt()
                                                            // Bits 12-15 map to B0_1..B0_8, bits 8-11 to
                                                            // B1_1..B1_8, bits 6-7 to B2_4/B2_8 and bits 0-3 to
                                                            // B3_1..B3_8, while bits 4-5 raise nothing. For
                                                            // example, 0x1001 adds B0_1 and B3_1. The value must
                                                            // be a Double here or the cast throws, and toInt
                                                            // drops any fraction.
                                                            if (valueInt and 0x1000 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B0_1.alarm)
                                                            if (valueInt and 0x2000 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B0_2.alarm)
                                                            if (valueInt and 0x4000 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B0_4.alarm)
                                                            if (valueInt and 0x8000 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B0_8.alarm)

                                                            if (valueInt and 0x100 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B1_1.alarm)
                                                            if (valueInt and 0x200 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B1_2.alarm)
                                                            if (valueInt and 0x400 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B1_4.alarm)
                                                            if (valueInt and 0x800 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B1_8.alarm)

                                                            if (valueInt and 0x40 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B2_4.alarm)
                                                            if (valueInt and 0x80 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B2_8.alarm)

                                                            if (valueInt and 0x1 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B3_1.alarm)
                                                            if (valueInt and 0x2 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B3_2.alarm)
                                                            if (valueInt and 0x4 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B3_4.alarm)
                                                            if (valueInt and 0x8 != 0) wMBusReadParser.addAlarm(AxiomaAlarm.B3_8.alarm)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only the first CI block's status is read, even when several blocks exist. An empty
            // list leaves blockStatusByte null.
            mbusData.mbusFrame?.ciBlocks?.firstOrNull()?.status?.let {
                blockStatusByte = CIBlocksStatus.driverStatusAsInt(it)
            }

            blockStatusByte?.let {
                parseAlarmByte( it, wMBusReadParser )
            }
        }
    }

    // Status byte: bits 0-1 abnormal condition, bit 2 low power, bit 3 permanent,
    // bit 4 temporary, bits 5-7 manufacturer specific alarm code
    fun parseAlarmByte(valueInt: Int, wMBusReadParser: WMBusReadParser) {

            // Both low bits must be set. A value of 0x03 raises the alarm, but 0x01 or 0x02 raise
            // nothing.
            if (valueInt and 0b11 == 0b11) {
                wMBusReadParser.addAlarm( AxiomaAlarm.ABNORMAL_CONDITION.alarm)
            }

            // Bits 2, 3 and 4 are independent flags, so one byte can add all three. For example,
            // 0x1C adds LOW_POWER, PERMANENT and TEMPORARY.
            if (valueInt shr 2 and 0b1 != 0) {
                wMBusReadParser.addAlarm( AxiomaAlarm.LOW_POWER.alarm)
            }

            if (valueInt shr 3 and 0b1 != 0) {
                wMBusReadParser.addAlarm( AxiomaAlarm.PERMANENT.alarm)
            }

            if (valueInt shr 4 and 0b1 != 0) {
                wMBusReadParser.addAlarm( AxiomaAlarm.TEMPORARY.alarm)
            }

            // Bits 5-7 are read as one 3-bit code, so at most one of these alarms is added per
            // byte. For example, 0x60 gives 0b011 and adds BACKFLOW, while codes 0b000, 0b010 and
            // 0b111 add nothing.
            when (valueInt shr 5 and 0b111) {
                0b001 -> {
                    wMBusReadParser.addAlarm( AxiomaAlarm.BURST.alarm)
                }

                0b011 -> {
                    wMBusReadParser.addAlarm( AxiomaAlarm.BACKFLOW.alarm)
                }

                0b100 -> {
                    wMBusReadParser.addAlarm( AxiomaAlarm.WATER_FREEZE.alarm)
                }

                0b101 -> {
                    wMBusReadParser.addAlarm( AxiomaAlarm.LEAKAGE.alarm)
                }

                0b110 -> {
                    wMBusReadParser.addAlarm( AxiomaAlarm.TAMPER.alarm)
                }
            }
    }

    /**
     * Several constants share a name and UnifiedAlarm, for example LEAKAGE and B1_1. A frame that
     * sets both the status bits and the matching error flag therefore passes two equal alarms to
     * addAlarm.
     */
    enum class AxiomaAlarm(
        val alarmName: String,
        val unifiedAlarm: UnifiedAlarm
    ) {
        BACKFLOW("backflow", UnifiedAlarm.backflow_memorized),
        BURST("burst", UnifiedAlarm.broken_pipe_burst),
        WATER_FREEZE("freeze", UnifiedAlarm.water_freeze),
        LEAKAGE("leakage", UnifiedAlarm.leak),
        TAMPER("tamper", UnifiedAlarm.tamper_memorized),
        TEMPORARY("temporary", UnifiedAlarm.mbus_temporary_alarm),
        PERMANENT("permanent", UnifiedAlarm.mbus_permanent_alarm),
        LOW_POWER("low-power", UnifiedAlarm.low_battery_or_power),
        ABNORMAL_CONDITION("abnormal-condition", UnifiedAlarm.mbus_abnormal_condition),
        B0_1 ("reconfiguration-warning", UnifiedAlarm.mbus_proprietary),
        B0_2 ("no-consumption", UnifiedAlarm.no_flow_memorized),
        B0_4 ("housing-damage", UnifiedAlarm.mbus_proprietary),
        B0_8 ("calculator-failure", UnifiedAlarm.hardware_fault),
        B1_1 ("leakage", UnifiedAlarm.leak),
        B1_2 ("burst", UnifiedAlarm.broken_pipe_burst),
        B1_4 ("optical-comm", UnifiedAlarm.mbus_proprietary),
        B1_8 ("low-power", UnifiedAlarm.low_battery_or_power),
        /**
         * B2_4 and B2_8 are indistinguishable once converted, so either bit yields the same alarm.
         */
        B2_4 ("hardware-failure", UnifiedAlarm.hardware_fault),
        B2_8 ("hardware-failure", UnifiedAlarm.hardware_fault),
        B3_1 ("no-water", UnifiedAlarm.dry),
        B3_2 ("backflow", UnifiedAlarm.backflow_memorized),
        B3_4 ("overflow", UnifiedAlarm.volume_too_high),
        B3_8 ("freeze", UnifiedAlarm.water_freeze);

        /**
         * The getter builds a new Alarm from alarmName, false and unifiedAlarm on every access, so
         * no instance is shared between calls.
         */
        val alarm: Alarm
            get() = Alarm(
                alarmName,
                false,
                unifiedAlarm)
    }

}
