/*
 * Maps alarm conditions to a name and a UnifiedAlarm. Most conditions come in a current and a
 * historic pair, and the historic constant usually maps to the memorized variant of the unified
 * alarm.
 */
package com.norvezo.common.reading.norrivia

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm

enum class NorriviaMerlinAlarms(
    val alarmName: String,
    val unifiedAlarm: UnifiedAlarm) {

    TAMPER("tamper", UnifiedAlarm.tamper),
    TAMPER_HISTORIC("mechfaultprevious", UnifiedAlarm.tamper_memorized),
    BATTERY_LOW("batteryalarm", UnifiedAlarm.low_battery_or_power),
    HARDWARE_OR_SOFTWARE_ERROR("hardware_or_software_error", UnifiedAlarm.software_error),
    REMOVAL("realtimeremovalalarm", UnifiedAlarm.tamper),
    REMOVAL_HISTORIC("alarm_name_realtimeremovalalarm_histo", UnifiedAlarm.tamper_memorized),
    MAGNETIC_TAMPER("magnetictamperalarm", UnifiedAlarm.magnetic_tamper),
    MAGNETIC_TAMPER_HISTORIC("magnetictamperalarm_histo", UnifiedAlarm.magnetic_tamper_memorized),
    LEAKAGE("leakagecurrent", UnifiedAlarm.leak),
    NO_FLOW("noflow", UnifiedAlarm.no_flow),
    NO_FLOW_HISTORIC("noflow_histo", UnifiedAlarm.no_flow_memorized),
    CONSUMPTION_ERROR("consumption_error", UnifiedAlarm.invalid_consumption),
    BACKFLOW("backflow", UnifiedAlarm.backflow),
    BACKFLOW_HISTORIC("backflow_histo", UnifiedAlarm.backflow_memorized),
    /**
     * Unlike the other historic constants, this one maps to the same unified alarm as LEAKAGE, so
     * the two differ only by name.
     */
    LEAKAGE_HISTORIC("leakageprevious", UnifiedAlarm.leak),
    REVERSED("reversedmeteralarm", UnifiedAlarm.reversed);

    /**
     * Built on first access and then cached, so later reads return the same instance. Kotlin's
     * default lazy mode synchronizes that first initialization.
     */
    val alarm: Alarm by lazy {
        Alarm(
            alarmName,
            false,
            unifiedAlarm)
    }
}
