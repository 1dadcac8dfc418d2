/*
 * Lists generic wireless M-Bus alarms. Each entry builds a new Alarm from its name, false and its
 * unified alarm.
 */
package com.norvezo.common.reading.core.mbus

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm

enum class GenericWMBUSAlarm(val alarmName: String, val unifiedAlarm: UnifiedAlarm) {
    SUSPICIOUS_LEAK_ALARM("leak", UnifiedAlarm.leak);

    val alarm: Alarm
        get() = Alarm(alarmName, false, unifiedAlarm)
}
