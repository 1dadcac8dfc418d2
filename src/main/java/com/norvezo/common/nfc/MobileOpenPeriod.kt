package com.norvezo.common.nfc

import json.JsonKey

/**
 * Both wake-up schedules are optional; either, both or neither may be present.
 */
data class MobileOpenPeriod(

    @JsonKey("WeeklyWakeUp")
    val weeklyWakeUp: WeeklyWakeUp? = null,

    @JsonKey("HourlyWakeUp")
    val hourlyWakeUp: HourlyWakeUp? = null
)
