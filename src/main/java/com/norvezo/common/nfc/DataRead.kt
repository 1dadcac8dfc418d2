package com.norvezo.common.nfc

import json.JsonKey

/**
 * Represents the data read section of an NFC module configuration.
 */
data class DataRead(

    @JsonKey("RadioMode")
    val radioMode: String? = null
)
