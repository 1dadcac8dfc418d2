package com.norvezo.common.nfc

import json.JsonKey

/**
 * Holds the JSON "Value" field as a required, unparsed string.
 */
data class DateAndTime(

    @JsonKey("Value")
    val value: String
)
