/*
 * Holds the conversion values of a reading; multiplier defaults to 1.
 */
package com.norvezo.common.reading.arad

data class Factor(
    val factor: Float? = null,
    val multiplier: Int? = 1,
    val literPerPulse: Float? = null,
    val reserve: Int? = null
)
