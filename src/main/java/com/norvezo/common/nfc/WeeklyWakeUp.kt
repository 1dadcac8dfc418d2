package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName as c_2
/**
 * Seven independent flags, Monday through Sunday; as a data class, equality compares all seven.
 */
data class WeeklyWakeUp(
    @c_2("MondayOpened") val mondayOpened:Boolean,
    @c_2("TuesdayOpened") val tuesdayOpened: Boolean,
    @c_2("WednesdayOpened") val wednesdayOpened: Boolean,
    @c_2("ThursdayOpened") val thursdayOpened: Boolean,
    @c_2("FridayOpened") val fridayOpened: Boolean,
    @c_2("SaturdayOpened") val saturdayOpened: Boolean,
    @c_2("SundayOpened") val sundayOpened: Boolean
)
