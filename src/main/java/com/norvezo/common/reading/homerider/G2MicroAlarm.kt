/*
 * Maps bit positions of a G2 micro alarm word to unified alarms, and turns each entry into an
 * Alarm or its bit mask. Bits 31 and 32 both map to backflow.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.UnifiedTimeSpan

enum class G2MicroAlarm(var bitNo: Int, var unifiedAlarm: UnifiedAlarm) {
    Blocked_Meter (0, UnifiedAlarm.no_flow),
    Overflow_Small_Size (6, UnifiedAlarm.volume_too_high),
    Overflow_Large_Size (7, UnifiedAlarm.volume_too_low),
    Low_temperature_freezing (13, UnifiedAlarm.water_freeze),
    Battery (15, UnifiedAlarm.low_battery_or_power),
    Clock_updated (16, UnifiedAlarm.clock_updated),
    Module_reconfigured (19, UnifiedAlarm.module_reconfigured),
    Noise_defense (22, UnifiedAlarm.noise_defense),
    Low_temperature_radio_suspension (24, UnifiedAlarm.water_too_cold),
    Reversed_meter (27, UnifiedAlarm.reversed),
    Module_tampered (29, UnifiedAlarm.tamper),
    Acquisition_stage_failure (30, UnifiedAlarm.hardware_fault),
    Backflow_L1 (31, UnifiedAlarm.backflow),
    Backflow_L2 (32, UnifiedAlarm.backflow)
    ;

    /**
     * Computed once at construction from bitNo. A Long is needed because Backflow_L2 uses bit 32,
     * and 1L shl 32 = 4294967296 is past the Int range.
     */
    val bitValue = 1L shl bitNo

    /**
     * Builds a new Alarm on each call, named after the entry and with an unknown time span.
     */
    fun toAlarm(): Alarm = Alarm(name, false, unifiedAlarm, UnifiedTimeSpan.unknown, false)

    companion object {
        private val keyToLong = HashMap<G2MicroAlarm, Long>()

        // Returns the same mask as key.bitValue, read from the map filled in the init block below.
        fun fromKey(key: G2MicroAlarm): Long {
            return keyToLong[key]!!
        }

        // Runs after keyToLong is created because that field is declared above it. It stores one
        // mask per entry, so the !! in fromKey does not throw for any entry.
        init {
            for (alarm in entries) {
                keyToLong[alarm] = alarm.bitValue
            }
        }
    }
}
