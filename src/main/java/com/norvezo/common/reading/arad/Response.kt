package com.norvezo.common.reading.arad

import com.google.gson.annotations.SerializedName as c_2
/**
 * All fields default to null. The quoted labels contain spaces and differ from the property names.
 */
data class Response(
    @c_2("Unit ID")
    val unitId: String? = null,
    @c_2("User Code")
    val userCode: Int? = null,
    @c_2("Pulses")
    val pulses: Int? = null,
    @c_2("Read")
    val read: Long? = null,
    @c_2("Pulse Output")
    val pulseOutput: Int? = null,
    @c_2("Type")
    val type: String? = null,
    @c_2("Status")
    val status: String? = null
)
