package com.norvezo.common.nfc

import json.JsonKey

/**
 * Represents the configured values section of an NFC module configuration.
 */
data class ConfiguredValues(

    @JsonKey("MobileOpenPeriod")
    val mobileOpenPeriod: MobileOpenPeriod? = null,

    @JsonKey("Reset")
    val reset: Reset? = null,

    @JsonKey("DateAndTime")
    val dateAndTime: DateAndTime? = null
)
