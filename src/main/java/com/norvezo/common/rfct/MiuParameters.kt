package com.norvezo.common.rfct

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2
/**
 * The keys "LoraWANConfiguration" and "LorawanConfiguration" differ only in letter case and bind
 * different types, so keep both spellings exact.
 */
data class MiuParameters(
    @c_2("SerialNumber") private val serialNumber: String,
    @c_2("RadioConfiguration") val radioConfiguration: RadioConfiguration?,
    @c_2("RadioMode") val radioMode: RadioMode?,
    @c_2("UpdateDateTime") private val updateDateTime: Boolean,
    @c_2("ProfileKey") private val profileKey: Int,
    @c_2("MonthlyLeakageAlarmThreshold") private val monthlyLeakAlarmThreshold: Int,
    @c_2("YearlyLeakageAlarmThreshold") private val yearlyLeakAlarmThreshold: Int,
    @c_2("LeakageThreshold") val leakageThreshold: LeakageThreshold?,
    @c_2("LoraWANConfiguration") val loraConfiguration: LoRaConfiguration?,
    @c_2("LorawanConfiguration") val loRaConfigurationCyble5: LoRaConfigurationCyble5?,
    @c_2("Volume") val volume: MeterIndex?
) : Serializable
