package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName as c_2
/**
 * Both flags are required, so alarms and historic data can each be reset on their own.
 */
data class Reset (
    @c_2("ResetAlarms")
    val resetAlarms: Boolean,
    @c_2("ResetHistoric")
    val resetHistoric: Boolean
)
