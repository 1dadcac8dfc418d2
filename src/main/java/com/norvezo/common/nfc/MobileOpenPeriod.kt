/*
 * Groups the optional weekly and hourly wake-up settings read by Gson, and either may be null.
 */
package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName

data class MobileOpenPeriod(

    @SerializedName("WeeklyWakeUp")
    val weeklyWakeUp: WeeklyWakeUp? = null,

    @SerializedName("HourlyWakeUp")
    val hourlyWakeUp: HourlyWakeUp? = null
)
