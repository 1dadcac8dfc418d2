/*
 * Decodes two Norrivia alarm bit fields, a single alarm byte into alarm names and a wider integer
 * flag into Alarm objects. Each decoder walks the bit positions from lowest to highest, tests each
 * one with isBitSet and maps the set bits through a fixed table, so the result lists alarms in bit
 * order. Bits without a table entry are skipped silently.
 */
package com.norvezo.common.reading.norrivia

import com.norvezo.common.model.Alarm

class NorriviaWMBusAlarmParser {
    /**
     * i = value to check
     * pos = bit position to test
     * Return true should the bit be set
     */
    fun isBitSet(i: Int, pos: Int): Boolean {
        // Masks a single bit, so pos 3 tests the value 8; positions 0 to 31 cover every bit of an
        // Int.
        return i and (1 shl pos) != 0
    }

    /**
     * The byte is sign-extended to an Int, but callers only test bits 0 to 7, whose values it
     * keeps unchanged.
     */
    fun isBitSet(b: Byte, pos: Int) : Boolean {
        return isBitSet(b.toInt(),pos)
    }

    /**
     * Bit 4 has no mapping and bit 5 adds two names, so byte 0x21 (bits 0 and 5) gives three
     * names: the battery low name, then the tamper and backflow stop names.
     */
    fun getCurrentNorrivia0EAlarms(alarmByte: Byte): List<String>{
        var alarms = arrayListOf<String>()
        for(i in 0..7){
            if(isBitSet(alarmByte, i)) {
                when (i) {
                    0 -> alarms.add(Norrivia0EAlarms.BATTERY_LOW.alarmName)

                    1 -> alarms.add(Norrivia0EAlarms.NO_FLOW_START.alarmName)
                    2 -> alarms.add(Norrivia0EAlarms.NO_FLOW_STOP.alarmName)
                    3 -> alarms.add(Norrivia0EAlarms.LEAK_START.alarmName)
                    6-> alarms.add(Norrivia0EAlarms.LEAK_STOP.alarmName)
                    7 -> alarms.add(Norrivia0EAlarms.BACKFLOW_START.alarmName)
                    5 ->
                    {
                        alarms.add(Norrivia0EAlarms.TAMPER.alarmName)
                        alarms.add(Norrivia0EAlarms.BACKFLOW_STOP.alarmName)
                    }
                }

            }
        }


        return alarms
    }

    /**
     * Only bits 0 to 29 are examined and unmapped positions such as 2, 3 and 7 to 9 are ignored;
     * flag 0x2001 (bits 0 and 13) gives the tamper alarm followed by the backflow alarm.
     */
    fun getCurrentMerlinNorriviaAlarms(alarmFlag: Int): List<Alarm>{
        var alarms = arrayListOf<Alarm>()
        for(i in 0..29){
            if(isBitSet(alarmFlag, i)) {
                when (i) {
                    0 -> alarms.add(NorriviaMerlinAlarms.TAMPER.alarm)
                    1 -> alarms.add(NorriviaMerlinAlarms.BATTERY_LOW.alarm)
                    4 -> alarms.add(NorriviaMerlinAlarms.HARDWARE_OR_SOFTWARE_ERROR.alarm)
                    5 -> alarms.add(NorriviaMerlinAlarms.REMOVAL.alarm)
                    6-> alarms.add(NorriviaMerlinAlarms.MAGNETIC_TAMPER.alarm)
                    // Bit 26 appears out of order here, but because the loop runs by bit position
                    // the reversed alarm still comes after every alarm from bits 0 to 22.
                    26 -> alarms.add(NorriviaMerlinAlarms.REVERSED.alarm)
                    10 -> alarms.add(NorriviaMerlinAlarms.LEAKAGE.alarm)
                    11 -> alarms.add(NorriviaMerlinAlarms.NO_FLOW.alarm)
                    12 -> alarms.add(NorriviaMerlinAlarms.CONSUMPTION_ERROR.alarm)
                    13 -> alarms.add(NorriviaMerlinAlarms.BACKFLOW.alarm)

                    16 -> alarms.add(NorriviaMerlinAlarms.TAMPER_HISTORIC.alarm)
                    17 -> alarms.add(NorriviaMerlinAlarms.MAGNETIC_TAMPER_HISTORIC.alarm)
                    18 -> alarms.add(NorriviaMerlinAlarms.REMOVAL_HISTORIC.alarm)
                    20 -> alarms.add(NorriviaMerlinAlarms.LEAKAGE_HISTORIC.alarm)
                    21 -> alarms.add(NorriviaMerlinAlarms.NO_FLOW_HISTORIC.alarm)
                    22 -> alarms.add(NorriviaMerlinAlarms.BACKFLOW_HISTORIC.alarm)

                }


            }
        }

        return alarms
    }


}
