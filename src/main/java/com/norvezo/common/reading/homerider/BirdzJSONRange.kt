package com.norvezo.common.reading.homerider

import com.google.gson.annotations.SerializedName as c_2
/**
 * zoneInfo is the only nullable field; every other property is required when the object is built.
 */
class BirdzJSONRange(
    @field:c_2("device_name") val deviceName: String,
    @field:c_2("manufacturer_technical_code") val manufacturerTechnicalCode: String,
    val designation: String,
    val frequencies: List<String>,
    val builder: String,
    @field:c_2("sub_type_start") val subTypeStart: String,
    @field:c_2("sub_type_end") val subTypeEnd: String,
    val type: String,
    @field:c_2("millesime_start") val millesimeStart: String,
    @field:c_2("millesime_end") val millesimeEnd: String,
    @field:c_2("serial_start") val serialStart: String,
    @field:c_2("serial_end") val serialEnd: String,
    @field:c_2("firmware_version") val firmwareVersion: String,
    val protocols: List<String>,
    @field:c_2("zone_info") val zoneInfo: String?,
)
