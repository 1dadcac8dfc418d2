/*
 * Names the alarms an Intelis V2 meter can report and pairs each with a unified alarm and a time
 * span. Each entry holds a ready Alarm built from its name, and byName turns an alarm name string
 * into its entry.
 */
package com.norvezo.common.reading.itron.intelisV2

import com.norvezo.common.model.Alarm
import com.norvezo.common.model.UnifiedAlarm
import com.norvezo.common.model.UnifiedTimeSpan

/**
 * Both parameters default to unknown. An entry that gives only the alarm gets an unknown time
 * span, and one that gives nothing gets both values unknown.
 */
enum class IntelisV2Alarms(unifiedAlarm: UnifiedAlarm = UnifiedAlarm.unknown, timeSpan: UnifiedTimeSpan = UnifiedTimeSpan.unknown) {
    ReversedMeterAlarm(UnifiedAlarm.reversed),
    MeterBlockedAlarm(UnifiedAlarm.no_flow),
    BatteryAlarm(UnifiedAlarm.low_battery_or_power),
    BrokenPipeAlarm(UnifiedAlarm.broken_pipe_burst),
    MagneticTamperAlarm(UnifiedAlarm.magnetic_tamper),
    MemorizedRemovalAlarm(UnifiedAlarm.removal, UnifiedTimeSpan.in_the_past),
    WMbusCreditAlarm(UnifiedAlarm.noise_defense),
    NfcCreditAlarm(UnifiedAlarm.nfc_credit),
    DailyBackflowAlarm(UnifiedAlarm.backflow, UnifiedTimeSpan.today),
    DailyLeakageAlarm(UnifiedAlarm.leak, UnifiedTimeSpan.today),
    DailyPeakFlowAlarm(UnifiedAlarm.peak, UnifiedTimeSpan.today),
    DailyWaterTempAboveAlarm(UnifiedAlarm.water_too_hot, UnifiedTimeSpan.today),
    DailyWaterTempBelowAlarm(UnifiedAlarm.water_too_cold, UnifiedTimeSpan.today),
    DailyAirInPipeAlarm(UnifiedAlarm.air_in_pipe, UnifiedTimeSpan.today),
    MonthlyBackflowAlarm(UnifiedAlarm.backflow, UnifiedTimeSpan.this_month),
    MonthlyLeakageAlarm(UnifiedAlarm.leak, UnifiedTimeSpan.this_month),
    MonthlyPeakFlowAlarm(UnifiedAlarm.peak, UnifiedTimeSpan.this_month),
    MonthlyWaterTempAboveAlarm(UnifiedAlarm.water_too_hot, UnifiedTimeSpan.this_month),
    MonthlyWaterTempBelowAlarm(UnifiedAlarm.water_too_cold, UnifiedTimeSpan.this_month),
    MonthlyVolumeAboveThresholdAlarm(UnifiedAlarm.volume_too_high, UnifiedTimeSpan.this_month),
    MonthlyVolumeBelowThresholdAlarm(UnifiedAlarm.volume_too_low, UnifiedTimeSpan.this_month),
    MonthlyAirInPipeAlarm(UnifiedAlarm.air_in_pipe, UnifiedTimeSpan.this_month),
    /**
     * These five entries pass no arguments, so each maps to UnifiedAlarm.unknown with an unknown
     * time span.
     */
    LegalParamsCorruptAlarm(),
    LegalCodeCorruptAlarm(),
    NonLegalCodeCorruptAlarm(),
    UsLowSignalAlarm(),
    ComputedBatteryAlarm(),
    BatteryLowAlarm(UnifiedAlarm.low_battery_or_power)
    ;

    /**
     * The constructor parameters are not properties, so this Alarm is the only place their values
     * are kept.
     */
    val alarm = Alarm(name, false, unifiedAlarm, timeSpan)
    companion object {
        // Keys are the exact entry names, so lookup is case-sensitive, and a name not listed
        // returns null.
        val byName = IntelisV2Alarms.values().associateBy { it.name }
    }
}
