package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName

/**
 * Hourly wake up data
 */
data class HourlyWakeUp(

    @SerializedName("OpenHour")
    val openHour: Int,

    @SerializedName("CloseHour")
    val closeHour: Int
)
