/*
 * Maps each of sixteen bit positions, 0 to 15, to a named WaterTech alarm and a UnifiedAlarm
 * category. Each constant also precomputes its bit mask and an Alarm built from its name.
 */
package com.norvezo.common.reading.watertech

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm

@Suppress("KDocUnresolvedReference", "KDocMissingDocumentation")
enum class WaterTechAlarm constructor(val bitNo: Int, val alarmName: String, val unifiedAlarm: UnifiedAlarm) {
	TAMPER(0, "TAMPER", UnifiedAlarm.tamper),
	FAILURE(1, "FAILURE", UnifiedAlarm.hardware_fault),
	BACK_FLOW(2, "BACK_FLOW", UnifiedAlarm.backflow),
	LEAK(3, "LEAK", UnifiedAlarm.leak),
	POOR_RF_PERFORMANCE(4, "POOR_RF_PERFORMANCE", UnifiedAlarm.rf_failure),
	/**
	 * This shares low_battery_or_power with METROLOGY_LOW_BATTERY, so the unified category alone
	 * cannot tell the two apart.
	 */
	RADIO_LOW_BATTERY(5, "RADIO_LOW_BATTERY", UnifiedAlarm.low_battery_or_power),
	FIELD_PROGRAMMING(6, "FIELD_PROGRAMMING", UnifiedAlarm.not_an_alarm),
	SYSTEM_ALERT(7, "SYSTEM_ALERT", UnifiedAlarm.unknown),
	TEMPERATURE_ALERT(8, "TEMPERATURE_ALERT", UnifiedAlarm.unknown),
	TILT_ALERT(9, "TILT_ALERT", UnifiedAlarm.unknown),
	QMAX_ALERT(10, "QMAX_ALERT", UnifiedAlarm.volume_too_high),
	BURST(11, "BURST", UnifiedAlarm.broken_pipe_burst),
	EMPTY_PIPE(12, "EMPTY_PIPE", UnifiedAlarm.air_in_pipe),
	METROLOGY_LOW_BATTERY(13, "METROLOGY_LOW_BATTERY", UnifiedAlarm.low_battery_or_power),
	INVALID_READ(14, "INVALID_READ", UnifiedAlarm.unknown),
	RESERVED(15, "RESERVED", UnifiedAlarm.unknown);

	/**
	 * This is the mask for testing this alarm in a flag word. For example, BURST at bit 11 gives 1
	 * shl 11 = 2048, and because bit numbers are distinct the masks never overlap.
	 */
	val bitValue = 1 shl bitNo
	/**
	 * This is built once per constant when the enum initialises, so every read of this property
	 * returns the same instance. The second argument is always false here.
	 */
	val alarm = Alarm(alarmName, false, unifiedAlarm)
}
