/*
 * Maps one MIU reading from JSON: its serial number, its type, the Read flag and the radio
 * configuration, all non-null in Kotlin.
 */
package com.norvezo.common.rfct

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExternalAPIReadingInfo(
        @SerializedName("MiuSerialNumber") val miuSerialNumber: String,
        @SerializedName("MiuType") val miuType: String,
        @SerializedName("Read") val read: Boolean,
        @SerializedName("RadioConfiguration") val radioConfiguration: RadioConfiguration
) : Serializable
