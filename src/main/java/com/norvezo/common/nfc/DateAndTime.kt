/*
 * Holds the date-and-time setting as the single string Gson reads from Value.
 */
package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName

data class DateAndTime(

    @SerializedName("Value")
    val value: String
)
