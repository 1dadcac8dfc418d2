/*
 * Pairs each Apator alarm with a name string and a UnifiedAlarm category, and builds Alarm objects
 * whose names carry a prefix chosen by the caller.
 */
package com.norvezo.common.reading.apator

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm

enum class ApatorAlarm(val alarmName: String, val unifiedAlarm: UnifiedAlarm) {
    Tamper("tamper", UnifiedAlarm.tamper_memorized),
    BatteryLow("low_battery", UnifiedAlarm.low_battery_or_power),
    Dry("dry", UnifiedAlarm.dry),
    AbsentOfFlow("absence_of_flow", UnifiedAlarm.no_flow_memorized),
    TempWarning("temp_warning", UnifiedAlarm.water_temperature_warning),
    Burst("burst", UnifiedAlarm.broken_pipe_burst),
    ReverseFlow("reversed_flow", UnifiedAlarm.reversed),
    Leak("leak", UnifiedAlarm.leak);

    fun getAlarm(prefix: String): Alarm {
        // For example, prefix "current:" with Leak gives "current:leak"; the Alarm is always
        // created with false as its second argument.
        val alarmString = "$prefix$alarmName"
        return Alarm(alarmString, false, unifiedAlarm)
    }
}
