/*
 * Holds one device range record parsed from JSON: name, manufacturer code, designation, type and
 * builder. It also gives start and end bounds for sub-type, millesime and serial, plus
 * frequencies, protocols and firmware version.
 */
package com.norvezo.common.reading.homerider

import com.google.gson.annotations.SerializedName
/**
 * SerializedName maps the snake_case JSON keys onto these fields. Fields whose names already match
 * the JSON need no annotation, and only zoneInfo is declared nullable.
 */
class BirdzJSONRange(
    @field:SerializedName("device_name") val deviceName: String,
    @field:SerializedName("manufacturer_technical_code") val manufacturerTechnicalCode: String,
    val designation: String,
    val frequencies: List<String>,
    val builder: String,
    @field:SerializedName("sub_type_start") val subTypeStart: String,
    @field:SerializedName("sub_type_end") val subTypeEnd: String,
    val type: String,
    @field:SerializedName("millesime_start") val millesimeStart: String,
    @field:SerializedName("millesime_end") val millesimeEnd: String,
    @field:SerializedName("serial_start") val serialStart: String,
    @field:SerializedName("serial_end") val serialEnd: String,
    @field:SerializedName("firmware_version") val firmwareVersion: String,
    val protocols: List<String>,
    @field:SerializedName("zone_info") val zoneInfo: String?,
)
