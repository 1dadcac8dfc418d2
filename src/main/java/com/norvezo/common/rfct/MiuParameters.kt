/*
 * Groups the settings tied to one serial number into a Gson-mapped Serializable value. Gson reads
 * and writes fields whatever their visibility, so the private fields still travel in JSON even
 * though Kotlin callers cannot read them.
 */
package com.norvezo.common.rfct

import java.io.Serializable

import com.google.gson.annotations.SerializedName
/**
 * The keys LoraWANConfiguration and LorawanConfiguration differ only in case, and Gson matches
 * names exactly, so each key fills its own property.
 */
data class MiuParameters(
    @SerializedName("SerialNumber") private val serialNumber: String,
    @SerializedName("RadioConfiguration") val radioConfiguration: RadioConfiguration?,
    @SerializedName("RadioMode") val radioMode: RadioMode?,
    @SerializedName("UpdateDateTime") private val updateDateTime: Boolean,
    @SerializedName("ProfileKey") private val profileKey: Int,
    @SerializedName("MonthlyLeakageAlarmThreshold") private val monthlyLeakAlarmThreshold: Int,
    @SerializedName("YearlyLeakageAlarmThreshold") private val yearlyLeakAlarmThreshold: Int,
    @SerializedName("LeakageThreshold") val leakageThreshold: LeakageThreshold?,
    @SerializedName("LoraWANConfiguration") val loraConfiguration: LoRaConfiguration?,
    @SerializedName("LorawanConfiguration") val loRaConfigurationCyble5: LoRaConfigurationCyble5?,
    @SerializedName("Volume") val volume: MeterIndex?
) : Serializable
