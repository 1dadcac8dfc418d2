/*
 * Maps a JSON reading whose keys contain spaces, such as "Unit ID", onto Kotlin fields through
 * SerializedName; every field is nullable, so an absent key leaves its field null.
 */
package com.norvezo.common.reading.arad

import com.google.gson.annotations.SerializedName
data class Response(
    @SerializedName("Unit ID")
    val unitId: String? = null,
    @SerializedName("User Code")
    val userCode: Int? = null,
    @SerializedName("Pulses")
    val pulses: Int? = null,
    @SerializedName("Read")
    val read: Long? = null,
    @SerializedName("Pulse Output")
    val pulseOutput: Int? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Status")
    val status: String? = null
)
