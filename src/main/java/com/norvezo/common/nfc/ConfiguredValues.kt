package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName

/**
 * Represents the configured values section of an NFC module configuration.
 */
data class ConfiguredValues(

    @SerializedName("MobileOpenPeriod")
    val mobileOpenPeriod: MobileOpenPeriod? = null,

    @SerializedName("Reset")
    val reset: Reset? = null,

    @SerializedName("DateAndTime")
    val dateAndTime: DateAndTime? = null
)
