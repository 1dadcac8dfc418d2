package com.norvezo.common.nfc

import com.google.gson.annotations.SerializedName

/**
 * Represents the data read section of an NFC module configuration.
 */
data class DataRead(

    @SerializedName("RadioMode")
    val radioMode: String? = null
)
