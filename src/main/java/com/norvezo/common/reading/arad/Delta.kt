/*
 * Pairs a delta value with its delta number, both defaulting to zero.
 */
package com.norvezo.common.reading.arad

data class Delta(
    val delta: Float = 0f,
    val deltaNumber: Int = 0
)
