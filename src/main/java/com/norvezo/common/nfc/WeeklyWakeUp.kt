/*
 * Holds one Boolean per weekday, Monday to Sunday, which Gson reads and writes under JSON keys
 * such as "MondayOpened" given by the SerializedName annotations.
 */
package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName
data class WeeklyWakeUp(
    @SerializedName("MondayOpened") val mondayOpened:Boolean,
    @SerializedName("TuesdayOpened") val tuesdayOpened: Boolean,
    @SerializedName("WednesdayOpened") val wednesdayOpened: Boolean,
    @SerializedName("ThursdayOpened") val thursdayOpened: Boolean,
    @SerializedName("FridayOpened") val fridayOpened: Boolean,
    @SerializedName("SaturdayOpened") val saturdayOpened: Boolean,
    @SerializedName("SundayOpened") val sundayOpened: Boolean
)
