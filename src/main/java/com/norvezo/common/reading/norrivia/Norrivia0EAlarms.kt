/*
 * Maps alarm events to a name and a UnifiedAlarm. Start events map to specific unified alarms,
 * while the stop events and INSTALL_TAMPER all map to mbus_proprietary.
 */
package com.norvezo.common.reading.norrivia

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm

enum class Norrivia0EAlarms(
    val alarmName: String,
    val unifiedAlarm: UnifiedAlarm) {
    BATTERY_LOW("batteryalarm", UnifiedAlarm.low_battery_or_power),
    LEAK_START("leak_start", UnifiedAlarm.leak),
    LEAK_STOP("leak_stop", UnifiedAlarm.mbus_proprietary),
    NO_FLOW_START("no_flow_start", UnifiedAlarm.no_flow),
    NO_FLOW_STOP("no_flow_stop", UnifiedAlarm.mbus_proprietary),
    TAMPER("tamper", UnifiedAlarm.tamper_memorized),
    BACKFLOW_START("backflow_start", UnifiedAlarm.backflow_memorized),
    INSTALL_TAMPER("install_tamper", UnifiedAlarm.mbus_proprietary),
    BACKFLOW_STOP("backflow_stop", UnifiedAlarm.mbus_proprietary);

    /**
     * Built once per constant when the enum initializes, so every caller receives the same Alarm
     * instance.
     */
    val alarm: Alarm = Alarm(
            alarmName,
            false,
            unifiedAlarm)
}
