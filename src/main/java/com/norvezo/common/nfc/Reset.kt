/*
 * Gson-mapped pair of flags choosing whether alarms and historic data reset.
 */
package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName
data class Reset (
    @SerializedName("ResetAlarms")
    val resetAlarms: Boolean,
    @SerializedName("ResetHistoric")
    val resetHistoric: Boolean
)
