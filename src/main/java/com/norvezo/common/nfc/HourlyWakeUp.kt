package com.norvezo.common.nfc

import json.JsonKey

/**
 * Hourly wake up data
 */
data class HourlyWakeUp(

    @JsonKey("OpenHour")
    val openHour: Int,

    @JsonKey("CloseHour")
    val closeHour: Int
)
