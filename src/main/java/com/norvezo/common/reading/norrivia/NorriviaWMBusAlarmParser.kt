package com.norvezo.common.reading.norrivia

import com.norvezo.common.model.Alarm

class NorriviaWMBusAlarmParser {
    /**
     * i = value to check
     * pos = bit position to test
     * Return true should the bit be set
     */
    fun isBitSet(i: Int, pos: Int): Boolean {
        // Position 0 is the least significant bit. shl only uses the low five bits of pos, so
        // position 32 tests bit 0 again.
        return i and (1 shl pos) != 0
    }

    fun isBitSet(b: Byte, pos: Int) : Boolean {
        // toInt sign-extends, so for a negative byte, positions 8 to 31 also test as set. Only
        // positions 0 to 7 reflect the byte itself.
        return isBitSet(b.toInt(),pos)
    }

    /**
     * Names come out in bit order, not in the order of the when branches. Bit 4 is ignored, and
     * bit 5 adds both tamper and backflow stop.
     */
    fun getCurrentNorrivia0EAlarms(alarmByte: Byte): List<String>{
        var alarms = arrayListOf<String>()
        for(i in 0..7){
            if(isBitSet(alarmByte, i)) {
                when (i) {
                    0 -> alarms.add(Norrivia0EAlarms.BATTERY_LOW.getAlarmName())

                    1 -> alarms.add(Norrivia0EAlarms.NO_FLOW_START.getAlarmName())
                    2 -> alarms.add(Norrivia0EAlarms.NO_FLOW_STOP.getAlarmName())
                    3 -> alarms.add(Norrivia0EAlarms.LEAK_START.getAlarmName())
                    6-> alarms.add(Norrivia0EAlarms.LEAK_STOP.getAlarmName())
                    7 -> alarms.add(Norrivia0EAlarms.BACKFLOW_START.getAlarmName())
                    5 ->
                    {
                        alarms.add(Norrivia0EAlarms.TAMPER.getAlarmName())
                        alarms.add(Norrivia0EAlarms.BACKFLOW_STOP.getAlarmName())
                    }
                }

            }
        }


        return alarms
    }

    /**
     * Only bits 0 to 29 are scanned. Unlisted bits, and bits 30 and 31, yield nothing. Output
     * follows bit order, so bit 26 (reversed) comes after the historic alarms.
     */
    fun getCurrentMerlinNorriviaAlarms(alarmFlag: Int): List<Alarm>{
        var alarms = arrayListOf<Alarm>()
        for(i in 0..29){
            if(isBitSet(alarmFlag, i)) {
                when (i) {
                    0 -> alarms.add(NorriviaMerlinAlarms.TAMPER.getAlarm())
                    1 -> alarms.add(NorriviaMerlinAlarms.BATTERY_LOW.getAlarm())
                    4 -> alarms.add(NorriviaMerlinAlarms.HARDWARE_OR_SOFTWARE_ERROR.getAlarm())
                    5 -> alarms.add(NorriviaMerlinAlarms.REMOVAL.getAlarm())
                    6-> alarms.add(NorriviaMerlinAlarms.MAGNETIC_TAMPER.getAlarm())
                    26 -> alarms.add(NorriviaMerlinAlarms.REVERSED.getAlarm())
                    10 -> alarms.add(NorriviaMerlinAlarms.LEAKAGE.getAlarm())
                    11 -> alarms.add(NorriviaMerlinAlarms.NO_FLOW.getAlarm())
                    12 -> alarms.add(NorriviaMerlinAlarms.CONSUMPTION_ERROR.getAlarm())
                    13 -> alarms.add(NorriviaMerlinAlarms.BACKFLOW.getAlarm())

                    16 -> alarms.add(NorriviaMerlinAlarms.TAMPER_HISTORIC.getAlarm())
                    17 -> alarms.add(NorriviaMerlinAlarms.MAGNETIC_TAMPER_HISTORIC.getAlarm())
                    18 -> alarms.add(NorriviaMerlinAlarms.REMOVAL_HISTORIC.getAlarm())
                    20 -> alarms.add(NorriviaMerlinAlarms.LEAKAGE_HISTORIC.getAlarm())
                    21 -> alarms.add(NorriviaMerlinAlarms.NO_FLOW_HISTORIC.getAlarm())
                    22 -> alarms.add(NorriviaMerlinAlarms.BACKFLOW_HISTORIC.getAlarm())

                }


            }
        }

        return alarms
    }


}
